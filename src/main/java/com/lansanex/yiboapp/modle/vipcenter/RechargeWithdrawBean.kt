package com.lansanex.yiboapp.modle.vipcenter

import com.google.gson.annotations.SerializedName

/**
 * A deposit or withdraw record. Deposits use money, depositType and opDesc; withdrawals use
 * drawMoney, bankName/drawTypeName/drawType and remark. status is an EOrderStatus value.
 */
class RechargeWithdrawBean(
    val orderId: String = "",
    val account: String? = null,
    val createDatetime: String = "",
    val status: Int = 0,
    val lockFlag: Int = 0,
    val money: String = "0",
    val depositType: Int = 0,
    val opDesc: String? = null,
    val drawMoney: String = "0",
    val drawType: Int = 0,
    val bankName: String = "",
    val drawTypeName: String = "",
    val remark: String? = null,
    @SerializedName("thirdWallet") val isThirdWallet: Boolean = false,
    val thirdWalletName: String = "",
    @SerializedName("pendingOrder") val isPendingOrder: Boolean = false,
    val pendingOrderName: String = ""
)
