/*
 * Both overloads share one name, so an implementer must provide both; withSound says whether to
 * play a sound.
 */
package com.lansanex.yiboapp.listener

/**
 * Odds cell selection: the first form names the cell (group index, cell index; numName is used by
 * tmb3 only), the second only tells that the selection changed.
 */
interface NumbetSelectListener {
    fun onCellNumSelect(tablePos: Int, cellIndex: Int, withSound: Boolean, tmb3Number: String)

    fun onCellNumSelect(withSound: Boolean)
}
