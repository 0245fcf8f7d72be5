package com.lansanex.yiboapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityLoginBinding
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.StartupActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.ui.login.LoginActivity
import com.lansanex.yiboapp.view.dialog.notice.NoticeDialog
import crazy_wrapper.Crazy.RequestQueue
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.server.StandInServer

/** Runs the app from its launcher, as its host does, against the stand-in server in this JVM. */
object AppRun {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Starts the stand-in server with the site's [config] set on it, points the app's initial route at it,
     * launches StartupActivity and returns the MainActivity that it opens. End the test with [stop].
     */
    fun launch(vararg config: Pair<String, String>): MainActivity {
        // The preferences, the bet cart and the notice's shown flag keep statics across tests: each run starts from new ones.
        YiboPreference::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
        DatabaseUtils::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
        NoticeDialog.isAlreadyShow = false
        StandInServer.start(0)
        config.forEach { StandInServer.get().setConfig(it.first, it.second) }
        YiboPreference.instance(app).setPACKAGE_DOMAIN(StandInServer.get().baseUrl())
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        check(idleMainLooperUntil { startup.isFinishing }) { "StartupActivity did not finish" }
        return follow(startup) as MainActivity
    }

    /** Stops the stand-in server and [settle]s, so that no reply reaches the next test's start. */
    fun stop() {
        StandInServer.stop()
        settle()
    }

    /** Lets the app's requests in flight end and their replies reach their screens (at most 10 s). */
    fun settle() {
        val client = RequestQueue::class.java.getDeclaredField("client")
            .apply { isAccessible = true }.get(RequestQueue.getInstance()) as OkHttpClient
        val end = System.currentTimeMillis() + 10_000
        do {
            while (client.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (client.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end)
    }

    /** Creates and shows the activity that [from] started last. */
    fun follow(from: Activity): Activity {
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.simpleName} started nothing" }
        @Suppress("UNCHECKED_CAST")
        val next = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(next, intent).setup().get()
    }

    /**
     * As on a device, [activity] comes back to the front and resumes: after the screens above it closed or, when
     * [started] again as single top, taking that intent.
     */
    fun resume(activity: Activity, started: Intent? = null) {
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller")
        controller.pause()
        started?.let { controller.newIntent(it) }
        controller.resume()
    }

    /** Recreates [activity] as a rotation does, its fragments restored from its saved state; returns the new one. */
    fun <T : Activity> recreate(activity: T): T {
        @Suppress("UNCHECKED_CAST")
        return (ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").recreate().get() as T)
    }

    /** Adds the account on the stand-in, then logs in with it through the app's login screen. */
    fun logIn(from: Activity, username: String, password: String, balance: BigDecimal = BigDecimal.ZERO) {
        StandInServer.get().addAccount(username, password, false, balance)
        LoginActivity.createIntent(from)
        val login = follow(from) as LoginActivity
        val binding = ActivityLoginBinding.bind((login.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        binding.userName.setText(username)
        binding.userPwd.setText(password)
        binding.btnConfirm.performClick()
        check(idleMainLooperUntil { login.isFinishing }) { "the login did not finish" }
    }

    /**
     * The last showing dialog that is a [T], with [text] on it when given. Not the latest dialog: a page's notice
     * popup (DialogUtil.showNoticeDialog) may show over the one a test looks for.
     */
    inline fun <reified T : Dialog> shownDialog(text: String? = null): T? = ShadowDialog.getShownDialogs()
        .lastOrNull { it is T && it.isShowing && (text == null || texts(it.window!!.decorView).contains(text)) } as T?

    /** The texts of every TextView under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
