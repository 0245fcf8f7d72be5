package com.lansanex.yiboapp.listener

import android.view.View

/**
 * A functional callback for a confirm action; the view it receives may be null.
 */
fun interface OnClickConfirmListener {
    fun onConfirmListener(view: View?)
}
