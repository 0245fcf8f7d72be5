/*
 * Robolectric tests of the promotions tab and the daily-bonus page, driven through AppRun and
 * StandInServer. The activity-list tests open the tab and select its second type tab, then read
 * the list inside the child fragment tagged f1. One of them follows a row into
 * ShowActiveDetailActivity and checks its WebView content; another recreates the activity and
 * expects the same list back. The bonus test places a bet over raw HTTP with the member's session
 * cookie, claims the bonus through the page, and checks the balance held by StandInServer rather
 * than anything on screen.
 */
package com.lansanex.yiboapp.ui

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.fragment.ActivePagerFragment
import com.lansanex.yiboapp.ui.vipcenter.bonusdeficit.BonusDeficitActivityKt
import com.lansanex.yiboapp.utils.StartActivityUtil
import java.math.BigDecimal
import java.net.HttpURLConnection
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

/** The promotions tab, the daily bonus and its claim history. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {
    @After
    fun tearDown() = AppRun.stop()

    /**
     * Gives the latest toast's text. When the shadow has no text, as for a toast built from a
     * custom view, it joins that view's texts instead, and with no toast at all it gives an empty
     * string.
     */
    private fun toastText(): String = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: t.view?.let { AppRun.texts(it).joinToString() }
    }.orEmpty()

    @Test
    fun thePromotionsTabListsTheActivitiesByTypeAndOneOpensItsDetail() {
        val main = AppRun.launch("mainPageVersion" to "V1", "show_title_name_in_active_item" to "on")
        main.findViewById<View>(R.id.tabActivity).performClick()
        // fragment, pager and tabs are lambdas, so each read looks the views up again instead of
        // holding ones that may be replaced while loading.
        val fragment = { main.supportFragmentManager.fragments.filterIsInstance<ActivePagerFragment>().single() }
        val pager = { fragment().requireView() }
        val tabs = { pager().findViewById<TabLayout>(R.id.type_tab) }
        // More than one type tab means the activity types have arrived beyond the first tab.
        assertTrue(idleMainLooperUntil { tabs().tabCount > 1 })
        assertEquals(listOf("全部活动", "返利活动"), (0 until tabs().tabCount).map { tabs().getTabAt(it)!!.text.toString() })

        tabs().getTabAt(1)!!.select()
        // The second tab's page is found by the tag f1 in the pager fragment's child manager; the
        // lambda gives null until that page has a view.
        val list = { fragment().childFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        assertTrue(idleMainLooperUntil { (list()?.childCount ?: 0) > 0 })
        // Children are read in layout order, so this also checks that 每日加奖 is listed before 周周转运.
        assertEquals(listOf("每日加奖", "周周转运"), (0 until list()!!.childCount).map {
            list()!!.getChildAt(it).findViewById<TextView>(R.id.active_title).text.toString()
        })

        list()!!.getChildAt(0).performClick()
        // AppRun.follow returns the activity the click started; the cast fails if it is not the
        // detail page.
        val detail = AppRun.follow(main) as ShowActiveDetailActivity
        assertTrue(AppRun.texts(detail.window.decorView).contains("每日加奖"))
        // A breadth-first walk of the decor view. Each level is the children of the level before,
        // the sequence ends at the first empty level, and exactly one WebView must turn up.
        val web = generateSequence(listOf<View>(detail.window.decorView)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().single()
        // The detail body goes in through loadDataWithBaseURL, so its HTML is read from the
        // WebView's shadow rather than from rendered text.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("当天投注额的 1%"))
    }

    @Test
    fun aTypesActivitiesShowAgainAfterTheScreenIsRecreated() {
        var main = AppRun.launch("mainPageVersion" to "V1")
        main.findViewById<View>(R.id.tabActivity).performClick()
        val fragment = { main.supportFragmentManager.fragments.filterIsInstance<ActivePagerFragment>().single() }
        val tabs = { fragment().requireView().findViewById<TabLayout>(R.id.type_tab) }
        assertTrue(idleMainLooperUntil { tabs().tabCount > 1 })
        tabs().getTabAt(1)!!.select()
        // Counts the adapter's items, not the laid-out children, so rows off screen count too;
        // null until the f1 page exists.
        val listed = { fragment().childFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount }
        assertTrue(idleMainLooperUntil { listed() == 2 })

        // After the reassignment, fragment and listed follow the new activity, and the type tabs
        // must load again before the same two items are expected.
        main = AppRun.recreate(main)
        assertTrue(idleMainLooperUntil { fragment().view?.findViewById<TabLayout>(R.id.type_tab)?.tabCount ?: 0 > 1 })
        assertTrue(idleMainLooperUntil { listed() == 2 })
    }

    @Test
    fun aDailyBonusEarnedByBetsIsClaimedOnceAndShowsInItsHistory() {
        val main = AppRun.launch()
        // The balance starts at 100, the figure from which the later balance checks are derived.
        AppRun.logIn(main, "user1", "secret1", BigDecimal("100"))
        // A bet of 10 balls at 2 yuan, placed with the member's session: a 1% bonus of 0.20.
        val bet = URL(StandInServer.get().baseUrl() + "/native/dobets.do").openConnection() as HttpURLConnection
        // doOutput turns the connection into a POST with a body; the session cookie is the token
        // the login stored in YiboPreference.
        bet.doOutput = true
        bet.setRequestProperty("Cookie", "SESSION=" + YiboPreference.instance(main).token)
        // The body is one form field, data, holding the bet's JSON URL-encoded as UTF-8.
        bet.outputStream.write(("data=" + java.net.URLEncoder.encode(
            """{"lotCode":"FFC","data":[{"i":"dwd","c":"0,1,2,3,4,5,6,7,8,9||||","t":1,"m":1}]}""", "UTF-8")).toByteArray())
        // Reading inputStream sends the request; the reply text is the assertion message, so a
        // refused bet shows its reason in the failure.
        val placed = bet.inputStream.use { it.readBytes().decodeToString() }
        assertTrue(placed, placed.contains("\"success\":true"))

        // Opens the daily-bonus page by its code mrjj_item, and AppRun.follow hands back the
        // activity that started.
        StartActivityUtil.startActivityByCode(main, "mrjj_item", null)
        val page = AppRun.follow(main) as BonusDeficitActivityKt
        val receive = page.findViewById<TextView>(R.id.act_bonus_deficit_receive)
        val reward = page.findViewById<TextView>(R.id.act_bonus_deficit_bonus_reward)
        // The claim button must be enabled and the reward text set before the figure is compared.
        assertTrue(idleMainLooperUntil { receive.isEnabled && reward.text.isNotEmpty() })
        assertEquals("可得奖金：0.20", reward.text.toString())
        receive.performClick()
        // 100 minus the 20 bet plus the 0.20 bonus gives 80.20. compareTo ignores scale, so a
        // balance of 80.2 would also end the wait.
        assertTrue(idleMainLooperUntil { StandInServer.get().balance("user1").compareTo(BigDecimal("80.20")) == 0 })
        // A second claim is refused by the server, and its message shows.
        receive.performClick()
        assertTrue(idleMainLooperUntil { toastText().contains("已经领取过了") })
        // assertEquals on BigDecimal compares scale as well as value, so the balance must still be
        // exactly 80.20 with two decimals after the refused claim.
        assertEquals(BigDecimal("80.20"), StandInServer.get().balance("user1"))

        StartActivityUtil.startActivityByCode(main, "mrjj_item", null)
        val again = AppRun.follow(main) as BonusDeficitActivityKt
        val button = again.findViewById<TextView>(R.id.act_bonus_deficit_receive)
        // A new page for the same member must show the claimed state on its button once it has
        // loaded.
        assertTrue(idleMainLooperUntil { button.text == "已领取" })
        again.findViewById<View>(R.id.act_bonus_deficit_record).performClick()
        // The record list opens in a PopupWindow, taken from the application's shadow as the
        // latest popup.
        val records = shadowOf(AppRun.app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rcv)
        assertTrue(idleMainLooperUntil { records.findViewById<View>(R.id.item_record_reward) != null })
        // The first record view found in the list must show the 0.20 bonus claimed above.
        assertEquals("0.20", records.findViewById<TextView>(R.id.item_record_reward).text.toString())
    }
}
