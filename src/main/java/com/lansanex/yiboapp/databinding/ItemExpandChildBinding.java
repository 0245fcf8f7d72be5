/*
 * Binds the item_expand_child layout: a LinearLayout root with a divider line, a FrameLayout named
 * flitem, an ImageView named indictor, a plain placeholder view and a title text. inflate creates
 * the layout and delegates to bind. bind looks up the five views in a fixed order and either
 * returns them in one holder or throws naming the first missing id. Callers get only references;
 * no content or visibility is set here.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemExpandChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout flitem;

  @NonNull
  public final ImageView indictor;

  /**
   * Typed as plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView tvTitle;

  private ItemExpandChildBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull FrameLayout flitem, @NonNull ImageView indictor, @NonNull View placeholderView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.flitem = flitem;
    this.indictor = indictor;
    this.placeholderView = placeholderView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_expand_child, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.flitem;
      FrameLayout flitem = ViewBindings.findChildViewById(rootView, id);
      if (flitem == null) {
        break missingId;
      }

      id = R.id.indictor;
      ImageView indictor = ViewBindings.findChildViewById(rootView, id);
      if (indictor == null) {
        break missingId;
      }

      // The id is matched exactly as named in R, in camel case.
      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemExpandChildBinding((LinearLayout) rootView, dividerLine, flitem, indictor,
          placeholderView, tvTitle);
    }
    // For example, with placeholderView absent, divider_line, flitem and indictor have passed, the
    // message names placeholderView, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
