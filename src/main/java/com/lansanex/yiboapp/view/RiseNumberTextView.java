/*
 * A plain text view with no behaviour beyond AppCompatTextView; both constructors pass straight
 * through, so it inflates from a layout like any TextView.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the fund's earnings figure (activity_jijin); no caller drives it beyond setText.
 */
public class RiseNumberTextView extends AppCompatTextView {
    public RiseNumberTextView(Context context) {
        this(context, null);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
