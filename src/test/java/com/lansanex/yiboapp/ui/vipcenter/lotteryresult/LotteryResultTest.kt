/*
 * Robolectric tests of the lottery results tab: picking a lottery, the rows of its draws, the
 * trend chart of a number position, and a failed refresh. The file also checks LotteryType.X115's
 * sum labels and Mytools' zodiac lookup directly. The UI tests follow one path, spelled out in the
 * first test and as openResults for the rest. They wait for the lobby to store lotterysTypeJson,
 * open the tab, and wait for LotteryResultViewModel.firstBean. Then they click the named item in
 * the picker popup and wait until firstBean carries the expected lotType. Expected values are
 * computed from the draws in firstBean, so the checks do not depend on which numbers were drawn.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.enums.OpenResultExtraInfo
import com.lansanex.yiboapp.modle.vipcenter.HistoryListBean
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import com.lansanex.yiboapp.ui.lotteryresult.LotteryOpenResultContainerFragmentKt
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.view.TrendChartView
import com.lansanex.yiboapp.widget.DropDownListPopupWindow
import crazy_wrapper.Crazy.RequestQueue
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.server.StandInServer

/** MainActivity's 开奖结果 tab, a chosen lottery's draws and the trend chart of a number position. */
@RunWith(RobolectricTestRunner::class)
class LotteryResultTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun resultsTabListsTheChosenLotterysDrawsAndAPositionChartCountsThem() {
        val main = AppRun.launch()
        // The lobby stores the lottery list that the results tab offers.
        assertTrue(idleMainLooperUntil { YiboPreference.instance(main).lotterysTypeJson.isNotEmpty() })
        // The tabActivity button opens the results container here, under the default settings,
        // whereas the promotions tests reach ActivePagerFragment through it with mainPageVersion
        // V1.
        main.findViewById<View>(R.id.tabActivity).performClick()
        val container = main.supportFragmentManager.fragments.filterIsInstance<LotteryOpenResultContainerFragmentKt>().single()
        // The view model is fetched with the activity as owner; its firstBean tells the test when
        // a lottery's data has arrived.
        val viewModel = ViewModelProvider(main)[LotteryResultViewModel::class.java]
        assertTrue(idleMainLooperUntil { viewModel.firstBean.value != null })

