/*
 * Binds the sub play item layout, a LinearLayout root, to five children: a plain View, two
 * RecyclerViews, a name TextView and a nested LinearLayout. inflate inflates
 * R.layout.item_sub_play and passes the root to bind. bind looks up each child by ID in a fixed
 * order and returns a binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. Adapters and layout managers for the two
 * RecyclerViews are not set here and must be attached by the caller.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * item_sub_play.xml 的 Binding，根元素是 LinearLayout。
 */
public final class ItemSubPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View lineB;

  @NonNull
  public final RecyclerView oddsRecycleView;

  @NonNull
  public final TextView subPlayName;

  @NonNull
  public final LinearLayout zodiacLayout;

  @NonNull
  public final RecyclerView zodiacRecycleView;

  private ItemSubPlayBinding(
      @NonNull LinearLayout rootView,
      @NonNull View lineB,
      @NonNull RecyclerView oddsRecycleView,
      @NonNull TextView subPlayName,
      @NonNull LinearLayout zodiacLayout,
      @NonNull RecyclerView zodiacRecycleView) {
    this.rootView = rootView;
    this.lineB = lineB;
    this.oddsRecycleView = oddsRecycleView;
    this.subPlayName = subPlayName;
    this.zodiacLayout = zodiacLayout;
    this.zodiacRecycleView = zodiacRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout parameters; the view is added below
    // only when requested.
    View root = inflater.inflate(R.layout.item_sub_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path, with id holding the ID
    // being searched.
    missingId: {
      // Lookups follow the constructor's parameter order, so the first missing child in that order
      // is the one reported.
      id = R.id.lineB;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      // A lookup succeeds only when the found view is a RecyclerView; the generic result is
      // assigned to that type.
      id = R.id.odds_recycle_view;
      RecyclerView oddsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (oddsRecycleView == null) {
        break missingId;
      }

      id = R.id.sub_play_name;
      TextView subPlayName = ViewBindings.findChildViewById(rootView, id);
      if (subPlayName == null) {
        break missingId;
      }

      id = R.id.zodiac_layout;
      LinearLayout zodiacLayout = ViewBindings.findChildViewById(rootView, id);
      if (zodiacLayout == null) {
        break missingId;
      }

      id = R.id.zodiac_recycle_view;
      RecyclerView zodiacRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (zodiacRecycleView == null) {
        break missingId;
      }

      // All five children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemSubPlayBinding((LinearLayout) rootView, lineB, oddsRecycleView, subPlayName,
          zodiacLayout, zodiacRecycleView);
    }
    // For example, if zodiac_layout is missing, the first three lookups pass, zodiac_recycle_view
    // is never searched, and the message names zodiac_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
