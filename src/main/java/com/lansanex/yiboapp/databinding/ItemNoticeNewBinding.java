/*
 * Binds the item_notice_new layout to a title text view, a FrameLayout expand view and a WebView.
 * The inflate overloads create the tree and call bind, which requires all three children before it
 * builds the instance, so a binding never holds a null view. Callers that inflate the tree
 * themselves can call bind directly.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemNoticeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNoticeTitle;

  @NonNull
  public final FrameLayout itemNoticeExpandView;

  @NonNull
  public final WebView itemNoticeExpandWebView;

  private ItemNoticeNewBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNoticeTitle, @NonNull FrameLayout itemNoticeExpandView, @NonNull WebView itemNoticeExpandWebView) {
    this.rootView = rootView;
    this.itemNoticeTitle = itemNoticeTitle;
    this.itemNoticeExpandView = itemNoticeExpandView;
    this.itemNoticeExpandWebView = itemNoticeExpandWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, addView appends the root as the parent's last child, so parent must
   * then be non-null.
   */
  @NonNull
  public static ItemNoticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeNewBinding bind(@NonNull View rootView) {
    // id is updated before every lookup and read only after the labeled block is left, so it
    // always names the missing view. The order (title, expand view, web view) decides which one is
    // reported when several are absent.
    int id;
    missingId: {
      id = R.id.item_notice_title;
      TextView itemNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeTitle == null) {
        break missingId;
      }

      id = R.id.item_notice_expand_view;
      FrameLayout itemNoticeExpandView = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeExpandView == null) {
        break missingId;
      }

      id = R.id.item_notice_expand_web_view;
      WebView itemNoticeExpandWebView = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeExpandWebView == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemNoticeNewBinding((LinearLayout) rootView, itemNoticeTitle, itemNoticeExpandView, itemNoticeExpandWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
