/*
 * Gives typed access to the pager, progress bar and tab strip of fragment_active_pager, whose root
 * is a ConstraintLayout. The inflate overloads inflate the layout, optionally add it to a parent
 * and hand the root to bind. bind resolves pager, progress_bar and type_tab in that order. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class FragmentActivePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout typeTab;

  private FragmentActivePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull ProgressBar progressBar, @NonNull TabLayout typeTab) {
    this.rootView = rootView;
    this.pager = pager;
    this.progressBar = progressBar;
    this.typeTab = typeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_active_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivePagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // id is set before each lookup so that, after a break, it still names the missing view for
    // getResourceName.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.type_tab;
      TabLayout typeTab = ViewBindings.findChildViewById(rootView, id);
      if (typeTab == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout for
      // this cast to pass.
      return new FragmentActivePagerBinding((ConstraintLayout) rootView, pager, progressBar,
          typeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
