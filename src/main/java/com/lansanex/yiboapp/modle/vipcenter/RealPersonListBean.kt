package com.lansanex.yiboapp.modle.vipcenter

/**
 * A lobby module and its games, read from the lobby game JSON for the float menu.
 */
class RealPersonListBean(
    val moduleCode: Int = 0,
    val name: String = "",
    val subData: List<RealPersonBean> = emptyList()
)
