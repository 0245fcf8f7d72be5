/*
 * Wraps an inflated layout_member_center_header view tree and exposes its twenty-two named child
 * views as final fields, so callers can update them without repeated lookups. Callers either call
 * inflate, which inflates the layout and hands the new root to bind, or call bind directly on a
 * root they already hold. bind looks up every required child and stops at the first one that is
 * absent, throwing a NullPointerException that names its resource. A binding object therefore
 * exists only when every child was found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * 会员中心顶部布局的View绑定类（ViewBinding）
 */
public final class LayoutMemberCenterHeaderBinding implements ViewBinding {
    /**
     * The top of the bound tree. bind casts the passed root to LinearLayout only in its return
     * statement, so a root of another type throws ClassCastException after every child lookup has
     * succeeded.
     */
    private final LinearLayout rootView;
    /**
     * Each public field refers to a descendant of rootView that bind found by resource id, so none
     * of them is null in a binding that bind returned.
     */
    public final TextView txtPhone;
    public final ImageView imageHead;
    public final ImageView imageRefresh;
    public final TextView level;
    public final ImageView levelIcon;
    public final LinearLayout levelLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rlVipLevelView;
    public final TextView tvCurrentLevel;
    public final TextView tvCurrentUserLevel;
    public final TextView tvNeedNextLevel;
    public final TextView tvNextLevel;
    public final TextView tvTopLevel;
    public final TextView txtBalance;
    public final LinearLayout llBalance;
    public final TextView txtWithdraw;
    public final TextView txtRecharge;
    public final FrameLayout flRecharge;
    public final FrameLayout flWithdraw;
    public final ImageView imageBg;
    public final TextView tvWithjijin;
    public final FrameLayout flWithjijin;

    /**
     * Private, so instances come only from bind. The arguments are positional and many share the
     * TextView or ImageView type, so swapping two here or in the call in bind still compiles but
     * wires the wrong view to a field. The parameter order also differs from the lookup order in
     * bind, so a new view has to be added in both places.
     */
    private LayoutMemberCenterHeaderBinding(LinearLayout rootView,
                                          TextView txtPhone,
                                          ImageView imageHead,
                                          ImageView imageRefresh,
                                          TextView level,
                                          ImageView levelIcon,
                                          LinearLayout levelLayout,
                                          ProgressBar progressBar,
                                          ConstraintLayout rlVipLevelView,
                                          TextView tvCurrentLevel,
                                          TextView tvCurrentUserLevel,
                                          TextView tvNeedNextLevel,
                                          TextView tvNextLevel,
                                          TextView tvTopLevel,
                                          TextView txtBalance,
                                          LinearLayout llBalance,
                                          TextView txtWithdraw,
                                          TextView txtRecharge,
                                          FrameLayout flRecharge,
                                          FrameLayout flWithdraw,
                                          ImageView imageBg,
                                          TextView tvWithjijin,
                                          FrameLayout flWithjijin) {
        this.rootView = rootView;
        this.txtPhone = txtPhone;
        this.imageHead = imageHead;
        this.imageRefresh = imageRefresh;
        this.level = level;
        this.levelIcon = levelIcon;
        this.levelLayout = levelLayout;
        this.progressBar = progressBar;
        this.rlVipLevelView = rlVipLevelView;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvCurrentUserLevel = tvCurrentUserLevel;
        this.tvNeedNextLevel = tvNeedNextLevel;
        this.tvNextLevel = tvNextLevel;
        this.tvTopLevel = tvTopLevel;
        this.txtBalance = txtBalance;
        this.llBalance = llBalance;
        this.txtWithdraw = txtWithdraw;
        this.txtRecharge = txtRecharge;
        this.flRecharge = flRecharge;
        this.flWithdraw = flWithdraw;
        this.imageBg = imageBg;
        this.tvWithjijin = tvWithjijin;
        this.flWithjijin = flWithjijin;
    }

    /**
     * Returns the LinearLayout that was passed to bind, which is the freshly inflated root when
     * inflate was used.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMemberCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container, and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMemberCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, and bind always receives that root. Passing parent still lets the inflater
        // build layout params suited to the parent's type.
        View root = inflater.inflate(R.layout.layout_member_center_header, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null or this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMemberCenterHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Labeled block: each failed lookup breaks out of it, which skips the return and falls
        // through to the exception below.
        missingId:
        {
            // Lookups run in alphabetical order of the id names, and the first absent view ends
            // the search. For example, if flRecharge is present but flWithdraw is missing, id is
            // left as R.id.flWithdraw and no later id is checked.
            id = R.id.flRecharge;
            // findChildViewById searches below rootView and returns null when no view has this id,
            // which is the only condition that triggers a break.
            FrameLayout flRecharge = ViewBindings.findChildViewById(rootView, id);
            if (flRecharge == null) break missingId;

            id = R.id.flWithdraw;
            FrameLayout flWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (flWithdraw == null) break missingId;

            id = R.id.flWithjijin;
            FrameLayout flWithjijin = ViewBindings.findChildViewById(rootView, id);
            if (flWithjijin == null) break missingId;

            id = R.id.imageBg;
            ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) break missingId;

            id = R.id.imageHead;
            ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
            if (imageHead == null) break missingId;

            id = R.id.imageRefresh;
            ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imageRefresh == null) break missingId;

            id = R.id.level;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) break missingId;

            id = R.id.level_icon;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) break missingId;

            id = R.id.level_layout;
            LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelLayout == null) break missingId;

            id = R.id.llBalance;
            LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
            if (llBalance == null) break missingId;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.rl_vip_level_view;
            ConstraintLayout rlVipLevelView = ViewBindings.findChildViewById(rootView, id);
            if (rlVipLevelView == null) break missingId;

            id = R.id.tv_current_level;
            TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLevel == null) break missingId;

            id = R.id.tv_current_user_level;
            TextView tvCurrentUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentUserLevel == null) break missingId;

            id = R.id.tv_need_nextLevel;
            TextView tvNeedNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedNextLevel == null) break missingId;

            id = R.id.tv_next_level;
            TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLevel == null) break missingId;

            id = R.id.tv_top_level;
            TextView tvTopLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvTopLevel == null) break missingId;

            id = R.id.tv_withjijin;
            TextView tvWithjijin = ViewBindings.findChildViewById(rootView, id);
            if (tvWithjijin == null) break missingId;

            id = R.id.txtBalance;
            TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtBalance == null) break missingId;

            id = R.id.txtPhone;
            TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) break missingId;

            id = R.id.txtRecharge;
            TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
            if (txtRecharge == null) break missingId;

            id = R.id.txtWithdraw;
            TextView txtWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (txtWithdraw == null) break missingId;

            // Every child was found. The arguments follow the constructor's order, not the lookup
            // order above.
            return new LayoutMemberCenterHeaderBinding((LinearLayout) rootView,
                    txtPhone, imageHead, imageRefresh, level, levelIcon, levelLayout,
                    progressBar, rlVipLevelView, tvCurrentLevel, tvCurrentUserLevel,
                    tvNeedNextLevel, tvNextLevel, tvTopLevel, txtBalance, llBalance,
                    txtWithdraw, txtRecharge, flRecharge, flWithdraw, imageBg,
                    tvWithjijin, flWithjijin);
        }
        // Converts the numeric id of the failed lookup into its package:id/entry resource name, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
