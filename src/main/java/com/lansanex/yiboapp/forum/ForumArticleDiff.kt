/*
 * Matches list items by id, then compares contents with ==. That compares fields only if
 * ForumArticleInfo defines equals; otherwise it is identity.
 */
package com.lansanex.yiboapp.forum

import androidx.recyclerview.widget.DiffUtil
import com.lansanex.yiboapp.entify.ForumArticleInfo

object ForumArticleDiff : DiffUtil.ItemCallback<ForumArticleInfo>() {
    override fun areItemsTheSame(oldItem: ForumArticleInfo, newItem: ForumArticleInfo) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ForumArticleInfo, newItem: ForumArticleInfo) = oldItem == newItem
}
