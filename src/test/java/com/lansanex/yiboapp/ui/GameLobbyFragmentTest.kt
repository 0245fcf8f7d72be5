package com.lansanex.yiboapp.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentGameLobbyBinding
import com.lansanex.yiboapp.databinding.FragmentGameLobbyListBinding
import com.lansanex.yiboapp.ui.bet.BetActivity
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Issue 10: the V2 lobby lists the stand-in's categories and games, and a lottery tap opens its bet page. */
@RunWith(RobolectricTestRunner::class)
class GameLobbyFragmentTest {
    private lateinit var base: String

    @Before
    fun setUp() {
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

    private fun call(path: String, form: String?): JsonObject {
        val c = URL(base + path).openConnection() as HttpURLConnection
        if (form != null) {
            c.doOutput = true
            c.outputStream.write(form.toByteArray())
        }
        return c.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    @Test
    fun lobbyListsTheStandInsLotteriesAndATapOpensItsBetPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val lobby = GameLobbyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, lobby).commitNow()
        val binding = FragmentGameLobbyBinding.bind(lobby.requireView())

        val list = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<GameLobbyListFragment>().firstOrNull { it.isResumed } }
        assertTrue(idleUntil { (list()?.view?.let { texts(it) }?.size ?: 0) > 0 })

        // lottery_version V1V2: the official and the credit lotteries, each in its own tab.
        assertEquals(listOf("官方", "信用"), (0 until binding.categoryTab.tabCount).map {
            binding.categoryTab.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.game_lobby_category_tab_title).text.toString()
        })
        assertEquals(listOf("分分彩", "三分赛车", "极速快三").sorted(), texts(list()!!.requireView()).sorted())

        val grid = FragmentGameLobbyListBinding.bind(list()!!.requireView()).gameLobbyListRecycleView
        val first = firstText(grid)
        (first.parent.parent as View).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BetActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(first.text.toString(), (started.getSerializableExtra(BetActivity.EXTRA_LOTTERY_DATA) as LotteryData).name)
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
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View) = textViews(view).map { it.text.toString() }

    private fun firstText(view: View) = textViews(view).first()
}
