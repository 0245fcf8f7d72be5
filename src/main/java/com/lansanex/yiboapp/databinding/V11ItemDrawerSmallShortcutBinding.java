/*
 * Binds the v11_item_drawer_small_shortcut layout, a FrameLayout root with a required card, icon
 * and title. It matches the list shortcut binding field for field and id for id, and differs only
 * in the inflated layout. bind looks the three children up in order and either returns the binding
 * or throws for the first absent one.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class V11ItemDrawerSmallShortcutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private V11ItemDrawerSmallShortcutBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V11ItemDrawerSmallShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V11ItemDrawerSmallShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. addView below attaches the
    // row when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.v11_item_drawer_small_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V11ItemDrawerSmallShortcutBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here, leaving id at the view that was not found.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is another type.
      return new V11ItemDrawerSmallShortcutBinding((FrameLayout) rootView, cardView, icon, title);
    }
    // Turns the id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
