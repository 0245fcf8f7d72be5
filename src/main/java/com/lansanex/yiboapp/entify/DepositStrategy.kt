/*
 * Holds one deposit gift rule as plain immutable data: amount bounds, gift value and type, limits,
 * dates and status. Each parameter has a default, so partial construction works.
 */
package com.lansanex.yiboapp.entify

data class DepositStrategy(
    val startDatetime: String = "",
    val depositCount: Int = 0,
    val memo: String = "",
    val giftType: Int = 0,
    val maxMoney: Double = 0.0,
    val createDatetime: Long = 0,
    val valueType: Int = 0,
    val giftValue: Double = 0.0,
    val minMoney: Double = 0.0,
    val id: Int = 0,
    val depositConfigIds: String = "",
    val upperLimit: Double = 0.0,
    val dayUpperLimit: Double = 0.0,
    val depositType: Int = 0,
    val endDatetime: String = "",
    val desc: String = "",
    val stationId: Int = 0,
    val status: Int = 0
)
