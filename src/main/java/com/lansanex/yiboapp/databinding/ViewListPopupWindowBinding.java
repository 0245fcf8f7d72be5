/*
 * Binds the view_list_popup_window layout, whose root is a FrameLayout holding three required
 * children: two ImageViews and a RecyclerView. Both inflate overloads end in bind, which returns a
 * complete instance or throws an exception naming the first id it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowBottom;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Private: only bind creates instances, after each argument has passed its null check.
   */
  private ViewListPopupWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrowBottom, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowBottom = arrowBottom;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only supplies layout params here. Attaching waits for the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks arrow, arrow_bottom and recycle_view in that order. id keeps the last one tried, so
    // if both arrow ids are absent, the message names arrow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_bottom;
      ImageView arrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (arrowBottom == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ViewListPopupWindowBinding((FrameLayout) rootView, arrow, arrowBottom,
          recycleView);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
