/*
 * Draws one cell per zodiac name and works out each cell's selected state afresh on every bind by
 * checking the odds items passed in. Names and number lists load when the adapter attaches to a
 * RecyclerView; until then the count is zero and nothing binds. The adapter never changes
 * selection itself. The click callback does that, and refreshSelectedZodiac redraws all cells
 * afterward.
 */
package com.lansanex.yiboapp.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemZodiacBinding
import com.lansanex.yiboapp.entify.PeilvWebResult
import androidx.core.content.ContextCompat

/**
 * The twelve zodiacs above a six-mark odds grid. A zodiac shows selected while all of its numbers
 * are picked; a click reports it with the opposite state, for the grid to pick or drop them.
 */
class ZodiacAdapter(
    private val peilvs: List<PeilvWebResult>,
    private val onZodiacClick: (shengXiao: String, select: Boolean) -> Unit
) : RecyclerView.Adapter<ZodiacAdapter.Holder>() {
    private var names: Array<String> = emptyArray()
    private var numbers: Array<String> = emptyArray()

    class Holder(val binding: ItemZodiacBinding) : RecyclerView.ViewHolder(binding.root)

    fun refreshSelectedZodiac() = notifyDataSetChanged()

    private fun isSelected(position: Int): Boolean {
        // Splits the comma list and drops empty parts. For example, "01,13,25," yields three
        // numbers, and each must match a selected item's numName exactly, so "1" does not match
        // "01".
        val nums = numbers[position].split(",").filter { it.isNotEmpty() }
        // A zodiac with no numbers never shows selected, since all() on an empty list would be
        // true.
        return nums.isNotEmpty() && nums.all { n -> peilvs.any { it.numName == n && it.isSelected } }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Names and numbers are used by the same index, so both arrays must list the zodiacs in
        // the same order.
        names = recyclerView.resources.getStringArray(R.array.shengxiao_str)
        numbers = UsualMethod.getNumbersFromShengXiao(recyclerView.context, true)
    }

    override fun getItemCount() = names.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemZodiacBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val selected = isSelected(position)
        holder.binding.zodiacText.text = names[position]
        holder.binding.zodiacText.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
        holder.binding.zodiacText.setBackgroundColor(if (selected) ContextCompat.getColor(holder.itemView.context, R.color.color_main) else Color.TRANSPARENT)
        holder.binding.root.setOnClickListener {
            // Reports the opposite of the state shown, so a fully picked zodiac asks to drop its
            // numbers and any other asks to pick them.
            onZodiacClick(names[position], !selected)
            // The redraw recomputes the state from peilvs, so it shows the new state only if the
            // callback has already updated those items.
            notifyItemChanged(position)
        }
    }
}
