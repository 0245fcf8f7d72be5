/*
 * Bundles bank code, bank name, color code, title and two integer ids; every field has a default,
 * so it can be built with no arguments.
 */
package com.lansanex.yiboapp.entify

data class OnlineHotTag(
        val bankCode: String = "",
        val bankName: String = "",
        val colorCode: String = "",
        val id: Int = 0,
        val stationId: Int = 0,
        val title: String = ""
)
