package com.lansanex.yiboapp.adapter

/**
 * 标准作用：主要使子 RecycleView 与父 RecycleView 的滑动事件的冲突问题
 */
interface OuterRecycleViewCallback {
    /**
     * Lets a nested list tell its outer list how large it is, so the outer one can decide on
     * scrolling.
     */
    fun getChildRecycleViewSize(): Int
    /**
     * Passing false stops the outer list scrolling while the inner one handles the gesture.
     */
    fun setOuterRecycleViewScroll(isEnable: Boolean)
}
