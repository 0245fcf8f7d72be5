/*
 * Holds one notice: sort key, time, title, HTML content and five boolean flags, all with defaults
 * so it can be built empty.
 */
package com.lansanex.yiboapp.view.dialog.notice

data class NoticeData(
    val sortNum: Int = 0,
    val time: Long = 0,
    val title: String = "",
    val content: String = "",
    val isIndex: Boolean = false,
    val isReg: Boolean = false,
    val isDeposit: Boolean = false,
    val isBet: Boolean = false,
    val isDraw: Boolean = false
)
