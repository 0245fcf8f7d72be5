/*
 * Keeps the app's settings, session and cached server data in one private SharedPreferences file,
 * with each property handing its reads and writes to Pref under a fixed key. Every get reads the
 * file's in-memory map and every set commits a separate edit, so this class holds no copy of its
 * own. The type of each property's default decides which typed SharedPreferences getter and putter
 * are used. The single shared object comes from the companion's instance(), and the save, set and
 * call-style functions only forward to the same properties.
 */
package com.lansanex.yiboapp.data

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.lansanex.yiboapp.BuildConfig
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's stored settings and session, in SharedPreferences.
 */
@Suppress("PropertyName", "FunctionName")
class YiboPreference private constructor(context: Context) {

    /**
     * Every instance reads and writes this one file name; since the singleton is built from the
     * application context, the file outlives any single screen.
     */
    private val sp: SharedPreferences = context.getSharedPreferences("yibo_preference", Context.MODE_PRIVATE)

    /**
     * Only Boolean, Int, Long and String are handled, and any other type falls to the String
     * branch with its cast; a key must keep one type, since SharedPreferences typed getters throw
     * when the stored value has another type.
     */
    private inner class Pref<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
            is Boolean -> sp.getBoolean(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            else -> sp.getString(key, default as String)
        } as T

