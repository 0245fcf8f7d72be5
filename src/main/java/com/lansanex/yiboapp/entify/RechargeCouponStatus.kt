/*
 * Pairs an integer key with a string value; both are defaulted, so a no-argument construction is
 * possible.
 */
package com.lansanex.yiboapp.entify

data class RechargeCouponStatus(
    val value: String = "",
    val key: Int = 0
)
