/*
 * Tests the member centre tab. setUp clears the preference singleton, launches the app, logs in
 * user1 with a balance of 100, opens the tab and waits for the account name. openItem lays out the
 * whole grid, clicks the item whose texts contain a label and returns the screen that item starts.
 * confirm presses a SimpleDialog's positive button and idles the looper. The tests read the hub,
 * save a real name, change the login password and log in with it, and pick an avatar, which is
 * checked straight against the server using the session token.
 */
package com.lansanex.yiboapp.ui.vipcenter

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentPasswordSettingBinding
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.ui.vipcenter.changepsw.PasswordSettingContainerActivity
import com.lansanex.yiboapp.ui.vipcenter.userinfo.UserInfoActivity
import com.lansanex.yiboapp.view.dialog.HeaderImageDialog
import com.lansanex.yiboapp.view.dialog.simple.SimpleDialog
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The member centre tab, its grid, personal info, the login password and the avatar. */
@RunWith(RobolectricTestRunner::class)
class MemberCentreTest {
    /**
     * It is set in setUp before every test; lateinit throws if it is read unset.
     */
    private lateinit var main: MainActivity

    /** YiboPreference keeps an earlier test's preferences in a static across tests: start from the new ones. */
    @Before
    fun setUp() {
        // This is cleared before launch, so everything the app reads comes from a new
        // YiboPreference.
        YiboPreference::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
        main = AppRun.launch()
        // The balance given here is what the hub shows as 余额 : 100.00.
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        main.findViewById<View>(R.id.tabVipCenter).performClick()
        // check throws IllegalStateException, so a failed setup stops the test before its body
        // runs.
        check(idleMainLooperUntil { hub().contains("user1") })
    }

    @After
    fun tearDown() = AppRun.stop()

    /**
     * These are all the texts under the tab's fragment container, read afresh on each call.
     */
    private fun hub() = AppRun.texts(main.findViewById(R.id.fragment))

    private fun openItem(name: String): Activity {
        // The grid only makes views for rows inside its bounds. A 1080 by 20000 px layout makes
        // every item a child, so items past the first screen can be found.
        val grid = main.findViewById<RecyclerView>(R.id.member_center_recycle)
        // Lays out every item of the grid, as scrolling would.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 20000)
        // first throws NoSuchElementException when no item carries the label.
        val item = (0 until grid.childCount).map { grid.getChildAt(it) }.first { AppRun.texts(it).contains(name) }
        item.performClick()
        // The started screen is returned uncast, and callers cast it when they need its type.
        return AppRun.follow(main)
    }

    private fun confirm(dialog: SimpleDialog) {
        dialog.binding.dialogPositive.performClick()
        // 200 ms of looper time lets work posted after the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun theHubShowsAccountAndBalanceAndAGridItemOpensItsScreen() {
        assertTrue(hub().contains("余额 : 100.00"))
        assertTrue(openItem("用户资料") is UserInfoActivity)
    }

    @Test
    fun theRealNameIsSavedAndShownAgain() {
        val info = openItem("用户资料")
        // modify_username reads 设置 while no real name is saved. Waiting for it ensures the info
        // has loaded before the click.
        assertTrue(idleMainLooperUntil { info.findViewById<TextView>(R.id.modify_username).text == "设置" })
        info.findViewById<View>(R.id.modify_username).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.new_info).setText("张三")
        // Pressing the positive button submits the name, and the wait below polls until edtName
        // shows it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleMainLooperUntil { info.findViewById<TextView>(R.id.edtName).text.toString() == "张三" })

        // A second copy of the screen must show the saved name. Once a name is set, its edit entry
        // is INVISIBLE.
        val again = openItem("用户资料")
        assertTrue(idleMainLooperUntil { again.findViewById<TextView>(R.id.edtName).text.toString() == "张三" })
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.modify_username).visibility)
    }

    @Test
    fun theLoginPasswordIsChangedAndTheNewOneLogsIn() {
        val settings = openItem("修改密码") as PasswordSettingContainerActivity
        // This binds only if the confirm button sits directly in the fragment's root layout.
        val form = FragmentPasswordSettingBinding.bind(settings.findViewById<View>(R.id.password_setting_confirm).parent as View)
        form.passwordSettingOldPwd.setText("secret1")
        form.passwordSettingNewPwd.setText("newpass1")
        form.passwordSettingNewPwdCheck.setText("newpass2")
        form.passwordSettingConfirm.performClick()
        // Mismatched new passwords must not bring up the result dialog.
        assertFalse(ShadowDialog.getLatestDialog() is SimpleDialog)

        form.passwordSettingNewPwdCheck.setText("newpass1")
        form.passwordSettingConfirm.performClick()
        // The success dialog follows the server's reply, so the test waits for it.
        assertTrue(idleMainLooperUntil { AppRun.shownDialog<SimpleDialog>() != null })
        assertTrue(AppRun.texts(AppRun.shownDialog<SimpleDialog>()!!.window!!.decorView).contains("修改登录密码成功"))
        confirm(AppRun.shownDialog<SimpleDialog>()!!)
        // Confirming the success dialog closes the settings screen.
        assertTrue(settings.isFinishing)

        // Log out from the side menu and in again with the new password.
        main.findViewById<View>(R.id.txtLoginOut).performClick()
        confirm(ShadowDialog.getLatestDialog() as SimpleDialog)
        main.findViewById<View>(R.id.right_text).performClick()
        val login = AppRun.follow(main)
        login.findViewById<EditText>(R.id.user_name).setText("user1")
        login.findViewById<EditText>(R.id.user_pwd).setText("newpass1")
        login.findViewById<View>(R.id.btnConfirm).performClick()
        // Logging in with newpass1 succeeds only if the change reached the server.
        assertTrue(idleMainLooperUntil { login.isFinishing })
        assertTrue(YiboPreference.instance(main).isLogin)
    }

    @Test
    fun anAvatarPickedIsKept() {
        val head = main.findViewById<View>(R.id.imageHead)
        head.performClick()
        // The first click may come too early to open the dialog, so each poll clicks again until a
        // HeaderImageDialog shows.
        assertTrue(idleMainLooperUntil {
            head.performClick()
            AppRun.shownDialog<HeaderImageDialog>() != null
        })
        val dialog = AppRun.shownDialog<HeaderImageDialog>()!!
        val grid = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // measure(0, 0) passes UNSPECIFIED in both directions. The fixed 1080 by 1920 layout that
        // follows creates the view holders, so position 2 exists.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        (grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.img)).performClick()
        // The dialog closes once the pick has been handled.
        assertTrue(idleMainLooperUntil { !dialog.isShowing })

        // The saved avatar is read straight from the server with the app's session cookie, so the
        // check does not depend on what the screen shows.
        val reply = (URL(StandInServer.get().baseUrl() + "/native/getMobileMemberImg.do").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Cookie", "SESSION=" + YiboPreference.instance(main).token) }
            .inputStream.use { it.readBytes().decodeToString() }
        // The pick at position 2 must be stored as iconType 3. If it is not, the reply becomes the
        // failure message.
        assertTrue(reply, reply.contains("\"iconType\":3}"))
    }
}
