package com.lansanex.yiboapp.modle.vipcenter

/**
 * A lottery bet record. Money and odds come as text; status 1 is pending, 2 won; lotVersion 1 is an
 * official bet (multiple and money mode apply), 2 a credit one.
 */
class LotteryOrderBean(
    val orderId: String = "",
    val lotCode: String = "",
    val lotName: String = "",
    val lotType: Int = 0,
    val lotVersion: Int = 0,
    val qiHao: String = "",
    val playCode: String = "",
    val playName: String = "",
    val oddsCode: String = "",
    val haoMa: String = "",
    val openHaoMa: String = "",
    val buyMoney: String = "0",
    val buyZhuShu: Int = 0,
    val multiple: Int = 1,
    val model: Int = 1,
    val buyOdds: String = "",
    val kickback: String = "0",
    val winOdds: String = "",
    val winZhuShu: Int = 0,
    val winMoney: String = "",
    val createTime: String = "",
    val status: Int = 0
)
