/*
 * Groups pay-method lists, server times and two display flags; each field has a default, so any
 * may be omitted.
 */
package com.lansanex.yiboapp.recharge

data class RechargePayMethodResponse(

    val serverEndTime: String = "",
    val bank: List<PayChildrenItem> =listOf(),
    val fast: List<FastItem> = listOf(),
    val depositTutorialDevelop: Boolean = true,
    val online: List<PayChildrenItem> = listOf(),
    val showQrCodeFirst: Boolean = true,
    val serverStartTime: String = "",

)
