/*
 * A mutable order filled field by field. Every string starts empty and the amount a starts at 0.
 */
package com.lansanex.yiboapp.entify

/**
 * A credit-play order, posted with the short keys: i odds code, c numbers, d cell code, a amount;
 * e names the sub play and oddName the odds, for display.
 */
class PeilvOrder {
    var i: String = ""
    var c: String = ""
    var d: String = ""
    var a: Float = 0f
    var e: String = ""
    var oddName: String = ""
}
