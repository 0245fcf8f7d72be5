/*
 * Moves the header in and out by scrolling this layout itself. The header is laid out above y 0,
 * so a negative scrollY reveals that many pixels of it. onInterceptTouchEvent decides whether a
 * vertical move is a pull. onTouchEvent then scrolls at half the finger's speed and, on release,
 * snaps with smoothScrollTo. targetList, set by a PullExtendRecyclerView, chooses whose top is
 * checked.
 */
package com.lansanex.yiboapp.view.pullextend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds a header (first child) above its content (second child). The header starts hidden above
 * the top edge; pulling the content down while it is at its top slides the header out, and on
 * release it snaps open or shut, whichever is nearer. Pushing up on an open header shuts it.
 */
public class PullExtendLayout extends ViewGroup {
    /**
     * Distance a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private View header;
    private View content;
    private View targetList;
    private boolean pullRefreshEnabled = true;
    private boolean dragging;
    private float downY;
    private float lastY;
    private ValueAnimator animator;

    public PullExtendLayout(Context context) {
        this(context, null);
    }

    public PullExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        // Disabling closes an open header, but not during a drag; the drag's release settles it.
        if (!enabled && getScrollY() != 0 && !dragging) {
            smoothScrollTo(0);
        }
    }

    /** Shuts the header, showing the content from its top. */
    public void shut() {
        smoothScrollTo(0);
    }

    /**
     * The list whose top decides whether a downward drag pulls the header.
     */
    void setTargetList(View list) {
        targetList = list;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set only after XML inflation, so the header and the content are declared there in this
        // order.
        header = getChildAt(0);
        content = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (header != null) {
            // The header is capped at this layout's height but may be shorter; the content fills
            // the layout exactly.
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (header != null) {
            // The header lies wholly above the top edge, from -height to 0, so it shows only while
            // scrollY is negative.
            header.layout(0, -header.getMeasuredHeight(), header.getMeasuredWidth(), 0);
        }
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private boolean contentAtTop() {
        // A touched list that has since been hidden falls back to content. With no view at all,
        // the top counts as reached.
        View list = targetList != null && targetList.isShown() ? targetList : content;
        return list == null || !list.canScrollVertically(-1);
    }

    /**
     * Starts a drag on a vertical move past the touch slop: downwards while the content is at its
     * top (and pulling is enabled), upwards while the header is open.
     */
    private void startDragIfNeeded(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // dy is measured from the down point, not from lastY. A downward drag needs pulling
        // enabled and the list at its top. An upward drag needs the header at least partly open
        // (scrollY < 0).
        if ((dy > touchSlop && pullRefreshEnabled && contentAtTop()) || (dy < -touchSlop && getScrollY() < 0)) {
            dragging = true;
            // lastY restarts here, so the slop distance already moved is not applied as a sudden
            // scroll.
            lastY = ev.getY();
            // Stops any running snap, so the finger takes over from where the header is.
            if (animator != null) animator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfNeeded(ev);
        }
        // Once dragging, returning true takes the rest of the gesture from the children and sends
        // it to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                // Claims the gesture when no child did, so the later moves reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(ev);
                } else {
                    // The header follows at half the finger's travel. From scrollY 0, a 100 px
                    // downward move makes scroll -50.
                    int scroll = (int) (getScrollY() - (ev.getY() - lastY) / 2);
                    // Clamped between fully open (-headerHeight) and shut (0).
                    scrollTo(0, Math.max(-headerHeight(), Math.min(0, scroll)));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Snaps to the nearer end. With a 300 px header, a release at scrollY -160
                    // opens fully because 160 > 150; at -140 it shuts.
                    smoothScrollTo(-getScrollY() > headerHeight() / 2 ? -headerHeight() : 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int y) {
        // Cancels a running snap, so two animators never drive scrollY at once.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollY(), y).setDuration(250);
        animator.addUpdateListener(a -> scrollTo(0, (int) a.getAnimatedValue()));
        animator.start();
    }
}
