/*
 * Adds no code of its own. Each constructor passes straight to SkinTextView, so it inflates from
 * XML like its parent, with or without a style attribute.
 */
package com.norvino.view;

import android.content.Context;
import android.util.AttributeSet;

/** A SkinTextView that carries its icon on the left side. */
public class SkinLeftTextView extends SkinTextView {
    public SkinLeftTextView(Context context) {
        super(context);
    }

    public SkinLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinLeftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
