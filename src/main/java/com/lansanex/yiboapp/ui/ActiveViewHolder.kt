package com.lansanex.yiboapp.ui

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemActiveBinding

class ActiveViewHolder(val binding: ItemActiveBinding) : RecyclerView.ViewHolder(binding.root)
