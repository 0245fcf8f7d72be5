/*
 * Turns the pull-down gesture, and reaching the end of the first RecyclerView found among its
 * descendants, into two listener callbacks. The RecyclerView is looked up depth-first on attach or
 * when the listener is set, and it gets one scroll listener. The loadingMore flag then blocks
 * further load-more calls until onRefreshComplete clears it along with the spinner.
 */
package com.norvino.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that also reports a pull-up: when its RecyclerView is scrolled to the end,
 * onPullupLoadMore runs (once until onRefreshComplete).
 */
public class SwipeRefreshLayoutExtend extends SwipeRefreshLayout {
    public interface onRefrshListener {
        void onPullDownRefresh();

        void onPullupLoadMore();
    }

    private onRefrshListener mRefreshListener;
    private boolean loadingMore;
    private RecyclerView recyclerView;

    public SwipeRefreshLayoutExtend(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting the listener also wires up the pull-down gesture and searches for the RecyclerView,
     * in case the layout is already attached.
     */
    public void setmRefreshListener(onRefrshListener listener) {
        mRefreshListener = listener;
        setOnRefreshListener(() -> {
            if (mRefreshListener != null) mRefreshListener.onPullDownRefresh();
        });
        attachRecyclerView();
    }

    public void onRefreshComplete() {
        setRefreshing(false);
        loadingMore = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachRecyclerView();
    }

    private void attachRecyclerView() {
        // Ensures only one scroll listener is ever added; once found, the RecyclerView is kept
        // even if the hierarchy changes.
        if (recyclerView != null) return;
        recyclerView = findRecyclerView(this);
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires only on a downward drag (dy > 0) that leaves the list unable to scroll
                // further, while neither a load nor a pull-down refresh is running.
                if (dy > 0 && !loadingMore && !isRefreshing() && !rv.canScrollVertically(1)
                        && mRefreshListener != null) {
                    loadingMore = true;
                    mRefreshListener.onPullupLoadMore();
                }
            }
        });
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
