/*
 * Keeps one recharge tutorial button's binding so the adapter sets its views directly.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemRechargeTutorialBtnBinding

class RechargeTutorialBtnViewHolder(val binding: ItemRechargeTutorialBtnBinding) : RecyclerView.ViewHolder(binding.root)
