/*
 * Holds the result of getOpenResultExtraInfo, where sum can hold K3's matching-dice marker.
 */
package com.lansanex.yiboapp.enums

data class OpenResultExtraInfo(
    val sum: String,
    val bigSmall: String,
    val singleDouble: String
)
