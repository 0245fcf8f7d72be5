/*
 * Gives typed access to the help center layout: a web view, an empty-state layout, a list and an
 * included title header. inflate builds the layout and forwards its root to bind, or callers pass
 * bind a tree they already have. bind resolves the four required views in a fixed order and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView detail;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopTitleBinding title;

  /**
   * Private, so each instance comes from bind with all four child references already confirmed
   * non-null.
   */
  private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView, @NonNull WebView detail,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.detail = detail;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only when asked, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order detail, empty_layout, recycler_view, title. The first null breaks
    // here with its id kept, so at most one missing view is named per failure.
    missingId: {
      id = R.id.detail;
      // This searches only the children of rootView. A WebView used as the root itself would not
      // be found this way.
      WebView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding, so title exposes the header's inner views
      // rather than a plain View.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      // The root must be a ConstraintLayout or this cast throws, even after every lookup has
      // succeeded.
      return new ActivityHelpCenterBinding((ConstraintLayout) rootView, detail, emptyLayout,
          recyclerView, binding_title);
    }
    // Converts the failing id, for example that of recycler_view, into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
