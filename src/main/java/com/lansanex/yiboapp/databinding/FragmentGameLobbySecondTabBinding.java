/*
 * Gives typed access to the fragment_game_lobby_second_tab layout, a LinearLayout root holding a
 * Material TabLayout and a ViewPager2. inflate creates the views and bind checks for both before
 * wrapping them. Pairing the tabs with the pager's pages is left to the caller, since this binding
 * only exposes the two views.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class FragmentGameLobbySecondTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout secondTab;

  @NonNull
  public final ViewPager2 secondTabPager;

  private FragmentGameLobbySecondTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout secondTab, @NonNull ViewPager2 secondTabPager) {
    this.rootView = rootView;
    this.secondTab = secondTab;
    this.secondTabPager = secondTabPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameLobbySecondTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameLobbySecondTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true, so
    // callers that let a fragment container attach it pass false.
    View root = inflater.inflate(R.layout.fragment_game_lobby_second_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameLobbySecondTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TabLayout is checked first; if it is missing, the pager lookup never runs and
      // second_tab is reported.
      id = R.id.second_tab;
      TabLayout secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.second_tab_pager;
      ViewPager2 secondTabPager = ViewBindings.findChildViewById(rootView, id);
      if (secondTabPager == null) {
        break missingId;
      }

      // Both views are known non-null here, so the fields can be declared @NonNull.
      return new FragmentGameLobbySecondTabBinding((LinearLayout) rootView, secondTab, secondTabPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
