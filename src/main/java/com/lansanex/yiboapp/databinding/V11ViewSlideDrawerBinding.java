/*
 * Binds the slide drawer layout, a ConstraintLayout holding three RecyclerViews, two
 * MaterialCardViews and two ImageViews. Each inflate overload builds the tree and hands it to
 * bind, which looks up all seven views in a fixed order and constructs the binding only once every
 * one is found. Callers can therefore use any field without null checks, and a layout missing any
 * of these IDs makes bind throw NullPointerException naming the first one absent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class V11ViewSlideDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three separate RecyclerViews (big, small and list) are bound on their own; none shows items
   * until it is given an adapter and a layout manager, which this class does not set.
   */
  @NonNull
  public final RecyclerView bigShortcutRecyclerView;

  @NonNull
  public final MaterialCardView eventCardBigWheel;

  @NonNull
  public final MaterialCardView eventCardRedPacket;

  @NonNull
  public final RecyclerView listShortcutRecyclerView;

  /**
   * The app-bar binding also looks up R.id.logo, but each binding searches only its own root, so
   * the two fields hold different views.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView menuClose;

  @NonNull
  public final RecyclerView smallShortcutRecyclerView;

  private V11ViewSlideDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bigShortcutRecyclerView,
      @NonNull MaterialCardView eventCardBigWheel,
      @NonNull MaterialCardView eventCardRedPacket,
      @NonNull RecyclerView listShortcutRecyclerView, @NonNull ImageView logo,
      @NonNull ImageView menuClose, @NonNull RecyclerView smallShortcutRecyclerView) {
    this.rootView = rootView;
    this.bigShortcutRecyclerView = bigShortcutRecyclerView;
    this.eventCardBigWheel = eventCardBigWheel;
    this.eventCardRedPacket = eventCardRedPacket;
    this.listShortcutRecyclerView = listShortcutRecyclerView;
    this.logo = logo;
    this.menuClose = menuClose;
    this.smallShortcutRecyclerView = smallShortcutRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V11ViewSlideDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V11ViewSlideDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; attaching follows, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v11_view_slide_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V11ViewSlideDrawerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // Only the first missing view is reported; if both logo and menuClose were absent, the message
    // names logo, since its check runs first.
    missingId: {
      id = R.id.big_shortcut_recycler_view;
      // The generic lookup casts to the variable's type, so a view with this ID that is not a
      // RecyclerView throws ClassCastException here instead of reaching the missing-view message.
      RecyclerView bigShortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bigShortcutRecyclerView == null) {
        break missingId;
      }

      id = R.id.eventCardBigWheel;
      MaterialCardView eventCardBigWheel = ViewBindings.findChildViewById(rootView, id);
      if (eventCardBigWheel == null) {
        break missingId;
      }

      id = R.id.eventCardRedPacket;
      MaterialCardView eventCardRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (eventCardRedPacket == null) {
        break missingId;
      }

      id = R.id.list_shortcut_recycler_view;
      RecyclerView listShortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listShortcutRecyclerView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menuClose;
      ImageView menuClose = ViewBindings.findChildViewById(rootView, id);
      if (menuClose == null) {
        break missingId;
      }

      id = R.id.small_shortcut_recycler_view;
      RecyclerView smallShortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smallShortcutRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new V11ViewSlideDrawerBinding((ConstraintLayout) rootView, bigShortcutRecyclerView,
          eventCardBigWheel, eventCardRedPacket, listShortcutRecyclerView, logo, menuClose,
          smallShortcutRecyclerView);
    }
    // getResourceName turns the last ID tried into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
