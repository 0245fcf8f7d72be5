/*
 * Only supplies the title 用户签到 to TitleActivity.
 */
package com.lansanex.yiboapp.ui.vipcenter.signin

import com.lansanex.yiboapp.ui.TitleActivity

class SignInActivity : TitleActivity() {
    override fun screenTitle() = "用户签到"
}
