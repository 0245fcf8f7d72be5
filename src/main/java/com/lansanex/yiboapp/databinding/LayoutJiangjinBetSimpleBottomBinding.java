/*
 * Binds the layout_jiangjin_bet_simple_bottom layout to five required views: a CustomTouzhuSeekBar
 * and the text views txtReset, txtZhuShu, txtBetMoney and txtBet. inflate creates the tree and
 * passes it to bind, which checks each view in declared order and builds the instance only when
 * all are present. The field names match those in LayoutPeilvBetSimpleBottomBinding, but the IDs
 * behind them differ (custom_seekbar_simple here, customSeekbarSimple there).
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;

public final class LayoutJiangjinBetSimpleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomTouzhuSeekBar, so the layout must declare that class or a subclass at this ID.
   * Otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTouzhuSeekBar customSeekbarSimple;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtZhuShu;

  @NonNull
  public final TextView txtBetMoney;

  @NonNull
  public final TextView txtBet;

  private LayoutJiangjinBetSimpleBottomBinding(@NonNull LinearLayout rootView, @NonNull CustomTouzhuSeekBar customSeekbarSimple, @NonNull TextView txtReset, @NonNull TextView txtZhuShu, @NonNull TextView txtBetMoney, @NonNull TextView txtBet) {
    this.rootView = rootView;
    this.customSeekbarSimple = customSeekbarSimple;
    this.txtReset = txtReset;
    this.txtZhuShu = txtZhuShu;
    this.txtBetMoney = txtBetMoney;
    this.txtBet = txtBet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJiangjinBetSimpleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is this layout's own LinearLayout. A given
   * parent only supplies layout params unless attachToParent asks for addView.
   */
  @NonNull
  public static LayoutJiangjinBetSimpleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_jiangjin_bet_simple_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJiangjinBetSimpleBottomBinding bind(@NonNull View rootView) {
    // The five lookups share id. On the first null the block is left with id still set, for
    // example to R.id.txt_bet_money when that view is absent, and the message is built from its
    // resource name.
    int id;
    missingId: {
      id = R.id.custom_seekbar_simple;
      CustomTouzhuSeekBar customSeekbarSimple = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbarSimple == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_zhu_shu;
      TextView txtZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (txtZhuShu == null) {
        break missingId;
      }

      id = R.id.txt_bet_money;
      TextView txtBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtBetMoney == null) {
        break missingId;
      }

      id = R.id.txt_bet;
      TextView txtBet = ViewBindings.findChildViewById(rootView, id);
      if (txtBet == null) {
        break missingId;
      }

      return new LayoutJiangjinBetSimpleBottomBinding((LinearLayout) rootView, customSeekbarSimple, txtReset, txtZhuShu, txtBetMoney, txtBet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
