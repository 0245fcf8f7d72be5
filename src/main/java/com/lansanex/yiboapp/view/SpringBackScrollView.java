/*
 * Provides a ScrollView that lets its first child be dragged past its edges with resistance and
 * then springs it back. onLayout records the child's resting rectangle. dispatchTouchEvent moves
 * the child by 0.3 of the finger's travel relative to that rectangle and calls reSetLayout on
 * release. A pull large enough to pass the 40 threshold fires the result listener once per gesture
 * and springs back at once. Scroll changes are forwarded to an optional listener.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.norvino.utils.DisplayUtil;
import com.lansanex.yiboapp.listener.OnResultListener;

/**
 * 仿IOS弹性回弹ScrollView
 */

public class SpringBackScrollView extends ScrollView {
    private static final String TAG = "ElasticScrollView";
    private OnResultListener resultListener;

    public interface ScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Drag resistance: the content moves 0.3px for each pixel of finger travel.
     */
    private static final float MOVE_FACTOR = 0.3f;
    private static final int ANIM_TIME = 300;

    /**
     * 滚动的View，即SpringBackScrollView的第一个子控件
     */
    private View contentView;

    /**
     * 初始化contentView的位置信息
     */
    private Rect originalRect = new Rect();

    /**
     * 是否可以下拉
     */
    private boolean canPullDown = false;

    /**
     * 是否可以上拉，即contentView是否已滚动到底部
     */
    private boolean canPullUp = false;

    /**
     * 手指拉动的标志位，判断手指是否有拉动contentView
     */
    private boolean isMoved = false;

    /**
     * 上一次手指滑动的Y轴的位置
     */
    private float startY;

    /**
     * Set once the threshold is crossed. Later MOVE events in the same gesture are then ignored,
     * until the next DOWN clears it.
     */
    private boolean isStartLoad = false;

    private ScrollViewListener scrollViewListener = null;


    public SpringBackScrollView(Context context) {
        super(context);
    }

    public SpringBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only the first child is tracked. With no child, dispatchTouchEvent behaves like a plain
        // ScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (contentView == null) {
            return;
        }

        // Updated on every layout pass. Drag offsets are applied relative to this rectangle, and
        // reSetLayout returns the child to it.
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView
                .getBottom());


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // At DOWN, checks whether the content is already scrolled to the bottom, which
                // allows pulling up.
                canPullUp = isCanPullUp();

                startY = ev.getY();
                isStartLoad = false;
                break;

            case MotionEvent.ACTION_UP:
                if (isMoved) {
                    reSetLayout();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isStartLoad) {
                    break;
                }
                if (canPullDown || canPullUp) {
                    // moveY is positive when the finger moves down. For example, a finger 200px
                    // above startY gives moveY -200 and offset -60.
                    int moveY = (int) (ev.getY() - startY);
                    if ((canPullDown && moveY > 0) || (canPullUp && moveY < 0) || (canPullDown
                            && canPullUp)) {
                        int offset = (int) (moveY * MOVE_FACTOR);
                        // Once the scaled offset passes the threshold, the child springs back and
                        // the listener is called with an empty string. isStartLoad stops this from
                        // repeating in the same gesture.
                        if (DisplayUtil.px2dip(getContext(), Math.abs(offset)) > 40) { //大于40
                            isStartLoad = true;
                            reSetLayout();
                            if (resultListener != null) {
                                resultListener.onResultListener("");
                            }
                        } else {
                            // Moves the child directly with layout, not by scrolling. isMoved
                            // tells the UP handler to spring it back.
                            contentView.layout(originalRect.left, originalRect.top + offset,
                                    originalRect.right, originalRect.bottom + offset);
                            isMoved = true;
                        }
                    } else {
                        // A drag in a direction that isn't allowed goes straight to normal
                        // ScrollView handling.
                        return super.dispatchTouchEvent(ev);
                    }
                } else {
                    // While no edge is reached, startY keeps moving with the finger, so the offset
                    // counts only from the point where the bottom is reached during the gesture.
                    startY = ev.getY();
                    canPullUp = isCanPullUp();
                }
                break;
        }
        // Every event also reaches the ScrollView, so normal scrolling and clicks still work.
        return super.dispatchTouchEvent(ev);
    }

    public void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 回弹到初始位置
     */
    private void reSetLayout() {

        // A 300 ms translate animation runs from the child's current top toward the resting top.
        // The actual layout is restored immediately below.
        TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(),
                originalRect.top);
        animation.setDuration(ANIM_TIME);
        contentView.startAnimation(animation);

        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect
                .bottom);

        // Clearing the flags means the next gesture must detect an edge again at DOWN.
        canPullDown = false;
        canPullUp = false;
        isMoved = false;
    }


    /**
     * 判断是否滚动到底部
     */
    private boolean isCanPullUp() {
        // True when the child height is no more than the viewport height plus the scroll offset.
        // For example, a child of 1500 in a view of 1000 at scrollY 500 gives true; it is also
        // true whenever the child is shorter than the view.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollViewListener != null)
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
