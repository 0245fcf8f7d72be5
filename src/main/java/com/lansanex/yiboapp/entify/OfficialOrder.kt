/*
 * An order built field by field. The multiple t and money mode m default to 1; every other value
 * starts empty or zero.
 */
package com.lansanex.yiboapp.entify

/**
 * An official-play order: i odds code, c numbers, n bet count, t multiple, m money mode, k rebate,
 * a amount; oddName for display.
 */
class OfficialOrder {
    var i: String = ""
    var c: String = ""
    var n: Int = 0
    var t: Int = 1
    var m: Int = 1
    var k: Float = 0f
    var a: Float = 0f
    var oddName: String = ""
}
