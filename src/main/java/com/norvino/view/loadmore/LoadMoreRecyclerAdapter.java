/*
 * Shows a single centred message row, with its drawable above the text, in place of an empty inner
 * adapter once setEmptyView has given a non-null message. Otherwise counts, view types, holders
 * and binding pass straight through to the inner adapter. Every change the inner adapter reports
 * is forwarded as a full notifyDataSetChanged, because adding or dropping the empty row shifts
 * counts and positions that a range notice would misstate. notifyDataSetChangedHF is the same full
 * refresh.
 */
package com.norvino.view.loadmore;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds, while that list is empty and an empty view is set, one row with
 * the empty message and picture.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoadMoreRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type of the empty row; the inner adapter must not return this value, or its rows would
    // be built as empty rows.
    private static final int TYPE_EMPTY = Integer.MIN_VALUE;

    public interface OnItemClickListener {
        void onItemClick(LoadMoreRecyclerAdapter adapter, RecyclerView.ViewHolder vh, int position);
    }

    private final RecyclerView.Adapter inner;
    private String emptyMsg;
    private Drawable emptyDrawable;

    public LoadMoreRecyclerAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setEmptyView(String msg, Drawable drawable) {
        emptyMsg = msg;
        emptyDrawable = drawable;
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedHF() {
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        // A null message turns the empty row off even for an empty list; an empty string still
        // shows it.
        return emptyMsg != null && inner.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? TYPE_EMPTY : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_EMPTY) return inner.onCreateViewHolder(parent, viewType);
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        // Gives 40 dp of top and bottom padding, for example 120 px at density 3.
        int pad = (int) (40 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type decides, so a holder built for the empty row is never handed
        // to the inner adapter.
        if (holder.getItemViewType() == TYPE_EMPTY) {
            TextView view = (TextView) holder.itemView;
            view.setText(emptyMsg);
            view.setCompoundDrawablesWithIntrinsicBounds(null, emptyDrawable, null, null);
        } else {
            inner.onBindViewHolder(holder, position);
        }
    }
}
