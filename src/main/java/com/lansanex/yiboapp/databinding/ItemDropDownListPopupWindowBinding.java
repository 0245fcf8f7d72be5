/*
 * Binds the item_drop_down_list_popup_window layout: a LinearLayout root holding a divider, an
 * icon, a nested item_layout LinearLayout and a name label. The inflate overloads create the view
 * and pass its root to bind. bind finds all four views by id in order and returns them together,
 * or throws naming the first id that is missing.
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

public final class ItemDropDownListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout found under the root, a separate object from the root held in rootView.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView name;

  private ItemDropDownListPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView icon, @NonNull LinearLayout itemLayout,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no container, so the root keeps only its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the layout root, not the parent, so bind receives the
    // view it expects.
    View root = inflater.inflate(R.layout.item_drop_down_list_popup_window, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownListPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider_line;
      // Typed only as View, so any kind of view with this id satisfies the check.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDropDownListPopupWindowBinding((LinearLayout) rootView, dividerLine, icon,
          itemLayout, name);
    }
    // For example, with icon missing, divider_line has passed and the exception names icon;
    // item_layout and name are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
