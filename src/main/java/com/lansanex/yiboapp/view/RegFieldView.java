/*
 * A FrameLayout with no behaviour of its own; the registration layout supplies the field's
 * children, and binding code reaches them.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of one registration field (edittext_register): icon, input and verify-code parts come
 * from the layout and are reached through EdittextRegisterBinding.
 */
public class RegFieldView extends FrameLayout {
    public RegFieldView(Context context) {
        this(context, null);
    }

    public RegFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
