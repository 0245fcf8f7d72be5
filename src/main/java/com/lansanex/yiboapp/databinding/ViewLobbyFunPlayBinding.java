/*
 * Binds the view_lobby_fun_play layout, whose root is a MaterialCardView with three required
 * children: a plain View, an ImageView and a RecyclerView. Both inflate overloads go through bind,
 * which returns an instance only after all three lookups succeed. Otherwise it throws and names
 * the missing id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ViewLobbyFunPlayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View bgFunPlay;

  @NonNull
  public final ImageView icFunPlay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private constructor: bind is the only caller, and it has already null-checked every argument.
   */
  private ViewLobbyFunPlayBinding(@NonNull MaterialCardView rootView, @NonNull View bgFunPlay,
      @NonNull ImageView icFunPlay, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgFunPlay = bgFunPlay;
    this.icFunPlay = icFunPlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLobbyFunPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLobbyFunPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false whatever the caller asked for. Attaching, when requested,
    // happens through addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_lobby_fun_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLobbyFunPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order of checks: bg_fun_play, ic_fun_play, recycler_view. If the first and the last are both
    // missing, the exception names bg_fun_play, because the loop stops at the first failure.
    missingId: {
      id = R.id.bg_fun_play;
      View bgFunPlay = ViewBindings.findChildViewById(rootView, id);
      if (bgFunPlay == null) {
        break missingId;
      }

      id = R.id.ic_fun_play;
      ImageView icFunPlay = ViewBindings.findChildViewById(rootView, id);
      if (icFunPlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView. A root of another type throws ClassCastException here.
      return new ViewLobbyFunPlayBinding((MaterialCardView) rootView, bgFunPlay, icFunPlay,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
