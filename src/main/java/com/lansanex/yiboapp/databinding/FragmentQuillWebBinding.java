/*
 * Wraps the fragment_quill_web layout, whose root is itself a WebView, so the binding holds no
 * child references and getRoot hands back that WebView.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;

public final class FragmentQuillWebBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private FragmentQuillWebBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuillWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuillWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quill_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuillWebBinding bind(@NonNull View rootView) {
    // The only check is this explicit null test. A non-null root that is not a WebView fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    return new FragmentQuillWebBinding((WebView) rootView);
  }
}
