/*
 * Builds and checks lottery bets for the betting screens. getPlayRuleList flattens the rule tree
 * into selectable plays. Typed-in numbers flow through calcInputLotteryNumberResult, which splits
 * digits into fixed-width numbers, groups them into bets and sorts them into valid, duplicate and
 * invalid sets, and then through formatInputLotteryNumber, which reports the filtering in a dialog
 * and returns the valid bets. The random helpers generate single bets, and zuxuanCountMap is
 * shared by calcZuxuanOrder and checkZuxuanValid to enforce how many numbers a group-selection
 * play needs.
 */
package com.lansanex.yiboapp.helper

import android.content.Context
import com.lansanex.yiboapp.adapter.LotteryBallInfo
import com.lansanex.yiboapp.adapter.bindLotteryBallView as bindBallView
import com.lansanex.yiboapp.data.InputLotteryResult
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ItemLotteryBallBinding
import com.lansanex.yiboapp.entify.BcLotteryPlay
import com.lansanex.yiboapp.entify.OfficialOrder
import com.lansanex.yiboapp.entify.PeilvOrder
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryInputPlayData
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.utils.DialogUtil
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

object LotteryHelper {
    //选择万千百十个 号码数量
    private val zuxuanCountMap: Map<String, Int> = mapOf(
        "四位数" to 4,
        "五位数" to 5,
        "六位数" to 6,
        "七位数" to 7,
        "八位数" to 8,
        "九位数" to 9,
        "十位数" to 10,
    )

    @JvmStatic
    fun getPlayRuleList(lotteryData: LotteryData): List<BcLotteryPlay> {
        // Rules without children are skipped; lotVersion 2 rules are added whole, while older
        // rules are flattened down to their grandchildren.
        val playList = mutableListOf<BcLotteryPlay>()
        lotteryData.rules?.let { playRules ->
            for (playRule in playRules.filter { !it.children.isNullOrEmpty() }) {
                if (playRule.lotVersion != null && playRule.lotVersion == 2) {
                    //新版规则
                    playList.add(playRule)
                } else {
                    for (play in playRule.children.filter { !it.children.isNullOrEmpty() }) {
                        // For X115 types the play name picks a suffix "(单式)" or "(复式)"; lastOrNull
                        // means 复式 wins if both appear, and other types get none.
                        val append =
                            if (!LotteryType.getByLotType(lotteryData.lotType.toInt()).isX115()) "" else listOf(
                                "单式",
                                "复式"
                            ).lastOrNull { play.name.contains(it) }?.let { "($it)" } ?: ""
                        for (child in play.children) {
                            // Renames the child objects themselves rather than copies.
                            child.name = child.name + append
                            playList.add(child)
                        }
                    }
                }
            }
        }
        return playList
    }

    fun calcInputLotteryNumberResult(
        lotteryType: LotteryType,
        playData: LotteryInputPlayData,
        inputString: String
    ): InputLotteryResult {
        val inputLotteryResult = InputLotteryResult()
        // Width of one number is the digit count of the range's top value, e.g. range 1..11 gives
        // 2.
        val keyLength = playData.singleNumberRange.last.toString().length
        //只保留数字，按位数切分并去掉范围外的号码
        val inputList = mutableListOf<String>()
        // Trace with width 2, needNumberCount 3, range 1..11: "01 02 03,12 05" keeps digits
        // "0102031205", cut into 01,02,03,12,05; 12 is out of range and becomes empty, so the bets
        // are "010203" and "05".
        inputString
            .filter { it.isDigit() }
            .windowed(keyLength, keyLength, true).map {
                if (it.toInt() in playData.singleNumberRange) it else ""
            }.chunked(playData.needNumberCount) {
                inputList.add(it.joinToString(""))
            }
        //不限顺序时，去掉各位全相同的号码和排序后重复的号码
        if (playData.isAnyOrder) {
            val orderSet = mutableSetOf<String>()
            val frontList = inputList.map { input ->
                input to input.windowed(keyLength, keyLength).sorted().joinToString("")
            }
            for (pair in frontList) {
                val isSameEK = pair.first.all { it == pair.first.first() }
                if (isSameEK || !orderSet.add(pair.second)) {
                    // remove drops only the first matching entry from inputList.
                    inputList.remove(pair.first)
                    if (isSameEK) {
                        inputLotteryResult.invalidList.add(pair.first)
                    } else {
                        inputLotteryResult.duplicateList.add(pair.first)
                    }
                }
            }
        }
        //去掉重复字符串 并检查字符串长度是否不够
        val set = mutableSetOf<String>()
        for (t in inputList) {
            // Bets shortened by dropped out-of-range numbers or leftover digits fail this length
            // check; exact repeats keep one copy in set and the rest go to duplicateList.
            if (t.length != playData.needNumberCount * keyLength) {
                inputLotteryResult.invalidList.add(t)
                continue
            }
            if (!set.add(t)) {
                inputLotteryResult.duplicateList.add(t)
            }
        }
        //检查小于 needNumberCount位数的
        for (t in set) {
            // For PK6, PK10 and X115 the numbers go into a set, so a repeated number inside one
            // bet, like "0101", leaves too few and the bet is invalid; other types use a list and
            // allow repeats.
            val needNumberSet: MutableCollection<String> =
                if (listOf(LotteryType.PK6, LotteryType.PK10, LotteryType.X115).contains(lotteryType)) {
                    mutableSetOf()
                } else ArrayList()
            t.windowed(keyLength, keyLength).forEach {
                needNumberSet.add(it)
            }
            if (needNumberSet.size == playData.needNumberCount) {
                inputLotteryResult.validSet.add(t)
            } else {
                inputLotteryResult.invalidList.add(t)
            }
        }
        return inputLotteryResult
    }

