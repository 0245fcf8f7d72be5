package com.lansanex.yiboapp.interfaces

import android.view.View

/**
 * A functional callback that passes on the view that was clicked.
 */
fun interface PlayItemSelectListener {
    fun onViewClick(view: View)
}
