/*
 * Binds the view_mark layout, a LinearLayout root holding three required TextViews with ids
 * tv_add, txtBallNum and txtZodiac. inflate builds the tree and passes it to bind. bind finds the
 * three texts in order and throws, naming the first one that is missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView txtBallNum;

  @NonNull
  public final TextView txtZodiac;

  private ViewMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd, @NonNull TextView txtBallNum, @NonNull TextView txtZodiac) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.txtBallNum = txtBallNum;
    this.txtZodiac = txtZodiac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only gives layout params. addView below attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits here with id left at that view's id.
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The ids mix snake case and camel case; each field name follows its id.
      id = R.id.txtBallNum;
      TextView txtBallNum = ViewBindings.findChildViewById(rootView, id);
      if (txtBallNum == null) {
        break missingId;
      }

      id = R.id.txtZodiac;
      TextView txtZodiac = ViewBindings.findChildViewById(rootView, id);
      if (txtZodiac == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewMarkBinding((LinearLayout) rootView, tvAdd, txtBallNum, txtZodiac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
