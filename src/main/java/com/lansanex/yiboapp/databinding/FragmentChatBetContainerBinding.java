/*
 * Builds and holds typed references to the views of the fragment_chat_bet_container layout, so
 * callers need no repeated id lookups. Both inflate methods end in bind, and callers that already
 * hold an inflated root can call bind directly. bind finds every required id under the root in a
 * fixed order and only then calls the private constructor, so an instance never exists with a
 * missing view. The root view itself is also handed out as llOrdinary, so those two fields refer
 * to one object.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class FragmentChatBetContainerBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts whatever view it was given to
   * LinearLayout before it lands here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final LinearLayout bottomFunc;

  @NonNull
  public final FrameLayout childFragment;

  @NonNull
  public final Button clearJixuan;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView deadTime;

  @NonNull
  public final TextView emptyOpenNumer;

  @NonNull
  public final TextView fastOrCold;

  @NonNull
  public final FrameLayout flFastOrCold;

  @NonNull
  public final FrameLayout flNormalOrOut;

  @NonNull
  public final ImageView imageFastOrCold;

  @NonNull
  public final ImageView imageNormalOrOut;

  @NonNull
  public final TextView lastQihao;

  @NonNull
  public final FrameLayout llLeft;

  @NonNull
  public final LinearLayout llMachineChoose;

  /**
   * Same object as rootView, because bind takes this view from the root itself instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout llOrdinary;

  @NonNull
  public final LinearLayout llShowHideOpenResult;

  @NonNull
  public final LinearLayout modeSwitch;

  @NonNull
  public final TextView normalOrOut;

  @NonNull
  public final RelativeLayout numberList;

  @NonNull
  public final GridView numbers;

  @NonNull
  public final TextView qihao;

  @NonNull
  public final TextView touzhuMoneyTxt;

  @NonNull
  public final TextView tvLotteryType;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the argument
   * order must match the call in bind exactly, since many parameters share a type and a swapped
   * pair would still compile.
   */
  private FragmentChatBetContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountBalance, @NonNull LinearLayout bottomFunc,
      @NonNull FrameLayout childFragment, @NonNull Button clearJixuan, @NonNull Button confirm,
      @NonNull TextView deadTime, @NonNull TextView emptyOpenNumer, @NonNull TextView fastOrCold,
      @NonNull FrameLayout flFastOrCold, @NonNull FrameLayout flNormalOrOut,
      @NonNull ImageView imageFastOrCold, @NonNull ImageView imageNormalOrOut,
      @NonNull TextView lastQihao, @NonNull FrameLayout llLeft,
      @NonNull LinearLayout llMachineChoose, @NonNull LinearLayout llOrdinary,
      @NonNull LinearLayout llShowHideOpenResult, @NonNull LinearLayout modeSwitch,
      @NonNull TextView normalOrOut, @NonNull RelativeLayout numberList, @NonNull GridView numbers,
      @NonNull TextView qihao, @NonNull TextView touzhuMoneyTxt, @NonNull TextView tvLotteryType) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.bottomFunc = bottomFunc;
    this.childFragment = childFragment;
    this.clearJixuan = clearJixuan;
    this.confirm = confirm;
    this.deadTime = deadTime;
    this.emptyOpenNumer = emptyOpenNumer;
    this.fastOrCold = fastOrCold;
    this.flFastOrCold = flFastOrCold;
    this.flNormalOrOut = flNormalOrOut;
    this.imageFastOrCold = imageFastOrCold;
    this.imageNormalOrOut = imageNormalOrOut;
    this.lastQihao = lastQihao;
    this.llLeft = llLeft;
    this.llMachineChoose = llMachineChoose;
    this.llOrdinary = llOrdinary;
    this.llShowHideOpenResult = llShowHideOpenResult;
    this.modeSwitch = modeSwitch;
    this.normalOrOut = normalOrOut;
    this.numberList = numberList;
    this.numbers = numbers;
    this.qihao = qihao;
    this.touzhuMoneyTxt = touzhuMoneyTxt;
    this.tvLotteryType = tvLotteryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params; attaching
    // is done by addView below, which keeps the returned root the layout's own root instead of the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_chat_bet_container, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBetContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed sequence, so when several views are absent only the earliest
      // one here is reported; for example, with both confirm and qihao missing, the message names
      // confirm.
      id = R.id.accountBalance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.bottom_func;
      LinearLayout bottomFunc = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunc == null) {
        break missingId;
      }

      id = R.id.child_fragment;
      FrameLayout childFragment = ViewBindings.findChildViewById(rootView, id);
      if (childFragment == null) {
        break missingId;
      }

      id = R.id.clear_jixuan;
      Button clearJixuan = ViewBindings.findChildViewById(rootView, id);
      if (clearJixuan == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.deadTime;
      TextView deadTime = ViewBindings.findChildViewById(rootView, id);
      if (deadTime == null) {
        break missingId;
      }

      id = R.id.empty_open_numer;
      TextView emptyOpenNumer = ViewBindings.findChildViewById(rootView, id);
      if (emptyOpenNumer == null) {
        break missingId;
      }

      id = R.id.fastOrCold;
      TextView fastOrCold = ViewBindings.findChildViewById(rootView, id);
      if (fastOrCold == null) {
        break missingId;
      }

      id = R.id.flFastOrCold;
      FrameLayout flFastOrCold = ViewBindings.findChildViewById(rootView, id);
      if (flFastOrCold == null) {
        break missingId;
      }

      id = R.id.flNormalOrOut;
      FrameLayout flNormalOrOut = ViewBindings.findChildViewById(rootView, id);
      if (flNormalOrOut == null) {
        break missingId;
      }

      id = R.id.imageFastOrCold;
      ImageView imageFastOrCold = ViewBindings.findChildViewById(rootView, id);
      if (imageFastOrCold == null) {
        break missingId;
      }

      id = R.id.imageNormalOrOut;
      ImageView imageNormalOrOut = ViewBindings.findChildViewById(rootView, id);
      if (imageNormalOrOut == null) {
        break missingId;
      }

      id = R.id.last_qihao;
      TextView lastQihao = ViewBindings.findChildViewById(rootView, id);
      if (lastQihao == null) {
        break missingId;
      }

      id = R.id.ll_left;
      FrameLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llMachineChoose;
      LinearLayout llMachineChoose = ViewBindings.findChildViewById(rootView, id);
      if (llMachineChoose == null) {
        break missingId;
      }

      // The root itself is used as llOrdinary: findChildViewById searches only below the root, so
      // no lookup is made and id keeps the previous value, and this cast fails if the root is not
      // a LinearLayout.
      LinearLayout llOrdinary = (LinearLayout) rootView;

      id = R.id.ll_show_hide_open_result;
      LinearLayout llShowHideOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (llShowHideOpenResult == null) {
        break missingId;
      }

      id = R.id.modeSwitch;
      LinearLayout modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.normalOrOut;
      TextView normalOrOut = ViewBindings.findChildViewById(rootView, id);
      if (normalOrOut == null) {
        break missingId;
      }

      id = R.id.number_list;
      RelativeLayout numberList = ViewBindings.findChildViewById(rootView, id);
      if (numberList == null) {
        break missingId;
      }

      id = R.id.numbers;
      GridView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.qihao;
      TextView qihao = ViewBindings.findChildViewById(rootView, id);
      if (qihao == null) {
        break missingId;
      }

      id = R.id.touzhu_money_txt;
      TextView touzhuMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (touzhuMoneyTxt == null) {
        break missingId;
      }

      id = R.id.tv_lottery_type;
      TextView tvLotteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryType == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so every field the constructor sets
      // is non-null.
      return new FragmentChatBetContainerBinding((LinearLayout) rootView, accountBalance,
          bottomFunc, childFragment, clearJixuan, confirm, deadTime, emptyOpenNumer, fastOrCold,
          flFastOrCold, flNormalOrOut, imageFastOrCold, imageNormalOrOut, lastQihao, llLeft,
          llMachineChoose, llOrdinary, llShowHideOpenResult, modeSwitch, normalOrOut, numberList,
          numbers, qihao, touzhuMoneyTxt, tvLotteryType);
    }
    // Reached only through a break, with id still holding the resource that was not found;
    // getResourceName turns it into the full package:type/entry name, so the message points at the
    // exact id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
