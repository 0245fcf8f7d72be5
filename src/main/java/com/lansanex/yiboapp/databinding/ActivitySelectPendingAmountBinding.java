/*
 * Binds the select-pending-amount layout: a LinearLayout root holding a plain View and a
 * RecyclerView. inflate builds activity_select_pending_amount and optionally attaches it. bind
 * finds both children by id before the private constructor stores them, and throws a
 * NullPointerException with the id's name if either is missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivitySelectPendingAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget under select_pending_amount_blank passes bind without a
   * cast failure.
   */
  @NonNull
  public final View selectPendingAmountBlank;

  @NonNull
  public final RecyclerView selectPendingAmountRecycleView;

  private ActivitySelectPendingAmountBinding(@NonNull LinearLayout rootView, @NonNull View selectPendingAmountBlank, @NonNull RecyclerView selectPendingAmountRecycleView) {
    this.rootView = rootView;
    this.selectPendingAmountBlank = selectPendingAmountBlank;
    this.selectPendingAmountRecycleView = selectPendingAmountRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPendingAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPendingAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below only when it is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_pending_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPendingAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names select_pending_amount_blank.
      id = R.id.select_pending_amount_blank;
      View selectPendingAmountBlank = ViewBindings.findChildViewById(rootView, id);
      if (selectPendingAmountBlank == null) {
        break missingId;
      }

      id = R.id.select_pending_amount_recycle_view;
      RecyclerView selectPendingAmountRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (selectPendingAmountRecycleView == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here even though both children
      // were found.
      return new ActivitySelectPendingAmountBinding((LinearLayout) rootView, selectPendingAmountBlank, selectPendingAmountRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
