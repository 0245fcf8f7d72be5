/*
 * A base dialog with a title bar and a one-column list, where subclasses only say how a bean is
 * labelled. It keeps its own copy of the beans and the chosen index; setBeanList and
 * setChoosePostion both refresh the wrapped adapter, and the inner ItemAdapter reads beanList,
 * choosePosition and onItemClickListener at bind or tap time. Views are built in onCreate, so
 * setTitle before showing only stores the title.
 */
package com.lansanex.yiboapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled single-choice list: the chosen row is shown in the theme colour, and a tap goes to the
 * item listener, which usually dismisses and picks the row with setChoosePostion.
 */
public abstract class ChooseListDialog<T> extends Dialog {
    /**
     * Filled by copying in setBeanList, so the caller's list may change later without touching the
     * rows.
     */
    private final List<T> beanList = new ArrayList<>();
    /**
     * The RecyclerView shows this wrapper, and every refresh goes through it too.
     */
    private final LoadMoreRecyclerAdapter adapter = new LoadMoreRecyclerAdapter(new ItemAdapter());
    private LoadMoreRecyclerAdapter.OnItemClickListener onItemClickListener;
    private TextView titleView;
    private CharSequence title;
    /**
     * An index, not a bean: setBeanList does not reset it, so after a new list the same index
     * stays highlighted, while -1 highlights nothing.
     */
    private int choosePosition = -1;

    protected ChooseListDialog(Context context, CharSequence title) {
        super(context, R.style.DialogTheme);
        this.title = title;
    }

    protected abstract CharSequence labelOf(T bean);

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // Before onCreate there is no title view, and onCreate applies the stored title.
        if (titleView != null) titleView.setText(title);
    }

    public void setBeanList(List<T> list) {
        beanList.clear();
        beanList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public List<T> getBeanList() {
        // The dialog's own list, not a copy; edits made through it show only after the next
        // refresh.
        return beanList;
    }

    public void setOnItemClickLitener(LoadMoreRecyclerAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Marks the row at position as chosen and returns its bean; -1 (nothing chosen yet) marks none.
     */
    public T setChoosePostion(int position) {
        choosePosition = position;
        adapter.notifyDataSetChanged();
        // -1 gives null; any other index must lie within the list, or get throws.
        return position < 0 ? null : beanList.get(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(12), 0, dp(12));
        // The title bar takes the theme colour, with white text.
        titleView.setBackgroundColor(ThemeHelper.getThemeColor());
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            // 80% of the screen width, so 864 px on a 1080 px screen, while the height follows the
            // list.
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    private int dp(int value) {
        // Converts dp to whole pixels, dropping any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(0, dp(12), 0, dp(12));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView item = (TextView) holder.itemView;
            item.setText(labelOf(beanList.get(position)));
            // Only the chosen row takes the theme colour.
            item.setTextColor(position == choosePosition ? ThemeHelper.getThemeColor() : Color.DKGRAY);
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The position is read when tapped rather than captured at bind, so it follows
                    // rows that have moved; the wrapper adapter is what the listener receives as
                    // the adapter.
                    onItemClickListener.onItemClick(adapter, holder, holder.getBindingAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }
    }
}
