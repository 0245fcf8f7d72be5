/*
 * Binds a layout whose root is itself a TextView, so the binding holds only that one view and
 * returns it from getRoot. Callers either inflate R.layout.item_open_result_info through an
 * inflate overload, which always ends in bind, or pass an already inflated root straight to bind.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;

/**
 * 开奖结果信息条-独立 TextView 根实现 ViewBinding
 */
public final class ItemOpenResultInfoBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemOpenResultInfoBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpenResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpenResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater uses it only to build
        // layout parameters; the view is added to the parent separately, just below, when asked.
        View root = inflater.inflate(R.layout.item_open_result_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenResultInfoBinding bind(@NonNull View rootView) {
        // The parameter is annotated non-null, but a null argument still reaches this check and
        // fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is needed because the root is the only view; the cast throws
        // ClassCastException if the root is not a TextView.
        return new ItemOpenResultInfoBinding((TextView) rootView);
    }
}
