/*
 * Stands in for com.chad.library.adapter.base.BaseQuickAdapter of BaseRecyclerViewAdapterHelper
 * 2.x (not served by any reachable registry). Written from its one caller,
 * com/example/anuo/immodule/adapter/ChatCollectionImagesAdapter.java: a list adapter built from
 * one row layout and a data list, whose subclass fills each row in convert(holder, item), with the
 * context in mContext; and from adapter/PopViewAdapter's user: addData appends rows, and the view
 * given to setEmptyView stands alone while there are none.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    private final int layoutResId;
    private final List<T> data;
    private View emptyView;
    private static final int EMPTY_VIEW = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K holder, T item);

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list through notifyDataSetChanged, where the library's addData notifies
     * only the inserted range.
     */
    public void addData(Collection<? extends T> newData) {
        if (newData != null) data.addAll(newData);
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_VIEW : 0;
    }

    /**
     * Always builds a plain BaseViewHolder cast to K, where the library creates the subclass K by
     * reflection; the empty view is also sized to fill the list directly, rather than wrapped in a
     * FrameLayout as the library does.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(emptyView);
        }
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (showsEmpty()) return;
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : data.size();
    }
}
