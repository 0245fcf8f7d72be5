/*
 * Shows a fixed list of forum articles as rows and passes a tapped article to the callback; the
 * row index goes from bind to click through the root view's tag.
 */
package com.lansanex.yiboapp.forum

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.ItemForumBinding
import com.lansanex.yiboapp.entify.ForumArticleInfo

class ForumLatestArticlesAdapter(
    private val articleList: List<ForumArticleInfo>,
    private val onArticleClicked: (ForumArticleInfo) -> Unit = {}
) :
    RecyclerView.Adapter<ForumLatestArticlesViewHolder>() {

    override fun getItemCount() = articleList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumLatestArticlesViewHolder {
        val binding =
            ItemForumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is set once per created holder, so it reads the row index from the tag when
        // clicked instead of capturing a position.
        binding.root.setOnClickListener{
            val position = binding.root.tag as Int
            this.onArticleClicked(this.articleList[position])
        }; return ForumLatestArticlesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ForumLatestArticlesViewHolder, position: Int) {
        // With three articles, rows 0 and 1 show a divider and row 2, the last, hides it.
        holder.bindView(articleList[position], position != articleList.lastIndex)
    }
}
