/*
 * Gives the withdraw screen typed access to forty-one views under a FrameLayout root, from a
 * nested scroll view down to a separate info group. inflate builds activity_withdraw and hands the
 * root to bind. bind looks up every id in field order and calls the private constructor only after
 * all lookups succeed. The result is all-or-nothing: a missing view stops binding with a
 * NullPointerException naming the first absent id, and a view of the wrong type throws
 * ClassCastException at its lookup. Fields are final, so the binding always refers to the views
 * found at bind time.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout must use NestedScrollView or a subclass for new_withdraw_scroll_view.
   */
  @NonNull
  public final NestedScrollView newWithdrawScrollView;

  /**
   * The header fields that follow, avatar through account report, are bound on their own; finding
   * the header layout does not ensure its children are present.
   */
  @NonNull
  public final LinearLayout newWithdrawHeaderLayout;

  @NonNull
  public final ImageView newWithdrawAvatar;

  @NonNull
  public final TextView newWithdrawUserName;

  @NonNull
  public final TextView newWithdrawBalance;

  @NonNull
  public final TextView newWithdrawAccountReport;

  /**
   * From here the form is bound as a LinearLayout plus its TextView for wallet type, name, bank
   * number and rate, with pay address adding a title text. Each piece is a separate required id.
   */
  @NonNull
  public final LinearLayout newWithdrawWalletTypeLayout;

  @NonNull
  public final TextView newWithdrawWalletTypeText;

  @NonNull
  public final LinearLayout newWithdrawNameLayout;

  @NonNull
  public final TextView newWithdrawNameText;

  @NonNull
  public final LinearLayout newWithdrawBankNumberLayout;

  @NonNull
  public final TextView newWithdrawBankNumberText;

  @NonNull
  public final LinearLayout newWithdrawPayAddressLayout;

  /**
   * Pay address and pay amount bind a title TextView as well as a value text, while the other rows
   * bind only the value.
   */
  @NonNull
  public final TextView newWithdrawPayAddressTitle;

  @NonNull
  public final TextView newWithdrawPayAddressText;

  @NonNull
  public final LinearLayout newWithdrawRateLayout;

  @NonNull
  public final TextView newWithdrawRateText;

  /**
   * Typed as EditText, so the amount field must be an EditText or a subclass in the layout; the
   * same holds for the password field further down.
   */
  @NonNull
  public final EditText newWithdrawAmountEdit;

  /**
   * The amount and fee info icons are ImageViews with their own ids, apart from the info group at
   * the end of the field list.
   */
  @NonNull
  public final ImageView newWithdrawAmountInfo;

  /**
   * Fee is bound as a row layout, a text and an info icon, three ids looked up one after another.
   */
  @NonNull
  public final LinearLayout newWithdrawFeeLayout;

  @NonNull
  public final TextView newWithdrawFeeText;

  @NonNull
  public final ImageView newWithdrawFeeInfo;

  /**
   * Pay amount, like pay address, has a layout, a title and a value text; its title is a different
   * id from the pay address title.
   */
  @NonNull
  public final LinearLayout newWithdrawPayAmountLayout;

  @NonNull
  public final TextView newWithdrawPayAmountTitle;

  @NonNull
  public final TextView newWithdrawPayAmountText;

  @NonNull
  public final EditText newWithdrawPasswordEdit;

  /**
   * The five texts from remaining amount to remaining count are standalone TextViews, with no
   * container layout bound, unlike the rows above.
   */
  @NonNull
  public final TextView newWithdrawRemainingAmountText;

  @NonNull
  public final TextView newWithdrawCurrentBetAmountText;

  @NonNull
  public final TextView newWithdrawNeedBetAmountText;

  @NonNull
  public final TextView newWithdrawTimeText;

  @NonNull
  public final TextView newWithdrawRemainingCountText;

  /**
   * A MaterialCardView from the Material Components library; a plain CardView or another view
   * under this id would fail the typed lookup.
   */
  @NonNull
  public final MaterialCardView newWithdrawConfirm;

  /**
   * The illustrate block binds a title LinearLayout, an expand ImageView, a FrameLayout content
   * container, a LinearLayout text group and the text itself, five ids that must all be present.
   */
  @NonNull
  public final LinearLayout newWithdrawIllustrateTitle;

  @NonNull
  public final ImageView newWithdrawIllustrateExpand;

  @NonNull
  public final FrameLayout newWithdrawIllustrateContentLayout;

  @NonNull
  public final LinearLayout newWithdrawIllustrateTextGroup;

  @NonNull
  public final TextView newWithdrawIllustrateText;

  /**
   * The info group, a FrameLayout, is bound alongside a mask, an arrow and a text. The mask's
   * plain View type accepts any widget under its id.
   */
  @NonNull
  public final FrameLayout newWithdrawInfoGroup;

  @NonNull
  public final View newWithdrawInfoMask;

  /**
   * The arrow is an ImageView with its own id; the layout cannot replace it with a plain View
   * without failing bind.
   */
  @NonNull
  public final ImageView newWithdrawInfoArrow;

  @NonNull
  public final TextView newWithdrawInfoText;

  /**
   * The forty-two parameters, root first, follow the field order. Many share a type, so a
   * misplaced argument in bind's call compiles and quietly wires the wrong view into a field.
   */
  private ActivityWithdrawBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView newWithdrawScrollView, @NonNull LinearLayout newWithdrawHeaderLayout, @NonNull ImageView newWithdrawAvatar, @NonNull TextView newWithdrawUserName, @NonNull TextView newWithdrawBalance, @NonNull TextView newWithdrawAccountReport, @NonNull LinearLayout newWithdrawWalletTypeLayout, @NonNull TextView newWithdrawWalletTypeText, @NonNull LinearLayout newWithdrawNameLayout, @NonNull TextView newWithdrawNameText, @NonNull LinearLayout newWithdrawBankNumberLayout, @NonNull TextView newWithdrawBankNumberText, @NonNull LinearLayout newWithdrawPayAddressLayout, @NonNull TextView newWithdrawPayAddressTitle, @NonNull TextView newWithdrawPayAddressText, @NonNull LinearLayout newWithdrawRateLayout, @NonNull TextView newWithdrawRateText, @NonNull EditText newWithdrawAmountEdit, @NonNull ImageView newWithdrawAmountInfo, @NonNull LinearLayout newWithdrawFeeLayout, @NonNull TextView newWithdrawFeeText, @NonNull ImageView newWithdrawFeeInfo, @NonNull LinearLayout newWithdrawPayAmountLayout, @NonNull TextView newWithdrawPayAmountTitle, @NonNull TextView newWithdrawPayAmountText, @NonNull EditText newWithdrawPasswordEdit, @NonNull TextView newWithdrawRemainingAmountText, @NonNull TextView newWithdrawCurrentBetAmountText, @NonNull TextView newWithdrawNeedBetAmountText, @NonNull TextView newWithdrawTimeText, @NonNull TextView newWithdrawRemainingCountText, @NonNull MaterialCardView newWithdrawConfirm, @NonNull LinearLayout newWithdrawIllustrateTitle, @NonNull ImageView newWithdrawIllustrateExpand, @NonNull FrameLayout newWithdrawIllustrateContentLayout, @NonNull LinearLayout newWithdrawIllustrateTextGroup, @NonNull TextView newWithdrawIllustrateText, @NonNull FrameLayout newWithdrawInfoGroup, @NonNull View newWithdrawInfoMask, @NonNull ImageView newWithdrawInfoArrow, @NonNull TextView newWithdrawInfoText) {
    // Each argument is stored once and never reassigned; the binding holds no other state.
    this.rootView = rootView;
    this.newWithdrawScrollView = newWithdrawScrollView;
    this.newWithdrawHeaderLayout = newWithdrawHeaderLayout;
    this.newWithdrawAvatar = newWithdrawAvatar;
    this.newWithdrawUserName = newWithdrawUserName;
    this.newWithdrawBalance = newWithdrawBalance;
    this.newWithdrawAccountReport = newWithdrawAccountReport;
    this.newWithdrawWalletTypeLayout = newWithdrawWalletTypeLayout;
    this.newWithdrawWalletTypeText = newWithdrawWalletTypeText;
    this.newWithdrawNameLayout = newWithdrawNameLayout;
    this.newWithdrawNameText = newWithdrawNameText;
    this.newWithdrawBankNumberLayout = newWithdrawBankNumberLayout;
    this.newWithdrawBankNumberText = newWithdrawBankNumberText;
    this.newWithdrawPayAddressLayout = newWithdrawPayAddressLayout;
    this.newWithdrawPayAddressTitle = newWithdrawPayAddressTitle;
    this.newWithdrawPayAddressText = newWithdrawPayAddressText;
    this.newWithdrawRateLayout = newWithdrawRateLayout;
    this.newWithdrawRateText = newWithdrawRateText;
    this.newWithdrawAmountEdit = newWithdrawAmountEdit;
    this.newWithdrawAmountInfo = newWithdrawAmountInfo;
    this.newWithdrawFeeLayout = newWithdrawFeeLayout;
    this.newWithdrawFeeText = newWithdrawFeeText;
    this.newWithdrawFeeInfo = newWithdrawFeeInfo;
    this.newWithdrawPayAmountLayout = newWithdrawPayAmountLayout;
    this.newWithdrawPayAmountTitle = newWithdrawPayAmountTitle;
    this.newWithdrawPayAmountText = newWithdrawPayAmountText;
    this.newWithdrawPasswordEdit = newWithdrawPasswordEdit;
    this.newWithdrawRemainingAmountText = newWithdrawRemainingAmountText;
    this.newWithdrawCurrentBetAmountText = newWithdrawCurrentBetAmountText;
    this.newWithdrawNeedBetAmountText = newWithdrawNeedBetAmountText;
    this.newWithdrawTimeText = newWithdrawTimeText;
    this.newWithdrawRemainingCountText = newWithdrawRemainingCountText;
    this.newWithdrawConfirm = newWithdrawConfirm;
    this.newWithdrawIllustrateTitle = newWithdrawIllustrateTitle;
    this.newWithdrawIllustrateExpand = newWithdrawIllustrateExpand;
    this.newWithdrawIllustrateContentLayout = newWithdrawIllustrateContentLayout;
    this.newWithdrawIllustrateTextGroup = newWithdrawIllustrateTextGroup;
    this.newWithdrawIllustrateText = newWithdrawIllustrateText;
    this.newWithdrawInfoGroup = newWithdrawInfoGroup;
    this.newWithdrawInfoMask = newWithdrawInfoMask;
    this.newWithdrawInfoArrow = newWithdrawInfoArrow;
    this.newWithdrawInfoText = newWithdrawInfoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received; when inflate ran without attaching, this is the
    // view the caller must add to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but inflation never attaches; addView below does so only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is public, so a root inflated elsewhere goes through the same checks and exceptions as
    // one built here.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gathers the lookups; each break leaves id at the first view not found,
    // and the views after it are never searched.
    missingId: {
      // Lookups run top to bottom: if both the scroll view and the confirm card are missing, only
      // new_withdraw_scroll_view appears in the error.
      id = R.id.new_withdraw_scroll_view;
      NestedScrollView newWithdrawScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawScrollView == null) {
        break missingId;
      }

      // The header layout is checked right after the scroll view, so a tree with the scroll view
      // but no header reports new_withdraw_header_layout.
      id = R.id.new_withdraw_header_layout;
      LinearLayout newWithdrawHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawHeaderLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_avatar;
      ImageView newWithdrawAvatar = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawAvatar == null) {
        break missingId;
      }

      id = R.id.new_withdraw_user_name;
      TextView newWithdrawUserName = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawUserName == null) {
        break missingId;
      }

      id = R.id.new_withdraw_balance;
      TextView newWithdrawBalance = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.new_withdraw_account_report;
      TextView newWithdrawAccountReport = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawAccountReport == null) {
        break missingId;
      }

      id = R.id.new_withdraw_wallet_type_layout;
      LinearLayout newWithdrawWalletTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawWalletTypeLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_wallet_type_text;
      TextView newWithdrawWalletTypeText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawWalletTypeText == null) {
        break missingId;
      }

      id = R.id.new_withdraw_name_layout;
      LinearLayout newWithdrawNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawNameLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_name_text;
      TextView newWithdrawNameText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawNameText == null) {
        break missingId;
      }

      id = R.id.new_withdraw_bank_number_layout;
      LinearLayout newWithdrawBankNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawBankNumberLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_bank_number_text;
      TextView newWithdrawBankNumberText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawBankNumberText == null) {
        break missingId;
      }

      id = R.id.new_withdraw_pay_address_layout;
      LinearLayout newWithdrawPayAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawPayAddressLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_pay_address_title;
      TextView newWithdrawPayAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawPayAddressTitle == null) {
        break missingId;
      }

      id = R.id.new_withdraw_pay_address_text;
      TextView newWithdrawPayAddressText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawPayAddressText == null) {
        break missingId;
      }

      id = R.id.new_withdraw_rate_layout;
      LinearLayout newWithdrawRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawRateLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_rate_text;
      TextView newWithdrawRateText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawRateText == null) {
        break missingId;
      }

      // The first EditText lookup: a plain TextView under this id throws ClassCastException here
      // rather than the NullPointerException for a missing view.
      id = R.id.new_withdraw_amount_edit;
      EditText newWithdrawAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawAmountEdit == null) {
        break missingId;
      }

      id = R.id.new_withdraw_amount_info;
      ImageView newWithdrawAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawAmountInfo == null) {
        break missingId;
      }

      id = R.id.new_withdraw_fee_layout;
      LinearLayout newWithdrawFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawFeeLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_fee_text;
      TextView newWithdrawFeeText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawFeeText == null) {
        break missingId;
      }

      id = R.id.new_withdraw_fee_info;
      ImageView newWithdrawFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawFeeInfo == null) {
        break missingId;
      }

      id = R.id.new_withdraw_pay_amount_layout;
      LinearLayout newWithdrawPayAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawPayAmountLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_pay_amount_title;
      TextView newWithdrawPayAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawPayAmountTitle == null) {
        break missingId;
      }

      id = R.id.new_withdraw_pay_amount_text;
      TextView newWithdrawPayAmountText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawPayAmountText == null) {
        break missingId;
      }

      // The password input is an EditText too; it is bound like the others and gets no special
      // handling in this class.
      id = R.id.new_withdraw_password_edit;
      EditText newWithdrawPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawPasswordEdit == null) {
        break missingId;
      }

      id = R.id.new_withdraw_remaining_amount_text;
      TextView newWithdrawRemainingAmountText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawRemainingAmountText == null) {
        break missingId;
      }

      // The summary texts from remaining amount to remaining count follow in field order, five
      // TextView lookups in a row.
      id = R.id.new_withdraw_current_bet_amount_text;
      TextView newWithdrawCurrentBetAmountText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawCurrentBetAmountText == null) {
        break missingId;
      }

      id = R.id.new_withdraw_need_bet_amount_text;
      TextView newWithdrawNeedBetAmountText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawNeedBetAmountText == null) {
        break missingId;
      }

      id = R.id.new_withdraw_time_text;
      TextView newWithdrawTimeText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawTimeText == null) {
        break missingId;
      }

      id = R.id.new_withdraw_remaining_count_text;
      TextView newWithdrawRemainingCountText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawRemainingCountText == null) {
        break missingId;
      }

      // The confirm card is checked after all row and summary texts, so an error naming it means
      // every earlier id was found.
      id = R.id.new_withdraw_confirm;
      MaterialCardView newWithdrawConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawConfirm == null) {
        break missingId;
      }

      id = R.id.new_withdraw_illustrate_title;
      LinearLayout newWithdrawIllustrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawIllustrateTitle == null) {
        break missingId;
      }

      id = R.id.new_withdraw_illustrate_expand;
      ImageView newWithdrawIllustrateExpand = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawIllustrateExpand == null) {
        break missingId;
      }

      // Declared as FrameLayout in the field list, so a LinearLayout under this id fails even
      // though the text group next to it is a LinearLayout.
      id = R.id.new_withdraw_illustrate_content_layout;
      FrameLayout newWithdrawIllustrateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawIllustrateContentLayout == null) {
        break missingId;
      }

      id = R.id.new_withdraw_illustrate_text_group;
      LinearLayout newWithdrawIllustrateTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawIllustrateTextGroup == null) {
        break missingId;
      }

      id = R.id.new_withdraw_illustrate_text;
      TextView newWithdrawIllustrateText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawIllustrateText == null) {
        break missingId;
      }

      // The info group is looked up after all the illustrate views, so an error naming it means
      // the illustrate block was complete.
      id = R.id.new_withdraw_info_group;
      FrameLayout newWithdrawInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawInfoGroup == null) {
        break missingId;
      }

      // findChildViewById returns the view as the type the caller expects, here View, so only a
      // missing id can fail this step.
      id = R.id.new_withdraw_info_mask;
      View newWithdrawInfoMask = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawInfoMask == null) {
        break missingId;
      }

      id = R.id.new_withdraw_info_arrow;
      ImageView newWithdrawInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawInfoArrow == null) {
        break missingId;
      }

      // The last lookup; once it passes, all forty-one ids have been found and construction
      // follows.
      id = R.id.new_withdraw_info_text;
      TextView newWithdrawInfoText = ViewBindings.findChildViewById(rootView, id);
      if (newWithdrawInfoText == null) {
        break missingId;
      }

      // The cast to FrameLayout is the only check on the root view itself and comes after all
      // child lookups, so a wrong root type shows up as ClassCastException only when every child
      // exists.
      return new ActivityWithdrawBinding((FrameLayout) rootView, newWithdrawScrollView, newWithdrawHeaderLayout, newWithdrawAvatar, newWithdrawUserName, newWithdrawBalance, newWithdrawAccountReport, newWithdrawWalletTypeLayout, newWithdrawWalletTypeText, newWithdrawNameLayout, newWithdrawNameText, newWithdrawBankNumberLayout, newWithdrawBankNumberText, newWithdrawPayAddressLayout, newWithdrawPayAddressTitle, newWithdrawPayAddressText, newWithdrawRateLayout, newWithdrawRateText, newWithdrawAmountEdit, newWithdrawAmountInfo, newWithdrawFeeLayout, newWithdrawFeeText, newWithdrawFeeInfo, newWithdrawPayAmountLayout, newWithdrawPayAmountTitle, newWithdrawPayAmountText, newWithdrawPasswordEdit, newWithdrawRemainingAmountText, newWithdrawCurrentBetAmountText, newWithdrawNeedBetAmountText, newWithdrawTimeText, newWithdrawRemainingCountText, newWithdrawConfirm, newWithdrawIllustrateTitle, newWithdrawIllustrateExpand, newWithdrawIllustrateContentLayout, newWithdrawIllustrateTextGroup, newWithdrawIllustrateText, newWithdrawInfoGroup, newWithdrawInfoMask, newWithdrawInfoArrow, newWithdrawInfoText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code catching it
    // finds the missing id only in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
