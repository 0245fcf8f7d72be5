/*
 * Pairs an integer key with a string value, defaulting to 0 and empty.
 */
package com.lansanex.yiboapp.entify

data class RechargeCouponPayType(
    val value: String = "",
    val key: Int = 0
)
