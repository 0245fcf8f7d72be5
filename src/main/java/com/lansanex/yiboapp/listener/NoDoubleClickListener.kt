package com.lansanex.yiboapp.listener

import android.view.View

/**
 * Drops a click that comes within delayTime() ms of the last one it passed on.
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // With the default of 1000, a click 1000 ms after the last accepted one is dropped and one
        // at 1001 ms passes. Dropped clicks do not restart the wait.
        if (now - lastClickTime > delayTime()) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(v: View)

    open fun delayTime(): Int = 1000
}
