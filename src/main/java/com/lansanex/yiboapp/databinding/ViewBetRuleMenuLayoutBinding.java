/*
 * Binds the view_bet_rule_menu_layout tree, whose root is a LinearLayout, to typed fields for its
 * named children. inflate builds the tree and passes it to bind. bind looks up each child by id
 * and stops at the first absent one, throwing a NullPointerException that names it. The menuView
 * field is the root itself, so it and getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewBetRuleMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lotName;

  @NonNull
  public final ImageView lotNameArrow;

  @NonNull
  public final LinearLayout menuView;

  @NonNull
  public final ImageView pullImg;

  @NonNull
  public final ImageView pullImgArrow;

  @NonNull
  public final FrameLayout pullImgLayout;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  /**
   * Assigns views that bind has already checked; nothing here validates them.
   */
  private ViewBetRuleMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lotName,
      @NonNull ImageView lotNameArrow, @NonNull LinearLayout menuView, @NonNull ImageView pullImg,
      @NonNull ImageView pullImgArrow, @NonNull FrameLayout pullImgLayout,
      @NonNull RecyclerView recyclerViewMenu) {
    this.rootView = rootView;
    this.lotName = lotName;
    this.lotNameArrow = lotNameArrow;
    this.menuView = menuView;
    this.pullImg = pullImg;
    this.pullImgArrow = pullImgArrow;
    this.pullImgLayout = pullImgLayout;
    this.recyclerViewMenu = recyclerViewMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetRuleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetRuleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at inflate time; attaching is the separate step below.
    View root = inflater.inflate(R.layout.view_bet_rule_menu_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetRuleMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still naming that
    // view.
    missingId: {
      id = R.id.lot_name;
      TextView lotName = ViewBindings.findChildViewById(rootView, id);
      if (lotName == null) {
        break missingId;
      }

      id = R.id.lot_name_arrow;
      ImageView lotNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (lotNameArrow == null) {
        break missingId;
      }

      // The root is taken as menuView directly, with no id lookup, so id is not reassigned here. A
      // root that is not a LinearLayout throws ClassCastException at this cast, before the
      // remaining lookups run.
      LinearLayout menuView = (LinearLayout) rootView;

      id = R.id.pull_img;
      ImageView pullImg = ViewBindings.findChildViewById(rootView, id);
      if (pullImg == null) {
        break missingId;
      }

      id = R.id.pull_img_arrow;
      ImageView pullImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (pullImgArrow == null) {
        break missingId;
      }

      id = R.id.pull_img_layout;
      FrameLayout pullImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullImgLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      // rootView and menuView here are the same reference, cast twice.
      return new ViewBetRuleMenuLayoutBinding((LinearLayout) rootView, lotName, lotNameArrow,
          menuView, pullImg, pullImgArrow, pullImgLayout, recyclerViewMenu);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
