/*
 * Animates a row's expand view between height 0 and its measured full height, turning an arrow
 * between 0° and 90° alongside. KeepOneH tracks the single open adapter position. bind restores
 * each row's state as it is bound. toggle opens the tapped row and collapses the one open before
 * it: directly if that row is on screen, otherwise by asking the adapter to rebind it.
 */
package com.lansanex.yiboapp.view.recycleanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Expands and collapses the extra view of a list row, with the arrow icon turning along.
 */
object ExpandableViewHoldersUtil {
    /**
     * Used for both the height and the icon animations, in milliseconds.
     */
    private const val DURATION = 250L

    interface Expandable {
        fun getExpandView(): View
        fun getExpandImageView(): ImageView?
    }

    @JvmStatic
    fun rotateExpandIcon(icon: ImageView?, from: Float, to: Float) {
        // A null icon is skipped.
        icon ?: return
        ObjectAnimator.ofFloat(icon, View.ROTATION, from, to).setDuration(DURATION).start()
    }

    private fun setExpanded(view: View, icon: ImageView?, expanded: Boolean, duration: Long) {
        val wasExpanded = view.visibility == View.VISIBLE
        // When no animation is wanted or the state is unchanged (a visible view counts as
        // expanded), the end state is set at once, icon angle included.
        if (duration <= 0 || wasExpanded == expanded) {
            view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.visibility = if (expanded) View.VISIBLE else View.GONE
            icon?.rotation = if (expanded) 90f else 0f
            return
        }
        // Measures at the parent's width so wrapped content gives its true height. With no parent
        // width, the width is left unbounded.
        val width = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, if (width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val full = view.measuredHeight
        // Starts at the animation's first value, so the first frame does not flash the whole view.
        view.layoutParams.height = if (expanded) 0 else full
        view.visibility = View.VISIBLE
        ValueAnimator.ofInt(if (expanded) 0 else full, if (expanded) full else 0).apply {
            this.duration = duration
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Returns to WRAP_CONTENT so later content changes resize the view; a
                    // collapsed view then becomes GONE.
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.visibility = if (expanded) View.VISIBLE else View.GONE
                }
            })
        }.start()
        if (expanded) rotateExpandIcon(icon, 0f, 90f) else rotateExpandIcon(icon, 90f, 0f)
    }

    /**
     * Keeps at most one row expanded; with expandFirst the first row starts expanded.
     */
    class KeepOneH<VH> @JvmOverloads constructor(expandFirst: Boolean = false) where VH : RecyclerView.ViewHolder, VH : Expandable {
        /**
         * Adapter position of the open row, or -1 for none; expandFirst opens position 0.
         */
        private var opened = if (expandFirst) 0 else -1

        /**
         * The holder last toggled open, null until one is.
         */
        var holder: VH? = null
            private set

        fun get_opened(): Int = opened

        fun bind(holder: VH, pos: Int) = bind(holder, pos, 0)

        /**
         * true animates over DURATION (250 ms); false snaps.
         */
        fun bind(holder: VH, pos: Int, animate: Boolean) = bind(holder, pos, if (animate) DURATION.toInt() else 0)

        /**
         * Shows the row's expand view as open or closed for pos, animating a change over animDuration ms.
         */
        fun bind(holder: VH, pos: Int, animDuration: Int) {
            // Keeps holder pointing at whichever holder currently shows the open position, since
            // rows are recycled.
            if (pos == opened) this.holder = holder
            setExpanded(holder.getExpandView(), holder.getExpandImageView(), pos == opened, animDuration.toLong())
        }

        @JvmOverloads
        fun toggle(holder: VH, icon: ImageView? = holder.getExpandImageView()) {
            val pos = holder.bindingAdapterPosition
            // Tapping the row that is already open closes it and leaves no row open.
            if (opened == pos) {
                opened = -1
                setExpanded(holder.getExpandView(), icon, false, DURATION)
                return
            }
            val previous = opened
            opened = pos
            this.holder = holder
            setExpanded(holder.getExpandView(), icon, true, DURATION)
            if (previous == -1) return
            val recyclerView = holder.itemView.parent as? RecyclerView
            // Null when the old row is off screen or the parent is not a RecyclerView.
            val old = recyclerView?.findViewHolderForAdapterPosition(previous)
            if (old is Expandable) {
                setExpanded(old.getExpandView(), old.getExpandImageView(), false, DURATION)
            } else {
                // For an off-screen row, the rebind later runs bind, which sees it is no longer
                // opened and shows it closed.
                holder.bindingAdapter?.notifyItemChanged(previous)
            }
        }
    }
}
