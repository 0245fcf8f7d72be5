/*
 * Each child shows one row and is tagged with its distance from the middle. currentItem is the
 * middle row's index and offset is the pixel shift of all rows. rebuild rebinds children around
 * currentItem, onMeasure takes the tallest child as the row height, and onLayout places and fades
 * rows from their tag and offset. Drags step currentItem every half row, and release or
 * overScrollToIndex animates offset. itemHeight is 0 until the first measure.
 */
package com.norvino.widget.datapickdialog.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.norvino.widget.datapickdialog.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of rows from an AbstractWheelAdapter, visibleItems rows high with the current
 * item in the middle. Dragging turns it and it settles on the nearest row; a cyclic wheel wraps
 * round. With transparent edges the rows fade towards the top and bottom.
 */
public class WheelView extends ViewGroup {
    private AbstractWheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private int visibleItems = 5;
    private boolean transparentEdges;
    private int itemHeight;
    /**
     * Pixel shift of every row, positive downwards. A drag keeps it within half a row, except past
     * the ends of a non-cyclic wheel.
     */
    private float offset;
    private float lastY;
    private ValueAnimator animator;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = normalize(currentItem);
        // Dropping the old children keeps rebuild from offering them to the new adapter as
        // convertViews.
        removeAllViews();
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setTransparentEdges(boolean transparentEdges) {
        this.transparentEdges = transparentEdges;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (animator != null) animator.cancel();
        currentItem = normalize(index);
        offset = 0;
        rebuild();
    }

    /** Turns the wheel to index with a small overshoot; may be called from any thread. */
    public void overScrollToIndex(int index) {
        post(() -> {
            // Before the first measure itemHeight is 0, so there is no distance to animate and the
            // wheel jumps instead.
            if (adapter == null || itemHeight == 0) {
                setCurrentItem(index);
                return;
            }
            if (animator != null) animator.cancel();
            int count = adapter.getItemsCount();
            // A cyclic wheel always turns forward: with 10 items, going from 8 to 2 is
            // floorMod(-6, 10) = 4 steps, 8-9-0-1-2. Otherwise steps is the signed distance to the
            // clamped index.
            int steps = cyclic ? Math.floorMod(index - currentItem, Math.max(count, 1)) : normalize(index) - currentItem;
            int start = currentItem;
            animator = ValueAnimator.ofFloat(0, steps);
            animator.setDuration(600);
            animator.setInterpolator(new OvershootInterpolator());
            animator.addUpdateListener(a -> {
                float pos = (float) a.getAnimatedValue();
                int whole = (int) Math.floor(pos);
                currentItem = normalize(start + whole);
                // The whole part picks the middle item and the fraction lifts rows towards the
                // next one: itemHeight 40 and pos 2.3 give start + 2 and offset -12. The overshoot
                // passes steps briefly, then ends on it with offset 0.
                offset = -(pos - whole) * itemHeight;
                rebuild();
            });
            animator.start();
        });
    }

    /**
     * Wraps on a cyclic wheel and clamps otherwise: with 12 items, -1 becomes 11 or 0, and 14
     * becomes 2 or 11.
     */
    private int normalize(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return 0;
        if (cyclic) return Math.floorMod(index, count);
        return Math.max(0, Math.min(index, count - 1));
    }

    /** Binds one child per row around the current item, reusing the present children. */
    private void rebuild() {
        if (adapter == null) return;
        int count = adapter.getItemsCount();
        // Keeps one spare row past each edge, so rows entering during a drag are already bound: 5
        // visible items give rows -3 to 3.
        int half = visibleItems / 2 + 1;
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) old.add(getChildAt(i));
        // Children must be detached before being re-added, since addViewInLayout refuses a view
        // that has a parent. The InLayout calls skip a layout request for each view.
        removeAllViewsInLayout();
        int reuse = 0;
        for (int row = -half; row <= half; row++) {
            int index = currentItem + row;
            if (!cyclic && (index < 0 || index >= count)) continue;
            // With no items, a cyclic wheel would reach floorMod by zero, which throws.
            if (count == 0) break;
            View convert = reuse < old.size() ? old.get(reuse++) : null;
            View child = adapter.getItem(Math.floorMod(index, count), convert, this);
            child.setTag(row);
            addViewInLayout(child, -1, child.getLayoutParams() != null ? child.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(width, child.getMeasuredWidth());
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // Top of the middle row: a 200 px wheel with 40 px rows gives 80, so row -2 starts at 0
        // and row 2 at 160.
        int centerTop = (b - t - itemHeight) / 2;
        float half = visibleItems / 2f + 0.5f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = (int) child.getTag();
            int top = centerTop + row * itemHeight + Math.round(offset);
            int left = (width - child.getMeasuredWidth()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + itemHeight);
            // Distance in rows from the middle, shift included. With 5 visible items half is 3, so
            // alpha is 1 in the middle, about 0.67 one row away and 0 three rows away.
            float distance = Math.abs(row + offset / Math.max(itemHeight, 1));
            child.setAlpha(transparentEdges ? Math.max(0f, 1f - distance / half) : 1f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While enabled, the wheel takes every touch away from its rows.
        return isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null || itemHeight == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                lastY = event.getY();
                // Keeps a scrolling parent from stealing the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row dragged moves the middle to the neighbour and corrects offset so
                // nothing jumps: itemHeight 40 and offset 25 give currentItem - 1 and offset -15.
                // At a non-cyclic end, offset keeps growing instead.
                while (offset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    currentItem = normalize(currentItem - 1);
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
                    currentItem = normalize(currentItem + 1);
                    offset += itemHeight;
                }
                rebuild();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the current row in 200 ms. currentItem already changed during the
                // drag, so only layout is redone.
                animator = ValueAnimator.ofFloat(offset, 0);
                animator.setDuration(200);
                animator.addUpdateListener(a -> {
                    offset = (float) a.getAnimatedValue();
                    requestLayout();
                });
                animator.start();
                return true;
            default:
                return true;
        }
    }
}
