/*
 * A RecyclerView holder that keeps any view binding for its row.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CQViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
