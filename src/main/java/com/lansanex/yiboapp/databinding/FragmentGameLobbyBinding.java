/*
 * Holds typed references to the views of the game lobby fragment layout, whose root is a
 * PullExtendLayout. Either inflate overload builds that layout and passes the result to bind. bind
 * looks up sixteen child views by id in a fixed order and hands them to the private constructor;
 * it can also be called directly on a tree inflated elsewhere. Each reference is final and set
 * once, so a binding always describes the tree it was built from. A missing view stops binding
 * with a NullPointerException that names the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.LobbyHeaderView;
import com.lansanex.yiboapp.view.pullextend.ExtendListHeader;
import com.lansanex.yiboapp.view.pullextend.PullExtendLayout;

public final class FragmentGameLobbyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete PullExtendLayout
   * type instead of plain View.
   */
  @NonNull
  private final PullExtendLayout rootView;

  /**
   * Each public view field is non-null once built, because bind constructs a binding only after
   * every lookup has succeeded.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ViewPager2 categoryPager;

  @NonNull
  public final TabLayout categoryTab;

  @NonNull
  public final ImageView categoryTabMoreArrow;

  @NonNull
  public final View forumBottomDivider;

  @NonNull
  public final RecyclerView forumLatestArticlesRecycleView;

  @NonNull
  public final LinearLayout forumLayout;

  @NonNull
  public final LinearLayout forumMoreLayout;

  @NonNull
  public final TextView forumTitle;

  @NonNull
  public final View forumTitleDivider;

  @NonNull
  public final View forumTopDivider;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LobbyHeaderView lobbyHeaderView;

  @NonNull
  public final TextView onlineCountText;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final ExtendListHeader usualGameHeader;

  /**
   * Private, so bind is the only way to create a binding. Parameter order matches the argument
   * list in bind, so adding a view means changing both places together.
   */
  private FragmentGameLobbyBinding(@NonNull PullExtendLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ViewPager2 categoryPager,
      @NonNull TabLayout categoryTab, @NonNull ImageView categoryTabMoreArrow,
      @NonNull View forumBottomDivider, @NonNull RecyclerView forumLatestArticlesRecycleView,
      @NonNull LinearLayout forumLayout, @NonNull LinearLayout forumMoreLayout,
      @NonNull TextView forumTitle, @NonNull View forumTitleDivider, @NonNull View forumTopDivider,
      @NonNull ImageView imageArrow, @NonNull LobbyHeaderView lobbyHeaderView,
      @NonNull TextView onlineCountText, @NonNull TextView txtMore,
      @NonNull ExtendListHeader usualGameHeader) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.categoryPager = categoryPager;
    this.categoryTab = categoryTab;
    this.categoryTabMoreArrow = categoryTabMoreArrow;
    this.forumBottomDivider = forumBottomDivider;
    this.forumLatestArticlesRecycleView = forumLatestArticlesRecycleView;
    this.forumLayout = forumLayout;
    this.forumMoreLayout = forumMoreLayout;
    this.forumTitle = forumTitle;
    this.forumTitleDivider = forumTitleDivider;
    this.forumTopDivider = forumTopDivider;
    this.imageArrow = imageArrow;
    this.lobbyHeaderView = lobbyHeaderView;
    this.onlineCountText = onlineCountText;
    this.txtMore = txtMore;
    this.usualGameHeader = usualGameHeader;
  }

  @Override
  @NonNull
  public PullExtendLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent without attaching, so the root gets no layout params from a container;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentGameLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params for the
    // root. Attaching is done by hand below, which keeps root pointing at the inflated layout
    // rather than at the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_game_lobby, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all sixteen ids, but the root itself must be a
   * PullExtendLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentGameLobbyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported:
      // with category_tab and txtMore both absent, the exception names category_tab. id is
      // overwritten before each search, which is why it holds the failed id after a break.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.category_pager;
      ViewPager2 categoryPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryPager == null) {
        break missingId;
      }

      id = R.id.category_tab;
      TabLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.category_tab_more_arrow;
      ImageView categoryTabMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabMoreArrow == null) {
        break missingId;
      }

      id = R.id.forum_bottom_divider;
      View forumBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (forumBottomDivider == null) {
        break missingId;
      }

      id = R.id.forum_latest_articles_recycle_view;
      RecyclerView forumLatestArticlesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (forumLatestArticlesRecycleView == null) {
        break missingId;
      }

      id = R.id.forum_layout;
      LinearLayout forumLayout = ViewBindings.findChildViewById(rootView, id);
      if (forumLayout == null) {
        break missingId;
      }

      id = R.id.forum_more_layout;
      LinearLayout forumMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (forumMoreLayout == null) {
        break missingId;
      }

      id = R.id.forum_title;
      TextView forumTitle = ViewBindings.findChildViewById(rootView, id);
      if (forumTitle == null) {
        break missingId;
      }

      id = R.id.forum_title_divider;
      View forumTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (forumTitleDivider == null) {
        break missingId;
      }

      id = R.id.forum_top_divider;
      View forumTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (forumTopDivider == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.lobby_header_view;
      LobbyHeaderView lobbyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (lobbyHeaderView == null) {
        break missingId;
      }

      id = R.id.online_count_text;
      TextView onlineCountText = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountText == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.usual_game_header;
      ExtendListHeader usualGameHeader = ViewBindings.findChildViewById(rootView, id);
      if (usualGameHeader == null) {
        break missingId;
      }

      return new FragmentGameLobbyBinding((PullExtendLayout) rootView, appbarLayout, categoryPager,
          categoryTab, categoryTabMoreArrow, forumBottomDivider, forumLatestArticlesRecycleView,
          forumLayout, forumMoreLayout, forumTitle, forumTitleDivider, forumTopDivider, imageArrow,
          lobbyHeaderView, onlineCountText, txtMore, usualGameHeader);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, so a missing
    // appbar_layout gives a message ending in ":id/appbar_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
