package com.lansanex.yiboapp.entify

/**
 * Bet count and total money of the current credit-play orders.
 */
class OrderAmount(val zhushu: Int, val money: String)