    /**
     * 格式化手动输入号码
     * @param confirmEvent 确认后的回调，为空时只提示过滤结果
     * @return 过滤后的有效号码，逗号分隔
     */
    fun formatInputLotteryNumber(
        context: Context,
        lotteryType: LotteryType,
        playData: LotteryInputPlayData,
        inputString: String,
        confirmEvent: (() -> Unit)? = null,
    ): String {
        val inputLotteryResult = calcInputLotteryNumberResult(lotteryType, playData, inputString)
        // Also serves as the marker checked below: with a callback and nothing filtered, the
        // callback runs without showing a dialog.
        val dialogOK = "没有重复或无效号"
        val modifyString = if (inputLotteryResult.duplicateList.isEmpty() && inputLotteryResult.invalidList.isEmpty()) dialogOK else {
            buildString {
                // Says "已经" when only informing and "将会" when the user still has to confirm.
                append((if (confirmEvent == null) "已经" else "将会").plus("为您过滤"))
                if (inputLotteryResult.duplicateList.isNotEmpty()) {
                    append(inputLotteryResult.duplicateList.size.toString() + "个重复号，")
                }
                if (inputLotteryResult.invalidList.isNotEmpty()) {
                    append(inputLotteryResult.invalidList.size.toString() + "个无效号，")
                }
                append("过滤内容为：\n")
                append(inputLotteryResult.duplicateList.toString().replace("[", "").replace("]", ""))
                if (inputLotteryResult.duplicateList.isNotEmpty()) {
                    append(", ")
                }
                // windowed(1) wraps each item in its own list, and the bracket removal strips both
                // levels.
                append(
                    inputLotteryResult.invalidList.windowed(1).toString().replace("[", "").replace("]", "")
                )
            }.trimEnd()
                //去掉末尾的逗号
                .trimEnd(',')
        }
        if (confirmEvent != null && modifyString == dialogOK) {
            confirmEvent()
        } else {
            // Without a callback the dialog only informs, so the negative button is hidden; with
            // one, the positive button runs it.
            DialogUtil.showSimpleDialog(context, modifyString).apply {
                if (confirmEvent == null) {
                    hideNegativeButton()
                } else {
                    setPositiveButton { _, _ ->
                        confirmEvent()
                    }
                }
            }
        }
        // Returns the valid bets joined by the set's ", " separator, e.g. "010203, 040506".
        return inputLotteryResult.validSet.toString()
            .replace("[", "")
            .replace("]", "")
    }

    fun randomInputPlayNumber(
        lotteryType: LotteryType,
        inputPlayData: LotteryInputPlayData,
    ): String {
        // Zero-pads each number to the range's width, e.g. top value 11 gives "%02d" and 3 prints
        // as "03".
        val format = "%0" + inputPlayData.singleNumberRange.last.toString().length + "d"
        // X115 and PK types draw distinct numbers by shuffling the range; other types draw each
        // position independently, so repeats can occur.
        return if (lotteryType.isX115() || lotteryType.isPk()) {
            inputPlayData.singleNumberRange.shuffled()
                .take(inputPlayData.needNumberCount)
                .joinToString("") { String.format(format, it) }
        } else {
            buildString {
                repeat(inputPlayData.needNumberCount) {
                    append(String.format(format, inputPlayData.singleNumberRange.random()))
                }
            }
        }
    }

