/*
 * Maps numeric lottery type codes to lottery kinds, each with a display name, a ball style and its
 * ball labels, and derives draw summaries from drawn numbers. Callers resolve a kind from an Int
 * or String code through the companion lookups. They then test it with the predicate methods or
 * pass draw numbers to getOpenResultExtraInfo, which returns a sum, a big/small label and an
 * odd/even label.
 */
package com.lansanex.yiboapp.enums

import android.text.TextUtils
import com.lansanex.yiboapp.data.LotteryEnum

/**
 * Entries get ball labels "0" through "9" unless they pass their own; lotType is exposed as a
 * plain Java field and is the key both lookups match on.
 */
enum class LotteryType constructor(
    @JvmField val lotType: Int,
    val lotteryName: String,
    val ballStyle: LotteryBallStyle,
    val ballList: List<String> = (0..9).map { it.toString() }
) {
    UNKNOWN(lotType = 0, lotteryName = "未知", ballStyle = LotteryBallStyle.LOTTERY_BALL),
    SSC(lotType = 1, lotteryName = "时时彩", ballStyle = LotteryBallStyle.LOTTERY_BALL),
    FFC(lotType = 2, lotteryName = "分分彩", ballStyle = LotteryBallStyle.LOTTERY_BALL),
    PK10(lotType = 3, lotteryName = "PK拾", ballStyle = LotteryBallStyle.PK_BALL, ballList = (1..10).map { String.format(TWO_DIGIT_FORMAT,it) }),
    PK6(lotType = 200, lotteryName = "PK6", ballStyle = LotteryBallStyle.PK_BALL, ballList = (1..6).map { String.format(TWO_DIGIT_FORMAT,it) }),
    K3(lotType = 4, lotteryName = "快三", ballStyle = LotteryBallStyle.K3_BALL, ballList = (1..6).map { String.format(TWO_DIGIT_FORMAT,it) }),
    X115(lotType = 5, lotteryName = "11选5", ballStyle = LotteryBallStyle.LOTTERY_BALL, ballList = (1..11).map { String.format(TWO_DIGIT_FORMAT,it) }),
    LHC(lotType = 6, lotteryName = "六合彩", ballStyle = LotteryBallStyle.LHC_BALL, ballList = LHC_BALL_LIST),
    LHC_LUCKY(lotType = 66, lotteryName = "幸运六合彩", ballStyle = LotteryBallStyle.LHC_BALL, ballList = LHC_BALL_LIST),
    LHC_OTHER(lotType = 666, lotteryName = "其他六合彩", ballStyle = LotteryBallStyle.LHC_BALL, ballList = LHC_BALL_LIST),
    PC_EGG(lotType = 7, lotteryName = "PC蛋蛋", ballStyle = LotteryBallStyle.PC_EGG_BALL),
    DPC(lotType = 8, lotteryName = "低频彩", ballStyle = LotteryBallStyle.LOTTERY_BALL),
    HAPPY(lotType = 9, lotteryName = "快乐彩", ballStyle = LotteryBallStyle.HAPPY_BALL, ballList = (1..20).map { String.format(TWO_DIGIT_FORMAT,it) });

    fun isNeedFillWidth() = listOf<LotteryType>(PK10, HAPPY, ).contains(this)
    fun isSsc() = this == SSC
    fun isFfc() = this == FFC
    fun isPk6() = this == PK6
    fun isPk10() = this == PK10
    fun isPk() = listOf(PK10, PK6).contains(this)
    fun isK3() = this == K3
    fun isX115() = this == X115
    fun isLhc() = listOf(LHC, LHC_LUCKY, LHC_OTHER).contains(this)
    fun isPcEgg() = this == PC_EGG
    fun isDpc() = this == DPC
    fun isHappy() = this == HAPPY

    // The passed list may be shortened in place, so the caller sees the change.
    fun getOpenResultExtraInfo(openNumberList: MutableList<String>): OpenResultExtraInfo {
        // Keeps the first three numbers for K3 or the listed LotteryEnum entry, e.g. [1,2,3,4]
        // becomes [1,2,3].
        if (listOf(K3, LotteryEnum.FC3D).contains(this) && openNumberList.size > 3) {
            val tempList = openNumberList.take(3)
            openNumberList.clear()
            openNumberList.addAll(tempList)
        }
        // Empty or non-digit entries add 0, so ["3","4","x"] sums to 7.
        var sum = openNumberList.sumOf { number -> if (number.isNotEmpty() && TextUtils.isDigitsOnly(number)) Integer.parseInt(number) else 0 }
        var bigSmall = ""
        var singleDouble = ""
        var number = ""
        when(this){
            SSC -> {
                bigSmall = if (sum >= 23) "大" else "小"
            }
            PK10 -> {
                // Only the first two balls count: "05" and "07" give 12, above 11, so big and
                // later even.
                if (openNumberList.size >= 2) {
                    sum = openNumberList.take(2).sumOf { number -> if (number.isNotEmpty() && TextUtils.isDigitsOnly(number)) Integer.parseInt(number) else 0 }
                }
                bigSmall = if (sum > 11) "大" else "小"
            }
            PK6 -> {
                if (openNumberList.size >= 2) {
                    sum = openNumberList.take(2).sumOf { number -> if (number.isNotEmpty() && TextUtils.isDigitsOnly(number)) Integer.parseInt(number) else 0 }
                }
                bigSmall = if (sum > 7) "大" else "小"
            }
            K3 -> {
                number = sum.toString()
                // One distinct value means all dice match, which sets all three fields to the same
                // marker; otherwise 2,3,6 sums to 11, big and odd.
                bigSmall = openNumberList.toSet().size.let {
                    if(it == 1) "豹".apply { number = "豹"; singleDouble = "豹" }
                    else if(sum in 11..17) "大"
                    else if(sum in 4..10) "小"
                    else "豹"
                }
            }
            DPC -> {
                number = sum.toString()
                bigSmall = if (sum >= 14) "大" else "小"
            }
            X115 -> {
                bigSmall = when {
                    sum > 30 -> "大"
                    sum < 30 -> "小"
                    else -> "和"
                }
                // A tie of 30 marks odd/even as "和" too; any other X115 sum gets odd/even below.
                if(sum == 30) singleDouble = "和"
            }
            PC_EGG -> {
                // Sums 13 and 14 both take the tie label, which the parity step copies into
                // singleDouble.
                bigSmall = when {
                    sum > 14 -> "大"
                    sum < 13 -> "小"
                    else -> "和"
                }
            }
            HAPPY -> {
                bigSmall = when {
                    sum > 84 -> "大"
                    sum < 84 -> "小"
                    else -> "和"
                }
            }
            else -> {}
        }
        // Parity applies after a big or small result, or for X115; a tie copies its label, and
        // kinds with no branch leave both labels empty.
        if(singleDouble.isEmpty()){
            singleDouble = if(listOf("大", "小").contains(bigSmall) || this == X115){
                if(sum % 2 == 0) "双" else "单"
            }else bigSmall
        }
        // Only K3 and DPC set number earlier.
        if(number.isEmpty()){
            number = sum.toString()
        }
        return OpenResultExtraInfo(number, bigSmall, singleDouble)
    }

    /**
     * @param lotType 彩种类型
     * @return 根据彩种类型获取彩种，默认返回UNKNOWN
     */
    companion object{
        /**
         * A null or unmatched code yields UNKNOWN, as does 0, which UNKNOWN carries.
         */
        @JvmStatic
        fun getByLotType(lotType: Int?) : LotteryType = LotteryType
            .entries.firstOrNull {  it.lotType == lotType } ?: UNKNOWN

        @JvmStatic
        fun getByLotType(lotType: String?) : LotteryType {
            if(lotType.isNullOrEmpty()) return UNKNOWN
            // Spaces are trimmed, so " 66 " finds LHC_LUCKY; a sign or other non-digit, such as
            // "-1", maps to 0 and so to UNKNOWN.
            val lotTypeNumber = if(TextUtils.isDigitsOnly(lotType!!.trim())) lotType.trim().toInt() else 0
            return LotteryType.entries.firstOrNull { it.lotType == lotTypeNumber } ?: UNKNOWN
        }
    }
}
