/*
 * The reply envelope of the update check. content holds the CheckUpdateBean and is null when the
 * reply has none.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

class CheckUpdateWraper(
    @SerializedName("success") val isSuccess: Boolean = false,
    val msg: String? = null,
    val code: Int = 0,
    val accessToken: String? = null,
    val content: CheckUpdateBean? = null
)
