/*
 * Form for changing the login password, or for changing or setting up the withdrawal password,
 * with the mode taken from a PasswordSettingType argument. initData picks the mode and adapts the
 * hints and the old-password field. The confirm button hides the keyboard and calls modifyPwd,
 * which validates the input locally and posts it to /native/modify_pwd.do. On success it shows a
 * tip whose dialog closes the host activity when dismissed; on failure it shows the server message
 * and stays open. initView must run before initData because both use binding.
 */
package com.lansanex.yiboapp.ui.vipcenter.changepsw

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.norvino.base.BaseFragment
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentPasswordSettingBinding
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.utils.DialogUtil

class PasswordSettingFragment : BaseFragment() {
    private lateinit var binding: FragmentPasswordSettingBinding
    /**
     * Assigned in initData and read by modifyPwd, which runs only from the confirm button's click.
     */
    private lateinit var settingType: PasswordSettingType

    override fun initView() {
        binding = FragmentPasswordSettingBinding.bind(contentView)
        ThemeHelper.applyThemeBackgroundColor(binding.passwordSettingConfirm)
        binding.apply {
            passwordSettingConfirm.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                modifyPwd()
            }
        }
    }

    override fun initData() {
        // A missing argument, or a serializable value of another type, both fall back to
        // MODIFY_LOGIN_PWD.
        arguments?.getSerializable(SETTING_TYPE)?.let {
            settingType = if (it is PasswordSettingType) it else PasswordSettingType.MODIFY_LOGIN_PWD
        }?: kotlin.run { settingType = PasswordSettingType.MODIFY_LOGIN_PWD }
        when (settingType) {
            PasswordSettingType.MODIFY_LOGIN_PWD -> {
                // The hint follows account_password_type from the config; any unrecognised value
                // gets the default digits-or-letters hint.
                binding.passwordSettingNewPwdHint.text = when (UsualMethod.getConfigFromJson(requireContext()).account_password_type) {
                    "type2" -> "（由6-20位必须包含数字和字母的密码组成）"
                    "type3" -> "（由6-20位必须包含数字、字母、特殊字符的密码组成）"
                    "type4" -> "（由6-20位必须包含数字、大小写字母的密码组成）"
                    else -> {
                        "（由6-20位数字或字母组成）"
                    }
                }
            }
            PasswordSettingType.MODIFY_WITHDRAW_PWD,
            PasswordSettingType.SETUP_WITHDRAW_PWD -> {
                binding.apply {
                    // This matches modifyPwd, which requires an old password only in the two
                    // MODIFY modes.
                    passwordSettingOldPwd.visibility =
                        if (settingType == PasswordSettingType.MODIFY_WITHDRAW_PWD) View.VISIBLE else View.GONE
                    passwordSettingOldPwd.hint = "请输入旧提款密码"
                    passwordSettingNewPwd.hint = "请输入新提款密码"
                    passwordSettingNewPwdCheck.hint = "请再次输入新提款密码"
                }
            }
        }
    }

    private fun modifyPwd() {
        val oldPwd = binding.passwordSettingOldPwd.text.toString()
        val newPwd = binding.passwordSettingNewPwd.text.toString()
        val newCheckPwd = binding.passwordSettingNewPwdCheck.text.toString()
        // In SETUP_WITHDRAW_PWD mode this check is skipped, and the hidden field's text is still
        // sent as oldPwd.
        if (listOf(PasswordSettingType.MODIFY_LOGIN_PWD,PasswordSettingType.MODIFY_WITHDRAW_PWD).contains(settingType)) {
            if (TextUtils.isEmpty(oldPwd)) {
                ToastUtils.showShort("请输入旧密码")
                return
            }
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShort("请输入新密码")
            return
        }

        // The minimum is 6 characters for the login password and 4 for the withdrawal password,
        // and the 20-character maximum below applies to both. For example, "abcde" (5 characters)
        // is rejected for the login password but accepted for the withdrawal password.
        if (settingType == PasswordSettingType.MODIFY_LOGIN_PWD) {
            if (newPwd.length < 6) {
                ToastUtils.showShort("请输入长度大于六个字符")
                return
            }
        } else {
            if (newPwd.length < 4) {
                ToastUtils.showShort("请输入长度大于四个字符")
                return
            }
        }

        if (newPwd.length > 20) {
            ToastUtils.showShort("请输入长度小于二十字符")
            return
        }
        if (TextUtils.isEmpty(newCheckPwd)) {
            ToastUtils.showShort("请输入二次确认密码")
            return
        }
        // The comparison is exact and case-sensitive.
        if (newPwd != newCheckPwd) {
            ToastUtils.showShort("密码两次输入不一致")
            return
        }
        ApiParams().apply {
            put("oldPwd", oldPwd)
            put("newPwd", newPwd)
            put("okPwd", newCheckPwd)
            // Both withdrawal modes send type code 2.
            put("type", settingType.typeCode)
            HttpUtil.postForm(activity, "/native/modify_pwd.do", this, true) {
                if (it.isSuccess) {
                    // The when covers every enum constant, so tip always has a value.
                    var tip = when (settingType) {
                        PasswordSettingType.MODIFY_LOGIN_PWD -> {
                            // Only a login password change stores the new password locally.
                            YiboPreference.instance(context).savePwd(newPwd)
                            "修改登录密码成功"
                        }
                        PasswordSettingType.MODIFY_WITHDRAW_PWD -> "修改提款密码成功"
                        PasswordSettingType.SETUP_WITHDRAW_PWD -> "设置提款密码成功"
                    }
                    // Confirming the dialog finishes the host activity, and outside touches are
                    // disabled, so the user must press the button.
                    DialogUtil.showSimpleDialog(requireContext(), tip) { dialog, which ->
                        activity?.finish()
                    }.hideNegativeButton().setCanceledOnTouchOutside(false)
                } else {
                    DialogUtil.showSimpleDialog(requireContext(), it.msg).setTitle("温馨提示")
                        .hideNegativeButton().setCanceledOnTouchOutside(false)
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun setContentViewRes(): Int = R.layout.fragment_password_setting

    companion object {
        /**
         * Argument key shared by newInstance and initData.
         */
        private val SETTING_TYPE = "setting_type"
        /**
         * Lets Java callers use PasswordSettingFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(settingType: PasswordSettingType): PasswordSettingFragment {
            val args = Bundle()
            args.putSerializable(SETTING_TYPE, settingType)
            val fragment = PasswordSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
