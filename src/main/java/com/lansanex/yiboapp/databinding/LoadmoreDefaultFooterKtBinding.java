/*
 * Binds the loadmore_default_footer_kt layout to its ProgressBar and text view. The inflate
 * overloads create the tree and pass it to bind, which requires both views and then builds the
 * instance. bind alone works for a footer view already inflated elsewhere.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class LoadmoreDefaultFooterKtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadmoreDefaultFooterProgressbar;

  @NonNull
  public final TextView loadmoreDefaultFooterTv;

  private LoadmoreDefaultFooterKtBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadmoreDefaultFooterProgressbar, @NonNull TextView loadmoreDefaultFooterTv) {
    this.rootView = rootView;
    this.loadmoreDefaultFooterProgressbar = loadmoreDefaultFooterProgressbar;
    this.loadmoreDefaultFooterTv = loadmoreDefaultFooterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadmoreDefaultFooterKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. When attachToParent is true, the
   * footer is attached by addView afterwards, which then needs parent to be non-null.
   */
  @NonNull
  public static LoadmoreDefaultFooterKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loadmore_default_footer_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadmoreDefaultFooterKtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked before the text, so a footer missing both reports
      // loadmore_default_footer_progressbar.
      id = R.id.loadmore_default_footer_progressbar;
      ProgressBar loadmoreDefaultFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreDefaultFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.loadmore_default_footer_tv;
      TextView loadmoreDefaultFooterTv = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreDefaultFooterTv == null) {
        break missingId;
      }

      return new LoadmoreDefaultFooterKtBinding((LinearLayout) rootView, loadmoreDefaultFooterProgressbar, loadmoreDefaultFooterTv);
    }
    // id still holds whichever ID failed; getResourceName turns it into the readable name used in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
