/*
 * Binds one lottery open-result row with text views for term, time, total, big-or-small and
 * txtFirstsd, plus a LinearLayout named llNum. inflate builds the row from
 * R.layout.item_lottery_open_result and passes it to bind. bind looks up the six IDs in layout
 * order and returns a binding only when all are present; a missing one raises a
 * NullPointerException naming it. llNum is exposed only as a container, and filling it is left to
 * the code that holds the binding.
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

public final class ItemLotteryOpenResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTerm;

  @NonNull
  public final TextView txtTime;

  /**
   * Typed as LinearLayout, so the view under R.id.llNum must be a LinearLayout or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtBigOrSmall;

  @NonNull
  public final TextView txtFirstsd;

  /**
   * Private; every instance comes from bind with all six views resolved.
   */
  private ItemLotteryOpenResultBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTerm, @NonNull TextView txtTime, @NonNull LinearLayout llNum, @NonNull TextView txtTotal, @NonNull TextView txtBigOrSmall, @NonNull TextView txtFirstsd) {
    this.rootView = rootView;
    this.txtTerm = txtTerm;
    this.txtTime = txtTime;
    this.llNum = llNum;
    this.txtTotal = txtTotal;
    this.txtBigOrSmall = txtBigOrSmall;
    this.txtFirstsd = txtFirstsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryOpenResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryOpenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and the root is added below when requested; that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_lottery_open_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryOpenResultBinding bind(@NonNull View rootView) {
    int id;
    // These IDs are camelCase, unlike the snake_case IDs in the other layouts, and are used as
    // they stand. The lookups run from txtTerm to txtFirstsd and stop at the first missing one.
    missingId: {
      id = R.id.txtTerm;
      TextView txtTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtTerm == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.llNum;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtBigOrSmall;
      TextView txtBigOrSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtBigOrSmall == null) {
        break missingId;
      }

      id = R.id.txtFirstsd;
      TextView txtFirstsd = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstsd == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout.
      return new ItemLotteryOpenResultBinding((LinearLayout) rootView, txtTerm, txtTime, llNum, txtTotal, txtBigOrSmall, txtFirstsd);
    }
    // id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
