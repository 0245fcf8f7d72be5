/*
 * An edit box that moves the cursor to the end whenever code sets its text while it has focus.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field whose cursor stays at the end of text set from code.
 */
public class XEditText extends AppCompatEditText {
    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (text != null && hasFocus()) {
            // Setting "100" on a focused field leaves the cursor after the last zero; an unfocused
            // field keeps the default placement.
            setSelection(length());
        }
    }
}
