/*
 * Gives typed access to the views of the activity_jijinzhangdan layout under a linear root: an
 * empty-state image and text, a list, a refresh layout, a back button and a filter label. inflate
 * builds the layout and forwards its root to bind. bind resolves all six children in a fixed order
 * and returns a complete binding, or throws naming the first absent one. Unlike
 * ActivityJijinBinding, the refresh layout here is a child found by id, not the root.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.RecycleEmptyView;
import com.norvino.view.SwipeRefreshLayoutExtend;
import com.lansanex.yiboapp.R;

public final class ActivityJijinzhangdanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  /**
   * Typed as the project's own list view class, so the lookup for mRecyclerView must find a view
   * of that class or it fails with a cast error.
   */
  @NonNull
  public final RecycleEmptyView mRecyclerView;

  /**
   * A child found under R.id.refresh, distinct from rootView.
   */
  @NonNull
  public final SwipeRefreshLayoutExtend refresh;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView txtEmtpy;

  @NonNull
  public final TextView txtfilter;

  /**
   * Private; bind is the only caller and supplies six children already checked for null.
   */
  private ActivityJijinzhangdanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEmpty, @NonNull RecycleEmptyView mRecyclerView,
      @NonNull SwipeRefreshLayoutExtend refresh, @NonNull ImageView tvBack,
      @NonNull TextView txtEmtpy, @NonNull TextView txtfilter) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.mRecyclerView = mRecyclerView;
    this.refresh = refresh;
    this.tvBack = tvBack;
    this.txtEmtpy = txtEmtpy;
    this.txtfilter = txtfilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJijinzhangdanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJijinzhangdanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the explicit addView below
    // requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jijinzhangdan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJijinzhangdanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Failures exit through this label to the throw. Because id is assigned before each lookup, it
    // always names the step that returned null.
    missingId: {
      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecycleEmptyView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Searched among the children of rootView like the rest. If the refresh layout were the root
      // here, this lookup would return null and bind would throw.
      SwipeRefreshLayoutExtend refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.txtEmtpy;
      TextView txtEmtpy = ViewBindings.findChildViewById(rootView, id);
      if (txtEmtpy == null) {
        break missingId;
      }

      id = R.id.txtfilter;
      TextView txtfilter = ViewBindings.findChildViewById(rootView, id);
      if (txtfilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, after all six
      // lookups have already passed.
      return new ActivityJijinzhangdanBinding((LinearLayout) rootView, imageEmpty, mRecyclerView,
          refresh, tvBack, txtEmtpy, txtfilter);
    }
    // For example, a missing txtfilter leaves id at R.id.txtfilter, and its full resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
