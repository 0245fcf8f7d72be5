/*
 * Binds the view_recharge_coupons_item layout. Its ConstraintLayout root holds four required
 * descendants: three TextViews and an ImageView. A fifth field, rechargeCouponsLayout, is the root
 * itself rather than a looked-up child. Both inflate overloads end in bind, which returns a full
 * instance or throws with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewRechargeCouponsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so the view under this id only needs to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView rechargeCouponsBtn;

  @NonNull
  public final ImageView rechargeCouponsIcon;

  /**
   * The same object as the root: bind assigns the cast root here instead of looking up a child, so
   * this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout rechargeCouponsLayout;

  @NonNull
  public final TextView rechargeCouponsName;

  @NonNull
  public final TextView rechargeCouponsTitle;

  /**
   * Private: bind is the only caller, and it passes the root both as rootView and as
   * rechargeCouponsLayout.
   */
  private ViewRechargeCouponsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rechargeCouponsBtn, @NonNull ImageView rechargeCouponsIcon,
      @NonNull ConstraintLayout rechargeCouponsLayout, @NonNull TextView rechargeCouponsName,
      @NonNull TextView rechargeCouponsTitle) {
    this.rootView = rootView;
    this.rechargeCouponsBtn = rechargeCouponsBtn;
    this.rechargeCouponsIcon = rechargeCouponsIcon;
    this.rechargeCouponsLayout = rechargeCouponsLayout;
    this.rechargeCouponsName = rechargeCouponsName;
    this.rechargeCouponsTitle = rechargeCouponsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeCouponsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeCouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. Attaching, when requested, is done by addView
    // on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_recharge_coupons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeCouponsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, a missing recharge_coupons_name passes btn and icon, then reports
    // recharge_coupons_name.
    missingId: {
      id = R.id.recharge_coupons_btn;
      TextView rechargeCouponsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCouponsBtn == null) {
        break missingId;
      }

      id = R.id.recharge_coupons_icon;
      ImageView rechargeCouponsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCouponsIcon == null) {
        break missingId;
      }

      // No lookup or null check, because this field is the root. id still holds
      // recharge_coupons_icon here, but it is reassigned before the next possible break.
      ConstraintLayout rechargeCouponsLayout = (ConstraintLayout) rootView;

      id = R.id.recharge_coupons_name;
      TextView rechargeCouponsName = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCouponsName == null) {
        break missingId;
      }

      id = R.id.recharge_coupons_title;
      TextView rechargeCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCouponsTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout already
      // failed with ClassCastException at the earlier cast.
      return new ViewRechargeCouponsItemBinding((ConstraintLayout) rootView, rechargeCouponsBtn,
          rechargeCouponsIcon, rechargeCouponsLayout, rechargeCouponsName, rechargeCouponsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
