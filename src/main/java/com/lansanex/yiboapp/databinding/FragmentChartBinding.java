/*
 * Gives typed access to the fragment_chart layout, whose FrameLayout root holds a
 * SpringBackScrollView and a TrendChartView. inflate builds the tree, and bind checks that both
 * are present before constructing the binding.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.SpringBackScrollView;
import com.lansanex.yiboapp.view.TrendChartView;

public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpringBackScrollView scrollView;

  @NonNull
  public final TrendChartView chartView;

  private FragmentChartBinding(@NonNull FrameLayout rootView, @NonNull SpringBackScrollView scrollView, @NonNull TrendChartView chartView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching, when asked for, happens
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // scrollView is checked before chartView, so when both are missing the error names
      // scrollView.
      id = R.id.scrollView;
      SpringBackScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.chartView;
      TrendChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // Unlike the dialog bindings, the root here is cast to FrameLayout, so the layout must keep
      // a FrameLayout root or bind throws ClassCastException.
      return new FragmentChartBinding((FrameLayout) rootView, scrollView, chartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name of the ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
