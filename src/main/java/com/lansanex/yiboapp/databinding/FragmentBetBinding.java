/*
 * Collects typed references to the views of fragment_bet: a LinearLayout root holding an edit
 * field, a seek bar, a spinner, a recycler list and several LinearLayout rows. Two children, empty
 * and simpleBottom, are included layouts. bind finds each of them as a plain View and passes it to
 * that layout's own binding's bind, so those fields hold nested binding objects. Every other field
 * comes from a direct lookup, except layout, which is the root itself. bind either returns a
 * complete binding or throws, naming the first id that is absent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.RecycleEmptyView;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;
import com.lansanex.yiboapp.view.LimitEditText;
import com.lansanex.yiboapp.view.RuleExpandFrameLayout;

public final class FragmentBetBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and the public layout field refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomFunc;

  @NonNull
  public final LinearLayout btn1;

  @NonNull
  public final LinearLayout btn2;

  @NonNull
  public final CustomTouzhuSeekBar customSeekbar;

  /**
   * Typed only as View, so any kind of view carrying the dividerCL id satisfies the lookup.
   */
  @NonNull
  public final View dividerCL;

  /**
   * Holds the binding of the included empty layout, not the view; the view itself is reached
   * through empty.getRoot().
   */
  @NonNull
  public final ListviewEmptyViewBinding empty;

  @NonNull
  public final RuleExpandFrameLayout flExpand;

  @NonNull
  public final LinearLayout historyRecord;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView hxBz;

  @NonNull
  public final TextView hxZ;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Typed as View like dividerCL, so any view with the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearCLOptions;

  @NonNull
  public final LimitEditText moneyInput;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final LinearLayout recordBar;

  @NonNull
  public final RecycleEmptyView recyclerView;

  /**
   * Nested binding for the included simpleBottom layout, built by
   * LayoutPeilvBetSimpleBottomBinding.bind.
   */
  @NonNull
  public final LayoutPeilvBetSimpleBottomBinding simpleBottom;

  @NonNull
  public final Spinner spinnerCL;

  @NonNull
  public final LinearLayout summaryBtns;

  @NonNull
  public final LinearLayout switchBar;

  @NonNull
  public final TextView txtFastAmount;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  /**
   * Private; bind is the only caller and passes the arguments in field order.
   */
  private FragmentBetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomFunc,
      @NonNull LinearLayout btn1, @NonNull LinearLayout btn2,
      @NonNull CustomTouzhuSeekBar customSeekbar, @NonNull View dividerCL,
      @NonNull ListviewEmptyViewBinding empty, @NonNull RuleExpandFrameLayout flExpand,
      @NonNull LinearLayout historyRecord, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull TextView hxBz, @NonNull TextView hxZ, @NonNull LinearLayout layout,
      @NonNull View line, @NonNull LinearLayout linearCLOptions, @NonNull LimitEditText moneyInput,
      @NonNull LinearLayout moneyLayout, @NonNull LinearLayout recordBar,
      @NonNull RecycleEmptyView recyclerView,
      @NonNull LayoutPeilvBetSimpleBottomBinding simpleBottom, @NonNull Spinner spinnerCL,
      @NonNull LinearLayout summaryBtns, @NonNull LinearLayout switchBar,
      @NonNull TextView txtFastAmount, @NonNull TextView txtLeft, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.bottomFunc = bottomFunc;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.customSeekbar = customSeekbar;
    this.dividerCL = dividerCL;
    this.empty = empty;
    this.flExpand = flExpand;
    this.historyRecord = historyRecord;
    this.horizontalScrollView = horizontalScrollView;
    this.hxBz = hxBz;
    this.hxZ = hxZ;
    this.layout = layout;
    this.line = line;
    this.linearCLOptions = linearCLOptions;
    this.moneyInput = moneyInput;
    this.moneyLayout = moneyLayout;
    this.recordBar = recordBar;
    this.recyclerView = recyclerView;
    this.simpleBottom = simpleBottom;
    this.spinnerCL = spinnerCL;
    this.summaryBtns = summaryBtns;
    this.switchBar = switchBar;
    this.txtFastAmount = txtFastAmount;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets layout params come from it, while the add is
    // done by addView below only when asked; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw with id still set to the failed lookup; for
    // example, if btn1 exists but btn2 does not, the message names btn2 and the remaining ids are
    // never searched.
    missingId: {
      id = R.id.bottom_func;
      LinearLayout bottomFunc = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunc == null) {
        break missingId;
      }

      id = R.id.btn1;
      LinearLayout btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      LinearLayout btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.custom_seekbar;
      CustomTouzhuSeekBar customSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbar == null) {
        break missingId;
      }

      id = R.id.dividerCL;
      View dividerCL = ViewBindings.findChildViewById(rootView, id);
      if (dividerCL == null) {
        break missingId;
      }

      id = R.id.empty;
      // The include is found as a plain View and checked for null here; its inner views are
      // resolved by ListviewEmptyViewBinding.bind on the next line, not by this method.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.flExpand;
      RuleExpandFrameLayout flExpand = ViewBindings.findChildViewById(rootView, id);
      if (flExpand == null) {
        break missingId;
      }

      id = R.id.history_record;
      LinearLayout historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.hx_bz;
      TextView hxBz = ViewBindings.findChildViewById(rootView, id);
      if (hxBz == null) {
        break missingId;
      }

      id = R.id.hx_z;
      TextView hxZ = ViewBindings.findChildViewById(rootView, id);
      if (hxZ == null) {
        break missingId;
      }

      // layout is the root itself, taken by a cast rather than a lookup, so it needs no null check
      // and leaves id unchanged; it can never be the id named in the error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearCLOptions;
      LinearLayout linearCLOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearCLOptions == null) {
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

      id = R.id.record_bar;
      LinearLayout recordBar = ViewBindings.findChildViewById(rootView, id);
      if (recordBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecycleEmptyView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleBottom;
      // Like empty, this is found as a View and then wrapped by its own binding's bind.
      View simpleBottom = ViewBindings.findChildViewById(rootView, id);
      if (simpleBottom == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method, so spinnerCL and the
      // later views are not looked up.
      LayoutPeilvBetSimpleBottomBinding binding_simpleBottom = LayoutPeilvBetSimpleBottomBinding.bind(simpleBottom);

      id = R.id.spinnerCL;
      Spinner spinnerCL = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCL == null) {
        break missingId;
      }

      id = R.id.summary_btns;
      LinearLayout summaryBtns = ViewBindings.findChildViewById(rootView, id);
      if (summaryBtns == null) {
        break missingId;
      }

      id = R.id.switch_bar;
      LinearLayout switchBar = ViewBindings.findChildViewById(rootView, id);
      if (switchBar == null) {
        break missingId;
      }

      id = R.id.txtFastAmount;
      TextView txtFastAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtFastAmount == null) {
        break missingId;
      }

      id = R.id.txtLeft;
      TextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root, cast to LinearLayout, is
      // passed both as rootView and as layout.
      return new FragmentBetBinding((LinearLayout) rootView, bottomFunc, btn1, btn2, customSeekbar,
          dividerCL, binding_empty, flExpand, historyRecord, horizontalScrollView, hxBz, hxZ,
          layout, line, linearCLOptions, moneyInput, moneyLayout, recordBar, recyclerView,
          binding_simpleBottom, spinnerCL, summaryBtns, switchBar, txtFastAmount, txtLeft,
          txtRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
