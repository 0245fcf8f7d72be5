/*
 * Robolectric tests of the withdraw flow, with StandInServer holding user1's balance, bank cards
 * and withdraw password. addCard fills the add-wallet form and picks a bank from its list dialog.
 * The wallet list is then reordered by calling its ItemTouchHelper callback, and the withdraw
 * screen is opened once a wallet card shows on it. Each check reads the server: the order of card
 * names, the balance after a withdraw, and a refused password that leaves the balance as it was.
 * The views helper flattens a view tree so fields can be found by class or tag.
 */
package com.lansanex.yiboapp.ui.vipcenter.withdraw

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.ui.vipcenter.wallet.AddWalletActivity
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.view.dialog.simple.SimpleListDialog
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @After
    fun tearDown() = AppRun.stop()

    /**
     * Depth first: the root comes before its children.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** Clicks [v], then moves the paused main looper's clock past the app's delayed clicks (setOnClickListenerWithDelay). */
    private fun tap(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Adds a bank card of the [bank]-th bank through the app's add-wallet form. */
    private fun addCard(from: Activity, bank: Int, cardNo: String) {
        from.startActivity(AddWalletActivity.newIntent(from, "银行卡", 1))
        val add = AppRun.follow(from)
        val form = add.findViewById<ViewGroup>(R.id.add_wallet_input_layout)
        assertTrue(idleMainLooperUntil { views(form).any { it is EditText } })
        for (edit in views(form).filterIsInstance<EditText>()) {
            // Each EditText's parent carries a String tag naming the field; a parent with no tag
            // makes the cast throw.
            val key = (edit.parent as View).tag as String
            // Keys containing "ardNo" in any case get the card number, realName gets a name, and
            // every other field gets the branch text.
            edit.setText(if (key.contains("ardNo", true)) cardNo else if (key == "realName") "张三" else "北京支行")
        }
        // The view tagged bankName opens the list dialog of banks.
        tap(views(form).first { it.tag == "bankName" })
        val list = views(AppRun.shownDialog<SimpleListDialog>()!!.window!!.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(idleMainLooperUntil { list.findViewHolderForAdapterPosition(bank) != null })
        tap(list.findViewHolderForAdapterPosition(bank)!!.itemView)
        add.findViewById<View>(R.id.add_wallet_confirm).performClick()
        // The form finishing shows that the card was accepted.
        assertTrue(idleMainLooperUntil { add.isFinishing })
    }

    private fun clickPopupItem(text: String) {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The click listener may sit on a row above the label, so the search walks up the parents
        // to the first one with a listener; first throws if there is none.
        tap(generateSequence(views(popup.contentView).first { it is TextView && it.text == text }) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** Starts the app logged in as a member with 100 yuan whose withdraw password is 654321. */
    private fun launchWithWithdrawPassword(): Activity = AppRun.launch().also {
        AppRun.logIn(it, "user1", "secret1", BigDecimal("100"))
        StandInServer.get().setWithdrawSetup("user1", "654321", "13800000000")
    }

    /** Opens the withdraw screen and waits until its wallet card, on which the amount is converted, is chosen. */
    private fun openWithdraw(main: Activity): WithdrawActivity {
        StartActivityUtil.startActivityByCode(main, "tk_item", null)
        val withdraw = AppRun.follow(main) as WithdrawActivity
        // The wallet type text fills once a wallet card is chosen, so an amount typed earlier is
        // not kept.
        assertTrue(idleMainLooperUntil { withdraw.findViewById<TextView>(R.id.new_withdraw_wallet_type_text).text.isNotEmpty() })
        return withdraw
    }

    @Test
    fun addACardReorderTheListWithdrawToItAndTheBalanceFalls() {
        val main = launchWithWithdrawPassword()
        addCard(main, 0, "6222020000001111")
        addCard(main, 1, "6222020000002222")
        // Cards are listed in the order they were added: bank 0 first, then bank 1.
        assertEquals(listOf("工商银行", "建设银行"), StandInServer.get().cardNames("user1"))

        StartActivityUtil.startActviityByStr(main, main.getString(R.string.wallet_management_string))
        val wallets = AppRun.follow(main)
        val list = wallets.findViewById<RecyclerView>(R.id.wallet_management_recycle_view)
        assertTrue(idleMainLooperUntil { list.findViewHolderForAdapterPosition(1) != null })
        tap(wallets.findViewById(R.id.imageRight))
        clickPopupItem("钱包排序")
        // ItemTouchHelper attaches itself as an item decoration, so it is read from RecyclerView's
        // private list by reflection.
        val helper = RecyclerView::class.java.getDeclaredField("mItemDecorations").run { isAccessible = true; get(list) as List<*> }
            .filterIsInstance<androidx.recyclerview.widget.ItemTouchHelper>().single()
        val callback = androidx.recyclerview.widget.ItemTouchHelper::class.java.getDeclaredField("mCallback").run { isAccessible = true; get(helper) }
            as androidx.recyclerview.widget.ItemTouchHelper.Callback
        // Calling onMove directly swaps positions 0 and 1 without a drag gesture; right_text then
        // saves the new order.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        wallets.findViewById<View>(R.id.right_text).performClick()
        assertTrue(idleMainLooperUntil { StandInServer.get().cardNames("user1") == listOf("建设银行", "工商银行") })

        val withdraw = openWithdraw(main)
        val amount = withdraw.findViewById<EditText>(R.id.new_withdraw_amount_edit)
        amount.setText("30")
        withdraw.findViewById<EditText>(R.id.new_withdraw_password_edit).setText("654321")
        withdraw.findViewById<View>(R.id.new_withdraw_confirm).performClick()
        assertTrue(idleMainLooperUntil { AppRun.shownDialog<Dialog>("提交成功，请等待订单处理完成") != null })
        // assertEquals uses BigDecimal.equals, which compares scale, so the server must report 100
        // - 30 as 70.00 and not as 70.
        assertEquals(BigDecimal("70.00"), StandInServer.get().balance("user1"))
    }

    @Test
    fun anAmountTypedWithNoWalletChosenIsCleared() {
        val main = launchWithWithdrawPassword()
        StartActivityUtil.startActivityByCode(main, "tk_item", null)
        val withdraw = AppRun.follow(main)
        val amount = withdraw.findViewById<EditText>(R.id.new_withdraw_amount_edit)
        amount.setText("30")
        // No card was added, so no wallet is chosen; the field must already be empty straight
        // after setText, with no looper idling between.
        assertEquals("", amount.text.toString())
    }

    @Test
    fun aWrongWithdrawPasswordIsRefused() {
        val main = launchWithWithdrawPassword()
        addCard(main, 0, "6222020000001111")
        val withdraw = openWithdraw(main)
        withdraw.findViewById<EditText>(R.id.new_withdraw_amount_edit).setText("30")
        withdraw.findViewById<EditText>(R.id.new_withdraw_password_edit).setText("111111")
        withdraw.findViewById<View>(R.id.new_withdraw_confirm).performClick()
        assertTrue(idleMainLooperUntil { AppRun.shownDialog<Dialog>("提款密码错误") != null })
        // The refused password leaves the balance at 100.00, with the same scale rule as above.
        assertEquals(BigDecimal("100.00"), StandInServer.get().balance("user1"))
    }
}
