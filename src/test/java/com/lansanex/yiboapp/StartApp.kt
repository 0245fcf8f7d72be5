/*
 * Runs as a JUnit test so that Robolectric hosts the app, with NATIVE graphics so that drawing
 * produces real pixels, on a fixed 360x640 dp xxhdpi screen. The finally block always stops the
 * server, even when a step throws. Unlike AppRun, it follows at most one started activity, and it
 * waits for the looper to go quiet rather than for network calls to end.
 */
package com.lansanex.yiboapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.ui.StartupActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The README's start command (`mvn test -Dtest=StartApp [-Dport=N]`): Robolectric hosts the app.
 * Starts the stand-in server, points the app's initial route at it, launches StartupActivity,
 * follows the activity it starts, runs the main looper until the app settles, prints the activity
 * that shows and saves its screenshot as target/start-<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        // The port property defaults to "0"; a value that is not an integer makes toInt throw
        // NumberFormatException before the server starts.
        StandInServer.start(System.getProperty("port", "0").toInt())
        try {
            YiboPreference.instance(RuntimeEnvironment.getApplication()).setPACKAGE_DOMAIN(StandInServer.get().baseUrl())
            println("Stand-in server: ${StandInServer.get().baseUrl()}")
            var shown: Activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
            // The wait also ends when a dialog shows, and its result is ignored, so a startup that
            // never finishes still gets printed and captured.
            idleMainLooperUntil { shown.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
            // If nothing was started, shown stays StartupActivity, and that screen is the one
            // reported.
            shadowOf(shown).nextStartedActivity?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val next = Class.forName(intent.component!!.className) as Class<out Activity>
                shown = Robolectric.buildActivity(next, intent).setup().get()
            }
            settle()
            println("Showing: ${shown.javaClass.name}")
            println("Screenshot: ${screenshot(shown).absolutePath}")
        } finally {
            StandInServer.stop()
        }
    }

    /** Idles the main looper until nothing new has arrived for a second (at most 20 s). */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        var quietSince = System.currentTimeMillis()
        // Ends after one full second with no pending looper work, or at the 20 s cap. Sleeping 20
        // ms per pass lets background replies post in between.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            if (!looper.isIdle) {
                looper.idle()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(20)
        }
    }

    private fun screenshot(activity: Activity): File {
        val root = activity.window.decorView
        // Uses the decor view's laid-out size; createBitmap throws if either size is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and an existing file is overwritten.
        return File("target/start-${activity.javaClass.simpleName}.png").absoluteFile.also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
