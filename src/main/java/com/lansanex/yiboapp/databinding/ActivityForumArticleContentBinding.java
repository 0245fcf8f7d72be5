/*
 * Binds the forum article screen's ConstraintLayout root to its views. Two of these, article and
 * forumArticleContentHeader, are included sub-layouts exposed as their own binding objects rather
 * than as raw views. inflate inflates R.layout.activity_forum_article_content and passes the root
 * to bind. bind finds each view in turn and hands the two included roots to
 * ViewArticlesLayoutBinding.bind and ViewForumArticleContentHeaderBinding.bind. The binding is
 * constructed only after every lookup and both nested binds have succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityForumArticleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the nested binding, so the included layout's children are reached through this
   * object's fields rather than found again from this root.
   */
  @NonNull
  public final ViewArticlesLayoutBinding article;

  @NonNull
  public final RecyclerView articleCommentRecyclerView;

  @NonNull
  public final TextView commentPost;

  /**
   * Like article, this is a nested binding built from the included header's root view.
   */
  @NonNull
  public final ViewForumArticleContentHeaderBinding forumArticleContentHeader;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageView messageEmpty;

  @NonNull
  public final TextView messageEmptyHint;

  @NonNull
  public final FrameLayout messagePostLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView subtract;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the two nested bindings already built, not their root views. It does no lookups
   * itself.
   */
  private ActivityForumArticleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewArticlesLayoutBinding article,
      @NonNull RecyclerView articleCommentRecyclerView, @NonNull TextView commentPost,
      @NonNull ViewForumArticleContentHeaderBinding forumArticleContentHeader,
      @NonNull ImageView imageBack, @NonNull TextView messageCount,
      @NonNull ImageView messageEmpty, @NonNull TextView messageEmptyHint,
      @NonNull FrameLayout messagePostLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView subtract, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.article = article;
    this.articleCommentRecyclerView = articleCommentRecyclerView;
    this.commentPost = commentPost;
    this.forumArticleContentHeader = forumArticleContentHeader;
    this.imageBack = imageBack;
    this.messageCount = messageCount;
    this.messageEmpty = messageEmpty;
    this.messageEmptyHint = messageEmptyHint;
    this.messagePostLayout = messagePostLayout;
    this.scrollView = scrollView;
    this.subtract = subtract;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumArticleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so that bind receives the inflated root and not the parent. The
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_forum_article_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumArticleContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to a single error path that names the missing view ID.
    int id;
    missingId: {
      // The include is first found as a plain View, so that its absence is reported by this class
      // under the ID article. Only after that is it passed to the nested bind.
      id = R.id.article;
      View article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw its own NullPointerException, naming an
      // ID from the included layout. That exception passes through uncaught, so none of the
      // lookups below it run.
      ViewArticlesLayoutBinding binding_article = ViewArticlesLayoutBinding.bind(article);

      id = R.id.article_comment_recycler_view;
      RecyclerView articleCommentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleCommentRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment_post;
      TextView commentPost = ViewBindings.findChildViewById(rootView, id);
      if (commentPost == null) {
        break missingId;
      }

      id = R.id.forum_article_content_header;
      View forumArticleContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (forumArticleContentHeader == null) {
        break missingId;
      }
      // Same two-step pattern as article: a failure inside the header's own bind stops this method
      // before image_back is checked.
      ViewForumArticleContentHeaderBinding binding_forumArticleContentHeader = ViewForumArticleContentHeaderBinding.bind(forumArticleContentHeader);

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.message_empty;
      ImageView messageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageEmpty == null) {
        break missingId;
      }

      id = R.id.message_empty_hint;
      TextView messageEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyHint == null) {
        break missingId;
      }

      id = R.id.message_post_layout;
      FrameLayout messagePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagePostLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtract;
      ImageView subtract = ViewBindings.findChildViewById(rootView, id);
      if (subtract == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The nested bindings take the
      // places of the raw article and header views in the argument list.
      return new ActivityForumArticleContentBinding((ConstraintLayout) rootView, binding_article,
          articleCommentRecyclerView, commentPost, binding_forumArticleContentHeader, imageBack,
          messageCount, messageEmpty, messageEmptyHint, messagePostLayout, scrollView, subtract,
          titleText);
    }
    // Reached only through a break, when id holds the last ID tried. A failure inside a nested
    // bind never gets here, because that method throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
