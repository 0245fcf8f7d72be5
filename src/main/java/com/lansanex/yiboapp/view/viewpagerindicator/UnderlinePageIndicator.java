/*
 * Listens to a ViewPager and draws one filled rectangle as wide as the view's inner width divided
 * by the page count. onPageScrolled stores the page and the fractional offset and redraws, so the
 * bar moves with the finger. Every pager callback is then passed on to the optional listener, so
 * callers can follow the pager through this view.
 */
package com.lansanex.yiboapp.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A bar under the tabs that follows the pager: it covers the current page's share of the width and
 * slides along while the pages are dragged.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float positionOffset;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from any earlier pager, so that pager no longer drives this view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    /**
     * Requires setViewPager first. currentPage is set directly, so the bar jumps even before the
     * pager reports a scroll.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    /**
     * The listener gets the pager's callbacks through this indicator.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or no pages nothing is drawn, which also avoids dividing by zero.
        if (count == 0) return;
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        // For example, an inner width of 400 and 4 pages give 100 px per page. Page 1 at offset
        // 0.5 puts the bar from 150 to 250.
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        invalidate();
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Mid-scroll the offset is non-zero and onPageScrolled keeps the bar placed; only a
        // settled pager lets selection move it.
        if (positionOffset == 0) {
            currentPage = position;
            invalidate();
        }
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
