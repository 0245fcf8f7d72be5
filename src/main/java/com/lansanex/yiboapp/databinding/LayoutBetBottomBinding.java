/*
 * Binds the bet bottom-bar layout, a ConstraintLayout root holding two buttons and two text views.
 * inflate and bind follow the same contract as the other bindings: children are found by id in
 * declaration order, and the binding is built only once all four exist. A missing child raises a
 * NullPointerException that carries its resource name.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class LayoutBetBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearJixuan;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView maximumProfitTxt;

  @NonNull
  public final TextView touzhuMoneyTxt;

  /**
   * The fields are final and set only here, so a binding always points at the views found during
   * its single bind call.
   */
  private LayoutBetBottomBinding(@NonNull ConstraintLayout rootView, @NonNull Button clearJixuan,
      @NonNull Button confirm, @NonNull TextView maximumProfitTxt, @NonNull TextView touzhuMoneyTxt) {
    this.rootView = rootView;
    this.clearJixuan = clearJixuan;
    this.confirm = confirm;
    this.maximumProfitTxt = maximumProfitTxt;
    this.touzhuMoneyTxt = touzhuMoneyTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the bar detached and without parent layout params, so the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bet_bottom, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBetBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is clear_jixuan, confirm, maximum_profit_txt, touzhu_money_txt. If only confirm
    // is missing, clear_jixuan resolves, id is set to R.id.confirm, and the message names it.
    missingId: {
      id = R.id.clear_jixuan;
      Button clearJixuan = ViewBindings.findChildViewById(rootView, id);
      if (clearJixuan == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.maximum_profit_txt;
      TextView maximumProfitTxt = ViewBindings.findChildViewById(rootView, id);
      if (maximumProfitTxt == null) {
        break missingId;
      }

      id = R.id.touzhu_money_txt;
      TextView touzhuMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (touzhuMoneyTxt == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws ClassCastException.
      return new LayoutBetBottomBinding((ConstraintLayout) rootView, clearJixuan, confirm,
          maximumProfitTxt, touzhuMoneyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
