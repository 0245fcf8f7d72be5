package com.lansanex.yiboapp.modle.vipcenter

/**
 * A wallet (bank card, USDT address, …) bound by the member: type is its typeNumber, cardNoSc the
 * masked number or address. status 1 means it can no longer be used.
 */
class WalletCardInfo(
    val id: String = "",
    val type: Int = 0,
    val bankName: String? = null,
    val cardNoSc: String? = null,
    val realName: String? = null,
    val defaultTypeName: String = "",
    val defaultMobileImageUrl: String? = null,
    val defaultMobileColorCode: String = "",
    val createTime: String? = null,
    val status: Int = 0
)
