package com.lansanex.yiboapp.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Issue 10: the V2 lobby lists the stand-in's categories and games, and a lottery tap opens the bet
 * page of that lottery. The lobby is looked up by name: while it is left out of the build, the test
 * is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class GameLobbyFragmentTest {
    private lateinit var base: String

    @Before
    fun setUp() {
        assumeTrue("GameLobbyFragment is not in the build yet", lobbyClass() != null)
        StandInServer.start(0)
        base = StandInServer.get().baseUrl()
        val pref = YiboPreference.instance(RuntimeEnvironment.getApplication())
        pref.setPACKAGE_DOMAIN(base)
        Urls.BASE_URL = pref.getPACKAGE_DOMAIN()
        pref.saveConfig(call("/native/config.do", null).get("content").toString())
        StandInServer.get().addAccount("member1", "secret1", false, BigDecimal.ZERO)
        pref.token = call("/native/login.do", "username=member1&password=secret1").get("accessToken").asString
        pref.isLogin = true
    }

    @After
    fun tearDown() {
        StandInServer.stop()
    }

    private fun lobbyClass() = runCatching { Class.forName("com.lansanex.yiboapp.ui.GameLobbyFragment") }.getOrNull()

    private fun call(path: String, form: String?): JsonObject {
        val c = URL(base + path).openConnection() as HttpURLConnection
        if (form != null) {
            c.doOutput = true
            c.outputStream.write(form.toByteArray())
        }
        return c.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    @Test
    fun lobbyListsTheStandInsLotteriesAndALotteryTapOpensItsBetPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val lobby = lobbyClass()!!.getDeclaredConstructor().newInstance() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, lobby).commitNow()
        val shownList = {
            lobby.childFragmentManager.fragments
                .firstOrNull { it.javaClass.simpleName == "GameLobbyListFragment" && it.isResumed }?.view
        }
        assertTrue(idleUntil { shownList()?.let { textViews(it) }?.isNotEmpty() == true })

        // lottery_version V1V2: the official and the credit lotteries, each under its own tab.
        val tabs = lobby.requireView().findViewById<TabLayout>(R.id.category_tab)
        assertEquals(listOf("官方", "信用"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.game_lobby_category_tab_title).text.toString()
        })
        // The official tab: the lottery kinds (groups) of every stand-in lottery but the credit-only six-mark one.
        val groups = textViews(shownList()!!.findViewById(R.id.game_lobby_list_recycle_view))
        assertEquals(listOf("快三", "时时彩", "赛车").sorted(), groups.map { it.text.toString() }.sorted())

        // A kind opens its lotteries under its row; a lottery opens its bet page.
        val row = generateSequence(groups.first() as View) { it.parent as? View }.first { it.id == R.id.group_row_game_layout }.parent as View
        (groups.first().parent.parent as View).performClick()
        idleUntil { textViews(row.findViewById(R.id.sub_game_layout)).isNotEmpty() }
        val tapped = textViews(row.findViewById(R.id.sub_game_layout)).single()
        (tapped.parent.parent as View).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.lansanex.yiboapp.ui.bet.BetActivity", started.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(tapped.text.toString(), (started.extras!!.get("lotData") as LotteryData).name)
    }

    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> if (view.text.isNotEmpty()) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
