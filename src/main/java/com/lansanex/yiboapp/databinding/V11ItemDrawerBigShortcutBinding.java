/*
 * Binds the v11_item_drawer_big_shortcut layout, a FrameLayout root with a card, an icon, a title
 * and a subtitle, all required. inflate builds the row and passes it to bind. bind resolves the
 * four children in order and either returns a binding holding all of them or throws for the first
 * one it cannot find.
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

public final class V11ItemDrawerBigShortcutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private V11ItemDrawerBigShortcutBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V11ItemDrawerBigShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V11ItemDrawerBigShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params. The explicit addView
    // afterwards is skipped unless attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v11_item_drawer_big_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V11ItemDrawerBigShortcutBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup control jumps past the return to the error path, and id is left at the
    // failing id.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // card_view, icon and title are the same ids the list and small shortcut bindings look up.
      // Each search is still scoped to this root's descendants.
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root has another type.
      return new V11ItemDrawerBigShortcutBinding((FrameLayout) rootView, cardView, icon, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
