/*
 * Fills one article row with its title and divider state, and stores the holder's adapter position
 * in the root tag for the adapter's click listener to read.
 */
package com.lansanex.yiboapp.forum

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.ItemForumBinding
import com.lansanex.yiboapp.entify.ForumArticleInfo

class ForumLatestArticlesViewHolder(val binding: ItemForumBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(data: ForumArticleInfo, isShowDivider: Boolean) {
        binding.root.tag = bindingAdapterPosition
        binding.txtForumTitleName.text = data.title
        binding.divider.visibility = if (isShowDivider) View.VISIBLE else View.GONE
    }
}
