/*
 * Holds any ViewBinding and uses its root as the holder's item view.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class LotteryOpenResultViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
