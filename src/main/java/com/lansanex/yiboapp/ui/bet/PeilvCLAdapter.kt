/*
 * Builds every row in code: a vertical layout holding a title line and a horizontal odds row. One
 * text cell per odds entry is added to that row on each bind, sized from viewWidth, which the
 * owner updates through setOddsViewSize. Taps are only reported: the listener gets the row, the
 * cell and the wanted state, and must change isSelected and rebind, since this adapter never does.
 */
package com.lansanex.yiboapp.ui.bet

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.ChangLongRule
import androidx.core.content.ContextCompat

/**
 * Long-dragon (streak) rules: a title line per rule (lottery, play, streak length, period) and
 * its odds cells side by side, the cells sharing the list's width. A closed rule takes no clicks.
 */
class PeilvCLAdapter(
    private val ctx: Context,
    var list: MutableList<ChangLongRule>,
    private var viewWidth: Int,
    private val listener: ClRuleListener
) : RecyclerView.Adapter<PeilvCLAdapter.Holder>() {

    fun interface ClRuleListener {
        fun onOddsClicked(rulePosition: Int, oddsPosition: Int, selected: Boolean)
    }

    class Holder(val root: LinearLayout, val title: TextView, val odds: LinearLayout) : RecyclerView.ViewHolder(root)

    fun setOddsViewSize(width: Int) {
        viewWidth = width
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(ctx)
        val odds = LinearLayout(ctx)
        root.addView(title)
        root.addView(odds)
        return Holder(root, title, odds)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val rule = list[position]
        val closed = rule.hasClosed()
        holder.title.text = "${rule.lotName} ${rule.playName} ${rule.cl}期  第${rule.period.fnumberofperiod}期${if (closed) " 已封盘" else ""}"
        // Recycled holders keep their old cells, so the row is emptied before new cells are added.
        holder.odds.removeAllViews()
        // Cells get equal shares by integer division, so 900 px over 3 odds gives 300 each. An
        // unknown width (0) or an empty odds list falls back to wrap content.
        val cellWidth = if (rule.oddsArr.isEmpty() || viewWidth <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else viewWidth / rule.oddsArr.size
        rule.oddsArr.forEachIndexed { index, odds ->
            holder.odds.addView(TextView(ctx).apply {
                text = "${odds.name} ${odds.odd}"
                layoutParams = LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundColor(if (odds.isSelected) ContextCompat.getColor(ctx, R.color.color_main) else Color.TRANSPARENT)
                isEnabled = !closed
                // Reads bindingAdapterPosition at tap time, since the position from binding can be
                // stale once the list changes. The selected value is the opposite of the cell's
                // current state.
                setOnClickListener { listener.onOddsClicked(holder.bindingAdapterPosition, index, !odds.isSelected) }
            })
        }
    }
}
