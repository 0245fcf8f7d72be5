/*
 * Holds an entry's code, name, and separate PC, mobile and app image and target URLs.
 */
package com.lansanex.yiboapp.entify

data class FunPlayResponse(
    val code: String = "",
    val displayName: String = "",
    val pcEntryImageUrl: String = "",
    val mobileEntryImageUrl: String = "",
    val pcTargetUrl: String = "",
    val mobileTargetUrl: String = "",
    val appTargetUrl: String = ""
)
