package com.lansanex.yiboapp.entify

/**
 * A newer app version (/native/updateVersion.do): no url means there is none.
 */
class CheckUpdateBean(
    val version: String = "",
    val content: String = "",
    val url: String? = null
)
