/*
 * Robolectric tests of the lobby fragment on MainActivity's first tab, in its default form, with
 * merged lottery tabs and in the V11 form. Each test starts the app through AppRun, with optional
 * settings given as key/value pairs. It then takes the lobby fragment from the activity's fragment
 * manager and reads what the nested child fragments have drawn, walking their view trees with
 * textViews. Checks of loaded content first wait through idleMainLooperUntil and assert that it
 * reported the condition met. tearDown pairs each launch with AppRun.stop.
 */
package com.lansanex.yiboapp.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.enummodle.GameCategory
import com.lansanex.yiboapp.fragment.V11GameLobbyFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's first tab, the game lobby, in its V2 and V11 looks. */
@RunWith(RobolectricTestRunner::class)
class GameLobbyFragmentTest {

    /**
     * Runs after each test, so every AppRun.launch in this class is followed by AppRun.stop before
     * the next test starts.
     */
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun v2LobbyListsTheStandInsLotteriesAndALotteryTapOpensItsBetPage() {
        val main = AppRun.launch()
        // Logs user1 in with 100 before the lobby is read; single() on the next line fails the
        // test if the activity holds no GameLobbyFragment or more than one.
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        val lobby = main.supportFragmentManager.fragments.filterIsInstance<GameLobbyFragment>().single()
        // A lambda rather than a value, so the child list is looked up again on each call. Only a
        // resumed GameLobbyListFragment counts, which means the page of the tab now shown is read,
        // and the lambda gives null until one exists.
        val shownList = {
            lobby.childFragmentManager.fragments
                .firstOrNull { it is GameLobbyListFragment && it.isResumed }?.view
        }
        // The wait ends once the shown list holds at least one TextView with text, meaning the
        // lottery list has been bound.
        assertTrue(idleMainLooperUntil { shownList()?.let { textViews(it) }?.isNotEmpty() == true })

        // lottery_version V1V2: the official and the credit lotteries, each under its own tab.
        val tabs = lobby.requireView().findViewById<TabLayout>(R.id.category_tab)
        assertEquals(listOf("官方", "信用"), (0 until tabs.tabCount).map {
            // Tab titles are read from each tab's custom view, not from Tab.text; the !! make a
            // tab without a custom view fail the test.
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.game_lobby_category_tab_title).text.toString()
        })
        // The official tab: the lottery kinds (groups) of every stand-in lottery but the credit-only six-mark one.
        val groups = textViews(shownList()!!.findViewById(R.id.game_lobby_list_recycle_view))
        // Both sides are sorted, so only the set of group names is checked, not the order they are
        // laid out in.
        assertEquals(listOf("快三", "时时彩", "赛车").sorted(), groups.map { it.text.toString() }.sorted())

        // A kind opens its lotteries under its row; a lottery opens its bet page.
        val row = generateSequence(groups.first() as View) { it.parent as? View }.first { it.id == R.id.group_row_game_layout }.parent as View
        (groups.first().parent.parent as View).performClick()
        // Before the click, the row was found by climbing from the first group's TextView to the
        // ancestor with id group_row_game_layout and taking that ancestor's parent. The click on
        // the title's grandparent expands it, and this wait lasts until the row's sub_game_layout
        // shows lottery names.
        idleMainLooperUntil { textViews(row.findViewById(R.id.sub_game_layout)).isNotEmpty() }
        // single() requires the expanded kind to list exactly one lottery; the clickable item is
        // that TextView's grandparent.
        val tapped = textViews(row.findViewById(R.id.sub_game_layout)).single()
        (tapped.parent.parent as View).performClick()
        // Robolectric records started intents on the activity's shadow instead of launching them,
        // so the bet page's intent is read back from there.
        val started = shadowOf(main).nextStartedActivity
        assertEquals("com.lansanex.yiboapp.ui.bet.BetActivity", started.component?.className)
        // Bundle.get(String) is deprecated, hence the suppression; the lotData extra must be a
        // LotteryData named like the tapped text.
        @Suppress("DEPRECATION")
        assertEquals(tapped.text.toString(), (started.extras!!.get("lotData") as LotteryData).name)
    }

    @Test
    fun withMergedLotteryTabsTheListsShowAgainAfterTheScreenIsRecreated() {
        // main is a var because AppRun.recreate returns the new activity; lobby and groups read
        // main on each call, so after the reassignment they look inside the recreated screen.
        var main = AppRun.launch("switch_optimize_mainpage_tabs" to "on")
        val lobby = { main.supportFragmentManager.fragments.filterIsInstance<GameLobbyFragment>().single() }
        // The merged 彩票 tab's page: its own official and credit tabs, each a list of lottery kinds.
        val groups = {
            lobby().childFragmentManager.fragments.filterIsInstance<GameLobbySecondTabFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull { it is GameLobbyListFragment && it.isResumed }?.view
                ?.let { textViews(it.findViewById(R.id.game_lobby_list_recycle_view)) }?.map { it.text.toString() }?.sorted()
        }
        // The first non-empty sorted list of group names is kept as the value the recreated screen
        // must match.
        assertTrue(idleMainLooperUntil { groups()?.isNotEmpty() == true })
        val shown = groups()

        main = AppRun.recreate(main)
        // groups gives null until the nested GameLobbySecondTabFragment and its resumed list exist
        // again, so this single wait covers both their rebuild and the list's refill.
        assertTrue(idleMainLooperUntil { groups() == shown })
    }

    @Test
    fun withMainPageVersionV11TheV11LobbyTabsHoldTheStandInsLotteries() {
        // With mainPageVersion V11 the activity must hold exactly one V11GameLobbyFragment.
        val main = AppRun.launch("mainPageVersion" to "V11")
        val lobby = main.supportFragmentManager.fragments.filterIsInstance<V11GameLobbyFragment>().single()
        val view = lobby.requireView()
        val gameTabs = view.findViewById<TabLayout>(R.id.game_tab_layout)
        assertTrue(idleMainLooperUntil { gameTabs.tabCount > 0 })
        // Each game tab's custom view must be a V11GameLobbyTabView; their categories are compared
        // in tab order.
        assertEquals(listOf(GameCategory.LOTTERY_OFFICIAL, GameCategory.LOTTERY),
            (0 until gameTabs.tabCount).map { (gameTabs.getTabAt(it)!!.customView as V11GameLobbyTabView).category })

        // The official category's sub-tabs are the kinds of its lotteries; a sub-tab fills the grid with its lotteries.
        val lotteryTabs = view.findViewById<TabLayout>(R.id.lottery_tab_layout)
        // Unlike the sorted check of the default lobby, these sub-tab names are compared in the
        // order the tabs stand.
        assertEquals(listOf("时时彩", "赛车", "快三"), (0 until lotteryTabs.tabCount).map { AppRun.texts(lotteryTabs.getTabAt(it)!!.customView!!).first() })
        // Index 1 is the 赛车 sub-tab by the order checked just above; selecting it must bring 三分赛车
        // into the grid.
        lotteryTabs.getTabAt(1)!!.select()
        val grid = view.findViewById<RecyclerView>(R.id.gema_recycler_view)
        assertTrue(idleMainLooperUntil { AppRun.texts(grid).contains("三分赛车") })
    }

    /**
     * Gathers, depth first and in child order, each TextView with non-empty text at or under view.
     * A TextView with empty text and any other kind of leaf view add nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> if (view.text.isNotEmpty()) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
