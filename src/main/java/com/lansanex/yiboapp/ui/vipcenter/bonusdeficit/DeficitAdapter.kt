/*
 * Builds each row in code as a horizontal LinearLayout holding two inflated item_bonus_value
 * cells, and fills them from the adapter's list.
 */
package com.lansanex.yiboapp.ui.vipcenter.bonusdeficit

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.modle.vipcenter.DeficitBean
import com.norvino.base.BaseRecyclerAdapter

/** The weekly-rescue table: a row per loss reached, with the rescue it earns. */
class DeficitAdapter(context: Context) : BaseRecyclerAdapter<DeficitBean.DeficitData>(context) {

    /**
     * Keeps the two cell TextViews so that binding needs no lookups.
     */
    private class Holder(row: LinearLayout, val loss: TextView, val rescue: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        /**
         * Each cell is inflated into the row and its bonusItemName text is kept; the first is the
         * loss, the second the rescue.
         */
        val cells = List(2) {
            mInflater.inflate(R.layout.item_bonus_value, row, false).also { row.addView(it) }
                .findViewById<TextView>(R.id.bonusItemName)
        }
        return Holder(row, cells[0], cells[1])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        (holder as Holder).loss.text = "亏损 ${item.deficitMoney}"
        holder.rescue.text = "救援金 ${item.balance}"
    }
}
