package com.lansanex.yiboapp.ui.bet

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.LotteryOrderManager
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryInputPlayData
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.ui.ChanglongActivity
import com.lansanex.yiboapp.ui.PeilvOrderActivity
import com.lansanex.yiboapp.ui.TouzhuOrderActivity
import com.lansanex.yiboapp.ui.idleMainLooperUntil
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Bets through the app's own screens and presenter against the stand-in server in this JVM. */
@RunWith(RobolectricTestRunner::class)
class BettingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        StandInServer.start(0)
        val base = StandInServer.get().baseUrl()
        StandInServer.get().addAccount("bettor", "secret1", false, BigDecimal("100"))
        val login = URL("$base/native/login.do").openConnection() as HttpURLConnection
        login.doOutput = true
        login.outputStream.write("username=bettor&password=secret1".toByteArray())
        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login.inputStream.reader().readText())!!.groupValues[1]
        YiboPreference.instance(app).setPACKAGE_DOMAIN(base)
        YiboPreference.instance(app).setToken(token)
        Urls.BASE_URL = base
        DatabaseUtils.getInstance(app).deleteAllOrder()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = StandInServer.stop()

    private fun balance() = StandInServer.get().balance("bettor")

    private class ViewSpy : JiangJinContract.View {
        var balls: List<BallonRules>? = null
        var info: List<String> = emptyList()
        val msgs = mutableListOf<String>()
        override fun upDateBall(dataList: List<BallonRules>?, lotType: LotteryType, ctlaData: LotteryInputPlayData?) { balls = dataList }
        override fun showMsg(desc: String) { msgs.add(desc) }
        override fun setCurrentSeekbar(min: Float, max: Float, initPrize: Float, currentForward: Boolean) {}
        override fun getCurrentRateback() = 0f
        override fun setTouZhuInfoText(strSelectNum: String, strTotalDiyMoney: String, strTotalPrizeIncome: String) {
            info = listOf(strSelectNum, strTotalDiyMoney, strTotalPrizeIncome)
        }
    }

    private fun officialPresenter(view: ViewSpy) = OfficialBetPresenter(host, false).apply {
        setView(view)
        setCpBianHao("FFC")
        onPlayRuleSelected("2", "dwd", "定位胆", null, "分分彩", "1", null, false)
        updateSeekbar(listOf(PeilvWebResult(code = "dwd", numName = "定位胆", maxOdds = 19.6f, minOdds = 19.6f)))
    }

    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun officialBetShowsCountAndAmountAndIsConfirmed() {
        val view = ViewSpy()
        val presenter = officialPresenter(view)
        val balls = view.balls!!
        listOf(0, 1, 2).forEach { balls[0].ballonsInfo[it].isSelected = true }
        balls[4].ballonsInfo[9].isSelected = true
        presenter.calcOrders.addAll(LotteryOrderManager.calcOrders(balls, "dwd", 2, 0f, 1, presenter.selectedBeishu, presenter.peilv))
        presenter.updateBottom(19.6f)
        assertEquals("4", view.info[0])
        assertEquals("8", view.info[2])

        presenter.onPlayTouzhu("")
        val intent = shadowOf(host).nextStartedActivity
        val order = Robolectric.buildActivity(TouzhuOrderActivity::class.java, intent).setup().get()
        order.findViewById<View>(R.id.confirm).performClick()
        idleMainLooperUntil { balance()!!.compareTo(BigDecimal("92")) == 0 }
        assertEquals(0, BigDecimal("92").compareTo(balance()))
    }

    @Test
    fun betWithNothingPickedIsRefused() {
        val view = ViewSpy()
        val presenter = officialPresenter(view)
        presenter.onPlayTouzhu("")
        assertEquals(listOf("请先选择号码"), view.msgs)
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(0, BigDecimal("100").compareTo(balance()))
    }

    @Test
    fun creditBetOnTwoOddsItemsIsPlaced() {
        listOf("q1_da" to 5f, "q2_3" to 2f).forEach { (cell, money) ->
            DatabaseUtils.getInstance(app).saveCart(OrderDataInfo().apply {
                lotcode = "FFC"; cpVersion = "2"; oddsCode = cell; cpCode = cell; this.money = money; subPlayName = cell
            })
        }
        PeilvOrderActivity.createIntent(host, "分分彩", "2", "两面", null, "")
        val order = Robolectric.buildActivity(PeilvOrderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(2, order.listDatas.size)
        order.findViewById<View>(R.id.confirm).performClick()
        idleMainLooperUntil { balance()!!.compareTo(BigDecimal("93")) == 0 }
        assertEquals(0, BigDecimal("93").compareTo(balance()))
    }

    @Test
    fun longDragonBetIsPlaced() {
        val page = Robolectric.buildActivity(ChanglongActivity::class.java).setup().get()
        val oddsCell = { texts(page.window.decorView).firstOrNull { it !is EditText && it.isClickable && it.text.isNotEmpty() && it.id == View.NO_ID } }
        idleMainLooperUntil { oddsCell() != null }
        val cell = oddsCell()!!
        cell.performClick()
        shadowOf(page.mainLooper).idle()
        texts(page.window.decorView).filterIsInstance<EditText>().first().setText("3")
        page.findViewById<View>(R.id.confirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMainLooperUntil { balance()!!.compareTo(BigDecimal("97")) == 0 }
        assertEquals(0, BigDecimal("97").compareTo(balance()))
    }
}
