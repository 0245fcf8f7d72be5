/*
 * Binds a game-lobby list row: a LinearLayout root with an image, a name label, an ImageView named
 * indictor and an enter text. inflate uses R.layout.item_game_lobby_list and delegates to bind,
 * which finds img, name, indictor and btn_enter in order. The first three IDs match the grid
 * cells, but the root here must be a LinearLayout rather than a FrameLayout, and btn_enter is also
 * required.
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

public final class ItemGameLobbyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView indictor;

  @NonNull
  public final TextView btnEnter;

  /**
   * Only bind constructs this, after all four views were found.
   */
  private ItemGameLobbyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull TextView name, @NonNull ImageView indictor, @NonNull TextView btnEnter) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.indictor = indictor;
    this.btnEnter = btnEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLobbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLobbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and applied manually afterwards; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_game_lobby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLobbyListBinding bind(@NonNull View rootView) {
    int id;
    // If btn_enter is missing, the three grid-style lookups succeed and the fourth breaks, so that
    // ID is the one reported.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.indictor;
      ImageView indictor = ViewBindings.findChildViewById(rootView, id);
      if (indictor == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemGameLobbyListBinding((LinearLayout) rootView, img, name, indictor, btnEnter);
    }
    // id still holds the ID that failed, which becomes the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
