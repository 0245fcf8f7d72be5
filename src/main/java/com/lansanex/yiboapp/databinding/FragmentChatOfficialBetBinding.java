/*
 * Binds the fragment_chat_official_bet layout, which holds two included sub-layouts and a list
 * view under a FrameLayout root. bind finds each included layout's root view and immediately wraps
 * it in that layout's own binding, so this binding exposes nested bindings rather than plain views
 * for those parts. Any missing id stops bind with an exception naming it, and the private
 * constructor runs only when all three parts were found.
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

import com.norvino.view.RecycleEmptyView;
import com.lansanex.yiboapp.R;

public final class FragmentChatOfficialBetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of an included layout rather than a plain view, so callers reach its inner views
   * through this object.
   */
  @NonNull
  public final ListviewEmptyViewBinding empty;

  @NonNull
  public final ViewInputPlayPanelBinding inputPlayPanel;

  @NonNull
  public final RecycleEmptyView playRecyclerView;

  private FragmentChatOfficialBetBinding(@NonNull FrameLayout rootView,
      @NonNull ListviewEmptyViewBinding empty,
      @NonNull ViewInputPlayPanelBinding inputPlayPanel,
      @NonNull RecycleEmptyView playRecyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.inputPlayPanel = inputPlayPanel;
    this.playRecyclerView = playRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatOfficialBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatOfficialBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_official_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatOfficialBetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      // Fetched as a plain View because it is only passed on to the included layout's own bind.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs at once, so if it fails, this method stops before input_play_panel
      // and play_recycler_view are looked up.
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.input_play_panel;
      View inputPlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPlayPanel == null) {
        break missingId;
      }
      ViewInputPlayPanelBinding binding_inputPlayPanel = ViewInputPlayPanelBinding.bind(inputPlayPanel);

      id = R.id.play_recycler_view;
      RecycleEmptyView playRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails even though every lookup succeeded.
      return new FragmentChatOfficialBetBinding((FrameLayout) rootView, binding_empty,
          binding_inputPlayPanel, playRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
