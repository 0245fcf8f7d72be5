/*
 * Binds the recharge coupon item layout, whose root is a ConstraintLayout, to fifteen children.
 * Besides TextViews and ImageViews these include a Guideline and a Group, helper objects that
 * ConstraintLayout uses for positioning and for grouping views. The inflate overloads inflate
 * R.layout.item_recharge_coupon and delegate to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws, naming the
 * first missing ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * 充值优惠券条目，布局根是 ConstraintLayout（item_recharge_coupon.xml）。
 */
public final class ItemRechargeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView descriptionBottom;

  @NonNull
  public final TextView descriptionTop;

  @NonNull
  public final TextView expiredTime;

  @NonNull
  public final ImageView frameBg;

  /**
   * A Guideline only marks a position that other children are constrained to; it has no content of
   * its own to set.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView payTypeChannelName;

  @NonNull
  public final TextView payTypeName;

  @NonNull
  public final ImageView selectedBg;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references,
   * so setting it hides or shows several views together.
   */
  @NonNull
  public final Group selectedLayout;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView timeSign;

  private ItemRechargeCouponBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView couponName,
      @NonNull TextView descriptionBottom,
      @NonNull TextView descriptionTop,
      @NonNull TextView expiredTime,
      @NonNull ImageView frameBg,
      @NonNull Guideline guideline,
      @NonNull TextView money,
      @NonNull TextView payTypeChannelName,
      @NonNull TextView payTypeName,
      @NonNull ImageView selectedBg,
      @NonNull ImageView selectedIcon,
      @NonNull Group selectedLayout,
      @NonNull TextView sign,
      @NonNull TextView startTime,
      @NonNull TextView timeSign) {
    this.rootView = rootView;
    this.couponName = couponName;
    this.descriptionBottom = descriptionBottom;
    this.descriptionTop = descriptionTop;
    this.expiredTime = expiredTime;
    this.frameBg = frameBg;
    this.guideline = guideline;
    this.money = money;
    this.payTypeChannelName = payTypeChannelName;
    this.payTypeName = payTypeName;
    this.selectedBg = selectedBg;
    this.selectedIcon = selectedIcon;
    this.selectedLayout = selectedLayout;
    this.sign = sign;
    this.startTime = startTime;
    this.timeSign = timeSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is a separate step driven by the
    // attach flag.
    View root = inflater.inflate(R.layout.item_recharge_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing child and skips
    // every lookup after it.
    missingId: {
      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.description_bottom;
      TextView descriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottom == null) {
        break missingId;
      }

      id = R.id.description_top;
      TextView descriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTop == null) {
        break missingId;
      }

      id = R.id.expired_time;
      TextView expiredTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.frame_bg;
      ImageView frameBg = ViewBindings.findChildViewById(rootView, id);
      if (frameBg == null) {
        break missingId;
      }

      // Helpers such as the Guideline and Group are looked up by ID like any child, so a layout
      // without them fails here just as a missing TextView would.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.pay_type_channel_name;
      TextView payTypeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (payTypeChannelName == null) {
        break missingId;
      }

      id = R.id.pay_type_name;
      TextView payTypeName = ViewBindings.findChildViewById(rootView, id);
      if (payTypeName == null) {
        break missingId;
      }

      id = R.id.selected_bg;
      ImageView selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Bound by ID like the other children, but it is a Group rather than a visible container, so
      // the Group type must match what the layout declares.
      id = R.id.selected_layout;
      Group selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_sign;
      TextView timeSign = ViewBindings.findChildViewById(rootView, id);
      if (timeSign == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemRechargeCouponBinding((ConstraintLayout) rootView, couponName,
          descriptionBottom, descriptionTop, expiredTime, frameBg, guideline, money,
          payTypeChannelName, payTypeName, selectedBg, selectedIcon, selectedLayout, sign, startTime,
          timeSign);
    }
    // For example, if start_time were absent, the thirteen earlier lookups pass, time_sign is
    // never searched, and the exception names start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
