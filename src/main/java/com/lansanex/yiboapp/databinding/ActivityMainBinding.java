/*
 * Holds typed references to the views of the main screen layout, including a row of tab views, a
 * TabLayout and two nested layouts. Both inflate methods end in bind, which looks up each required
 * child by id and wraps the two nested roots in their own binding objects. It then passes
 * everything to the private constructor. A missing id makes bind throw rather than return a
 * partial binding, and the object keeps no state beyond these references.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norvino.view.SkinTextView;
import com.lansanex.yiboapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imageFunc;

  @NonNull
  public final ImageView ivTipsBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SkinTextView tabActivity;

  @NonNull
  public final SkinTextView tabGamesHall;

  @NonNull
  public final SkinTextView tabLotteryResult;

  @NonNull
  public final SkinTextView tabVipCenter;

  /**
   * Holds the binding object built from the view found under R.id.title, not that view itself, so
   * the nested layout's children are reached through this object.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView tvVipCenterEdge;

  @NonNull
  public final TabLayout v11BottomTabLayout;

  /**
   * Like title, this stores the nested binding built in bind from the view found under
   * R.id.v11_top_bar.
   */
  @NonNull
  public final V11ViewAppBarBinding v11TopBar;

  /**
   * Private, so instances come only from bind, which supplies already-resolved views and nested
   * bindings.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull FrameLayout fragment, @NonNull ImageView imageFunc, @NonNull ImageView ivTipsBg,
      @NonNull LinearLayout llBottom, @NonNull SkinTextView tabActivity,
      @NonNull SkinTextView tabGamesHall, @NonNull SkinTextView tabLotteryResult,
      @NonNull SkinTextView tabVipCenter, @NonNull TopTitleBinding title,
      @NonNull TextView tvVipCenterEdge, @NonNull TabLayout v11BottomTabLayout,
      @NonNull V11ViewAppBarBinding v11TopBar) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.fragment = fragment;
    this.imageFunc = imageFunc;
    this.ivTipsBg = ivTipsBg;
    this.llBottom = llBottom;
    this.tabActivity = tabActivity;
    this.tabGamesHall = tabGamesHall;
    this.tabLotteryResult = tabLotteryResult;
    this.tabVipCenter = tabVipCenter;
    this.title = title;
    this.tvVipCenterEdge = tvVipCenterEdge;
    this.v11BottomTabLayout = v11BottomTabLayout;
    this.v11TopBar = v11TopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated standalone and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so that bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so a break leaves id naming the failed view. Because
    // the order is fixed, if both divider_line and title are absent, only divider_line is
    // reported.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imageFunc;
      ImageView imageFunc = ViewBindings.findChildViewById(rootView, id);
      if (imageFunc == null) {
        break missingId;
      }

      id = R.id.iv_tips_bg;
      ImageView ivTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tabActivity;
      SkinTextView tabActivity = ViewBindings.findChildViewById(rootView, id);
      if (tabActivity == null) {
        break missingId;
      }

      id = R.id.tabGamesHall;
      SkinTextView tabGamesHall = ViewBindings.findChildViewById(rootView, id);
      if (tabGamesHall == null) {
        break missingId;
      }

      id = R.id.tabLotteryResult;
      SkinTextView tabLotteryResult = ViewBindings.findChildViewById(rootView, id);
      if (tabLotteryResult == null) {
        break missingId;
      }

      id = R.id.tabVipCenter;
      SkinTextView tabVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabVipCenter == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is handed to TopTitleBinding.bind, and the resulting binding is what gets
      // stored. Any exception thrown inside that call ends this method before the remaining
      // lookups run.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.tv_vip_center_edge;
      TextView tvVipCenterEdge = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterEdge == null) {
        break missingId;
      }

      id = R.id.v11_bottom_tab_layout;
      TabLayout v11BottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (v11BottomTabLayout == null) {
        break missingId;
      }

      id = R.id.v11_top_bar;
      View v11TopBar = ViewBindings.findChildViewById(rootView, id);
      if (v11TopBar == null) {
        break missingId;
      }
      // Same pattern as title, and it runs last: the outer lookups have all succeeded before this
      // nested bind is attempted.
      V11ViewAppBarBinding binding_v11TopBar = V11ViewAppBarBinding.bind(v11TopBar);

      // Reached only when all 13 lookups succeed and both nested binds return. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, dividerLine, fragment, imageFunc,
          ivTipsBg, llBottom, tabActivity, tabGamesHall, tabLotteryResult, tabVipCenter,
          binding_title, tvVipCenterEdge, v11BottomTabLayout, binding_v11TopBar);
    }
    // Resolves the failed id to its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
