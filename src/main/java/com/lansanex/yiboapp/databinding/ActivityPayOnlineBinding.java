/*
 * Binds the screen layout whose root is a ScrollView and exposes 22 of its children as final
 * fields: four RecyclerViews, an EditText, a ViewStub, and the surrounding TextViews,
 * LinearLayouts and plain Views. The inflate overloads inflate the layout, add it to a parent when
 * asked, and then hand the root to bind. bind finds each child by resource ID in a fixed order and
 * stops at the first one that is missing, throwing a NullPointerException that carries that ID's
 * resource name. Only a fully resolved set of views reaches the private constructor.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Instances only hold references; nothing here sets adapters, listeners or text, so that is left
 * to whoever uses the binding.
 */
public final class ActivityPayOnlineBinding implements ViewBinding {
  /**
   * Returned as a ScrollView by getRoot, which matches the cast bind applies to the root it
   * receives.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * All four RecyclerView fields are bound without an adapter or layout manager, and a
   * RecyclerView displays nothing until it has both.
   */
  @NonNull
  public final RecyclerView btnTutorialRecycleView;

  @NonNull
  public final RecyclerView channels;

  /**
   * Held as an EditText, so callers can read the typed text directly through this field.
   */
  @NonNull
  public final EditText edtTransferAmount;

  @NonNull
  public final LinearLayout layoutEdtTransferAmount;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llPayWay;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFixed;

  @NonNull
  public final TextView thirdTip;

  @NonNull
  public final LinearLayout thirdTipLayout;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvWarmPromptMoney;

  @NonNull
  public final TextView txtTips;

  /**
   * The field keeps the stub reference itself. Once the stub is inflated, Android removes it from
   * the hierarchy, so this reference no longer points at anything on screen.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Private, so every instance comes from bind, and none of its 23 arguments is null.
   */
  private ActivityPayOnlineBinding(@NonNull ScrollView rootView, @NonNull TextView btnConfirm,
      @NonNull RecyclerView btnTutorialRecycleView, @NonNull RecyclerView channels,
      @NonNull EditText edtTransferAmount, @NonNull LinearLayout layoutEdtTransferAmount,
      @NonNull View line0, @NonNull View line1, @NonNull LinearLayout llPayWay,
      @NonNull TextView payOnlineSelectPendingAmount, @NonNull TextView payOnlineThirdWalletAddr,
      @NonNull TextView payOnlineThirdWalletAmount,
      @NonNull LinearLayout payOnlineThirdWalletInfoLayout,
      @NonNull TextView payOnlineThirdWalletUrl,
      @NonNull LinearLayout payOnlineThirdWalletUrlLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFixed,
      @NonNull TextView thirdTip, @NonNull LinearLayout thirdTipLayout,
      @NonNull TextView tvPayWay, @NonNull TextView tvWarmPromptMoney, @NonNull TextView txtTips,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnTutorialRecycleView = btnTutorialRecycleView;
    this.channels = channels;
    this.edtTransferAmount = edtTransferAmount;
    this.layoutEdtTransferAmount = layoutEdtTransferAmount;
    this.line0 = line0;
    this.line1 = line1;
    this.llPayWay = llPayWay;
    this.payOnlineSelectPendingAmount = payOnlineSelectPendingAmount;
    this.payOnlineThirdWalletAddr = payOnlineThirdWalletAddr;
    this.payOnlineThirdWalletAmount = payOnlineThirdWalletAmount;
    this.payOnlineThirdWalletInfoLayout = payOnlineThirdWalletInfoLayout;
    this.payOnlineThirdWalletUrl = payOnlineThirdWalletUrl;
    this.payOnlineThirdWalletUrlLayout = payOnlineThirdWalletUrlLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewFixed = recyclerViewFixed;
    this.thirdTip = thirdTip;
    this.thirdTipLayout = thirdTipLayout;
    this.tvPayWay = tvPayWay;
    this.tvWarmPromptMoney = tvWarmPromptMoney;
    this.txtTips = txtTips;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which returns a detached root the caller must add to
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is requested, because true would make the
    // inflater return the parent, and bind would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_pay_online, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Jumping out of this block is the only way to reach the throw below; id always names the last
    // lookup tried, which is the one that failed.
    missingId: {
      id = R.id.btnConfirm;
      // The search order decides which ID is reported first. For example, if btnConfirm and
      // viewStub were both absent, only btnConfirm appears in the exception message.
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

      // The layout ID here is layout_edtTransferAmount, which becomes the camel-case field name
      // layoutEdtTransferAmount.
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

      id = R.id.ll_pay_way;
      LinearLayout llPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llPayWay == null) {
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

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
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
      // bind must run before the stub is inflated; an inflated stub has left the hierarchy, so
      // this lookup would return null and the call would throw.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast cannot fail for a root produced by inflate with this layout; a root of another
      // class passed to bind directly would throw ClassCastException.
      return new ActivityPayOnlineBinding((ScrollView) rootView, btnConfirm, btnTutorialRecycleView,
          channels, edtTransferAmount, layoutEdtTransferAmount, line0, line1, llPayWay,
          payOnlineSelectPendingAmount, payOnlineThirdWalletAddr, payOnlineThirdWalletAmount,
          payOnlineThirdWalletInfoLayout, payOnlineThirdWalletUrl, payOnlineThirdWalletUrlLayout,
          recyclerView, recyclerViewFixed, thirdTip, thirdTipLayout, tvPayWay, tvWarmPromptMoney,
          txtTips, viewStub);
    }
    // The resource name replaces the numeric ID in the message, so the failure points to the exact
    // view entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
