/*
 * Binds the activity_red_packet_new layout to typed fields. These are a button, a ScrollTextView,
 * six numbered time text views, status, rule, close and title texts, and the LinearLayout root,
 * which appears twice as rootView and actRedPacketNewMain. inflate hands the inflated root to
 * bind. bind checks twelve children in field order and builds the binding through the private
 * constructor, or throws naming the first id not found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.ScrollTextView;

public final class ActivityRedPacketNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actRedPacketNewBtn;

  /**
   * Typed as the app's ScrollTextView, so the act_red_packet_new_info view must be that class or a
   * subclass for bind's typed assignment to succeed.
   */
  @NonNull
  public final ScrollTextView actRedPacketNewInfo;

  /**
   * The root itself, not a looked-up child; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout actRedPacketNewMain;

  @NonNull
  public final TextView actRedPacketNewRule;

  @NonNull
  public final TextView actRedPacketStatus;

  /**
   * The six time fields are separate and are bound from act_red_packet_time_1 through
   * act_red_packet_time_6 in order. A caller that wants to loop over them must gather them itself.
   */
  @NonNull
  public final TextView actRedPacketTime1;

  @NonNull
  public final TextView actRedPacketTime2;

  @NonNull
  public final TextView actRedPacketTime3;

  @NonNull
  public final TextView actRedPacketTime4;

  @NonNull
  public final TextView actRedPacketTime5;

  @NonNull
  public final TextView actRedPacketTime6;

  /**
   * Typed as TextView and bound from R.id.close_btn; click listeners reach it through View.
   */
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView txtRedPacketTitle;

  /**
   * Private, so each instance comes from bind with every argument already checked against null.
   */
  private ActivityRedPacketNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button actRedPacketNewBtn, @NonNull ScrollTextView actRedPacketNewInfo,
      @NonNull LinearLayout actRedPacketNewMain, @NonNull TextView actRedPacketNewRule,
      @NonNull TextView actRedPacketStatus, @NonNull TextView actRedPacketTime1,
      @NonNull TextView actRedPacketTime2, @NonNull TextView actRedPacketTime3,
      @NonNull TextView actRedPacketTime4, @NonNull TextView actRedPacketTime5,
      @NonNull TextView actRedPacketTime6, @NonNull TextView closeBtn,
      @NonNull TextView txtRedPacketTitle) {
    this.rootView = rootView;
    this.actRedPacketNewBtn = actRedPacketNewBtn;
    this.actRedPacketNewInfo = actRedPacketNewInfo;
    this.actRedPacketNewMain = actRedPacketNewMain;
    this.actRedPacketNewRule = actRedPacketNewRule;
    this.actRedPacketStatus = actRedPacketStatus;
    this.actRedPacketTime1 = actRedPacketTime1;
    this.actRedPacketTime2 = actRedPacketTime2;
    this.actRedPacketTime3 = actRedPacketTime3;
    this.actRedPacketTime4 = actRedPacketTime4;
    this.actRedPacketTime5 = actRedPacketTime5;
    this.actRedPacketTime6 = actRedPacketTime6;
    this.closeBtn = closeBtn;
    this.txtRedPacketTitle = txtRedPacketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is added only after inflation and
   * before bind runs, so a failed lookup throws while the view stays inside parent.
   */
  @NonNull
  public static ActivityRedPacketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_packet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failing view. The order
    // decides which id is reported when several are absent: if act_red_packet_time_3 and close_btn
    // are both absent, the message names act_red_packet_time_3.
    missingId: {
      id = R.id.act_red_packet_new_btn;
      Button actRedPacketNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketNewBtn == null) {
        break missingId;
      }

      id = R.id.act_red_packet_new_info;
      ScrollTextView actRedPacketNewInfo = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketNewInfo == null) {
        break missingId;
      }

      // The root is cast here without a null check and before the remaining ten lookups, so a
      // non-LinearLayout root fails with ClassCastException even when later ids are also absent.
      LinearLayout actRedPacketNewMain = (LinearLayout) rootView;

      id = R.id.act_red_packet_new_rule;
      TextView actRedPacketNewRule = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketNewRule == null) {
        break missingId;
      }

      id = R.id.act_red_packet_status;
      TextView actRedPacketStatus = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketStatus == null) {
        break missingId;
      }

      id = R.id.act_red_packet_time_1;
      TextView actRedPacketTime1 = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketTime1 == null) {
        break missingId;
      }

      id = R.id.act_red_packet_time_2;
      TextView actRedPacketTime2 = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketTime2 == null) {
        break missingId;
      }

      id = R.id.act_red_packet_time_3;
      TextView actRedPacketTime3 = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketTime3 == null) {
        break missingId;
      }

      id = R.id.act_red_packet_time_4;
      TextView actRedPacketTime4 = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketTime4 == null) {
        break missingId;
      }

      id = R.id.act_red_packet_time_5;
      TextView actRedPacketTime5 = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketTime5 == null) {
        break missingId;
      }

      id = R.id.act_red_packet_time_6;
      TextView actRedPacketTime6 = ViewBindings.findChildViewById(rootView, id);
      if (actRedPacketTime6 == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.txt_red_packet_title;
      TextView txtRedPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRedPacketTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. rootView and actRedPacketNewMain are
      // passed as the same object.
      return new ActivityRedPacketNewBinding((LinearLayout) rootView, actRedPacketNewBtn,
          actRedPacketNewInfo, actRedPacketNewMain, actRedPacketNewRule, actRedPacketStatus,
          actRedPacketTime1, actRedPacketTime2, actRedPacketTime3, actRedPacketTime4,
          actRedPacketTime5, actRedPacketTime6, closeBtn, txtRedPacketTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. The
    // NullPointerException below then carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
