/*
 * Binds the view_wallet_info layout, a LinearLayout root with ten required children in four
 * groups: a bind-tip layout and text, a tip layout and content text, an edit layout with title and
 * EditText input, and a select layout with title and text. inflate builds the tree and passes it
 * to bind. bind resolves all ten in a fixed order and either returns one binding holding every
 * reference or throws for the first missing id. No lookup depends on another, so the whole result
 * is all or nothing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewWalletInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each group's container and its texts are separate fields. Showing or hiding a group means
   * changing this layout's visibility, not the texts'.
   */
  @NonNull
  public final LinearLayout viewWalletInfoBindTipLayout;

  @NonNull
  public final TextView viewWalletInfoBindTip;

  @NonNull
  public final LinearLayout viewWalletInfoTipLayout;

  @NonNull
  public final TextView viewWalletInfoTipContent;

  @NonNull
  public final LinearLayout viewWalletInfoEditLayout;

  @NonNull
  public final TextView viewWalletInfoEditTitle;

  /**
   * The only editable child. bind assigns it as EditText, so a view of another type with this id
   * throws ClassCastException there.
   */
  @NonNull
  public final EditText viewWalletInfoEditInput;

  @NonNull
  public final LinearLayout viewWalletInfoSelectLayout;

  @NonNull
  public final TextView viewWalletInfoSelectTitle;

  @NonNull
  public final TextView viewWalletInfoSelectText;

  private ViewWalletInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewWalletInfoBindTipLayout, @NonNull TextView viewWalletInfoBindTip, @NonNull LinearLayout viewWalletInfoTipLayout, @NonNull TextView viewWalletInfoTipContent, @NonNull LinearLayout viewWalletInfoEditLayout, @NonNull TextView viewWalletInfoEditTitle, @NonNull EditText viewWalletInfoEditInput, @NonNull LinearLayout viewWalletInfoSelectLayout, @NonNull TextView viewWalletInfoSelectTitle, @NonNull TextView viewWalletInfoSelectText) {
    this.rootView = rootView;
    this.viewWalletInfoBindTipLayout = viewWalletInfoBindTipLayout;
    this.viewWalletInfoBindTip = viewWalletInfoBindTip;
    this.viewWalletInfoTipLayout = viewWalletInfoTipLayout;
    this.viewWalletInfoTipContent = viewWalletInfoTipContent;
    this.viewWalletInfoEditLayout = viewWalletInfoEditLayout;
    this.viewWalletInfoEditTitle = viewWalletInfoEditTitle;
    this.viewWalletInfoEditInput = viewWalletInfoEditInput;
    this.viewWalletInfoSelectLayout = viewWalletInfoSelectLayout;
    this.viewWalletInfoSelectTitle = viewWalletInfoSelectTitle;
    this.viewWalletInfoSelectText = viewWalletInfoSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. addView below attaches the
    // tree when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_wallet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after a break names exactly the first view
    // not found.
    int id;
    missingId: {
      id = R.id.view_wallet_info_bind_tip_layout;
      // Each lookup searches all descendants of the root. A text counts as found even if it sits
      // outside the container it is grouped with here, because nesting is never checked.
      LinearLayout viewWalletInfoBindTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoBindTipLayout == null) {
        break missingId;
      }

      id = R.id.view_wallet_info_bind_tip;
      TextView viewWalletInfoBindTip = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoBindTip == null) {
        break missingId;
      }

      id = R.id.view_wallet_info_tip_layout;
      LinearLayout viewWalletInfoTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoTipLayout == null) {
        break missingId;
      }

      id = R.id.view_wallet_info_tip_content;
      TextView viewWalletInfoTipContent = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoTipContent == null) {
        break missingId;
      }

      id = R.id.view_wallet_info_edit_layout;
      LinearLayout viewWalletInfoEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoEditLayout == null) {
        break missingId;
      }

      id = R.id.view_wallet_info_edit_title;
      TextView viewWalletInfoEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoEditTitle == null) {
        break missingId;
      }

      // The input is checked after its title. If both are missing, the title's id is the one
      // reported.
      id = R.id.view_wallet_info_edit_input;
      EditText viewWalletInfoEditInput = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoEditInput == null) {
        break missingId;
      }

      id = R.id.view_wallet_info_select_layout;
      LinearLayout viewWalletInfoSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoSelectLayout == null) {
        break missingId;
      }

      id = R.id.view_wallet_info_select_title;
      TextView viewWalletInfoSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoSelectTitle == null) {
        break missingId;
      }

      id = R.id.view_wallet_info_select_text;
      TextView viewWalletInfoSelectText = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInfoSelectText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewWalletInfoBinding((LinearLayout) rootView, viewWalletInfoBindTipLayout, viewWalletInfoBindTip, viewWalletInfoTipLayout, viewWalletInfoTipContent, viewWalletInfoEditLayout, viewWalletInfoEditTitle, viewWalletInfoEditInput, viewWalletInfoSelectLayout, viewWalletInfoSelectTitle, viewWalletInfoSelectText);
    }
    // getResourceName resolves the id to its name. It throws Resources.NotFoundException if the id
    // is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
