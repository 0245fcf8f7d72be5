/*
 * Binds the recharge-coupon-records fragment layout to typed references for four recharge-type
 * labels, a TabLayout and a ViewPager2. inflate always inflates
 * R.layout.fragment_recharge_coupon_records and hands the root to bind, which resolves the six
 * views in a fixed order and either returns a filled instance or throws. The tab strip and pager
 * are only exposed here; any linking between them happens in the code that holds this binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class FragmentRechargeCouponRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allRechargeType;

  @NonNull
  public final TextView onlineRechargeType;

  @NonNull
  public final TextView fastRechargeType;

  @NonNull
  public final TextView bankRechargeType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after all six lookups succeeded, so none of the public fields can be
   * null.
   */
  private FragmentRechargeCouponRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView allRechargeType, @NonNull TextView onlineRechargeType, @NonNull TextView fastRechargeType, @NonNull TextView bankRechargeType, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allRechargeType = allRechargeType;
    this.onlineRechargeType = onlineRechargeType;
    this.fastRechargeType = fastRechargeType;
    this.bankRechargeType = bankRechargeType;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeCouponRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeCouponRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true; the manual addView afterwards
    // keeps the returned root equal to the inflated layout. A true flag with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.fragment_recharge_coupon_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeCouponRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from all_recharge_type to view_pager, and stop at the
    // first missing ID. If both bank_recharge_type and tab_layout are absent, only
    // bank_recharge_type is reported.
    missingId: {
      id = R.id.all_recharge_type;
      TextView allRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (allRechargeType == null) {
        break missingId;
      }

      id = R.id.online_recharge_type;
      TextView onlineRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (onlineRechargeType == null) {
        break missingId;
      }

      id = R.id.fast_recharge_type;
      TextView fastRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (fastRechargeType == null) {
        break missingId;
      }

      id = R.id.bank_recharge_type;
      TextView bankRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (bankRechargeType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The result type is inferred from the assignment, so a view of another class under
      // tab_layout fails with ClassCastException rather than returning null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws.
      return new FragmentRechargeCouponRecordsBinding((LinearLayout) rootView, allRechargeType, onlineRechargeType, fastRechargeType, bankRechargeType, tabLayout, viewPager);
    }
    // id still holds the ID from the step that broke out, which gives the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
