/*
 * Fills one forum article row from a ForumArticleInfo, with bindView overwriting every bound view
 * so that a recycled holder shows only the latest article.
 */
package com.lansanex.yiboapp.forum

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.ItemForumArticleBinding
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.extensions.firstVisibleCharacter
import com.lansanex.yiboapp.extensions.toHtmlSpanned
import com.lansanex.yiboapp.extensions.toUiTimeString
import com.lansanex.yiboapp.extensions.UiTimeFormat
import com.lansanex.yiboapp.helper.ThemeHelper

class ForumArticleViewHolder(val binding: ItemForumArticleBinding):RecyclerView.ViewHolder(binding.root) {

    fun bindView(article: ForumArticleInfo){
        // The title and nickname are parsed as HTML, so any markup in them shows as styled text.
        binding.textTitle.text = article.title.toHtmlSpanned()
        // The avatar is a text badge showing the nickname's first visible character, tinted with
        // the current theme color.
        binding.userAvatar.text = article.nickName.firstVisibleCharacter()
        binding.userAvatar.backgroundTintList = ThemeHelper.getThemeColorTintList()
        binding.textNickname.text = article.nickName.toHtmlSpanned()
        binding.textViewCount.text = article.viewCount.toString()
        binding.textCommentCount.text = article.replyCounts.toString()
        binding.textDatetime.text = article.createDatetime.toUiTimeString(UiTimeFormat.yyyyMMdd_HHmm)
    }
}
