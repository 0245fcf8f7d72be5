/*
 * Maps the activity_bet_simple layout, rooted in a FrameLayout, onto typed view references. Both
 * inflate methods funnel into bind, which checks each required id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The constructor is reached only when
 * every lookup has succeeded. Unlike the bet screen binding, the drawer here is a descendant found
 * by id, and the root FrameLayout is exposed twice, through getRoot and through
 * betSimpleActivityRoot. No child is wrapped in a nested binding; open_result_layout and the
 * divider are kept as plain View references.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.LotteryMenuView;
import com.lansanex.yiboapp.view.TopTitleView;

public final class ActivityBetSimpleBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. bind also stores this exact object in
   * betSimpleActivityRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView: bind casts the root instead of looking it up, because
   * findChildViewById never returns the root itself.
   */
  @NonNull
  public final FrameLayout betSimpleActivityRoot;

  @NonNull
  public final CoordinatorLayout betSimpleFloatRoot;

  @NonNull
  public final View dividerLineDropDownOpenResult;

  /**
   * Here the DrawerLayout is a descendant of the root, found by id, not the root as in
   * ActivityBetBinding. Code that shares logic between the two screens cannot assume getRoot is
   * the drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView dropDownOpenResultRecycleView;

  @NonNull
  public final TextView emptyOpenNumer;

  @NonNull
  public final FrameLayout flChatRoom;

  @NonNull
  public final FrameLayout fragment;

  /**
   * hourDecade, hourUnit, minuteDecade, minuteUnit, secondDecade and secondUnit are six separate
   * TextViews. bind checks each one individually, so removing any of them from the layout makes
   * binding fail.
   */
  @NonNull
  public final TextView hourDecade;

  @NonNull
  public final TextView hourUnit;

  @NonNull
  public final RecyclerView lastOpenResultRecycleView;

  @NonNull
  public final LinearLayout llChooseLottery;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llOrdinarySimple;

  @NonNull
  public final LinearLayout llShowHideOpenResult;

  @NonNull
  public final LinearLayout llXiazhuqu;

  @NonNull
  public final TextView minuteDecade;

  @NonNull
  public final TextView minuteUnit;

  @NonNull
  public final GridView numbers;

  /**
   * Typed only as View, so any class with this id passes bind. Callers must cast before using
   * subclass methods.
   */
  @NonNull
  public final View openResultLayout;

  @NonNull
  public final RecyclerView pkInfoRecycleView;

  @NonNull
  public final TextView qihao;

  @NonNull
  public final TextView qihaoFeng;

  @NonNull
  public final TextView secondDecade;

  @NonNull
  public final TextView secondUnit;

  @NonNull
  public final TopTitleView topView;

  @NonNull
  public final TextView txtChooseLottery;

  @NonNull
  public final TextView txtStopBet;

  @NonNull
  public final LotteryMenuView viewNav;

  /**
   * Private, so instances exist only after bind has found every view. Several neighbouring
   * parameters are TextViews, so an argument swapped in bind would compile but put the wrong view
   * in a field.
   */
  private ActivityBetSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout betSimpleActivityRoot,
      @NonNull CoordinatorLayout betSimpleFloatRoot,
      @NonNull View dividerLineDropDownOpenResult, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView dropDownOpenResultRecycleView, @NonNull TextView emptyOpenNumer,
      @NonNull FrameLayout flChatRoom, @NonNull FrameLayout fragment, @NonNull TextView hourDecade,
      @NonNull TextView hourUnit, @NonNull RecyclerView lastOpenResultRecycleView,
      @NonNull LinearLayout llChooseLottery, @NonNull LinearLayout llCountDown,
      @NonNull LinearLayout llOrdinarySimple, @NonNull LinearLayout llShowHideOpenResult,
      @NonNull LinearLayout llXiazhuqu, @NonNull TextView minuteDecade,
      @NonNull TextView minuteUnit, @NonNull GridView numbers, @NonNull View openResultLayout,
      @NonNull RecyclerView pkInfoRecycleView, @NonNull TextView qihao,
      @NonNull TextView qihaoFeng, @NonNull TextView secondDecade, @NonNull TextView secondUnit,
      @NonNull TopTitleView topView, @NonNull TextView txtChooseLottery,
      @NonNull TextView txtStopBet, @NonNull LotteryMenuView viewNav) {
    this.rootView = rootView;
    this.betSimpleActivityRoot = betSimpleActivityRoot;
    this.betSimpleFloatRoot = betSimpleFloatRoot;
    this.dividerLineDropDownOpenResult = dividerLineDropDownOpenResult;
    this.drawerLayout = drawerLayout;
    this.dropDownOpenResultRecycleView = dropDownOpenResultRecycleView;
    this.emptyOpenNumer = emptyOpenNumer;
    this.flChatRoom = flChatRoom;
    this.fragment = fragment;
    this.hourDecade = hourDecade;
    this.hourUnit = hourUnit;
    this.lastOpenResultRecycleView = lastOpenResultRecycleView;
    this.llChooseLottery = llChooseLottery;
    this.llCountDown = llCountDown;
    this.llOrdinarySimple = llOrdinarySimple;
    this.llShowHideOpenResult = llShowHideOpenResult;
    this.llXiazhuqu = llXiazhuqu;
    this.minuteDecade = minuteDecade;
    this.minuteUnit = minuteUnit;
    this.numbers = numbers;
    this.openResultLayout = openResultLayout;
    this.pkInfoRecycleView = pkInfoRecycleView;
    this.qihao = qihao;
    this.qihaoFeng = qihaoFeng;
    this.secondDecade = secondDecade;
    this.secondUnit = secondUnit;
    this.topView = topView;
    this.txtChooseLottery = txtChooseLottery;
    this.txtStopBet = txtStopBet;
    this.viewNav = viewNav;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element of activity_bet_simple have
   * no container to resolve against.
   */
  @NonNull
  public static ActivityBetSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout parameters are resolved, then optionally attaches
   * and binds.
   */
  @NonNull
  public static ActivityBetSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent. The
    // root is then added by hand below if requested.
    View root = inflater.inflate(R.layout.activity_bet_simple, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an inflated activity_bet_simple hierarchy, searching only the
   * descendants of rootView. When several views are missing, the exception names only the first in
   * the order below.
   */
  @NonNull
  public static ActivityBetSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // Every path through the block either returns or breaks. A break lands on the error code after
    // it, with id holding the failed lookup.
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails immediately
      // with ClassCastException. In ActivityBetBinding, by contrast, five lookups run before the
      // cast.
      FrameLayout betSimpleActivityRoot = (FrameLayout) rootView;

      id = R.id.bet_simple_float_root;
      // findChildViewById casts to the declared type. A view with this id but another class throws
      // ClassCastException here rather than the missing-view error.
      CoordinatorLayout betSimpleFloatRoot = ViewBindings.findChildViewById(rootView, id);
      if (betSimpleFloatRoot == null) {
        break missingId;
      }

      id = R.id.divider_line_drop_down_open_result;
      View dividerLineDropDownOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineDropDownOpenResult == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drop_down_open_result_recycle_view;
      RecyclerView dropDownOpenResultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownOpenResultRecycleView == null) {
        break missingId;
      }

      id = R.id.empty_open_numer;
      TextView emptyOpenNumer = ViewBindings.findChildViewById(rootView, id);
      if (emptyOpenNumer == null) {
        break missingId;
      }

      id = R.id.fl_chat_room;
      FrameLayout flChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (flChatRoom == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.hourDecade;
      TextView hourDecade = ViewBindings.findChildViewById(rootView, id);
      if (hourDecade == null) {
        break missingId;
      }

      id = R.id.hourUnit;
      TextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.last_open_result_recycle_view;
      RecyclerView lastOpenResultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultRecycleView == null) {
        break missingId;
      }

      id = R.id.llChooseLottery;
      LinearLayout llChooseLottery = ViewBindings.findChildViewById(rootView, id);
      if (llChooseLottery == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_ordinary_simple;
      LinearLayout llOrdinarySimple = ViewBindings.findChildViewById(rootView, id);
      if (llOrdinarySimple == null) {
        break missingId;
      }

      id = R.id.ll_show_hide_open_result;
      LinearLayout llShowHideOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (llShowHideOpenResult == null) {
        break missingId;
      }

      id = R.id.ll_xiazhuqu;
      LinearLayout llXiazhuqu = ViewBindings.findChildViewById(rootView, id);
      if (llXiazhuqu == null) {
        break missingId;
      }

      id = R.id.minuteDecade;
      TextView minuteDecade = ViewBindings.findChildViewById(rootView, id);
      if (minuteDecade == null) {
        break missingId;
      }

      id = R.id.minuteUnit;
      TextView minuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnit == null) {
        break missingId;
      }

      id = R.id.numbers;
      GridView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      // Declared as View, so this lookup can fail only by absence, never by type.
      id = R.id.open_result_layout;
      View openResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (openResultLayout == null) {
        break missingId;
      }

      id = R.id.pk_info_recycle_view;
      RecyclerView pkInfoRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (pkInfoRecycleView == null) {
        break missingId;
      }

      id = R.id.qihao;
      TextView qihao = ViewBindings.findChildViewById(rootView, id);
      if (qihao == null) {
        break missingId;
      }

      id = R.id.qihaoFeng;
      TextView qihaoFeng = ViewBindings.findChildViewById(rootView, id);
      if (qihaoFeng == null) {
        break missingId;
      }

      id = R.id.secondDecade;
      TextView secondDecade = ViewBindings.findChildViewById(rootView, id);
      if (secondDecade == null) {
        break missingId;
      }

      id = R.id.secondUnit;
      TextView secondUnit = ViewBindings.findChildViewById(rootView, id);
      if (secondUnit == null) {
        break missingId;
      }

      id = R.id.topView;
      TopTitleView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.txtChooseLottery;
      TextView txtChooseLottery = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseLottery == null) {
        break missingId;
      }

      id = R.id.txtStopBet;
      TextView txtStopBet = ViewBindings.findChildViewById(rootView, id);
      if (txtStopBet == null) {
        break missingId;
      }

      id = R.id.view_nav;
      LotteryMenuView viewNav = ViewBindings.findChildViewById(rootView, id);
      if (viewNav == null) {
        break missingId;
      }

      // rootView is cast again here. The same object is passed as betSimpleActivityRoot, so both
      // fields and getRoot share one view.
      return new ActivityBetSimpleBinding((FrameLayout) rootView, betSimpleActivityRoot,
          betSimpleFloatRoot, dividerLineDropDownOpenResult, drawerLayout,
          dropDownOpenResultRecycleView, emptyOpenNumer, flChatRoom, fragment, hourDecade, hourUnit,
          lastOpenResultRecycleView, llChooseLottery, llCountDown, llOrdinarySimple,
          llShowHideOpenResult, llXiazhuqu, minuteDecade, minuteUnit, numbers, openResultLayout,
          pkInfoRecycleView, qihao, qihaoFeng, secondDecade, secondUnit, topView, txtChooseLottery,
          txtStopBet, viewNav);
    }
    // Converts the failed numeric id into its package:id/name resource name, so the message names
    // the view, for example one ending in :id/view_nav.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any required view fails at bind time rather than leaving a
    // null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
