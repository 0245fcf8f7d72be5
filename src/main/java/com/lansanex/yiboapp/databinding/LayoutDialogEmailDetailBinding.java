/*
 * Binds a dialog layout whose LinearLayout root contains a text view and a WebView, and bind
 * resolves both before the binding exists. Despite its name, txtContent is typed as a WebView, so
 * callers load content into it rather than setting text.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class LayoutDialogEmailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtChooseType;

  /**
   * The typed lookup in bind assigns the found view to a WebView, so the layout's txtContent
   * element must be a WebView or that assignment throws ClassCastException.
   */
  @NonNull
  public final WebView txtContent;

  private LayoutDialogEmailDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtChooseType, @NonNull WebView txtContent) {
    this.rootView = rootView;
    this.txtChooseType = txtChooseType;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogEmailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogEmailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dialog_email_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEmailDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // txtChooseType is checked first, so it is the one reported when both ids are missing.
    missingId: {
      id = R.id.txtChooseType;
      TextView txtChooseType = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseType == null) {
        break missingId;
      }

      id = R.id.txtContent;
      WebView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutDialogEmailDetailBinding((LinearLayout) rootView, txtChooseType, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