        // Each assignment opens its own editor, so setting two properties gives two separate
        // commits rather than one atomic one.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            sp.edit().apply {
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    else -> putString(key, value as String?)
                }
            }.apply()
        }
    }

    /**
     * token and isLogin are separate keys, and nothing here keeps them in step; callers must set
     * both.
     */
    var token: String by Pref("token", "")
    var isLogin: Boolean by Pref("is_login", false)
    var username: String by Pref("username", "")
    var pwd: String by Pref("pwd", "")
    var accountMode: Int by Pref("account_mode", 0)
    /** A guest account that the site added by hand (from the login reply). */
    var isGuestManualAdd: Boolean by Pref("guest_manual_add", false)
    var isAutoLogin: Boolean by Pref("auto_login", false)
    var loginUuid: String by Pref("login_uuid", "")

    var sysConfig: String by Pref("sys_config", "")
    private var yjfMode: String by Pref("yjf_mode", "")
    var gameVersion: String by Pref("game_version", "")
    var sixMark: String by Pref("six_mark", "")
    var lotterys: String by Pref("lotterys", "")
    var lotterysTypeJson: String by Pref("lotterys_type_json", "")
    var usualGames: String by Pref("usual_games", "")
    var headerUrl: String by Pref("header_url", "")
    /** The games the float menu may offer (lobby data), as JSON. */
    var floatMenuGames: String by Pref("float_menu_games", "")
    var checkUpdateVersion: String by Pref("check_update_version", "")
    var lastCrashTime: Long by Pref("last_crash_time", 0L)

    var isButtonSoundAllow: Boolean by Pref("button_sound_allow", true)
    var isVirateAllow: Boolean by Pref("vibrate_allow", true)
    var isNoMoreShowNotice: Boolean by Pref("no_more_show_notice", false)
    var pressedNoticeNoMoreShowTimeMillis: Long by Pref("notice_no_more_show_time", 0L)
    var isShowEmailNotice: Boolean by Pref("show_email_notice", true)
    var isShowFloat: Boolean by Pref("show_float", true)
    var isShowFloatWindow: Boolean by Pref("show_float_window", true)
    var askFloatPermission: Boolean by Pref("ask_float_permission", true)
    var messagePush: Boolean by Pref("message_push", true)
    var isStartNetworkService: Boolean by Pref("start_network_service", false)
    var isFirstInstall: Boolean by Pref("first_install", true)
    var notToastWhenTouzhuEnd: Boolean by Pref("not_toast_when_touzhu_end", false)
    private var fendPanTickTime: Long by Pref("fend_pan_tick_time", 0L)
    var defaultBrowser: String by Pref("default_browser", "")
    private var launcherImage: String by Pref("launcher_img", "")
    var themeColor: String by Pref("theme_color", "")
    private var userChooseTheme: Boolean by Pref("user_choose_theme", false)
    /** The gesture password as a SHA-256 digest; empty while none is set. */
    var gesturePsw: String by Pref("gesture_psw", "")

    /** The route list from /routes/getAllRoutes.do, as JSON. */
    var allRouteList: String by Pref("all_route_list", "")
    /** The route the user chose; empty while none is chosen. */
    var chooseRoute: String by Pref("choose_route", "")
    /**
     * -1 marks that no route id has been chosen, in contrast to the empty strings used by the
     * route name and URL.
     */
    var CHOOSE_ROUTE_ID: Int by Pref("choose_route_id", -1)
    var CHOOSE_ROUTE_NAME: String by Pref("choose_route_name", "")
    var CHOOSE_HOST_URL: String by Pref("choose_host_url", "")
    var CHOOSE_ROUTE_TYPE: Int by Pref("choose_route_type", 0)
    private var packageDomain: String by Pref("package_domain", "")
    private var packageHostUrl: String by Pref("package_host_url", "")

    // Kotlin callers write these both as properties and as calls
    @JvmName("isLoginCall") fun isLogin() = isLogin
    /**
     * The JvmName renames stop these functions clashing on the JVM with accessors of the same
     * signature, for example the token setter compiling to setToken(String).
     */
    @JvmName("isButtonSoundAllowCall") fun isButtonSoundAllow() = isButtonSoundAllow
    @JvmName("isVirateAllowCall") fun isVirateAllow() = isVirateAllow
    @JvmName("setTokenCall") fun setToken(token: String) { this.token = token }
    @JvmName("setStartNetworkServiceCall") fun setStartNetworkService(start: Boolean) { isStartNetworkService = start }

    /** The initial route: the stored one, else the build's domain. */
    fun getPACKAGE_DOMAIN(): String = packageDomain.ifEmpty { BuildConfig.domain_url }
    fun setPACKAGE_DOMAIN(url: String) { packageDomain = url }
    /**
     * Storing an empty string restores the fallback: after setPACKAGE_HOST_URL(""), this returns
     * BuildConfig.host_domain again.
     */
    fun getPACKAGE_HOST_URL(): String = packageHostUrl.ifEmpty { BuildConfig.host_domain }
    fun setPACKAGE_HOST_URL(url: String) { packageHostUrl = url }

    /**
     * These wrappers write through the same delegates as plain assignment, so both forms hit the
     * same key.
     */
    fun savePwd(pwd: String) { this.pwd = pwd }
    fun saveConfig(json: String) { sysConfig = json }
    fun saveYjfMode(mode: String) { yjfMode = mode }
    fun saveGameVersion(version: String) { gameVersion = version }
    fun saveSixMark(content: String) { sixMark = content }
    fun saveLotterys(json: String) { lotterys = json }
    fun saveLotterysTypeJson(json: String) { lotterysTypeJson = json }
    fun setVibrateAllow(allow: Boolean) { isVirateAllow = allow }
    fun saveIsNoMoreShowNotice(noMore: Boolean) { isNoMoreShowNotice = noMore }
    fun savePressedNoticeNoMoreShowTimeMillis(time: Long) { pressedNoticeNoMoreShowTimeMillis = time }
    fun saveShowEmailNotice(show: Boolean) { isShowEmailNotice = show }
    fun saveShowFloat(show: Boolean) { isShowFloat = show }
    fun saveIsShowFloatWindow(show: Boolean) { isShowFloatWindow = show }
    fun saveMessagePush(push: Boolean) { messagePush = push }
    fun saveFirstInstall(first: Boolean) { isFirstInstall = first }
    fun saveNotToastWhenTouzhuEnd(noToast: Boolean) { notToastWhenTouzhuEnd = noToast }
    fun saveFendPanTickTime(time: Long) { fendPanTickTime = time }
    fun saveDefaultBrowser(browser: String) { defaultBrowser = browser }
    fun setLauncherImg(img: String) { launcherImage = img }
    fun saveUserChooseTheme(chosen: Boolean) { userChooseTheme = chosen }
    /**
     * The only read of the user_choose_theme key, which is set through saveUserChooseTheme.
     */
    fun userIsChooseTheme() = userChooseTheme

    companion object {
        @Volatile
        private var sInstance: YiboPreference? = null

        @JvmStatic
        fun instance(context: Context?): YiboPreference =
            sInstance ?: synchronized(this) {
                // Only the first successful call's context matters, because later calls return the
                // cached instance. A null context falls back to Utils.getApp(), and
                // applicationContext keeps the singleton from holding an Activity.
                sInstance ?: YiboPreference(context?.applicationContext ?: Utils.getApp()).also { sInstance = it }
            }
    }
}
