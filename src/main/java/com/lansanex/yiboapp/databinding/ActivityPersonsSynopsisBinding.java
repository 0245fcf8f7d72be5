/*
 * Gives typed access to four child views of the activity_persons_synopsis layout, whose root must
 * be a FrameLayout. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * the children in field order and builds the binding through the private constructor, or it throws
 * naming the first id it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityPersonsSynopsisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView msgText;

  /**
   * Bound by R.id.scrollView; only a ScrollView or subclass fits the typed assignment in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tipsSynopsis;

  private ActivityPersonsSynopsisBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView msgText, @NonNull ScrollView scrollView,
      @NonNull TextView tipsSynopsis) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.msgText = msgText;
    this.scrollView = scrollView;
    this.tipsSynopsis = tipsSynopsis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonsSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonsSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_persons_synopsis, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonsSynopsisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id whose lookup returned null.
    // For example, if msg_text is absent, llContent is found, id is R.id.msg_text, and the message
    // ends in id/msg_text.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tipsSynopsis;
      TextView tipsSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tipsSynopsis == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPersonsSynopsisBinding((FrameLayout) rootView, llContent, msgText,
          scrollView, tipsSynopsis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
