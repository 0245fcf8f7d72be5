/*
 * Binds view_drop_down_list_popup_window, whose ConstraintLayout root holds one RecyclerView, and
 * exposes that list as recycleView. inflate builds the tree and bind checks the single child,
 * throwing a NullPointerException with the resource name if it is absent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewDropDownListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private ViewDropDownListPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropDownListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropDownListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching happens below when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_drop_down_list_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropDownListPopupWindowBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the check and the throw sit inline.
    int id = R.id.recycle_view;
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
    if (recycleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens after the list lookup, so a root that is not a ConstraintLayout passes
    // the check and then throws ClassCastException here.
    return new ViewDropDownListPopupWindowBinding((ConstraintLayout) rootView, recycleView);
  }
}
