/*
 * Adds nothing to CustomTouzhuSeekBar; the layout-inflation constructor only passes context and
 * attributes up, so all behaviour is the parent's.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rebate/odds seek bar of the chat room's bet confirmation; it behaves as the bet page's one.
 */
public class CustomTouzhuSeekBarForChat extends CustomTouzhuSeekBar {
    public CustomTouzhuSeekBarForChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
