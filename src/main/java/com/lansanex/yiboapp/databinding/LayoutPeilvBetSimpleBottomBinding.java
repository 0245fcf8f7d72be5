/*
 * Binds the layout_peilv_bet_simple_bottom layout to eight required views: a CustomTouzhuSeekBar,
 * a HorizontalScrollView, a LimitEditText for input money and five text views. The inflate
 * overloads build the tree and delegate to bind, which looks up each view in turn and creates the
 * instance only after every one is found. Most IDs here are camelCase (R.id.txtReset), unlike the
 * snake_case IDs of LayoutJiangjinBetSimpleBottomBinding. Code sharing logic between the two
 * should therefore go through the binding fields rather than raw IDs.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;
import com.lansanex.yiboapp.view.LimitEditText;

public final class LayoutPeilvBetSimpleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTouzhuSeekBar customSeekbarSimple;

  /**
   * This field, edtInputMoney and txtFast have no counterpart in
   * LayoutJiangjinBetSimpleBottomBinding; the other five fields share its names.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollViewSimple;

  @NonNull
  public final TextView txtReset;

  /**
   * Declared as LimitEditText, so the view at R.id.edtInputMoney must be that class or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LimitEditText edtInputMoney;

  @NonNull
  public final TextView txtFast;

  @NonNull
  public final TextView txtZhuShu;

  @NonNull
  public final TextView txtBetMoney;

  @NonNull
  public final TextView txtBet;

  private LayoutPeilvBetSimpleBottomBinding(@NonNull LinearLayout rootView, @NonNull CustomTouzhuSeekBar customSeekbarSimple, @NonNull HorizontalScrollView horizontalScrollViewSimple, @NonNull TextView txtReset, @NonNull LimitEditText edtInputMoney, @NonNull TextView txtFast, @NonNull TextView txtZhuShu, @NonNull TextView txtBetMoney, @NonNull TextView txtBet) {
    this.rootView = rootView;
    this.customSeekbarSimple = customSeekbarSimple;
    this.horizontalScrollViewSimple = horizontalScrollViewSimple;
    this.txtReset = txtReset;
    this.edtInputMoney = edtInputMoney;
    this.txtFast = txtFast;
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
  public static LayoutPeilvBetSimpleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the layout's own LinearLayout, never the parent, because
   * attaching is done by addView after inflation.
   */
  @NonNull
  public static LayoutPeilvBetSimpleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_peilv_bet_simple_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeilvBetSimpleBottomBinding bind(@NonNull View rootView) {
    // The eight lookups run in declared order. If both txtFast and txtBet were absent, id would
    // still be R.id.txtFast at the break, and only that name would appear in the exception.
    int id;
    missingId: {
      id = R.id.customSeekbarSimple;
      CustomTouzhuSeekBar customSeekbarSimple = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbarSimple == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view_simple;
      HorizontalScrollView horizontalScrollViewSimple = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollViewSimple == null) {
        break missingId;
      }

      id = R.id.txtReset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.edtInputMoney;
      LimitEditText edtInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtInputMoney == null) {
        break missingId;
      }

      id = R.id.txtFast;
      TextView txtFast = ViewBindings.findChildViewById(rootView, id);
      if (txtFast == null) {
        break missingId;
      }

      id = R.id.txtZhuShu;
      TextView txtZhuShu = ViewBindings.findChildViewById(rootView, id);
      if (txtZhuShu == null) {
        break missingId;
      }

      id = R.id.txtBetMoney;
      TextView txtBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtBetMoney == null) {
        break missingId;
      }

      id = R.id.txtBet;
      TextView txtBet = ViewBindings.findChildViewById(rootView, id);
      if (txtBet == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast then requires a LinearLayout root.
      return new LayoutPeilvBetSimpleBottomBinding((LinearLayout) rootView, customSeekbarSimple, horizontalScrollViewSimple, txtReset, edtInputMoney, txtFast, txtZhuShu, txtBetMoney, txtBet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
