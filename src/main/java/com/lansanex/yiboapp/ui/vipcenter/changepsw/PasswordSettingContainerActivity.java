/*
 * Fills the two-tab base screen with one PasswordSettingFragment per password type.
 */
package com.lansanex.yiboapp.ui.vipcenter.changepsw;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lansanex.yiboapp.base.BaseTabTwoActivity;

import java.util.ArrayList;

/**
 * Password settings: the login password tab and the withdraw password tab.
 */
public class PasswordSettingContainerActivity extends BaseTabTwoActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topView.setTitle("密码设置");
        // The label order must match the fragment list below: the first tab shows the
        // login-password fragment, the second the withdraw one.
        setSelectionBarTxt("登录密码", "提款密码");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PasswordSettingFragment.newInstance(PasswordSettingType.MODIFY_LOGIN_PWD));
        fragments.add(PasswordSettingFragment.newInstance(PasswordSettingType.MODIFY_WITHDRAW_PWD));
        setFragmentList(fragments);
    }
}
