/*
 * Binds the item_help_center layout, whose whole content is one TextView root, available only
 * through getRoot. inflate creates it and bind wraps it after a null check, with no child lookups.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;

public final class ItemHelpCenterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHelpCenterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the TextView that bind wraps.
    View root = inflater.inflate(R.layout.item_help_center, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCenterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ItemHelpCenterBinding((TextView) rootView);
  }
}
