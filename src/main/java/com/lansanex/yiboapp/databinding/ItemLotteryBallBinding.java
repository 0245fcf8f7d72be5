/*
 * Links the item_lottery_ball layout to one image and three text views under a ConstraintLayout
 * root. It can be inflated on its own, or bound onto an existing view, as ItemOddsGridBinding does
 * for each of its three included ball views. bind checks ball_img, ball_sign, ball_text and
 * zodiac_text in that order and throws for the first one that is absent. Only a complete set
 * reaches the private constructor.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemLotteryBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ballImg;

  @NonNull
  public final TextView ballSign;

  @NonNull
  public final TextView ballText;

  @NonNull
  public final TextView zodiacText;

  private ItemLotteryBallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ballImg,
      @NonNull TextView ballSign, @NonNull TextView ballText, @NonNull TextView zodiacText) {
    this.rootView = rootView;
    this.ballImg = ballImg;
    this.ballSign = ballSign;
    this.ballText = ballText;
    this.zodiacText = zodiacText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout parameters but left detached. It is attached
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lottery_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryBallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Checks run in this fixed order, so a layout missing several of these views reports only
      // the earliest one.
      id = R.id.ball_img;
      ImageView ballImg = ViewBindings.findChildViewById(rootView, id);
      if (ballImg == null) {
        break missingId;
      }

      id = R.id.ball_sign;
      TextView ballSign = ViewBindings.findChildViewById(rootView, id);
      if (ballSign == null) {
        break missingId;
      }

      id = R.id.ball_text;
      TextView ballText = ViewBindings.findChildViewById(rootView, id);
      if (ballText == null) {
        break missingId;
      }

      id = R.id.zodiac_text;
      TextView zodiacText = ViewBindings.findChildViewById(rootView, id);
      if (zodiacText == null) {
        break missingId;
      }

      // The view passed in must be a ConstraintLayout root. This also holds for each included ball
      // view that ItemOddsGridBinding binds through this method.
      return new ItemLotteryBallBinding((ConstraintLayout) rootView, ballImg, ballSign, ballText,
          zodiacText);
    }
    // Only a break reaches this line, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
