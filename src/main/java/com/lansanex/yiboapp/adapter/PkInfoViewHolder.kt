/*
 * Keeps one open-result info row's binding so the adapter sets its views directly.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemOpenResultInfoBinding

class PkInfoViewHolder(val binding: ItemOpenResultInfoBinding) : RecyclerView.ViewHolder(binding.root)
