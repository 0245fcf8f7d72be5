package com.lansanex.yiboapp.listener

import android.view.View

/**
 * Drops a click that comes within MIN_CLICK_DELAY_TIME of the last one it passed on.
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(v: View)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000L
    }
}
