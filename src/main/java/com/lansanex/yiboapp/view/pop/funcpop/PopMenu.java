/*
 * Builds the whole menu view tree once at construction, from the Builder's items and listener.
 * show adds that tree to the activity's decor view and hide removes it again. The showing flag
 * guards both, so repeated calls do nothing. The Builder needs an activity before build, because
 * construction creates every view with it.
 */
package com.lansanex.yiboapp.view.pop.funcpop;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lansanex.yiboapp.entify.FuncResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen function menu over an activity: a dimmed layer with a grid of icon+title items at the
 * bottom. Tapping an item hides the menu and reports it; tapping outside the grid only hides it.
 */
public class PopMenu {

    public interface OnItemClickListener {
        void onItemClick(FuncResult result, int position);
    }

    /**
     * Fixed column count; it also divides the screen width among the cells of a row.
     */
    private static final int COLUMNS = 4;

    private final Activity activity;
    private final FrameLayout layer;
    private boolean showing;

    private PopMenu(Builder builder) {
        activity = builder.activity;
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x99000000);
        // Any tap that reaches the layer itself closes the menu without reporting an item.
        layer.setOnClickListener(v -> hide());
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(COLUMNS);
        grid.setBackgroundColor(0xFFFFFFFF);
        int padding = ConvertUtils.dp2px(12f);
        grid.setPadding(0, padding, 0, padding);
        // Each cell takes a quarter of the app's screen width. For example, 1080 px gives 270 px
        // cells, so four cells fill a row.
        int cellWidth = ScreenUtils.getAppScreenWidth() / COLUMNS;
        for (int i = 0; i < builder.items.size(); i++) {
            FuncResult item = builder.items.get(i);
            // Copied into a final local so the click lambda captures this item's own index.
            int position = i;
            TextView cell = new TextView(activity);
            cell.setText(item.getTitle());
            cell.setGravity(Gravity.CENTER);
            // The item's image resource goes above the title; the zeros leave the other sides
            // without a drawable.
            cell.setCompoundDrawablesWithIntrinsicBounds(0, item.getImgID(), 0, 0);
            cell.setCompoundDrawablePadding(ConvertUtils.dp2px(4f));
            cell.setPadding(0, padding, 0, padding);
            cell.setOnClickListener(v -> {
                // Hides first, so the menu is already gone when the listener runs.
                hide();
                if (builder.listener != null) builder.listener.onItemClick(item, position);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cellWidth;
            grid.addView(cell, params);
        }
        // The grid is pinned to the layer's bottom and is only as tall as its rows; the rest of
        // the layer stays dimmed above it.
        layer.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        // Stops the same layer from being added to the decor view twice.
        if (showing) return;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void hide() {
        // Removes the layer from whatever parent holds it, which show made the decor view.
        if (!showing) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        showing = false;
    }

    public static class Builder {
        private Activity activity;
        private final List<FuncResult> items = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder attachToActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Appends, so calling it twice keeps both lists' items in order.
         */
        public Builder addAllItem(List<FuncResult> items) {
            this.items.addAll(items);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PopMenu build() {
            return new PopMenu(this);
        }
    }
}
