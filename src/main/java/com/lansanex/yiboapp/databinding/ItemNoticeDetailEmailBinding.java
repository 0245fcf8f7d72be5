/*
 * Links the item_notice_detail_email layout to a WebView named detail and to the LinearLayout
 * root, which is exposed both through getRoot() and as llMore. bind looks up only detail, so a
 * layout lacking it is the only case that throws. A layout whose root is not a LinearLayout fails
 * at the casts instead.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemNoticeDetailEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView detail;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout llMore;

  private ItemNoticeDetailEmailBinding(@NonNull LinearLayout rootView, @NonNull WebView detail,
      @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.detail = detail;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeDetailEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeDetailEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters without attaching. The view is added below only if
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_notice_detail_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeDetailEmailBinding bind(@NonNull View rootView) {
    // Holds the last ID tried so the lines after the block can name it. detail is the only lookup
    // that can fail here.
    int id;
    missingId: {
      id = R.id.detail;
      WebView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The root view itself serves as llMore.
      LinearLayout llMore = (LinearLayout) rootView;

      // Both the root and llMore depend on the root being a LinearLayout, or the cast throws.
      return new ItemNoticeDetailEmailBinding((LinearLayout) rootView, detail, llMore);
    }
    // Reached only when detail is absent, so the message always names R.id.detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