        // Opens the picker by clicking frame_layout, takes the popup just shown, and calls the
        // named item's own onClick with its index, as a tap on that row would. An unknown name
        // gives index -1, and the list access then fails.
        val choose = { name: String ->
            container.requireView().findViewById<View>(R.id.frame_layout).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as DropDownListPopupWindow
            val item = popup.items.indexOfFirst { it.itemName == name }
            popup.items[item].onClick(item, popup.items[item])
        }
        // Looked up on each call, so it finds the list fragment present at that moment.
        val list = { main.supportFragmentManager.fragments.filterIsInstance<LotteryOpenResultFragmentKt>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // The laid-out row whose tv_number shows the period's last four characters; null when that
        // row is off screen or when two rows match.
        val rowOf = { period: String ->
            list().let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                .singleOrNull { it.findViewById<TextView>(R.id.tv_number)?.text == period.takeLast(4) }
        }
        choose("三分赛车")
        // The wait ends when firstBean has switched to the chosen lottery, recognised by the
        // lotType it carries.
        assertTrue(idleMainLooperUntil { viewModel.firstBean.value?.lotType == 3 })
        val bean = viewModel.firstBean.value!!
        val draws = bean.history.list
        assertTrue(draws.isNotEmpty())

        val page = container.requireView()
        // The results page lists the newest period by its last four digits.
        assertTrue(idleMainLooperUntil { AppRun.texts(page).contains(draws[0].period.takeLast(4)) })

        // Its row shows that period's drawn numbers, each car as its numbered picture.
        val balls = rowOf(draws[0].period)!!.findViewById<ViewGroup>(R.id.ll_open_prize)
        // Each ball's background is read back as the drawable resource it was created from.
        val pictures = (0 until balls.childCount).map { shadowOf(balls.getChildAt(it).background).createdFromResId }
        // Expected ids are looked up by name per drawn number, so a result "3,1" expects
        // sc_3_title then sc_1_title. getIdentifier gives 0 for a name with no resource.
        assertEquals(draws[0].result.split(",").map { main.resources.getIdentifier("sc_${it}_title", "drawable", main.packageName) }, pictures)

        // The chart of the first number position: its summary rows count that position's draws.
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The chart sits on tab 1 of the results page; the lambda gives null until a
        // ChartFragmentKt view with chartView exists.
        val chart = { main.supportFragmentManager.fragments.filterIsInstance<ChartFragmentKt>().firstOrNull()?.view?.findViewById<TrendChartView>(R.id.chartView) }
        // The wait ends when the chart draws text on more than four distinct y positions.
        assertTrue(idleMainLooperUntil { chart()?.let { rows(it).size } ?: 0 > 4 })
        val codes = bean.codeRank[0].codeNums.map { it.code }
        // The history is newest first, so it is reversed to walk the first position's value from
        // oldest to newest.
        val drawn = draws.reversed().map { it.result.split(",")[0].toInt() }
        val appear = codes.map { c -> drawn.count { it == c } }
        // runningFold starts at 0, adds 1 for each miss and resets to 0 on a hit, and max takes
        // the longest gap. For code 5 and the values 5,2,3,5,1 the folds are 0,0,1,2,0,1, so the
        // longest miss is 2.
        val maxMiss = codes.map { c -> drawn.runningFold(0) { miss, d -> if (d == c) 0 else miss + 1 }.max() }
        // Texts are grouped by the y they are drawn at, so rows[0] is the topmost drawn row.
        val rows = rows(chart()!!)
        // Each row is its label followed by one figure per code, in codeRank order.
        assertEquals(listOf("出现次数") + appear.map(Int::toString), rows[0])
        assertEquals(listOf("最大遗漏") + maxMiss.map(Int::toString), rows[1])

        // A six-mark lottery's newest row shows its drawn numbers (the balls also carry zodiac and "+" texts).
        choose("五分六合彩")
        assertTrue(idleMainLooperUntil { viewModel.firstBean.value?.lotType == 66 })
        val lhc = viewModel.firstBean.value!!.history.list[0]
        val lhcBalls = { rowOf(lhc.period)?.let { AppRun.texts(it.findViewById(R.id.open_number_recycle_view)) }.orEmpty() }
        assertTrue(idleMainLooperUntil { lhcBalls().isNotEmpty() })
        // Keeping only non-empty all-digit texts must leave exactly the drawn numbers, in draw
        // order.
        assertEquals(lhc.result.split(","), lhcBalls().filter { it.isNotEmpty() && it.all(Char::isDigit) })
    }

    @Test
    fun quickThreeRowsCallASumOfTenSmall() {
        // openResults picks 极速快三 and waits for lotType 4, then returns its first page of draws
        // together with the list.
        val (draws, list) = openResults(AppRun.launch(), "极速快三", 4)
        val sums = draws.map { d -> d.result.split(",").map(String::toInt) }
        // 100 draws of three dice: one summing to 10 is all but certain (1 - 0.875^100).
        assertTrue(sums.any { it.sum() == 10 })
        // A draw whose three dice are all equal is skipped, so its label is not checked here.
        draws.forEachIndexed { i, draw ->
            if (sums[i].toSet().size == 1) return@forEachIndexed
            // Brings the draw's row among the laid-out children, since label only sees rows that
            // are on screen.
            list.scrollToPosition(i + 1)
            val label = {
                (0 until list.childCount).map { list.getChildAt(it) }
                    .singleOrNull { it.findViewById<TextView>(R.id.tv_number)?.text == draw.period.takeLast(4) }
                    ?.findViewById<TextView>(R.id.tv_big_small)?.text?.toString()
            }
            assertTrue(idleMainLooperUntil { label() != null })
            // A sum above 10 reads 大, otherwise 小: 4+3+3 = 10 expects 小 and 4+4+3 = 11 expects 大.
            // The message names the period and result of a failing row.
            assertEquals("${draw.period} ${draw.result}", if (sums[i].sum() > 10) "大" else "小", label())
        }
    }

