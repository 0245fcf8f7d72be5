/*
 * Holds the display data for one lottery ball: its number, zodiac, lottery and special-ball types,
 * official flag, timestamp and ball size, which defaults to 38.getDp().
 */
package com.lansanex.yiboapp.adapter

import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.getDp

data class LotteryBallInfo(
    val ballNumber:String = "",
    val zodiac:String = "",
    val isShowZodiac:Boolean = true,
    val lotteryType: LotteryType = LotteryType.UNKNOWN,
    val isOfficial: Boolean = false,
    val date:Long = System.currentTimeMillis(),
    var specialBallType: SpecialBallType = SpecialBallType.NORMAL,
    val lhcBallRootSize: Int = 38.getDp()
){
    /**
     * If specialBallType is NORMAL, the list comes from lotteryType; any other value supplies its
     * own list.
     */
    val lotteryTypeAllBallList: List<String>
        get() = if(specialBallType == SpecialBallType.NORMAL) lotteryType.ballList else specialBallType.ballList

    /**
     * Keeps every other field as it is, including the current value of the mutable
     * specialBallType, and replaces only the ball number.
     */
    fun getNewInstanceByBallNumber(ballNumber: String): LotteryBallInfo = LotteryBallInfo(
        ballNumber = ballNumber,
        zodiac = zodiac,
        isShowZodiac = isShowZodiac,
        lotteryType = lotteryType,
        isOfficial = isOfficial,
        date = date,
        specialBallType = specialBallType,
        lhcBallRootSize = lhcBallRootSize
    )
}
