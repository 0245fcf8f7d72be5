/*
 * Binds the recharge coupon dialog layout: a card with a title, a close image, hints, a divider, a
 * list and a confirm card whose label is a separate text view. inflate creates the view tree and
 * hands the root to bind. bind looks up eight children in order and returns an instance only when
 * all are present. Otherwise it throws with the resource name of the first missing id. The binding
 * keeps references only and attaches no behavior.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class DialogRechargeCouponBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The confirm control is a MaterialCardView, the same class as the root but a different view,
   * and its text sits in confirmText rather than on the card.
   */
  @NonNull
  public final MaterialCardView confirmBtn;

  @NonNull
  public final TextView confirmText;

  /**
   * Requested as plain View, so any widget type under divider_line is accepted.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedHint;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useHint;

  /**
   * Private; only bind calls it, after all eight lookups have returned non-null views.
   */
  private DialogRechargeCouponBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView closeBtn, @NonNull MaterialCardView confirmBtn,
      @NonNull TextView confirmText, @NonNull View dividerLine,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedHint, @NonNull TextView title,
      @NonNull TextView useHint) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.confirmText = confirmText;
    this.dividerLine = dividerLine;
    this.recyclerView = recyclerView;
    this.selectedHint = selectedHint;
    this.title = title;
    this.useHint = useHint;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. When attachToParent is true, the root is added to
    // parent below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_recharge_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If close_btn and use_hint were both missing, the break on close_btn ends the block at once
    // and the error names close_btn only.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialCardView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_hint;
      TextView selectedHint = ViewBindings.findChildViewById(rootView, id);
      if (selectedHint == null) {
        break missingId;
      }

      // R.id.title is looked up only among this root's descendants, so a view with the same id
      // elsewhere in the app is not matched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_hint;
      TextView useHint = ViewBindings.findChildViewById(rootView, id);
      if (useHint == null) {
        break missingId;
      }

      return new DialogRechargeCouponBinding((MaterialCardView) rootView, closeBtn, confirmBtn,
          confirmText, dividerLine, recyclerView, selectedHint, title, useHint);
    }
    // getResourceName turns the stored int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
