/*
 * Places bets end to end against StandInServer, starting from an app launched and logged in as
 * bettor with a balance of 100. The routes are the official and credit bet pages, the lobby's
 * credit tab, the long-dragon page and the chat bet window. Each test picks balls or odds cells,
 * confirms on the bet page and again on the order screen, and then polls the server balance, so
 * every expected figure is 100 minus the stakes. Waits use idleClockUntil, because the pages rely
 * on delayed posts. awaitFreshPeriod keeps the period that an order names open while the test
 * runs.
 */
package com.lansanex.yiboapp.ui.bet

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.TouzhuThreadPool
import com.lansanex.yiboapp.databinding.ItemSubPlayBinding
import com.lansanex.yiboapp.databinding.PlayPaneItemBinding
import com.lansanex.yiboapp.helper.AppTheme
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.ui.ChanglongActivity
import com.lansanex.yiboapp.ui.GameLobbyFragment
import com.lansanex.yiboapp.ui.GameLobbyListFragment
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.PeilvOrderActivity
import com.lansanex.yiboapp.ui.TouzhuOrderActivity
import com.lansanex.yiboapp.ui.bet.fragment.ChatBetContainerFragment
import com.lansanex.yiboapp.ui.bet.fragment.ChatOfficialBetFragment
import com.lansanex.yiboapp.ui.idleClockUntil
import com.lansanex.yiboapp.ui.vipcenter.chasenumquery.QueryActivity
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.view.TopTitleView
import crazy_wrapper.Crazy.RequestQueue
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * Waits in real time until the stand-in's one-minute FFC period (betting closes 5 s before its end)
 * has begun and has 40 s of betting left, so that the period a bet names stays open through a test.
 */
fun awaitFreshPeriod() {
    // Example: at 12 s past the minute the loop exits at once, leaving 43 s before betting closes
    // at 55 s; at 20 s it sleeps until the next minute is at most 15 s old, which leaves at least
    // 40 s.
    while (System.currentTimeMillis() % 60_000 > 15_000) Thread.sleep(200)
}

