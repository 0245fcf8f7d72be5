/*
 * Holds references to the ScrollView root of the fragment_transfer_recharge layout and to 53 views
 * beneath it, so callers reach each view as a field instead of calling findViewById repeatedly.
 * Either inflate overload builds the view tree from that layout and hands it to bind. A caller
 * that already has an inflated tree calls bind directly. bind looks up each child by ID in a fixed
 * order, stops and throws at the first one that is absent, and otherwise passes all of them to the
 * private constructor. Every field is final and set once, and the class never touches the views
 * afterwards.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Implements ViewBinding, so code that handles any binding can call getRoot without knowing this
 * type. The constructor is private, so instances come only from the static factories.
 */
public final class FragmentTransferRechargeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind stores the very view it was given, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.TransferName_layout. Each field name is its ID with underscores dropped and
   * the next letter raised, which is why this one starts with a capital and amountUSDT_copyBtn
   * becomes amountUSDTCopyBtn.
   */
  @NonNull
  public final LinearLayout TransferNameLayout;

  /**
   * The copy buttons and btnConfirm are typed TextView, so the layout may use a TextView or any
   * subclass such as Button there. A view of an unrelated class fails its assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView accountCopyBtn;

  @NonNull
  public final TextView amountUSDTCopyBtn;

  @NonNull
  public final TextView appRemark;

  @NonNull
  public final TextView bankAddressCopyBtn;

  @NonNull
  public final TextView bankCopyBtn;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The three RecyclerView fields are only located here. bind sets no adapter or layout manager,
   * so each stays empty until its owner supplies them.
   */
  @NonNull
  public final RecyclerView btnTutorialRecycleView;

  @NonNull
  public final CardView cardViewJumpToAli;

  /**
   * The ten divider fields are plain View, the widest type, so any view class in the layout
   * satisfies them, and callers get only View methods such as setVisibility.
   */
  @NonNull
  public final View dividerExchangeRate;

  @NonNull
  public final View dividerJumpAli;

  @NonNull
  public final View dividerReceiver;

  @NonNull
  public final View dividerReceiverAccount;

  @NonNull
  public final View dividerReceiverBank;

  @NonNull
  public final View dividerReceiverBankAddress;

  @NonNull
  public final View dividerTransferName;

  @NonNull
  public final View dividerTransferType;

  @NonNull
  public final View dividerTxID;

  @NonNull
  public final View dividerUSDTAmount;

  /**
   * The five EditText fields are the binding's only editable views. This class sets no text,
   * filter or listener on them, so every rule on what they accept lives outside it.
   */
  @NonNull
  public final EditText edtTransferAmount;

  @NonNull
  public final EditText edtTransferName;

  @NonNull
  public final EditText edtTransferRemark;

  @NonNull
  public final EditText edtTxID;

  @NonNull
  public final EditText edtUSDTAmount;

  /**
   * Held only as references. Nothing here changes the visibility, text or listeners of any field,
   * so each view shows what the layout declares until a caller changes it.
   */
  @NonNull
  public final LinearLayout linearExchangeRate;

  @NonNull
  public final LinearLayout linearReceiver;

  @NonNull
  public final LinearLayout linearReceiverAccount;

  @NonNull
  public final LinearLayout linearReceiverBank;

  @NonNull
  public final LinearLayout linearReceiverBankAddress;

  @NonNull
  public final LinearLayout linearTransferType;

  @NonNull
  public final LinearLayout linearTxID;

  @NonNull
  public final LinearLayout linearUSDTAmount;

  @NonNull
  public final LinearLayout llClickJumpAli;

  @NonNull
  public final TextView moneyTip;

  @NonNull
  public final RecyclerView payChildrenRecycleView;

  @NonNull
  public final RecyclerView payGroupRecycleView;

  @NonNull
  public final TextView payTips;

  /**
   * Typed ImageView. No drawable is set here, so it shows whatever the layout gives it.
   */
  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView receiverCopyBtn;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView tagReceiver;

  @NonNull
  public final TextView tagReceiverAccount;

  @NonNull
  public final TextView tagTransferAmount;

  @NonNull
  public final TextView textUSDTTutorial;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView txtCollectionAccount;

  @NonNull
  public final TextView txtCollectionBank;

  @NonNull
  public final TextView txtCollectionBankAddress;

  @NonNull
  public final TextView txtCollectionName;

  @NonNull
  public final TextView txtExchangeRate;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtTransferType;

  /**
   * Private, so instances exist only through bind, which has already checked that every argument
   * is non-null. Argument order must match the call in bind exactly: many parameters share a type,
   * so a swap would still compile but put the wrong view in a field.
   */
  private FragmentTransferRechargeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout TransferNameLayout, @NonNull TextView accountCopyBtn,
      @NonNull TextView amountUSDTCopyBtn, @NonNull TextView appRemark,
      @NonNull TextView bankAddressCopyBtn, @NonNull TextView bankCopyBtn,
      @NonNull TextView btnConfirm, @NonNull RecyclerView btnTutorialRecycleView,
      @NonNull CardView cardViewJumpToAli, @NonNull View dividerExchangeRate,
      @NonNull View dividerJumpAli, @NonNull View dividerReceiver,
      @NonNull View dividerReceiverAccount, @NonNull View dividerReceiverBank,
      @NonNull View dividerReceiverBankAddress, @NonNull View dividerTransferName,
      @NonNull View dividerTransferType, @NonNull View dividerTxID, @NonNull View dividerUSDTAmount,
      @NonNull EditText edtTransferAmount, @NonNull EditText edtTransferName,
      @NonNull EditText edtTransferRemark, @NonNull EditText edtTxID, @NonNull EditText edtUSDTAmount,
      @NonNull LinearLayout linearExchangeRate, @NonNull LinearLayout linearReceiver,
      @NonNull LinearLayout linearReceiverAccount, @NonNull LinearLayout linearReceiverBank,
      @NonNull LinearLayout linearReceiverBankAddress, @NonNull LinearLayout linearTransferType,
      @NonNull LinearLayout linearTxID, @NonNull LinearLayout linearUSDTAmount,
      @NonNull LinearLayout llClickJumpAli, @NonNull TextView moneyTip,
      @NonNull RecyclerView payChildrenRecycleView, @NonNull RecyclerView payGroupRecycleView,
      @NonNull TextView payTips, @NonNull ImageView qrcodeImage,
      @NonNull TextView receiverCopyBtn, @NonNull TextView remark,
      @NonNull LinearLayout remarkLayout, @NonNull TextView tagReceiver,
      @NonNull TextView tagReceiverAccount, @NonNull TextView tagTransferAmount,
      @NonNull TextView textUSDTTutorial, @NonNull TextView tvAli,
      @NonNull TextView txtCollectionAccount, @NonNull TextView txtCollectionBank,
      @NonNull TextView txtCollectionBankAddress, @NonNull TextView txtCollectionName,
      @NonNull TextView txtExchangeRate, @NonNull TextView txtTips,
      @NonNull TextView txtTransferType) {
    this.rootView = rootView;
    this.TransferNameLayout = TransferNameLayout;
    this.accountCopyBtn = accountCopyBtn;
    this.amountUSDTCopyBtn = amountUSDTCopyBtn;
    this.appRemark = appRemark;
    this.bankAddressCopyBtn = bankAddressCopyBtn;
    this.bankCopyBtn = bankCopyBtn;
    this.btnConfirm = btnConfirm;
    this.btnTutorialRecycleView = btnTutorialRecycleView;
    this.cardViewJumpToAli = cardViewJumpToAli;
    this.dividerExchangeRate = dividerExchangeRate;
    this.dividerJumpAli = dividerJumpAli;
    this.dividerReceiver = dividerReceiver;
    this.dividerReceiverAccount = dividerReceiverAccount;
    this.dividerReceiverBank = dividerReceiverBank;
    this.dividerReceiverBankAddress = dividerReceiverBankAddress;
    this.dividerTransferName = dividerTransferName;
    this.dividerTransferType = dividerTransferType;
    this.dividerTxID = dividerTxID;
    this.dividerUSDTAmount = dividerUSDTAmount;
    this.edtTransferAmount = edtTransferAmount;
    this.edtTransferName = edtTransferName;
    this.edtTransferRemark = edtTransferRemark;
    this.edtTxID = edtTxID;
    this.edtUSDTAmount = edtUSDTAmount;
    this.linearExchangeRate = linearExchangeRate;
    this.linearReceiver = linearReceiver;
    this.linearReceiverAccount = linearReceiverAccount;
    this.linearReceiverBank = linearReceiverBank;
    this.linearReceiverBankAddress = linearReceiverBankAddress;
    this.linearTransferType = linearTransferType;
    this.linearTxID = linearTxID;
    this.linearUSDTAmount = linearUSDTAmount;
    this.llClickJumpAli = llClickJumpAli;
    this.moneyTip = moneyTip;
    this.payChildrenRecycleView = payChildrenRecycleView;
    this.payGroupRecycleView = payGroupRecycleView;
    this.payTips = payTips;
    this.qrcodeImage = qrcodeImage;
    this.receiverCopyBtn = receiverCopyBtn;
    this.remark = remark;
    this.remarkLayout = remarkLayout;
    this.tagReceiver = tagReceiver;
    this.tagReceiverAccount = tagReceiverAccount;
    this.tagTransferAmount = tagTransferAmount;
    this.textUSDTTutorial = textUSDTTutorial;
    this.tvAli = tvAli;
    this.txtCollectionAccount = txtCollectionAccount;
    this.txtCollectionBank = txtCollectionBank;
    this.txtCollectionBankAddress = txtCollectionBankAddress;
    this.txtCollectionName = txtCollectionName;
    this.txtExchangeRate = txtExchangeRate;
    this.txtTips = txtTips;
    this.txtTransferType = txtTransferType;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build layout params from. The
   * root's layout_ attributes from the XML are dropped, and a later addView falls back to the
   * container's default params.
   */
  @NonNull
  public static FragmentTransferRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. That way parent still
   * supplies layout params from the XML, but inflate returns the layout's own root, which bind
   * needs, rather than parent itself.
   */
  @NonNull
  public static FragmentTransferRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_recharge, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The add happens before bind, so a missing child is reported only after the view is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView holding all 53 IDs, whether it came from inflate
   * or from elsewhere. It throws rather than return a partly filled binding.
   */
  @NonNull
  public static FragmentTransferRechargeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed,
    // so the code after the block knows which one to name. The success path returns from inside
    // the block and never reaches the throw.
    missingId: {
      id = R.id.TransferName_layout;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view carries the ID. Its generic result is cast on assignment, so a view of the wrong
      // class throws ClassCastException here instead of breaking out of the block.
      LinearLayout TransferNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (TransferNameLayout == null) {
        break missingId;
      }

      id = R.id.account_copyBtn;
      TextView accountCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountCopyBtn == null) {
        break missingId;
      }

      id = R.id.amountUSDT_copyBtn;
      TextView amountUSDTCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (amountUSDTCopyBtn == null) {
        break missingId;
      }

      id = R.id.app_remark;
      TextView appRemark = ViewBindings.findChildViewById(rootView, id);
      if (appRemark == null) {
        break missingId;
      }

      id = R.id.bankAddress_copyBtn;
      TextView bankAddressCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressCopyBtn == null) {
        break missingId;
      }

      id = R.id.bank_copyBtn;
      TextView bankCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (bankCopyBtn == null) {
        break missingId;
      }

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

      // CardView here is the androidx class, so the layout must use it or a subclass for this ID.
      id = R.id.card_view_jump_to_ali;
      CardView cardViewJumpToAli = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJumpToAli == null) {
        break missingId;
      }

      id = R.id.dividerExchangeRate;
      View dividerExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (dividerExchangeRate == null) {
        break missingId;
      }

      id = R.id.dividerJumpAli;
      View dividerJumpAli = ViewBindings.findChildViewById(rootView, id);
      if (dividerJumpAli == null) {
        break missingId;
      }

      id = R.id.dividerReceiver;
      View dividerReceiver = ViewBindings.findChildViewById(rootView, id);
      if (dividerReceiver == null) {
        break missingId;
      }

      id = R.id.dividerReceiverAccount;
      View dividerReceiverAccount = ViewBindings.findChildViewById(rootView, id);
      if (dividerReceiverAccount == null) {
        break missingId;
      }

      id = R.id.dividerReceiverBank;
      View dividerReceiverBank = ViewBindings.findChildViewById(rootView, id);
      if (dividerReceiverBank == null) {
        break missingId;
      }

      id = R.id.dividerReceiverBankAddress;
      View dividerReceiverBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerReceiverBankAddress == null) {
        break missingId;
      }

      id = R.id.dividerTransferName;
      View dividerTransferName = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransferName == null) {
        break missingId;
      }

      id = R.id.dividerTransferType;
      View dividerTransferType = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransferType == null) {
        break missingId;
      }

      // Checked before edtTxID. If both are absent, the exception names only the ID id/dividerTxID
      // and says nothing of edtTxID.
      id = R.id.dividerTxID;
      View dividerTxID = ViewBindings.findChildViewById(rootView, id);
      if (dividerTxID == null) {
        break missingId;
      }

      id = R.id.dividerUSDTAmount;
      View dividerUSDTAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerUSDTAmount == null) {
        break missingId;
      }

      id = R.id.edtTransferAmount;
      EditText edtTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferAmount == null) {
        break missingId;
      }

      id = R.id.edtTransferName;
      EditText edtTransferName = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferName == null) {
        break missingId;
      }

      id = R.id.edtTransferRemark;
      EditText edtTransferRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferRemark == null) {
        break missingId;
      }

      id = R.id.edtTxID;
      EditText edtTxID = ViewBindings.findChildViewById(rootView, id);
      if (edtTxID == null) {
        break missingId;
      }

      id = R.id.edtUSDTAmount;
      EditText edtUSDTAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtUSDTAmount == null) {
        break missingId;
      }

      id = R.id.linearExchangeRate;
      LinearLayout linearExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (linearExchangeRate == null) {
        break missingId;
      }

      id = R.id.linearReceiver;
      LinearLayout linearReceiver = ViewBindings.findChildViewById(rootView, id);
      if (linearReceiver == null) {
        break missingId;
      }

      id = R.id.linearReceiverAccount;
      LinearLayout linearReceiverAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearReceiverAccount == null) {
        break missingId;
      }

      id = R.id.linearReceiverBank;
      LinearLayout linearReceiverBank = ViewBindings.findChildViewById(rootView, id);
      if (linearReceiverBank == null) {
        break missingId;
      }

      id = R.id.linearReceiverBankAddress;
      LinearLayout linearReceiverBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearReceiverBankAddress == null) {
        break missingId;
      }

      id = R.id.linearTransferType;
      LinearLayout linearTransferType = ViewBindings.findChildViewById(rootView, id);
      if (linearTransferType == null) {
        break missingId;
      }

      id = R.id.linearTxID;
      LinearLayout linearTxID = ViewBindings.findChildViewById(rootView, id);
      if (linearTxID == null) {
        break missingId;
      }

      id = R.id.linearUSDTAmount;
      LinearLayout linearUSDTAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearUSDTAmount == null) {
        break missingId;
      }

      id = R.id.ll_click_jump_ali;
      LinearLayout llClickJumpAli = ViewBindings.findChildViewById(rootView, id);
      if (llClickJumpAli == null) {
        break missingId;
      }

      id = R.id.moneyTip;
      TextView moneyTip = ViewBindings.findChildViewById(rootView, id);
      if (moneyTip == null) {
        break missingId;
      }

      id = R.id.pay_children_recycle_view;
      RecyclerView payChildrenRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (payChildrenRecycleView == null) {
        break missingId;
      }

      id = R.id.pay_group_recycle_view;
      RecyclerView payGroupRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (payGroupRecycleView == null) {
        break missingId;
      }

      id = R.id.pay_tips;
      TextView payTips = ViewBindings.findChildViewById(rootView, id);
      if (payTips == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.receiver_copyBtn;
      TextView receiverCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiverCopyBtn == null) {
        break missingId;
      }

      // remark and remark_layout are separate IDs bound as TextView and LinearLayout. Swapping
      // them in the layout would fail the type check at one of these two assignments.
      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.tagReceiver;
      TextView tagReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tagReceiver == null) {
        break missingId;
      }

      id = R.id.tagReceiverAccount;
      TextView tagReceiverAccount = ViewBindings.findChildViewById(rootView, id);
      if (tagReceiverAccount == null) {
        break missingId;
      }

      id = R.id.tagTransferAmount;
      TextView tagTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tagTransferAmount == null) {
        break missingId;
      }

      id = R.id.textUSDTTutorial;
      TextView textUSDTTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textUSDTTutorial == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.txtCollectionAccount;
      TextView txtCollectionAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionAccount == null) {
        break missingId;
      }

      id = R.id.txtCollectionBank;
      TextView txtCollectionBank = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionBank == null) {
        break missingId;
      }

      id = R.id.txtCollectionBankAddress;
      TextView txtCollectionBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionBankAddress == null) {
        break missingId;
      }

      id = R.id.txtCollectionName;
      TextView txtCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionName == null) {
        break missingId;
      }

      id = R.id.txtExchangeRate;
      TextView txtExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (txtExchangeRate == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txtTransferType;
      TextView txtTransferType = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferType == null) {
        break missingId;
      }

      // Reached only when all 53 lookups succeed. The ScrollView cast comes last, so a root of
      // another class is reported only once every child is present, and as ClassCastException
      // rather than the missing-ID message.
      return new FragmentTransferRechargeBinding((ScrollView) rootView, TransferNameLayout,
          accountCopyBtn, amountUSDTCopyBtn, appRemark, bankAddressCopyBtn, bankCopyBtn, btnConfirm,
          btnTutorialRecycleView, cardViewJumpToAli, dividerExchangeRate, dividerJumpAli,
          dividerReceiver, dividerReceiverAccount, dividerReceiverBank, dividerReceiverBankAddress,
          dividerTransferName, dividerTransferType, dividerTxID, dividerUSDTAmount,
          edtTransferAmount, edtTransferName, edtTransferRemark, edtTxID, edtUSDTAmount,
          linearExchangeRate, linearReceiver, linearReceiverAccount, linearReceiverBank,
          linearReceiverBankAddress, linearTransferType, linearTxID, linearUSDTAmount,
          llClickJumpAli, moneyTip, payChildrenRecycleView, payGroupRecycleView, payTips,
          qrcodeImage, receiverCopyBtn, remark, remarkLayout, tagReceiver, tagReceiverAccount,
          tagTransferAmount, textUSDTTutorial, tvAli, txtCollectionAccount, txtCollectionBank,
          txtCollectionBankAddress, txtCollectionName, txtExchangeRate, txtTips, txtTransferType);
    }
    // getResourceName returns the full package:type/entry form. A missing btnConfirm, for example,
    // yields a message ending in :id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without a required view fails at bind time with its ID named,
    // instead of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
