/*
 * Binds the xlistview_without_animation layout, whose root is itself an XListView with no child
 * views to look up. inflate passes the root straight to bind, which only checks for null and
 * casts.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.XListView;

public final class XlistviewWithoutAnimationBinding implements ViewBinding {
  @NonNull
  private final XListView rootView;

  private XlistviewWithoutAnimationBinding(@NonNull XListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public XListView getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewWithoutAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewWithoutAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true attaches afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xlistview_without_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewWithoutAnimationBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root is the only failure reported by message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not an XListView.
    return new XlistviewWithoutAnimationBinding((XListView) rootView);
  }
}
