/*
 * Binds the member center fragment layout, rooted at a LinearLayout, to a recycler view and to a
 * nested binding for an included header. inflate builds the tree and calls bind, which finds each
 * view by id and throws a NullPointerException naming the first one missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class FragmentMemberCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header is an included layout, so it is exposed as its own binding object rather than as a
   * view; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutMemberCenterHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView memberCenterRecycle;

  private FragmentMemberCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMemberCenterHeaderBinding headerLayout,
      @NonNull RecyclerView memberCenterRecycle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.memberCenterRecycle = memberCenterRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root stays the LinearLayout; it is attached below only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCenterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The found view is handed to the header binding's own bind, which resolves the header's
      // inner views before member_center_recycle is looked up.
      LayoutMemberCenterHeaderBinding binding_headerLayout = LayoutMemberCenterHeaderBinding.bind(headerLayout);

      id = R.id.member_center_recycle;
      RecyclerView memberCenterRecycle = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterRecycle == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new FragmentMemberCenterBinding((LinearLayout) rootView, binding_headerLayout,
          memberCenterRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
