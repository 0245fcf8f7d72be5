/*
 * Wraps one inflated screen layout whose root is a ScrollView and exposes 26 of its child views
 * (nine LinearLayouts, eight SkinRightTextViews, six plain Views and three TextViews) as final
 * fields. Callers either call inflate, which inflates the layout, optionally adds it to a parent,
 * and then calls bind, or call bind directly on a hierarchy they already have. bind looks up every
 * child by resource ID in a fixed order and builds the object through the private constructor. If
 * any view is absent it throws a NullPointerException naming that ID, so a returned instance never
 * holds a null field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.SkinRightTextView;
import com.lansanex.yiboapp.R;

/**
 * Holds no state beyond the view references set once in the constructor, so an instance is only as
 * current as the hierarchy it was bound from.
 */
public final class ActivityMemberToProxyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the passed root to ScrollView, so a layout
   * whose root is any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backRateHint;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The six line fields are typed as plain View, so callers get only View methods on them without
   * a further cast.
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

  /**
   * The nine LinearLayout fields are looked up the same way as the rest; none of them is optional.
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
  public final TextView tvUserAccount;

  /**
   * findChildViewById is generic, and the field type decides the checked cast, so a view of a
   * different class at this ID makes bind throw ClassCastException rather than break to the
   * missing-ID path.
   */
  @NonNull
  public final SkinRightTextView txtChessRebate;

  @NonNull
  public final SkinRightTextView txtESportRebate;

  @NonNull
  public final SkinRightTextView txtEgameRebate;

  @NonNull
  public final SkinRightTextView txtFishingRebate;

  @NonNull
  public final SkinRightTextView txtLotteryReate;

  @NonNull
  public final SkinRightTextView txtRealRebate;

  @NonNull
  public final SkinRightTextView txtSBRebate;

  @NonNull
  public final SkinRightTextView txtSportsRebate;

  /**
   * Private, so bind is the only way to build an instance, and it passes every argument only after
   * its null check has passed.
   */
  private ActivityMemberToProxyBinding(@NonNull ScrollView rootView, @NonNull TextView backRateHint,
      @NonNull TextView btnConfirm, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull LinearLayout llChessRebate, @NonNull LinearLayout llESportRebate,
      @NonNull LinearLayout llEgameRebate, @NonNull LinearLayout llFishingRebate,
      @NonNull LinearLayout llLottery, @NonNull LinearLayout llLotteryRebate,
      @NonNull LinearLayout llRealRebate, @NonNull LinearLayout llSBRebate,
      @NonNull LinearLayout llSportsRebate, @NonNull TextView tvUserAccount,
      @NonNull SkinRightTextView txtChessRebate, @NonNull SkinRightTextView txtESportRebate,
      @NonNull SkinRightTextView txtEgameRebate, @NonNull SkinRightTextView txtFishingRebate,
      @NonNull SkinRightTextView txtLotteryReate, @NonNull SkinRightTextView txtRealRebate,
      @NonNull SkinRightTextView txtSBRebate, @NonNull SkinRightTextView txtSportsRebate) {
    this.rootView = rootView;
    this.backRateHint = backRateHint;
    this.btnConfirm = btnConfirm;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.llChessRebate = llChessRebate;
    this.llESportRebate = llESportRebate;
    this.llEgameRebate = llEgameRebate;
    this.llFishingRebate = llFishingRebate;
    this.llLottery = llLottery;
    this.llLotteryRebate = llLotteryRebate;
    this.llRealRebate = llRealRebate;
    this.llSBRebate = llSBRebate;
    this.llSportsRebate = llSportsRebate;
    this.tvUserAccount = tvUserAccount;
    this.txtChessRebate = txtChessRebate;
    this.txtESportRebate = txtESportRebate;
    this.txtEgameRebate = txtEgameRebate;
    this.txtFishingRebate = txtFishingRebate;
    this.txtLotteryReate = txtLotteryReate;
    this.txtRealRebate = txtRealRebate;
    this.txtSBRebate = txtSBRebate;
    this.txtSportsRebate = txtSportsRebate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberToProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no ViewGroup from which to build layout params for the
    // root, so the root's XML layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberToProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachToRoot is always false: with true the
    // inflater would return the parent rather than the new root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_member_to_proxy, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException. The root is added before bind runs, so a failed bind still leaves
      // it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberToProxyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Because id
    // is assigned before each search, after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.back_rate_hint;
      // Lookups run in the order of the fields. For example, if both back_rate_hint and
      // txtSBRebate were absent, this first search fails and the message names back_rate_hint
      // only.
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

      // The resource name here is ll_lottery, while the field is llLottery, so searching the
      // layout for the field name does not find this view.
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

      id = R.id.tv_user_account;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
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

      // Reached only when all 26 lookups succeeded, so every constructor argument is non-null.
      return new ActivityMemberToProxyBinding((ScrollView) rootView, backRateHint, btnConfirm,
          line1, line2, line3, line4, line5, line6, llChessRebate, llESportRebate, llEgameRebate,
          llFishingRebate, llLottery, llLotteryRebate, llRealRebate, llSBRebate, llSportsRebate,
          tvUserAccount, txtChessRebate, txtESportRebate, txtEgameRebate, txtFishingRebate,
          txtLotteryReate, txtRealRebate, txtSBRebate, txtSportsRebate);
    }
    // getResources().getResourceName turns the int ID into its package:type/entry form, so the
    // message names the view readably instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
