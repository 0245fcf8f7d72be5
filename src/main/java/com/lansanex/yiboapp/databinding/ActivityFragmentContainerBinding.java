/*
 * Gives typed access to a small layout made of a frame container and an included top bar under a
 * linear root. inflate builds the layout and hands it to bind. bind checks both views in order and
 * either returns the binding or throws naming the first one it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a binding made from the included top_app_bar view, through which its child views are
   * reached.
   */
  @NonNull
  public final TopTitleBinding topAppBar;

  private ActivityFragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TopTitleBinding topAppBar) {
    this.rootView = rootView;
    this.container = container;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out skips straight to the throw with id set to the failed lookup, so container is
    // reported before top_app_bar when both are absent.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      View topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      // Binds the included bar only after confirming the view exists.
      TopTitleBinding binding_topAppBar = TopTitleBinding.bind(topAppBar);

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityFragmentContainerBinding((LinearLayout) rootView, container,
          binding_topAppBar);
    }
    // The exception message carries the full resource name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
