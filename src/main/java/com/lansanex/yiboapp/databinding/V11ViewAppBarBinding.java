/*
 * Wraps the app-bar layout, a ConstraintLayout holding three ImageViews and one TextView, so
 * callers reach each child through a final field instead of repeated lookups. Each inflate
 * overload builds the view tree and hands it to bind, which looks up every child by ID and only
 * then calls the private constructor, so no instance exists with a missing field. Code that
 * already holds an inflated tree can call bind directly.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V11ViewAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView burgerMenu;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final TextView setting;

  private V11ViewAppBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView burgerMenu,
      @NonNull ImageView logo, @NonNull ImageView notice, @NonNull TextView setting) {
    this.rootView = rootView;
    this.burgerMenu = burgerMenu;
    this.logo = logo;
    this.notice = notice;
    this.setting = setting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V11ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V11ViewAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without attaching it; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.v11_view_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V11ViewAppBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    missingId: {
      id = R.id.burgerMenu;
      ImageView burgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (burgerMenu == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notice;
      ImageView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, such as a view inflated from another layout.
      return new V11ViewAppBarBinding((ConstraintLayout) rootView, burgerMenu, logo, notice,
          setting);
    }
    // getResourceName turns the saved int ID into package:type/entry text, so the message names
    // the missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
