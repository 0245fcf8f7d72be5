/*
 * Binds the activity_register_manager layout, whose root is a ScrollView, to forty typed
 * references to views inside it. The views include three EditTexts, seven plain Views named line1
 * to line7, eleven LinearLayouts, nine SkinRightTextViews and several TextViews. The inflate
 * methods inflate the layout and pass its root to bind. bind finds each view by id in the same
 * order as the constructor's parameters, stops at the first id that has no view, and reports that
 * id in a NullPointerException. An instance exists only when all forty lookups have succeeded.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.SkinRightTextView;
import com.lansanex.yiboapp.R;

public final class ActivityRegisterManagerBinding implements ViewBinding {
  /**
   * The ScrollView root comes from the cast in bind, and getRoot returns it unchanged; every other
   * field is a descendant of this view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six fields from ChessExample to SBExample keep the capitalised spelling of their layout
   * ids, so they read like type names but are ordinary TextView instance fields.
   */
  @NonNull
  public final TextView ChessExample;

  @NonNull
  public final TextView EGameExample;

  @NonNull
  public final TextView ESportExample;

  @NonNull
  public final TextView FishingExample;

  @NonNull
  public final TextView RealExample;

  @NonNull
  public final TextView SBExample;

  /**
   * Declared as a TextView, so any view with the id back_rate_hint must be a TextView or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView backRateHint;

  @NonNull
  public final TextView btnConfirm;

  /**
   * edtAccount, edtPsw and edtPswAgain are the only EditText fields; their ids are camel-case,
   * unlike back_rate_hint above.
   */
  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final EditText edtPswAgain;

  /**
   * line1 to line7 are typed as plain View, so the layout may give these ids to a view of any type
   * without breaking bind.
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
   * The eleven ll fields are LinearLayouts; two of them, llLottery and llMessageFill, come from
   * the underscore ids ll_lottery and ll_message_fill, so a text search of the layout for those
   * field names will not find them.
   */
  @NonNull
  public final LinearLayout llAgent;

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
  public final LinearLayout llMessageFill;

  @NonNull
  public final LinearLayout llRealRebate;

  @NonNull
  public final LinearLayout llSBRebate;

  @NonNull
  public final LinearLayout llSportsRebate;

  /**
   * lotteryExample and sportExample are TextViews like the six Example fields above, but their
   * lookups run after the LinearLayouts, so their ids are checked later.
   */
  @NonNull
  public final TextView lotteryExample;

  @NonNull
  public final TextView sportExample;

  /**
   * Each txt field is declared as SkinRightTextView, so the matching view in the layout must be
   * that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SkinRightTextView txtAgent;

  @NonNull
  public final SkinRightTextView txtChessRebate;

  @NonNull
  public final SkinRightTextView txtESportRebate;

  @NonNull
  public final SkinRightTextView txtEgameRebate;

  @NonNull
  public final SkinRightTextView txtFishingRebate;

  /**
   * The field name follows the id R.id.txtLotteryReate exactly, so the layout has to use that same
   * spelling for the lookup to succeed.
   */
  @NonNull
  public final SkinRightTextView txtLotteryReate;

  @NonNull
  public final SkinRightTextView txtRealRebate;

  @NonNull
  public final SkinRightTextView txtSBRebate;

  @NonNull
  public final SkinRightTextView txtSportsRebate;

  /**
   * The constructor is private, so only bind creates instances. Its parameter order matches both
   * the lookup order in bind and the argument order in the final return, so adding a view means
   * changing all three places together.
   */
  private ActivityRegisterManagerBinding(@NonNull ScrollView rootView,
      @NonNull TextView ChessExample, @NonNull TextView EGameExample,
      @NonNull TextView ESportExample, @NonNull TextView FishingExample,
      @NonNull TextView RealExample, @NonNull TextView SBExample,
      @NonNull TextView backRateHint, @NonNull TextView btnConfirm, @NonNull EditText edtAccount,
      @NonNull EditText edtPsw, @NonNull EditText edtPswAgain, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull LinearLayout llAgent,
      @NonNull LinearLayout llChessRebate, @NonNull LinearLayout llESportRebate,
      @NonNull LinearLayout llEgameRebate, @NonNull LinearLayout llFishingRebate,
      @NonNull LinearLayout llLottery, @NonNull LinearLayout llLotteryRebate,
      @NonNull LinearLayout llMessageFill, @NonNull LinearLayout llRealRebate,
      @NonNull LinearLayout llSBRebate, @NonNull LinearLayout llSportsRebate,
      @NonNull TextView lotteryExample, @NonNull TextView sportExample,
      @NonNull SkinRightTextView txtAgent, @NonNull SkinRightTextView txtChessRebate,
      @NonNull SkinRightTextView txtESportRebate, @NonNull SkinRightTextView txtEgameRebate,
      @NonNull SkinRightTextView txtFishingRebate, @NonNull SkinRightTextView txtLotteryReate,
      @NonNull SkinRightTextView txtRealRebate, @NonNull SkinRightTextView txtSBRebate,
      @NonNull SkinRightTextView txtSportsRebate) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind breaking
    // out of its block before construction.
    this.rootView = rootView;
    this.ChessExample = ChessExample;
    this.EGameExample = EGameExample;
    this.ESportExample = ESportExample;
    this.FishingExample = FishingExample;
    this.RealExample = RealExample;
    this.SBExample = SBExample;
    this.backRateHint = backRateHint;
    this.btnConfirm = btnConfirm;
    this.edtAccount = edtAccount;
    this.edtPsw = edtPsw;
    this.edtPswAgain = edtPswAgain;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.llAgent = llAgent;
    this.llChessRebate = llChessRebate;
    this.llESportRebate = llESportRebate;
    this.llEgameRebate = llEgameRebate;
    this.llFishingRebate = llFishingRebate;
    this.llLottery = llLottery;
    this.llLotteryRebate = llLotteryRebate;
    this.llMessageFill = llMessageFill;
    this.llRealRebate = llRealRebate;
    this.llSBRebate = llSBRebate;
    this.llSportsRebate = llSportsRebate;
    this.lotteryExample = lotteryExample;
    this.sportExample = sportExample;
    this.txtAgent = txtAgent;
    this.txtChessRebate = txtChessRebate;
    this.txtESportRebate = txtESportRebate;
    this.txtEgameRebate = txtEgameRebate;
    this.txtFishingRebate = txtFishingRebate;
    this.txtLotteryReate = txtLotteryReate;
    this.txtRealRebate = txtRealRebate;
    this.txtSBRebate = txtSBRebate;
    this.txtSportsRebate = txtSportsRebate;
  }

  /**
   * Returns the same ScrollView that was passed to bind; with the inflate methods, this is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is attached nowhere and gets no layout params from the XML, so the
   * caller has to attach getRoot itself.
   */
  @NonNull
  public static ActivityRegisterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params here; attaching happens in the
    // next step, so bind receives the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.activity_register_manager, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ScrollView with all forty ids beneath it. Each lookup searches the
   * children of rootView separately, so a view is found wherever it sits in the tree, as long as
   * it is below the root.
   */
  @NonNull
  public static ActivityRegisterManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block turns every failed lookup into a jump to the throw after it. The only way
    // out of the block without a throw is the return at its end.
    missingId: {
      // id is updated before each lookup so that, when a lookup returns null and breaks, id names
      // the view that was missing.
      id = R.id.ChessExample;
      TextView ChessExample = ViewBindings.findChildViewById(rootView, id);
      if (ChessExample == null) {
        break missingId;
      }

      id = R.id.EGameExample;
      TextView EGameExample = ViewBindings.findChildViewById(rootView, id);
      if (EGameExample == null) {
        break missingId;
      }

      id = R.id.ESportExample;
      TextView ESportExample = ViewBindings.findChildViewById(rootView, id);
      if (ESportExample == null) {
        break missingId;
      }

      id = R.id.FishingExample;
      TextView FishingExample = ViewBindings.findChildViewById(rootView, id);
      if (FishingExample == null) {
        break missingId;
      }

      id = R.id.RealExample;
      TextView RealExample = ViewBindings.findChildViewById(rootView, id);
      if (RealExample == null) {
        break missingId;
      }

      id = R.id.SBExample;
      TextView SBExample = ViewBindings.findChildViewById(rootView, id);
      if (SBExample == null) {
        break missingId;
      }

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

      id = R.id.edtAccount;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edtPsw;
      EditText edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      id = R.id.edtPswAgain;
      EditText edtPswAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtPswAgain == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so each assignment casts to the declared type.
      // Declaring these as View means no cast can fail for the line views.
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

      id = R.id.llAgent;
      LinearLayout llAgent = ViewBindings.findChildViewById(rootView, id);
      if (llAgent == null) {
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

      // The id here is ll_lottery while the field is llLottery; the layout must carry the
      // underscore form.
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

      id = R.id.ll_message_fill;
      LinearLayout llMessageFill = ViewBindings.findChildViewById(rootView, id);
      if (llMessageFill == null) {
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

      id = R.id.sportExample;
      TextView sportExample = ViewBindings.findChildViewById(rootView, id);
      if (sportExample == null) {
        break missingId;
      }

      // If the layout has a txtAgent id on a view that is not a SkinRightTextView, this assignment
      // throws a ClassCastException instead of the missing-view NullPointerException.
      id = R.id.txtAgent;
      SkinRightTextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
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

      // Reached only when all forty lookups returned a view. The cast to ScrollView fails with a
      // ClassCastException if rootView is of another type, even when every child is present.
      return new ActivityRegisterManagerBinding((ScrollView) rootView, ChessExample, EGameExample,
          ESportExample, FishingExample, RealExample, SBExample, backRateHint, btnConfirm,
          edtAccount, edtPsw, edtPswAgain, line1, line2, line3, line4, line5, line6, line7,
          llAgent, llChessRebate, llESportRebate, llEgameRebate, llFishingRebate, llLottery,
          llLotteryRebate, llMessageFill, llRealRebate, llSBRebate, llSportsRebate, lotteryExample,
          sportExample, txtAgent, txtChessRebate, txtESportRebate, txtEgameRebate, txtFishingRebate,
          txtLotteryReate, txtRealRebate, txtSBRebate, txtSportsRebate);
    }
    // Only the first failure in lookup order is named. For example, if line3 and txtAgent are both
    // absent, the message names line3 and txtAgent is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
