/*
 * Binds a lobby shortcut item: a LinearLayout root with an image, a badge image, a label and a
 * divider. inflate builds it from R.layout.item_lobby_shortcut and calls bind, which resolves the
 * four IDs in order and throws, naming the first one absent. The divider is typed as a plain View,
 * so its lookup accepts any view class, while the other three must match their declared types.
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

public final class ItemLobbyShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shortcutImg;

  @NonNull
  public final ImageView shortcutBadge;

  @NonNull
  public final TextView shortcutText;

  /**
   * Declared as View, so the layout may use any widget under shortcut_divider without breaking the
   * cast in bind.
   */
  @NonNull
  public final View shortcutDivider;

  /**
   * Private; bind passes every view only after it has been found.
   */
  private ItemLobbyShortcutBinding(@NonNull LinearLayout rootView, @NonNull ImageView shortcutImg, @NonNull ImageView shortcutBadge, @NonNull TextView shortcutText, @NonNull View shortcutDivider) {
    this.rootView = rootView;
    this.shortcutImg = shortcutImg;
    this.shortcutBadge = shortcutBadge;
    this.shortcutText = shortcutText;
    this.shortcutDivider = shortcutDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLobbyShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLobbyShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and added to parent by hand only when asked; a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_lobby_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLobbyShortcutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order image, badge, text, divider decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.shortcut_img;
      ImageView shortcutImg = ViewBindings.findChildViewById(rootView, id);
      if (shortcutImg == null) {
        break missingId;
      }

      id = R.id.shortcut_badge;
      ImageView shortcutBadge = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBadge == null) {
        break missingId;
      }

      id = R.id.shortcut_text;
      TextView shortcutText = ViewBindings.findChildViewById(rootView, id);
      if (shortcutText == null) {
        break missingId;
      }

      id = R.id.shortcut_divider;
      // Because the target type is View, this lookup fails only when the ID is absent, never on
      // the view's class.
      View shortcutDivider = ViewBindings.findChildViewById(rootView, id);
      if (shortcutDivider == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ItemLobbyShortcutBinding((LinearLayout) rootView, shortcutImg, shortcutBadge, shortcutText, shortcutDivider);
    }
    // Resolves the failing int ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
