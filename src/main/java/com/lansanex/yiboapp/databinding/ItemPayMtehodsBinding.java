/*
 * Binds the pay methods item layout, whose root is a MaterialCardView, to five child views: two
 * ImageViews for the icon and selected image, a LinearLayout, a name TextView and the trangleMask
 * ImageView. inflate inflates R.layout.item_pay_mtehods and hands the root to bind. bind looks up
 * each child by ID in a fixed order and returns a binding only when all five exist. The first
 * missing child ends the search and raises a NullPointerException that names its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

/**
 * 支付方式条目-根元素 MaterialCardView
 */
public final class ItemPayMtehodsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView payMethodsIcon;

  @NonNull
  public final LinearLayout payMethodsLayout;

  @NonNull
  public final TextView payMethodsName;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView trangleMask;

  private ItemPayMtehodsBinding(
      @NonNull MaterialCardView rootView,
      @NonNull ImageView payMethodsIcon,
      @NonNull LinearLayout payMethodsLayout,
      @NonNull TextView payMethodsName,
      @NonNull ImageView selectedImage,
      @NonNull ImageView trangleMask) {
    this.rootView = rootView;
    this.payMethodsIcon = payMethodsIcon;
    this.payMethodsLayout = payMethodsLayout;
    this.payMethodsName = payMethodsName;
    this.selectedImage = selectedImage;
    this.trangleMask = trangleMask;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMtehodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMtehodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so the parent only supplies layout parameters;
    // adding to the parent happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_pay_mtehods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMtehodsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first child not
    // found, and the children after it are never searched.
    missingId: {
      id = R.id.pay_methods_icon;
      // findChildViewById searches below the root by ID and returns null when nothing matches,
      // which is what the null check after each call relies on.
      ImageView payMethodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsIcon == null) {
        break missingId;
      }

      id = R.id.pay_methods_layout;
      LinearLayout payMethodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsLayout == null) {
        break missingId;
      }

      id = R.id.pay_methods_name;
      TextView payMethodsName = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsName == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.trangle_mask;
      ImageView trangleMask = ViewBindings.findChildViewById(rootView, id);
      if (trangleMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every public field of the new binding is
      // non-null; the cast requires the root to be a MaterialCardView.
      return new ItemPayMtehodsBinding((MaterialCardView) rootView, payMethodsIcon, payMethodsLayout,
          payMethodsName, selectedImage, trangleMask);
    }
    // The failed ID is resolved to its resource name for the message; for example, a layout
    // lacking selected_image produces a name ending in id/selected_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
