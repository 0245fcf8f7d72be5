/*
 * Holds one read-only content record (title, body, status codes, string times, boolean flags), all
 * defaulted for no-argument construction.
 */
package com.lansanex.yiboapp.entify

/**
 * A plain class, not a data class, so instances compare by identity.
 */
class AboutUsBean(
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
    val stationId: Int = 0,
    val status: Int = 0,
    val title: String = "",
    val updateTime: String = ""
)
