/*
 * Links the item_lottery_result_new layout to its LinearLayout root and nine child views: four
 * LinearLayouts, one RecyclerView and four TextViews. The root is also exposed as llItemBg.
 * inflate builds the tree and passes it to bind, which checks each child ID in a fixed order. The
 * first missing ID ends the check with an exception, so a binding that is returned always has
 * every field set.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemLotteryResultNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBigSmall;

  /**
   * Refers to the same object as rootView, so getRoot() and llItemBg are interchangeable. Changing
   * one changes the other.
   */
  @NonNull
  public final LinearLayout llItemBg;

  @NonNull
  public final LinearLayout llOpenPrize;

  @NonNull
  public final LinearLayout llSingleDouble;

  @NonNull
  public final RecyclerView openNumberRecycleView;

  @NonNull
  public final TextView tvBigSmall;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOpenPrize;

  @NonNull
  public final TextView tvSingleDouble;

  @NonNull
  public final TextView tvSumValue;

  private ItemLotteryResultNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBigSmall, @NonNull LinearLayout llItemBg,
      @NonNull LinearLayout llOpenPrize, @NonNull LinearLayout llSingleDouble,
      @NonNull RecyclerView openNumberRecycleView, @NonNull TextView tvBigSmall,
      @NonNull TextView tvNumber, @NonNull TextView tvOpenPrize,
      @NonNull TextView tvSingleDouble, @NonNull TextView tvSumValue) {
    this.rootView = rootView;
    this.llBigSmall = llBigSmall;
    this.llItemBg = llItemBg;
    this.llOpenPrize = llOpenPrize;
    this.llSingleDouble = llSingleDouble;
    this.openNumberRecycleView = openNumberRecycleView;
    this.tvBigSmall = tvBigSmall;
    this.tvNumber = tvNumber;
    this.tvOpenPrize = tvOpenPrize;
    this.tvSingleDouble = tvSingleDouble;
    this.tvSumValue = tvSumValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent supplies layout parameters only. Attaching
    // happens below, once, when requested.
    View root = inflater.inflate(R.layout.item_lottery_result_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryResultNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The check order follows the field order. If both ll_big_small and tv_number are missing,
      // only ll_big_small is reported.
      id = R.id.ll_big_small;
      LinearLayout llBigSmall = ViewBindings.findChildViewById(rootView, id);
      if (llBigSmall == null) {
        break missingId;
      }

      // The root view itself is the item background.
      LinearLayout llItemBg = (LinearLayout) rootView;

      // The item background needs no lookup, so it adds no failure path. The checks resume here
      // with the next child.
      id = R.id.ll_open_prize;
      LinearLayout llOpenPrize = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPrize == null) {
        break missingId;
      }

      id = R.id.ll_single_double;
      LinearLayout llSingleDouble = ViewBindings.findChildViewById(rootView, id);
      if (llSingleDouble == null) {
        break missingId;
      }

      id = R.id.open_number_recycle_view;
      // The found view is cast to RecyclerView on assignment. A view of another type under this ID
      // throws ClassCastException instead of taking the missing-ID path.
      RecyclerView openNumberRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (openNumberRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_big_small;
      TextView tvBigSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBigSmall == null) {
        break missingId;
      }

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

      id = R.id.tv_single_double;
      TextView tvSingleDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDouble == null) {
        break missingId;
      }

      id = R.id.tv_sum_value;
      TextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This is also required by the llItemBg cast above, which
      // runs first.
      return new ItemLotteryResultNewBinding((LinearLayout) rootView, llBigSmall, llItemBg,
          llOpenPrize, llSingleDouble, openNumberRecycleView, tvBigSmall, tvNumber, tvOpenPrize,
          tvSingleDouble, tvSumValue);
    }
    // id is still the ID whose lookup returned null. For example, a layout lacking only
    // tv_sum_value reaches this line with id equal to R.id.tv_sum_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
