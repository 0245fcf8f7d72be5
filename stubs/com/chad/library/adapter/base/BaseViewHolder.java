/*
 * Stands in for com.chad.library.adapter.base.BaseViewHolder of BaseRecyclerViewAdapterHelper 2.x
 * (not served by any reachable registry). Written from its one caller,
 * com/example/anuo/immodule/adapter/ChatCollectionImagesAdapter.java: a row holder whose
 * getView(id) finds a view of the row, remembering it for later binds.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only getView exists here; the library's holder also offers setters such as setText.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
