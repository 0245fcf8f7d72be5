package com.lansanex.yiboapp.entify

/**
 * The temporary activity shown as a floating ball (/native/generalActivity.do).
 */
class GeneralActivityBean(
    val name: String = "",
    val url: String = "",
    val imageUrl: String = ""
)
