package com.lansanex.yiboapp.adapter

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemOddsSingleLineBinding

class OddsSingleLineViewHolder(val binding: ItemOddsSingleLineBinding) : RecyclerView.ViewHolder(binding.root) {
    /** The row as inflated: its constraints and the name's and odds' padding, which a row with helper numbers restores. */
    private val inflatedConstraints = ConstraintSet().apply { clone(binding.root) }
    private val inflatedPadding = listOf(binding.oddsName, binding.maxOdds).map { it to intArrayOf(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom) }

    fun restoreInflatedLayout() {
        inflatedPadding.forEach { (view, p) -> view.setPadding(p[0], p[1], p[2], p[3]) }
        inflatedConstraints.applyTo(binding.root)
    }
}
