/*
 * Immutable record of one lottery's identifiers, grouping, type, version, sort order, station and
 * status, each with a default.
 */
package com.lansanex.yiboapp.entify

data class OfficialLotteryBean(
    val ago: Int = 0,
    val code: String = "",
    val groupCode: String = "",
    val hotIcon: Boolean = false,
    val id: Int = 0,
    val lotType: Int = 0,
    val lotVersion: Int = 0,
    val name: String = "",
    val sortNo: Int = 0,
    val stationId: Int = 0,
    val status: Int = 0
)
