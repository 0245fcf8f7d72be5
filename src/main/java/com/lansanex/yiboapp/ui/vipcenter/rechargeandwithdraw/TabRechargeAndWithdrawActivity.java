/*
 * Builds two RechargeAndWithdrawFragment pages on the two-tab base activity. The title bar's
 * filter button is routed to whichever page the pager currently shows.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeandwithdraw;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseTabTwoActivity;

import java.util.ArrayList;

/**
 * Recharge records (type 0) and withdraw records (type 1); the "page_index" extra picks the tab shown first.
 */
public class TabRechargeAndWithdrawActivity extends BaseTabTwoActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topView.setTitle("充提记录");
        setSelectionBarTxt("充值记录", "提款记录");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(RechargeAndWithdrawFragment.newInstance(0));
        fragments.add(RechargeAndWithdrawFragment.newInstance(1));
        setFragmentList(fragments);
        topView.setRightText(R.string.filtrate);
        // The cast holds because both entries are RechargeAndWithdrawFragment. The filter toggles
        // on the visible page only.
        topView.setRightListener(v -> ((RechargeAndWithdrawFragment) fragments.get(viewPager.getCurrentItem())).setLayoutFilterVisibility());
        // Only the value 1 checks the withdraw tab. A missing extra or any other value leaves the
        // tab the base activity starts on.
        if (getIntent().getIntExtra("page_index", 0) == 1) {
            rbRight.setChecked(true);
        }
    }
}
