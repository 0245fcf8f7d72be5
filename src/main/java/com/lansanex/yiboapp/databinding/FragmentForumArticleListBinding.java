/*
 * Binds the fragment_forum_article_list layout, whose RelativeLayout root holds a no-data area, a
 * progress bar, a login text and an included list layout. Inflating or binding an existing root
 * both end in bind, which looks up each id below the root in a fixed order and throws with the
 * name of the first one absent. The included list is wrapped in its own binding as soon as it is
 * found, so a failure there stops bind before the constructor runs.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class FragmentForumArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeEmpty;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textNoData;

  /**
   * Nested binding for the included list layout, so its inner views are reached through this
   * object rather than by id.
   */
  @NonNull
  public final XlistviewWithoutAnimationBinding xlistview;

  private FragmentForumArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageNoData, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeEmpty, @NonNull TextView textLogin,
      @NonNull TextView textNoData, @NonNull XlistviewWithoutAnimationBinding xlistview) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.progressBar = progressBar;
    this.relativeEmpty = relativeEmpty;
    this.textLogin = textLogin;
    this.textNoData = textNoData;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; addView below
    // attaches when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_forum_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all six ids among its descendants; otherwise this
   * throws instead of returning a partly filled binding.
   */
  @NonNull
  public static FragmentForumArticleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageNoData;
      ImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeEmpty;
      RelativeLayout relativeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relativeEmpty == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.xlistview;
      // Fetched as a plain View because only the included layout's binding, made just below, needs
      // it.
      View xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }
      // Runs after the five plain lookups, so a missing view inside the included layout is reached
      // only when all of those were found.
      XlistviewWithoutAnimationBinding binding_xlistview = XlistviewWithoutAnimationBinding.bind(xlistview);

      return new FragmentForumArticleListBinding((RelativeLayout) rootView, imageNoData,
          progressBar, relativeEmpty, textLogin, textNoData, binding_xlistview);
    }
    // id holds the lookup that broke out, and getResourceName expands it to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
