package com.lansanex.yiboapp.interfaces

import androidx.recyclerview.widget.RecyclerView

/** Shows the hot tag of a pay way in its row. */
interface OnlineHotTagBinder {
    fun bindOnlineHotTag(viewHolder: RecyclerView.ViewHolder, payName: String)
}
