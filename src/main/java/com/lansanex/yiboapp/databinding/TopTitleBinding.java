/*
 * Binds the top_title layout, a FrameLayout root with five required children: left and right
 * images, a middle title, a card named segment and a right-hand text. inflate builds the views and
 * hands the root to bind. bind looks each child up by id in a fixed order and returns a binding
 * only when all five exist; otherwise it throws, naming the first one missing.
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

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class TopTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final MaterialCardView segment;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView imageRight;

  private TopTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageLeft, @NonNull TextView middleTitle, @NonNull MaterialCardView segment, @NonNull TextView rightText, @NonNull ImageView imageRight) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.middleTitle = middleTitle;
    this.segment = segment;
    this.rightText = rightText;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater take layout params from the parent
   * without adding the view. addView then attaches it only when asked, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static TopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTitleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.imageLeft;
      // findChildViewById searches the root's descendants, not the root itself. The order of these
      // lookups decides which id is reported when several are missing.
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.segment;
      MaterialCardView segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      return new TopTitleBinding((FrameLayout) rootView, imageLeft, middleTitle, segment, rightText, imageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
