/*
 * Binds one forum lottery group row and shows its title. A selected row gets bold text, theme
 * tinting and a theme-coloured back card; any other row gets plain gray text on white.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemForumLotteryGroupBinding
import com.lansanex.yiboapp.entify.ForumGroupResponse
import com.lansanex.yiboapp.helper.ThemeHelper

class ForumLotteryGroupViewHolder(val binding: ItemForumLotteryGroupBinding): RecyclerView.ViewHolder(binding.root) {

    fun bindView(context: Context, isSelected: Boolean, groupInfo: ForumGroupResponse) {
        // Tags the root view with the position at bind time; bindingAdapterPosition is
        // RecyclerView.NO_POSITION (-1) when the holder is not bound to an adapter.
        binding.root.tag = bindingAdapterPosition
        binding.lotteryName.text = groupInfo.groupTitle
        // Both branches set the typeface, text colour and card colour, so a recycled holder never
        // keeps the previous row's selected look.
        if (isSelected) {
            binding.lotteryName.typeface = Typeface.DEFAULT_BOLD
            ThemeHelper.tintThemeColor(binding.lotteryName)
            binding.behindCard.setCardBackgroundColor(ThemeHelper.getThemeColor())
        } else {
            binding.lotteryName.typeface = Typeface.DEFAULT
            binding.lotteryName.setTextColor(ContextCompat.getColor(context, R.color.color_gray_500))
            binding.behindCard.setCardBackgroundColor(Color.WHITE)
        }
    }
}
