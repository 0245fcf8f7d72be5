/*
 * Keeps the rows in mList and turns its changes into RecyclerView notifications. A null list given
 * here is always replaced by an empty one, so these methods never leave mList null.
 */
package com.norvino.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over mList; subclasses create and bind the rows. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context ctx;
    protected LayoutInflater mInflater;
    protected List<T> mList;

    public BaseRecyclerAdapter(Context ctx) {
        this(ctx, new ArrayList<>());
    }

    public BaseRecyclerAdapter(Context ctx, List<T> list) {
        this.ctx = ctx;
        this.mInflater = LayoutInflater.from(ctx);
        // Keeps the caller's list itself rather than a copy, so outside changes show once the
        // adapter is notified.
        this.mList = list == null ? new ArrayList<>() : list;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Finds the first equal item; an item not in the list is ignored.
        int index = mList.indexOf(item);
        if (index < 0) return;
        mList.remove(index);
        // Only that row is removed, with its animation, rather than refreshing the whole list.
        notifyItemRemoved(index);
    }

    /** Subclasses bind their rows and call this first; the base has nothing of its own to bind. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
