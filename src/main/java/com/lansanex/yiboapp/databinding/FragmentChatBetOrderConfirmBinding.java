/*
 * Builds and holds typed references to the views of the fragment_chat_bet_order_confirm layout,
 * whose root is a ConstraintLayout. Both inflate methods inflate the layout and hand the root to
 * bind. bind looks up every required id below the root in a fixed order and stops at the first one
 * absent, throwing with its resource name; only a full set of views reaches the private
 * constructor. Several fields use project view classes, so each lookup also relies on the view
 * declared under that id being of the matching class.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBarForChat;
import com.lansanex.yiboapp.view.LimitEditText;
import com.lansanex.yiboapp.view.XEditText;
import com.lansanex.yiboapp.view.XListView;

public final class FragmentChatBetOrderConfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts its argument to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText beishuInput;

  @NonNull
  public final LinearLayout bottomFunc;

  @NonNull
  public final CustomTouzhuSeekBarForChat customSeekbarGf;

  @NonNull
  public final CustomTouzhuSeekBarForChat customSeekbarXy;

  @NonNull
  public final LinearLayout historyRecord;

  @NonNull
  public final TextView jia;

  @NonNull
  public final TextView jian;

  /**
   * Bound to the view with id ll_mode; the separate id llMode is held by llMode1 below, so the two
   * names refer to different views.
   */
  @NonNull
  public final LinearLayout llMode;

  /**
   * Bound to the id llMode, which differs from ll_mode only in spelling; the suffix keeps this
   * field name apart from the one above.
   */
  @NonNull
  public final LinearLayout llMode1;

  @NonNull
  public final LinearLayout llModeAndMultiple;

  @NonNull
  public final LinearLayout llMultiple;

  @NonNull
  public final LinearLayout llXyBottom;

  @NonNull
  public final TextView modeBtn;

  @NonNull
  public final TextView modle;

  @NonNull
  public final LimitEditText moneyInput;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView multiple;

  @NonNull
  public final XListView rcyBetList;

  @NonNull
  public final LinearLayout recordBar;

  @NonNull
  public final TextView txtFastAmount;

  /**
   * Private so only bind can create an instance, and only after every view was found; the
   * parameter order must follow the call in bind exactly, since many neighbours share a type and a
   * swap would compile without error.
   */
  private FragmentChatBetOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText beishuInput, @NonNull LinearLayout bottomFunc,
      @NonNull CustomTouzhuSeekBarForChat customSeekbarGf,
      @NonNull CustomTouzhuSeekBarForChat customSeekbarXy, @NonNull LinearLayout historyRecord,
      @NonNull TextView jia, @NonNull TextView jian, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llMode1, @NonNull LinearLayout llModeAndMultiple,
      @NonNull LinearLayout llMultiple, @NonNull LinearLayout llXyBottom,
      @NonNull TextView modeBtn, @NonNull TextView modle, @NonNull LimitEditText moneyInput,
      @NonNull LinearLayout moneyLayout, @NonNull TextView multiple, @NonNull XListView rcyBetList,
      @NonNull LinearLayout recordBar, @NonNull TextView txtFastAmount) {
    this.rootView = rootView;
    this.beishuInput = beishuInput;
    this.bottomFunc = bottomFunc;
    this.customSeekbarGf = customSeekbarGf;
    this.customSeekbarXy = customSeekbarXy;
    this.historyRecord = historyRecord;
    this.jia = jia;
    this.jian = jian;
    this.llMode = llMode;
    this.llMode1 = llMode1;
    this.llModeAndMultiple = llModeAndMultiple;
    this.llMultiple = llMultiple;
    this.llXyBottom = llXyBottom;
    this.modeBtn = modeBtn;
    this.modle = modle;
    this.moneyInput = moneyInput;
    this.moneyLayout = moneyLayout;
    this.multiple = multiple;
    this.rcyBetList = rcyBetList;
    this.recordBar = recordBar;
    this.txtFastAmount = txtFastAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBetOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBetOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; addView below
    // attaches when asked, which keeps the returned root the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chat_bet_order_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBetOrderConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order and stop at the first view not found, so only that id is reported
      // even when later ones are missing too.
      id = R.id.beishu_input;
      XEditText beishuInput = ViewBindings.findChildViewById(rootView, id);
      if (beishuInput == null) {
        break missingId;
      }

      id = R.id.bottom_func;
      LinearLayout bottomFunc = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunc == null) {
        break missingId;
      }

      id = R.id.custom_seekbar_gf;
      CustomTouzhuSeekBarForChat customSeekbarGf = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbarGf == null) {
        break missingId;
      }

      id = R.id.custom_seekbar_xy;
      CustomTouzhuSeekBarForChat customSeekbarXy = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbarXy == null) {
        break missingId;
      }

      id = R.id.history_record;
      LinearLayout historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.jia;
      TextView jia = ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      TextView jian = ViewBindings.findChildViewById(rootView, id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      // Looks up a different id from ll_mode above, so both views must exist in the layout for
      // bind to succeed.
      id = R.id.llMode;
      LinearLayout llMode1 = ViewBindings.findChildViewById(rootView, id);
      if (llMode1 == null) {
        break missingId;
      }

      id = R.id.ll_mode_and_multiple;
      LinearLayout llModeAndMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llModeAndMultiple == null) {
        break missingId;
      }

      id = R.id.ll_multiple;
      LinearLayout llMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llMultiple == null) {
        break missingId;
      }

      id = R.id.ll_xy_bottom;
      LinearLayout llXyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llXyBottom == null) {
        break missingId;
      }

      id = R.id.mode_btn;
      TextView modeBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn == null) {
        break missingId;
      }

      id = R.id.modle;
      TextView modle = ViewBindings.findChildViewById(rootView, id);
      if (modle == null) {
        break missingId;
      }

      id = R.id.money_input;
      LimitEditText moneyInput = ViewBindings.findChildViewById(rootView, id);
      if (moneyInput == null) {
        break missingId;
      }

      id = R.id.money_layout;
      LinearLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.multiple;
      TextView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.rcy_bet_list;
      XListView rcyBetList = ViewBindings.findChildViewById(rootView, id);
      if (rcyBetList == null) {
        break missingId;
      }

      id = R.id.record_bar;
      LinearLayout recordBar = ViewBindings.findChildViewById(rootView, id);
      if (recordBar == null) {
        break missingId;
      }

      id = R.id.txtFastAmount;
      TextView txtFastAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtFastAmount == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded, so every field is set to a non-null view.
      return new FragmentChatBetOrderConfirmBinding((ConstraintLayout) rootView, beishuInput,
          bottomFunc, customSeekbarGf, customSeekbarXy, historyRecord, jia, jian, llMode, llMode1,
          llModeAndMultiple, llMultiple, llXyBottom, modeBtn, modle, moneyInput, moneyLayout,
          multiple, rcyBetList, recordBar, txtFastAmount);
    }
    // id still holds the value from the lookup that broke out, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
