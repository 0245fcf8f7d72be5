/*
 * Carries no logic of its own. The constructors hand everything to SkinTextView, so it builds in
 * code or from XML exactly as its parent does.
 */
package com.norvino.view;

import android.content.Context;
import android.util.AttributeSet;

/** A SkinTextView that carries its icon on the right side. */
public class SkinRightTextView extends SkinTextView {
    public SkinRightTextView(Context context) {
        super(context);
    }

    public SkinRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinRightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
