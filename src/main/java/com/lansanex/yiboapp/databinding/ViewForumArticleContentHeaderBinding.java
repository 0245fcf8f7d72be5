/*
 * Binds view_forum_article_content_header to typed final fields: a ConstraintLayout tree of text
 * fields, two RecyclerViews, a divider and a Group. inflate builds the tree and delegates to bind.
 * bind looks up all eleven children by id in a fixed order and stops at the first missing one with
 * a NullPointerException naming it. The root is kept private and reached through getRoot.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Instances exist only through bind, so every field is non-null once constructed.
 */
public final class ViewForumArticleContentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentBetState;

  @NonNull
  public final TextView currentLotteryPeriod;

  @NonNull
  public final View dividerLine;

  /**
   * Two separate RecyclerViews are bound; this one and lastOpenResultRecycleView have different
   * ids and are found by separate lookups.
   */
  @NonNull
  public final RecyclerView lastOpenResultInfoRecycleView;

  @NonNull
  public final TextView lastOpenResultMsg;

  @NonNull
  public final TextView lastOpenResultPeriod;

  @NonNull
  public final RecyclerView lastOpenResultRecycleView;

  @NonNull
  public final TextView lastOpenResultTime;

  @NonNull
  public final TextView lotteryCountDown;

  /**
   * A ConstraintLayout Group is a helper that references other views by id; binding it only checks
   * that the helper exists, not its members.
   */
  @NonNull
  public final Group lotteryInfoGroup;

  @NonNull
  public final TextView lotteryTitle;

  /**
   * Stores references in parameter order. That order must match the call in bind, because several
   * parameters share the type TextView and a swapped argument would still compile.
   */
  private ViewForumArticleContentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentBetState, @NonNull TextView currentLotteryPeriod,
      @NonNull View dividerLine, @NonNull RecyclerView lastOpenResultInfoRecycleView,
      @NonNull TextView lastOpenResultMsg, @NonNull TextView lastOpenResultPeriod,
      @NonNull RecyclerView lastOpenResultRecycleView, @NonNull TextView lastOpenResultTime,
      @NonNull TextView lotteryCountDown, @NonNull Group lotteryInfoGroup,
      @NonNull TextView lotteryTitle) {
    this.rootView = rootView;
    this.currentBetState = currentBetState;
    this.currentLotteryPeriod = currentLotteryPeriod;
    this.dividerLine = dividerLine;
    this.lastOpenResultInfoRecycleView = lastOpenResultInfoRecycleView;
    this.lastOpenResultMsg = lastOpenResultMsg;
    this.lastOpenResultPeriod = lastOpenResultPeriod;
    this.lastOpenResultRecycleView = lastOpenResultRecycleView;
    this.lastOpenResultTime = lastOpenResultTime;
    this.lotteryCountDown = lotteryCountDown;
    this.lotteryInfoGroup = lotteryInfoGroup;
    this.lotteryTitle = lotteryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForumArticleContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForumArticleContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView below when asked.
    View root = inflater.inflate(R.layout.view_forum_article_content_header, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForumArticleContentHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    // Each step assigns id first, then searches; a null result breaks out, so the code after the
    // block reports that id. If lottery_count_down is missing, the eight lookups before it succeed
    // and id ends as R.id.lottery_count_down.
    missingId: {
      id = R.id.current_bet_state;
      TextView currentBetState = ViewBindings.findChildViewById(rootView, id);
      if (currentBetState == null) {
        break missingId;
      }

      id = R.id.current_lottery_period;
      TextView currentLotteryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (currentLotteryPeriod == null) {
        break missingId;
      }

      // The same id name appears in view_bet_header; each binding resolves it within its own root,
      // so the two do not clash.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.last_open_result_info_recycle_view;
      RecyclerView lastOpenResultInfoRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultInfoRecycleView == null) {
        break missingId;
      }

      id = R.id.last_open_result_msg;
      TextView lastOpenResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultMsg == null) {
        break missingId;
      }

      id = R.id.last_open_result_period;
      TextView lastOpenResultPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultPeriod == null) {
        break missingId;
      }

      id = R.id.last_open_result_recycle_view;
      RecyclerView lastOpenResultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultRecycleView == null) {
        break missingId;
      }

      id = R.id.last_open_result_time;
      TextView lastOpenResultTime = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultTime == null) {
        break missingId;
      }

      id = R.id.lottery_count_down;
      TextView lotteryCountDown = ViewBindings.findChildViewById(rootView, id);
      if (lotteryCountDown == null) {
        break missingId;
      }

      id = R.id.lottery_info_group;
      Group lotteryInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (lotteryInfoGroup == null) {
        break missingId;
      }

      id = R.id.lottery_title;
      TextView lotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast only after every child lookup has
      // passed.
      return new ViewForumArticleContentHeaderBinding((ConstraintLayout) rootView, currentBetState,
          currentLotteryPeriod, dividerLine, lastOpenResultInfoRecycleView, lastOpenResultMsg,
          lastOpenResultPeriod, lastOpenResultRecycleView, lastOpenResultTime, lotteryCountDown,
          lotteryInfoGroup, lotteryTitle);
    }
    // Reached only through a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
