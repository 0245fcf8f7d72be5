package com.lansanex.yiboapp.entify

/**
 * One draw: period (qiHao), the numbers as the server sends them (haoMa, comma separated) and the
 * draw time. numbers and isAddPlus are filled in on the client for display.
 */
class BcLotteryData(
    var qiHao: String = "",
    var haoMa: String = "",
    var date: Long = 0,
    var numbers: MutableList<String> = mutableListOf(),
    var isAddPlus: Boolean = false
)
