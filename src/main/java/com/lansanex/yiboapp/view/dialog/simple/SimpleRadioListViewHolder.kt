/*
 * Holds the view binding of a row with a radio button, so a RecyclerView adapter reaches its views
 * directly.
 */
package com.lansanex.yiboapp.view.dialog.simple

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemSimpleRadioListBinding

class SimpleRadioListViewHolder(val binding: ItemSimpleRadioListBinding) : RecyclerView.ViewHolder(binding.root)
