/*
 * Wraps a single padded RecyclerView, created in code, inside a frame. Callers reach the list
 * through getRecyclerView to give it a layout manager and an adapter.
 */
package com.lansanex.yiboapp.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header a PullExtendLayout hides above its content and shows when pulled down: one list,
 * filled by its user (the lobby's usual games).
 */
public class ExtendListHeader extends FrameLayout {
    private final RecyclerView recyclerView;

    public ExtendListHeader(Context context) {
        this(context, null);
    }

    public ExtendListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // 8 dp converted to pixels, for example 24 px at density 3.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        recyclerView.setPadding(padding, padding, padding, padding);
        // Lets rows scroll into the padding instead of being cut off at it.
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
