/*
 * Immutable record of one play entry: its code, parent code, name, method and descriptions.
 */
package com.lansanex.yiboapp.entify

data class OfficialLotteryParentMapBean(
    val code: String = "",
    val detailDesc: String = "",
    val lotType: Int = 0,
    val lotVersion: Int = 0,
    val name: String = "",
    val parentCode: String = "",
    val playMethod: String = "",
    val winExample: String = ""
)
