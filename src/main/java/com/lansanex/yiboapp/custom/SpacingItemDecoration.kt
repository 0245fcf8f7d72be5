/*
 * RecyclerView asks getItemOffsets for every item view, and the rect set there becomes the gap
 * around that item.
 */
package com.lansanex.yiboapp.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spacing px between the items of a vertical list; with includeEdge also above the first,
 * below the last and on both sides.
 */
class SpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        if (includeEdge) {
            outRect.left = spacing
            outRect.right = spacing
            // Only the first item gets a top gap while every item gets one below, so each gap
            // between neighbours is spacing, not twice it.
            outRect.top = if (position == 0) spacing else 0
            outRect.bottom = spacing
        } else {
            // With 3 items and spacing 8, items 0 and 1 get 8 px below and item 2 gets none.
            outRect.bottom = if (position < last) spacing else 0
        }
    }
}
