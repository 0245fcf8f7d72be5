/*
 * Binds the header of the new lottery-result list: a LinearLayout root plus text views for number,
 * open prize, sum value, big-small and single-double. inflate uses
 * R.layout.item_lottery_result_new_header and hands the root to bind, which looks up only the five
 * text views. llHeaderBg is not looked up at all; bind passes the root itself, so llHeaderBg and
 * getRoot() are the same object.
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

public final class ItemLotteryResultNewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same LinearLayout as rootView, because bind passes the root for both arguments. A
   * change to its background or children also changes the root.
   */
  @NonNull
  public final LinearLayout llHeaderBg;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOpenPrize;

  @NonNull
  public final TextView tvSumValue;

  @NonNull
  public final TextView tvBigSmall;

  @NonNull
  public final TextView tvSingleDouble;

  /**
   * Private; bind supplies the root twice, first as rootView and then as llHeaderBg.
   */
  private ItemLotteryResultNewHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeaderBg, @NonNull TextView tvNumber, @NonNull TextView tvOpenPrize, @NonNull TextView tvSumValue, @NonNull TextView tvBigSmall, @NonNull TextView tvSingleDouble) {
    this.rootView = rootView;
    this.llHeaderBg = llHeaderBg;
    this.tvNumber = tvNumber;
    this.tvOpenPrize = tvOpenPrize;
    this.tvSumValue = tvSumValue;
    this.tvBigSmall = tvBigSmall;
    this.tvSingleDouble = tvSingleDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryResultNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryResultNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lottery_result_new_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryResultNewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run from tv_number to tv_single_double; none is made for llHeaderBg, so its
    // presence is never checked here.
    missingId: {
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_open_prize;
      TextView tvOpenPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrize == null) {
        break missingId;
      }

      id = R.id.tv_sum_value;
      TextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      id = R.id.tv_big_small;
      TextView tvBigSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBigSmall == null) {
        break missingId;
      }

      id = R.id.tv_single_double;
      TextView tvSingleDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDouble == null) {
        break missingId;
      }

      // The root is cast twice, so it must be a LinearLayout for both the root and llHeaderBg.
      return new ItemLotteryResultNewHeaderBinding((LinearLayout) rootView, (LinearLayout) rootView, tvNumber, tvOpenPrize, tvSumValue, tvBigSmall, tvSingleDouble);
    }
    // Reached only by a break, with id set to the missing text view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
