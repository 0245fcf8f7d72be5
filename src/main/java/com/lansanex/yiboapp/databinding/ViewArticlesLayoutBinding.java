/*
 * Binds the article card layout, a CardView root holding a BridgeWebView for content, seven
 * TextViews and one plain View. Each inflate overload builds the tree and hands it to bind, which
 * looks up all nine children in a fixed order and calls the private constructor only when every
 * one is found. Callers can use every field without null checks; a layout missing any of these IDs
 * makes bind throw NullPointerException naming the first one absent.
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

import com.norvino.view.webview.BridgeWebView;
import com.lansanex.yiboapp.R;

public final class ViewArticlesLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BridgeWebView articleContent;

  @NonNull
  public final TextView articleTime;

  @NonNull
  public final TextView articleTitle;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind, unlike the typed
   * fields, whose lookups also need a matching class.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView touzhuButton;

  /**
   * Declared as a TextView, so callers get TextView methods on it, not ImageView ones, and the
   * layout must use a TextView or subclass for this ID.
   */
  @NonNull
  public final TextView userAvatar;

  @NonNull
  public final TextView views;

  private ViewArticlesLayoutBinding(@NonNull CardView rootView,
      @NonNull BridgeWebView articleContent, @NonNull TextView articleTime,
      @NonNull TextView articleTitle, @NonNull View dividerLine, @NonNull TextView followButton,
      @NonNull TextView textNickname, @NonNull TextView touzhuButton,
      @NonNull TextView userAvatar, @NonNull TextView views) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleTime = articleTime;
    this.articleTitle = articleTitle;
    this.dividerLine = dividerLine;
    this.followButton = followButton;
    this.textNickname = textNickname;
    this.touzhuButton = touzhuButton;
    this.userAvatar = userAvatar;
    this.views = views;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; the next step attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_articles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticlesLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // Lookups run in the order below; if both article_title and views were missing, article_title
    // is reported, because the break skips every later check.
    missingId: {
      id = R.id.article_content;
      // The generic lookup casts to BridgeWebView, so a view with this ID of another class throws
      // ClassCastException here instead of the missing-view message.
      BridgeWebView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.article_time;
      TextView articleTime = ViewBindings.findChildViewById(rootView, id);
      if (articleTime == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.follow_button;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.touzhu_button;
      TextView touzhuButton = ViewBindings.findChildViewById(rootView, id);
      if (touzhuButton == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      TextView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException after all nine lookups
      // have succeeded.
      return new ViewArticlesLayoutBinding((CardView) rootView, articleContent, articleTime,
          articleTitle, dividerLine, followButton, textNickname, touzhuButton, userAvatar, views);
    }
    // getResourceName converts the last ID tried into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
