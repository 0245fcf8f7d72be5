/*
 * Links the item_list_popup_window layout to typed view fields. Both inflate methods build the
 * view tree and pass it to bind, which looks up the icon, name and root_frame children. bind then
 * hands them, with the FrameLayout root, to the private constructor. Each field is final and set
 * only there, so a returned binding always holds all four views, and a layout without one of them
 * fails inside bind.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootFrame;

  private ItemListPopupWindowBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull LinearLayout rootFrame) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout parameters from parent without attaching the
    // view, so the view is added at most once, by the call below.
    View root = inflater.inflate(R.layout.item_list_popup_window, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPopupWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root_frame;
      LinearLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemListPopupWindowBinding((FrameLayout) rootView, icon, name, rootFrame);
    }
    // Reached only by a break, so id holds the ID that failed. For example, if icon is found but
    // name is not, the message names R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