/**
 * Bets placed from the app's start, through the lobby, the bet page (or the chat
 * bet window), its pick panels and the order screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BettingTest {
    /** The theme outlives a test in this JVM: a chosen one is undone. */
    @After
    fun tearDown() {
        AppRun.stop()
        ThemeHelper.applyAppTheme(AppRun.app, AppTheme.RED)
    }

    /**
     * Balance of bettor on the server; !! fails the test if the server has no such account.
     */
    private fun balance() = StandInServer.get().balance("bettor")!!

    /** Starts the app on the site's [config] and logs in, then waits for a fresh period. */
    private fun launchLoggedIn(vararg config: Pair<String, String>): MainActivity {
        val main = AppRun.launch(*config)
        // Every test starts from a balance of 100, the base for each balance check below.
        AppRun.logIn(main, "bettor", "secret1", BigDecimal("100"))
        // Waits after login, so the time spent launching does not eat into the period.
        awaitFreshPeriod()
        return main
    }

    /** Opens the bet page of the stand-in's FFC lottery in the given version through the app's starter. */
    private fun openBetPage(version: Int, vararg config: Pair<String, String>, lottery: LotteryData = LotteryData().apply {
        // lotVersion selects the page: the tests use 1 for the official page, read through
        // officialBetFragment, and 2 for the credit page, read through betFragment.
        code = "FFC"; name = "分分彩"; lotVersion = version; lotType = 2; czCode = "2"; moduleCode = 3
    }): BetActivity {
        val main = launchLoggedIn(*config)
        StartActivityUtil.startTouzhuActivity(main, lottery)
        return AppRun.follow(main) as BetActivity
    }

    /**
     * The first row of an official pick panel, once its balls are laid out and the play's odds,
     * which the panel's count needs, have arrived (a user's pick comes later than both).
     */
    private fun firstBallRow(root: () -> View?, presenter: () -> OfficialBetPresenter?): RecyclerView {
        // Finds the first pane's ball list again on each call through PlayPaneItemBinding. Ten
        // ball views and a non-empty peilv are both required before the list is returned, so a
        // pick is never counted against missing odds.
        val row = { root()?.findViewById<RecyclerView>(R.id.play_recycler_view)?.getChildAt(0)?.let { PlayPaneItemBinding.bind(it).recyclerBall } }
        assertTrue(idleClockUntil { (row()?.childCount ?: 0) >= 10 && presenter()?.peilv?.isNotEmpty() == true })
        return row()!!
    }

    /** Runs the main looper's clock until a /native/lastResult.do request of the app is in flight (at most 60 s). */
    private fun awaitLastResultRequest(): Boolean {
        // The private client field of the RequestQueue singleton is read by reflection to reach
        // its OkHttp dispatcher, whose runningCalls lists the requests in flight.
        val dispatcher = (RequestQueue::class.java.getDeclaredField("client").apply { isAccessible = true }
            .get(RequestQueue.getInstance()) as OkHttpClient).dispatcher
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            if (dispatcher.runningCalls().any { it.request().url.encodedPath == "/native/lastResult.do" }) return true
            // Each pass moves the looper's clock forward 100 ms, so the app's delayed work can run
            // and send the request; the 60 s deadline covers a whole period.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return false
    }

    /**
     * presenter is a private field, read by reflection because the ball picks and the odds live on
     * it.
     */
    private fun officialPresenter(fragment: OfficialBetFragment) = OfficialBetFragment::class.java
        .getDeclaredField("presenter").apply { isAccessible = true }.get(fragment) as OfficialBetPresenter

    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view that takes a tap on [v]: [v] or its nearest parent with a click listener. */
    private fun clickable(v: View): View = generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** Opens the order screen that [page] started, checks its class, confirms it and returns it. */
    private fun confirmOrder(page: Activity, orderClass: Class<*>): Activity {
        // The order screen is started from a reply rather than at once, so this waits for its
        // intent before following it.
        assertTrue(idleClockUntil { shadowOf(page).peekNextStartedActivity() != null })
        val order = AppRun.follow(page)
        // The exact class is compared, so a subclass of orderClass would fail.
        assertEquals(orderClass, order.javaClass)
        order.findViewById<View>(R.id.confirm).performClick()
        return order
    }

    /** The credit bet page of the stand-in's FFC lottery, opened as a user does: the lobby's 信用 tab, 时时彩, 分分彩. */
    private fun openCreditPageFromLobby(main: MainActivity = launchLoggedIn()): BetActivity {
        val lobby = main.supportFragmentManager.fragments.filterIsInstance<GameLobbyFragment>().single()
        val tabs = lobby.requireView().findViewById<TabLayout>(R.id.category_tab)
        // The tab is found by its 信用 text rather than by its index, and is looked up again until
        // the tabs have loaded.
        val credit = { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { AppRun.texts(it.customView!!).contains("信用") } }
        assertTrue(idleClockUntil { credit() != null })
        credit()!!.select()
        // the credit tab's list is the one with the credit-only six-mark kind
        val list = { lobby.childFragmentManager.fragments.firstOrNull { it is GameLobbyListFragment && it.isResumed }?.view }
        assertTrue(idleClockUntil { list()?.let { AppRun.texts(it) }?.contains("六合彩") == true })
        val kind = textViews(list()!!).first { it.text.toString() == "时时彩" }
        // As in the lobby test: the parent of the group_row_game_layout ancestor also holds
        // sub_game_layout, where the kind's lotteries open.
        val row = generateSequence(kind as View) { it.parent as? View }.first { it.id == R.id.group_row_game_layout }.parent as View
        clickable(kind).performClick()
        val lottery = { textViews(row.findViewById(R.id.sub_game_layout)).firstOrNull { it.text.toString() == "分分彩" } }
        assertTrue(idleClockUntil { lottery() != null })
        clickable(lottery()!!).performClick()
        val page = AppRun.follow(main) as BetActivity
        @Suppress("DEPRECATION")
        assertEquals(2, page.intent.getParcelableExtra<LotteryData>(BetActivity.EXTRA_LOTTERY_DATA)!!.lotVersion)
        return page
    }

    @Test
    fun officialBetShowsCountAndAmountAndIsConfirmed() {
        val page = openBetPage(1)
        assertTrue(idleClockUntil { page.officialBetFragment != null })
        val fragment = page.officialBetFragment!!
        // The presenter lambda is called anew on each poll, so the reflection read sees the
        // presenter that is current at that moment.
        val balls = firstBallRow({ fragment.view }) { officialPresenter(fragment) }
        balls.getChildAt(1).performClick()
        balls.getChildAt(2).performClick()
        val bottom = { AppRun.texts(fragment.requireView().findViewById(R.id.include_layout_bet_bottom)) }
        // Two balls in the first row make 2 bets, and 4 yuan means 2 yuan each; the bottom texts
        // are the assertion message, so a failure shows what was displayed.
        assertTrue(bottom().toString(), idleClockUntil { bottom().any { it.startsWith("共2注,4元,最高奖金19.600元") } })
        // at ×2 the money and the top prize double, on the bet page and on the order screen
        fragment.requireView().findViewById<EditText>(R.id.beishu_input).setText("2")
        // The multiplier doubles both figures: 2 bets at ×2 cost 8 yuan, and the top prize goes
        // from 19.600 to 39.200.
        assertTrue(bottom().toString(), idleClockUntil { bottom().any { it.startsWith("共2注,8元,最高奖金39.200元") } })

        fragment.requireView().findViewById<View>(R.id.confirm).performClick()
        val order = confirmOrder(page, TouzhuOrderActivity::class.java)
        assertTrue(AppRun.texts(order.window.decorView).any { it.endsWith("最高奖金39.200元") })
        // 100 less the 8 yuan order leaves 92.
        assertTrue(idleClockUntil { balance().compareTo(BigDecimal("92")) == 0 })

        // 切换主题 to 简约主题 reopens the lottery on the simple bet page, whose bottom bar shows the balance left
        page.findViewById<View>(R.id.topView).findViewById<View>(R.id.right_text).performClick()
        val entry = { shadowOf(AppRun.app).latestPopupWindow?.let { textViews(it.contentView) }?.firstOrNull { it.text.toString() == "切换主题" } }
        assertTrue(idleClockUntil { entry() != null })
        // The menu entry is found by its text in the latest popup, and the tap goes to the nearest
        // ancestor with a click listener.
        clickable(entry()!!).performClick()
        val simple = { AppRun.shownDialog<Dialog>(AppTheme.SIMPLE_BLUE.themeName)?.let { textViews(it.window!!.decorView) }?.firstOrNull { it.text.toString() == AppTheme.SIMPLE_BLUE.themeName } }
        assertTrue(idleClockUntil { simple() != null })
        // The tap goes to the nearest clickable ancestor of the theme name's text.
        generateSequence(simple() as View) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(idleClockUntil { shadowOf(page).peekNextStartedActivity() != null })
        // Switching the theme starts the simple page from the bet page, so it is followed from
        // page rather than from main.
        val simplePage = AppRun.follow(page) as BetSimpleActivity
        val texts = { AppRun.texts(simplePage.window.decorView) }
        // 余额:92.00元 shows that the simple page reads the balance left after the 8 yuan order.
        assertTrue(texts().toString(), idleClockUntil { texts().contains("余额:92.00元") })
    }

    @Test
    fun betWithNothingPickedIsRefused() {
        val page = openBetPage(1)
        assertTrue(idleClockUntil { page.officialBetFragment != null })
        val fragment = page.officialBetFragment!!
        firstBallRow({ fragment.view }) { officialPresenter(fragment) }
        fragment.requireView().findViewById<View>(R.id.confirm).performClick()
        // One idle is enough: the toast is posted straight from the tap, with no server call.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先选择号码", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
        // A refused bet starts no order screen and leaves the balance at 100.
        assertEquals(0, BigDecimal("100").compareTo(balance()))
    }

    /** Picks the first two odds items of the credit page, [amount] yuan each, and confirms the order. */
    private fun placeCreditBet(amount: String, page: BetActivity = openBetPage(2)): Activity {
        // Finds the first play's odds list again on each call; it is null until the credit
        // fragment and its first row exist.
        val cells = {
            page.betFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)
                ?.let { ItemSubPlayBinding.bind(it).oddsRecycleView }
        }
        assertTrue(idleClockUntil { (cells()?.childCount ?: 0) >= 2 })
        cells()!!.getChildAt(0).performClick()
        // Two cells with amount each: 5 yuan costs 10 in all, so 100 becomes 90.
        cells()!!.getChildAt(1).performClick()
        val view = page.betFragment!!.requireView()
        view.findViewById<EditText>(R.id.money_input).setText(amount)
        // Runs the main-thread work queued by the text change before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.confirm).performClick()
        return confirmOrder(page, PeilvOrderActivity::class.java)
    }

    @Test
    fun creditBetOnTwoOddsItemsIsPlaced() {
        // switch_add_usual_game is what makes the lobby keep a usual-games row for the bet below
        // to appear in.
        val main = launchLoggedIn("switch_add_usual_game" to "on")
        val order = placeCreditBet("5", openCreditPageFromLobby(main))
        // the order page closes once the app has the reply
        assertTrue(idleClockUntil { balance().compareTo(BigDecimal("90")) == 0 && order.isFinishing })
        // back on the lobby, its usual-games row leads with the lottery just bet on, before its trailing 更多
        AppRun.resume(main)
        val lobby = main.supportFragmentManager.fragments.filterIsInstance<GameLobbyFragment>().single()
        val usual = { AppRun.texts(lobby.requireView().findViewById(R.id.usual_game_header)) }
        // The list must be exactly the lottery just bet on followed by 更多, with nothing else
        // before it.
        assertTrue(usual().toString(), idleClockUntil { usual() == listOf("分分彩", "更多") })
    }

    /** In 一般 mode a stake is typed into a cell one key at a time; its decimal point is kept. */
    @Test
    fun aDecimalStakeTypedIntoAnOddsCellIsKept() {
        val page = openCreditPageFromLobby()
        val cell = {
            page.betFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)
                ?.let { ItemSubPlayBinding.bind(it).oddsRecycleView.getChildAt(0) }
        }
        // listDatas is the presenter's play data; the cell is not used until that data has
        // arrived.
        assertTrue(idleClockUntil { cell() != null && page.betFragment?.getmPresenter()?.listDatas?.isNotEmpty() == true })
        // the page's calculations run one by one on its own thread; their replies then reach the main looper
        val calculated = {
            shadowOf(Looper.getMainLooper()).idle()
            val done = CountDownLatch(1)
            TouzhuThreadPool.getInstance().addTask { done.countDown() }
            assertTrue(done.await(10, TimeUnit.SECONDS))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The radio button switches the page to 一般 mode, where each cell takes its own stake.
        page.findViewById<View>(R.id.normalOrOutRadioButton).performClick()
        calculated()
        // a moment passes: 300 ms after a reload the page re-syncs its odds off the main thread and rebinds every cell
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        val input = { cell()!!.findViewById<EditText>(R.id.bet_money_input) }
        assertEquals(View.VISIBLE, input().visibility)
        // Keys are appended one at a time, with the calculations finishing after each, so the
        // input must hold 1, then 1., then 1.5 across every rebind.
        for (key in listOf("1", ".", "5")) {
            input().text.append(key)
            calculated()
        }
        assertEquals("1.5", input().text.toString())
        val total = page.betFragment!!.requireView().findViewById<TextView>(R.id.touzhu_money_txt)
        // A single cell with a stake of 1.5 makes 1 bet of 1.5 yuan.
        assertTrue(total.text.toString(), total.text.startsWith("1注,1.5"))
    }

    @Test
    fun sixMarkCreditBetIsPlaced() {
        placeCreditBet("5", openBetPage(2, lottery = LotteryData().apply {
            // The same credit route with a six-mark lottery in place of FFC; the figures are the
            // same: two cells at 5 yuan bring 100 down to 90.
            code = "WFLHC"; name = "五分六合彩"; lotVersion = 2; lotType = 66; czCode = "6"; moduleCode = 3
        }))
        assertTrue(idleClockUntil { balance().compareTo(BigDecimal("90")) == 0 })
    }

    @Test
    fun aBetAboveTheBalanceIsRefusedWithTheServersMessage() {
        // 60 on each of two cells is 120, more than the balance of 100, so the server refuses the
        // order and toasts its own message.
        placeCreditBet("60")
        assertTrue(idleClockUntil { ShadowToast.getTextOfLatestToast() == "余额不足" })
        // The refused order leaves the balance at exactly 100.
        assertEquals(0, BigDecimal("100").compareTo(balance()))
    }

    @Test
    fun longDragonBetIsPlaced() {
        val page = openBetPage(2)
        assertTrue(idleClockUntil { page.betFragment?.view != null })
        // the 长龙 play lists the streaks of at least the count chosen under 连开期数
        val view = page.betFragment!!.requireView()
        val menu = view.findViewById<RecyclerView>(R.id.recyclerViewMenu)
        // Scrolls to the menu's last item before each search, so the 长龙 entry is bound even if it
        // sits near the end of the menu.
        val play = { menu.scrollToPosition((menu.adapter?.itemCount ?: 1) - 1); textViews(menu).firstOrNull { it.text.toString() == "长龙" } }
        assertTrue(idleClockUntil { play() != null })
        clickable(play()!!).performClick()
        // The cl value of each streak row in the PeilvCLAdapter; null until the adapter has been
        // set.
        val streaks = { (view.findViewById<RecyclerView>(R.id.recyclerView).adapter as? PeilvCLAdapter)?.list?.map { it.cl } }
        assertTrue(idleClockUntil { streaks() != null })
        AppRun.settle()
        val counts = view.findViewById<Spinner>(R.id.spinnerCL)
        // The count starts at 4, so every listed streak is at least 4 long.
        assertEquals("4", counts.selectedItem)
        val atLeast4 = streaks()!!
        assertTrue(atLeast4.all { it >= 4 })
        counts.setSelection((0 until counts.count).first { counts.getItemAtPosition(it) == "5" })
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing 5 must give exactly the earlier rows of length 5 or more, in the same order.
        assertEquals(atLeast4.filter { it >= 5 }, streaks())
        page.findViewById<View>(R.id.topView).findViewById<View>(R.id.right_text).performClick()
        val entry = { shadowOf(AppRun.app).latestPopupWindow?.let { textViews(it.contentView) }?.firstOrNull { it.text.toString() == "长龙" } }
        assertTrue(idleClockUntil { entry() != null })
        clickable(entry()!!).performClick()
        val dragon = AppRun.follow(page) as ChanglongActivity
        // A stake cell is taken to be an enabled TextView with a click listener, no id, and not an
        // EditText.
        val cell = { textViews(dragon.window.decorView).firstOrNull { it !is EditText && it.isEnabled && it.hasOnClickListeners() && it.id == View.NO_ID } }
        assertTrue(idleClockUntil { cell() != null })
        cell()!!.performClick()
        // A stake of 3 on the one tapped cell, so the balance falls from 100 to 97.
        textViews(dragon.window.decorView).filterIsInstance<EditText>().first().setText("3")
        dragon.findViewById<View>(R.id.confirm).performClick()
        // The order is confirmed in an AlertDialog, whose positive button places it.
        AppRun.shownDialog<AlertDialog>()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleClockUntil { balance().compareTo(BigDecimal("97")) == 0 })
    }

    /** The bet page's chat-room segment leads to the chat room, whose bet button opens the chat bet window. */
    @Test
    fun chatOfficialBetShowsInTheRecords() {
        // Both switches are turned on for the chat-room segment and the chat bar that the test
        // uses.
        val page = openBetPage(1, "switch_chatroom" to "on", "float_chat_bar_switch" to "on")
        page.findViewById<TopTitleView>(R.id.topView).rightSegment.performClick()
        val room = AppRun.follow(page)
        (room.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as Button).performClick()
        val chat = AppRun.follow(room) as ChatBetActivity
        val lottery = { textViews(chat.window.decorView).firstOrNull { it.text.toString() == "分分彩(官)" } }
        assertTrue(idleClockUntil { lottery() != null })
        lottery()!!.performClick()
        val container = { chat.supportFragmentManager.fragments.filterIsInstance<ChatBetContainerFragment>().firstOrNull() }
        val official = { container()?.childFragmentManager?.fragments?.filterIsInstance<ChatOfficialBetFragment>()?.firstOrNull() }
        // The same wait as on the bet page, here on the chat window's official panel and its
        // presenter.
        val balls = firstBallRow({ official()?.view }) { official()?.getmPresenter() }
        // One ball makes 1 bet at 2 yuan, so the balance falls from 100 to 98.
        balls.getChildAt(3).performClick()
        assertTrue(idleClockUntil { official()!!.getmPresenter()!!.calcOrders.isNotEmpty() })
        container()!!.requireView().findViewById<View>(R.id.confirm).performClick()
        confirmOrder(chat, TouzhuOrderActivity::class.java)
        assertTrue(idleClockUntil { balance().compareTo(BigDecimal("98")) == 0 })

        // 切换彩种 while a /native/lastResult.do reply is still to come: once the panel is gone, the reply starts nothing
        assertTrue(awaitLastResultRequest())
        chat.findViewById<View>(R.id.tv_bfc_choose_lottery).performClick()
        chat.supportFragmentManager.executePendingTransactions()
        AppRun.settle()
        // Six seconds of looper time give the late reply and any delayed posts time to run before
        // the next lottery is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = { textViews(chat.window.decorView).firstOrNull { it.text.toString() == "三分赛车(官)" } }
        assertTrue(idleClockUntil { next() != null })
        next()!!.performClick()
        firstBallRow({ official()?.view }) { official()?.getmPresenter() }
        // The header must name the newly picked lottery, showing that the late reply did not
        // change it.
        assertEquals("三分赛车(官)", chat.findViewById<TextView>(R.id.tv_bfc_current_lottery).text.toString())

        // The records screen is opened from the bet page and followed from there.
        QueryActivity.createIntent(page, 1)
        val records = AppRun.follow(page)
        val rows = { AppRun.texts(records.window.decorView) }
        // The records must list a row that starts with 分分彩 and contains 2.
        assertTrue(rows().toString(), idleClockUntil { rows().any { it.startsWith("分分彩") && it.contains("2") } })
    }
}
