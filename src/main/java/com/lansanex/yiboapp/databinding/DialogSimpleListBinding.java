/*
 * Gives typed access to the dialog_simple_list layout, a LinearLayout root with a title TextView
 * above a RecyclerView. inflate creates the tree, and bind confirms both children exist before
 * wrapping them. A missing child is reported by its resource name.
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

public final class DialogSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSimpleListTitle;

  @NonNull
  public final RecyclerView dialogSimpleListRecyclerView;

  private DialogSimpleListBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogSimpleListTitle, @NonNull RecyclerView dialogSimpleListRecyclerView) {
    this.rootView = rootView;
    this.dialogSimpleListTitle = dialogSimpleListTitle;
    this.dialogSimpleListRecyclerView = dialogSimpleListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false): the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleListBinding bind(@NonNull View rootView) {
    int id;
    // Only two IDs are checked; if the title is missing the RecyclerView is never looked up, and
    // id stays at dialog_simple_list_title for the message.
    missingId: {
      id = R.id.dialog_simple_list_title;
      TextView dialogSimpleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSimpleListTitle == null) {
        break missingId;
      }

      id = R.id.dialog_simple_list_recycler_view;
      RecyclerView dialogSimpleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSimpleListRecyclerView == null) {
        break missingId;
      }

      return new DialogSimpleListBinding((LinearLayout) rootView, dialogSimpleListTitle, dialogSimpleListRecyclerView);
    }
    // Runs only after a break from the block above, because a successful path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
