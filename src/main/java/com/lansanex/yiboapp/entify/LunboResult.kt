package com.lansanex.yiboapp.entify

/**
 * A lobby banner (/native/lunbo.do): titleUrl is opened when set, otherwise jumpType names the
 * screen. Only status 2 is shown.
 */
class LunboResult(
    val titleImg: String? = null,
    val titleUrl: String? = null,
    val jumpType: String = "",
    val status: Int = 0
)
