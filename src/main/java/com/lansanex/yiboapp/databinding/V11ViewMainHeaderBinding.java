/*
 * Binds the main header layout, a LinearLayout root holding seventeen required descendant views:
 * text, image, list, banner and frame views plus ConstraintLayout helpers (two Groups and a
 * Guideline). Each inflate overload builds the tree and hands it to bind, which looks up every
 * view in a fixed order and calls the private constructor only after all seventeen are found. Any
 * instance therefore has every field set, and callers never need null checks on them. A layout
 * missing any of these IDs makes bind throw NullPointerException instead of returning.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.BannerView;
import com.lansanex.yiboapp.view.MarqueTextView;

public final class V11ViewMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView balance;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final FrameLayout funPlayContainer;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final ImageView loginIcon;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one field shows or hides several views at once.
   */
  @NonNull
  public final Group loginYetGroup;

  @NonNull
  public final Group loginedGroup;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final MarqueTextView noticeTip;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView registerIcon;

  @NonNull
  public final ImageView shortcutMoreIcon;

  @NonNull
  public final RecyclerView shortcutRecycleView;

  /**
   * A Guideline only anchors constraints and draws nothing, yet bind still treats it as required
   * like every other field.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private V11ViewMainHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView balance, @NonNull BannerView bannerView, @NonNull ImageView eye,
      @NonNull FrameLayout funPlayContainer, @NonNull ImageView levelIcon,
      @NonNull TextView loginHint, @NonNull ImageView loginIcon, @NonNull Group loginYetGroup,
      @NonNull Group loginedGroup, @NonNull LinearLayout noticeLayout,
      @NonNull MarqueTextView noticeTip, @NonNull ImageView refresh,
      @NonNull ImageView registerIcon, @NonNull ImageView shortcutMoreIcon,
      @NonNull RecyclerView shortcutRecycleView, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.account = account;
    this.balance = balance;
    this.bannerView = bannerView;
    this.eye = eye;
    this.funPlayContainer = funPlayContainer;
    this.levelIcon = levelIcon;
    this.loginHint = loginHint;
    this.loginIcon = loginIcon;
    this.loginYetGroup = loginYetGroup;
    this.loginedGroup = loginedGroup;
    this.noticeLayout = noticeLayout;
    this.noticeTip = noticeTip;
    this.refresh = refresh;
    this.registerIcon = registerIcon;
    this.shortcutMoreIcon = shortcutMoreIcon;
    this.shortcutRecycleView = shortcutRecycleView;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V11ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V11ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; the following step attaches
    // it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v11_view_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V11ViewMainHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // Views are checked in the order listed; if both eye and refresh were missing, eye is
    // reported, because its check comes first and the break skips everything after it.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bannerView;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this ID but another class fails here with ClassCastException, not with the missing-view
      // message.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.fun_play_container;
      FrameLayout funPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (funPlayContainer == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.loginHint;
      TextView loginHint = ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.loginIcon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.loginYetGroup;
      // Group is found by the same descendant search as ordinary views, so it counts as missing
      // exactly like any other child.
      Group loginYetGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginYetGroup == null) {
        break missingId;
      }

      id = R.id.loginedGroup;
      Group loginedGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginedGroup == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_tip;
      MarqueTextView noticeTip = ViewBindings.findChildViewById(rootView, id);
      if (noticeTip == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.registerIcon;
      ImageView registerIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerIcon == null) {
        break missingId;
      }

      id = R.id.shortcutMoreIcon;
      ImageView shortcutMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (shortcutMoreIcon == null) {
        break missingId;
      }

      id = R.id.shortcutRecycleView;
      RecyclerView shortcutRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRecycleView == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all seventeen
      // lookups have already succeeded.
      return new V11ViewMainHeaderBinding((LinearLayout) rootView, account, balance, bannerView,
          eye, funPlayContainer, levelIcon, loginHint, loginIcon, loginYetGroup, loginedGroup,
          noticeLayout, noticeTip, refresh, registerIcon, shortcutMoreIcon, shortcutRecycleView,
          verticalGuideline);
    }
    // getResourceName converts the last ID tried into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
