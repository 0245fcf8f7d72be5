/*
 * Tests an agent's tools under Robolectric. Each test logs in an agent through the real login
 * screen, then opens a tool by its code with StartActivityUtil.startActivityByCode. A screen is
 * reached with AppRun.follow, or with followController when the test must later pause, resume or
 * recreate it; followController builds an ActivityController from the intent the previous screen
 * started. Picks from choosers go through choose, which finds the dialog's list with find. After
 * each test the app is stopped and isLogin is reset.
 */
package com.lansanex.yiboapp.ui.vipcenter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityLoginBinding
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.ui.login.LoginActivity
import com.lansanex.yiboapp.ui.vipcenter.promotionlink.PopularizeManagerActivity
import com.lansanex.yiboapp.ui.vipcenter.promotionlink.PromotionCreateActivity
import com.lansanex.yiboapp.ui.vipcenter.registermanager.RegisterManagerActivity
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.view.dialog.ChooseListDialog
import com.lansanex.yiboapp.view.dialog.simple.SimpleDialog
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** An agent's sub-account registration and promotion links. */
@RunWith(RobolectricTestRunner::class)
class AgentToolsTest {
    /**
     * This also runs after a failed test, so a test that stopped part way still leaves the next
     * one logged out.
     */
    @After
    fun tearDown() {
        AppRun.stop()
        // The preference object outlives the test's application: the next test starts logged out.
        YiboPreference.instance(AppRun.app).isLogin = false
    }

    /** The controller of the activity that [from] started last, created and shown. */
    private fun followController(from: Activity): ActivityController<out Activity> {
        // This takes the oldest start recorded on from. checkNotNull throws IllegalStateException
        // when from started nothing.
        val intent = checkNotNull(shadowOf(from).nextStartedActivity)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup runs create, start, postCreate, resume and visible. The controller is returned so
        // the test can later pause, resume or recreate the screen.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Logs in with an account (added on the stand-in when [agent] is set) through the app's login screen. */
    private fun logIn(main: MainActivity, name: String, pwd: String, agent: Boolean) {
        // Only agents are added here. A plain account must already exist, as sub001 does once its
        // registration has succeeded.
        if (agent) StandInServer.get().addAccount(name, pwd, true, BigDecimal("100"))
        // The return value is not used. The next line relies on this call having started the login
        // screen from main.
        LoginActivity.createIntent(main)
        val login = AppRun.follow(main) as LoginActivity
        ActivityLoginBinding.bind(login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).apply {
            userName.setText(name)
            userPwd.setText(pwd)
            btnConfirm.performClick()
        }
        // check throws IllegalStateException naming the account when the login screen does not
        // finish, for example after a refused password.
        check(idleMainLooperUntil { login.isFinishing }) { "the login of $name did not finish" }
    }

    /** Opens the chooser that [row] opens and picks its entry at [position]. */
    private fun choose(row: View, position: Int) {
        // The click is repeated on each poll. A click made before the row could open its chooser
        // is therefore retried until the latest dialog is a ChooseListDialog.
        assertTrue(idleMainLooperUntil {
            row.performClick()
            ShadowDialog.getLatestDialog() is ChooseListDialog<*>
        })
        // The dialog's whole view tree is searched, and its first RecyclerView is taken.
        val list = (ShadowDialog.getLatestDialog() as ChooseListDialog<*>).window!!.decorView.let { find<RecyclerView>(it) }
        // Rows appear only after layout on the looper. position must be below childCount, so
        // position 1 needs at least two rows.
        assertTrue(idleMainLooperUntil { list.childCount > position })
        list.getChildAt(position).performClick()
    }

    /**
     * A plain toast carries its text directly. A toast with a custom view has none, so the texts
     * of that view are joined instead. With no toast at all the result is an empty string.
     */
    private fun toastText(): String = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: t.view?.let { AppRun.texts(it).joinToString() }
    }.orEmpty()

