/*
 * Holds one route record; every field has a default, so it can be built with no arguments.
 */
package com.lansanex.yiboapp.entify

/**
 * Only delay is mutable, starting at Long.MAX_VALUE, and changing it alters equals and hashCode.
 */
data class RouteResponse(
    val createDatetime: Long = 0,
    val domain: String = "",
    val id: Int = 0,
    val ip: String = "",
    val ipWhite: String = "",
    val name: String = "",
    val remark: String = "",
    val routeType: Int = 0,
    val sortNo: Int = 0,
    val source: Int = 0,
    val ssl: Int = 0,
    val stationCode: String = "",
    val status: Int = 0,
    var delay: Long = Long.MAX_VALUE
)
