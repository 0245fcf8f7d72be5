/*
 * Wraps a list of coupon records, which is empty when none are given.
 */
package com.lansanex.yiboapp.entify

data class RechargeCouponsRecordUnusedList(
    val rechargeCouponsRecordUnusedList: List<RechargeCouponsRecordBean> = listOf()
)
