/*
 * Wraps the wallet-management list item layout, whose root is a FrameLayout, and exposes eleven of
 * its child views as typed final fields. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing root view to bind. Both paths end in bind, which looks up
 * each child by id in a fixed order and calls the private constructor only after every lookup
 * succeeds. A binding therefore never holds a null field, and a layout lacking any required id
 * fails at once with an exception naming that id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemWalletManagementBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dragHandleIcon;

  @NonNull
  public final MaterialCardView dragHandleLayout;

  @NonNull
  public final TextView itemBankCardBankName;

  @NonNull
  public final TextView itemBankCardCode;

  /**
   * A ConstraintLayout Flow helper has its own id, so it is looked up and null-checked like the
   * visible children.
   */
  @NonNull
  public final Flow itemBankCardFlow;

  @NonNull
  public final ImageView itemBankCardImg;

  @NonNull
  public final ConstraintLayout itemBankCardLayout;

  @NonNull
  public final MaterialCardView itemBankCardLayoutRoot;

  @NonNull
  public final TextView itemBankCardMask;

  @NonNull
  public final TextView itemBankCardTime;

  @NonNull
  public final TextView itemBankCardUserName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemWalletManagementBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dragHandleIcon, @NonNull MaterialCardView dragHandleLayout,
      @NonNull TextView itemBankCardBankName, @NonNull TextView itemBankCardCode,
      @NonNull Flow itemBankCardFlow, @NonNull ImageView itemBankCardImg,
      @NonNull ConstraintLayout itemBankCardLayout,
      @NonNull MaterialCardView itemBankCardLayoutRoot, @NonNull TextView itemBankCardMask,
      @NonNull TextView itemBankCardTime, @NonNull TextView itemBankCardUserName) {
    this.rootView = rootView;
    this.dragHandleIcon = dragHandleIcon;
    this.dragHandleLayout = dragHandleLayout;
    this.itemBankCardBankName = itemBankCardBankName;
    this.itemBankCardCode = itemBankCardCode;
    this.itemBankCardFlow = itemBankCardFlow;
    this.itemBankCardImg = itemBankCardImg;
    this.itemBankCardLayout = itemBankCardLayout;
    this.itemBankCardLayoutRoot = itemBankCardLayoutRoot;
    this.itemBankCardMask = itemBankCardMask;
    this.itemBankCardTime = itemBankCardTime;
    this.itemBankCardUserName = itemBankCardUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than the
    // parent, while the parent is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.item_wallet_management, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    // For example, if item_bank_card_code is absent, the bank-name lookup succeeds, id becomes
    // R.id.item_bank_card_code, the block exits, and the later lookups never run.
    missingId: {
      id = R.id.drag_handle_icon;
      ImageView dragHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleIcon == null) {
        break missingId;
      }

      id = R.id.drag_handle_layout;
      MaterialCardView dragHandleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleLayout == null) {
        break missingId;
      }

      id = R.id.item_bank_card_bank_name;
      TextView itemBankCardBankName = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardBankName == null) {
        break missingId;
      }

      id = R.id.item_bank_card_code;
      TextView itemBankCardCode = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardCode == null) {
        break missingId;
      }

      id = R.id.item_bank_card_flow;
      Flow itemBankCardFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardFlow == null) {
        break missingId;
      }

      id = R.id.item_bank_card_img;
      ImageView itemBankCardImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardImg == null) {
        break missingId;
      }

      id = R.id.item_bank_card_layout;
      ConstraintLayout itemBankCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardLayout == null) {
        break missingId;
      }

      id = R.id.item_bank_card_layout_root;
      MaterialCardView itemBankCardLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardLayoutRoot == null) {
        break missingId;
      }

      id = R.id.item_bank_card_mask;
      TextView itemBankCardMask = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardMask == null) {
        break missingId;
      }

      id = R.id.item_bank_card_time;
      TextView itemBankCardTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardTime == null) {
        break missingId;
      }

      id = R.id.item_bank_card_user_name;
      TextView itemBankCardUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardUserName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, and any other root type raises
      // ClassCastException here even after all children were found.
      return new ItemWalletManagementBinding((FrameLayout) rootView, dragHandleIcon,
          dragHandleLayout, itemBankCardBankName, itemBankCardCode, itemBankCardFlow,
          itemBankCardImg, itemBankCardLayout, itemBankCardLayoutRoot, itemBankCardMask,
          itemBankCardTime, itemBankCardUserName);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
