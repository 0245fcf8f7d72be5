/*
 * Binds the item_member_center_title layout to a typed field for its only required child, the
 * group title text view. inflate builds the tree and delegates to bind, which checks that the
 * child exists before creating the instance.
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

public final class ItemMemberCenterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberCenterGroupTitle;

  private ItemMemberCenterTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView memberCenterGroupTitle) {
    this.rootView = rootView;
    this.memberCenterGroupTitle = memberCenterGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout params from the XML are not applied until the view
   * is added to a parent.
   */
  @NonNull
  public static ItemMemberCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCenterTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.member_center_group_title;
      TextView memberCenterGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterGroupTitle == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though the title view was found.
      return new ItemMemberCenterTitleBinding((LinearLayout) rootView, memberCenterGroupTitle);
    }
    // getResourceName turns the numeric ID into its readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
