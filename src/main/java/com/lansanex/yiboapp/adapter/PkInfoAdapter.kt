/*
 * Turns a list of drawn numbers into a row of text conclusions and shows each one as an item. The
 * conclusions are the sum of the first two numbers, whether that sum is small, big or a tie, and
 * whether it is odd or even. Then comes one dragon/tiger result for each pair of positions
 * mirrored from both ends. With 10 numbers, a sum of 11 or less is small, and 11 is "和" only when
 * isPk10 is set and isPk10SmallBy11 is not. Everything is computed once in init, and binding only
 * displays it.
 */
package com.lansanex.yiboapp.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemOpenResultInfoBinding
import com.lansanex.yiboapp.extensions.TAG
import com.lansanex.yiboapp.helper.ThemeHelper

class PkInfoAdapter(openNumberList: List<String>, isPk10: Boolean, isPk10SmallBy11: Boolean) : RecyclerView.Adapter<PkInfoViewHolder>() {

    private val conclusionList = mutableListOf<String>()
    /**
     * Ties go to tiger, because only a strictly greater t yields dragon.
     */
    private fun judgeDragonTiger(t: Int, o: Int): String {
        return if (t > o) "龙" else "虎"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkInfoViewHolder {
        val binding = ItemOpenResultInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PkInfoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return conclusionList.size
    }

    override fun onBindViewHolder(holder: PkInfoViewHolder, position: Int) {
        holder.binding.root.text = conclusionList[position]
        // Only non-colour themes force black tint and text; in the colour theme the layout's own
        // colours stay.
        if (!ThemeHelper.isColorTheme()) {
            holder.binding.root.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
            holder.binding.root.setTextColor(Color.BLACK)
        }

    }

    init {
        try {
            // A number that isn't an integer throws here, and a list shorter than two throws on
            // the first sum. Both happen before anything is added, so the error is only logged and
            // the adapter shows no items.
            val list = openNumberList.map { it.toInt() }
            var index = 0
            //冠亚和
            conclusionList.add((list[0] + list[1]).toString())
            //和大小
            conclusionList.add(
                if (isPk10 && !isPk10SmallBy11 && list[0] + list[1] == 11) "和" else if (list[0] + list[1] <= openNumberList.size + 1) "小" else "大"
            )
            //和单双
            conclusionList.add(if ((list[0] + list[1]) % 2 == 0) "双" else "单")
            // index < size - index holds for the first half. With 10 numbers that is positions 1
            // vs 10 through 5 vs 6, five results. With 5 numbers the middle one is compared with
            // itself, so it yields tiger.
            for (num in openNumberList) {
                //龙虎
                if (index < openNumberList.size - index) {
                    conclusionList.add(judgeDragonTiger(list[index], list[openNumberList.size - 1 - index]))
                }
                index++
            }
        } catch (e: Exception) {
            Log.e(conclusionList.TAG, "PkInfoAdapter: ", e)
        }
    }
}
