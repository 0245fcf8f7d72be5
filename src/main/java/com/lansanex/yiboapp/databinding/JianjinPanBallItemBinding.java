/*
 * Binds a FrameLayout-rooted item layout that holds an image, two divider views named for its
 * bottom and right edges, and two text views. Both inflate overloads route through bind. bind
 * resolves the five children in declaration order and builds the binding only when all of them
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class JianjinPanBallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ballImg;

  /**
   * Both divider fields are plain Views, so bind checks only that they are present, not what
   * subtype they are.
   */
  @NonNull
  public final View dividerLineBottom;

  @NonNull
  public final View dividerLineRight;

  @NonNull
  public final TextView numBtn;

  @NonNull
  public final TextView txtMore;

  private JianjinPanBallItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ballImg,
      @NonNull View dividerLineBottom, @NonNull View dividerLineRight, @NonNull TextView numBtn,
      @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.ballImg = ballImg;
    this.dividerLineBottom = dividerLineBottom;
    this.dividerLineRight = dividerLineRight;
    this.numBtn = numBtn;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JianjinPanBallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, which the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JianjinPanBallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is done
    // separately so the method can return the item root.
    View root = inflater.inflate(R.layout.jianjin_pan_ball_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JianjinPanBallItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run ball_img, divider_line_bottom, divider_line_right, num_btn, txtMore, so a layout
    // missing both num_btn and txtMore reports num_btn.
    missingId: {
      id = R.id.ball_img;
      ImageView ballImg = ViewBindings.findChildViewById(rootView, id);
      if (ballImg == null) {
        break missingId;
      }

      id = R.id.divider_line_bottom;
      View dividerLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineBottom == null) {
        break missingId;
      }

      id = R.id.divider_line_right;
      View dividerLineRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineRight == null) {
        break missingId;
      }

      id = R.id.num_btn;
      TextView numBtn = ViewBindings.findChildViewById(rootView, id);
      if (numBtn == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new JianjinPanBallItemBinding((FrameLayout) rootView, ballImg, dividerLineBottom,
          dividerLineRight, numBtn, txtMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
