/*
 * Binds the picture verification dialog layout, a card holding a WebView and a loading indicator.
 * inflate builds the tree and passes its root to bind. bind looks up both children and returns an
 * instance only if both exist; otherwise it throws with the missing id's resource name.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class DialogPictureVertifyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both children are required, and the binding itself neither shows, hides nor loads anything.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final WebView webView;

  private DialogPictureVertifyBinding(@NonNull MaterialCardView rootView,
      @NonNull ProgressBar loading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureVertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureVertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picture_vertify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureVertifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView means a root of another type throws
      // ClassCastException here, after both children were found.
      return new DialogPictureVertifyBinding((MaterialCardView) rootView, loading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
