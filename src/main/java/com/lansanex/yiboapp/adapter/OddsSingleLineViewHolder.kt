/*
 * Keeps one single-line odds item's binding so the adapter sets its views directly.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemOddsSingleLineBinding

class OddsSingleLineViewHolder(val binding: ItemOddsSingleLineBinding) : RecyclerView.ViewHolder(binding.root)
