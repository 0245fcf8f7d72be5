/*
 * Links the item_lobby_fun_play layout to an img ImageView and a name TextView under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks each required
 * child in turn and builds the binding only when both are present, so callers can use img and name
 * without null checks.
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

public final class ItemLobbyFunPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private ItemLobbyFunPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLobbyFunPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLobbyFunPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false keeps the view detached. When
    // attachToParent is set, the view is added once, below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_lobby_fun_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLobbyFunPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.img;
      // The lookup result is cast to ImageView on assignment, so a view of another type under this
      // ID throws ClassCastException rather than returning null.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemLobbyFunPlayBinding((LinearLayout) rootView, img, name);
    }
    // id still holds the last ID tried, which is the one that was missing. If img exists but name
    // does not, the message reports R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
