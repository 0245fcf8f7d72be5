/*
 * Gives typed access to the fragment_lottery_result layout, whose LinearLayout root holds a
 * LinearLayout with the ID frame_layout and a lottery name TextView. inflate builds the tree and
 * bind resolves both children, throwing with the resource name of the first one that cannot be
 * found.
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

public final class FragmentLotteryResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, matching the type bind looks up for frame_layout, so code using this
   * field gets LinearLayout methods.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final TextView txtLotteryName;

  private FragmentLotteryResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frameLayout, @NonNull TextView txtLotteryName) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.txtLotteryName = txtLotteryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; it is only dereferenced below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lottery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frame_layout is resolved before txt_lottery_name, so if both are absent the error names
      // frame_layout.
      id = R.id.frame_layout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.txt_lottery_name;
      TextView txtLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (txtLotteryName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means the layout's top element must stay a LinearLayout
      // for bind to succeed.
      return new FragmentLotteryResultBinding((LinearLayout) rootView, frameLayout, txtLotteryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
