package com.lansanex.yiboapp.entify

/**
 * A pending-amount order a deposit can be matched to: its order number and amount.
 */
class PendingOrderBean(
    val order: String = "",
    val money: String = ""
)
