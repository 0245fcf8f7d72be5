package com.lansanex.yiboapp.listener

/**
 * A functional callback that gives the position a list should scroll to.
 */
fun interface OnScrollToPositionListener {
    fun scrollToBottomPosition(position: Int)
}
