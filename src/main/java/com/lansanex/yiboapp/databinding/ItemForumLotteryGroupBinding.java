/*
 * Binds the item_forum_lottery_group layout, a FrameLayout root holding a CardView named
 * behind_card and a lottery name text. inflate delegates to bind, which checks behind_card and
 * then lottery_name. It returns both in a holder, or throws a NullPointerException naming the
 * first missing id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemForumLotteryGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A CardView found under the FrameLayout root, not the root itself.
   */
  @NonNull
  public final CardView behindCard;

  @NonNull
  public final TextView lotteryName;

  private ItemForumLotteryGroupBinding(@NonNull FrameLayout rootView,
      @NonNull CardView behindCard, @NonNull TextView lotteryName) {
    this.rootView = rootView;
    this.behindCard = behindCard;
    this.lotteryName = lotteryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumLotteryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing attached and no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumLotteryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_forum_lottery_group, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumLotteryGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.behind_card;
      CardView behindCard = ViewBindings.findChildViewById(rootView, id);
      if (behindCard == null) {
        break missingId;
      }

      id = R.id.lottery_name;
      TextView lotteryName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemForumLotteryGroupBinding((FrameLayout) rootView, behindCard, lotteryName);
    }
    // For example, with behind_card present and lottery_name absent, the message names
    // lottery_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
