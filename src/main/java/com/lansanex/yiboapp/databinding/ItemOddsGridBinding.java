/*
 * Links the item_odds_grid layout to its ConstraintLayout root. Three included ball views are
 * wrapped in nested ItemLotteryBallBinding objects. The remaining children, including constraint
 * helpers such as Barrier, Flow and Guideline, are held as plain views. bind checks every ID in a
 * fixed order, binding each ball view as soon as it is found. A failure either in the outer
 * lookups or inside a nested ball bind stops the process with an exception. Only a fully resolved
 * tree reaches the private constructor, so each field of a returned binding is non-null.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemOddsGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View. Reach the ball's parts through its fields, for example
   * ball.ballText, and its root through ball.getRoot().
   */
  @NonNull
  public final ItemLotteryBallBinding ball;

  @NonNull
  public final ItemLotteryBallBinding ballThree;

  @NonNull
  public final ItemLotteryBallBinding ballTwo;

  /**
   * Barrier, Flow and Guideline are ConstraintLayout helpers. They are looked up by ID like
   * ordinary views and must exist in the layout like any other required child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText betMoneyInput;

  /**
   * Typed as plain View, so any view class under this ID binds without a cast failure.
   */
  @NonNull
  public final View dividerLineBottom;

  @NonNull
  public final View dividerLineEnd;

  @NonNull
  public final Flow flow;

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
  public final Flow oddsFlow;

  @NonNull
  public final TextView oddsName;

  @NonNull
  public final TextView tmb3ChooseNumberBtn;

  private ItemOddsGridBinding(@NonNull ConstraintLayout rootView, @NonNull ItemLotteryBallBinding ball,
      @NonNull ItemLotteryBallBinding ballThree, @NonNull ItemLotteryBallBinding ballTwo,
      @NonNull Barrier barrier, @NonNull EditText betMoneyInput,
      @NonNull View dividerLineBottom, @NonNull View dividerLineEnd, @NonNull Flow flow,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull ImageView icBetMoneyInputClear, @NonNull TextView maxOdds, @NonNull TextView minOdds,
      @NonNull Flow oddsFlow, @NonNull TextView oddsName, @NonNull TextView tmb3ChooseNumberBtn) {
    this.rootView = rootView;
    this.ball = ball;
    this.ballThree = ballThree;
    this.ballTwo = ballTwo;
    this.barrier = barrier;
    this.betMoneyInput = betMoneyInput;
    this.dividerLineBottom = dividerLineBottom;
    this.dividerLineEnd = dividerLineEnd;
    this.flow = flow;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.icBetMoneyInputClear = icBetMoneyInputClear;
    this.maxOdds = maxOdds;
    this.minOdds = minOdds;
    this.oddsFlow = oddsFlow;
    this.oddsName = oddsName;
    this.tmb3ChooseNumberBtn = tmb3ChooseNumberBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOddsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOddsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout parameters. If attachToParent is true,
    // parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.item_odds_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOddsGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ball;
      // Looked up as a plain View because it is only handed to the nested bind, which does its own
      // type checks.
      View ball = ViewBindings.findChildViewById(rootView, id);
      if (ball == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the missing inner ID, such as
      // R.id.ball_text. That happens before any later outer ID is checked, and the inner view's
      // root must be a ConstraintLayout.
      ItemLotteryBallBinding binding_ball = ItemLotteryBallBinding.bind(ball);

      id = R.id.ball_three;
      View ballThree = ViewBindings.findChildViewById(rootView, id);
      if (ballThree == null) {
        break missingId;
      }
      // The order is ball, then ball_three, then ball_two. A fault inside ball_three's subtree is
      // reported even if ball_two is also absent.
      ItemLotteryBallBinding binding_ballThree = ItemLotteryBallBinding.bind(ballThree);

      id = R.id.ball_two;
      View ballTwo = ViewBindings.findChildViewById(rootView, id);
      if (ballTwo == null) {
        break missingId;
      }
      ItemLotteryBallBinding binding_ballTwo = ItemLotteryBallBinding.bind(ballTwo);

      // From here each child is a single lookup. A missing one leaves its ID in id for the message
      // below.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bet_money_input;
      EditText betMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (betMoneyInput == null) {
        break missingId;
      }

      id = R.id.divider_line_bottom;
      View dividerLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineBottom == null) {
        break missingId;
      }

      id = R.id.divider_line_end;
      View dividerLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineEnd == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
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

      // flow and odds_flow are two distinct Flow helpers. Both must be present.
      id = R.id.odds_flow;
      Flow oddsFlow = ViewBindings.findChildViewById(rootView, id);
      if (oddsFlow == null) {
        break missingId;
      }

      id = R.id.odds_name;
      TextView oddsName = ViewBindings.findChildViewById(rootView, id);
      if (oddsName == null) {
        break missingId;
      }

      id = R.id.tmb3_choose_number_btn;
      TextView tmb3ChooseNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (tmb3ChooseNumberBtn == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout. The constructor receives the three nested
      // bindings, not their raw views.
      return new ItemOddsGridBinding((ConstraintLayout) rootView, binding_ball, binding_ballThree,
          binding_ballTwo, barrier, betMoneyInput, dividerLineBottom, dividerLineEnd, flow,
          guidelineMiddle, guidelineStart, icBetMoneyInputClear, maxOdds, minOdds, oddsFlow,
          oddsName, tmb3ChooseNumberBtn);
    }
    // This line reports only outer lookups. A view missing inside a ball has already thrown from
    // ItemLotteryBallBinding.bind with that view's own ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
