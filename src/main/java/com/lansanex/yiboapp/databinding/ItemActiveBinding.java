/*
 * Wraps the item_active layout and gives typed access to its title, picture, picture card and time
 * views. Both inflate overloads feed the inflated root into bind. bind looks up each view by id in
 * a fixed order. It either builds the holder or throws a NullPointerException naming the first id
 * it could not find. The root must be a LinearLayout, because bind casts it to one.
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

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeTitle;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final MaterialCardView pictureCard;

  @NonNull
  public final TextView time;

  private ItemActiveBinding(@NonNull LinearLayout rootView, @NonNull TextView activeTitle,
      @NonNull ImageView picture, @NonNull MaterialCardView pictureCard, @NonNull TextView time) {
    this.rootView = rootView;
    this.activeTitle = activeTitle;
    this.picture = picture;
    this.pictureCard = pictureCard;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and then added by hand. This way the root picks up
    // the parent's layout params, and the returned view is the layout root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_active, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.active_title;
      TextView activeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeTitle == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_card;
      MaterialCardView pictureCard = ViewBindings.findChildViewById(rootView, id);
      if (pictureCard == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemActiveBinding((LinearLayout) rootView, activeTitle, picture, pictureCard,
          time);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if picture is
    // absent, active_title has passed, picture_card and time are never checked, and the message
    // names picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
