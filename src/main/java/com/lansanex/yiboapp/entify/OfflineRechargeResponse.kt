/*
 * Holds the orderid, fycode and remark strings of an offline recharge, each defaulting to empty.
 */
package com.lansanex.yiboapp.entify

data class OfflineRechargeResponse(
    var orderid: String = "",
    var fycode: String = "",
    var remark: String = ""
)
