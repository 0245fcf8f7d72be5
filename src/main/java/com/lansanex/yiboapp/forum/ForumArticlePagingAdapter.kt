/*
 * Shows paged forum articles in inflated item rows. Tapping a row copies currentForumGroupName
 * into the article and opens its content screen.
 */
package com.lansanex.yiboapp.forum

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.lansanex.yiboapp.databinding.ItemForumArticleBinding
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.extensions.startForumArticleContentActivity

/**
 * Forum ArticleInfo Paging3 ListAdapter
 */
class ForumArticlePagingAdapter : PagingDataAdapter<ForumArticleInfo, ForumArticleViewHolder>(ForumArticleDiff) {

    /**
     * Captured from the parent in onCreateViewHolder, which runs before any bind, so click
     * handlers can start activities.
     */
    private lateinit var context: Context
    var currentForumGroupName = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumArticleViewHolder {
        context = parent.context
        return ForumArticleViewHolder(ItemForumArticleBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ForumArticleViewHolder, position: Int) {
        // Null placeholder items are skipped. The group name is read at click time, so later
        // changes to it apply to rows that are already bound.
        getItem(position)?.let { item->
            holder.bindView(item)
            holder.binding.parentView.setOnClickListener {
                item.groupName = currentForumGroupName
                context.startForumArticleContentActivity(item)
            }
        }
    }
}
