/*
 * Binds the navigation tab layout, a LinearLayout holding an icon and a text view that use the
 * platform IDs android.R.id.icon and android.R.id.text1 rather than app IDs. Each inflate overload
 * passes the tree to bind, which returns an instance only when both views are found.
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

import com.lansanex.yiboapp.R;

public final class V11ViewNavTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  private V11ViewNavTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V11ViewNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V11ViewNavTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching follows when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v11_view_nav_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V11ViewNavTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    missingId: {
      // Because this is a framework ID, a missing icon is reported as android:id/icon rather than
      // under the app's package.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new V11ViewNavTabBinding((LinearLayout) rootView, icon, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
