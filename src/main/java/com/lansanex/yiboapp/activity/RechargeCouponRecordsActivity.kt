/*
 * Hosts the recharge-coupon records fragment inside the shared fragment-container screen and sets
 * the top bar title.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle

import com.lansanex.yiboapp.activity.base.FragmentContainerActivity
import com.lansanex.yiboapp.fragment.rechargeCoupon.RechargeCouponRecordsFragment

class RechargeCouponRecordsActivity : FragmentContainerActivity<RechargeCouponRecordsFragment>() {
    override fun initFragment(): RechargeCouponRecordsFragment {
        return RechargeCouponRecordsFragment()
    }

    /**
     * The title is set after super.onCreate, because the base class assigns binding there, and
     * reading the lateinit earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.topAppBar.middleTitle.text = "充值优惠券"
    }
}
