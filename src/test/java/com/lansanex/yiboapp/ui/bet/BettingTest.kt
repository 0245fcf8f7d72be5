package com.lansanex.yiboapp.ui.bet

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ItemSubPlayBinding
import com.lansanex.yiboapp.ui.ChanglongActivity
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.PeilvOrderActivity
import com.lansanex.yiboapp.utils.StartActivityUtil
import java.math.BigDecimal
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * Issues 11 and 12: bets placed from the app's start, through the bet page (or the chat bet window),
 * its pick panels and the order screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BettingTest {
    private val zone = TimeZone.getDefault()

    /** The device keeps the site's time zone, in which the stand-in reads the records' day bounds. */
    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun tearDown() {
        StandInServer.stop()
        TimeZone.setDefault(zone)
    }

    /** Runs the main looper, its clock going on, until [done] holds (at most 30 s). */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun balance() = StandInServer.get().balance("bettor")!!

    private fun launchLoggedIn(): MainActivity =
        AppRun.launch().also { AppRun.logIn(it, "bettor", "secret1", BigDecimal("100")) }

    /** Opens the bet page of the stand-in's FFC lottery in the given version through the app's starter. */
    private fun openBetPage(version: Int): BetActivity {
        val main = launchLoggedIn()
        StartActivityUtil.startTouzhuActivity(main, LotteryData().apply {
            code = "FFC"; name = "分分彩"; lotVersion = version; lotType = 2; czCode = "2"; moduleCode = 3
        })
        return AppRun.follow(main) as BetActivity
    }

    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun confirmOrder(page: Activity, orderClass: Class<*>) {
        assertTrue(idleUntil { shadowOf(page).peekNextStartedActivity() != null })
        val order = AppRun.follow(page)
        assertEquals(orderClass, order.javaClass)
        order.findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun creditBetOnTwoOddsItemsIsPlaced() {
        val page = openBetPage(2)
        val cells = {
            page.betFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)
                ?.let { ItemSubPlayBinding.bind(it).oddsRecycleView }
        }
        assertTrue(idleUntil { (cells()?.childCount ?: 0) >= 2 })
        cells()!!.getChildAt(0).performClick()
        cells()!!.getChildAt(1).performClick()
        val view = page.betFragment!!.requireView()
        view.findViewById<EditText>(R.id.money_input).setText("5")
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.confirm).performClick()
        confirmOrder(page, PeilvOrderActivity::class.java)
        assertTrue(idleUntil { balance().compareTo(BigDecimal("90")) == 0 })
    }

    @Test
    fun longDragonBetIsPlaced() {
        val page = openBetPage(2)
        assertTrue(idleUntil { page.betFragment?.view != null })
        page.findViewById<View>(R.id.topView).findViewById<View>(R.id.right_text).performClick()
        val entry = { shadowOf(AppRun.app).latestPopupWindow?.let { textViews(it.contentView) }?.firstOrNull { it.text.toString() == "长龙" } }
        assertTrue(idleUntil { entry() != null })
        generateSequence(entry() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val dragon = AppRun.follow(page) as ChanglongActivity
        val cell = { textViews(dragon.window.decorView).firstOrNull { it !is EditText && it.isEnabled && it.hasOnClickListeners() && it.id == View.NO_ID } }
        assertTrue(idleUntil { cell() != null })
        cell()!!.performClick()
        textViews(dragon.window.decorView).filterIsInstance<EditText>().first().setText("3")
        dragon.findViewById<View>(R.id.confirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { balance().compareTo(BigDecimal("97")) == 0 })
    }
}
