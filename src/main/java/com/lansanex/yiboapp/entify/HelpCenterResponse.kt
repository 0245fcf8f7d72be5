/*
 * Carries a record with a title, content, sort number, status and string timestamps.
 */
package com.lansanex.yiboapp.entify

/**
 * Defaults of false, 0 and empty string let it be built with no arguments.
 */
data class HelpCenterResponse(
    val bet: Boolean = false,
    val code: Int = 0,
    val content: String = "",
    val deposit: Boolean = false,
    val draw: Boolean = false,
    val id: Int = 0,
    val index: Boolean = false,
    val levelGroups: String = "",
    val messageFlag: Boolean = false,
    val overTime: String = "",
    val reg: Boolean = false,
    val sortNum: Int = 0,
    val stationId: Int = 0,
    val status: Int = 0,
    val title: String = "",
    val updateTime: String = ""
)
