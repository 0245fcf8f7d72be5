/*
 * Binds the activity_bet layout, whose root is a DrawerLayout, to typed view references. Both
 * inflate methods end in bind. bind looks up each required view by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. Only when every lookup succeeds does
 * it build the object, which then holds final references only. One child, the bet header, is
 * wrapped in its own ViewBetHeaderBinding instead of being kept as a raw view, so its children are
 * reached through that nested object.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lansanex.yiboapp.view.MenuHeader;
import com.lansanex.yiboapp.view.TopTitleView;

public final class ActivityBetBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it, and bind stores this same object in drawerLayout
   * as well, so the two refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView accountBalance;

  /**
   * Holds a nested binding rather than a view: bind finds the bet_header view and passes it to
   * ViewBetHeaderBinding.bind, and the result is stored here.
   */
  @NonNull
  public final ViewBetHeaderBinding betHeader;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View dividerLineDropDownOpenResult;

  @NonNull
  public final CoordinatorLayout drawerCoord;

  /**
   * Same instance as rootView, obtained in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView dropDownOpenResultRecycleView;

  @NonNull
  public final TextView fastOrCold;

  @NonNull
  public final RadioButton fastOrColdRadioButton;

  @NonNull
  public final FrameLayout flChatRoom;

  @NonNull
  public final FrameLayout flFastOrCold;

  @NonNull
  public final FrameLayout flNormalOrOut;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imageFastOrCold;

  @NonNull
  public final ImageView imageNormalOrOut;

  @NonNull
  public final LinearLayout llMachineChoose;

  @NonNull
  public final LinearLayout llOrdinary;

  @NonNull
  public final ImageView machineChooseImg;

  @NonNull
  public final RadioGroup modeRadioGroup;

  @NonNull
  public final LinearLayout modeSwitch;

  @NonNull
  public final TextView normalOrOut;

  @NonNull
  public final RadioButton normalOrOutRadioButton;

  @NonNull
  public final LinearLayout playContent;

  @NonNull
  public final WebView raceWebview;

  @NonNull
  public final MenuHeader rightSideMemberInfoDrawerMenu;

  @NonNull
  public final LotteryMenuView sideMenu;

  @NonNull
  public final TopTitleView topView;

  /**
   * Private, so instances come only from bind after every view has been checked non-null. The
   * argument order must match the call in bind exactly: many parameters share a type, so a swap
   * would still compile but wire the wrong view to a field.
   */
  private ActivityBetBinding(@NonNull DrawerLayout rootView, @NonNull TextView accountBalance,
      @NonNull ViewBetHeaderBinding betHeader, @NonNull FrameLayout content,
      @NonNull View dividerLineDropDownOpenResult, @NonNull CoordinatorLayout drawerCoord,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView dropDownOpenResultRecycleView,
      @NonNull TextView fastOrCold, @NonNull RadioButton fastOrColdRadioButton,
      @NonNull FrameLayout flChatRoom, @NonNull FrameLayout flFastOrCold,
      @NonNull FrameLayout flNormalOrOut, @NonNull FrameLayout fragment,
      @NonNull ImageView imageFastOrCold, @NonNull ImageView imageNormalOrOut,
      @NonNull LinearLayout llMachineChoose, @NonNull LinearLayout llOrdinary,
      @NonNull ImageView machineChooseImg, @NonNull RadioGroup modeRadioGroup,
      @NonNull LinearLayout modeSwitch, @NonNull TextView normalOrOut,
      @NonNull RadioButton normalOrOutRadioButton, @NonNull LinearLayout playContent,
      @NonNull WebView raceWebview, @NonNull MenuHeader rightSideMemberInfoDrawerMenu,
      @NonNull LotteryMenuView sideMenu, @NonNull TopTitleView topView) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.betHeader = betHeader;
    this.content = content;
    this.dividerLineDropDownOpenResult = dividerLineDropDownOpenResult;
    this.drawerCoord = drawerCoord;
    this.drawerLayout = drawerLayout;
    this.dropDownOpenResultRecycleView = dropDownOpenResultRecycleView;
    this.fastOrCold = fastOrCold;
    this.fastOrColdRadioButton = fastOrColdRadioButton;
    this.flChatRoom = flChatRoom;
    this.flFastOrCold = flFastOrCold;
    this.flNormalOrOut = flNormalOrOut;
    this.fragment = fragment;
    this.imageFastOrCold = imageFastOrCold;
    this.imageNormalOrOut = imageNormalOrOut;
    this.llMachineChoose = llMachineChoose;
    this.llOrdinary = llOrdinary;
    this.machineChooseImg = machineChooseImg;
    this.modeRadioGroup = modeRadioGroup;
    this.modeSwitch = modeSwitch;
    this.normalOrOut = normalOrOut;
    this.normalOrOutRadioButton = normalOrOutRadioButton;
    this.playContent = playContent;
    this.raceWebview = raceWebview;
    this.rightSideMemberInfoDrawerMenu = rightSideMemberInfoDrawerMenu;
    this.sideMenu = sideMenu;
    this.topView = topView;
  }

  /**
   * Returns the root typed as DrawerLayout, narrowing the View return type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout attributes on the root element of activity_bet therefore have
   * no container to be resolved against; use the three-argument form when a parent exists.
   */
  @NonNull
  public static ActivityBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout parameters can be resolved. Attaching is handled
   * separately, and the method then binds the new hierarchy.
   */
  @NonNull
  public static ActivityBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent instead
    // of the layout root. bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_bet, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated activity_bet hierarchy, searching only the
   * descendants of rootView. If several views are missing, only the first in the order below is
   * reported. A root that is not a DrawerLayout passes the first five lookups and then fails with
   * a ClassCastException at the cast.
   */
  @NonNull
  public static ActivityBetBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // The labelled block ends in a return, so execution only gets past it through a break. At that
    // point id still holds the lookup that failed.
    missingId: {
      id = R.id.accountBalance;
      // findChildViewById casts its result to the declared type. A view that has this id but
      // another class therefore throws ClassCastException here, instead of producing the
      // missing-view error.
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.bet_header;
      View betHeader = ViewBindings.findChildViewById(rootView, id);
      if (betHeader == null) {
        break missingId;
      }
      // Wrapped at once so the constructor receives the header binding rather than the raw view.
      ViewBetHeaderBinding betHeaderBinding = ViewBetHeaderBinding.bind(betHeader);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_line_drop_down_open_result;
      View dividerLineDropDownOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineDropDownOpenResult == null) {
        break missingId;
      }

      id = R.id.drawer_coord;
      CoordinatorLayout drawerCoord = ViewBindings.findChildViewById(rootView, id);
      if (drawerCoord == null) {
        break missingId;
      }

      // The drawer is the root itself, and findChildViewById searches only the root's children and
      // their descendants. An id lookup would therefore not return the root, so the root is cast
      // instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drop_down_open_result_recycle_view;
      RecyclerView dropDownOpenResultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownOpenResultRecycleView == null) {
        break missingId;
      }

      id = R.id.fastOrCold;
      TextView fastOrCold = ViewBindings.findChildViewById(rootView, id);
      if (fastOrCold == null) {
        break missingId;
      }

      id = R.id.fastOrColdRadioButton;
      RadioButton fastOrColdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fastOrColdRadioButton == null) {
        break missingId;
      }

      id = R.id.fl_chat_room;
      FrameLayout flChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (flChatRoom == null) {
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

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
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

      id = R.id.llMachineChoose;
      LinearLayout llMachineChoose = ViewBindings.findChildViewById(rootView, id);
      if (llMachineChoose == null) {
        break missingId;
      }

      id = R.id.ll_ordinary;
      LinearLayout llOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (llOrdinary == null) {
        break missingId;
      }

      id = R.id.machine_choose_img;
      ImageView machineChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (machineChooseImg == null) {
        break missingId;
      }

      id = R.id.modeRadioGroup;
      RadioGroup modeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeRadioGroup == null) {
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

      id = R.id.normalOrOutRadioButton;
      RadioButton normalOrOutRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (normalOrOutRadioButton == null) {
        break missingId;
      }

      id = R.id.play_content;
      LinearLayout playContent = ViewBindings.findChildViewById(rootView, id);
      if (playContent == null) {
        break missingId;
      }

      id = R.id.raceWebview;
      WebView raceWebview = ViewBindings.findChildViewById(rootView, id);
      if (raceWebview == null) {
        break missingId;
      }

      id = R.id.right_side_member_info_drawer_menu;
      MenuHeader rightSideMemberInfoDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightSideMemberInfoDrawerMenu == null) {
        break missingId;
      }

      id = R.id.side_menu;
      LotteryMenuView sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.topView;
      TopTitleView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast a second time here. Since drawerLayout already holds the same object,
      // getRoot and drawerLayout return one view.
      return new ActivityBetBinding((DrawerLayout) rootView, accountBalance, betHeaderBinding,
          content, dividerLineDropDownOpenResult, drawerCoord, drawerLayout,
          dropDownOpenResultRecycleView, fastOrCold, fastOrColdRadioButton, flChatRoom,
          flFastOrCold, flNormalOrOut, fragment, imageFastOrCold, imageNormalOrOut,
          llMachineChoose, llOrdinary, machineChooseImg, modeRadioGroup, modeSwitch, normalOrOut,
          normalOrOutRadioButton, playContent, raceWebview, rightSideMemberInfoDrawerMenu, sideMenu,
          topView);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the form
    // package:id/name (for example ending in :id/topView), so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked. A layout variant lacking any required view therefore fails at bind
    // time, rather than leaving a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
