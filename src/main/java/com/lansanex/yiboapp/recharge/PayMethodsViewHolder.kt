/*
 * Holds one payment-option row and shows whether it is selected. Both adapters create it and call
 * setSelected on every bind.
 */
package com.lansanex.yiboapp.recharge

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.ItemPayMtehodsBinding
import com.lansanex.yiboapp.helper.ThemeHelper

class PayMethodsViewHolder(val binding: ItemPayMtehodsBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The triangle mask gets the theme tint once per holder, so setSelected only has to toggle
        // its visibility.
        with(ThemeHelper) { binding.trangleMask.tintThemeColor() }

    }
    /**
     * 当前的选中状态
     */
    fun setSelected(isSelected: Boolean) {
        binding.selectedImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.trangleMask.visibility = if (isSelected)  View.VISIBLE else View.GONE
        // A selected card takes the theme colour, and an unselected one returns to a fixed grey.
        // Because holders are reused, both branches are needed.
        if (isSelected){
            binding.root.setCardBackgroundColor(ThemeHelper.getThemeColor())
        }else {
            binding.root.setCardBackgroundColor(Color.parseColor("#f3f4f5"))

        }

    }
}
