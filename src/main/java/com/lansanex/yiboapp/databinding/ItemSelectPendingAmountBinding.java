/*
 * Binds the item_select_pending_amount layout to its order number and money text views. inflate
 * creates the tree, optionally attaches it, and hands it to bind, which confirms both views exist
 * before the instance is created.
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

public final class ItemSelectPendingAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSelectPendingAmountOrderNo;

  @NonNull
  public final TextView itemSelectPendingAmountMoney;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemSelectPendingAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSelectPendingAmountOrderNo, @NonNull TextView itemSelectPendingAmountMoney) {
    this.rootView = rootView;
    this.itemSelectPendingAmountOrderNo = itemSelectPendingAmountOrderNo;
    this.itemSelectPendingAmountMoney = itemSelectPendingAmountMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPendingAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false still lets the inflater build matching layout
   * params, so the caller can attach the row later with correct params.
   */
  @NonNull
  public static ItemSelectPendingAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_pending_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPendingAmountBinding bind(@NonNull View rootView) {
    // id starts unassigned, and each step writes it before its lookup, so the throw below always
    // sees the ID of the missing view. For example, it sees R.id.item_select_pending_amount_money
    // when only the money text is absent.
    int id;
    missingId: {
      id = R.id.item_select_pending_amount_order_no;
      TextView itemSelectPendingAmountOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectPendingAmountOrderNo == null) {
        break missingId;
      }

      id = R.id.item_select_pending_amount_money;
      TextView itemSelectPendingAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectPendingAmountMoney == null) {
        break missingId;
      }

      return new ItemSelectPendingAmountBinding((LinearLayout) rootView, itemSelectPendingAmountOrderNo, itemSelectPendingAmountMoney);
    }
    // The readable name is resolved through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
