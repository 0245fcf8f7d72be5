/*
 * Drives the login flows through the real screens under Robolectric. Each test launches the main
 * page with AppRun, clicks an entry in the title bar, fills the login or register form through its
 * view binding, and waits on the main looper until the screen finishes or the expected text
 * appears. Results are checked through YiboPreference's isLogin and username, and through which
 * title bar views are visible after the main page is resumed. The preference singleton is cleared
 * before each test and AppRun is stopped after it, so no test sees another's login.
 */
package com.lansanex.yiboapp.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityLoginBinding
import com.lansanex.yiboapp.databinding.ActivityRegisterBinding
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.view.dialog.simple.SimpleDialog
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Register, log out and log in again from the main page's title bar; a wrong password is refused. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    /** YiboPreference keeps the first test's preferences in a static across tests: start from the new ones. */
    @Before
    fun freshPreferences() = YiboPreference::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }

    /**
     * AppRun.stop is called after every test, including one whose assertion failed.
     */
    @After
    fun tearDown() = AppRun.stop()

    /**
     * The generated bind methods need the root of the layout set by setContentView, which is the
     * first child of the window's content frame.
     */
    private fun content(activity: android.app.Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun openLogin(main: android.app.Activity): Pair<LoginActivity, ActivityLoginBinding> {
        // right_text leads to login only while logged out. While logged in it is hidden and the
        // menu image shows instead, so call this only in the logged-out state.
        main.findViewById<TextView>(R.id.right_text).performClick()
        // The cast throws ClassCastException if the click opened another screen, which fails the
        // test at this point.
        val login = AppRun.follow(main) as LoginActivity
        return login to ActivityLoginBinding.bind(content(login))
    }

    /** The main page's own start, which reaches the open main page itself. */
    private fun startOfMain(main: MainActivity): Intent {
        // nextStartedActivity removes the oldest start recorded on the shadow, so each call
        // returns the next one. It is null when main has started nothing since the last read.
        val intent = checkNotNull(shadowOf(main).nextStartedActivity) { "nothing was started" }
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // With both flags, the existing MainActivity is brought to the top and receives the intent
        // rather than a second copy being made. That is why the test can resume the same main
        // object with this intent.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        return intent
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private fun visible(main: MainActivity, id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    /** ToastUtils shows its text in a view of its own. */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.let { AppRun.texts(it).joinToString() }

    /**
     * Registering logs in at once. The side menu then logs out through its confirm dialog, the
     * login screen logs in again, and the member tab finally lists the account name.
     */
    @Test
    fun registerLogOutLogInAndTheMemberTabShowsTheAccount() {
        val main = AppRun.launch()
        val pref = YiboPreference.instance(main)

        // The logged-out title bar's second_right_text opens the register screen, as the cast
        // below checks.
        main.findViewById<TextView>(R.id.second_right_text).performClick()
        val register = AppRun.follow(main) as RegisterActivity
        ActivityRegisterBinding.bind(content(register)).apply {
            account.setText("newbie01")
            password.setText("secret12")
            confirmPassword.setText("secret12")
            agree.isChecked = true
            btnConfirm.performClick()
        }
        // Waiting on isFinishing lets the registration reply arrive and be handled. The next check
        // shows that registering also logged in.
        assertTrue(idleMainLooperUntil { register.isFinishing })
        assertTrue(pref.isLogin)
        // The main page resumes as the register page closes: its title bar shows the menu.
        AppRun.resume(main)
        // imageRight is the menu image, and right_text is the login entry that is hidden while
        // logged in.
        assertTrue(visible(main, R.id.imageRight))
        assertFalse(visible(main, R.id.right_text))

        // The side menu's log out, confirmed.
        main.findViewById<View>(R.id.txtLoginOut).performClick()
        (ShadowDialog.getLatestDialog() as SimpleDialog).binding.dialogPositive.performClick()
        // 200 ms of simulated looper time lets work posted after the confirm click run before
        // isLogin is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(pref.isLogin)
        // The title bar offers 登录 again, not the menu.
        AppRun.resume(main, startOfMain(main))
        assertFalse(visible(main, R.id.imageRight))
        assertTrue(visible(main, R.id.right_text))
        assertEquals("登录", main.findViewById<TextView>(R.id.right_text).text.toString())
        // As on a device, the log out reaches the server before the next log in is typed.
        AppRun.settle()

        val (login, binding) = openLogin(main)
        binding.userName.setText("newbie01")
        binding.userPwd.setText("secret12")
        binding.btnConfirm.performClick()
        // The login screen finishes only after the server accepts the account that was just
        // registered.
        assertTrue(idleMainLooperUntil { login.isFinishing })

        // The member tab's texts load asynchronously, so the wait polls until the account name
        // appears inside the fragment container.
        main.findViewById<View>(R.id.tabVipCenter).performClick()
        assertTrue(idleMainLooperUntil { AppRun.texts(main.findViewById(R.id.fragment)).contains("newbie01") })
    }

    /** 试玩 logs in a guest account, and the side menu shows it as after a login; so does the title bar. */
    @Test
    fun guestPlayShowsTheGuestAccountInTheSideMenu() {
        val main = AppRun.launch()
        val pref = YiboPreference.instance(main)
        // third_right_text is the guest entry. The guest login completes asynchronously, hence the
        // wait on isLogin.
        main.findViewById<TextView>(R.id.third_right_text).performClick()
        assertTrue(idleMainLooperUntil { pref.isLogin })
        val name = main.findViewById<View>(R.id.view_nav).findViewById<TextView>(R.id.name)
        // Both sides must match and be non-empty, so an empty name on both sides does not pass. On
        // failure the message shows the name text at that moment.
        assertTrue(name.text.toString(), idleMainLooperUntil { pref.username.isNotEmpty() && name.text.toString() == pref.username })
        // The title bar shows the menu instead of 试玩/注册/登录.
        AppRun.resume(main, startOfMain(main))
        assertTrue(visible(main, R.id.imageRight))
        // None of the three logged-out entries may remain visible.
        assertFalse(visible(main, R.id.right_text) || visible(main, R.id.second_right_text) || visible(main, R.id.third_right_text))
    }

    @Test
    fun anEmptyNameIsRefusedOnTheScreenAndAWrongPasswordWithTheServersMessage() {
        val main = AppRun.launch()
        // user1 exists with password secret1, so the failure below comes from the wrong password,
        // not from an unknown name.
        StandInServer.get().addAccount("user1", "secret1", false, java.math.BigDecimal.ZERO)
        val (login, binding) = openLogin(main)
        binding.userName.setText("")
        binding.btnConfirm.performClick()
        // There is no wait here: the empty name is refused on the screen itself, and the toast is
        // already present.
        assertEquals("请输入账号", lastToast())

        binding.userName.setText("user1")
        binding.userPwd.setText("wrong99")
        binding.btnConfirm.performClick()
        // This text comes with the server's reply, so the looper runs until it arrives.
        assertTrue(idleMainLooperUntil { lastToast() == "用户名或密码错误" })
        // After the refusal the login screen stays open and nothing is saved as logged in.
        assertFalse(login.isFinishing)
        assertFalse(YiboPreference.instance(main).isLogin)
    }
}
