/*
 * Holds the chosen lottery and play (from onPlayRuleSelected), the odds list peilv (from
 * updateSeekbar) and the working orders calcOrders, which the view fills or randomBet generates.
 * updateBottom stamps each order with the multiplier, money mode and the view's rebate, then
 * totals them. onPlayTouzhu copies those stamped fields into cart rows, so updateBottom must have
 * run after the last change to an order. Changing play, clearCalcOrders and a successful
 * onPlayTouzhu all empty calcOrders.
 */
package com.lansanex.yiboapp.ui.bet

import android.content.Context
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.BallListItemInfo
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.entify.OfficialOrder
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryInputPlayData
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.ui.TouzhuOrderActivity
import kotlin.random.Random

/**
 * Official (prize and rebate) play: builds the ball panel of the chosen play, sums the orders
 * for the bottom bar, and puts the orders into the cart for the order screen, which submits them.
 * cpCode is the lottery type, cpBianHao the lottery code.
 */
class OfficialBetPresenter(private val ctx: Context, private val isSimple: Boolean) : JiangJinContract.Presenter() {
    private val modle = JiangJinModle(ctx, this)
    /**
     * Maps a mode name to a divisor that amounts and prizes are divided by, so at 角 one bet costs
     * 2 / 10 = 0.2.
     */
    private val modes = listOf("元" to 1, "角" to 10, "分" to 100)
    private val volumes = listOf(R.raw.bet_select_1, R.raw.bet_select_2, R.raw.bet_select_3, R.raw.bet_select_4, R.raw.bet_select_5)

    val calcOrders = mutableListOf<OfficialOrder>()
    val peilv = mutableListOf<PeilvWebResult>()
    var cpCode = ""
    var selectRuleCode = ""
    var selectSubPlayName: String? = null
    /**
     * Renamed on the JVM because the default property setter would have the same signature as
     * setSelectedBeishu(Int) below and would clash with it.
     */
    @set:JvmName("updateSelectedBeishu")
    var selectedBeishu = 1
    var isShowColdHot = false
    var currentVolume = volumes[0]
        private set
    private var cpBianHao = ""
    private var cpName: String? = null
    private var cpVersion: String? = null
    private var lotteryIcon: String? = null
    private var mode = 1

    fun setCpBianHao(code: String) {
        cpBianHao = code
    }

    fun setSelectedBeishu(beishu: String) {
        // Throws NumberFormatException for text that is not a whole number, such as "2.5".
        selectedBeishu = beishu.toInt()
    }

    fun setSelectedBeishu(beishu: Int) {
        selectedBeishu = beishu
    }

    fun getVolume(index: Int): Int {
        // Out-of-range indexes are clamped: 7 gives the fifth sound and -1 the first.
        currentVolume = volumes[index.coerceIn(0, volumes.size - 1)]
        return currentVolume
    }

    /** The money modes the config's yjf switches ("1" on, by 元角分) allow. */
    fun getModeArrayWithConfig(): Array<String> {
        val yjf = UsualMethod.getConfigFromJson(ctx).yjf
        // A switch string shorter than the list leaves the remaining modes on: "10" allows 元,
        // blocks 角 and allows 分, giving [元, 分].
        return modes.filterIndexed { i, _ -> yjf.length <= i || yjf[i] == '1' }.map { it.first }.toTypedArray()
    }

    fun chooseMode(index: Int) {
        // The index points into the filtered array, so the name is mapped back to its divisor. An
        // index past the end falls back to 1.
        val name = getModeArrayWithConfig().getOrNull(index)
        mode = modes.firstOrNull { it.first == name }?.second ?: 1
    }

    fun onPlayRuleSelected(
        lotType: String?, subPlayCode: String?, subPlayName: String?, currentQihao: String?,
        cpName: String?, cpVersion: String?, lotteryIcon: String?, isSub: Boolean
    ) {
        cpCode = lotType ?: ""
        selectRuleCode = subPlayCode ?: ""
        selectSubPlayName = subPlayName
        this.cpName = cpName
        this.cpVersion = cpVersion
        this.lotteryIcon = lotteryIcon
        calcOrders.clear()
        mView?.upDateBall(calcPaneMessageByPlayRule(), LotteryType.getByLotType(cpCode), LotteryInputPlayData.getInstance(selectRuleCode))
        // Rank data is fetched only when cold/hot is on, for the lottery code last given to
        // setCpBianHao.
        if (isShowColdHot) modle.getCodeRankData(cpBianHao)
    }

    /**
     * The ball rows of the selected play: one row a position for 定位胆 (dwd), one row otherwise;
     * none for the plays whose numbers are typed in.
     */
    fun calcPaneMessageByPlayRule(): MutableList<BallonRules>? {
        if (selectRuleCode.isEmpty() || LotteryInputPlayData.getInstance(selectRuleCode) != null) return null
        val type = LotteryType.getByLotType(cpCode)
        val rows = if (selectRuleCode == "dwd") positionNames(type) else listOf(selectSubPlayName ?: "")
        return rows.map { name ->
            BallonRules(name, type.ballList.map { BallListItemInfo().apply { num = it } }.toMutableList())
        }.toMutableList()
    }

