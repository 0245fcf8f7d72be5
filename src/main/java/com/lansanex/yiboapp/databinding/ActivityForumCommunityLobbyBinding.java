/*
 * Binds the forum community lobby layout, whose root is a ConstraintLayout, to twelve typed views.
 * These include a TabLayout, a ViewPager2, a MaterialCardView, and the button, image, frame, mask
 * and RecyclerView of a lottery-group selector. inflate inflates
 * R.layout.activity_forum_community_lobby and passes the result to bind. bind checks each view in
 * field order and constructs the binding only when all twelve resolve; otherwise it throws with
 * the resource name of the first missing one. The binding only holds references, and nothing here
 * connects the tabs to the pager or fills the list.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class ActivityForumCommunityLobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView lotteryGroupName;

  @NonNull
  public final TextView postNewArticleBtn;

  @NonNull
  public final LinearLayout selectForumGroupBtn;

  @NonNull
  public final ImageView selectForumGroupImg;

  @NonNull
  public final FrameLayout selectForumLotteryGroupLayout;

  /**
   * Typed as plain View because the lookup below requests no narrower type, so a view of any class
   * with this ID satisfies it.
   */
  @NonNull
  public final View selectForumLotteryGroupMask;

  @NonNull
  public final RecyclerView selectForumLotteryGroupRecycleView;

  @NonNull
  public final MaterialCardView tabContainer;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores references. Every argument has already been checked as non-null by bind.
   */
  private ActivityForumCommunityLobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull TextView lotteryGroupName,
      @NonNull TextView postNewArticleBtn, @NonNull LinearLayout selectForumGroupBtn,
      @NonNull ImageView selectForumGroupImg, @NonNull FrameLayout selectForumLotteryGroupLayout,
      @NonNull View selectForumLotteryGroupMask,
      @NonNull RecyclerView selectForumLotteryGroupRecycleView,
      @NonNull MaterialCardView tabContainer, @NonNull TabLayout tabType,
      @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.lotteryGroupName = lotteryGroupName;
    this.postNewArticleBtn = postNewArticleBtn;
    this.selectForumGroupBtn = selectForumGroupBtn;
    this.selectForumGroupImg = selectForumGroupImg;
    this.selectForumLotteryGroupLayout = selectForumLotteryGroupLayout;
    this.selectForumLotteryGroupMask = selectForumLotteryGroupMask;
    this.selectForumLotteryGroupRecycleView = selectForumLotteryGroupRecycleView;
    this.tabContainer = tabContainer;
    this.tabType = tabType;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityForumCommunityLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only for layout params at inflation time. Attaching happens
   * separately through addView and needs that parent to be non-null.
   */
  @NonNull
  public static ActivityForumCommunityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forum_community_lobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumCommunityLobbyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a single error path that names the missing view ID.
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.lottery_group_name;
      TextView lotteryGroupName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryGroupName == null) {
        break missingId;
      }

      id = R.id.post_new_article_btn;
      TextView postNewArticleBtn = ViewBindings.findChildViewById(rootView, id);
      if (postNewArticleBtn == null) {
        break missingId;
      }

      id = R.id.select_forum_group_btn;
      LinearLayout selectForumGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectForumGroupBtn == null) {
        break missingId;
      }

      id = R.id.select_forum_group_img;
      ImageView selectForumGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (selectForumGroupImg == null) {
        break missingId;
      }

      // The selector frame, mask and list are looked up one after another. If several are missing,
      // the message names select_forum_lottery_group_layout, because it is checked first.
      id = R.id.select_forum_lottery_group_layout;
      FrameLayout selectForumLotteryGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectForumLotteryGroupLayout == null) {
        break missingId;
      }

      id = R.id.select_forum_lottery_group_mask;
      View selectForumLotteryGroupMask = ViewBindings.findChildViewById(rootView, id);
      if (selectForumLotteryGroupMask == null) {
        break missingId;
      }

      id = R.id.select_forum_lottery_group_recycle_view;
      // The generic return type of findChildViewById infers RecyclerView from the variable's type.
      // A view of another class under this ID would fail with a ClassCastException rather than the
      // missing-view error.
      RecyclerView selectForumLotteryGroupRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (selectForumLotteryGroupRecycleView == null) {
        break missingId;
      }

      id = R.id.tab_container;
      MaterialCardView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabType;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all twelve lookups are non-null. The cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivityForumCommunityLobbyBinding((ConstraintLayout) rootView, imageBack,
          lotteryGroupName, postNewArticleBtn, selectForumGroupBtn, selectForumGroupImg,
          selectForumLotteryGroupLayout, selectForumLotteryGroupMask,
          selectForumLotteryGroupRecycleView, tabContainer, tabType, titleText, viewPager);
    }
    // The resource name turns the failed numeric ID into a readable package:type/entry string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
