/*
 * Binds the item_drop_down_open_result layout, whose ConstraintLayout root holds two divider
 * views, an empty-state text, a period text and two RecyclerViews. Inflating goes through bind,
 * which requires all six ids to be present below the root. It returns a holder exposing them, or
 * throws a NullPointerException naming the first id absent in lookup order. Nothing here sets
 * adapters, layout managers or visibility; a RecyclerView shows no items until it has an adapter
 * and a layout manager, so the caller must attach both.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemDropDownOpenResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLineBottom;

  /**
   * Bound like the other views; its visibility is left as the layout declares it.
   */
  @NonNull
  public final TextView emptyHint;

  /**
   * Returned without an adapter or layout manager attached by this class.
   */
  @NonNull
  public final RecyclerView lotteryBallRecycleView;

  @NonNull
  public final TextView period;

  @NonNull
  public final RecyclerView pkInfoRecycleView;

  private ItemDropDownOpenResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull View dividerLineBottom, @NonNull TextView emptyHint,
      @NonNull RecyclerView lotteryBallRecycleView, @NonNull TextView period,
      @NonNull RecyclerView pkInfoRecycleView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.dividerLineBottom = dividerLineBottom;
    this.emptyHint = emptyHint;
    this.lotteryBallRecycleView = lotteryBallRecycleView;
    this.period = period;
    this.pkInfoRecycleView = pkInfoRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownOpenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownOpenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_drop_down_open_result, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownOpenResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.divider_line_bottom;
      // Checked second, right after divider_line, so a missing top divider is reported before this
      // one.
      View dividerLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineBottom == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.lottery_ball_recycle_view;
      // Found but not configured; the adapter is the caller's job.
      RecyclerView lotteryBallRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBallRecycleView == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.pk_info_recycle_view;
      RecyclerView pkInfoRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (pkInfoRecycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDropDownOpenResultBinding((ConstraintLayout) rootView, dividerLine,
          dividerLineBottom, emptyHint, lotteryBallRecycleView, period, pkInfoRecycleView);
    }
    // For example, if only pk_info_recycle_view is absent, the five earlier lookups pass, no
    // holder is built and the message names pk_info_recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
