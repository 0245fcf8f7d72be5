/*
 * Gives typed access to the views of the forum post comment layout, so callers do not need their
 * own id lookups. A binding is created either by inflate, which builds the layout and hands its
 * root to bind, or by bind alone on a view tree built elsewhere. bind either finds every required
 * view and returns a complete binding, or it throws. The root and all five fields are fixed at
 * construction. The title field is itself a nested binding over an included header view.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityForumPostCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView commentPostBtn;

  @NonNull
  public final CheckBox followBtn;

  @NonNull
  public final Guideline guideline;

  /**
   * Built by passing the view found under R.id.title to TopTitleBinding.bind, so the header's own
   * children are reached through this field rather than directly.
   */
  @NonNull
  public final TopTitleBinding title;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private ActivityForumPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentEditText, @NonNull TextView commentPostBtn,
      @NonNull CheckBox followBtn, @NonNull Guideline guideline, @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.commentPostBtn = commentPostBtn;
    this.followBtn = followBtn;
    this.guideline = guideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the inflater use the
    // parent's layout params while attachToParent alone controls attachment. The parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_forum_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPostCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, with id still holding the id that
    // failed. Later lookups are skipped, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.comment_edit_text;
      // findChildViewById searches the children of rootView, not rootView itself. It yields null
      // when nothing matches or when rootView is not a ViewGroup.
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_post_btn;
      TextView commentPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentPostBtn == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      CheckBox followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      // This cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even when every child was found.
      return new ActivityForumPostCommentBinding((ConstraintLayout) rootView, commentEditText,
          commentPostBtn, followBtn, guideline, binding_title);
    }
    // Turns the numeric id into its full resource name, for example package:id/follow_btn when the
    // checkbox is absent, for use in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
