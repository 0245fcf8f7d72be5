/*
 * Robolectric tests that make deposits through the app's recharge screens. Each test checks both
 * what the app shows and what the server started by AppRun.launch recorded: its deposit orders,
 * coupon links and the member's balance. openRecharge logs in with a balance of 100 and opens
 * RechargeActivity, and transferView and payOnline reach its bank-transfer and online tabs.
 * clickItem lets the network settle after each tap. No deposit here is credited, so both balance
 * checks expect 100.00. The last test sets the site config to v1 before launch to reach
 * RechargeOnlineActivity instead.
 */
package com.lansanex.yiboapp.recharge

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.RechargeCouponsViewHolder
import com.lansanex.yiboapp.ui.ConfirmPayActivity
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.BankTransferV2Activity
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.RechargeOnlineActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.fragment.rechargeCoupon.RechargeCouponDialogFragment
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    /**
     * Stops the server after every test, failed ones included.
     */
    @After
    fun tearDown() = AppRun.stop()

    private fun openRecharge(): RechargeActivity {
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        StartActivityUtil.startRechargeActivity(main)
        // The cast holds only while the site config routes recharge to RechargeActivity;
        // theLegacyRechargeScreenOpensTheBankTransfer shows v1 opening RechargeOnlineActivity
        // instead.
        return AppRun.follow(main) as RechargeActivity
    }

    /** Clicks the item at [position] of a recycler view once it is laid out. */
    private fun clickItem(list: RecyclerView, position: Int) {
        // The holder exists only once the adapter has bound that position, so the click below
        // would otherwise hit null.
        assertTrue(idleMainLooperUntil { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Settling lets requests started by the click end and reach the screen before the caller
        // goes on.
        AppRun.settle()
    }

    /**
     * A plain toast gives its text directly; a toast with a custom view falls back to the texts of
     * all its TextViews, joined.
     */
    private fun toastText(): String? =
        ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { AppRun.texts(it).joinToString("") }

    /**
     * first() fails if no TransferRechargeFragment has been added, so the bank-transfer tab must
     * be present when the screen opens.
     */
    private fun transferView(recharge: RechargeActivity): View =
        recharge.supportFragmentManager.fragments.first { it is TransferRechargeFragment }.requireView()

    @Test
    fun aBankTransferDepositCreatesAPendingOrderAndOpensTheConfirmation() {
        val recharge = openRecharge()
        val view = transferView(recharge)
        val groups = view.findViewById<RecyclerView>(R.id.pay_group_recycle_view)
        assertTrue(idleMainLooperUntil { (groups.adapter?.itemCount ?: 0) > 0 })
        // Picks the last pay group, after waiting for the groups to arrive.
        clickItem(groups, groups.adapter!!.itemCount - 1)
        view.findViewById<EditText>(R.id.edtTransferAmount).setText("200")
        view.findViewById<EditText>(R.id.edtTransferName).setText("张三")
        view.findViewById<View>(R.id.btnConfirm).performClick()

        // peek leaves the intent in place, so AppRun.follow can still take it.
        assertTrue(idleMainLooperUntil { shadowOf(recharge).peekNextStartedActivity() != null })
        val orders = StandInServer.get().depositOrders("user1")
        // Exactly one order for user1 shows that the confirm made a single request.
        assertEquals(1, orders.size)
        val confirm = AppRun.follow(recharge)
        assertTrue(confirm is ConfirmPayActivity)
        // The confirmation must show the server's order number somewhere among its texts.
        assertTrue(AppRun.texts(confirm.window.decorView).any { orders[0] in it })
        // The balance is unchanged: the order is recorded but not credited.
        assertEquals(BigDecimal("100.00"), StandInServer.get().balance("user1"))
    }

    /** Pays 300 online on [recharge]'s online tab; returns what the app opened with the gateway's answer. */
    private fun payOnline(recharge: RechargeActivity): Intent {
        recharge.findViewById<View>(R.id.online_recharge_text).performClick()
        val view = recharge.supportFragmentManager.fragments.first { it is OnlineRechargeFragment }.requireView()
        val prompt = view.findViewById<TextView>(R.id.tv_warm_prompt_money)
        // The prompt text arrives with the online channel data, so the amount and the confirm wait
        // for it.
        assertTrue(idleMainLooperUntil { prompt.text.isNotEmpty() })
        view.findViewById<EditText>(R.id.edtTransferAmount).setText("300")
        view.findViewById<View>(R.id.btnConfirm).performClick()

        assertTrue(idleMainLooperUntil { shadowOf(recharge).peekNextStartedActivity() != null })
        // Unlike peek, nextStartedActivity removes the intent, so callers get it exactly once.
        return shadowOf(recharge).nextStartedActivity
    }

    @Test
    fun anOnlineDepositReachesTheGatewayAnswer() {
        val intent = payOnline(openRecharge())
        // ACTION_VIEW hands the payment page to another app rather than opening a screen of this
        // one.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val order = StandInServer.get().depositOrders("user1").single()
        // The test JVM fetches the page from the server directly, and the assertion message is the
        // page itself.
        val page = URL(intent.dataString).readText()
        assertTrue(page, page.contains(order) && page.contains("未支付"))
        assertEquals(BigDecimal("100.00"), StandInServer.get().balance("user1"))
    }

    @Test
    fun aGatewayPageThatRedirectsByScriptOpensTheGateway() {
        val recharge = openRecharge()
        // Set before payOnline, so the gateway answer the app receives is a page that redirects by
        // script.
        StandInServer.get().setGatewayWritesScript(true)
        val intent = payOnline(recharge)
        val order = StandInServer.get().depositOrders("user1").single()
        // The app must open the gateway address with the order number, not the page that carried
        // the script.
        assertEquals(StandInServer.get().baseUrl() + "/onlinePay/gateway.do?orderNo=" + order, intent.dataString)
    }

    @Test
    fun aCouponChosenIsSentWithTheDeposit() {
        val main = AppRun.launch()
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        // Added after login but before the recharge screen opens, so the screen's coupon list
        // includes it.
        val coupon = StandInServer.get().addRechargeCoupon("user1", "满100送10", 2, BigDecimal("10"), BigDecimal("100"))
        StartActivityUtil.startRechargeActivity(main)
        val recharge = AppRun.follow(main) as RechargeActivity
        val view = transferView(recharge)
        val couponButton = view.findViewById<View>(R.id.recharge_coupons_btn)
        assertTrue(idleMainLooperUntil { couponButton.isShown })
        couponButton.performClick()
        // Looked up on each call, since the dialog fragment is added after the click returns.
        val dialogView = { recharge.supportFragmentManager.fragments.firstOrNull { it is RechargeCouponDialogFragment }?.view }
        assertTrue(idleMainLooperUntil { dialogView() != null })
        val dialog = dialogView()!!
        clickItem(dialog.findViewById(R.id.recycler_view), 0)
        // the coupon's card reads a validity that ends days after it starts
        val card = (dialog.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0) as RechargeCouponsViewHolder).binding
        // Comparing the first ten characters as text orders dates only when both are zero-padded
        // and year first.
        assertTrue(card.expiredTime.text.toString(), card.expiredTime.text.take(10).toString() > card.startTime.text.take(10).toString())
        dialog.findViewById<View>(R.id.confirm_btn).performClick()
        val name = view.findViewById<TextView>(R.id.recharge_coupons_name)
        // The chosen coupon's name must appear on the transfer form before the deposit is made.
        assertTrue(name.text.toString(), idleMainLooperUntil { name.text.toString() == "满100送10" })
        view.findViewById<EditText>(R.id.edtTransferAmount).setText("150")
        view.findViewById<View>(R.id.btnConfirm).performClick()

        assertTrue(idleMainLooperUntil { shadowOf(recharge).peekNextStartedActivity() != null })
        // The server must link the coupon to the one order this deposit created.
        assertEquals(StandInServer.get().depositOrders("user1").single(), StandInServer.get().couponOrder(coupon))
    }

    @Test
    fun theCouponRecordsListAgainAfterTheScreenIsRecreated() {
        val main = AppRun.launch()
        // No balance is given, so the account starts at zero.
        AppRun.logIn(main, "user1", "secret1")
        StandInServer.get().addRechargeCoupon("user1", "满100送10", 2, BigDecimal("10"), BigDecimal("100"))
        StartActivityUtil.startActivityByCode(main, "recharge_coupon_records", null)
        // A var because recreate returns a new activity; listed reads records on each call, so
        // after reassignment it searches the new one.
        var records = AppRun.follow(main)
        // The 待充值 page lists the unused coupon.
        val listed = { records.findViewById<RecyclerView>(R.id.recycler_view)?.let { AppRun.texts(it) }.orEmpty() }
        assertTrue(idleMainLooperUntil { listed().contains("满100送10") })

        records = AppRun.recreate(records)
        // The list must load again after recreation rather than stay empty.
        assertTrue(idleMainLooperUntil { listed().contains("满100送10") })
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val recharge = openRecharge()
        val view = transferView(recharge)
        // Waits for the payment choices, so the click below reaches the amount check on a loaded
        // form.
        assertTrue(idleMainLooperUntil { (view.findViewById<RecyclerView>(R.id.pay_children_recycle_view).adapter?.itemCount ?: 0) > 0 })
        view.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(idleMainLooperUntil { toastText() == "请输入转账金额" })
        // The refusal happens in the app: no order reaches the server.
        assertTrue(StandInServer.get().depositOrders("user1").isEmpty())
    }

    @Test
    fun theLegacyRechargeScreenOpensTheBankTransfer() {
        // The pair is set on the server's config before the app starts, which routes recharge to
        // the older screen.
        val main = AppRun.launch("charge_page_mode_switch" to "v1")
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        StartActivityUtil.startRechargeActivity(main)
        val legacy = AppRun.follow(main) as RechargeOnlineActivity
        val bank = legacy.findViewById<View>(R.id.rlPayBank)
        // The bank option shows only once that screen has its data.
        assertTrue(idleMainLooperUntil { bank.isShown })
        bank.performClick()
        val transfer = AppRun.follow(legacy) as BankTransferV2Activity
        val accounts = transfer.findViewById<RecyclerView>(R.id.recyclerView)
        // At least one bank account row must be listed.
        assertTrue(idleMainLooperUntil { accounts.childCount > 0 })
    }
}
