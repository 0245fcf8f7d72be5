/*
 * Links the item_odds_single_line layout to its ConstraintLayout root and nine children. These are
 * a bet-amount EditText, a clear icon, three TextViews, a divider, two Guidelines and a
 * RecyclerView. inflate builds the tree and passes it to bind, which resolves each ID in field
 * order. bind throws on the first one that is absent, so a returned binding always holds every
 * view. Its layout of child IDs overlaps ItemOddsGridBinding, but it has no ball bindings, barrier
 * or flows.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemOddsSingleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText betMoneyInput;

  /**
   * Held as a plain View, so the divider can be any view class without breaking bind.
   */
  @NonNull
  public final View dividerLine;

  /**
   * The Guidelines are ConstraintLayout helpers. They are still required children, and bind fails
   * if either is missing.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView icBetMoneyInputClear;

  @NonNull
  public final TextView maxOdds;

  @NonNull
  public final TextView minOdds;

  @NonNull
  public final TextView oddsName;

  /**
   * Must be an androidx RecyclerView under this ID. A view of another type under the same ID
   * throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final RecyclerView oddsNumberRecycleView;

  private ItemOddsSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText betMoneyInput, @NonNull View dividerLine,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull ImageView icBetMoneyInputClear, @NonNull TextView maxOdds,
      @NonNull TextView minOdds, @NonNull TextView oddsName,
      @NonNull RecyclerView oddsNumberRecycleView) {
    this.rootView = rootView;
    this.betMoneyInput = betMoneyInput;
    this.dividerLine = dividerLine;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.icBetMoneyInputClear = icBetMoneyInputClear;
    this.maxOdds = maxOdds;
    this.minOdds = minOdds;
    this.oddsName = oddsName;
    this.oddsNumberRecycleView = oddsNumberRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOddsSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOddsSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. When attachToParent is true the view is
    // added once below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_odds_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOddsSingleLineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups follow field order. A layout missing both bet_money_input and odds_name reports
      // only bet_money_input.
      id = R.id.bet_money_input;
      EditText betMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (betMoneyInput == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ic_bet_money_input_clear;
      ImageView icBetMoneyInputClear = ViewBindings.findChildViewById(rootView, id);
      if (icBetMoneyInputClear == null) {
        break missingId;
      }

      id = R.id.max_odds;
      TextView maxOdds = ViewBindings.findChildViewById(rootView, id);
      if (maxOdds == null) {
        break missingId;
      }

      id = R.id.min_odds;
      TextView minOdds = ViewBindings.findChildViewById(rootView, id);
      if (minOdds == null) {
        break missingId;
      }

      id = R.id.odds_name;
      TextView oddsName = ViewBindings.findChildViewById(rootView, id);
      if (oddsName == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all nine lookups succeeded.
      id = R.id.odds_number_recycle_view;
      RecyclerView oddsNumberRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (oddsNumberRecycleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOddsSingleLineBinding((ConstraintLayout) rootView, betMoneyInput, dividerLine,
          guidelineMiddle, guidelineStart, icBetMoneyInputClear, maxOdds, minOdds, oddsName,
          oddsNumberRecycleView);
    }
    // id is the ID whose lookup returned null. For example, a layout without divider_line reaches
    // this line with id equal to R.id.divider_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
