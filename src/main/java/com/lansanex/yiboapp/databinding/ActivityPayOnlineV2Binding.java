/*
 * Holds typed references to the views of the activity_pay_online_v2 layout so that callers read
 * fields instead of searching the tree. Both inflate overloads inflate the layout and hand its
 * root to bind. bind can also wrap a root inflated elsewhere. It looks up 27 child views in a
 * fixed order and passes them, with the root, to the private constructor. Every field is final and
 * points into one view tree, so inflating again gives a new tree and a new binding.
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
 * Implements ViewBinding so generic code can reach the root through getRoot(). Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityPayOnlineV2Binding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the View given to bind. A root of any other class fails
   * that cast with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id btnConfirm must be a TextView or subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Bound from R.id.btnTutorialRecycleView. Like the other RecyclerView fields, nothing here sets
   * its adapter or layout manager, so the caller must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView btnTutorialRecycleView;

  @NonNull
  public final RecyclerView channels;

  /**
   * The amount input; this class only exposes it and never reads its text.
   */
  @NonNull
  public final EditText edtTransferAmount;

  @NonNull
  public final ImageView imageArrow1;

  @NonNull
  public final ImageView imageArrow2;

  /**
   * Field names are the ids in camel case, e.g. layout_edtTransferAmount becomes
   * layoutEdtTransferAmount and ll_pay_way becomes llPayWay.
   */
  @NonNull
  public final LinearLayout layoutEdtTransferAmount;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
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
   * A ViewStub stays in the tree only until its inflate() runs. After that the stub leaves its
   * parent while this final field still points to it, so inflate() must be called through it only
   * once.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Only stores references; bind has already checked each argument against null, so no check is
   * repeated here.
   */
  private ActivityPayOnlineV2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RecyclerView btnTutorialRecycleView, @NonNull RecyclerView channels,
      @NonNull EditText edtTransferAmount, @NonNull ImageView imageArrow1,
      @NonNull ImageView imageArrow2, @NonNull LinearLayout layoutEdtTransferAmount,
      @NonNull View line0, @NonNull View line1, @NonNull View lineArrow1, @NonNull View lineArrow2,
      @NonNull LinearLayout llPayWay, @NonNull LinearLayout otherBankLayout,
      @NonNull TextView payOnlineSelectPendingAmount, @NonNull TextView payOnlineThirdWalletAddr,
      @NonNull TextView payOnlineThirdWalletAmount,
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
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's own class
   * without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityPayOnlineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams from the root's layout attributes while
   * attachToRoot stays false. The view is attached only by the explicit addView below.
   */
  @NonNull
  public static ActivityPayOnlineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_online_v2, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // despite the @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a lookup failure still throws even though the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere; it returns a fully filled binding or
   * throws, never a partial one.
   */
  @NonNull
  public static ActivityPayOnlineV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and the break leaves
    // this block, id still names that view. Lookups run in field order, so only the first absent
    // id is reported. Example: if channels is absent, btnConfirm and btnTutorialRecycleView are
    // found, id holds R.id.channels, and the message ends in id/channels.
    missingId: {
      id = R.id.btnConfirm;
      // Returns null when no view below rootView carries the id. A view of the wrong class passes
      // this null test and fails only at the typed assignment.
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
      // Finds the stub only while it is still in the tree, that is, before its inflate() has run.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPayOnlineV2Binding((LinearLayout) rootView, btnConfirm,
          btnTutorialRecycleView, channels, edtTransferAmount, imageArrow1, imageArrow2,
          layoutEdtTransferAmount, line0, line1, lineArrow1, lineArrow2, llPayWay, otherBankLayout,
          payOnlineSelectPendingAmount, payOnlineThirdWalletAddr, payOnlineThirdWalletAmount,
          payOnlineThirdWalletInfoLayout, payOnlineThirdWalletUrl, payOnlineThirdWalletUrlLayout,
          recyclerBank, recyclerView, recyclerViewFixed, thirdTip, thirdTipLayout, tvWarmPromptMoney,
          txtTips, viewStub);
    }
    // getResourceName gives the full package:type/entry name, which reads better in the message
    // than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code catching that type also catches a layout that lacks
    // an expected id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
