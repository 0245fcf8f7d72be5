/*
 * Builds in code a centered column with a spinner and a line of text on a rounded card. The window
 * is transparent, so only the card shows. content replaces the default text and returns the dialog
 * for chaining.
 */
package crazy_wrapper.Crazy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small spinner with a line of text under it. */
public class LoadingDialog extends Dialog {
    private final TextView text;

    public LoadingDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp in pixels; the text sits half that distance below the spinner.
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        text.setText("加载中...");
        root.addView(text);
        setContentView(root);
        // Without a transparent window background, the dialog's own frame would show around the
        // rounded corners.
        if (getWindow() != null) getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public LoadingDialog content(String content) {
        text.setText(content);
        return this;
    }
}
