/*
 * Keeps an odds-grid item's binding so adapters reach its views directly.
 */
package com.lansanex.yiboapp.ui.bet

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemOddsGridBinding

class OddsGridViewHolder(val binding: ItemOddsGridBinding) : RecyclerView.ViewHolder(binding.root)