    @JvmStatic
    fun randomInputPlayBetOrder(
        lotteryType: LotteryType,
        playCode: String,
        peilvs: List<PeilvWebResult>,
        selectUnit: String,
    ): List<OfficialOrder> {
        val playData = LotteryInputPlayData.getInstance(playCode) ?: return emptyList()
        var randomBet = peilvs.random()
        // When positions must be chosen, only bets whose first needNumberCount characters all
        // appear in selectUnit qualify; the none check returns early so the retry loop has a match
        // to find.
        if (playData.isNeedUnits) {
            if (peilvs.none { bet -> bet.numName.take(playData.needNumberCount).all { selectUnit.contains(it) } }) return emptyList()
            do {
                if (randomBet.numName.take(playData.needNumberCount).all { selectUnit.contains(it) }) {
                    break
                } else {
                    randomBet = peilvs.random()
                }
            } while (true)
        }
        val order = OfficialOrder()
        val baseAmount = 2
        val rebatePer = 0F
        val odds = try {
            // The odds value is baseAmount divided by 1, i.e. 2.0.
            BigDecimal(baseAmount).divide(BigDecimal(1)).toFloat()
        } catch (ignored: Exception) {
            0f
        }
        order.oddName = randomBet.numName
        order.i = randomBet.code
        order.c = randomInputPlayNumber(lotteryType, playData)
        order.n = 1
        order.k = rebatePer
        order.m = 1
        order.a = odds
        order.t = 1
        return listOf(order)
    }

    @JvmStatic
    fun bindLotteryBallView(
        binding: ItemLotteryBallBinding,
        ballInfo: LotteryBallInfo,
        sizeRatio: Float = 1F,
        isSum: Boolean = false
    ) {
        binding.bindBallView(ballInfo, sizeRatio, isSum)
    }

    @JvmStatic
    fun getTmb3LotteryBallInfoList(tmb3Number: String): List<LotteryBallInfo> {
        val ballList = mutableListOf<LotteryBallInfo>()
        // Each comma-separated piece becomes one PC_EGG ball as is, without trimming.
        tmb3Number.split(",").forEach {
            ballList.add(LotteryBallInfo(it, lotteryType = LotteryType.PC_EGG))
        }
        return ballList
    }

    /**
     * 格式化用户组选选择号码的逻辑
     */
    @JvmStatic
    fun calcZuxuanOrder(selectDataList: List<PeilvWebResult>): List<PeilvOrder> {
        // first() throws on an empty list; the first selection supplies the money, play code and
        // names for the whole order.
        val firstZuxuan = selectDataList.first()
        val order = mutableListOf<PeilvOrder>()
        val ballCount = selectDataList.size
        // An order is built only when the selection count equals the mapped count, e.g. itemName
        // "五位数" with 5 selections gives one order whose c joins the numNames and d joins the
        // codes.
        if (zuxuanCountMap[firstZuxuan.itemName]?.takeIf { it == ballCount } != null) {
            PeilvOrder().also {
                it.a = firstZuxuan.inputMoney
                it.c = selectDataList.joinToString(",") { data -> data.numName }
                it.d = selectDataList.joinToString(",") { data -> data.code }
                it.i = firstZuxuan.playCode
                it.oddName = firstZuxuan.itemName
                it.e = firstZuxuan.currentSelectPlayName
                order.add(it)
            }
        }
        return order
    }

    @JvmStatic
    fun checkZuxuanValid(selections: List<PeilvWebResult>): String {
        // 按 itemName 分组
        val groupedSelections = selections.groupBy { it.itemName }
        // 遍历每个分组，检查是否满足 zuxuanCountMap 的规则
        for ((itemName, selectedItems) in groupedSelections) {
            val requiredCount = zuxuanCountMap.getOrDefault(itemName, 1) // 默认要求 1 个
            if (selectedItems.size != requiredCount) {
                return "您需要选择${requiredCount}个号码"
            }
        }
        return ""
    }
}
