/*
 * Binds layout play_pane_item, a LinearLayout root with two plain divider views, two
 * TouzhuFuncView children, a play_rule text and the recyclerBall list. bind looks each one up by
 * id, stops at the first missing one and throws a NullPointerException naming it. inflate inflates
 * the layout and passes the root to bind.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.TouzhuFuncView;

public final class PlayPaneItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerLineBottom;

    @NonNull
    public final TouzhuFuncView funcView;

    /**
     * Not a child view: this is the root itself, so item and getRoot() refer to the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout item;

    @NonNull
    public final View line;

    @NonNull
    public final TextView playRule;

    @NonNull
    public final RecyclerView recyclerBall;

    @NonNull
    public final TouzhuFuncView weishuView;

    /**
     * funcView and weishuView share the TouzhuFuncView type, and dividerLineBottom and line are
     * both plain View. Either pair can be swapped here or in bind without a compile error.
     */
    private PlayPaneItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerLineBottom,
                                @NonNull TouzhuFuncView funcView, @NonNull LinearLayout item,
                                @NonNull View line, @NonNull TextView playRule,
                                @NonNull RecyclerView recyclerBall, @NonNull TouzhuFuncView weishuView) {
        this.rootView = rootView;
        this.dividerLineBottom = dividerLineBottom;
        this.funcView = funcView;
        this.item = item;
        this.line = line;
        this.playRule = playRule;
        this.recyclerBall = recyclerBall;
        this.weishuView = weishuView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayPaneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayPaneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated against parent for layout params only. Attaching below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.play_pane_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayPaneItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set. For example, a missing play_rule leaves id as
        // R.id.play_rule, and recyclerBall and weishu_view are not searched.
        missingId: {
            id = R.id.divider_line_bottom;
            View dividerLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineBottom == null) {
                break missingId;
            }

            id = R.id.func_view;
            TouzhuFuncView funcView = ViewBindings.findChildViewById(rootView, id);
            if (funcView == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root of another type throws ClassCastException
            // here, after divider_line_bottom and func_view were found.
            LinearLayout item = (LinearLayout) rootView;

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.play_rule;
            TextView playRule = ViewBindings.findChildViewById(rootView, id);
            if (playRule == null) {
                break missingId;
            }

            id = R.id.recyclerBall;
            RecyclerView recyclerBall = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBall == null) {
                break missingId;
            }

            id = R.id.weishu_view;
            TouzhuFuncView weishuView = ViewBindings.findChildViewById(rootView, id);
            if (weishuView == null) {
                break missingId;
            }

            return new PlayPaneItemBinding((LinearLayout) rootView, dividerLineBottom, funcView,
                    item, line, playRule, recyclerBall, weishuView);
        }
        // Maps the id of the failed lookup to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
