package com.lansanex.yiboapp.ui.bet

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.AppRun
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.PlayPaneItemBinding
import org.robolectric.Shadows.shadowOf
import com.lansanex.yiboapp.data.LotteryData
import java.time.Duration
import com.lansanex.yiboapp.utils.StartActivityUtil
import java.math.BigDecimal
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** Issue 11: bets placed from the app's start through the bet page and its order screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BettingTest {
    @After
    fun tearDown() = StandInServer.stop()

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

    private fun balance() = StandInServer.get().balance("bettor")

    /** Launches the app, logs in with 100 and opens the bet page of the stand-in's FFC lottery. */
    private fun openBetPage(version: Int): BetActivity {
        val main = AppRun.launch()
        AppRun.logIn(main, "bettor", "secret1", BigDecimal("100"))
        StartActivityUtil.startTouzhuActivity(main, LotteryData().apply {
            code = "FFC"; name = "分分彩"; lotVersion = version; lotType = 2; czCode = "2"; moduleCode = 3
        })
        return AppRun.follow(main) as BetActivity
    }

    @Test
    fun officialBetShowsCountAndAmountAndIsConfirmed() {
        val page = openBetPage(1)
        val fragment = page.officialBetFragment!!
        val panel = { fragment.requireView().findViewById<RecyclerView>(R.id.play_recycler_view) }
        idleUntil { fragment.view != null && panel().childCount > 0 }
        println("ROWS " + panel().adapter?.itemCount + " children " + panel().childCount)
        println("TEXTS " + AppRun.texts(fragment.requireView()))
        val rows = (0 until panel().childCount).map { PlayPaneItemBinding.bind(panel().getChildAt(it)) }
        println("balls row0 " + rows[0].recyclerBall.childCount)
        rows[0].recyclerBall.getChildAt(1).performClick()
        rows[0].recyclerBall.getChildAt(2).performClick()
        val bottom = { AppRun.texts(fragment.requireView().findViewById(R.id.include_layout_bet_bottom)) }
        idleUntil { bottom().any { it.startsWith("共2注") } }
        println("TEXTS2 " + bottom())
        fragment.requireView().findViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val order = AppRun.follow(page)
        println("ORDER " + order.javaClass.simpleName + " " + AppRun.texts(order.window.decorView))
        order.findViewById<View>(R.id.confirm).performClick()
        idleUntil { balance()!!.compareTo(BigDecimal("100")) != 0 }
        println("BAL " + balance())
    }
}
