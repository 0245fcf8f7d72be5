/*
 * Holds typed references to the views of the fragment_promotion_register layout, whose root is a
 * FrameLayout. The inflate overloads inflate that layout and hand the tree to bind; callers with
 * an already inflated tree call bind directly. bind looks up 44 child views by ID in a fixed order
 * and fails on the first one it cannot find, so an instance exists only when every field is
 * filled. The fields are final and set once by the private constructor, so an instance stays bound
 * to the same views for its whole life.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.SkinRightTextView;
import com.lansanex.yiboapp.R;

/**
 * The only way to get an instance is through bind, because the constructor is private; both
 * inflate overloads end in bind as well.
 */
public final class FragmentPromotionRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and the seven other text views whose names end in Example each have a companion
   * field ending in ExampleLine, and bind looks up each pair one after the other.
   */
  @NonNull
  public final TextView ChessExample;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View ChessExampleLine;

  @NonNull
  public final TextView EGameExample;

  @NonNull
  public final View EGameExampleLine;

  @NonNull
  public final TextView ESportExample;

  @NonNull
  public final View ESportExampleLine;

  @NonNull
  public final TextView FishingExample;

  @NonNull
  public final View FishingExampleLine;

  @NonNull
  public final TextView RealExample;

  @NonNull
  public final View RealExampleLine;

  @NonNull
  public final TextView SBExample;

  @NonNull
  public final View SBExampleLine;

  @NonNull
  public final TextView backRateHint;

  /**
   * Declared as a TextView, not a Button, so click handling goes through the View click-listener
   * API that every TextView inherits.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * line1 to line7 are plain View references with no other type information, like the ExampleLine
   * fields.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  /**
   * The nine LinearLayout fields are containers; llLottery and llLotteryRebate are separate views
   * read from two different IDs, ll_lottery and llLotteryRebate.
   */
  @NonNull
  public final LinearLayout llChessRebate;

  @NonNull
  public final LinearLayout llESportRebate;

  @NonNull
  public final LinearLayout llEgameRebate;

  @NonNull
  public final LinearLayout llFishingRebate;

  @NonNull
  public final LinearLayout llLottery;

  @NonNull
  public final LinearLayout llLotteryRebate;

  @NonNull
  public final LinearLayout llRealRebate;

  @NonNull
  public final LinearLayout llSBRebate;

  @NonNull
  public final LinearLayout llSportsRebate;

  @NonNull
  public final TextView lotteryExample;

  @NonNull
  public final View lotteryExampleLine;

  @NonNull
  public final TextView sportExample;

  @NonNull
  public final View sportExampleLine;

  /**
   * The ten SkinRightTextView fields are typed as that class, so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final SkinRightTextView txtChessRebate;

  @NonNull
  public final SkinRightTextView txtESportRebate;

  @NonNull
  public final SkinRightTextView txtEgameRebate;

  @NonNull
  public final SkinRightTextView txtFishingRebate;

  /**
   * bind reads this view from R.id.txtLotteryReate, with the field spelled the same way.
   */
  @NonNull
  public final SkinRightTextView txtLotteryReate;

  @NonNull
  public final SkinRightTextView txtPromotionDomain;

  @NonNull
  public final SkinRightTextView txtRealRebate;

  @NonNull
  public final SkinRightTextView txtSBRebate;

  @NonNull
  public final SkinRightTextView txtSportsRebate;

  @NonNull
  public final SkinRightTextView txtUserType;

  /**
   * Arguments must arrive in exactly the order bind passes them. Many neighbouring parameters
   * share a type (TextView followed by View in the Example pairs, seven Views for line1 to line7),
   * so swapping two of them would still compile but store the wrong view in a field.
   */
  private FragmentPromotionRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ChessExample, @NonNull View ChessExampleLine,
      @NonNull TextView EGameExample, @NonNull View EGameExampleLine,
      @NonNull TextView ESportExample, @NonNull View ESportExampleLine,
      @NonNull TextView FishingExample, @NonNull View FishingExampleLine,
      @NonNull TextView RealExample, @NonNull View RealExampleLine, @NonNull TextView SBExample,
      @NonNull View SBExampleLine, @NonNull TextView backRateHint, @NonNull TextView btnConfirm,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull LinearLayout llChessRebate, @NonNull LinearLayout llESportRebate,
      @NonNull LinearLayout llEgameRebate, @NonNull LinearLayout llFishingRebate,
      @NonNull LinearLayout llLottery, @NonNull LinearLayout llLotteryRebate,
      @NonNull LinearLayout llRealRebate, @NonNull LinearLayout llSBRebate,
      @NonNull LinearLayout llSportsRebate, @NonNull TextView lotteryExample,
      @NonNull View lotteryExampleLine, @NonNull TextView sportExample,
      @NonNull View sportExampleLine, @NonNull SkinRightTextView txtChessRebate,
      @NonNull SkinRightTextView txtESportRebate, @NonNull SkinRightTextView txtEgameRebate,
      @NonNull SkinRightTextView txtFishingRebate, @NonNull SkinRightTextView txtLotteryReate,
      @NonNull SkinRightTextView txtPromotionDomain, @NonNull SkinRightTextView txtRealRebate,
      @NonNull SkinRightTextView txtSBRebate, @NonNull SkinRightTextView txtSportsRebate,
      @NonNull SkinRightTextView txtUserType) {
    this.rootView = rootView;
    this.ChessExample = ChessExample;
    this.ChessExampleLine = ChessExampleLine;
    this.EGameExample = EGameExample;
    this.EGameExampleLine = EGameExampleLine;
    this.ESportExample = ESportExample;
    this.ESportExampleLine = ESportExampleLine;
    this.FishingExample = FishingExample;
    this.FishingExampleLine = FishingExampleLine;
    this.RealExample = RealExample;
    this.RealExampleLine = RealExampleLine;
    this.SBExample = SBExample;
    this.SBExampleLine = SBExampleLine;
    this.backRateHint = backRateHint;
    this.btnConfirm = btnConfirm;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.llChessRebate = llChessRebate;
    this.llESportRebate = llESportRebate;
    this.llEgameRebate = llEgameRebate;
    this.llFishingRebate = llFishingRebate;
    this.llLottery = llLottery;
    this.llLotteryRebate = llLotteryRebate;
    this.llRealRebate = llRealRebate;
    this.llSBRebate = llSBRebate;
    this.llSportsRebate = llSportsRebate;
    this.lotteryExample = lotteryExample;
    this.lotteryExampleLine = lotteryExampleLine;
    this.sportExample = sportExample;
    this.sportExampleLine = sportExampleLine;
    this.txtChessRebate = txtChessRebate;
    this.txtESportRebate = txtESportRebate;
    this.txtEgameRebate = txtEgameRebate;
    this.txtFishingRebate = txtFishingRebate;
    this.txtLotteryReate = txtLotteryReate;
    this.txtPromotionDomain = txtPromotionDomain;
    this.txtRealRebate = txtRealRebate;
    this.txtSBRebate = txtSBRebate;
    this.txtSportsRebate = txtSportsRebate;
    this.txtUserType = txtUserType;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, matching the type rootView is cast
   * to in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root. With no parent, the inflater has nothing to build layout params
   * from, so the root's layout attributes from the XML are not applied until the caller adds it to
   * a container.
   */
  @NonNull
  public static FragmentPromotionRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used to build the root's layout params even if attachToParent is
   * false. When attachToParent is true, parent must not be null, because addView is then called on
   * it.
   */
  @NonNull
  public static FragmentPromotionRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_promotion_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_promotion_register. Every lookup runs against it first,
   * and the FrameLayout cast comes last, so a wrong root type fails with ClassCastException only
   * after all 44 IDs were found.
   */
  @NonNull
  public static FragmentPromotionRegisterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, and the only path past the block is
    // the throw below. A full success returns from inside the block.
    missingId: {
      // Lookups run in the same order as the fields. Only the first missing view is reported; for
      // example, if ChessExample is found but ChessExample_line is not, id holds
      // R.id.ChessExample_line when the break happens, and no later ID is tried.
      id = R.id.ChessExample;
      // findChildViewById returns a generic type, so assigning it to TextView inserts a cast. A
      // view with this ID but of an unrelated class throws ClassCastException here rather than
      // counting as missing.
      TextView ChessExample = ViewBindings.findChildViewById(rootView, id);
      if (ChessExample == null) {
        break missingId;
      }

      // Resource IDs use underscore spellings such as ChessExample_line, while the matching fields
      // drop the underscore, as in ChessExampleLine.
      id = R.id.ChessExample_line;
      View ChessExampleLine = ViewBindings.findChildViewById(rootView, id);
      if (ChessExampleLine == null) {
        break missingId;
      }

      id = R.id.EGameExample;
      TextView EGameExample = ViewBindings.findChildViewById(rootView, id);
      if (EGameExample == null) {
        break missingId;
      }

      id = R.id.EGameExample_line;
      View EGameExampleLine = ViewBindings.findChildViewById(rootView, id);
      if (EGameExampleLine == null) {
        break missingId;
      }

      id = R.id.ESportExample;
      TextView ESportExample = ViewBindings.findChildViewById(rootView, id);
      if (ESportExample == null) {
        break missingId;
      }

      id = R.id.ESportExample_line;
      View ESportExampleLine = ViewBindings.findChildViewById(rootView, id);
      if (ESportExampleLine == null) {
        break missingId;
      }

      id = R.id.FishingExample;
      TextView FishingExample = ViewBindings.findChildViewById(rootView, id);
      if (FishingExample == null) {
        break missingId;
      }

      id = R.id.FishingExample_line;
      View FishingExampleLine = ViewBindings.findChildViewById(rootView, id);
      if (FishingExampleLine == null) {
        break missingId;
      }

      id = R.id.RealExample;
      TextView RealExample = ViewBindings.findChildViewById(rootView, id);
      if (RealExample == null) {
        break missingId;
      }

      id = R.id.RealExample_line;
      View RealExampleLine = ViewBindings.findChildViewById(rootView, id);
      if (RealExampleLine == null) {
        break missingId;
      }

      id = R.id.SBExample;
      TextView SBExample = ViewBindings.findChildViewById(rootView, id);
      if (SBExample == null) {
        break missingId;
      }

      id = R.id.SBExample_line;
      View SBExampleLine = ViewBindings.findChildViewById(rootView, id);
      if (SBExampleLine == null) {
        break missingId;
      }

      // The ID back_rate_hint maps to the field backRateHint; ll_lottery further down follows the
      // same pattern.
      id = R.id.back_rate_hint;
      TextView backRateHint = ViewBindings.findChildViewById(rootView, id);
      if (backRateHint == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.llChessRebate;
      LinearLayout llChessRebate = ViewBindings.findChildViewById(rootView, id);
      if (llChessRebate == null) {
        break missingId;
      }

      id = R.id.llESportRebate;
      LinearLayout llESportRebate = ViewBindings.findChildViewById(rootView, id);
      if (llESportRebate == null) {
        break missingId;
      }

      id = R.id.llEgameRebate;
      LinearLayout llEgameRebate = ViewBindings.findChildViewById(rootView, id);
      if (llEgameRebate == null) {
        break missingId;
      }

      id = R.id.llFishingRebate;
      LinearLayout llFishingRebate = ViewBindings.findChildViewById(rootView, id);
      if (llFishingRebate == null) {
        break missingId;
      }

      id = R.id.ll_lottery;
      LinearLayout llLottery = ViewBindings.findChildViewById(rootView, id);
      if (llLottery == null) {
        break missingId;
      }

      id = R.id.llLotteryRebate;
      LinearLayout llLotteryRebate = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryRebate == null) {
        break missingId;
      }

      id = R.id.llRealRebate;
      LinearLayout llRealRebate = ViewBindings.findChildViewById(rootView, id);
      if (llRealRebate == null) {
        break missingId;
      }

      id = R.id.llSBRebate;
      LinearLayout llSBRebate = ViewBindings.findChildViewById(rootView, id);
      if (llSBRebate == null) {
        break missingId;
      }

      id = R.id.llSportsRebate;
      LinearLayout llSportsRebate = ViewBindings.findChildViewById(rootView, id);
      if (llSportsRebate == null) {
        break missingId;
      }

      id = R.id.lotteryExample;
      TextView lotteryExample = ViewBindings.findChildViewById(rootView, id);
      if (lotteryExample == null) {
        break missingId;
      }

      id = R.id.lotteryExample_line;
      View lotteryExampleLine = ViewBindings.findChildViewById(rootView, id);
      if (lotteryExampleLine == null) {
        break missingId;
      }

      id = R.id.sportExample;
      TextView sportExample = ViewBindings.findChildViewById(rootView, id);
      if (sportExample == null) {
        break missingId;
      }

      id = R.id.sportExample_line;
      View sportExampleLine = ViewBindings.findChildViewById(rootView, id);
      if (sportExampleLine == null) {
        break missingId;
      }

      id = R.id.txtChessRebate;
      SkinRightTextView txtChessRebate = ViewBindings.findChildViewById(rootView, id);
      if (txtChessRebate == null) {
        break missingId;
      }

      id = R.id.txtESportRebate;
      SkinRightTextView txtESportRebate = ViewBindings.findChildViewById(rootView, id);
      if (txtESportRebate == null) {
        break missingId;
      }

      id = R.id.txtEgameRebate;
      SkinRightTextView txtEgameRebate = ViewBindings.findChildViewById(rootView, id);
      if (txtEgameRebate == null) {
        break missingId;
      }

      id = R.id.txtFishingRebate;
      SkinRightTextView txtFishingRebate = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingRebate == null) {
        break missingId;
      }

      id = R.id.txtLotteryReate;
      SkinRightTextView txtLotteryReate = ViewBindings.findChildViewById(rootView, id);
      if (txtLotteryReate == null) {
        break missingId;
      }

      id = R.id.txtPromotionDomain;
      SkinRightTextView txtPromotionDomain = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionDomain == null) {
        break missingId;
      }

      id = R.id.txtRealRebate;
      SkinRightTextView txtRealRebate = ViewBindings.findChildViewById(rootView, id);
      if (txtRealRebate == null) {
        break missingId;
      }

      id = R.id.txtSBRebate;
      SkinRightTextView txtSBRebate = ViewBindings.findChildViewById(rootView, id);
      if (txtSBRebate == null) {
        break missingId;
      }

      id = R.id.txtSportsRebate;
      SkinRightTextView txtSportsRebate = ViewBindings.findChildViewById(rootView, id);
      if (txtSportsRebate == null) {
        break missingId;
      }

      id = R.id.txtUserType;
      SkinRightTextView txtUserType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserType == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter list one for one, since
      // neighbouring parameters of the same type would not be caught by the compiler if swapped.
      return new FragmentPromotionRegisterBinding((FrameLayout) rootView, ChessExample,
          ChessExampleLine, EGameExample, EGameExampleLine, ESportExample, ESportExampleLine,
          FishingExample, FishingExampleLine, RealExample, RealExampleLine, SBExample, SBExampleLine,
          backRateHint, btnConfirm, line1, line2, line3, line4, line5, line6, line7, llChessRebate,
          llESportRebate, llEgameRebate, llFishingRebate, llLottery, llLotteryRebate, llRealRebate,
          llSBRebate, llSportsRebate, lotteryExample, lotteryExampleLine, sportExample,
          sportExampleLine, txtChessRebate, txtESportRebate, txtEgameRebate, txtFishingRebate,
          txtLotteryReate, txtPromotionDomain, txtRealRebate, txtSBRebate, txtSportsRebate,
          txtUserType);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name, so the
    // message names the missing view's ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported with an exception instead of a null result, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
