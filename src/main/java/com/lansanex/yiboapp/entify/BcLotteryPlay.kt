package com.lansanex.yiboapp.entify

import java.io.Serializable

/**
 * A play rule of a lottery; rules nest through children, and a credit play carries its odds in
 * peilvs once they are loaded.
 */
class BcLotteryPlay(
    var id: Int? = null,
    var code: String = "",
    var parentCode: String = "",
    var name: String = "",
    var lotType: Int? = null,
    var lotVersion: Int? = null,
    var status: Int? = null,
    var sortNo: Int = 0,
    var maxBetAmount: Float = 0f,
    var playMaxBetAmount: Float = 0f,
    var winExample: String = "",
    var detailDesc: String = "",
    var playMethod: String = "",
    var children: MutableList<BcLotteryPlay> = mutableListOf(),
    var peilvs: MutableList<PeilvWebResult> = mutableListOf()
) : Serializable
