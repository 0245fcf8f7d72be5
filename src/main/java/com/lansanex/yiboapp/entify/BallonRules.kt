package com.lansanex.yiboapp.entify

/**
 * One row of an official-play ball panel: its label (e.g. 万位) and its balls.
 */
class BallonRules(
    var ruleTxt: String = "",
    var ballonsInfo: MutableList<BallListItemInfo> = mutableListOf()
)
