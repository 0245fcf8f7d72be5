/*
 * Binds the v11_fragment_game_lobby layout: a LinearLayout root holding a V11MainHeaderView, two
 * TabLayouts and a RecyclerView, all required. inflate builds the tree, optionally attaches it to
 * a parent and passes it to bind. bind checks the four children one at a time and throws, naming
 * the first that is absent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.V11MainHeaderView;

public final class V11FragmentGameLobbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view type. If a view with this id exists but has another type, the assignment in
   * bind throws ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public final V11MainHeaderView v11HeaderView;

  @NonNull
  public final TabLayout gameTabLayout;

  @NonNull
  public final TabLayout lotteryTabLayout;

  @NonNull
  public final RecyclerView gemaRecyclerView;

  private V11FragmentGameLobbyBinding(@NonNull LinearLayout rootView, @NonNull V11MainHeaderView v11HeaderView, @NonNull TabLayout gameTabLayout, @NonNull TabLayout lotteryTabLayout, @NonNull RecyclerView gemaRecyclerView) {
    this.rootView = rootView;
    this.v11HeaderView = v11HeaderView;
    this.gameTabLayout = gameTabLayout;
    this.lotteryTabLayout = lotteryTabLayout;
    this.gemaRecyclerView = gemaRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V11FragmentGameLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V11FragmentGameLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root.
    // When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.v11_fragment_game_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V11FragmentGameLobbyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after a break names the first missing child,
    // header view first and recycler view last.
    int id;
    missingId: {
      id = R.id.v11_header_view;
      V11MainHeaderView v11HeaderView = ViewBindings.findChildViewById(rootView, id);
      if (v11HeaderView == null) {
        break missingId;
      }

      id = R.id.game_tab_layout;
      TabLayout gameTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTabLayout == null) {
        break missingId;
      }

      // Both tab layouts are looked up separately by their own ids; the two cannot share an id, or
      // one field would receive the wrong view.
      id = R.id.lottery_tab_layout;
      TabLayout lotteryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTabLayout == null) {
        break missingId;
      }

      id = R.id.gema_recycler_view;
      RecyclerView gemaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gemaRecyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new V11FragmentGameLobbyBinding((LinearLayout) rootView, v11HeaderView, gameTabLayout, lotteryTabLayout, gemaRecyclerView);
    }
    // getResourceName gives the package:type/entry form of the id, so the error names the view
    // instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
