/*
 * Wraps the inflated view_bet_header layout and holds typed references to its eleven id-bearing
 * child views, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds every required child by id in a fixed order and
 * throws on the first one that is absent. The root must be a ConstraintLayout, and every field is
 * final and set once, so an instance always reflects the tree it was bound to.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Instances come only from bind, because the constructor is private; the inflate overloads and
 * bind are the entry points.
 */
public final class ViewBetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView deadTime;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView emptyOpenNumer;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final RecyclerView lastOpenResultRecycleView;

  @NonNull
  public final TextView lastQihao;

  @NonNull
  public final View openResultLayout;

  @NonNull
  public final RecyclerView pkInfoRecycleView;

  @NonNull
  public final TextView qihaoXin;

  @NonNull
  public final ImageView raceLoadGif;

  /**
   * Only stores references; all null checks happen in bind before this is called.
   */
  private ViewBetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView deadTime,
      @NonNull View dividerLine, @NonNull TextView emptyOpenNumer, @NonNull ImageView imageRefresh,
      @NonNull RecyclerView lastOpenResultRecycleView, @NonNull TextView lastQihao,
      @NonNull View openResultLayout, @NonNull RecyclerView pkInfoRecycleView,
      @NonNull TextView qihaoXin, @NonNull ImageView raceLoadGif) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.deadTime = deadTime;
    this.dividerLine = dividerLine;
    this.emptyOpenNumer = emptyOpenNumer;
    this.imageRefresh = imageRefresh;
    this.lastOpenResultRecycleView = lastOpenResultRecycleView;
    this.lastQihao = lastQihao;
    this.openResultLayout = openResultLayout;
    this.pkInfoRecycleView = pkInfoRecycleView;
    this.qihaoXin = qihaoXin;
    this.raceLoadGif = raceLoadGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout params for the
    // parent's type without adding the view. The optional add is done below, so the value handed
    // to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_bet_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // Later lookups are skipped, so only the first missing view is reported; for example, if
    // deadTime is absent, the block exits with id equal to R.id.deadTime.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.deadTime;
      TextView deadTime = ViewBindings.findChildViewById(rootView, id);
      if (deadTime == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.empty_open_numer;
      TextView emptyOpenNumer = ViewBindings.findChildViewById(rootView, id);
      if (emptyOpenNumer == null) {
        break missingId;
      }

      id = R.id.imageRefresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.last_open_result_recycle_view;
      RecyclerView lastOpenResultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultRecycleView == null) {
        break missingId;
      }

      id = R.id.last_qihao;
      TextView lastQihao = ViewBindings.findChildViewById(rootView, id);
      if (lastQihao == null) {
        break missingId;
      }

      id = R.id.open_result_layout;
      View openResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (openResultLayout == null) {
        break missingId;
      }

      id = R.id.pk_info_recycle_view;
      RecyclerView pkInfoRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (pkInfoRecycleView == null) {
        break missingId;
      }

      id = R.id.qihaoXin;
      TextView qihaoXin = ViewBindings.findChildViewById(rootView, id);
      if (qihaoXin == null) {
        break missingId;
      }

      id = R.id.race_load_gif;
      ImageView raceLoadGif = ViewBindings.findChildViewById(rootView, id);
      if (raceLoadGif == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ViewBetHeaderBinding((ConstraintLayout) rootView, constraintLayout, deadTime,
          dividerLine, emptyOpenNumer, imageRefresh, lastOpenResultRecycleView, lastQihao,
          openResultLayout, pkInfoRecycleView, qihaoXin, raceLoadGif);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
