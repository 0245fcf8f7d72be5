/*
 * Gives the about-us screen typed access to its views. inflate creates the activity_about_us tree,
 * and bind collects a default layout, a version text, a scroll view and the about-us text from
 * under its root into final fields. Instances come only from bind, so a binding either has all
 * four views or is never made.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final TextView version;

  @NonNull
  public final ScrollView aboutUsLayout;

  @NonNull
  public final TextView aboutUs;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout defaultLayout, @NonNull TextView version, @NonNull ScrollView aboutUsLayout, @NonNull TextView aboutUs) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.version = version;
    this.aboutUsLayout = aboutUsLayout;
    this.aboutUs = aboutUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below, so the same bind
    // call runs either way.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one. If version is missing,
      // the thrown message names version and the later ids are not checked.
      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.about_us_layout;
      ScrollView aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout, the type getRoot
      // promises.
      return new ActivityAboutUsBinding((LinearLayout) rootView, defaultLayout, version, aboutUsLayout, aboutUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