    /**
     * The search is breadth-first: the sequence yields the view, then its children, then their
     * children, one level at a time. ifEmpty returning null ends generateSequence at a level with
     * no children. The first T in that order is returned, and first() throws
     * NoSuchElementException when there is none.
     */
    private inline fun <reified T : View> find(view: View): T = generateSequence(listOf(view)) { level ->
        level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null }
    }.flatten().filterIsInstance<T>().first()

    @Test
    fun anAgentRegistersASubAccountThatCanThenLogIn() {
        val main = AppRun.launch()
        logIn(main, "agent1", "secret1", true)
        // zcgl_item opens the sub-account registration screen, as the cast below checks.
        StartActivityUtil.startActivityByCode(main, "zcgl_item", null)
        val register = AppRun.follow(main) as RegisterManagerActivity
        register.findViewById<EditText>(R.id.edtAccount).setText("sub001")
        register.findViewById<EditText>(R.id.edtPsw).setText("secret22")
        register.findViewById<EditText>(R.id.edtPswAgain).setText("secret22")
        // The rebate entry at position 1 is chosen before the form is confirmed.
        choose(register.findViewById(R.id.llLotteryRebate), 1)
        register.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(idleMainLooperUntil { register.isFinishing })

        // No account is added for sub001, so this login succeeds only if the registration above
        // created it.
        logIn(main, "sub001", "secret22", false)
    }

    @Test
    fun myRecommendationsShowAgainAfterTheScreenIsRecreated() {
        val main = AppRun.launch()
        logIn(main, "agent1", "secret1", true)
        StartActivityUtil.startActivityByCode(main, "recommend_item", null)
        val run = followController(main)
        // run.get() is read on every call, so after recreate the lambda looks in the rebuilt
        // activity. A missing view gives null instead of throwing.
        val user = { run.get().findViewById<TextView>(R.id.txtuserName)?.text?.toString() }
        assertTrue(idleMainLooperUntil { user() == "agent1" })
        // recreate destroys the activity and builds a new one from its saved state. The agent's
        // name must show again in the new one.
        run.recreate()
        assertTrue(idleMainLooperUntil { user() == "agent1" })
    }

    @Test
    fun aPromotionLinkIsCreatedListedWithItsQrCodeAndDeleted() {
        val main = AppRun.launch("show_recommend_qrcode" to "on", "promp_link_mode_switch" to "v2")
        logIn(main, "agent1", "secret1", true)

        StartActivityUtil.startActivityByCode(main, "tglj_item", null)
        // It is kept as a controller so the manager can be paused and resumed after a link is
        // created and after one is deleted.
        val managerRun = followController(main)
        val manager = managerRun.get() as PopularizeManagerActivity
        // The manager's right_text opens the create screen, as the cast below checks.
        manager.findViewById<View>(R.id.right_text).performClick()
        val create = AppRun.follow(manager) as PromotionCreateActivity
        // With no rebate chosen the link is refused, with the screen's own message.
        create.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming with no rebate chosen gives the screen's message, and the screen stays open.
        assertTrue(idleMainLooperUntil { toastText().contains("请选择奖金返点比例") })
        assertFalse(create.isFinishing)
        choose(create.findViewById(R.id.llLotteryRebate), 1)
        create.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(idleMainLooperUntil { create.isFinishing })
        // Pausing and resuming lets the manager show the link just created, as the next wait
        // checks.
        managerRun.pause().resume()

        val list = manager.findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly one row is expected, because the agent had no links before.
        assertTrue(idleMainLooperUntil { list.childCount == 1 })
        val row = list.getChildAt(0)
        val key = row.findViewById<TextView>(R.id.linkKey).text.toString()
        assertTrue(key.isNotEmpty())
        // The URL shown is the server's base URL followed by /qr/<key>.do. For key ab12 it reads
        // <base>/qr/ab12.do, so the key and the URL must agree.
        assertEquals(StandInServer.get().baseUrl() + "/qr/$key.do", row.findViewById<TextView>(R.id.appUrl).text.toString())
        // A drawable on encode means the QR image was set.
        assertNotNull(row.findViewById<ImageView>(R.id.encode).drawable)

        row.findViewById<View>(R.id.imageDelete).performClick()
        (ShadowDialog.getLatestDialog() as SimpleDialog).binding.dialogPositive.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // itemCount reads the adapter's data, which changes before the RecyclerView lays out
        // again.
        assertTrue(idleMainLooperUntil { list.adapter!!.itemCount == 0 })
        managerRun.pause().resume()
        // After the list is shown again it is empty, and the empty view is visible.
        assertTrue(idleMainLooperUntil { manager.findViewById<View>(R.id.empty).visibility == View.VISIBLE })
    }
}
