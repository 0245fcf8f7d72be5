/*
 * Gives typed access to the fragment_game_lobby_list layout: a FrameLayout root wrapping a single
 * PullExtendRecyclerView. inflate builds the tree, and bind checks for that one child before
 * creating the binding.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.pullextend.PullExtendRecyclerView;

public final class FragmentGameLobbyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullExtendRecyclerView gameLobbyListRecycleView;

  private FragmentGameLobbyListBinding(@NonNull FrameLayout rootView, @NonNull PullExtendRecyclerView gameLobbyListRecycleView) {
    this.rootView = rootView;
    this.gameLobbyListRecycleView = gameLobbyListRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameLobbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameLobbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, which is what bind needs. A
    // true value would return parent instead.
    View root = inflater.inflate(R.layout.fragment_game_lobby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameLobbyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, this ID is always the one reported if bind fails.
      id = R.id.game_lobby_list_recycle_view;
      PullExtendRecyclerView gameLobbyListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (gameLobbyListRecycleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentGameLobbyListBinding((FrameLayout) rootView, gameLobbyListRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
