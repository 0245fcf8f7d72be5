/*
 * Password-change modes, each mapped to the server's type code.
 */
package com.lansanex.yiboapp.ui.vipcenter.changepsw

enum class PasswordSettingType(val typeCode: Int) {
    MODIFY_LOGIN_PWD(1), MODIFY_WITHDRAW_PWD(2), SETUP_WITHDRAW_PWD(2)
}
