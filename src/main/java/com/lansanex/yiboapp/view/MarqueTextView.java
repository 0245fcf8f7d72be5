/*
 * A single-line text view whose marquee keeps scrolling forever, because a marquee runs only while
 * the view is selected or focused.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls sideways without end, whether or not it has focus.
 */
public class MarqueTextView extends AppCompatTextView {
    public MarqueTextView(Context context) {
        this(context, null);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // Always reporting focus keeps the marquee running while another view holds focus.
        return true;
    }
}
