/*
 * Shows a fixed list of article comments, one row each, with author name, an initial-letter avatar
 * tinted in the theme color, HTML-rendered content and a formatted time. The list is taken as
 * given and never changed here, so the row count is simply its size.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemArticleCommentBinding
import com.lansanex.yiboapp.entify.ArticleDetailWrapper
import com.lansanex.yiboapp.extensions.firstVisibleCharacter
import com.lansanex.yiboapp.extensions.toHtmlSpanned
import com.lansanex.yiboapp.extensions.toUiTimeString
import com.lansanex.yiboapp.extensions.UiTimeFormat
import com.lansanex.yiboapp.helper.ThemeHelper

class ArticleCommentAdapter(
    private val articleCommentList: List<ArticleDetailWrapper>
) : RecyclerView.Adapter<ArticleCommentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleCommentViewHolder {
        val binding = ItemArticleCommentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ArticleCommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticleCommentViewHolder, position: Int) {
        // Each bind rewrites every field, so recycled rows never keep the previous comment's text
        // or tint.
        val wrapper = articleCommentList[position]
        val binding = holder.binding
        // Names and content are rendered as HTML spans, so markup in them is shown formatted
        // rather than as raw tags.
        binding.nickName.text = wrapper.nickName.toHtmlSpanned()
        // The avatar is a text view holding the first visible character of the nickname, taken
        // from the raw string and not from the HTML-rendered one.
        binding.avatar.text = wrapper.nickName.firstVisibleCharacter()
        binding.avatar.backgroundTintList = ThemeHelper.getThemeColorTintList()
        binding.messageContent.text = wrapper.content.toHtmlSpanned()
        // The creation time is shown in the year-month-day hour-minute UI format.
        binding.messageTime.text = wrapper.createDatetime.toUiTimeString(UiTimeFormat.yyyyMMdd_HHmm)
    }

    override fun getItemCount(): Int {
        return articleCommentList.size
    }
}
