/*
 * Builds the registration form in two steps: onCreate adds the image-code row, then fetchRegConfig
 * inserts one row per site field above it when the config arrives. register checks the fixed
 * fields, then each site field in config order, and posts everything with the code to
 * /native/register.do. Success goes through LoginActivity.saveLogin, so a new member leaves this
 * screen logged in. A 544 reply opens the picture verification, and passing it re-runs register;
 * other failures reload the code image.
 */
package com.lansanex.yiboapp.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityRegisterBinding
import com.lansanex.yiboapp.databinding.EdittextRegisterBinding
import com.lansanex.yiboapp.entify.RegConfig
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.interfaces.OnCaptchaVerifyListener
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.view.VerifyEntryPoint
import com.lansanex.yiboapp.view.captcha.PictureVertifyDialog
import com.lansanex.yiboapp.view.dialog.notice.NoticeDialog
import com.norvino.widget.skinlibrary.base.SkinBaseActivity

/**
 * Member registration: account, password twice, the site's register fields (/native/regconfigV2.do
 * flag 1) and the image code; a registered member is logged in.
 */
class RegisterActivity : SkinBaseActivity(), OnCaptchaVerifyListener {
    private lateinit var binding: ActivityRegisterBinding
    /**
     * The image-code row; it is created first so that later rows can be placed above it.
     */
    private lateinit var codeField: EdittextRegisterBinding
    /**
     * Each site field paired with its row, in the order the server listed them; register reads the
     * values from here.
     */
    private val fields = mutableListOf<Pair<RegConfig, EdittextRegisterBinding>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            txtBack.setOnClickListener { finish() }
            accountExistLogin.setOnClickListener { LoginActivity.createIntent(this@RegisterActivity); finish() }
            freePlay.setOnClickListener { UsualMethod.registerGuest(this@RegisterActivity) }
            onlineCustom.setOnClickListener { UsualMethod.viewService(this@RegisterActivity) }
            AppHelper.initPasswordVisibleSwitch(password, showPassword)
            AppHelper.initPasswordVisibleSwitch(confirmPassword, showConfirmPassword)
            btnConfirm.setOnClickListener { register() }
        }
        // Must run before fetchRegConfig, because addField only places rows above the code row
        // once this is initialized.
        codeField = addField("验证码", true)
        codeField.vertifyCodeImg.visibility = View.VISIBLE
        codeField.vertifyCodeImg.setOnClickListener { LoginActivity.loadValidCode(this, codeField.vertifyCodeImg) }
        LoginActivity.loadValidCode(this, codeField.vertifyCodeImg)
        fetchRegConfig()
        AppHelper.fetchFloatActiveInfo(this, ApiParams().apply { put("showPage", 3); put("levelId", 1) }, binding.root)
        DialogUtil.showNoticeDialog(this, NoticeDialog.ShowPage.REGISTER)
    }

    private fun addField(name: String, required: Boolean): EdittextRegisterBinding {
        val field = EdittextRegisterBinding.inflate(layoutInflater, binding.infos, false)
        field.value.hint = name
        field.txtSymbol.text = if (required) "*" else ""
        field.icon.visibility = View.GONE
        field.tvGetVerifyCode.visibility = View.GONE
        field.vertifyCodeImg.visibility = View.GONE
        // Site fields go above the code row.
        binding.infos.addView(field.root, binding.infos.childCount - (if (::codeField.isInitialized) 1 else 0))
        return field
    }

    private fun fetchRegConfig() {
        HttpUtil.get(this, "/native/regconfigV2.do", ApiParams().apply { put("flag", 1) }, true, getString(R.string.regconfig_ongoing)) { result ->
            if (!result.isSuccess) {
                ToastUtils.showShort(R.string.get_regconfig_fail)
                return@get
            }
            // Gson's null result for an empty body becomes an empty list, so no rows are added.
            val list = Gson().fromJson<List<RegConfig>>(result.content, object : TypeToken<List<RegConfig>>() {}.type).orEmpty()
            for (config in list) {
                // required == 2 marks a field as required: it is shown with a star and enforced in
                // register.
                fields.add(config to addField(config.name, config.required == 2))
            }
        }
    }

    private fun register() {
        val account = binding.account.text.toString().trim()
        // The password is compared and sent untrimmed, unlike the account.
        val pwd = binding.password.text.toString()
        when {
            account.isEmpty() -> return ToastUtils.showShort("请输入登录账户")
            pwd.isEmpty() -> return ToastUtils.showShort("请输入登录密码")
            pwd != binding.confirmPassword.text.toString() -> return ToastUtils.showShort("两次密码输入不一致")
            !binding.agree.isChecked -> return ToastUtils.showShort("请先同意开户协议")
        }
        val params = ApiParams()
        params["username"] = account
        params["password"] = pwd
        // The first empty required field or badly formatted value stops the submit with a toast
        // naming that field.
        for ((config, field) in fields) {
            val value = field.value.text.toString().trim()
            if (value.isEmpty() && config.required == 2) return ToastUtils.showShort("请输入" + config.name)
            // The format check applies only to non-empty values of fields with validate == 2 and a
            // regex. matches needs the whole value to fit, so a six-digit pattern rejects 12345.
            if (value.isNotEmpty() && config.validate == 2 && config.regex != null && !value.matches(Regex(config.regex))) {
                return ToastUtils.showShort("请输入正确格式的" + config.name)
            }
            // Empty optional fields are still sent as empty strings, keyed by eleName.
            params[config.eleName] = value
        }
        params["verifyCode"] = codeField.value.text.toString().trim()
        HttpUtil.postForm(this, "/native/register.do", params, true, "正在注册...") { result ->
            when {
                result.isSuccess -> {
                    LoginActivity.saveLogin(this, result, account)
                    ToastUtils.showShort("注册成功")
                    finish()
                }
                // This activity is the listener, so passing verification calls register again with
                // the current form.
                result.code == LoginActivity.CODE_VERIFY -> PictureVertifyDialog.show(this, VerifyEntryPoint.REGISTER, result.content, this)
                else -> {
                    ToastUtils.showShort(result.getMsg("注册失败"))
                    LoginActivity.loadValidCode(this, codeField.vertifyCodeImg)
                }
            }
        }
    }

    override fun onCaptchaVerifySuccess() = register()

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
