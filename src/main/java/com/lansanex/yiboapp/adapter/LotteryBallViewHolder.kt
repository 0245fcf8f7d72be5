/*
 * Keeps one lottery ball item's binding so the adapter sets its views directly.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemLotteryBallBinding

class LotteryBallViewHolder(val binding: ItemLotteryBallBinding) : RecyclerView.ViewHolder(binding.root)
