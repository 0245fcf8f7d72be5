/*
 * Binds the activity_recharge layout to typed fields for a card, two frame layouts and two text
 * views. Its LinearLayout root also serves as the main field. inflate hands the inflated root to
 * bind. bind looks up five children, takes main directly from the root, and constructs the
 * binding, or throws NullPointerException naming the first id not found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView categoryCardView;

  @NonNull
  public final FrameLayout categoryFrameLayout;

  @NonNull
  public final FrameLayout contentFrameLayout;

  /**
   * The same object as rootView, so changes made through main and through getRoot() affect one
   * view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView onlineRechargeText;

  @NonNull
  public final TextView transferRechargeText;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView categoryCardView, @NonNull FrameLayout categoryFrameLayout,
      @NonNull FrameLayout contentFrameLayout, @NonNull LinearLayout main,
      @NonNull TextView onlineRechargeText, @NonNull TextView transferRechargeText) {
    this.rootView = rootView;
    this.categoryCardView = categoryCardView;
    this.categoryFrameLayout = categoryFrameLayout;
    this.contentFrameLayout = contentFrameLayout;
    this.main = main;
    this.onlineRechargeText = onlineRechargeText;
    this.transferRechargeText = transferRechargeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. attachToRoot is false so that attaching happens
    // through addView, and only when asked.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.category_card_view;
      CardView categoryCardView = ViewBindings.findChildViewById(rootView, id);
      if (categoryCardView == null) {
        break missingId;
      }

      id = R.id.category_frame_layout;
      FrameLayout categoryFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFrameLayout == null) {
        break missingId;
      }

      id = R.id.content_frame_layout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is used. This cast throws ClassCastException
      // if the root is not a LinearLayout, before the two later ids are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.online_recharge_text;
      TextView onlineRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (onlineRechargeText == null) {
        break missingId;
      }

      id = R.id.transfer_recharge_text;
      TextView transferRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (transferRechargeText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. rootView and main are passed as the
      // same object.
      return new ActivityRechargeBinding((LinearLayout) rootView, categoryCardView,
          categoryFrameLayout, contentFrameLayout, main, onlineRechargeText, transferRechargeText);
    }
    // Reached only by a break. id then holds the first id whose lookup returned null, e.g.
    // R.id.online_recharge_text if that view is absent while the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
