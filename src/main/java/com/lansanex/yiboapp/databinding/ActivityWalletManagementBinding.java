/*
 * Binds the wallet-management layout: a FrameLayout root holding a RecyclerView and a plainly
 * typed View. inflate builds activity_wallet_management and bind locates both views by id, so a
 * binding always carries both views or is never created.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityWalletManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView walletManagementRecycleView;

  /**
   * Plain View type, so the layout may use any widget for wallet_management_mask without breaking
   * bind.
   */
  @NonNull
  public final View walletManagementMask;

  private ActivityWalletManagementBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView walletManagementRecycleView, @NonNull View walletManagementMask) {
    this.rootView = rootView;
    this.walletManagementRecycleView = walletManagementRecycleView;
    this.walletManagementMask = walletManagementMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the mask, so the list's id is reported when both are missing.
      id = R.id.wallet_management_recycle_view;
      RecyclerView walletManagementRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (walletManagementRecycleView == null) {
        break missingId;
      }

      id = R.id.wallet_management_mask;
      View walletManagementMask = ViewBindings.findChildViewById(rootView, id);
      if (walletManagementMask == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; otherwise
      // ClassCastException follows.
      return new ActivityWalletManagementBinding((FrameLayout) rootView, walletManagementRecycleView, walletManagementMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
