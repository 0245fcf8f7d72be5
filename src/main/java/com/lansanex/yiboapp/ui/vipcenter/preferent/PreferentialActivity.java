/*
 * Shows a screen that hosts a single ActivePagerFragment. The frame layout is set, the title bar
 * gets its label, and initData places the fragment into the rootLayout container; no listeners are
 * registered.
 */
package com.lansanex.yiboapp.ui.vipcenter.preferent;

import android.os.Bundle;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseDataActivity;
import com.lansanex.yiboapp.fragment.ActivePagerFragment;

public class PreferentialActivity extends BaseDataActivity {

    @Override
    protected int setContentViewRes() {
        return R.layout.layout_frame;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topView.setTitle("优惠活动");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        addFragment(R.id.rootLayout, new ActivePagerFragment());
    }
}
