/*
 * Drives the login form. onCreate fills the fields from YiboPreference and wires the buttons, and
 * login posts the form to /native/login.do. A success writes the remember and auto-login choices,
 * then saveLogin stores the session and tells the VIP center to refresh. A 544 reply opens the
 * picture verification, and passing it calls login again with the current fields; any other
 * failure shows the server message and fetches a new image code. The companion's loadValidCode and
 * saveLogin are shared with the register screen, so both forms load their code image and store
 * their session the same way.
 */
package com.lansanex.yiboapp.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.BuildConfig
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityLoginBinding
import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.eventbus.RefreshVipCenterEvent
import com.lansanex.yiboapp.eventbus.postEvent
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.interfaces.OnCaptchaVerifyListener
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.NetworkResult
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.view.VerifyEntryPoint
import com.lansanex.yiboapp.view.captcha.PictureVertifyDialog
import com.lansanex.yiboapp.view.dialog.RouteChooseDialog
import com.norvino.widget.skinlibrary.base.SkinBaseActivity

/**
 * Log in with account, password and the image code; remembers the password and auto login when
 * their switches are on. "isGoToMain" opens the main page after the login.
 */
class LoginActivity : SkinBaseActivity(), OnCaptchaVerifyListener {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Built on the first route tap and reused afterwards, so it keeps the route list parsed at
     * that moment.
     */
    private var routeChooseDialog: RouteChooseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val preference = YiboPreference.instance(this)
        binding.apply {
            userName.setText(preference.username)
            // The remember switch is not stored but derived: it is on exactly when a password is
            // saved, and login clears that password when the switch is off.
            rememberPwd.isSelected = preference.pwd.isNotEmpty()
            if (rememberPwd.isSelected) userPwd.setText(preference.pwd)
            autoLogin.isSelected = preference.isAutoLogin
            tvVersioName.text = BuildConfig.VERSION_NAME
            tvChooseRoute.text = preference.CHOOSE_ROUTE_NAME
            AppHelper.initPasswordVisibleSwitch(userPwd, showPwd)
            clear(cleanText, userName)
            clear(cleanPsw, userPwd)
            clear(cleanVertify, vertifyCode)
            rememberPwd.setOnClickListener { it.isSelected = !it.isSelected }
            autoLogin.setOnClickListener { it.isSelected = !it.isSelected }
            vertifyImg.setOnClickListener { loadValidCode(this@LoginActivity, vertifyImg) }
            backTv.setOnClickListener { finish() }
            btnConfirm.setOnClickListener { login() }
            guestLogin.setOnClickListener { UsualMethod.registerGuest(this@LoginActivity) }
            // The login screen finishes so that going back from registration does not return to
            // it.
            registerNow.setOnClickListener { RegisterActivity.createIntent(this@LoginActivity); finish() }
            onlineCustom.setOnClickListener { UsualMethod.viewService(this@LoginActivity) }
            txtPc.setOnClickListener { UsualMethod.viewLink(this@LoginActivity, Mytools.getPcUrl(this@LoginActivity)) }
            rlChooseRoute.setOnClickListener { chooseRoute() }
        }
        loadValidCode(this, binding.vertifyImg)
    }

    private fun clear(icon: ImageView, edit: EditText) = icon.setOnClickListener { edit.setText("") }

    private fun chooseRoute() {
        // Gson returns null for a missing or empty stored list, which the check below treats like
        // an empty one.
        val routes = Gson().fromJson<MutableList<RouteResponse>>(YiboPreference.instance(this).allRouteList,
            object : TypeToken<MutableList<RouteResponse>>() {}.type)
        if (routes.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.no_route_urls)
            return
        }
        if (routeChooseDialog == null) {
            // The callback only relabels the route row, showing an empty name when the chosen
            // route has none.
            routeChooseDialog = RouteChooseDialog(this, lifecycle, routes) { binding.tvChooseRoute.text = it.name.orEmpty() }
        }
        routeChooseDialog?.show()
    }

    private fun login() {
        val name = binding.userName.text.toString().trim()
        val pwd = binding.userPwd.text.toString().trim()
        // Account and password are checked after trimming, so whitespace alone counts as empty;
        // the image code is sent trimmed but is not checked here.
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入账号")
            return
        }
        if (pwd.isEmpty()) {
            ToastUtils.showShort("请输入密码")
            return
        }
        val params = ApiParams()
        params["username"] = name
        params["password"] = pwd
        params["verifyCode"] = binding.vertifyCode.text.toString().trim()
        HttpUtil.postForm(this, "/native/login.do", params, true, "正在登录...") { result ->
            when {
                result.isSuccess -> {
                    val preference = YiboPreference.instance(this)
                    // An empty string here is what makes the remember switch come up off on the
                    // next visit.
                    preference.pwd = if (binding.rememberPwd.isSelected) pwd else ""
                    preference.isAutoLogin = binding.autoLogin.isSelected
                    saveLogin(this, result, name)
                    // Only callers that set isGoToMain get the main screen; otherwise the screen
                    // just closes back to whoever opened it.
                    if (intent.getBooleanExtra("isGoToMain", false)) {
                        // MAIN_ACTIVITY is addressed by class name; CLEAR_TOP finishes any
                        // activities above an existing instance of it in the task.
                        startActivity(Intent().setClassName(this, MAIN_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
                    finish()
                }
                // This activity is the listener, so a passed verification re-runs login, which
                // reads the fields again.
                result.code == CODE_VERIFY -> PictureVertifyDialog.show(this, VerifyEntryPoint.LOGIN, result.content, this)
                else -> {
                    ToastUtils.showShort(result.getMsg("登录失败"))
                    // Each failed attempt gets a new image code for the retry.
                    loadValidCode(this, binding.vertifyImg)
                }
            }
        }
    }

    override fun onCaptchaVerifySuccess() = login()

    companion object {
        /** The server asks for the picture verification first; the reply's content is its page. */
        const val CODE_VERIFY = 544
        private const val MAIN_ACTIVITY = "com.lansanex.yiboapp.ui.MainActivity"

        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        /** The image code of the login and register forms, a new one on each call. */
        fun loadValidCode(activity: Activity, image: ImageView) {
            // The millisecond stamp makes every URL different, and with both Glide caches skipped
            // each call really fetches a new image; for example, two taps a second apart request
            // two distinct codes.
            Glide.with(activity).load(UsualMethod.getGlide(activity, "/native/valid_code.do?t=" + System.currentTimeMillis()))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image)
        }

        /** Keeps the session of a login or registration: the token, the account and its type. */
        fun saveLogin(context: Context, result: NetworkResult, account: String) {
            val preference = YiboPreference.instance(context)
            preference.token = result.accessToken
            preference.isLogin = true
            preference.username = account
            // Any RuntimeException from parsing leaves the mode at 0, for example content that is
            // not a JSON object, a missing accountType or a non-numeric one.
            preference.accountMode = try {
                JsonParser.parseString(result.content).asJsonObject.get("accountType").asInt
            } catch (e: RuntimeException) {
                0
            }
            // Posted after the preferences are written, so receivers of the event see the new
            // login.
            postEvent(RefreshVipCenterEvent())
        }
    }
}
