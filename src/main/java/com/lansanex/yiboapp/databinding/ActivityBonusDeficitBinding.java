/*
 * Gives the bonus/deficit screen typed access to fifteen views under a LinearLayout root: two
 * blocks of a title, an info group and value texts, then a RecyclerView and remark, record and
 * receive texts. inflate builds activity_bonus_deficit and passes the root to bind. bind checks
 * every id in declaration order and only then calls the private constructor, so no half-filled
 * binding can exist. The fields are final and set once, and callers read them directly instead of
 * searching the tree again.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityBonusDeficitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bonus title is held as a LinearLayout while the deficit title is a TextView, so the two
   * titles cannot be handled alike without a cast.
   */
  @NonNull
  public final LinearLayout actBonusDeficitBonusTitle;

  @NonNull
  public final LinearLayout actBonusDeficitBonusInfo;

  @NonNull
  public final TextView actBonusDeficitBonusYestodayBet;

  @NonNull
  public final TextView actBonusDeficitBonusReward;

  @NonNull
  public final TextView actBonusDeficitBonusRatio;

  @NonNull
  public final TextView actBonusDeficitBonusLevel;

  @NonNull
  public final TextView tvAddContent;

  /**
   * Declared as TextView, so the layout must give this id a TextView or a subclass; a LinearLayout
   * here would throw ClassCastException during bind.
   */
  @NonNull
  public final TextView actBonusDeficitDeficitTitle;

  @NonNull
  public final LinearLayout actBonusDeficitDeficitInfo;

  @NonNull
  public final TextView actBonusDeficitDeficitLoss;

  @NonNull
  public final TextView actBonusDeficitDeficitReward;

  /**
   * Only the view is bound; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView actBonusDeficitRc;

  @NonNull
  public final TextView actBonusDeficitRemark;

  @NonNull
  public final TextView actBonusDeficitRecord;

  @NonNull
  public final TextView actBonusDeficitReceive;

  /**
   * Argument order must match the call in bind. Swapping two views of the same type, such as two
   * TextViews, would compile and silently wire the wrong widgets.
   */
  private ActivityBonusDeficitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actBonusDeficitBonusTitle, @NonNull LinearLayout actBonusDeficitBonusInfo, @NonNull TextView actBonusDeficitBonusYestodayBet, @NonNull TextView actBonusDeficitBonusReward, @NonNull TextView actBonusDeficitBonusRatio, @NonNull TextView actBonusDeficitBonusLevel, @NonNull TextView tvAddContent, @NonNull TextView actBonusDeficitDeficitTitle, @NonNull LinearLayout actBonusDeficitDeficitInfo, @NonNull TextView actBonusDeficitDeficitLoss, @NonNull TextView actBonusDeficitDeficitReward, @NonNull RecyclerView actBonusDeficitRc, @NonNull TextView actBonusDeficitRemark, @NonNull TextView actBonusDeficitRecord, @NonNull TextView actBonusDeficitReceive) {
    this.rootView = rootView;
    this.actBonusDeficitBonusTitle = actBonusDeficitBonusTitle;
    this.actBonusDeficitBonusInfo = actBonusDeficitBonusInfo;
    this.actBonusDeficitBonusYestodayBet = actBonusDeficitBonusYestodayBet;
    this.actBonusDeficitBonusReward = actBonusDeficitBonusReward;
    this.actBonusDeficitBonusRatio = actBonusDeficitBonusRatio;
    this.actBonusDeficitBonusLevel = actBonusDeficitBonusLevel;
    this.tvAddContent = tvAddContent;
    this.actBonusDeficitDeficitTitle = actBonusDeficitDeficitTitle;
    this.actBonusDeficitDeficitInfo = actBonusDeficitDeficitInfo;
    this.actBonusDeficitDeficitLoss = actBonusDeficitDeficitLoss;
    this.actBonusDeficitDeficitReward = actBonusDeficitDeficitReward;
    this.actBonusDeficitRc = actBonusDeficitRc;
    this.actBonusDeficitRemark = actBonusDeficitRemark;
    this.actBonusDeficitRecord = actBonusDeficitRecord;
    this.actBonusDeficitReceive = actBonusDeficitReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that inflate produced; when attachToParent was false, it is the one the
    // caller must attach.
    return rootView;
  }

  @NonNull
  public static ActivityBonusDeficitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusDeficitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized against parent if one is given, but it is added only when attachToParent
    // is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_bonus_deficit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusDeficitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it pointing at the first missing
    // view.
    missingId: {
      id = R.id.act_bonus_deficit_bonus_title;
      LinearLayout actBonusDeficitBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitBonusTitle == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_bonus_info;
      // The bonus info group is a LinearLayout; its value texts are bound separately below, not
      // reached through it.
      LinearLayout actBonusDeficitBonusInfo = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitBonusInfo == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_bonus_yestoday_bet;
      TextView actBonusDeficitBonusYestodayBet = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitBonusYestodayBet == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_bonus_reward;
      TextView actBonusDeficitBonusReward = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitBonusReward == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_bonus_ratio;
      TextView actBonusDeficitBonusRatio = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitBonusRatio == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_bonus_level;
      TextView actBonusDeficitBonusLevel = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitBonusLevel == null) {
        break missingId;
      }

      // tv_add_content breaks the act_bonus_deficit_ prefix of its neighbours but is required all
      // the same. If it is missing, the error names it and the deficit views after it are never
      // looked up.
      id = R.id.tv_add_content;
      TextView tvAddContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContent == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_deficit_title;
      TextView actBonusDeficitDeficitTitle = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitDeficitTitle == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_deficit_info;
      LinearLayout actBonusDeficitDeficitInfo = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitDeficitInfo == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_deficit_loss;
      TextView actBonusDeficitDeficitLoss = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitDeficitLoss == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_deficit_reward;
      TextView actBonusDeficitDeficitReward = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitDeficitReward == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_rc;
      RecyclerView actBonusDeficitRc = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitRc == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_remark;
      TextView actBonusDeficitRemark = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitRemark == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_record;
      TextView actBonusDeficitRecord = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitRecord == null) {
        break missingId;
      }

      id = R.id.act_bonus_deficit_receive;
      TextView actBonusDeficitReceive = ViewBindings.findChildViewById(rootView, id);
      if (actBonusDeficitReceive == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // another type, even after all lookups have passed.
      return new ActivityBonusDeficitBinding((LinearLayout) rootView, actBonusDeficitBonusTitle, actBonusDeficitBonusInfo, actBonusDeficitBonusYestodayBet, actBonusDeficitBonusReward, actBonusDeficitBonusRatio, actBonusDeficitBonusLevel, tvAddContent, actBonusDeficitDeficitTitle, actBonusDeficitDeficitInfo, actBonusDeficitDeficitLoss, actBonusDeficitDeficitReward, actBonusDeficitRc, actBonusDeficitRemark, actBonusDeficitRecord, actBonusDeficitReceive);
    }
    // Reached only by break. When only receive is absent, id still holds
    // R.id.act_bonus_deficit_receive and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
