/*
 * Holds typed references to the views of the official bet fragment layout, rooted at a
 * LinearLayout. inflate builds that tree and hands it to bind, which looks up eighteen ids in a
 * fixed order. Five of those ids are included layouts, each wrapped in its own binding class; the
 * rest are stored as views. Construction goes only through bind, so a binding exists only when
 * every lookup succeeded, and all references stay fixed for its lifetime.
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

import com.norvino.view.RecycleEmptyView;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;
import com.lansanex.yiboapp.view.RuleExpandFrameLayout;
import com.lansanex.yiboapp.view.XEditText;

public final class FragmentOfficialBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText beishuInput;

  @NonNull
  public final CustomTouzhuSeekBar customSeekbar;

  /**
   * Bound from the included view with id empty. Like the other binding-typed fields, it gives
   * access to the included layout's own views rather than to a single view.
   */
  @NonNull
  public final ListviewEmptyViewBinding empty;

  @NonNull
  public final RuleExpandFrameLayout flExpand;

  @NonNull
  public final LayoutBetBottomBinding includeLayoutBetBottom;

  @NonNull
  public final ViewInputPlayPanelBinding inputPlayPanel;

  @NonNull
  public final TextView jia;

  @NonNull
  public final TextView jian;

  @NonNull
  public final ViewBetRuleMenuLayoutBinding leftSlideMenuLayout;

  @NonNull
  public final LinearLayout llBottomBet;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llModeAndMultiple;

  @NonNull
  public final LinearLayout llMultiple;

  @NonNull
  public final TextView modeBtn;

  @NonNull
  public final TextView modle;

  @NonNull
  public final TextView multiple;

  @NonNull
  public final RecycleEmptyView playRecyclerView;

  @NonNull
  public final LayoutJiangjinBetSimpleBottomBinding simpleBottom;

  /**
   * Arguments are stored in the order bind passes them. Nested bindings arrive already built, so
   * the constructor never touches the view tree.
   */
  private FragmentOfficialBetBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText beishuInput, @NonNull CustomTouzhuSeekBar customSeekbar,
      @NonNull ListviewEmptyViewBinding empty, @NonNull RuleExpandFrameLayout flExpand,
      @NonNull LayoutBetBottomBinding includeLayoutBetBottom,
      @NonNull ViewInputPlayPanelBinding inputPlayPanel, @NonNull TextView jia,
      @NonNull TextView jian, @NonNull ViewBetRuleMenuLayoutBinding leftSlideMenuLayout,
      @NonNull LinearLayout llBottomBet, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llModeAndMultiple, @NonNull LinearLayout llMultiple,
      @NonNull TextView modeBtn, @NonNull TextView modle, @NonNull TextView multiple,
      @NonNull RecycleEmptyView playRecyclerView,
      @NonNull LayoutJiangjinBetSimpleBottomBinding simpleBottom) {
    this.rootView = rootView;
    this.beishuInput = beishuInput;
    this.customSeekbar = customSeekbar;
    this.empty = empty;
    this.flExpand = flExpand;
    this.includeLayoutBetBottom = includeLayoutBetBottom;
    this.inputPlayPanel = inputPlayPanel;
    this.jia = jia;
    this.jian = jian;
    this.leftSlideMenuLayout = leftSlideMenuLayout;
    this.llBottomBet = llBottomBet;
    this.llMode = llMode;
    this.llModeAndMultiple = llModeAndMultiple;
    this.llMultiple = llMultiple;
    this.modeBtn = modeBtn;
    this.modle = modle;
    this.multiple = multiple;
    this.playRecyclerView = playRecyclerView;
    this.simpleBottom = simpleBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the inflated LinearLayout and not the parent. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_official_bet, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialBetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run top to bottom, so the exception names the first absent id: if jia and modle
      // were both missing, the message would name jia because it is checked earlier.
      id = R.id.beishu_input;
      XEditText beishuInput = ViewBindings.findChildViewById(rootView, id);
      if (beishuInput == null) {
        break missingId;
      }

      id = R.id.custom_seekbar;
      CustomTouzhuSeekBar customSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (customSeekbar == null) {
        break missingId;
      }

      id = R.id.empty;
      // Included layouts are looked up as plain View because only their presence is checked here;
      // their inner views are resolved by the nested binding's bind on the next line.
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

      id = R.id.include_layout_bet_bottom;
      View includeLayoutBetBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutBetBottom == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found. If a later id fails, the
      // bindings created earlier are dropped along with the thrown exception.
      LayoutBetBottomBinding binding_includeLayoutBetBottom = LayoutBetBottomBinding.bind(includeLayoutBetBottom);

      id = R.id.input_play_panel;
      View inputPlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPlayPanel == null) {
        break missingId;
      }
      ViewInputPlayPanelBinding binding_inputPlayPanel = ViewInputPlayPanelBinding.bind(inputPlayPanel);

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

      id = R.id.left_slide_menu_layout;
      View leftSlideMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftSlideMenuLayout == null) {
        break missingId;
      }
      ViewBetRuleMenuLayoutBinding binding_leftSlideMenuLayout = ViewBetRuleMenuLayoutBinding.bind(leftSlideMenuLayout);

      id = R.id.llBottomBet;
      LinearLayout llBottomBet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBet == null) {
        break missingId;
      }

      id = R.id.llMode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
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

      id = R.id.multiple;
      TextView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.play_recycler_view;
      RecycleEmptyView playRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playRecyclerView == null) {
        break missingId;
      }

      id = R.id.simpleBottom;
      View simpleBottom = ViewBindings.findChildViewById(rootView, id);
      if (simpleBottom == null) {
        break missingId;
      }
      LayoutJiangjinBetSimpleBottomBinding binding_simpleBottom = LayoutJiangjinBetSimpleBottomBinding.bind(simpleBottom);

      // Reached only when all eighteen lookups and all five nested binds have returned; the cast
      // requires the root to be a LinearLayout.
      return new FragmentOfficialBetBinding((LinearLayout) rootView, beishuInput, customSeekbar,
          binding_empty, flExpand, binding_includeLayoutBetBottom, binding_inputPlayPanel, jia, jian,
          binding_leftSlideMenuLayout, llBottomBet, llMode, llModeAndMultiple, llMultiple, modeBtn,
          modle, multiple, playRecyclerView, binding_simpleBottom);
    }
    // id still holds the value assigned just before the failed lookup, so that view is reported.
    // The name has the form package:id/entry; for example, it ends in ":id/beishu_input" when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
