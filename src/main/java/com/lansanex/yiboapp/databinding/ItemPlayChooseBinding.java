/*
 * Binds a layout with a FrameLayout root and a single TextView child, tv_play_choose. inflate
 * inflates R.layout.item_play_choose and passes the root to bind. bind finds the child by ID and
 * either returns a binding holding both views or throws a NullPointerException naming the missing
 * ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Binding for item_play_choose.xml (根元素是 FrameLayout)。
 */
public final class ItemPlayChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPlayChoose;

  private ItemPlayChooseBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView tvPlayChoose) {
    this.rootView = rootView;
    this.tvPlayChoose = tvPlayChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // parameters; the attach flag is honoured separately below.
    View root = inflater.inflate(R.layout.item_play_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child there is one lookup; a null result skips the return and falls through
      // to the error path.
      id = R.id.tv_play_choose;
      TextView tvPlayChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayChoose == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child is found and throws if the root has another
      // type.
      return new ItemPlayChooseBinding((FrameLayout) rootView, tvPlayChoose);
    }
    // The numeric ID is converted to a resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
