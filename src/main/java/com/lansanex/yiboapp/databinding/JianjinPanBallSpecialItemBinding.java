/*
 * Binds a layout whose root is itself a single TextView, so numBtn and the root are the same view
 * object and bind needs no child lookup.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;

public final class JianjinPanBallSpecialItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView numBtn;

  private JianjinPanBallSpecialItemBinding(@NonNull TextView rootView, @NonNull TextView numBtn) {
    this.rootView = rootView;
    this.numBtn = numBtn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JianjinPanBallSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JianjinPanBallSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jianjin_pan_ball_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JianjinPanBallSpecialItemBinding bind(@NonNull View rootView) {
    // The explicit check stands in for the child lookups other bindings use, so a null root gives
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view that is not a TextView fails here with ClassCastException.
    TextView numBtn = (TextView) rootView;

    // Both constructor arguments are the same object, so getRoot() and numBtn return the same
    // view.
    return new JianjinPanBallSpecialItemBinding((TextView) rootView, numBtn);
  }
}
