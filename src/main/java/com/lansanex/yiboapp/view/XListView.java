/*
 * A ListView subclass that adds nothing; both constructors pass straight to ListView, so it is
 * used like a ListView from a layout.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of the bets awaiting confirmation (fragment_chat_bet_order_confirm); no caller asks more of
 * it than a ListView offers.
 */
public class XListView extends ListView {
    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
