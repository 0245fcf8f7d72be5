/*
 * Shows help-center entries as a clickable list: ListAdapter diffs each submitted list with
 * DiffCallback, onCreateViewHolder inflates one row binding, and onBindViewHolder sets the row
 * text and forwards taps to the constructor callback.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lansanex.yiboapp.databinding.ItemHelpCenterBinding
import com.lansanex.yiboapp.entify.HelpCenterResponse

/**
 * 帮助中心列表适配器
 */
class HelpCenterAdapter(
    private val onItemClick: (HelpCenterResponse) -> Unit
) : ListAdapter<HelpCenterResponse, HelpCenterViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpCenterViewHolder {
        val binding = ItemHelpCenterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HelpCenterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HelpCenterViewHolder, position: Int) {
        // getItem reads from the list last submitted, so the click listener captures the entry
        // bound at this position and hands that exact object to onItemClick.
        val item = getItem(position)
        holder.binding.apply {
            // 设置标题，确保不为空
            root.text = if (item.title.isNullOrEmpty()) "暂无标题" else item.title
            // 设置点击事件
            root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<HelpCenterResponse>() {
        override fun areItemsTheSame(oldItem: HelpCenterResponse, newItem: HelpCenterResponse): Boolean {
            // Rows are matched by id alone; when ids match, areContentsTheSame then decides
            // through equals on the whole object whether the row must be rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HelpCenterResponse, newItem: HelpCenterResponse): Boolean {
            return oldItem == newItem
        }
    }
}
