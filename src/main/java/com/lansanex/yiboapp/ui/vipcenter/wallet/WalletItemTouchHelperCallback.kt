/*
 * Lets wallet rows be reordered by vertical drag, but only after setDragEnabled(true). Each move
 * is reported to the onMove lambda as adapter positions, and swiping is never allowed. Because
 * long-press drag is off, a drag starts only when other code calls ItemTouchHelper.startDrag, for
 * example from a row's handle.
 */
package com.lansanex.yiboapp.ui.vipcenter.wallet

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Up/down drag of wallet rows while drag mode is on; drags start from the row's handle, never by long press.
 */
class WalletItemTouchHelperCallback(private val onMove: (fromPosition: Int, toPosition: Int) -> Unit) : ItemTouchHelper.Callback() {
    /**
     * Starts false, so rows cannot move until drag mode is switched on.
     */
    private var dragEnabled = false

    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(if (dragEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper the move took place, so the lambda has to move the
        // item and notify the adapter.
        onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    /**
     * Left empty because the swipe flags are 0, so ItemTouchHelper never calls it.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled() = false
}
