/*
 * Hosts a single PasswordSettingFragment in its setup-withdraw-password mode inside
 * TitleActivity's content area.
 */
package com.lansanex.yiboapp.ui.vipcenter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.ui.TitleActivity
import com.lansanex.yiboapp.ui.vipcenter.changepsw.PasswordSettingFragment
import com.lansanex.yiboapp.ui.vipcenter.changepsw.PasswordSettingType

/**
 * Sets the withdraw password, asked for before the first withdrawal.
 */
class SetWithDrawPwdActivity : TitleActivity() {
    override fun screenTitle() = "设置提款密码"

    // A fixed id, so that a fragment restored after the screen is recreated finds its container.
    override fun content(): View = FrameLayout(this).apply { id = R.id.container }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The transaction needs only an id, which is taken from the view after the title bar
            // in the same parent.
            val container = (topView.parent as ViewGroup).getChildAt(1)
            supportFragmentManager.beginTransaction()
                .add(container.id, PasswordSettingFragment.newInstance(PasswordSettingType.SETUP_WITHDRAW_PWD))
                .commit()
        }
    }
}
