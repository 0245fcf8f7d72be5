/*
 * Binds the item_forum layout: a LinearLayout root with a divider view and a forum title text.
 * inflate delegates to bind, which checks divider and then txtForumTitleName under the root. It
 * returns both in a holder, or throws naming whichever id was missing first.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtForumTitleName;

  private ItemForumBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView txtForumTitleName) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtForumTitleName = txtForumTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the value passed to bind is the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.item_forum, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtForumTitleName;
      TextView txtForumTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txtForumTitleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemForumBinding((LinearLayout) rootView, divider, txtForumTitleName);
    }
    // For example, if both ids are absent, the break fires at divider, so only divider is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
