/*
 * Binds the item_forum_type_tab layout, whose root is a single TextView. That same TextView is
 * exposed both through getRoot and as textTabName. bind does no id lookups, so any TextView can be
 * bound.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;

public final class ItemForumTypeTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final TextView textTabName;

  private ItemForumTypeTabBinding(@NonNull TextView rootView, @NonNull TextView textTabName) {
    this.rootView = rootView;
    this.textTabName = textTabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the TextView root that bind casts.
    View root = inflater.inflate(R.layout.item_forum_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumTypeTabBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textTabName = (TextView) rootView;

    // Throws ClassCastException if the root is not a TextView.
    return new ItemForumTypeTabBinding((TextView) rootView, textTabName);
  }
}
