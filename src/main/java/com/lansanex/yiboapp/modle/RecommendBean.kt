package com.lansanex.yiboapp.modle

/**
 * The member's own promotion info: account, link key and links, the number registered through
 * it and the first-level rebates (‰, as text).
 */
class RecommendBean(
    val userAccount: String = "",
    val linkKey: String = "",
    val linkUrl: String = "",
    val linkUrlEn: String = "",
    val registerNum: Int = 0,
    val cpRolling: String = "0",
    val realRebate: String = "0",
    val egameRebate: String = "0",
    val chessRebate: String = "0",
    val sportRebate: String = "0"
)
