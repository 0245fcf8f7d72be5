/*
 * Holds one recharge coupon record: amount limits, payment channel, coupon and account identity,
 * face value, status and usage, with all times kept as strings.
 */
package com.lansanex.yiboapp.entify

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class RechargeCouponsRecordBean(
    val maxAmount: Double = .0,
    val minAmount: Double = .0,
    val payChannelName: String = "",
    val payTypeNameFrontEnd: String = "",
    val couponsId: Int = 0,
    val couponsName: String = "",
    val expiredTime: String = "",
    val denomination: Double = .0,
    val accountId: Int = 0,
    val payType: Int = 0,
    val betNum: Double = .0,
    val createTime: String = "",
    val accountUsername: String = "",
    val statusName: String = "",
    val id: Int = 0,
    val payId: Int = 0,
    val payName: String = "",
    val stationId: Int = 0,
    val status: Int = 0,
    val depositRecordId: Int = 0,
    val depositRecordOrderId: String = "",
    val usedTime: String = ""
)
