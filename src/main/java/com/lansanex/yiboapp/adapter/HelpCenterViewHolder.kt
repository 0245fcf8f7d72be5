/*
 * Keeps one help-center item's binding for direct access to its views.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemHelpCenterBinding

class HelpCenterViewHolder(val binding: ItemHelpCenterBinding) : RecyclerView.ViewHolder(binding.root)
