/*
 * Builds its whole layout in code: a white vertical column with the title, the list and the cancel
 * row. The window is pinned to the bottom of the screen at full width. The title shows by default;
 * isTitleShow hides it and returns the dialog for chaining.
 */
package crazy_wrapper.Crazy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A sheet at the bottom of the screen: an optional title, the items, and a cancel row. A tap on
 * an item goes to the OnOperItemClickL; the caller dismisses the sheet.
 */
public class ActionSheetDialog extends Dialog {
    private final TextView title;
    private final ListView list;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 12dp in pixels, truncated; at density 2.0 it is 24 px.
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        title.setText("请选择");
        root.addView(title);
        list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Gravity is set on every call because list rows are recycled through convertView.
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setGravity(Gravity.CENTER);
                return v;
            }
        });
        root.addView(list);
        TextView cancel = new TextView(context);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        // getWindow can return null, so it is checked before the dialog is placed and sized.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        // The method reference adapts the listener to AdapterView.OnItemClickListener; a second
        // call replaces the first listener.
        list.setOnItemClickListener(listener::onOperItemClick);
    }
}
