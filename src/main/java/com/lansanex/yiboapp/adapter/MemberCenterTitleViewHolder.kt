/*
 * Keeps one member-center title's binding so the adapter sets its views directly.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemMemberCenterTitleBinding

class MemberCenterTitleViewHolder(val binding: ItemMemberCenterTitleBinding) : RecyclerView.ViewHolder(binding.root)
