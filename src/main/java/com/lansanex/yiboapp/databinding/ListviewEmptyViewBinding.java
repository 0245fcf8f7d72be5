/*
 * Binds the listview_empty_view layout to its single ImageView, img; the layout's root is an
 * EmptyListView rather than a LinearLayout. inflate builds the tree, and bind checks for img
 * before creating the instance.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.EmptyListView;

public final class ListviewEmptyViewBinding implements ViewBinding {
  @NonNull
  private final EmptyListView rootView;

  @NonNull
  public final ImageView img;

  private ListviewEmptyViewBinding(@NonNull EmptyListView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  /**
   * Returns EmptyListView rather than View, so callers get the root's own type without casting.
   */
  @Override
  @NonNull
  public EmptyListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ListviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be EmptyListView or a subclass. Any other root
      // throws ClassCastException here.
      return new ListviewEmptyViewBinding((EmptyListView) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
