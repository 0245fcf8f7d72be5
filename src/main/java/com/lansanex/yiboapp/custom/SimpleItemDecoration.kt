/*
 * Draws a thin colored divider after each visible RecyclerView child except the last, either below
 * rows (VERTICAL) or to the right of columns (HORIZONTAL). The divider drawable is built once at
 * construction. It is sized on one axis by defaultDividerSize and inset by padding at both ends of
 * the other axis. onDraw then dispatches to the routine for the orientation, which clips to the
 * parent's padding when clipToPadding is set and places the drawable against each child's
 * decorated bounds plus its translation. getItemOffsets is not overridden, so no space is reserved
 * and dividers overlap the trailing edge of each item.
 */
package com.lansanex.yiboapp.custom

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.extensions.getDp

class SimpleItemDecoration(
        private val dividerColor: Int = Color.parseColor("#DFDFDF"), padding:Int = 12.getDp(), private val defaultDividerSize:Int = 0.5.getDp(), private val orientation:ItemDecorationOrientation = ItemDecorationOrientation.VERTICAL):RecyclerView.ItemDecoration(){

    /**
     * Scratch rect refilled with each child's decorated bounds, so drawing allocates nothing per
     * child.
     */
    private val bounds = Rect()

    /**
     * For a transparent color a bare ShapeDrawable is used; its intrinsic size is zero, so the
     * bounds set while drawing have zero thickness.
     */
    private val divider: Drawable = if (dividerColor == Color.TRANSPARENT) {
        ShapeDrawable()
    } else {
        // InsetDrawable takes insets as left, top, right, bottom. VERTICAL insets left and right
        // by padding, so a row divider on a parent of width W spans padding..W - padding.
        // HORIZONTAL insets top and bottom instead.
        InsetDrawable(ShapeDrawable().apply {
            shape = RectShape()
            colorFilter = PorterDuffColorFilter(dividerColor, PorterDuff.Mode.SRC_IN)

            when (orientation) {
                // Only the thickness axis gets an intrinsic size. The insets on that axis are
                // zero, so the wrapper's intrinsicHeight (or intrinsicWidth) equals
                // defaultDividerSize.
                ItemDecorationOrientation.VERTICAL -> intrinsicHeight = defaultDividerSize
                ItemDecorationOrientation.HORIZONTAL -> intrinsicWidth = defaultDividerSize
            }
        }, if (orientation ==ItemDecorationOrientation.VERTICAL) padding else 0,
                if (orientation == ItemDecorationOrientation.HORIZONTAL) padding else 0,
                if (orientation == ItemDecorationOrientation.VERTICAL) padding else 0,
                if (orientation == ItemDecorationOrientation.HORIZONTAL) padding else 0
        ).apply {
            // The tint and the SRC_IN color filter both paint the rectangle in dividerColor rather
            // than the shape's default paint color.
            setTintList(ColorStateList.valueOf(dividerColor))
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager the children have no laid-out bounds to measure, so nothing is
        // drawn.
        if (parent.layoutManager == null) {
            return
        }

        when (orientation) {
            ItemDecorationOrientation.VERTICAL ->drawVertical(c, parent)
            ItemDecorationOrientation.HORIZONTAL -> drawHorizontal(c, parent)
        }
    }

    /**
     * Draw Dividers vertically.
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Saved so the clipRect below is undone by restore and does not affect later drawing on
        // the same canvas.
        canvas.save()

        val left: Int
        val right: Int
        // With clipToPadding the divider spans only the content width and is clipped, so dividers
        // of partly scrolled rows do not paint into the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount

        // Stops before the last visible child. With zero or one child the range is empty and
        // nothing is drawn.
        for (index in 0 until childCount - 1) {
            val child = parent.getChildAt(index)

            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to its child while item animations
            // move it.
            val bottom = bounds.bottom + Math.round(child.translationY)

            // The divider sits just inside the bottom edge: for example, bottom 200 and height 2
            // give bounds 198..200.
            val top = bottom - divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Draw Dividers horizontally.
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount

        for (index in 0 until childCount - 1) {
            val child = parent.getChildAt(index)

            // Same as the vertical path, but measured through the layout manager, which onDraw has
            // already checked is non-null.
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + Math.round(child.translationX)
            val left = right - divider.intrinsicWidth

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
