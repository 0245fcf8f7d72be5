/*
 * Binds a list of strings to plain text rows and reports each tap to the constructor callback as
 * the row's position and string.
 */
package com.lansanex.yiboapp.view.dialog.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemSimpleListBinding
import com.lansanex.yiboapp.extensions.setOnClickListenerWithDelay

class SimpleListAdapter(
    private val itemList: List<String>,
    private val itemSelectedListener: (position: Int, itemString: String) -> Unit,
): RecyclerView.Adapter<SimpleListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleListViewHolder {
        return SimpleListViewHolder(
            ItemSimpleListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SimpleListViewHolder, position: Int) {
        holder.binding.itemSimpleListText.text = itemList[position]
        // The callback receives the position captured at bind time, so tapping the third row
        // yields (2, itemList[2]).
        holder.itemView.setOnClickListenerWithDelay {
            itemSelectedListener.invoke(position, itemList[position])
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
