/*
 * Holds one comment item's view binding, so adapters reach its views without lookups.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemArticleCommentBinding

class ArticleCommentViewHolder(val binding: ItemArticleCommentBinding) : RecyclerView.ViewHolder(binding.root)
