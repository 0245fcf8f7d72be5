package com.lansanex.yiboapp.entify

/**
 * A newer app version (/native/updateVersion_v2.do): no url means there is none.
 */
class CheckUpdateV2Bean(
    val version: String = "",
    val content: String = "",
    val url: String? = null
)
