package com.lansanex.yiboapp.entify

/**
 * Times of the current period in server milliseconds: activeTime closes betting, preStartTime
 * opened it, nextStartTime is the frequency-based close. needToAddAgo is how many seconds before the
 * draw the results are fetched.
 */
class CountDown(
    var qiHao: String = "",
    var serverTime: Long = 0,
    var activeTime: Long = 0,
    var preStartTime: Long = 0,
    var nextStartTime: Long = 0,
    var needToAddAgo: Int = 0
)
