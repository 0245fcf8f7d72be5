/*
 * Binds the item_simple_list layout to its one required text view; getRoot gives the LinearLayout
 * root. inflate builds the tree, and bind verifies the text view before creating the instance.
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

public final class ItemSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSimpleListText;

  private ItemSimpleListBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSimpleListText) {
    this.rootView = rootView;
    this.itemSimpleListText = itemSimpleListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A tree whose text view is missing throws NullPointerException naming item_simple_list_text; no
   * partial binding is returned.
   */
  @NonNull
  public static ItemSimpleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_simple_list_text;
      TextView itemSimpleListText = ViewBindings.findChildViewById(rootView, id);
      if (itemSimpleListText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. A tree with another root type fails here with
      // ClassCastException.
      return new ItemSimpleListBinding((LinearLayout) rootView, itemSimpleListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
