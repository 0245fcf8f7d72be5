package com.lansanex.yiboapp.modle.vipcenter

/**
 * A promotion link: its key, the links (linkUrlEn is the English-domain one), the account type it
 * registers and the lottery rebate (‰).
 */
class PromotionManagerBean(
    val id: Long = 0,
    val type: Int = 0,
    val linkKey: String = "",
    val linkUrl: String = "",
    val linkUrlEn: String? = null,
    val cpRolling: String = ""
)
