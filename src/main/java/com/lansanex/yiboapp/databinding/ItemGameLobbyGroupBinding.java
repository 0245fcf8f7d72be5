/*
 * Binds a game-lobby group row: a LinearLayout root containing a row layout, an expand area, three
 * triangle ImageViews and a sub-game layout. inflate builds the tree from
 * R.layout.item_game_lobby_group and passes it to bind. bind resolves all six views in a fixed
 * order and returns a binding only if every one is present; otherwise it throws a
 * NullPointerException naming the first missing ID. Callers use the public fields directly, since
 * the binding holds no state beyond these final references.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemGameLobbyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupRowGameLayout;

  @NonNull
  public final LinearLayout gameLobbyGroupExpandLayout;

  @NonNull
  public final ImageView instructTriangleLeft;

  @NonNull
  public final ImageView instructTriangleMiddle;

  @NonNull
  public final ImageView instructTriangleRight;

  @NonNull
  public final LinearLayout subGameLayout;

  /**
   * Private, with the seven references fixed at construction; instances come only from bind, so
   * every field is non-null.
   */
  private ItemGameLobbyGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupRowGameLayout, @NonNull LinearLayout gameLobbyGroupExpandLayout, @NonNull ImageView instructTriangleLeft, @NonNull ImageView instructTriangleMiddle, @NonNull ImageView instructTriangleRight, @NonNull LinearLayout subGameLayout) {
    this.rootView = rootView;
    this.groupRowGameLayout = groupRowGameLayout;
    this.gameLobbyGroupExpandLayout = gameLobbyGroupExpandLayout;
    this.instructTriangleLeft = instructTriangleLeft;
    this.instructTriangleMiddle = instructTriangleMiddle;
    this.instructTriangleRight = instructTriangleRight;
    this.subGameLayout = subGameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLobbyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLobbyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root as the group item; the addView below attaches
    // it only when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_lobby_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLobbyGroupBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: group_row_game_layout, game_lobby_group_expand_layout, the left,
    // middle and right triangles, then sub_game_layout. For example, if only
    // instruct_triangle_middle is missing, the first three lookups pass and the fourth breaks with
    // id set to that triangle.
    missingId: {
      id = R.id.group_row_game_layout;
      // The LinearLayout type is inferred from the assignment, so a view of another class under
      // this ID throws ClassCastException instead of returning null.
      LinearLayout groupRowGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupRowGameLayout == null) {
        break missingId;
      }

      id = R.id.game_lobby_group_expand_layout;
      LinearLayout gameLobbyGroupExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLobbyGroupExpandLayout == null) {
        break missingId;
      }

      id = R.id.instruct_triangle_left;
      ImageView instructTriangleLeft = ViewBindings.findChildViewById(rootView, id);
      if (instructTriangleLeft == null) {
        break missingId;
      }

      id = R.id.instruct_triangle_middle;
      ImageView instructTriangleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (instructTriangleMiddle == null) {
        break missingId;
      }

      id = R.id.instruct_triangle_right;
      ImageView instructTriangleRight = ViewBindings.findChildViewById(rootView, id);
      if (instructTriangleRight == null) {
        break missingId;
      }

      id = R.id.sub_game_layout;
      LinearLayout subGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (subGameLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast.
      return new ItemGameLobbyGroupBinding((LinearLayout) rootView, groupRowGameLayout, gameLobbyGroupExpandLayout, instructTriangleLeft, instructTriangleMiddle, instructTriangleRight, subGameLayout);
    }
    // Only reached through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
