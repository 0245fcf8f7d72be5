/*
 * Gives typed access to the views of the forum new article layout: a confirm button, a title
 * editor, a fragment container, a name label and an included header. inflate builds the layout and
 * forwards its root to bind. bind looks up each view in a fixed order and either returns a fully
 * populated binding or throws on the first absent one. Every field is final and non-null once
 * construction succeeds, and the root is held privately behind getRoot.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityForumPostNewArticleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView lotteryTypeName;

  /**
   * Holds a nested binding made from the included view under R.id.title, not the raw view. The
   * header's children are accessed through it.
   */
  @NonNull
  public final TopTitleBinding title;

  /**
   * Only bind calls this, and it does so after all five lookups succeed, which is what lets every
   * field be marked non-null.
   */
  private ActivityForumPostNewArticleBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonConfirm, @NonNull EditText editTitle,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull TextView lotteryTypeName,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editTitle = editTitle;
    this.fragmentContainerView = fragmentContainerView;
    this.lotteryTypeName = lotteryTypeName;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPostNewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the result is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPostNewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when asked for, happens through addView
    // below. Passing true as attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_forum_post_new_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPostNewArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit for failures. Any break lands on the throw, with id
    // naming the lookup that returned null.
    missingId: {
      id = R.id.buttonConfirm;
      TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      // The fragment container is found like any other view here; this binding does nothing with
      // whatever it hosts.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.lottery_type_name;
      TextView lotteryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTypeName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped only after it has been found non-null, so TopTitleBinding.bind
      // never receives null from this method.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      // The root must actually be a ScrollView; otherwise the cast throws ClassCastException
      // despite every child being present.
      return new ActivityForumPostNewArticleBinding((ScrollView) rootView, buttonConfirm, editTitle,
          fragmentContainerView, lotteryTypeName, binding_title);
    }
    // The id left over from the failed step is resolved to its resource name. If edit_title were
    // absent, the message would end in that name and the later lookups would not have run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
