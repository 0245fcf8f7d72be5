/*
 * Holds the generated view binding of one drop-down popup row, so the adapter reaches its views
 * without lookups.
 */
package com.lansanex.yiboapp.widget

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemDropDownListPopupWindowBinding

class DropDownListPopupWindowViewHolder(val binding: ItemDropDownListPopupWindowBinding) : RecyclerView.ViewHolder(binding.root)
