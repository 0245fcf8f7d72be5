package com.lansanex.yiboapp.interfaces

/**
 * A functional callback that gives a list position and the chosen payType string.
 */
fun interface OnPayWaySelectListener {
    fun onPayWaySelect(position: Int, payType: String)
}
