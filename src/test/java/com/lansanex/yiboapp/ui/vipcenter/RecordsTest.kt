/*
 * Drives the app under Robolectric through AppRun and checks what the records screens list after
 * the member acts. Each test logs in as user1, then acts through the real screens: it places a
 * credit bet, revokes it, makes a deposit or sets a date filter. The same screens then read the
 * result back, while StandInServer's balance and order lists confirm that the action landed.
 * StandInServer and AppRun hold the state shared between steps, and tearDown stops AppRun after
 * every test. Helpers must run in order: placeCreditBet only returns once the server has taken the
 * bet, so a records query opened after it will find the order.
 */
package com.lansanex.yiboapp.ui.vipcenter

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ItemSubPlayBinding
import com.lansanex.yiboapp.recharge.RechargeActivity
import com.lansanex.yiboapp.recharge.TransferRechargeFragment
import com.lansanex.yiboapp.ui.BetHistoryFragment
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.RecordsFragment
import com.lansanex.yiboapp.ui.TextRowsAdapter
import com.lansanex.yiboapp.ui.bet.BetActivity
import com.lansanex.yiboapp.ui.bet.awaitFreshPeriod
import com.lansanex.yiboapp.ui.idleClockUntil
import com.lansanex.yiboapp.ui.vipcenter.chasenumquery.QueryActivity
import com.lansanex.yiboapp.ui.vipcenter.rechargeandwithdraw.RechargeAndWithdrawFragment
import com.lansanex.yiboapp.ui.vipcenter.rechargeandwithdraw.TabRechargeAndWithdrawActivity
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.view.dialog.chooselottery.LotteryQueryDetailDialog
import com.lansanex.yiboapp.view.dialog.simple.SimpleDialog
import crazy_wrapper.Crazy.dialog.LoadingDialog
import java.math.BigDecimal
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The lottery order records and the recharge records list what the member made, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RecordsTest {
    /** aDepositMadeIsListedInTheRechargeRecords moves the device to another zone: the machine's is given back. */
    @get:Rule
    val machineTimeZone = object : ExternalResource() {
        // Read when JUnit builds the test instance, before any test body runs, so it holds the
        // machine's zone and not the one a test sets.
        private val zone = TimeZone.getDefault()

        // ExternalResource calls after() in a finally block, so the zone comes back even when the
        // test fails.
        override fun after() = TimeZone.setDefault(zone)
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = AppRun.stop()

    /**
     * The 100 starting balance is what later checks count from: one 5-yuan bet leaves 95, and
     * revoking it brings back 100.
     */
    private fun launchLoggedIn(): MainActivity =
        AppRun.launch().also { AppRun.logIn(it, "user1", "secret1", BigDecimal("100")) }

    /**
     * childCount counts only the children laid out now, so rows scrolled out of view are missing
     * from the result.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { AppRun.texts(list.getChildAt(it)).joinToString(" ") }

    /**
     * Places a 5-yuan credit bet on the first odds item of the stand-in's FFC lottery through its bet page,
     * in a fresh period.
     */
    private fun placeCreditBet(main: MainActivity) {
        awaitFreshPeriod()
        StartActivityUtil.startTouzhuActivity(main, LotteryData().apply {
            code = "FFC"; name = "分分彩"; lotVersion = 2; lotType = 2; czCode = "2"; moduleCode = 3
        })
        val page = AppRun.follow(main) as BetActivity
        // Looked up again on every call, so it gives null until the bet fragment, its first play
        // row and that row's odds list all exist.
        val cells = {
            page.betFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)
                ?.let { ItemSubPlayBinding.bind(it).oddsRecycleView }
        }
        // Polls until at least one odds cell is laid out; clicking before that would hit a null.
        assertTrue(idleClockUntil { (cells()?.childCount ?: 0) >= 1 })
        cells()!!.getChildAt(0).performClick()
        val view = page.betFragment!!.requireView()
        view.findViewById<EditText>(R.id.money_input).setText("5")
        // Runs the work the amount entry posted to the main looper before confirm reads it.
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.confirm).performClick()
        // The first confirm starts another activity; follow then opens it so its own confirm can
        // send the order.
        assertTrue(idleClockUntil { shadowOf(page).peekNextStartedActivity() != null })
        AppRun.follow(page).findViewById<View>(R.id.confirm).performClick()
        // compareTo ignores scale, so a balance of "95.00" still matches 95, which is 100 minus
        // the 5-yuan stake.
        assertTrue(idleClockUntil { StandInServer.get().balance("user1")!!.compareTo(BigDecimal("95")) == 0 })
    }

    /**
     * A toast built from a custom view has no text of its own, so the texts inside its view are
     * joined instead.
     */
    private fun toastText(): String? =
        ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { AppRun.texts(it).joinToString("") }

    private fun openOrderRecords(main: MainActivity): QueryActivity {
        StartActivityUtil.startActivityByCode(main, "gccx_item", null)
        return AppRun.follow(main) as QueryActivity
    }

    @Test
    fun aBetPlacedIsListedWithItsDetail() {
        val main = launchLoggedIn()
        placeCreditBet(main)
        val query = openOrderRecords(main)
        val list = query.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for exactly one row: the single bet placed above.
        assertTrue(idleClockUntil { list.childCount == 1 })
        val row = rows(list).single()
        // Takes the digits between 第 and 期 from a row showing a 5.00元 stake; a row containing
        // "第123期" yields "123".
        val period = Regex("分分彩  第(\\d+)期 .* 5.00元").find(row)?.groupValues?.get(1)
        assertTrue(row, period != null)
        // The expected -5.00 is income minus payment: 0.00 - 5.00 for a bet that has not won.
        assertEquals(listOf("1笔", "5.00", "0.00", "-5.00"), listOf(R.id.txtTotal, R.id.txtAllPay, R.id.txtAllInCome, R.id.txtAllWin)
            .map { query.findViewById<TextView>(it).text.toString() })

        // Clicking the row opens the detail dialog, whose issue must equal the period read from
        // the row.
        list.getChildAt(0).performClick()
        assertTrue(idleClockUntil { AppRun.shownDialog<LotteryQueryDetailDialog>() != null })
        val detail = AppRun.shownDialog<LotteryQueryDetailDialog>()!!.window!!.decorView
        val text = { id: Int -> detail.findViewById<TextView>(id).text.toString() }
        assertEquals("分分彩", text(R.id.txtLotteryType))
        assertEquals(period, text(R.id.txtIssue))
        assertEquals("5.00元", text(R.id.txtBuyMoney))
        assertTrue(text(R.id.txtOrderId).isNotEmpty())
    }

    /** The main page's 下注记录 tab revokes an order of the open period, as the records screen does. */
    @Test
    fun aBetIsRevokedFromTheBetHistoryTab() {
        val main = launchLoggedIn()
        placeCreditBet(main)
        main.findViewById<View>(R.id.tabLotteryResult).performClick()
        // Built as a lambda so every poll finds the fragment again; it gives null until the tab's
        // fragment and adapter exist.
        val history = { main.supportFragmentManager.fragments.filterIsInstance<BetHistoryFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? TextRowsAdapter }
        assertTrue(idleClockUntil { history()?.itemCount == 1 })
        val bar = { id: Int -> main.supportFragmentManager.fragments.filterIsInstance<BetHistoryFragment>().single().requireView()
            .findViewById<TextView>(id).text.toString() }
        // This tab's totals bar has no income field, so only count, payment and win are compared.
        assertEquals(listOf("1笔", "5.00", "-5.00"), listOf(R.id.txtTotal, R.id.txtAllPay, R.id.txtAllWin).map(bar))
        // Calls the adapter's row handler directly for row 0 instead of clicking a laid-out view.
        history()!!.onRowClick!!(0)
        assertTrue(idleClockUntil { AppRun.shownDialog<LotteryQueryDetailDialog>() != null })
        // 撤单 asks for confirmation; the SimpleDialog it shows is accepted through its positive
        // button.
        AppRun.shownDialog<LotteryQueryDetailDialog>()!!.window!!.decorView.findViewById<View>(R.id.btnCheDan).performClick()
        (ShadowDialog.getLatestDialog() as SimpleDialog).binding.dialogPositive.performClick()
        // A revoked order pays back its 5-yuan stake: 95 + 5 = 100.
        assertTrue(idleClockUntil { StandInServer.get().balance("user1")!!.compareTo(BigDecimal("100")) == 0 })
        assertTrue(idleClockUntil { history()?.itemCount == 0 })
        assertEquals("0笔", bar(R.id.txtTotal))
    }

    /** With the lotteries off, the 棋牌注单 tab fills its totals bar, 盈亏 included, from the reply's sums. */
    @Test
    fun theChessTabFillsItsTotals() {
        // Logs in without a balance argument and turns the lottery switch off, so the tab clicked
        // next shows a RecordsFragment.
        val main = AppRun.launch("onoff_lottery_game" to "off", "onoff_chess" to "on").also { AppRun.logIn(it, "user1", "secret1") }
        main.findViewById<View>(R.id.tabActivity).performClick()
        val chess = { main.supportFragmentManager.fragments.filterIsInstance<RecordsFragment>().firstOrNull()?.view }
        // When the view is missing, text.toString() on null gives "null", so the poll keeps
        // waiting until the field really reads 0.00.
        assertTrue(idleClockUntil { chess()?.findViewById<TextView>(R.id.txtAllWin)?.text.toString() == "0.00" })
    }

    @Test
    fun aRangeEndingBeforeItStartsIsRefused() {
        val query = openOrderRecords(launchLoggedIn())
        // Waits out the first load's loading dialog, so the filter is used only after that query
        // has finished.
        assertTrue(idleClockUntil { AppRun.shownDialog<LoadingDialog>() == null })
        query.topView.findViewById<View>(R.id.right_text).performClick()
        val filter = query.findViewById<View>(R.id.layoutFilter)
        assertEquals(View.VISIBLE, filter.visibility)
        // The end is set one day before the start, which is the case the screen must refuse.
        query.findViewById<TextView>(R.id.dateStart).text = "2026-01-02 00:00"
        query.findViewById<TextView>(R.id.dateEnd).text = "2026-01-01 00:00"
        query.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(idleClockUntil { toastText() != null })
        assertEquals("结束时间不能小于开始时间", toastText())
        // The filter stays open after the refusal, so no query closed it.
        assertEquals(View.VISIBLE, filter.visibility)
    }

    @Test
    fun aDepositMadeIsListedInTheRechargeRecords() {
        // a device whose date is not the site's (UTC-12 before 19:00 in Asia/Shanghai, UTC+14 after) still lists
        // today's records; machineTimeZone gives the zone back after the test
        val siteHour = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).get(Calendar.HOUR_OF_DAY)
        // Etc/GMT+12 means UTC-12 and Etc/GMT-14 means UTC+14. At 10:00 in Shanghai (UTC+8) the
        // device reads 14:00 the previous day; at 21:00 it reads 03:00 the next day.
        TimeZone.setDefault(TimeZone.getTimeZone(if (siteHour < 19) "Etc/GMT+12" else "Etc/GMT-14"))
        val main = launchLoggedIn()
        StartActivityUtil.startRechargeActivity(main)
        val recharge = AppRun.follow(main) as RechargeActivity
        val view = recharge.supportFragmentManager.fragments.first { it is TransferRechargeFragment }.requireView()
        val groups = view.findViewById<RecyclerView>(R.id.pay_group_recycle_view)
        // Waits for the pay groups to load, then for the last group's holder to be laid out, since
        // clicking needs a view.
        assertTrue(idleClockUntil { (groups.adapter?.itemCount ?: 0) > 0 })
        assertTrue(idleClockUntil { groups.findViewHolderForAdapterPosition(groups.adapter!!.itemCount - 1) != null })
        groups.findViewHolderForAdapterPosition(groups.adapter!!.itemCount - 1)!!.itemView.performClick()
        // Lets the group choice's posted work finish before the amount and name fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<EditText>(R.id.edtTransferAmount).setText("200")
        view.findViewById<EditText>(R.id.edtTransferName).setText("张三")
        view.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(idleClockUntil { StandInServer.get().depositOrders("user1").isNotEmpty() })
        // single() also checks that the confirm made exactly one deposit order.
        val order = StandInServer.get().depositOrders("user1").single()

        StartActivityUtil.startActivityByCode(main, "ctjr_item", null)
        val records = AppRun.follow(main) as TabRechargeAndWithdrawActivity
        // Of the tab's fragments, only the one whose type argument is 0 is expected to list the
        // deposit.
        val page = { records.supportFragmentManager.fragments.firstOrNull { it is RechargeAndWithdrawFragment && it.requireArguments().getInt("type") == 0 }?.view }
        val list = { page()?.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(idleClockUntil { (list()?.childCount ?: 0) > 0 })
        // The first row must carry both the server's order number and the 200 amount.
        val row = rows(list()!!).first()
        assertTrue(row, row.contains(order) && row.contains("200"))
        // 筛选 opens the tab's filter; an order number that matches nothing empties the list
        records.findViewById<View>(R.id.right_text).performClick()
        assertTrue(idleClockUntil { page()!!.findViewById<View>(R.id.layoutFilter).visibility == View.VISIBLE })
        // Prefixing X to the real order number gives a filter value that no order has.
        page()!!.findViewById<EditText>(R.id.edtOrder).setText("X$order")
        page()!!.findViewById<View>(R.id.btnConfirm).performClick()
        // Passes once no laid-out row still shows the order number.
        assertTrue(idleClockUntil { rows(list()!!).none { it.contains(order) } })
    }
}
