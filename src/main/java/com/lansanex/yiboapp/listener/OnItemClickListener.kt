package com.lansanex.yiboapp.listener

/**
 * A functional callback that receives the item as Any, so callers must cast it themselves.
 */
fun interface OnItemClickListener {
    fun OnItemClickListener(data: Any, position: Int)
}
