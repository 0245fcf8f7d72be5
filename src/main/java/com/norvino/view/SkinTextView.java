/*
 * Adds no behaviour of its own. The three constructors forward to AppCompatTextView, so it can be
 * created in code or inflated from XML, with or without a default style attribute.
 */
package com.norvino.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The skin library's TextView; skin activities re-colour it through dynamicAddView. */
public class SkinTextView extends AppCompatTextView {
    public SkinTextView(Context context) {
        super(context);
    }

    public SkinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
