/*
 * Keeps one member-center item's binding so the adapter sets its views directly.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemMemberCenterBinding

class MemberCenterItemViewHolder(val binding: ItemMemberCenterBinding) : RecyclerView.ViewHolder(binding.root)
