/*
 * Gives typed access to the views of the dialog_notice layout: a LinearLayout root holding a title
 * text, a RecyclerView, a no-more-show text, a button divider and a dismiss text. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child by ID in a fixed
 * order, then either builds the binding or throws naming the first ID it could not find. After
 * construction the fields are final, so callers read them directly and never look anything up
 * again.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogNoticeTitle;

  @NonNull
  public final RecyclerView dialogNoticeRecycleView;

  @NonNull
  public final TextView dialogNoticeNoMoreShow;

  @NonNull
  public final View dialogNoticeButtonDivider;

  @NonNull
  public final TextView dialogNoticeDismiss;

  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogNoticeTitle, @NonNull RecyclerView dialogNoticeRecycleView, @NonNull TextView dialogNoticeNoMoreShow, @NonNull View dialogNoticeButtonDivider, @NonNull TextView dialogNoticeDismiss) {
    this.rootView = rootView;
    this.dialogNoticeTitle = dialogNoticeTitle;
    this.dialogNoticeRecycleView = dialogNoticeRecycleView;
    this.dialogNoticeNoMoreShow = dialogNoticeNoMoreShow;
    this.dialogNoticeButtonDivider = dialogNoticeButtonDivider;
    this.dialogNoticeDismiss = dialogNoticeDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true: parent is still passed so its
    // layout params apply, and attaching is done by hand below so the returned root is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.dialog_notice_title;
      TextView dialogNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoticeTitle == null) {
        break missingId;
      }

      id = R.id.dialog_notice_recycle_view;
      RecyclerView dialogNoticeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoticeRecycleView == null) {
        break missingId;
      }

      id = R.id.dialog_notice_no_more_show;
      TextView dialogNoticeNoMoreShow = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoticeNoMoreShow == null) {
        break missingId;
      }

      id = R.id.dialog_notice_button_divider;
      View dialogNoticeButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoticeButtonDivider == null) {
        break missingId;
      }

      id = R.id.dialog_notice_dismiss;
      TextView dialogNoticeDismiss = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoticeDismiss == null) {
        break missingId;
      }

      return new DialogNoticeBinding((LinearLayout) rootView, dialogNoticeTitle, dialogNoticeRecycleView, dialogNoticeNoMoreShow, dialogNoticeButtonDivider, dialogNoticeDismiss);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
