package com.lansanex.yiboapp.modle.vipcenter

/**
 * A game of a lobby module (real person, electronic, …) as listed in the lobby game JSON.
 */
class RealPersonBean(
    val name: String = "",
    val code: String = "",
    val moduleCode: Int = 0,
    val imgUrl: String? = null,
    val forwardUrl: String? = null
)
