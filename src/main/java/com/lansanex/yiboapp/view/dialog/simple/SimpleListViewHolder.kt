/*
 * Holds the view binding of a plain text row, so a RecyclerView adapter reaches its views
 * directly.
 */
package com.lansanex.yiboapp.view.dialog.simple

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemSimpleListBinding

class SimpleListViewHolder(val binding: ItemSimpleListBinding) : RecyclerView.ViewHolder(binding.root)
