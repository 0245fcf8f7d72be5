/*
 * Holds typed references to the fragment_quota_convert layout: two image views, a
 * RecycleEmptyView, a SwipeRefreshLayoutExtend and two text views under a LinearLayout root.
 * inflate inflates the layout and passes the tree to bind, which finds each view by ID and builds
 * the binding only when all six are present. Otherwise it throws, naming the first missing ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.view.RecycleEmptyView;
import com.norvino.view.SwipeRefreshLayoutExtend;
import com.lansanex.yiboapp.R;

public final class FragmentQuotaConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView headerBg;

  /**
   * The field name recyclerView matches the ID R.id.recyclerView, while its declared type is
   * RecycleEmptyView, which is the class the lookup result is cast to.
   */
  @NonNull
  public final RecycleEmptyView recyclerView;

  @NonNull
  public final SwipeRefreshLayoutExtend swipeRefreshLayout;

  @NonNull
  public final TextView txQuotaRemark;

  @NonNull
  public final TextView txtBalance;

  private FragmentQuotaConvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
      @NonNull ImageView headerBg, @NonNull RecycleEmptyView recyclerView,
      @NonNull SwipeRefreshLayoutExtend swipeRefreshLayout, @NonNull TextView txQuotaRemark,
      @NonNull TextView txtBalance) {
    this.rootView = rootView;
    this.header = header;
    this.headerBg = headerBg;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txQuotaRemark = txQuotaRemark;
    this.txtBalance = txtBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotaConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotaConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attaching to parent happens on the next lines
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_quota_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotaConvertBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block with id still set to that view's ID. A
    // full success returns from inside the block.
    missingId: {
      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // IDs with underscores, header_bg and tx_quota_remark, map to the fields headerBg and
      // txQuotaRemark.
      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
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

      id = R.id.tx_quota_remark;
      TextView txQuotaRemark = ViewBindings.findChildViewById(rootView, id);
      if (txQuotaRemark == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a root of another type
      // throws ClassCastException at this point.
      return new FragmentQuotaConvertBinding((LinearLayout) rootView, header, headerBg, recyclerView,
          swipeRefreshLayout, txQuotaRemark, txtBalance);
    }
    // Converts the ID of the first view not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
