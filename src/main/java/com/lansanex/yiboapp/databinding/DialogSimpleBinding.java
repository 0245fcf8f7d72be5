/*
 * Gives typed access to the dialog_simple layout, whose LinearLayout root holds a title, a
 * plain-text content TextView, an HTML-capable WebView content area, negative and positive button
 * texts and a divider between them. inflate builds the tree and bind resolves all six children in
 * order. A binding is returned only when every one is found; otherwise the view with the first
 * missing ID is reported in a NullPointerException.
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

public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final WebView dialogHtmlContent;

  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final View dialogButtonDivider;

  @NonNull
  public final TextView dialogPositive;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private DialogSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle, @NonNull TextView dialogContent, @NonNull WebView dialogHtmlContent, @NonNull TextView dialogNegative, @NonNull View dialogButtonDivider, @NonNull TextView dialogPositive) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogContent = dialogContent;
    this.dialogHtmlContent = dialogHtmlContent;
    this.dialogNegative = dialogNegative;
    this.dialogButtonDivider = dialogButtonDivider;
    this.dialogPositive = dialogPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; if attachToParent is set, the root is added to parent
    // afterwards, so the method always returns the dialog_simple root and never the parent.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss: if dialog_title and dialog_content
    // exist but dialog_html_content does not, the loop breaks with id = dialog_html_content, and
    // dialog_negative and later views are never looked up.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_html_content;
      WebView dialogHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogHtmlContent == null) {
        break missingId;
      }

      id = R.id.dialog_negative;
      TextView dialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegative == null) {
        break missingId;
      }

      id = R.id.dialog_button_divider;
      View dialogButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonDivider == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new DialogSimpleBinding((LinearLayout) rootView, dialogTitle, dialogContent, dialogHtmlContent, dialogNegative, dialogButtonDivider, dialogPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
