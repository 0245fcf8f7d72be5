/*
 * A serializable, read-only type entry whose unset sort defaults to Int.MAX_VALUE.
 */
package com.lansanex.yiboapp.entify

data class ActiveTypeInfo(
    val id: Int = 0,
    val sort: Int = 0x7fffffff,
    val stationId: Int = 0,
    val status: Int = 0,
    val typeName: String = ""
) : java.io.Serializable
