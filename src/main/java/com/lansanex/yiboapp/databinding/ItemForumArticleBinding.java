/*
 * Binds the item_forum_article layout, whose FrameLayout root contains a CardView, two ImageViews
 * and six TextViews. The TextViews cover title, nickname, date, comment count, view count and the
 * avatar. Both inflate paths end in bind, which resolves all nine ids in order and throws on the
 * first one not found. Only the root passes through getRoot; every child is a public final field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemForumArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final ImageView imageView;

  /**
   * A CardView found under the FrameLayout root; it is not the root and not the container passed
   * to inflate.
   */
  @NonNull
  public final CardView parentView;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewCount;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView userAvatar;

  private ItemForumArticleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageComment,
      @NonNull ImageView imageView, @NonNull CardView parentView,
      @NonNull TextView textCommentCount, @NonNull TextView textDatetime,
      @NonNull TextView textNickname, @NonNull TextView textTitle,
      @NonNull TextView textViewCount, @NonNull TextView userAvatar) {
    this.rootView = rootView;
    this.imageComment = imageComment;
    this.imageView = imageView;
    this.parentView = parentView;
    this.textCommentCount = textCommentCount;
    this.textDatetime = textDatetime;
    this.textNickname = textNickname;
    this.textTitle = textTitle;
    this.textViewCount = textViewCount;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_forum_article, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageComment;
      ImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This lookup searches under rootView, so the CardView must sit below the FrameLayout root.
      id = R.id.parentView;
      CardView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.textCommentCount;
      TextView textCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textCommentCount == null) {
        break missingId;
      }

      id = R.id.textDatetime;
      TextView textDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textDatetime == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      // The last of nine lookups, so a missing user_avatar is reported only if all eight before it
      // were found.
      id = R.id.user_avatar;
      TextView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemForumArticleBinding((FrameLayout) rootView, imageComment, imageView, parentView,
          textCommentCount, textDatetime, textNickname, textTitle, textViewCount, userAvatar);
    }
    // For example, if textTitle and textViewCount are both absent, the first six lookups pass, the
    // break fires at textTitle, and only textTitle appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
