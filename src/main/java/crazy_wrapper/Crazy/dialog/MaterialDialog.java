/*
 * Plain dialog laid out in code. Its views are package-visible so CustomConfirmDialog can fill
 * them, and that class's insert at index 2 relies on the child order title, content, buttons.
 */
package crazy_wrapper.Crazy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A card with a title, a message and a row of buttons, filled by CustomConfirmDialog. */
public class MaterialDialog extends Dialog {
    final TextView title;
    final TextView content;
    final LinearLayout buttons;
    final LinearLayout root;

    public MaterialDialog(Context context) {
        super(context);
        // 16dp in pixels, truncated; the bottom padding is half of it.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        title = new TextView(context);
        title.setTextSize(18);
        title.setText("温馨提示");
        root.addView(title);
        content = new TextView(context);
        content.setPadding(0, pad, 0, pad);
        root.addView(content);
        buttons = new LinearLayout(context);
        // END keeps the buttons at the trailing edge, which is the right edge in left-to-right
        // layouts.
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        setContentView(root);
    }
}