    private fun positionNames(type: LotteryType): List<String> = when {
        // Types where isPk() holds get one row per ball, so ten balls give 第1名 to 第10名.
        type.isPk() -> type.ballList.indices.map { "第${it + 1}名" }
        type.isX115() -> (1..5).map { "第${it}位" }
        type.isK3() || type.isDpc() || type.isPcEgg() -> listOf("百位", "十位", "个位")
        else -> listOf("万位", "千位", "百位", "十位", "个位")
    }

    fun actionCleanSelectBllons(ballons: List<BallonRules>) {
        ballons.forEach { rule -> rule.ballonsInfo.forEach { it.isSelected = false } }
    }

    fun clearCalcOrders() {
        calcOrders.clear()
    }

    fun updateSeekbar(results: List<PeilvWebResult>?) {
        peilv.clear()
        // Null or empty results empty peilv and leave the seekbar as it was.
        results?.let { peilv.addAll(it) }
        val first = results?.firstOrNull() ?: return
        mView?.setCurrentSeekbar(first.rakeback, first.maxOdds, first.minOdds, true)
    }

    /** For plays whose odds depend on the pick, the seekbar follows the odds of the first order. */
    fun updateSeekbarWithUserSelect() {
        // Nothing changes until an order exists and its odds code i is found in peilv.
        val code = calcOrders.firstOrNull()?.i ?: return
        val odds = peilv.firstOrNull { it.code == code } ?: return
        mView?.setCurrentSeekbar(odds.rakeback, odds.maxOdds, odds.minOdds, true)
    }

    /** Bet count, the top prize and the money of the current orders, at the multiplier and mode. */
    fun updateBottom(odds: Float) {
        val rebate = mView?.currentRateback ?: 0f
        // Every order is restamped. For example, 3 bets at multiplier 2 in 角 mode give a = 3 × 2 ×
        // 2 / 10 = 1.2.
        calcOrders.forEach {
            it.t = selectedBeishu
            it.m = mode
            it.k = rebate
            it.a = it.n * selectedBeishu * 2f / mode
        }
        val zhushu = calcOrders.sumOf { it.n }
        val money = calcOrders.sumOf { it.a.toDouble() }
        // The prize is scaled the same way: odds 9.8 at multiplier 2 in 角 give 1.96. It is 0 when
        // there are no bets.
        val win = if (zhushu == 0) 0.0 else odds.toDouble() * selectedBeishu / mode
        mView?.setTouZhuInfoText(zhushu.toString(), win.toString(), money.toBigDecimal().stripTrailingZeros().toPlainString())
    }

    fun updateBottomWithData(odds: Float) = updateBottom(odds)

    /** Puts the orders into the cart and opens the order screen, which confirms and submits them. */
    fun onPlayTouzhu(suffix: String) {
        // An order list whose counts total zero is refused like an empty one, and nothing is
        // saved.
        if (calcOrders.isEmpty() || calcOrders.sumOf { it.n } == 0) {
            mView?.showMsg("请先选择号码")
            return
        }
        // One timestamp is taken for the whole batch, so every row of this submission shares
        // saveTime.
        val now = System.currentTimeMillis()
        calcOrders.forEach {
            DatabaseUtils.getInstance(ctx).saveCart(OrderDataInfo().apply {
                subPlayName = selectSubPlayName
                subPlayCode = selectRuleCode
                money = it.a
                numbers = it.c
                // Inside apply, cpCode names the cart row's field, so the presenter's lottery type
                // needs this@OfficialBetPresenter.
                cpCode = cpBianHao
                lotcode = cpBianHao
                lottype = this@OfficialBetPresenter.cpCode
                lottreyIcon = lotteryIcon
                oddsCode = it.i
                oddsName = it.oddName
                rate = it.k
                beishu = it.t
                zhushu = it.n
                mode = it.m
                saveTime = now
                cpVersion = this@OfficialBetPresenter.cpVersion
            })
        }
        // Uses the first odds entry: maxOdds 9.8 at multiplier 2 in 角 gives "1.960", and 0 when no
        // odds are loaded.
        val maxBonus = peilv.firstOrNull()?.maxOdds ?: 0f
        TouzhuOrderActivity.createIntent(ctx, cpName, cpBianHao, selectSubPlayName, cpVersion, String.format("%.3f", maxBonus * selectedBeishu / mode), suffix)
        calcOrders.clear()
    }

    fun onChatPlayTouzhu() = onPlayTouzhu("")

    /** Picks count random single bets on the panel's balls and sums them. */
    fun randomBet(count: Int) {
        // Does nothing for typed-in plays or before any odds are loaded.
        val rows = calcPaneMessageByPlayRule() ?: return
        val odds = peilv.firstOrNull() ?: return
        repeat(count) {
            // Each pick fills one random row's slot and leaves the others empty. With three rows,
            // row 1 and ball 7 give "|7|". Picks add to the existing orders.
            val row = Random.nextInt(rows.size)
            val ball = rows[row].ballonsInfo.random().num
            calcOrders.add(OfficialOrder().apply {
                i = odds.code
                oddName = odds.numName
                c = rows.indices.joinToString("|") { if (it == row) ball else "" }
                n = 1
            })
        }
        updateBottom(odds.maxOdds)
    }

    fun randomBetForChat(count: Int) = randomBet(count)

    override fun loadCodeRankDataEnd(errorMsg: String, codeRankData: String) {
        if (errorMsg.isNotEmpty()) mView?.showMsg(errorMsg)
    }
}
