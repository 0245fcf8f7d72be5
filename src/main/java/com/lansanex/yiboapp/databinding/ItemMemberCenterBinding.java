/*
 * Binds the item_member_center layout to typed fields for its icon, badges and name views. Both
 * inflate overloads build the view tree and pass it to bind, which finds each required child by ID
 * and only then creates the instance. bind also works on a tree that was inflated elsewhere. The
 * fields are final, so an instance stays tied to one tree.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemMemberCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMemberCenterIcon;

  @NonNull
  public final TextView itemMemberCenterBadges;

  @NonNull
  public final TextView itemMemberCenterName;

  private ItemMemberCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMemberCenterIcon, @NonNull TextView itemMemberCenterBadges, @NonNull TextView itemMemberCenterName) {
    this.rootView = rootView;
    this.itemMemberCenterIcon = itemMemberCenterIcon;
    this.itemMemberCenterBadges = itemMemberCenterBadges;
    this.itemMemberCenterName = itemMemberCenterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root instead of the parent.
   * A non-null parent still supplies layout params. Attaching happens below and needs a non-null
   * parent.
   */
  @NonNull
  public static ItemMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view.
    // With no badges view, the message ends in ":id/item_member_center_badges".
    missingId: {
      id = R.id.item_member_center_icon;
      ImageView itemMemberCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberCenterIcon == null) {
        break missingId;
      }

      id = R.id.item_member_center_badges;
      TextView itemMemberCenterBadges = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberCenterBadges == null) {
        break missingId;
      }

      id = R.id.item_member_center_name;
      TextView itemMemberCenterName = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberCenterName == null) {
        break missingId;
      }

      return new ItemMemberCenterBinding((LinearLayout) rootView, itemMemberCenterIcon, itemMemberCenterBadges, itemMemberCenterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
