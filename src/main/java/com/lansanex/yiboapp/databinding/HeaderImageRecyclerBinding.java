/*
 * Binds the header_image_recycler layout, a RelativeLayout root holding an ImageView and a
 * bordering view, and exposes both children plus the root as fields. inflate builds the tree and
 * passes it to bind. bind finds the two children, throws NullPointerException naming the first
 * absent ID, and otherwise builds the binding.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class HeaderImageRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Plain View, so any view class in the layout passes.
   */
  @NonNull
  public final View imgBorder;

  /**
   * Not a child: bind sets it from rootView, so item and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout item;

  private HeaderImageRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull View imgBorder, @NonNull RelativeLayout item) {
    this.rootView = rootView;
    this.img = img;
    this.imgBorder = imgBorder;
    this.item = item;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root that bind needs. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.header_image_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderImageRecyclerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_border;
      View imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      // No lookup is needed, since the root cannot be absent. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout item = (RelativeLayout) rootView;

      return new HeaderImageRecyclerBinding((RelativeLayout) rootView, img, imgBorder, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
