/*
 * On each touch down, tells its PullExtendLayout that this is the list to check for being at its
 * top. The layout reads that only on later move events, so setting it at down is early enough.
 * Without setmPullExtendLayout nothing is reported, and the layout keeps whatever list it had or
 * uses its content.
 */
package com.lansanex.yiboapp.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a PullExtendLayout: when touched it becomes the list the layout asks whether it
 * is scrolled to the top, so the header is pulled out only from the list's top.
 */
public class PullExtendRecyclerView extends RecyclerView {
    private PullExtendLayout mPullExtendLayout;

    public PullExtendRecyclerView(Context context) {
        this(context, null);
    }

    public PullExtendRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmPullExtendLayout(@Nullable PullExtendLayout pullExtendLayout) {
        mPullExtendLayout = pullExtendLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mPullExtendLayout != null) {
            mPullExtendLayout.setTargetList(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
