/*
 * Runs StartupActivity against a fresh StandInServer whose base URL is stored as the app's package
 * domain before each test. One test checks that the start chain finishes and starts MainActivity;
 * the other checks that a minimum version above the app's shows the minimum version dialog and
 * starts nothing. The file also holds the two polling helpers that the other UI tests use. Both
 * poll with a wall-clock deadline, and they differ only in whether the looper's clock moves
 * forward.
 */
package com.lansanex.yiboapp.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.data.YiboPreference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The start chain against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {

    @Before
    fun startServer() {
        // Port 0 leaves the choice of a free port to the system, so baseUrl is read back from the
        // server instead of being built from a fixed port.
        StandInServer.start(0)
        YiboPreference.instance(RuntimeEnvironment.getApplication()).setPACKAGE_DOMAIN(StandInServer.get().baseUrl())
    }

    @After
    fun stopServer() {
        AppRun.stop()
    }

    @Test
    fun routesAndConfigFromTheServerLeadToMainActivity() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Success shows as the activity finishing, with its next started intent naming
        // MainActivity.
        assertTrue(idleMainLooperUntil { startup.isFinishing })
        assertEquals("com.lansanex.yiboapp.ui.MainActivity", shadowOf(startup).nextStartedActivity.component?.className)
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheMinimumVersionDialog() {
        // The minimum is set before the activity is built, so the first config reply already
        // carries it.
        StandInServer.get().setMinVersion("v999.0.0")
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertTrue(idleMainLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("最小版本限制"))
        // Read after the dialog shows: the chain must stop there without starting any activity.
        assertNull(shadowOf(startup).nextStartedActivity)
    }

    /**
     * Unlike the lobby helpers, this keeps empty texts as well; the dialog only has to contain the
     * one title.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/**
 * Runs the paused main looper while replies arrive from the server's threads, until [done] holds
 * or [timeoutMs] passes; returns whether [done] held.
 */
fun idleMainLooperUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
    // The deadline is in wall-clock time. idle() runs only the tasks already due and never moves
    // the looper's clock, so replies from server threads arrive only during the 20 ms sleeps. The
    // default of 30 000 ms gives at most about 1 500 passes, and done is checked after every idle.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** As [idleMainLooperUntil], with the looper's clock going on, so that delayed posts run too. */
fun idleClockUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // idleFor advances the paused looper's clock by 20 ms on each pass, so a post delayed by
        // 300 ms runs after about 15 passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
