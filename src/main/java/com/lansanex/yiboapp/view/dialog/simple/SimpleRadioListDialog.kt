/*
 * A list dialog that swaps the plain rows for radio rows marking selectedIndex, always without
 * dividers. It forwards taps, together with this dialog, to the same listener type.
 */
package com.lansanex.yiboapp.view.dialog.simple

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

@Suppress("WeakerAccess")
class SimpleRadioListDialog(
    context: Context,
    title: String,
    private var selectedIndex: Int = 0,
    private val itemList: List<String>,
    private val dialogSimpleItemSelectedListener: DialogSimpleItemSelectedListener
) : SimpleListDialog(context, title, itemList, false, dialogSimpleItemSelectedListener) {
    /**
     * Called from the parent's onCreate, after this class's constructor has already stored
     * selectedIndex and the listener.
     */
    override fun getCustomAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return SimpleRadioListAdapter(
            selectedIndex,
            itemList
        ) { selectedItemIndex, selectedItemString ->
            dialogSimpleItemSelectedListener.onSimpleItemSelected(
                this@SimpleRadioListDialog,
                selectedItemIndex,
                selectedItemString
            )
        }
    }
}
