package com.lansanex.yiboapp.entify

/**
 * The credit-play odds of one play code.
 */
class HonestResult(
    var code: String = "",
    var odds: List<PeilvWebResult> = emptyList()
)
