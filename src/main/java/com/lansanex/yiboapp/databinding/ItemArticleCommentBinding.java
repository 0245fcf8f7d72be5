/*
 * Holds typed references to the four text views of the item_article_comment layout, whose root is
 * a CardView. The view named avatar is a TextView here, not an image. Either inflate overload
 * builds the layout and hands the root to bind. bind resolves avatar, message_content, messageTime
 * and nick_name in that order and stops at the first one that is absent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemArticleCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avatar;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView nickName;

  private ItemArticleCommentBinding(@NonNull CardView rootView, @NonNull TextView avatar,
      @NonNull TextView messageContent, @NonNull TextView messageTime,
      @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageContent = messageContent;
    this.messageTime = messageTime;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the value bound is the layout's own CardView
    // root.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      // The id is used exactly as it appears in R, in camel case.
      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemArticleCommentBinding((CardView) rootView, avatar, messageContent, messageTime,
          nickName);
    }
    // For example, if only nick_name is absent, the first three lookups succeed and the message
    // names nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
