/*
 * A row of six equal-width labels, one per entry of FUNCS; tapping one hands its label to the
 * listener, which alone decides what it selects.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The quick-pick row under a number pane: 全 大 小 单 双 清 (all, big, small, odd, even, clear).
 * A tap reports the button's label to the listener, which selects the balls it stands for.
 */
public class TouzhuFuncView extends LinearLayout {
    /**
     * The order here is the order on screen, left to right.
     */
    public static final String[] FUNCS = {"全", "大", "小", "单", "双", "清"};

    public interface OnFuncClickListener {
        void onFuncClick(String func);
    }

    private OnFuncClickListener onFuncClickListener;

    public TouzhuFuncView(Context context) {
        this(context, null);
    }

    public TouzhuFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 6 dp above and below each label, converted to pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (String func : FUNCS) {
            TextView button = new TextView(context);
            button.setText(func);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.DKGRAY);
            button.setPadding(0, padding, 0, padding);
            button.setOnClickListener(v -> {
                // Read at tap time, so a listener set later still works; without one a tap does
                // nothing.
                if (onFuncClickListener != null) onFuncClickListener.onFuncClick(func);
            });
            // Width 0 with weight 1 splits the row evenly, so each label takes a sixth.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnFuncClickListener(OnFuncClickListener listener) {
        onFuncClickListener = listener;
    }
}
