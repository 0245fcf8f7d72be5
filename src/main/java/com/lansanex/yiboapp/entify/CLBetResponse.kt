package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * Reply to /native/doClBet.do.
 */
class CLBetResponse(
    @SerializedName("success") val isSuccess: Boolean = false,
    val msg: String? = null
)
