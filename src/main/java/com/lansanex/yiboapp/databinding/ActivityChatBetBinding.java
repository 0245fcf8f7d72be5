/*
 * Binds the chat-bet layout, whose root is a CoordinatorLayout, to four typed child views: a frame
 * container, a title row and two text views. inflate inflates R.layout.activity_chat_bet and
 * defers to bind. bind resolves all four views before constructing the binding, and otherwise
 * throws naming the first missing ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityChatBetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flBfcContainer;

  @NonNull
  public final LinearLayout llBfcTitle;

  @NonNull
  public final TextView tvBfcChooseLottery;

  @NonNull
  public final TextView tvBfcCurrentLottery;

  /**
   * Only stores the references. bind is the sole caller, and it passes only views it has already
   * found.
   */
  private ActivityChatBetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flBfcContainer, @NonNull LinearLayout llBfcTitle,
      @NonNull TextView tvBfcChooseLottery, @NonNull TextView tvBfcCurrentLottery) {
    this.rootView = rootView;
    this.flBfcContainer = flBfcContainer;
    this.llBfcTitle = llBfcTitle;
    this.tvBfcChooseLottery = tvBfcChooseLottery;
    this.tvBfcCurrentLottery = tvBfcCurrentLottery;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false, so the inflated root is returned rather than the parent. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_chat_bet, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a single error path that names the missing view ID.
    int id;
    missingId: {
      // The four IDs are checked in field order, so when several are absent the message names
      // whichever comes first. For example, ll_bfc_title is reported before
      // tv_bfc_current_lottery.
      id = R.id.fl_bfc_container;
      FrameLayout flBfcContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBfcContainer == null) {
        break missingId;
      }

      id = R.id.ll_bfc_title;
      LinearLayout llBfcTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBfcTitle == null) {
        break missingId;
      }

      id = R.id.tv_bfc_choose_lottery;
      TextView tvBfcChooseLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvBfcChooseLottery == null) {
        break missingId;
      }

      id = R.id.tv_bfc_current_lottery;
      TextView tvBfcCurrentLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvBfcCurrentLottery == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. A different root raises
      // ClassCastException instead of the missing-view error.
      return new ActivityChatBetBinding((CoordinatorLayout) rootView, flBfcContainer, llBfcTitle,
          tvBfcChooseLottery, tvBfcCurrentLottery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
