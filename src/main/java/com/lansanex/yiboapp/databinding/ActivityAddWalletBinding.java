/*
 * Binds the add-wallet layout to a root LinearLayout, an input group and a confirm card. inflate
 * builds the tree from activity_add_wallet and optionally adds it to a parent; bind then finds the
 * two child views by id. Binding fails fast with a NullPointerException naming the missing id
 * rather than leaving a null field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ActivityAddWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addWalletInputLayout;

  @NonNull
  public final MaterialCardView addWalletConfirm;

  private ActivityAddWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addWalletInputLayout, @NonNull MaterialCardView addWalletConfirm) {
    this.rootView = rootView;
    this.addWalletInputLayout = addWalletInputLayout;
    this.addWalletConfirm = addWalletConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached; the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_wallet_input_layout;
      LinearLayout addWalletInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWalletInputLayout == null) {
        break missingId;
      }

      id = R.id.add_wallet_confirm;
      // The card must be a MaterialCardView or a subclass in the layout; any other type throws
      // ClassCastException at this assignment.
      MaterialCardView addWalletConfirm = ViewBindings.findChildViewById(rootView, id);
      if (addWalletConfirm == null) {
        break missingId;
      }

      return new ActivityAddWalletBinding((LinearLayout) rootView, addWalletInputLayout, addWalletConfirm);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
