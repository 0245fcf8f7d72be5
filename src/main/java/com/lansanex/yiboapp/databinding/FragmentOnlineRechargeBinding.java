/*
 * Gathers the children of R.layout.fragment_online_recharge into one object of final fields, so
 * callers reach each one without their own findViewById calls. Both inflate methods inflate that
 * layout and pass the new root to bind, and bind also works on a view inflated elsewhere. bind
 * looks up each required child by id in a fixed order and wraps the layout_recharge_top child in
 * LayoutRechargeTopBinding. Only after every lookup succeeds does it call the private constructor.
 * The first id not found ends the search and is named in a NullPointerException.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Instances come only from bind, since the constructor is private; the fields are final, so each
 * keeps the view found at bind time for the binding's whole life.
 */
public final class FragmentOnlineRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView btnTutorialRecycleView;

  @NonNull
  public final RecyclerView channels;

  @NonNull
  public final EditText edtTransferAmount;

  @NonNull
  public final ImageView imageArrow1;

  @NonNull
  public final ImageView imageArrow2;

  @NonNull
  public final LinearLayout layoutEdtTransferAmount;

  /**
   * A nested binding rather than a View: the included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutRechargeTopBinding layoutRechargeTop;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View lineArrow1;

  @NonNull
  public final View lineArrow2;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final LinearLayout otherBankLayout;

  @NonNull
  public final TextView payOnlineSelectPendingAmount;

  @NonNull
  public final TextView payOnlineThirdWalletAddr;

  @NonNull
  public final TextView payOnlineThirdWalletAmount;

  @NonNull
  public final LinearLayout payOnlineThirdWalletInfoLayout;

  @NonNull
  public final TextView payOnlineThirdWalletUrl;

  @NonNull
  public final LinearLayout payOnlineThirdWalletUrlLayout;

  @NonNull
  public final RecyclerView recyclerBank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFixed;

  @NonNull
  public final TextView thirdTip;

  @NonNull
  public final LinearLayout thirdTipLayout;

  @NonNull
  public final TextView tvWarmPromptMoney;

  @NonNull
  public final TextView txtTips;

  /**
   * Points at the stub as found at bind time; once a ViewStub is inflated Android removes it from
   * the hierarchy, and this field still refers to the detached stub, not to the content that
   * replaced it.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Stores each argument as given with no checks; bind is the only caller and passes only values
   * it has already checked for null.
   */
  private FragmentOnlineRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RecyclerView btnTutorialRecycleView, @NonNull RecyclerView channels,
      @NonNull EditText edtTransferAmount, @NonNull ImageView imageArrow1,
      @NonNull ImageView imageArrow2, @NonNull LinearLayout layoutEdtTransferAmount,
      @NonNull LayoutRechargeTopBinding layoutRechargeTop, @NonNull View line0, @NonNull View line1,
      @NonNull View lineArrow1, @NonNull View lineArrow2, @NonNull LinearLayout llPayWay,
      @NonNull LinearLayout otherBankLayout, @NonNull TextView payOnlineSelectPendingAmount,
      @NonNull TextView payOnlineThirdWalletAddr, @NonNull TextView payOnlineThirdWalletAmount,
      @NonNull LinearLayout payOnlineThirdWalletInfoLayout,
      @NonNull TextView payOnlineThirdWalletUrl,
      @NonNull LinearLayout payOnlineThirdWalletUrlLayout, @NonNull RecyclerView recyclerBank,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFixed,
      @NonNull TextView thirdTip, @NonNull LinearLayout thirdTipLayout,
      @NonNull TextView tvWarmPromptMoney, @NonNull TextView txtTips, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnTutorialRecycleView = btnTutorialRecycleView;
    this.channels = channels;
    this.edtTransferAmount = edtTransferAmount;
    this.imageArrow1 = imageArrow1;
    this.imageArrow2 = imageArrow2;
    this.layoutEdtTransferAmount = layoutEdtTransferAmount;
    this.layoutRechargeTop = layoutRechargeTop;
    this.line0 = line0;
    this.line1 = line1;
    this.lineArrow1 = lineArrow1;
    this.lineArrow2 = lineArrow2;
    this.llPayWay = llPayWay;
    this.otherBankLayout = otherBankLayout;
    this.payOnlineSelectPendingAmount = payOnlineSelectPendingAmount;
    this.payOnlineThirdWalletAddr = payOnlineThirdWalletAddr;
    this.payOnlineThirdWalletAmount = payOnlineThirdWalletAmount;
    this.payOnlineThirdWalletInfoLayout = payOnlineThirdWalletInfoLayout;
    this.payOnlineThirdWalletUrl = payOnlineThirdWalletUrl;
    this.payOnlineThirdWalletUrlLayout = payOnlineThirdWalletUrlLayout;
    this.recyclerBank = recyclerBank;
    this.recyclerView = recyclerView;
    this.recyclerViewFixed = recyclerViewFixed;
    this.thirdTip = thirdTip;
    this.thirdTipLayout = thirdTipLayout;
    this.tvWarmPromptMoney = tvWarmPromptMoney;
    this.txtTips = txtTips;
    this.viewStub = viewStub;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // so use the three-argument form when the future container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: inflate with true would return
    // parent instead of the new root, and bind needs the root, so parent here only supplies layout
    // params and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_online_recharge, parent, false);
    // A null parent is fine when attachToParent is false; with true, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids; later lookups are not tried once one
   * fails.
   */
  @NonNull
  public static FragmentOnlineRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the missing view, and
    // every failure shares the single throw after the block.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnTutorialRecycleView;
      RecyclerView btnTutorialRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialRecycleView == null) {
        break missingId;
      }

      id = R.id.channels;
      RecyclerView channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.edtTransferAmount;
      EditText edtTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferAmount == null) {
        break missingId;
      }

      id = R.id.imageArrow1;
      ImageView imageArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow1 == null) {
        break missingId;
      }

      id = R.id.imageArrow2;
      ImageView imageArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow2 == null) {
        break missingId;
      }

      id = R.id.layout_edtTransferAmount;
      LinearLayout layoutEdtTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtTransferAmount == null) {
        break missingId;
      }

      id = R.id.layout_recharge_top;
      // Found as a plain View because it is wrapped next; any exception from
      // LayoutRechargeTopBinding.bind propagates out of this bind before line0 and the later ids
      // are checked.
      View layoutRechargeTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechargeTop == null) {
        break missingId;
      }
      LayoutRechargeTopBinding binding_layoutRechargeTop = LayoutRechargeTopBinding.bind(layoutRechargeTop);

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineArrow1;
      View lineArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (lineArrow1 == null) {
        break missingId;
      }

      id = R.id.lineArrow2;
      View lineArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (lineArrow2 == null) {
        break missingId;
      }

      id = R.id.ll_pay_way;
      LinearLayout llPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llPayWay == null) {
        break missingId;
      }

      id = R.id.other_bank_layout;
      LinearLayout otherBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherBankLayout == null) {
        break missingId;
      }

      id = R.id.pay_online_select_pending_amount;
      TextView payOnlineSelectPendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineSelectPendingAmount == null) {
        break missingId;
      }

      id = R.id.pay_online_third_wallet_addr;
      TextView payOnlineThirdWalletAddr = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineThirdWalletAddr == null) {
        break missingId;
      }

      id = R.id.pay_online_third_wallet_amount;
      TextView payOnlineThirdWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineThirdWalletAmount == null) {
        break missingId;
      }

      id = R.id.pay_online_third_wallet_info_layout;
      LinearLayout payOnlineThirdWalletInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineThirdWalletInfoLayout == null) {
        break missingId;
      }

      id = R.id.pay_online_third_wallet_url;
      TextView payOnlineThirdWalletUrl = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineThirdWalletUrl == null) {
        break missingId;
      }

      id = R.id.pay_online_third_wallet_url_layout;
      LinearLayout payOnlineThirdWalletUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineThirdWalletUrlLayout == null) {
        break missingId;
      }

      id = R.id.recyclerBank;
      RecyclerView recyclerBank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewFixed;
      RecyclerView recyclerViewFixed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFixed == null) {
        break missingId;
      }

      id = R.id.third_tip;
      TextView thirdTip = ViewBindings.findChildViewById(rootView, id);
      if (thirdTip == null) {
        break missingId;
      }

      id = R.id.third_tip_layout;
      LinearLayout thirdTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdTipLayout == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt_money;
      TextView tvWarmPromptMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmPromptMoney == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout passes all
      // lookups and then fails this cast with ClassCastException instead of the missing-id
      // exception.
      return new FragmentOnlineRechargeBinding((LinearLayout) rootView, btnConfirm,
          btnTutorialRecycleView, channels, edtTransferAmount, imageArrow1, imageArrow2,
          layoutEdtTransferAmount, binding_layoutRechargeTop, line0, line1, lineArrow1, lineArrow2,
          llPayWay, otherBankLayout, payOnlineSelectPendingAmount, payOnlineThirdWalletAddr,
          payOnlineThirdWalletAmount, payOnlineThirdWalletInfoLayout, payOnlineThirdWalletUrl,
          payOnlineThirdWalletUrlLayout, recyclerBank, recyclerView, recyclerViewFixed, thirdTip,
          thirdTipLayout, tvWarmPromptMoney, txtTips, viewStub);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a layout lacking line0
    // gives a message ending in :id/line0 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
