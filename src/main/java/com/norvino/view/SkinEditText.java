/*
 * Adds no behaviour of its own. Its three constructors forward to AppCompatEditText, so it can be
 * built in code or inflated from XML, with or without a default style attribute.
 */
package com.norvino.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The skin library's EditText; skin activities re-colour it through dynamicAddView. */
public class SkinEditText extends AppCompatEditText {
    public SkinEditText(Context context) {
        super(context);
    }

    public SkinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
