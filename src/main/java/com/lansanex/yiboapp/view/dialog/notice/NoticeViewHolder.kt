/*
 * Row holder that plugs into ExpandableViewHoldersUtil. It returns the binding's
 * itemNoticeExpandView as its expand view and null as its expand image.
 */
package com.lansanex.yiboapp.view.dialog.notice

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.ItemNoticeNewBinding
import com.lansanex.yiboapp.view.recycleanim.ExpandableViewHoldersUtil

class NoticeViewHolder(val binding: ItemNoticeNewBinding) :
    RecyclerView.ViewHolder(binding.root),
    ExpandableViewHoldersUtil.Expandable {

    override fun getExpandView(): FrameLayout {
        return binding.itemNoticeExpandView
    }

    override fun getExpandImageView() = null
}
