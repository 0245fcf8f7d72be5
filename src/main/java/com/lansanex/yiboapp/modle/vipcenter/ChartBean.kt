/*
 * A row starts with no cells; the second constructor fills them from an int array.
 */
package com.lansanex.yiboapp.modle.vipcenter

/**
 * One row of the trend chart: a title (period or summary name) and its cells.
 */
class ChartBean(val name: String = "") {
    val numList: MutableList<Num> = mutableListOf()

    /**
     * Wraps each int, in order, as a Num that is not hit; for example, [3, 0, 5] gives three cells
     * with isHit false.
     */
    constructor(name: String, nums: IntArray) : this(name) {
        nums.forEach { numList.add(Num(it)) }
    }

    /**
     * A cell: the drawn code when isHit, otherwise a count.
     */
    class Num @JvmOverloads constructor(val num: Int, val isHit: Boolean = false)
}
