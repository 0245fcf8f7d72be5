/*
 * Wraps a single serverTime value, which is 0 unless supplied.
 */
package com.lansanex.yiboapp.entify

data class ServerTimeResponse(val serverTime: Long = 0)
