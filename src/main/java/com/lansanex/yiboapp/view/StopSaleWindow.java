/*
 * A full-screen popup that blocks a page whose lottery no longer sells, with a message and a back
 * button. The constructor builds the whole view, showWindow shows it once the page can take it,
 * and the button closes both the popup and the activity.
 */
package com.lansanex.yiboapp.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Covers the bet page when the lottery has stopped selling; its button leaves the page.
 */
public class StopSaleWindow extends PopupWindow {
    private final Activity activity;

    public StopSaleWindow(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Black at 0xCC alpha, about 80% opaque, dims the page behind.
        root.setBackgroundColor(0xCC000000);
        TextView message = new TextView(activity);
        message.setText("该彩种已停售");
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(message);
        Button back = new Button(activity);
        back.setText("返回");
        back.setOnClickListener(v -> {
            // Dismissed before finish so the popup does not outlive the page's window.
            dismiss();
            activity.finish();
        });
        root.addView(back);
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setOutsideTouchable(false);
    }

    /**
     * Shows over anchor, or over the whole page when there is no anchor.
     */
    public void showWindow(View anchor) {
        if (activity.isFinishing()) return;
        View parent = anchor != null ? anchor : activity.getWindow().getDecorView();
        // Posting waits until the page's window is attached, since a popup needs its window token;
        // the second isFinishing check covers the page closing in between.
        parent.post(() -> {
            if (!activity.isFinishing()) {
                showAtLocation(parent, Gravity.CENTER, 0, 0);
            }
        });
    }
}
