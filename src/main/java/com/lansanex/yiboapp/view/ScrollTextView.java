/*
 * A text view that lets a drag scroll text taller than its bounds, instead of cutting it off.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that scrolls inside its own bounds when it is longer than the view.
 */
public class ScrollTextView extends AppCompatTextView {
    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The movement method turns drags into scrolling; without it the text cannot be moved.
        setMovementMethod(ScrollingMovementMethod.getInstance());
        setVerticalScrollBarEnabled(true);
    }
}
