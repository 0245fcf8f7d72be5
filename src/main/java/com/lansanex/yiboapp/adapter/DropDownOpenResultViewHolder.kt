/*
 * Keeps one open-result row's binding so the adapter reaches its views directly.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemDropDownOpenResultBinding

class DropDownOpenResultViewHolder(val binding: ItemDropDownOpenResultBinding) : RecyclerView.ViewHolder(binding.root)
