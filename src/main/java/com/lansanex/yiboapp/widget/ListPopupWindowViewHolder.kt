/*
 * Keeps the view binding of one list popup row for its adapter to fill.
 */
package com.lansanex.yiboapp.widget

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemListPopupWindowBinding

class ListPopupWindowViewHolder(val binding: ItemListPopupWindowBinding) : RecyclerView.ViewHolder(binding.root)
