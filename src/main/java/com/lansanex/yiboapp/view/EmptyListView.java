/*
 * An empty-list placeholder that appends a grey hint text and a retry button below whatever
 * children its layout declares. The caller sets the hint, shows or hides the retry button, and
 * registers a listener for the button to call; with no listener a tap does nothing.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: the layout's image, then a hint text and a retry button added
 * here. The retry button asks the listener to load again.
 */
public class EmptyListView extends LinearLayout {

    public interface EmptyListviewListener {
        void onEmptyListviewClick();
    }

    private final TextView showText;
    private final Button retry;
    private EmptyListviewListener listener;

    public EmptyListView(Context context) {
        this(context, null);
    }

    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        showText = new TextView(context);
        showText.setGravity(Gravity.CENTER);
        showText.setTextColor(Color.GRAY);
        retry = new Button(context);
        retry.setText("重新加载");
        // The listener is read at tap time, so it may be set after construction or replaced.
        retry.setOnClickListener(v -> {
            if (listener != null) listener.onEmptyListviewClick();
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added here rather than in the constructor so they come after the layout's own children;
        // this runs only when the view is inflated from a layout.
        addView(showText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setShowText(String text) {
        showText.setText(text);
    }

    public void toggleRetry(boolean show) {
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        retry.setVisibility(show ? VISIBLE : GONE);
    }

    public void setListener(EmptyListviewListener listener) {
        this.listener = listener;
    }
}
