/*
 * Keeps one sub-play item's binding so the adapter sets its views directly.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemSubPlayBinding

class SubPlayViewHolder(val binding: ItemSubPlayBinding) : RecyclerView.ViewHolder(binding.root)
