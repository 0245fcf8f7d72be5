package com.lansanex.yiboapp.recharge

/**
 * 支付 父级
 */
 data class PayGroup(
    val sortNo: Int = 0,
    val code: String = "",
    val payName: String = ""
)
