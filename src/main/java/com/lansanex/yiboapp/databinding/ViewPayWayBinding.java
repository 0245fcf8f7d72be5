/*
 * Binds the view_pay_way layout: a LinearLayout root with five required descendants, three of
 * which are RecyclerViews told apart only by their ids. Both inflate overloads end in bind. bind
 * either returns an instance with every field set or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ViewPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three RecyclerView fields, alongside recyclerBank and recyclerView. Each is found under
   * its own id, and all three are required.
   */
  @NonNull
  public final RecyclerView channels;

  /**
   * Typed as plain View, so a view of any class under the line0 id satisfies the lookup.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final LinearLayout otherBankLayout;

  @NonNull
  public final RecyclerView recyclerBank;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: only bind constructs instances, after each argument has passed its null check.
   */
  private ViewPayWayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView channels,
      @NonNull View line0, @NonNull LinearLayout otherBankLayout,
      @NonNull RecyclerView recyclerBank, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.channels = channels;
    this.line0 = line0;
    this.otherBankLayout = otherBankLayout;
    this.recyclerBank = recyclerBank;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here. Adding to it is done separately below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks channels, line0, other_bank_layout, recyclerBank and recyclerView in that order. If
    // line0 and recyclerBank are both absent, the message names line0.
    missingId: {
      id = R.id.channels;
      RecyclerView channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.other_bank_layout;
      LinearLayout otherBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherBankLayout == null) {
        break missingId;
      }

      id = R.id.recyclerBank;
      RecyclerView recyclerBank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException here
      // rather than the missing-view exception.
      return new ViewPayWayBinding((LinearLayout) rootView, channels, line0, otherBankLayout,
          recyclerBank, recyclerView);
    }
    // Builds a readable resource name for the id left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
