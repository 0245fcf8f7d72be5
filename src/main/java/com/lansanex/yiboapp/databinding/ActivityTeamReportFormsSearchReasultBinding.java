/*
 * Binds the activity_team_report_forms_search_reasult layout, whose root is a LinearLayout, to six
 * typed child views. The list of results sits in a RecycleEmptyView inside a
 * SwipeRefreshLayoutExtend, next to two LinearLayouts and two TextViews. Both inflate methods end
 * in bind, which looks up each id in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

import com.norvino.view.RecycleEmptyView;
import com.norvino.view.SwipeRefreshLayoutExtend;
import com.lansanex.yiboapp.R;

public final class ActivityTeamReportFormsSearchReasultBinding implements ViewBinding {
  /**
   * The LinearLayout root from bind's cast is returned by getRoot; llMain is a separate child
   * found beneath it, not the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Declared as RecycleEmptyView, so the view with id recyclerView must be of that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RecycleEmptyView recyclerView;

  @NonNull
  public final SwipeRefreshLayoutExtend swipeRefreshLayout;

  @NonNull
  public final TextView txtAllProfitLoss;

  @NonNull
  public final TextView txtTipsMid;

  private ActivityTeamReportFormsSearchReasultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llTotal,
      @NonNull RecycleEmptyView recyclerView,
      @NonNull SwipeRefreshLayoutExtend swipeRefreshLayout, @NonNull TextView txtAllProfitLoss,
      @NonNull TextView txtTipsMid) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llTotal = llTotal;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAllProfitLoss = txtAllProfitLoss;
    this.txtTipsMid = txtTipsMid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamReportFormsSearchReasultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The layout is inflated without attaching
   * so that bind gets the layout root, and addView then attaches it if asked.
   */
  @NonNull
  public static ActivityTeamReportFormsSearchReasultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_report_forms_search_reasult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all six ids beneath it. Each lookup searches the children
   * of rootView, so the ids may sit at any depth below the root.
   */
  @NonNull
  public static ActivityTeamReportFormsSearchReasultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecycleEmptyView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayoutExtend swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtAllProfitLoss;
      TextView txtAllProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (txtAllProfitLoss == null) {
        break missingId;
      }

      id = R.id.txtTipsMid;
      TextView txtTipsMid = ViewBindings.findChildViewById(rootView, id);
      if (txtTipsMid == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new ActivityTeamReportFormsSearchReasultBinding((LinearLayout) rootView, llMain,
          llTotal, recyclerView, swipeRefreshLayout, txtAllProfitLoss, txtTipsMid);
    }
    // For example, if swipeRefreshLayout is missing, the message ends with a name of the form
    // package:id/swipeRefreshLayout, and the two TextView ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
