/*
 * Holds the two-digit label format and the 1-49 ball labels used by LotteryType.
 */
@file:JvmName("LotteryTypeKt")

package com.lansanex.yiboapp.enums

const val TWO_DIGIT_FORMAT = "%02d"

internal fun getBallList(range: IntRange): List<String> {
    return range.map { String.format(TWO_DIGIT_FORMAT,it) }
}

val LHC_BALL_LIST = getBallList(1..49)
