/*
 * Binds layout_recharge_top. bind treats the root itself as the remark layout, finds three
 * required children by id, and throws a NullPointerException naming the first one that is absent.
 * inflate inflates the layout and delegates to bind.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * 充值页顶部布局的View绑定类（ViewBinding）
 */
public final class LayoutRechargeTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    public final LinearLayout remarkLayout;
    public final TextView txtRechargeTips;
    public final TextView txtRechargeremark;
    public final LinearLayout txtRechargeremarkLayout;

    private LayoutRechargeTopBinding(@NonNull LinearLayout rootView,
                                    LinearLayout remarkLayout,
                                    TextView txtRechargeTips,
                                    TextView txtRechargeremark,
                                    LinearLayout txtRechargeremarkLayout) {
        this.rootView = rootView;
        this.remarkLayout = remarkLayout;
        this.txtRechargeTips = txtRechargeTips;
        this.txtRechargeremark = txtRechargeremark;
        this.txtRechargeremarkLayout = txtRechargeremarkLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRechargeTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRechargeTopBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_recharge_top, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the labeled-block style, each missing child throws at once. The root is cast to
     * LinearLayout before any lookup, so a root of another type fails with ClassCastException
     * before any child is checked.
     */
    @NonNull
    public static LayoutRechargeTopBinding bind(@NonNull View rootView) {
        // 备注布局
        LinearLayout remarkLayout = (LinearLayout) rootView;

        // 查找充值提示文本
        int id;
        // id is reused for each lookup, so the message names exactly the view that was missing.
        id = R.id.txtRechargeTips;
        TextView txtRechargeTips = ViewBindings.findChildViewById(rootView, id);
        if (txtRechargeTips == null) {
            // The checks run in the order txtRechargeTips, txtRechargeremark,
            // txtRechargeremarkLayout, and only the first missing view is reported.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtRechargeremark;
        TextView txtRechargeremark = ViewBindings.findChildViewById(rootView, id);
        if (txtRechargeremark == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtRechargeremarkLayout;
        LinearLayout txtRechargeremarkLayout = ViewBindings.findChildViewById(rootView, id);
        if (txtRechargeremarkLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast root fills both the rootView and the remarkLayout parameters, so getRoot() and
        // remarkLayout return the same LinearLayout.
        return new LayoutRechargeTopBinding(
                remarkLayout,
                remarkLayout,
                txtRechargeTips,
                txtRechargeremark,
                txtRechargeremarkLayout
        );
    }
}