    @Test
    fun anEmptyResultsVersionStillListsTheDraws() {
        // With switch_openresult_version given as an empty value, the newest period must still
        // appear in full among the list's texts.
        val (draws, list) = openResults(AppRun.launch("switch_openresult_version" to ""), "极速快三", 4)
        assertTrue(idleMainLooperUntil { AppRun.texts(list).contains(draws[0].period) })
    }

    @Test
    fun aFailedRefreshStopsTheSpinner() {
        val (_, list) = openResults(AppRun.launch(), "极速快三", 4)
        // The cast requires the list to sit directly inside the SwipeRefreshLayout.
        val swipe = list.parent as SwipeRefreshLayout
        // The network is gone, and no earlier reply of the page is kept to answer for it.
        StandInServer.stop()
        RequestQueue.getInstance().cache.evictAll()
        // As a pull does: the spinner shows and the page asks for its first page again.
        swipe.isRefreshing = true
        // SwipeRefreshLayout has no getter for its listener, so the page's listener is read from
        // the private mListener field by reflection and then called.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        // Passes only if the failed request sets isRefreshing back to false.
        assertTrue(idleMainLooperUntil { !swipe.isRefreshing })
    }

    @Test
    fun elevenPickFiveCallsOnlyASumOfThirtyATie() {
        // 03+05+06+07+08 = 29 gives 小 and 单, the sum being odd; 03+05+06+07+09 = 30 gives 和 for
        // both the size and the parity label.
        assertEquals(OpenResultExtraInfo("29", "小", "单"), LotteryType.X115.getOpenResultExtraInfo(mutableListOf("03", "05", "06", "07", "08")))
        assertEquals(OpenResultExtraInfo("30", "和", "和"), LotteryType.X115.getOpenResultExtraInfo(mutableListOf("03", "05", "06", "07", "09")))
    }

    @Test
    fun aSixMarkNumbersZodiacTurnsAtTheLunarNewYear() {
        // Number 01 is the zodiac year's own sign: 2024 is a dragon year until the new year on 29 January 2025.
        val day = { date: String -> SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date)!!.time }
        // The dates are parsed as midnight in the default time zone. 15 January and 15 February
        // lie well on either side of the new year, so the zone cannot change the answer.
        assertEquals("龙", Mytools.getShenxiaoFromNumberAndDate(AppRun.app, "01", day("2025-01-15")))
        assertEquals("蛇", Mytools.getShenxiaoFromNumberAndDate(AppRun.app, "01", day("2025-02-15")))
    }

    /** Picks lottery [name] on [main]'s 开奖结果 tab; returns its first page of draws and the list showing them. */
    private fun openResults(main: MainActivity, name: String, lotType: Int): Pair<List<HistoryListBean>, RecyclerView> {
        assertTrue(idleMainLooperUntil { YiboPreference.instance(main).lotterysTypeJson.isNotEmpty() })
        main.findViewById<View>(R.id.tabActivity).performClick()
        val container = main.supportFragmentManager.fragments.filterIsInstance<LotteryOpenResultContainerFragmentKt>().single()
        val viewModel = ViewModelProvider(main)[LotteryResultViewModel::class.java]
        assertTrue(idleMainLooperUntil { viewModel.firstBean.value != null })
        container.requireView().findViewById<View>(R.id.frame_layout).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as DropDownListPopupWindow
        val item = popup.items.indexOfFirst { it.itemName == name }
        popup.items[item].onClick(item, popup.items[item])
        assertTrue(idleMainLooperUntil { viewModel.firstBean.value?.lotType == lotType })
        val list = main.supportFragmentManager.fragments.filterIsInstance<LotteryOpenResultFragmentKt>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first page of draws, newest first, taken from firstBean and paired with the list
        // showing them.
        return viewModel.firstBean.value!!.history.list to list
    }

    /** The texts that [view] draws, row by row (top to bottom). */
    private fun rows(view: TrendChartView): List<List<String>> {
        // A sorted map keyed by the y of each text orders rows top to bottom; texts drawn at the
        // same y join one row in draw order.
        val drawn = sortedMapOf<Float, MutableList<String>>()
        // A plain Canvas subclass records only calls of drawText(String, x, y, Paint); nothing is
        // actually drawn.
        view.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn.getOrPut(y) { mutableListOf() }.add(text)
            }
        })
        return drawn.values.toList()
    }
}
