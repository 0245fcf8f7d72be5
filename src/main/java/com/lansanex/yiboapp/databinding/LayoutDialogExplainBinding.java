/*
 * Binds an explain dialog layout whose ConstraintLayout root holds a title frame, a bottom bar, a
 * progress bar, a close text, a line view and a BridgeWebView. Every instance comes from bind.
 * bind resolves the six children in field order and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.webview.BridgeWebView;
import com.lansanex.yiboapp.R;

public final class LayoutDialogExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final View vLine;

  /**
   * Declared as the library's BridgeWebView rather than the platform WebView, so the layout's
   * webView element must be that class for the typed lookup to succeed.
   */
  @NonNull
  public final BridgeWebView webView;

  private LayoutDialogExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull LinearLayout llBottom, @NonNull ProgressBar loading,
      @NonNull TextView txtClose, @NonNull View vLine, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.llBottom = llBottom;
    this.loading = loading;
    this.txtClose = txtClose;
    this.vLine = vLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the dialog root, and attaching happens below only on
    // request, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_dialog_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExplainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run flTitle, llBottom, loading, txtClose, vLine, webView, so a layout lacking only
    // vLine passes four lookups and then reports R.id.vLine.
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, otherwise this cast throws ClassCastException.
      return new LayoutDialogExplainBinding((ConstraintLayout) rootView, flTitle, llBottom, loading,
          txtClose, vLine, webView);
    }
    // The resource name is looked up only on the failure path, using the id stored by the last
    // lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
