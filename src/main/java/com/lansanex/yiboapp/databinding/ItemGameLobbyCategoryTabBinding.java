/*
 * Binds one game-lobby category tab item, an icon and a title inside a LinearLayout root. inflate
 * creates the view from R.layout.item_game_lobby_category_tab and passes it to bind, which
 * resolves the icon first and then the title; a missing view stops the lookup and raises a
 * NullPointerException carrying that view's resource name.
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

public final class ItemGameLobbyCategoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gameLobbyCategoryTabIcon;

  @NonNull
  public final TextView gameLobbyCategoryTabTitle;

  /**
   * Only bind reaches this, so both view fields are always set.
   */
  private ItemGameLobbyCategoryTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameLobbyCategoryTabIcon, @NonNull TextView gameLobbyCategoryTabTitle) {
    this.rootView = rootView;
    this.gameLobbyCategoryTabIcon = gameLobbyCategoryTabIcon;
    this.gameLobbyCategoryTabTitle = gameLobbyCategoryTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLobbyCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLobbyCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as the item itself; a later
    // addView attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_lobby_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLobbyCategoryTabBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only game_lobby_category_tab_icon is reported, because the block
    // breaks at the first failed lookup.
    missingId: {
      id = R.id.game_lobby_category_tab_icon;
      ImageView gameLobbyCategoryTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameLobbyCategoryTabIcon == null) {
        break missingId;
      }

      id = R.id.game_lobby_category_tab_title;
      TextView gameLobbyCategoryTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameLobbyCategoryTabTitle == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout.
      return new ItemGameLobbyCategoryTabBinding((LinearLayout) rootView, gameLobbyCategoryTabIcon, gameLobbyCategoryTabTitle);
    }
    // getResourceName converts the failing int ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
