/*
 * Binds view_deposit_strategy_layout to typed fields: a ConstraintLayout root holding text, image
 * and two guideline children. inflate creates the tree and delegates to bind. bind resolves each
 * child by id in order and throws a NullPointerException naming the first id it cannot find. The
 * depositStrategyLayout field is the root view itself, so it always equals getRoot.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Built only through bind, because the constructor is private; every instance is therefore backed
 * by a tree in which all required children were found.
 */
public final class ViewDepositStrategyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView depositStrategyDesc;

  /**
   * Guidelines are looked up like any other child, so a layout that drops either one fails binding
   * even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline depositStrategyGuidelineLeft;

  @NonNull
  public final Guideline depositStrategyGuidelineRight;

  /**
   * The same reference as rootView; no separate view exists for it.
   */
  @NonNull
  public final ConstraintLayout depositStrategyLayout;

  @NonNull
  public final TextView depositStrategyMoney;

  @NonNull
  public final TextView depositStrategyMoneyTitle;

  @NonNull
  public final ImageView imgDepositStrategy;

  private ViewDepositStrategyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView depositStrategyDesc, @NonNull Guideline depositStrategyGuidelineLeft,
      @NonNull Guideline depositStrategyGuidelineRight,
      @NonNull ConstraintLayout depositStrategyLayout, @NonNull TextView depositStrategyMoney,
      @NonNull TextView depositStrategyMoneyTitle, @NonNull ImageView imgDepositStrategy) {
    this.rootView = rootView;
    this.depositStrategyDesc = depositStrategyDesc;
    this.depositStrategyGuidelineLeft = depositStrategyGuidelineLeft;
    this.depositStrategyGuidelineRight = depositStrategyGuidelineRight;
    this.depositStrategyLayout = depositStrategyLayout;
    this.depositStrategyMoney = depositStrategyMoney;
    this.depositStrategyMoneyTitle = depositStrategyMoneyTitle;
    this.imgDepositStrategy = imgDepositStrategy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; passing false leaves attaching to the step
    // below, so the value handed to bind is the inflated root.
    View root = inflater.inflate(R.layout.view_deposit_strategy_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositStrategyLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    // id is overwritten before each search, so whichever lookup returns null leaves its own id for
    // the message after the block. For example, a missing deposit_strategy_money leaves id set to
    // R.id.deposit_strategy_money.
    missingId: {
      id = R.id.deposit_strategy_desc;
      TextView depositStrategyDesc = ViewBindings.findChildViewById(rootView, id);
      if (depositStrategyDesc == null) {
        break missingId;
      }

      id = R.id.deposit_strategy_guideline_left;
      Guideline depositStrategyGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (depositStrategyGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.deposit_strategy_guideline_right;
      Guideline depositStrategyGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (depositStrategyGuidelineRight == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so id keeps the previous value. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout depositStrategyLayout = (ConstraintLayout) rootView;

      id = R.id.deposit_strategy_money;
      TextView depositStrategyMoney = ViewBindings.findChildViewById(rootView, id);
      if (depositStrategyMoney == null) {
        break missingId;
      }

      id = R.id.deposit_strategy_money_title;
      TextView depositStrategyMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositStrategyMoneyTitle == null) {
        break missingId;
      }

      id = R.id.img_deposit_strategy;
      ImageView imgDepositStrategy = ViewBindings.findChildViewById(rootView, id);
      if (imgDepositStrategy == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as depositStrategyLayout.
      return new ViewDepositStrategyLayoutBinding((ConstraintLayout) rootView, depositStrategyDesc,
          depositStrategyGuidelineLeft, depositStrategyGuidelineRight, depositStrategyLayout,
          depositStrategyMoney, depositStrategyMoneyTitle, imgDepositStrategy);
    }
    // Converts the leftover id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
