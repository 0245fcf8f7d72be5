/*
 * Each constant fixes its displayable set at construction. K3_SUM lists the sixteen sums "3"
 * through "18", and NORMAL has none.
 */
package com.lansanex.yiboapp.adapter

/**
 * Balls that show a sign or a word instead of a number; ballList holds what such a ball can show.
 */
enum class SpecialBallType(val ballList: List<String>) {
    NORMAL(emptyList()),
    PLUS(listOf("+")),
    EQUAL(listOf("=")),
    BIG_SMALL(listOf("大", "小", "豹")),
    SINGLE_DOUBLE(listOf("单", "双")),
    K3_SUM((3..18).map { it.toString() })
}
