/*
 * An edit box that refuses any edit leaving more than two digits after the first decimal point;
 * other input is left to the field's input type.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Money input: accepts at most two digits after the decimal point.
 */
public class LimitEditText extends AppCompatEditText {
    private static final int DECIMAL_DIGITS = 2;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFilters replaces any filters set before, such as one from maxLength in the layout.
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text the edit would produce: with "12.34" and a typed "5" that is
                // "12.345", three decimals, so "" cancels the edit, while null keeps it.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                return dot >= 0 && result.length() - dot - 1 > DECIMAL_DIGITS ? "" : null;
            }
        }});
    }
}
