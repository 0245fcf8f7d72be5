/*
 * Two-level adapter: each outer row binds a position rule to a label, the quick-pick bar and a
 * fresh inner ball grid. Selection lives on the ball objects themselves. Both the quick-pick
 * handler and the inner click handler change the shared rules list, then rebind and call the
 * listener so it can recount. Display flags are read at bind time, so every setter except
 * setPlayBarStatus takes effect only on the next rebind. lastClickRow records the row of the
 * latest ball tap.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.JianjinPanBallItemBinding
import com.lansanex.yiboapp.databinding.PlayPaneItemBinding
import com.lansanex.yiboapp.entify.BallonRules
import androidx.core.content.ContextCompat
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener

/**
 * The official-play ball panel: a row per position with its label, the quick picks
 * (全大小单双清, shown while the play bar is expanded) and its balls. A pick toggles the ball and
 * tells the listener, which recounts the orders. With cold/hot on, each ball shows its miss count
 * (or its hot count) under it.
 */
open class PlayPaneAdapter(protected val ctx: Context, private val rules: List<BallonRules>) :
    RecyclerView.Adapter<PlayPaneAdapter.RowHolder>() {
    private var screenWidth = 0
    private var playBarExpanded = true
    @JvmField protected var showCodeHot = false
    @JvmField protected var coldHot = false
    /**
     * Optional; both pick handlers call it with ?. so picks still toggle before it is set.
     */
    protected var listener: PlayItemSelectListener? = null
    /**
     * NO_POSITION (-1) means no ball has been tapped since creation or the last reset.
     */
    private var lastClickRow = RecyclerView.NO_POSITION

    class RowHolder(val binding: PlayPaneItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setScreenWidth(width: Int) {
        screenWidth = width
    }

    fun setPlayBarStatus(expanded: Boolean) {
        playBarExpanded = expanded
        // Redraws every row, because each row's quick-pick bar visibility depends on this flag.
        notifyDataSetChanged()
    }

    fun setPlayItemSelectListener(listener: PlayItemSelectListener) {
        this.listener = listener
    }

    /** Forgets the row of the last pick, so the next pick of a 快三 play starts afresh. */
    fun resetJsksLickPosi() {
        lastClickRow = RecyclerView.NO_POSITION
    }

    fun setShowCodeHot(show: Boolean) {
        showCodeHot = show
    }

    fun setColdHot(isColdHot: Boolean) {
        coldHot = isColdHot
    }

    override fun getItemCount() = rules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val binding = PlayPaneItemBinding.inflate(LayoutInflater.from(ctx), parent, false)
        // WRAP_CONTENT together with disabled nested scrolling lets the inner grid show all its
        // balls at full height inside the outer list instead of scrolling on its own.
        binding.recyclerBall.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Five balls per line; for example, 12 balls take three lines, the last holding two.
        binding.recyclerBall.layoutManager = GridLayoutManager(ctx, 5)
        binding.recyclerBall.isNestedScrollingEnabled = false
        binding.weishuView.visibility = View.GONE
        return RowHolder(binding)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val rule = rules[position]
        val b = holder.binding
        b.playRule.text = rule.ruleTxt
        b.funcView.visibility = if (playBarExpanded) View.VISIBLE else View.GONE
        b.funcView.setOnFuncClickListener { func ->
            val balls = rule.ballonsInfo
            // Splits by index, not by value. With 10 balls half is 5, so 大 picks indices 5 to 9
            // and 小 picks 0 to 4. With 7 balls half is 3, and the middle ball goes to 大.
            val half = balls.size / 2
            balls.forEachIndexed { i, ball ->
                val n = ball.num.toIntOrNull() ?: i
                // Every ball is reassigned, so a quick pick replaces the row's selection rather
                // than adding to it; 清 and any other label fall to false and clear the row.
                ball.isSelected = when (func) {
                    "全" -> true
                    "大" -> i >= half
                    "小" -> i < half
                    "单" -> n % 2 == 1
                    "双" -> n % 2 == 0
                    else -> false
                }
            }
            // Rebinding the row builds a new ball adapter, which then shows the updated
            // selections.
            notifyItemChanged(position)
            listener?.onViewClick(b.funcView)
        }
        // A new inner adapter on every bind. It reads ballonsInfo live, so it shows selections
        // made by either handler.
        b.recyclerBall.adapter = ballAdapter(rule, position)
    }

    /**
     * Subclasses override this to swap the ball grid, as ChatPlayPaneAdapter does; row is the
     * outer position.
     */
    protected open fun ballAdapter(rule: BallonRules, row: Int): RecyclerView.Adapter<*> = BallAdapter(rule, row)

    private inner class BallAdapter(private val rule: BallonRules, private val row: Int) :
        RecyclerView.Adapter<BallAdapter.Holder>() {
        inner class Holder(val binding: JianjinPanBallItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = rule.ballonsInfo.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(JianjinPanBallItemBinding.inflate(LayoutInflater.from(ctx), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val ball = rule.ballonsInfo[position]
            val b = holder.binding
            b.numBtn.text = ball.num
            // Text and background follow isSelected alone, so a recycled ball view never keeps an
            // earlier ball's look.
            b.numBtn.setTextColor(if (ball.isSelected) Color.WHITE else Color.DKGRAY)
            b.numBtn.setBackgroundColor(if (ball.isSelected) ContextCompat.getColor(ctx, R.color.color_main) else Color.TRANSPARENT)
            b.txtMore.visibility = if (showCodeHot) View.VISIBLE else View.GONE
            // With cold/hot on the hint shows ac, otherwise mc; whether it is visible depends only
            // on showCodeHot.
            b.txtMore.text = if (coldHot) ball.ac else ball.mc
            b.root.setOnClickListener {
                // Toggles only this ball. Unlike the quick picks, the other balls in the row keep
                // their state.
                ball.isSelected = !ball.isSelected
                // Recorded before the listener runs, so the listener sees the row of this tap.
                lastClickRow = row
                notifyItemChanged(position)
                listener?.onViewClick(it)
            }
        }
    }
}
