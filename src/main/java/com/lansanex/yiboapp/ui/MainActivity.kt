/*
 * Runs the app's main screen. It reads the stored SysConfig and builds either the V2 layout (title
 * bar, four bottom text tabs, right drawer) or the V11 layout (top bar, TabLayout, left drawer),
 * registering fragments by integer slot in a PageFragmentManager bound to R.id.fragment. onCreate
 * must set binding, sysConfig and navTabManager before initView, because the layout branch, tab
 * labels and fragment slots all come from the config. Tab clicks go through onClick into
 * selectedBottom, which keeps index, nowTagView and the title-bar buttons in step with the shown
 * fragment. It also fires background requests, manages up to five floating balls, listens on
 * EventBus until onDestroy, and exits on a second back press.
 */
package com.lansanex.yiboapp.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.anuo.immodule.eventbus.RefreshFloatMenuEvent
import com.example.anuo.immodule.utils.SysConfig
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvino.enums.AppVersion
import com.norvino.utils.PageFragmentManager
import com.norvino.view.SkinTextView
import com.norvino.widget.ToastUtil
import com.norvino.widget.skinlibrary.base.SkinBaseFragment
import com.norvino.widget.skinlibrary.utils.SkinResourcesUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.app.YiboApplication
import com.lansanex.yiboapp.base.BaseActivity
import com.lansanex.yiboapp.data.FileResultCallback
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ContainerBinding
import com.lansanex.yiboapp.databinding.V11ViewNavTabBinding
import com.lansanex.yiboapp.entify.CheckUpdateBean
import com.lansanex.yiboapp.entify.CheckUpdateV2Bean
import com.lansanex.yiboapp.entify.FuncResult
import com.lansanex.yiboapp.entify.GeneralActivityBean
import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.enums.V11NavTabItem
import com.lansanex.yiboapp.eventbus.AppThemeChangedEvent
import com.lansanex.yiboapp.eventbus.EmailInfoPushEvent
import com.lansanex.yiboapp.eventbus.LunboActivityEvent
import com.lansanex.yiboapp.eventbus.PasswordChange
import com.lansanex.yiboapp.eventbus.RefreshVipCenterEvent
import com.lansanex.yiboapp.eventbus.VerifyEvent
import com.lansanex.yiboapp.extensions.getAttrColor
import com.lansanex.yiboapp.extensions.isOff
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.fragment.ActivePagerFragment
import com.lansanex.yiboapp.fragment.V11GameLobbyFragment
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.listener.ActivityLifeCycleListener
import com.lansanex.yiboapp.listener.OnResultListener
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.modle.vipcenter.RealPersonBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpCallBack
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.NetworkResult
import com.lansanex.yiboapp.route.LDNetActivity.RouteCheckingActivity
import com.lansanex.yiboapp.service.MessagePushService
import com.lansanex.yiboapp.service.NetworkCheckingService
import com.lansanex.yiboapp.ui.login.LoginActivity
import com.lansanex.yiboapp.ui.login.RegisterActivity
import com.lansanex.yiboapp.ui.lotteryresult.LotteryOpenResultContainerFragmentKt
import com.lansanex.yiboapp.ui.vipcenter.MemberCenterFragment
import com.lansanex.yiboapp.ui.vipcenter.changepsw.PasswordSettingContainerActivity
import com.lansanex.yiboapp.ui.vipcenter.email.TabEmailInfoActivity
import com.lansanex.yiboapp.ui.vipcenter.preferent.PreferentialActivity
import com.lansanex.yiboapp.ui.vipcenter.score.ExchangeScoreActivity
import com.lansanex.yiboapp.ui.vipcenter.signin.SignInActivity
import com.lansanex.yiboapp.ui.vipcenter.sitenotice.SiteNoticeActivity
import com.lansanex.yiboapp.ui.vipcenter.withdraw.WithdrawActivity
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.utils.LoadImageUtil
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.StartActivityUtil
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.view.LobbyHeaderView
import com.lansanex.yiboapp.view.dialog.RouteChooseDialog
import com.lansanex.yiboapp.view.floatball.FloatBallManager
import com.lansanex.yiboapp.view.floatball.floatball.FloatBallCfg
import com.lansanex.yiboapp.view.pop.funcpop.PopMenu
import com.lansanex.yiboapp.widget.floatpermission.FloatPermissionManager

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Nearly every branch reads sysConfig: isV2, isV11 and appVersion pick the layout, and string
 * switches read through isOn and isOff gate single features.
 */
class MainActivity : BaseActivity() {
    /**
     * Taken from the "welcome" extra. While true, the first request to open the function menu
     * (selectedBottom with index -1) is dropped and the flag is cleared, so only the next request
     * shows the menu.
     */
    private var fromWelcome = false
    /**
     * Taken from the "isChange" extra. It picks the regular-reminder wording of the password
     * dialog, both in onCreate and when a PasswordChange event arrives later.
     */
    private var isChange = false
    /**
     * Taken from the "pwdlvelup" extra. It is read only in onCreate, where it makes the password
     * dialog appear even when isChange is false; the dialog then uses the upgrade wording.
     */
    private var pwdlvelup = false
    /**
     * Taken from the "isAllRouteTried" extra. Its only effect is the long Snackbar shown in
     * onCreate.
     */
    private var isAllRouteTried: Boolean = false
    /**
     * Set by initNavTabV2. It is false only when mainPageVersion is "V2". It decides what slots 1
     * and 2 hold, and whether slot 2 gets a filter button in the title bar.
     */
    private var mainPage: Boolean = false
    /**
     * Counts back presses inside the exit window. onKeyDown raises it, and the exitTimer's
     * onFinish puts it back to 0.
     */
    private var isFirstBackPress = 0
    /**
     * Built lazily, once, in showFuncWindow from buildFuncDataList. Config switches that change
     * later do not rebuild its items.
     */
    private var mPopMenu: PopMenu? = null
    private var exitTimer: CountDownTimer? = null
    /**
     * Read once in onCreate. Every chat entry point (header, chat ball, "lts" child) uses it to
     * choose startOriginalChat over UsualMethod.getChatRoomLink.
     */
    private var isOnOriginalChat = false
    /**
     * The V2 bottom tab that is drawn as selected. selectedBottom clears its selected state before
     * it points it at the new tab, so only one tab is highlighted at a time.
     */
    private var nowTagView: SkinTextView? = null
    /**
     * Slot of the V2 fragment on screen, 0 to 3. Only selectedBottom changes it, and only for
     * index values other than -1. onClick and toggleLoginView read it to decide what the
     * right-hand title-bar controls do.
     */
    private var index = 0
    /**
     * The function ball. It is built on the application context and tracked by
     * mActivityLifeCycleListener. Managers 1 to 4 are the chat, red packet, mid-autumn and
     * temporary-activity balls, each built against this activity and null until its init method
     * runs.
     */
    private var mFloatballManager: FloatBallManager? = null
    private var mFloatballManager1: FloatBallManager? = null
    private var mFloatballManager2: FloatBallManager? = null
    private var mFloatballManager3: FloatBallManager? = null
    private var mFloatballManager4: FloatBallManager? = null
    /**
     * Created the first time route switching is chosen, holding the route list read at that
     * moment, and reused afterwards.
     */
    private var routeChooseDialog: RouteChooseDialog? = null
    /**
     * Loaded from the stored JSON in onCreate. getSysConfig replaces it on every successful
     * non-empty response, even when the text matches what is already stored.
     */
    private lateinit var sysConfig: SysConfig
    
    lateinit var binding: ContainerBinding
    
    /**
     * Holds fragments by integer slot. V2 registers slots 0 to 3; V11 registers 0, 2 and 4,
     * matching the setCurrentTab calls in the V11 tab listener.
     */
    lateinit var navTabManager: PageFragmentManager
    
    /**
     * Created only in setFloatPermission, which runs only when the function ball is built.
     * onDestroy therefore uses it as the sign that lifecycle callbacks were registered.
     */
    private var mFloatPermissionManager: FloatPermissionManager? = null
    private var mActivityLifeCycleListener: ActivityLifeCycleListener? = null
    
    // 是否已开启消息推送服务
    private var isStartService = false
    /**
     * Set by the route dialog's callback before getSysConfig runs. It makes that request restart
     * the activity on success, or show a route-specific toast on failure, and it is cleared in
     * either case.
     */
    private var isChangeRoute = false
    
    // 是否已关闭线上彩
    private var isOffLottery = false

    /**
     * Setup order matters. The binding and sysConfig exist before initView, navTabManager exists
     * before the tabs are added, and the first tab is selected only after its fragment is
     * registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this

        // 让内容延伸到系统栏区域
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The binding is inflated before setContentView, and sysConfig is loaded in between, so
        // every later step can read both.
        binding = ContainerBinding.inflate(layoutInflater)
        sysConfig = UsualMethod.getConfigFromJson(context)
        setContentView(binding.root)
        YiboPreference.instance(context).setStartNetworkService(true)
        //注册 EventBus
        EventBus.getDefault().register(this)
        // 是否关闭线上彩票
        isOffLottery = Mytools.isOFFLottery(context)
        //是否开启原始聊天室
        isOnOriginalChat = Mytools.onOrOffOriginalChat(context)
        // All four flags default to false when the extra is missing. They use the keys written by
        // the companion's five-argument createIntent.
        fromWelcome = intent.getBooleanExtra("welcome", false)
        isChange = intent.getBooleanExtra("isChange", false)
        pwdlvelup = intent.getBooleanExtra("pwdlvelup", false)
        isAllRouteTried = intent.getBooleanExtra("isAllRouteTried", false)
        if (isAllRouteTried) {
            Snackbar.make(
                binding.layoutContent,
                getString(R.string.all_route_tried),
                Snackbar.LENGTH_LONG
            ).show()
        }

        // Must exist before initView, because initNavTabV2 and initNavTabV11 call addTab on it.
        navTabManager = PageFragmentManager(this, R.id.fragment)
        initView()

        //依据后台logo
        // 根据配置动态调整UI
        figureMainStyleFromConfig()
        //设置标题内容
        val title = Mytools.getStation_name(context)
        // With the station-name switch on, an empty name falls back to the touzhu_hall string.
        // With the switch off, the title is blank.
        if (isOn(sysConfig.switch_native_show_station_name)) {
            this.tvMiddleTitle.text = if (TextUtils.isEmpty(title)) getString(R.string.touzhu_hall) else title
        } else {
            this.tvMiddleTitle.setText("")
        }

        // Starts on slot 0 with the games-hall tab highlighted. index already holds 0 from its
        // initializer, so no selectedBottom call is needed here.
        nowTagView = binding.mainLayout.tabGamesHall
        nowTagView?.isSelected = true
        navTabManager.setCurrentTab(0)
        
        // With isChange true the dialog shows the regular-reminder text. With only pwdlvelup true
        // it shows the upgrade text.
        if (isChange || pwdlvelup) {
            showTipChangePasswordDialog(isChange)
        }

        // Only the V2 lobby exposes a header delegate. The cast relies on initNavTabV2 having put
        // GameLobbyFragment in slot 0.
        if(sysConfig.isV2){
            val fragment = navTabManager.getFragment(0) as GameLobbyFragment
            fragment.bindHeaderEventDelegate(object : LobbyHeaderView.LobbyHeaderDelegate {
                override fun onDelegate(eventCode: Int) {
                    when (eventCode) {
                        LobbyHeaderView.OPEN_DRAWER -> {
                            // Both header actions need a login. When logged out, tipLogin(true)
                            // shows a toast, shakes the login text and returns false, so nothing
                            // opens.
                            if (tipLogin(true)) {
                                binding.layoutDrawer.openDrawer(GravityCompat.END)
                            }
                        }

                        LobbyHeaderView.OPEN_ORIGINAL_CHAT -> {
                            if (tipLogin(true)) {
                                startOriginalChat()
                            }
                        }

                    }
                }
            })
        }
        
        // 获取未读消息数
        UsualMethod.getUnreadMsg(context, true, null)
        // These calls return immediately. Their results arrive later in callbacks or on a
        // background thread, in no fixed order.
        checkVersion()
        crashUpload()
        actionLHCMark()
        startMessagePushService()

        // 新版主页接入聊天室 和 红包 和 中秋节
        if (sysConfig.isV2) {
            // The chat ball needs both the chatroom switch and the float bar switch. The red
            // packet, mid-autumn and temporary-activity balls each depend on a single switch.
            if (isOn(sysConfig.switch_chatroom)) {
                if (isOn(sysConfig.float_chat_bar_switch)) initChatFloatBall()
            }
            if (isOn(sysConfig.redpacket_float_inmainpage)) initRedPacketFloatBall()
            if (isOn(sysConfig.switch_mid_autumn)) initZhongqiuFloatBall()
            // 临时活动悬浮按钮
            if (isOn(sysConfig.show_temp_activity_switch)) generalActivityInfo()
        }
    }

    // 聊天室
    private fun initChatFloatBall() {
        // The ball is only configured here. onAttachedToWindow shows it, which happens after
        // onCreate has run.
        val cfg = FloatBallCfg(this, ConvertUtils.dp2px(60f), 
            ContextCompat.getDrawable(this, R.drawable.icon_chat_room_mormal), 
            FloatBallCfg.Gravity.LEFT_CENTER)
        cfg.setHideHalfLater(false)
        mFloatballManager1 = FloatBallManager(this, cfg)
        mFloatballManager1?.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                if (tipLogin(true)) {
                    // Logged-in users open the built-in chat when isOnOriginalChat is set.
                    // Otherwise the chat link is requested through UsualMethod.
                    if (isOnOriginalChat) {
                        startOriginalChat()
                    } else {
                        UsualMethod.getChatRoomLink(this@MainActivity)
                    }
                }
            }

            // Child-item clicks are ignored for this ball.
            override fun onChildClick(s: String, postion: Int, dataBean: RealPersonBean) {}
        })
    }
    
    // 中秋
    private fun initZhongqiuFloatBall() {
        // A configured picture URL gives an 80dp ball loaded from that URL. Without one, the
        // bundled drawable is used at 90dp. Both sit at the right-centre.
        val cfg = if (sysConfig.switch_mid_autumn_pic_url.isNotEmpty()) {
            FloatBallCfg(this, ConvertUtils.dp2px(80f), 
                sysConfig.switch_mid_autumn_pic_url, 
                FloatBallCfg.Gravity.RIGHT_CENTER)
        } else {
            FloatBallCfg(this, ConvertUtils.dp2px(90f), 
                ContextCompat.getDrawable(this, R.drawable.zhongqiu_icon), 
                FloatBallCfg.Gravity.RIGHT_CENTER)
        }
        cfg.setHideHalfLater(false)
        mFloatballManager3 = FloatBallManager(this, cfg)
        mFloatballManager3?.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                if (tipLogin(true)) {
                    // Opens MidAutumnActivity only for logged-in users.
                    this@MainActivity.startActivity(Intent(this@MainActivity, MidAutumnActivity::class.java))
                }
            }
            override fun onChildClick(s: String, postion: Int, dataBean: RealPersonBean) {}
        })
    }

    /**
     * Attaching shows the chat and mid-autumn balls. The red packet and temporary-activity balls
     * are shown by their own init methods.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mFloatballManager1?.show()
        mFloatballManager3?.show()
        mFloatballManager4?.hide()
    }

    /**
     * Detaching hides all four activity-bound balls. The function ball is not handled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFloatballManager1?.hide()
        mFloatballManager2?.hide()
        mFloatballManager3?.hide()
        mFloatballManager4?.hide()
    }

    private fun startMessagePushService() {
        // The service starts only when the push preference is on. isStartService records that, so
        // onDestroy stops only a service this activity started.
        if (YiboPreference.instance(this).messagePush) {
            startService(Intent(this, MessagePushService::class.java))
            isStartService = true
        }
    }

    private fun startNetworkCheckingService() {
        // The same service also receives the 0x101 action from startMainBackupJob. onResume sends
        // both, but only when the service is not found running.
        val intent = Intent(this, NetworkCheckingService::class.java)
        intent.putExtra("action", 0x01)
        startService(intent)
    }

    private fun startMainBackupJob() {
        val intent = Intent(this, NetworkCheckingService::class.java)
        intent.putExtra("action", 0x101)
        startService(intent)
    }

    private fun figureMainStyleFromConfig() {
        // The logo frame is always made visible first. A non-empty logo URL loads the image, with
        // a transparent placeholder, into the V2 title logo or the V11 top-bar logo. Without a
        // URL, the V2 title logo is hidden.
        flLogo.visibility = View.VISIBLE
        if (sysConfig.mobile_station_index_logo.isNotEmpty()) {
            imageLogo.visibility = View.VISIBLE
            // This local value hides the imageLogo property inside this block, so the loader below
            // writes to whichever view the version picked.
            val imageLogo = when(sysConfig.appVersion) {
                AppVersion.V2 -> this.imageLogo
                AppVersion.V11 -> binding.mainLayout.v11TopBar.logo
            }
            LoadImageUtil.loadPicImage(
                this@MainActivity, 
                imageLogo, 
                sysConfig.mobile_station_index_logo, 
                R.drawable.shap_transparent, 
                true
            )
        } else {
            imageLogo.visibility = View.GONE
        }
    }

    private fun crashUpload() {
        // Runs on a plain thread and stops early when no dump file exists. The file is deleted
        // only after a successful upload, so a failed upload leaves it in place for the next
        // launch.
        Thread {
            val paramMap: MutableMap<String, Any?> = HashMap()
            paramMap["crashTime"] = YiboPreference.instance(this@MainActivity).lastCrashTime
            paramMap["platform"] = "0"
            paramMap["domain_url"] = Urls.BASE_URL
            paramMap["osVersion"] = "android/" + Build.VERSION.RELEASE
            paramMap["appVersion"] = Utils.getVersionName(this@MainActivity)
            paramMap["buildModel"] = Utils.getBuildModel()
            paramMap["username"] = YiboPreference.instance(this@MainActivity).username
            // stationId is the text after the last dot of this fixed identifier string.
            paramMap["stationId"] =
                "com.sfiyynn.biaoji.kala.x097".substring("com.sfiyynn.biaoji.kala.x097".lastIndexOf(".") + 1)

            val crashDumpPath =
                Utils.createFilepath(Utils.DIR_CATEGORY.LOG, "crashDump.txt")
            val crashInfoFile = File(crashDumpPath)
            if (!crashInfoFile.exists()) return@Thread

            // Posts the dump file together with crash time, platform, base URL, OS release, app
            // version, device model and user name.
            UsualMethod.postFile(this@MainActivity, 
                "https://crashlogs.example/upload/upload_crash_log", 
                paramMap, 
                crashInfoFile,
                FileResultCallback(fun(success: Boolean, response: String?) {
                    if (success) {
                        crashInfoFile.delete()
                    }
                })
            )
        }.start()
    }

    // 版本更新
    private fun checkVersion() {
        // The request sends the current version name and a fixed app identifier. When
        // go_downpage_when_update_version is off, the v2 endpoint and CheckUpdateV2Bean are used;
        // otherwise the older endpoint and CheckUpdateBean.
        val params = ApiParams()
        params.put("curVersion", Utils.getVersionName(this@MainActivity))
        params.put("appID", "com.sfiyynn.biaoji.kala.x097")
        params.put("platform", "android")
        // Read once, before the request, so the dialog callback uses the value from request time
        // even if sysConfig is replaced meanwhile.
        val force_install_when_new_version = isOn(sysConfig.force_install_when_new_version)
        if (isOff(sysConfig.go_downpage_when_update_version)) {
            // A null result or a null parsed body ends the callback without any message.
            HttpUtil.postForm(this, "/native/updateVersion_v2.do", params, false) { result ->
                if (result == null) return@postForm
                if (result.isSuccess) {
                    // Each successful response carries an access token, which is stored before the
                    // body is parsed. Every request in this activity repeats this step.
                    YiboPreference.instance(this@MainActivity).setToken(result.accessToken)
                    val gson = Gson().fromJson(result.getContent(), CheckUpdateV2Bean::class.java)
                    if (gson == null) return@postForm
                    // An empty url means there is no update to offer, so the dialog opens only
                    // when a download URL is present.
                    if (!gson.url.isNullOrEmpty()) {
                        UsualMethod.showUpdateContentDialog(
                            "V2", 
                            this@MainActivity, 
                            gson.version, 
                            gson.content, 
                            gson.url
                        ) {
                            // When installs are forced, the activity finishes once the dialog
                            // reports back.
                            if (force_install_when_new_version) {
                                finish()
                            }
                        }
                    }
                }
            }
        } else {
            HttpUtil.postForm(this, "/native/updateVersion.do", params, false) { result ->
                if (result == null) return@postForm
                if (result.isSuccess) {
                    YiboPreference.instance(this@MainActivity).setToken(result.accessToken)
                    val gson = Gson().fromJson(result.getContent(), CheckUpdateBean::class.java)
                    if (gson == null) return@postForm
                    if (!gson.url.isNullOrEmpty()) {
                        val content = gson.content
                        UsualMethod.showUpdateContentDialog(
                            "V1", 
                            this@MainActivity, 
                            gson.version, 
                            content, 
                            gson.url
                        ) {
                            if (force_install_when_new_version) {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun fetchOnlineCount() {
        // Runs only in V2. It re-reads the online-count switch from the stored JSON instead of the
        // sysConfig field.
        if (!sysConfig.isV2) return
        if (!isOn(UsualMethod.getConfigFromJson(applicationContext).switch_mainpage_online_count)) return
        HttpUtil.get(this, "/native/online_count.do", null, false) { result ->
            if (null == result) return@get
            if (result.isSuccess) {
                YiboPreference.instance(this@MainActivity).setToken(result.accessToken)
                // A whole number from 0 to 29, used as jitter on the shown count.
                val randomDigit = (Math.random() * 30).toInt()
                // The cast relies on the V2 lobby being in slot 0.
                val fragment = this@MainActivity.navTabManager.getFragment(0) as GameLobbyFragment
                val fake: String? = UsualMethod.getConfigFromJson(this@MainActivity.applicationContext).online_count_fake
                if (!TextUtils.isEmpty(fake)) {
                    val fakeStr = fake!!.trim { it <= ' ' }
                    // The fake offset counts only when it is all digits. Example: content "120"
                    // and fake "50" give fakeVal 170; with fake "abc", fakeVal is 120.
                    val matches = fakeStr.matches("[0-9]+".toRegex())
                    val fakeVal = if (matches) {
                        Integer.parseInt(result.content) + Integer.parseInt(fakeStr)
                    } else {
                        Integer.parseInt(result.content)
                    }
                    // An even jitter is added and an odd one subtracted. From 170, jitter 4 shows
                    // 174 and jitter 7 shows 163. When no fake value is configured, the server
                    // count is shown without any jitter.
                    val countVal = if (randomDigit % 2 == 0) {
                        fakeVal + randomDigit
                    } else {
                        fakeVal - randomDigit
                    }
                    fragment.updateOnlineCount(countVal.toString())
                } else {
                    fragment.updateOnlineCount(result.content)
                }
            }
        }
    }

    // 是否开启六合彩标记
    private fun actionLHCMark() {
        HttpUtil.get(this, "/native/isSixMark.do", null, false) { result ->
            if (null == result) return@get
            if (result.isSuccess) {
                YiboPreference.instance(this@MainActivity).setToken(result.accessToken)
                // The response content is stored unchanged as the mark preference for other
                // screens to read.
                YiboPreference.instance(this@MainActivity).saveSixMark(result.content)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // DATA_INDEX is written by the companion's createIntent(ctx, index). Values 0, 1, 3 and 4
        // click the games-hall, activity, lottery-result and member tabs, so the usual onClick
        // login and switch checks still run. Other values do nothing.
        val position = intent.getIntExtra(DATA_INDEX, -1)
        if (position != -1) {
            when (position) {
                0 -> binding.mainLayout.tabGamesHall.performClick()
                1 -> binding.mainLayout.tabActivity.performClick()
                3 -> binding.mainLayout.tabLotteryResult.performClick()
                4 -> binding.mainLayout.tabVipCenter.performClick()
            }
        } else {
            // With no index extra, a "flushConfig" extra reloads the config from the server.
            // Without a route change, the new config is only stored; the screen is not rebuilt.
            if (intent.getBooleanExtra("flushConfig", false)) {
                this.getSysConfig()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the online count, the unread badge and the login buttons are
        // refreshed each time the screen comes back.
        fetchOnlineCount()
        // 刷新 个人中心 消息提醒
        fetchUnreadMessageCount()
        //登录显示方式切换
        toggleLoginView()
        // Looks up the service by its fully qualified class name. When it is not found, both
        // service actions are sent again.
        val netWorker = isRunService(this, NetworkCheckingService::class.java.name)
        if (!netWorker) {
            startNetworkCheckingService()
            startMainBackupJob()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only for logged-in users. V2 refreshes the drawer header and daily-win data. Otherwise
        // the V11 lobby in slot 0 is told that the login state changed.
        if (YiboPreference.instance(this@MainActivity).isLogin) {
            if (sysConfig.isV2) {
                binding.viewNav.syncHeaderWebDatas(this, false)
                binding.viewNav.syncDailyWinData()
            }else {
                val fragment = navTabManager.getFragment(0) as V11GameLobbyFragment
                fragment.onLoginStateChange()
            }
        }
    }

    override fun initView() {
        super.initView()
        // Locked closed, the drawer cannot be opened by a swipe. It opens only through the
        // openDrawer calls in this activity.
        binding.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The layout setup and the fragment slots are chosen together, so each layout gets the
        // slot numbers its click handlers expect.
        when(sysConfig.appVersion) {
            AppVersion.V2 -> {
               initViewV2()
               initNavTabV2()
            }
            AppVersion.V11 -> {
                initViewV11()
                initNavTabV11()
            }
        }

        
        // 函数栏开关
        if (isOn(sysConfig.native_float_funcbar_switch)
            // 浮标主动显示开关
            && YiboPreference.instance(this).isShowFloat
        ) {
            initFunctionFloatBall()
        }
    }
    
    private fun initViewV2() {
        // V2 clicks are routed to this activity's onClick. The tips overlay is shown only while
        // the first-install flag is still set.
        imageLeft.visibility = View.GONE
        binding.mainLayout.ivTipsBg.setOnClickListener(this)
        binding.mainLayout.ivTipsBg.visibility = when(YiboPreference.instance(this).isFirstInstall) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.mainLayout.imageFunc.setOnClickListener(this)
        binding.mainLayout.tabGamesHall.setOnClickListener(this)
        binding.mainLayout.tabActivity.setOnClickListener(this)
        binding.mainLayout.tabLotteryResult.setOnClickListener(this)
        binding.mainLayout.tabVipCenter.setOnClickListener(this)

        // 设置侧边导航栏宽度
        val navParams = binding.viewNav.layoutParams ?: return
        val sideWidth = (ScreenUtils.getAppScreenWidth() * 2 / 3) + ConvertUtils.dp2px(15f)
        navParams.width = sideWidth
    }
    
    private fun initViewV11() {
        // 设置侧边导航栏宽度为屏幕宽度的80%
        val sideWidth = (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
        binding.v11SlideDrawerLayout.layoutParams?.width = sideWidth

        // Hides the V2 title bar, divider, bottom tabs, function button and tips overlay, so only
        // the V11 chrome remains.
        binding.mainLayout.ivTipsBg.visibility = View.GONE
        binding.mainLayout.title.root.visibility = View.GONE
        binding.mainLayout.dividerLine.visibility = View.GONE
        binding.mainLayout.llBottom.visibility = View.GONE
        binding.mainLayout.imageFunc.visibility = View.GONE
        binding.root.setBackgroundColor(getAttrColor(R.attr.colorBackgroundSecondaryLight))

        // 顶部栏
        binding.mainLayout.v11TopBar.root.visibility = View.VISIBLE
        binding.mainLayout.v11TopBar.burgerMenu.setOnClickListener {
            binding.layoutDrawer.openDrawer(GravityCompat.START)
        }
        binding.mainLayout.v11TopBar.notice.setOnClickListener {
            startActivity(Intent(this, SiteNoticeActivity::class.java))
        }
        binding.mainLayout.v11TopBar.setting.setOnClickListener {
            startActivity(Intent(this, AppSettingActivity::class.java))
        }

        // tab栏
        binding.mainLayout.v11BottomTabLayout.visibility = View.VISIBLE
        // Adds one tab per V11NavTabItem, in enum order. Each tab's tag holds its item so the
        // selection listener can map the tab back.
        V11NavTabItem.entries.forEach { enum ->
            val tab = binding.mainLayout.v11BottomTabLayout.newTab()
            val tabBinding = V11ViewNavTabBinding.inflate(layoutInflater)
            tab.customView = tabBinding.root
            tab.text = enum.title
            tab.icon = ContextCompat.getDrawable(this, enum.iconRes)
            tab.tag = enum
            binding.mainLayout.v11BottomTabLayout.addTab(tab)
            
            // The CSV and MY tabs get click listeners on their custom views that act on the click
            // directly. The other tabs rely on the selection listener.
            if (enum == V11NavTabItem.CSV) {
                val view = tab.customView
                view?.setOnClickListener {
                    UsualMethod.viewService(this@MainActivity)
                }
            } else if (enum == V11NavTabItem.MY) {
                val view = tab.customView
                view?.setOnClickListener {
                    // Logged-out users are sent to login. Logged-in users get slot 4 and the last
                    // tab selected.
                    if (!YiboPreference.instance(this).isLogin) {
                        LoginActivity.createIntent(this)
                    } else {
                        navTabManager.setCurrentTab(4)
                        binding.mainLayout.v11BottomTabLayout.selectTab(
                            binding.mainLayout.v11BottomTabLayout.getTabAt(binding.mainLayout.v11BottomTabLayout.tabCount-1)
                        )
                    }
                }
            }
        }

        // MY shows the setting button and hides the notice button; every other tab does the
        // reverse. HOME and GAME both show slot 0 and pass 0 or 1 to the lobby. EVENT shows slot
        // 2. CSV and MY change no fragment here.
        binding.mainLayout.v11BottomTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The cast holds because every tab added above has a V11NavTabItem tag.
                val enum = tab?.tag as V11NavTabItem
                binding.mainLayout.v11TopBar.notice.visibility = if (enum == V11NavTabItem.MY) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.mainLayout.v11TopBar.setting.visibility = if (enum == V11NavTabItem.MY) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                when(enum) {
                    V11NavTabItem.CSV -> Unit
                    V11NavTabItem.MY -> Unit
                    V11NavTabItem.HOME -> {
                        navTabManager.setCurrentTab(0)
                        val fragment = navTabManager.getFragment(0) as V11GameLobbyFragment
                        fragment.onSelectBottomTab(0)
                    }
                    V11NavTabItem.GAME -> {
                        navTabManager.setCurrentTab(0)
                        val fragment = navTabManager.getFragment(0) as V11GameLobbyFragment
                        fragment.onSelectBottomTab(1)
                    }
                    V11NavTabItem.EVENT -> {
                        navTabManager.setCurrentTab(2)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initNavTabV2() {
        // Slot 0 is always the lobby and slot 3 the member centre. Slots 1 and 2 and their labels
        // depend on mainPageVersion and on whether online lottery is switched off.
        navTabManager.addTab(0, GameLobbyFragment::class.java, null) // game
        // With "V2", mainPage is false. Slots 1 and 2 then show lottery results and bet history,
        // or chess records and quota conversion when lottery is off.
        if (sysConfig.mainPageVersion == "V2") {
            mainPage = false
            if (!isOffLottery) {
                // 开奖结果
                binding.mainLayout.tabActivity.text = "开奖结果"
                dynamicAddView(binding.mainLayout.tabActivity, "drawableTop", R.drawable.ic_lottery_result_selector)
                // 下注记录
                binding.mainLayout.tabLotteryResult.text = "下注记录"
                dynamicAddView(binding.mainLayout.tabLotteryResult, "drawableTop", R.drawable.ic_bet_history_selector)
                navTabManager.addTab(1, LotteryOpenResultContainerFragmentKt::class.java, null)
                navTabManager.addTab(2, BetHistoryFragment::class.java, null)
            } else {
                binding.mainLayout.tabActivity.text = "棋牌注单"
                dynamicAddView(binding.mainLayout.tabActivity, "drawableTop", R.drawable.ic_chess_bet_selector)
                navTabManager.addTab(1, RecordsFragment::class.java, null)
                binding.mainLayout.tabLotteryResult.text = "额度转换"
                dynamicAddView(binding.mainLayout.tabLotteryResult, "drawableTop", R.drawable.ic_balance_transfer_selector)
                navTabManager.addTab(2, QuotaConvertFragment::class.java, null)
            }
        } else if (listOf("V11", "V12").contains(sysConfig.mainPageVersion)) {
            mainPage = true
            // 优惠活动
            binding.mainLayout.tabActivity.text = "优惠活动"
            navTabManager.addTab(1, ActivePagerFragment::class.java, null)
            // 最新公告
            binding.mainLayout.tabLotteryResult.text = "最新公告"
            dynamicAddView(binding.mainLayout.tabLotteryResult, "drawableTop", R.drawable.ic_lottery_result_selector)
            navTabManager.addTab(2, RecordsFragment::class.java, null)
        } else {
            // Any other version puts activities in slot 1, and lottery results in slot 2, or chess
            // records when lottery is off.
            mainPage = true
            binding.mainLayout.tabActivity.text = "优惠活动"
            navTabManager.addTab(1, ActivePagerFragment::class.java, null)
            if (!isOffLottery) {
                binding.mainLayout.tabLotteryResult.text = "开奖结果"
                dynamicAddView(binding.mainLayout.tabLotteryResult, "drawableTop", R.drawable.ic_lottery_result_selector)
                navTabManager.addTab(2, LotteryOpenResultContainerFragmentKt::class.java, null)
            } else {
                binding.mainLayout.tabLotteryResult.text = "棋牌注单"
                dynamicAddView(binding.mainLayout.tabLotteryResult, "drawableTop", R.drawable.ic_chess_bet_selector)
                navTabManager.addTab(2, RecordsFragment::class.java, null)
            }
        }
        navTabManager.addTab(3, MemberCenterFragment::class.java, null)
    }

    private fun initNavTabV11() {
        // Only slots 0, 2 and 4 are filled, which are the slots the V11 tab handlers switch to.
        navTabManager.addTab(0, V11GameLobbyFragment::class.java, null) // game
        navTabManager.addTab(2, ActivePagerFragment::class.java, null)
        navTabManager.addTab(4, MemberCenterFragment::class.java, null)
    }

    @Subscribe
    fun onEvent(event: EmailInfoPushEvent) {
        // A pushed mail event refreshes the member-tab badge.
        fetchUnreadMessageCount()
    }

    // 获取未读站内信个数
    private fun fetchUnreadMessageCount() {
        // Runs only with the badge switch on. A count above 0 shows the badge with that number,
        // for example 5 shows "5"; 0 hides the badge.
        if (isOn(sysConfig.unread_point_showin_membertab)) {
            UsualMethod.getUnreadMsg(this, false) { UnReadMessageNum ->
                binding.mainLayout.tvVipCenterEdge.visibility = if (UnReadMessageNum > 0) View.VISIBLE else View.GONE
                if (UnReadMessageNum > 0) binding.mainLayout.tvVipCenterEdge.text = UnReadMessageNum.toString()
            }
        }
    }

    // 功能悬浮球
    private fun initFunctionFloatBall() {
        val cfg = FloatBallCfg(this, ConvertUtils.dp2px(60f),
                SkinResourcesUtils.getDrawable(R.drawable.icon_float),
                SkinResourcesUtils.getDrawable(R.drawable.icon_float_press),
                SkinResourcesUtils.getColor(R.color.color_float_bg),
            FloatBallCfg.Gravity.RIGHT_CENTER
        )
        cfg.setHideHalfLater(false)
        // Built on the application context and handed to ActivityLifeCycleListener, which is
        // registered for the application's activities at the end of this method.
        mFloatballManager = FloatBallManager(YiboApplication.getAppContext(), cfg)
        mActivityLifeCycleListener = ActivityLifeCycleListener(mFloatballManager)
        // The permission hooks are attached before the click listener and before the lifecycle
        // callbacks are registered.
        setFloatPermission()
        mFloatballManager?.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                // A tap on the main ball only moves it back to the vertical centre. The menu items
                // arrive through onChildClick.
                mFloatballManager?.moveToVerticalCenter()
            }

            override fun onChildClick(key: String, dataPosition: Int, bean: RealPersonBean?) {
                // Keys not listed here are passed to startActivityByCode with their bean, but only
                // for logged-in users. "scanbet" opens the scan page only when the camera request
                // with code 2 reports the permission.
                when (key) {
                    "cz" -> {
                        // Recharge and withdraw are blocked when Mytools.shiwan is true and
                        // shiwanFromManualAdd is false.
                        if (!Mytools.shiwanFromManualAdd(this@MainActivity) && Mytools.shiwan(this@MainActivity)) return
                        StartActivityUtil.startRechargeActivity(this@MainActivity)
                    }
                    "tk_item" -> {
                        if (!Mytools.shiwanFromManualAdd(this@MainActivity) && Mytools.shiwan(this@MainActivity)) return
                        startActivity(Intent(this@MainActivity, WithdrawActivity::class.java))
                    }
                    "yxdt" -> createIntent(this@MainActivity, 0)
                    "tz" -> if (tipLogin(true)) betLotteryByConfig()
                    "zxkf" -> UsualMethod.viewService(this@MainActivity)
                    "tjgd" -> if (tipLogin(true)) startActivity(Intent(this@MainActivity, AddFloatMenuActivity::class.java))
                    "appxz" -> AppDownloadActivity.createIntent(this@MainActivity)
                    "lts" -> if (tipLogin(true)) {
                        if (isOnOriginalChat) startOriginalChat()
                        else UsualMethod.getChatRoomLink(this@MainActivity)
                    }
                    "signin" -> if (tipLogin(true)) startActivity(Intent(this@MainActivity, SignInActivity::class.java))
                    "scanbet" -> if (requestPermission(arrayOf("android.permission.CAMERA"), 2)) UsualMethod.enterScanPage(this@MainActivity)
                    else -> if (tipLogin(true)) StartActivityUtil.startActivityByCode(this@MainActivity, key, bean)
                }
            }
        })
        application.registerActivityLifecycleCallbacks(mActivityLifeCycleListener)
    }
    
    private fun betLotteryByConfig() {
        // Runs on the IO scheduler and delivers on the main thread. When the stored config is
        // null, nothing is emitted and nothing opens.
        Observable.create { emitter: ObservableEmitter<LotteryData> ->
            val gson = Gson()
            val json = YiboPreference.instance(this@MainActivity).lotterysTypeJson
            val data: List<LotteryTypeBean> = gson.fromJson(json, object : TypeToken<List<LotteryTypeBean>>() {}.type)
            val config = UsualMethod.getConfigFromJson(this@MainActivity)
            if (config == null) {
                return@create
            }

            val code = config.default_lot_code
            // Version 1 applies for "V1", and for "V1V2" with switch_xfwf off. Every other case
            // uses 2; for example, "V1V2" with the switch on gives 2.
            val lotVersion = if ((config.lottery_version == "V1")
                || ((config.lottery_version == "V1V2")
                        && isOff(config.switch_xfwf))
            ) 1 else 2
            // 未匹配到默认彩种时发出空数据
            val lotteryData = LotteryData()
            // Takes the first cached entry whose code matches default_lot_code, ignoring case, and
            // whose lotVersion matches.
            for (item in data) {
                val isSameCode = code.equals(item.code, ignoreCase = true)
                val isSame = isSameCode && lotVersion == item.lotVersion
                if (isSame) {
                    lotteryData.lotVersion = lotVersion
                    lotteryData.code = code
                    lotteryData.name = item.name
                    lotteryData.lotteryIcon = item.lotteryIcon
                    lotteryData.lotType = item.lotType.toLong()
                    break
                }
            }

            // When nothing matches, the empty LotteryData is still emitted. The subscriber then
            // skips it because its code is empty.
            emitter.onNext(lotteryData)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data: LotteryData ->
                if (!TextUtils.isEmpty(data.code)) {
                    StartActivityUtil.startTouzhuActivity(this@MainActivity, data)
                }
            }
    }
    
    private fun setFloatPermission() {
        mFloatPermissionManager = FloatPermissionManager()
        mFloatballManager?.setPermission(object : FloatBallManager.IFloatBallPermission {
            override fun requestFloatBallPermission(activity: Activity) {
                val yiboPreference = YiboPreference.instance(this@MainActivity)
                // The system permission is requested only while the askFloatPermission preference
                // is set.
                if (yiboPreference.askFloatPermission) {
                    mFloatPermissionManager?.applyPermission(activity)
                }
            }

            // Always reports the request as handled, whether or not permission was actually asked
            // for.
            override fun onRequestFloatBallPermission(): Boolean {
                requestFloatBallPermission(this@MainActivity)
                return true
            }

            override fun hasFloatBallPermission(context: Context): Boolean {
                // Without a permission manager, the ball is treated as lacking permission.
                return mFloatPermissionManager?.checkPermission(context) ?: false
            }
        })
    }
    
    // 登录方式切换
    private fun toggleLoginView() {
        // Logged-out users see the login text, plus register and guest-play texts when their
        // switches are on. Logged-in users outside slot 3 see the menu icon. At slot 3 the
        // controls are left as they are, so the settings label set by selectedBottom stays.
        if (!YiboPreference.instance(this).isLogin) {
            imageRight.visibility = View.GONE
            tvRightText.visibility = View.VISIBLE
            tvRightText.text = getString(R.string.login)
            if (isOn(sysConfig.native_register_switch)) {
                tvSecondRightText.visibility = View.VISIBLE
                tvSecondRightText.text = getString(R.string.register_str)
            } else {
                tvSecondRightText.visibility = View.GONE
            }

            if (isOn(sysConfig.onoff_mobile_guest_register)) {
                tvThirdRightText.visibility = View.VISIBLE
                tvThirdRightText.text = getString(R.string.play_free_app_bar)
            } else {
                tvThirdRightText.visibility = View.GONE
            }
        } else {
            // 我的页面不能显示菜单
            if (index != 3) {
                imageRight.visibility = View.VISIBLE
                dynamicAddView(imageRight, "src", R.drawable.ic_menu)
                imageRight.setOnClickListener(this)
                tvRightText.visibility = View.GONE
                tvSecondRightText.visibility = View.GONE
                tvThirdRightText.visibility = View.GONE
            }

        }
    }

    /**
     * Public so other code can close both drawers on this activity.
     */
    fun closeDrawers() {
        binding.layoutDrawer.closeDrawers()
    }

    override fun onClick(view: View) {
        when (view.id) {
            //右边的图标点击事件
            R.id.imageRight -> binding.layoutDrawer.openDrawer(GravityCompat.END)
            //右边的文字点击事件
            R.id.right_text -> {
                // The right text has three roles. When logged out it opens login. In the "V2" page
                // layout at slot 2 it runs the bet-history filter. At slot 3 it opens settings.
                if (!tipLogin(false)) {
                    //跳转到登录界面
                    LoginActivity.createIntent(this@MainActivity)
                } else if (tipLogin(false) && !mainPage && index == 2) {
                    val betFragment: BetHistoryFragment? =
                        navTabManager.getFragment(2) as BetHistoryFragment?
                    betFragment?.clickFileter()
                } else if (this.index == 3) {
                    //个人中心页面打开设置
                    val intent: Intent = Intent(this@MainActivity, AppSettingActivity::class.java)
                    startActivity(intent)
                }
            }
            //右边的第二个文字点击事件
            R.id.second_right_text -> if (!tipLogin(false)) {
                //跳转到注册界面
                RegisterActivity.createIntent(this@MainActivity)
            } else {
                //打开右边的侧滑，或者抽屉
                binding.layoutDrawer.openDrawer(GravityCompat.END)
            }

            //右边的第三个文字点击事件
            R.id.third_right_text -> if (!tipLogin(false)) {
                    //一键试玩
                    UsualMethod.registerGuest(this@MainActivity)
            } else {
                //打开抽屉
                binding.layoutDrawer.openDrawer(GravityCompat.END)
            }

            // Both drawer openers need a login. When logged out, tipLogin(true) only shows the
            // toast and shakes the login text.
            R.id.image ->            // 打开抽屉
                if (tipLogin(true)) binding.layoutDrawer.openDrawer(GravityCompat.END)
            /**
             * 快捷操作浮动的图标点击事件
             */
            R.id.imageFunc -> selectedBottom(null, "", -1)
            // Tapping the visible tips overlay clears the first-install flag, so the overlay does
            // not come back on later launches.
            R.id.iv_tips_bg -> if (binding.mainLayout.ivTipsBg.visibility == View.VISIBLE) {
                //保存是第一次安装
                YiboPreference.instance(this).saveFirstInstall(false)
                binding.mainLayout.ivTipsBg.visibility = View.GONE
            }
            /**
             * 游戏玩法 的点击按钮事件
             */
            R.id.tabGamesHall -> {
                //默认显示头部布局
                this.mLayout.visibility = View.VISIBLE
                this.dynamicAddView(this.imageRight, "src", R.drawable.ic_menu)

                // The station name is used as the title when it is non-empty; otherwise the
                // touzhu_hall string is used.
                selectedBottom(
                    binding.mainLayout.tabGamesHall,
                    if (Mytools.getStation_name(this@MainActivity) != null && Mytools.getStation_name(
                            this@MainActivity
                        ).isNotEmpty()) Mytools.getStation_name(this@MainActivity) else this.getString(R.string.touzhu_hall), 0
                )
            }
            /**
             * 优惠活动
             */
            R.id.tabActivity -> {
                this.mLayout.visibility = View.VISIBLE
                // In the page layouts where mainPage is true, slot 1 is activities. In the "V2"
                // layout it is lottery results, or login-gated chess records when lottery is off.
                if (mainPage) {
                    selectedBottom(binding.mainLayout.tabActivity, getString(R.string.active_tab_string), 1)
                } else {
                    if (!isOffLottery) selectedBottom(
                        binding.mainLayout.tabActivity,
                        getString(R.string.kaijian_notice),
                        1
                    )
                    else {
                        if (!YiboPreference.instance(this).isLogin) {
                            LoginActivity.createIntent(this)
                            return
                        }
                        selectedBottom(
                            binding.mainLayout.tabActivity,
                            getString(R.string.qipai_records),
                            1
                        )
                    }
                }
                //动态的添加图片
                dynamicAddView(this.imageRight, "src", R.drawable.ic_menu)
            }
            /**
             * 开奖结果
             */
            R.id.tabLotteryResult -> {
                // The tab's current label is captured so that, with lottery off in a mainPage
                // layout, that label becomes the title passed to selectedBottom.
                val tag = binding.mainLayout.tabLotteryResult.text.toString()
                this.mLayout.visibility = View.VISIBLE
                // In mainPage layouts, slot 2 shows lottery results, or the login-gated slot 2
                // content when lottery is off. In the "V2" layout it shows bet history, or
                // login-gated quota conversion.
                if (mainPage) {
                    if (!isOffLottery) selectedBottom(
                        binding.mainLayout.tabLotteryResult,
                        getString(R.string.kaijian_notice),
                        2
                    )
                    else {
                        if (!YiboPreference.instance(this).isLogin) {
                            LoginActivity.createIntent(this)
                            return
                        }
                        selectedBottom(binding.mainLayout.tabLotteryResult, tag, 2)
                    }
                } else {
                    if (!isOffLottery) selectedBottom(
                        binding.mainLayout.tabLotteryResult,
                        getString(R.string.bet_history),
                        2
                    )
                    else {
                        if (!YiboPreference.instance(this).isLogin) {
                            LoginActivity.createIntent(this)
                            return
                        }
                        selectedBottom(
                            binding.mainLayout.tabLotteryResult,
                            getString(R.string.fee_convert_string),
                            2
                        )
                    }
                }
                //动态的添加图片
                dynamicAddView(this.imageRight, "src", R.drawable.ic_menu)
            }
            /**
             * 我的
             */
            R.id.tabVipCenter -> {
                // The member centre needs a login. Logged-out users go to LoginActivity and the
                // tab is not switched.
                if (!YiboPreference.instance(this).isLogin) {
                    LoginActivity.createIntent(this)
                    return
                }
                selectedBottom(binding.mainLayout.tabVipCenter, getString(R.string.person_center), 3)
            }
        }
    }

    // 是否已登录
    fun tipLogin(showToast: Boolean): Boolean {
        // Returns the stored login state. With showToast, a logged-out call also shows the
        // please-login toast and shakes the login text.
        val isLogin = YiboPreference.instance(this).isLogin
        if (!isLogin && showToast) {
            showToast(R.string.please_login_first)
            Utils.shakeView(this, tvRightText)
        }
        return isLogin
    }

    /**
     * @param index 0：大厅 1：优惠活动 2：下注记录 3：个人中心 -1:弹出浮动窗口
     */
    private fun selectedBottom(view: SkinTextView?, title: String, index: Int) {
        // Logged-out users get a login click handler on the right text before it is made visible
        // below.
        if (!tipLogin(false)) {
            tvRightText.setOnClickListener(this)
        }
        if (index != -1) this.mLayout.visibility = View.VISIBLE
        // This reduces to "logged in and (mainPage or index is not 2)". Example: logged in,
        // mainPage false, index 2 is false, so the right text shows and is later labelled as a
        // filter.
        if (tipLogin(false) && (!tipLogin(false) || mainPage || index != 2)) {
            if (index != -1) {
                tvRightText.visibility = View.GONE
                imageRight.visibility = View.VISIBLE
            }
        } else {
            tvRightText.visibility = View.VISIBLE
            imageRight.visibility = View.GONE
        }
        // Quota conversion and chess records stop here with a toast when their switches are off.
        // The tab, title and index then stay as they were, though the title-bar buttons were
        // already changed above.
        if (getString(R.string.fee_convert_string) == title) {
            if (isOff(sysConfig.fee_convert_switch)) {
                Toast.makeText(this, "额度转换开关已关闭，请联系客服开启,谢谢！", Toast.LENGTH_LONG).show()
                return
            }
        } else if (getString(R.string.qipai_records) == title) {
            if (!Mytools.onOrOffQipai(this)) {
                Toast.makeText(this, "棋牌开关已关闭，请联系客服开启，谢谢！", Toast.LENGTH_LONG).show()
                return
            }
            tvRightText.visibility = View.VISIBLE
            tvRightText.text = "筛选"
            imageRight.visibility = View.GONE
        } else if ("最新公告".equals(title, ignoreCase = true)) {
            startActivity(Intent(this, SiteNoticeActivity::class.java))
            return
        } else if (getString(R.string.person_center) == title) {
            // At slot 3 the right text becomes the settings entry that onClick handles at index 3.
            if (index == 3) {
                tvRightText.visibility = View.VISIBLE
                tvRightText.text = "设置"
                imageRight.visibility = View.GONE
            }
        }
        if (tipLogin(false) && !mainPage && index == 2) tvRightText.setText(R.string.filtrate)
        // The logo frame is hidden on the lobby and when the menu pops up, and shown on every
        // other tab.
        flLogo.visibility = if (index == 0 || index == -1) View.GONE else View.VISIBLE
        // For a real tab this moves the highlight, shows the slot and sets the title. On the lobby
        // the title is blank when the station-name switch is off.
        if (index != -1) {
            nowTagView?.isSelected = false
            nowTagView = view
            nowTagView?.isSelected = true
            navTabManager.setCurrentTab(index)
            if (index == 0) {
                if (isOff(sysConfig.switch_native_show_station_name)) {
                    tvMiddleTitle.text = ""
                } else {
                    tvMiddleTitle.text = title
                }
            } else {
                tvMiddleTitle.text = title
            }
            this.index = index
        } else {
            // Index -1 means the function menu. Opening it dismisses the tips overlay and clears
            // the first-install flag.
            if (this.binding.mainLayout.ivTipsBg.visibility == View.VISIBLE) {
                //保存是第一次安装
                YiboPreference.instance(this).saveFirstInstall(false)
                this.binding.mainLayout.ivTipsBg.visibility = View.GONE
            }
            if (!fromWelcome) showFuncWindow()
            else fromWelcome = false
        }
    }

    /**
     * 构建功能菜单数据
     */
    private fun buildFuncDataList(): List<FuncResult> {
        // The order is fixed: route switching first, then the items that have switches, then
        // station mail and activities, and theme switching last. Each title is also the key
        // jumpPageWithFunTtile matches, so renaming one needs the same change there.
        val dataList: MutableList<FuncResult> = ArrayList()
        var funcResult: FuncResult? = FuncResult()
        funcResult!!.imgID = R.drawable.icon_change_route
        funcResult.title = "切换线路"
        dataList.add(funcResult)

        if (isOn(sysConfig.onoff_member_mobile_red_packet)) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.redpacket_icon
            funcResult.title = "抢红包"
            dataList.add(funcResult)
        }

        if (isOn(sysConfig.onoff_turnlate)) {
            funcResult = FuncResult()
            funcResult!!.imgID = R.drawable.big_pan_icon
            funcResult.title = "大转盘"
            dataList.add(funcResult)
        }

        if (isOn(sysConfig.switch_money_change)) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.icon_main_quota_convert
            funcResult.title = "额度转换"
            dataList.add(funcResult)
        }

        // 积分兑换
        if (isOn(sysConfig.exchange_score)) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.icon_score_exchange
            funcResult.title = "积分兑换"
            dataList.add(funcResult)
        }

        // QQ在线客服
        if (sysConfig.qq_custom_server_url.isNotEmpty()) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.icon_custom_server
            funcResult.title = "QQ在线客服"
            dataList.add(funcResult)
        }

        //在线客服
        if (isOn(sysConfig.online_customer_showphone)) {
            if (sysConfig.customerServiceUrlLink.isNotEmpty()) {
                funcResult = FuncResult()
                funcResult.imgID = R.drawable.icon_custom_server
                funcResult.title = "在线客服"
                dataList.add(funcResult)
            }
        }

        // 签到
        if (isOn(sysConfig.switch_sign_in)) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.icon_main_sign_in
            funcResult.title = "签到"
            dataList.add(funcResult)
        }

        //返回wap版
        if (isOn(sysConfig.switch_back_wap)) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.back_wap_icon
            funcResult.title = "返回wap版"
            dataList.add(funcResult)
        }

        //返回电脑
        if (isOn(sysConfig.switch_back_computer)) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.back_computer
            funcResult.title = "返回电脑版"
            dataList.add(funcResult)
        }

        // 外部聊天室
        if (sysConfig.foreign_chat_room_url.isNotEmpty()) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.icon_main_sign_in
            funcResult.title = "外部聊天室"
            dataList.add(funcResult)
        }

        //开奖网
        if (sysConfig.open_bet_website_enter.isNotEmpty()) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.icon_kaijiang_net_circle
            funcResult.title = "开奖网"
            dataList.add(funcResult)
        }

        funcResult = FuncResult()
        funcResult.imgID = R.drawable.mssage_icon
        funcResult.title = "站内信"
        dataList.add(funcResult)

        //优惠活动
        funcResult = FuncResult()
        funcResult.imgID = R.drawable.active_icon
        funcResult.title = "优惠活动"
        dataList.add(funcResult)

        if (isOn(sysConfig.onoff_application_active)) {
            funcResult = FuncResult()
            funcResult.imgID = R.drawable.active_icon
            funcResult.title = "活动大厅"
            dataList.add(funcResult)
        }

        // 主题切换
        funcResult = FuncResult()
        funcResult.imgID = R.drawable.switch_theme_icon
        funcResult.title = "主题切换"
        dataList.add(funcResult)
        return dataList
    }

    // 处理跳转
    fun jumpPageWithFunTtile(title: String) {
        // Dispatches on the item title built by buildFuncDataList. A title not listed here does
        // nothing.
        when (title) {
            "站内信" -> if (!Mytools.shiwan(this)) startActivity(Intent(this, TabEmailInfoActivity::class.java))

            "在线客服" -> UsualMethod.viewService(this@MainActivity)

            "返回wap版" -> WebViewActivity.createIntent(this, "", Mytools.getWapUrl(), "WAP版", "")

            "返回电脑版" -> WebViewActivity.createIntent(this, "", Mytools.getPcUrl(this@MainActivity), "电脑版", "")

            "QQ在线客服" -> UsualMethod.viewLink(this@MainActivity, sysConfig.qq_custom_server_url)

            "优惠活动" -> startActivity(Intent(this, PreferentialActivity::class.java))

            "活动大厅" -> if (YiboPreference.instance(this@MainActivity).isLogin) startActivity(Intent(this@MainActivity, ActiveStationActivity::class.java))
            else LoginActivity.createIntent(this@MainActivity)

            "大转盘" -> startActivity(Intent(this, BigTurntableActivity::class.java))

            "签到" -> startActivity(Intent(this, SignInActivity::class.java))

            "抢红包" -> if (tipLogin(true)) StartActivityUtil.startActivityByCode(
                this@MainActivity, "hb_item", null
            )

            "主题切换" -> ThemeHelper.showThemeChooseDialog(this@MainActivity)

            "积分兑换" -> if (!Mytools.shiwan(this@MainActivity)) ExchangeScoreActivity.createIntent(this@MainActivity)

            "外部聊天室" -> UsualMethod.viewLink(this@MainActivity, sysConfig.foreign_chat_room_url)

            "额度转换" -> if (!Mytools.shiwan(this@MainActivity)) QuotaConvertActivity.createIntent(this@MainActivity)

            "切换线路" -> {
                // Parses the stored route list. A null or empty list shows a toast and stops.
                val routes = Gson().fromJson<List<RouteResponse>>(YiboPreference.instance(this@MainActivity).allRouteList, object : TypeToken<List<RouteResponse>>() {}.type)
                if (routes == null || routes.isEmpty()) {
                    showToast(R.string.no_route_urls)
                    return
                }
                if (routeChooseDialog == null) {
                    // Choosing a route sets isChangeRoute and reloads the config. getSysConfig
                    // then restarts the activity on success.
                    routeChooseDialog = RouteChooseDialog(this@MainActivity, lifecycle, routes.toMutableList()) {
                        isChangeRoute = true
                        getSysConfig()
                    }
                }
                routeChooseDialog?.show()
            }

            "开奖网" -> UsualMethod.viewLink(this@MainActivity, sysConfig.open_bet_website_enter.trim())
        }
    }

    
    // 展示全局浮动窗口
    private fun showFuncWindow() {
        // The welcome guard is checked again here. The menu is built from buildFuncDataList only
        // once and shown only when it is not already showing.
        if (fromWelcome) return
        if (mPopMenu == null) {
        mPopMenu = PopMenu.Builder()
                .attachToActivity(this)
                .addAllItem(buildFuncDataList())
                .setOnItemClickListener { result: FuncResult, _ ->
                    jumpPageWithFunTtile(result.title)
                }
                .build()
               
        }
        if (mPopMenu != null && !mPopMenu!!.isShowing) mPopMenu!!.show()
    }

    @Subscribe
    fun onEvent(event: RefreshVipCenterEvent?) {
        // Rebuilds the drawer items. For logged-in users it also refreshes the drawer header and
        // daily-win data.
        binding.viewNav.addItemView()
        val isLogin = YiboPreference.instance(this).isLogin
        if (isLogin) {
            binding.viewNav.syncHeaderWebDatas(this, false)
            binding.viewNav.syncDailyWinData()
        }
    }

    @Subscribe
    fun onEvent(event: PasswordChange) {
        // Either flag on the event opens the dialog. The wording still comes from the isChange
        // value read at launch.
        if (event.levelup || event.isUpdatePwd) showTipChangePasswordDialog(isChange)
    }

    // 主题更新
    @Subscribe
    fun onEvent(event: AppThemeChangedEvent?) {
        // Recolours the drawer, then every slot from 0 through fragmentTabSize that holds a
        // SkinBaseFragment, then the function ball.
        binding.viewNav.refreshThemeColor()
        val tabCount = navTabManager.fragmentTabSize
        if (tabCount < 0) return
        for (i in 0..tabCount) {
            if (navTabManager.getFragment(i) != null && navTabManager.getFragment(i) is SkinBaseFragment) {
                (navTabManager.getFragment(i) as SkinBaseFragment).refreshThemeColor()
            }
        }
        mFloatballManager?.refreshByTheme()
    }

    @Subscribe
    fun onEvent(event: RefreshFloatMenuEvent) {
        // Reloads the function ball's items and shows or hides it to match the event. In V11, a
        // logged-out state also moves the selection back to the first tab.
        if (mFloatballManager != null) {
            mFloatballManager?.reLoadFloatBean()
            mFloatballManager?.setShowFloat(event.isShowFloat)
            if (event.isShowFloat) {
                mFloatballManager?.show()
            } else {
                mFloatballManager?.hide()
            }
        }
        if(sysConfig.isV11){
            if(!YiboPreference.instance(this).isLogin){
                binding.mainLayout.v11BottomTabLayout.selectTab(
                    binding.mainLayout.v11BottomTabLayout.getTabAt(0),
                )
            }
        }
    }

    private fun createTimer() {
        if (exitTimer == null) {
            // Opens a 3-second window with 1-second ticks that do nothing. When the window ends,
            // the back-press count goes back to 0.
            exitTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    isFirstBackPress = 0
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        super.onKeyDown(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the function menu, then any open drawer, and only then counts
            // toward exit. Example: first press shows the toast; a second press within 3 seconds
            // finishes the activity and ends the process.
            if (mPopMenu != null && mPopMenu!!.isShowing) {
                if (mPopMenu != null) mPopMenu!!.hide()
                return false
            }
            if (binding.layoutDrawer.isDrawerOpen(GravityCompat.START)
                || binding.layoutDrawer.isDrawerOpen(GravityCompat.END)
            ) {
                binding.layoutDrawer.closeDrawers()
                return false
            }
            isFirstBackPress++
            if (exitTimer != null) exitTimer!!.start()
            else {
                createTimer()
                exitTimer!!.start()
            }
            if (isFirstBackPress == 1) {
                showToast(getString(R.string.press_again_exit))
                return false
            } else if (isFirstBackPress == 2) {
                finish()
                exitProcess(0)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Unregisters EventBus and cancels the exit timer. The lifecycle callbacks are
        // unregistered only when the function ball was built, the push service is stopped only if
        // this activity started it, and the network service is always stopped.
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        if (null != mFloatPermissionManager) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifeCycleListener)
        }
        if (exitTimer != null) {
            exitTimer!!.cancel()
            exitTimer = null
        }
        if (isStartService) {
            stopService(Intent(this, MessagePushService::class.java))
        }
        stopService(Intent(this, NetworkCheckingService::class.java))
    }

    // 获取系统配置
    private fun getSysConfig() {
        // On success, the token is stored and empty content ends the call. Content identical to
        // the stored copy stops before anything is saved, but the sysConfig field has already been
        // replaced by then.
        HttpUtil.get(this@MainActivity, "/native/config.do", null, false, object : HttpCallBack {
            override fun receive(result: NetworkResult) {
                if (result.isSuccess) {
                    YiboPreference.instance(this@MainActivity).setToken(result.accessToken)
                    if (TextUtils.isEmpty(result.getContent())) {
                        return
                    }
                    sysConfig = Gson().fromJson(result.getContent(), SysConfig::class.java)
                    if (result.getContent() == YiboPreference.instance(this@MainActivity).sysConfig) {
                        return
                    }
                    // New config text is saved, together with the yjf mode and game version taken
                    // from it.
                    YiboPreference.instance(this@MainActivity).saveConfig(result.getContent())
                    YiboPreference.instance(this@MainActivity).saveYjfMode(sysConfig.yjf)
                    YiboPreference.instance(this@MainActivity).saveGameVersion(sysConfig.version)

                    // After a route change, the activity finishes and starts again with its own
                    // intent, with no transition animations, so every screen is rebuilt from the
                    // new config.
                    if (isChangeRoute) {
                        isChangeRoute = false
                        finish()
                        overridePendingTransition(0, 0)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    }
                } else {
                    // On failure, the verify code opens the verify screen. A route change only
                    // shows a toast naming the chosen route. Any other failure offers a route
                    // check dialog and shows a toast.
                    if (result.code == LoginActivity.CODE_VERIFY) {
                        UsualMethod.showVerifyActivity(this@MainActivity)
                        return
                    }
                    if (isChangeRoute) {
                        isChangeRoute = false
                        showToast("线路-${YiboPreference.instance(this@MainActivity).CHOOSE_ROUTE_NAME}-异常！")
                        return
                    }
                    DialogUtil.showSimpleDialog(this@MainActivity, "当前网络环境较差，请检测路由状况")
                        .setTitle("温馨提示")
                        .setPositiveButton("前往检测") { dialog, which ->
                            RouteCheckingActivity.createIntent(this@MainActivity)
                        }
                    showToast(R.string.get_system_config_fail)
                }
            }
        })
    }

    // 临时活动
    private var imageLinkUrl: String? = null
    private var activeName: String? = null
    private var imageUrl: String? = null
    private fun initTempActivityBall() {
        // An 80dp ball at the left-centre, loaded from imageUrl and shown right away. A tap opens
        // the activity page at BASE_URL followed by the link; without a link it shows a toast.
        val cfg = FloatBallCfg(this, ConvertUtils.dp2px(80F),
            imageUrl, FloatBallCfg.Gravity.LEFT_CENTER)
        cfg.setHideHalfLater(false)
        mFloatballManager4 = FloatBallManager(this, cfg)
        mFloatballManager4?.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                if (!TextUtils.isEmpty(imageLinkUrl)) {
                    GeneralActiveActivity.createIntent(this@MainActivity, Urls.BASE_URL+ imageLinkUrl, activeName)
                } else {
                    ToastUtils.showShort("没有活动链接，请检查是否配置")
                }
            }

            override fun onChildClick(key: String, postion: Int, dataBean: RealPersonBean?) {
            }
        })

        mFloatballManager4?.show()
    }

    // 红包
    private fun initRedPacketFloatBall() {
        // A 60dp ball anchored at the right-bottom. It is shown as soon as it is built, and a tap
        // opens the red packet entry for logged-in users.
        val cfg = FloatBallCfg(
            this, ConvertUtils.dp2px(60f),
            ContextCompat.getDrawable(this, R.drawable.icon_float_redpacket),
            FloatBallCfg.Gravity.RIGHT_BOTTOM,
            -180
        )
        cfg.setHideHalfLater(false)
        mFloatballManager2 = FloatBallManager(this, cfg, null)
        mFloatballManager2?.setOnFloatBallClickListener(object : FloatBallManager.OnFloatBallClickListener {
            override fun onFloatBallClick() {
                if (tipLogin(true)) {
                    StartActivityUtil.startActivityByCode(
                        this@MainActivity, "hb_item", null
                    )
                }
            }

            override fun onChildClick(s: String, postion: Int, dataBean: RealPersonBean) {}
        })
        mFloatballManager2?.show()
    }
    fun setFloatRedPacketVisible(isShowFloatRedPacket: Boolean) {
        // Passing true hides the red packet ball and false shows it. Both calls do nothing before
        // the ball has been built.
        if (isShowFloatRedPacket) {
            mFloatballManager2?.hide()
        } else {
            mFloatballManager2?.show()
        }
    }

    fun syncHeader(showSuccessMsg: Boolean, listener: OnResultListener<String?>?) {
        // Runs only when logged in. The header key is the MD5 of password, user name, a fixed salt
        // and the package name. If MD5 is unavailable, the error is printed and the request still
        // goes out.
        if (!YiboPreference.instance(this).isLogin) return
        val username = YiboPreference.instance(this).username
        val psw = YiboPreference.instance(this).pwd
        var compileKey = ""
        try {
            compileKey = Utils.getMD5(psw + username + "HEADER_KEY_SALT_PLACEHOLDER" + UsualMethod.getPackageName(this))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val params = ApiParams()
        params["headerKey"] = compileKey
        UsualMethod.getHeaderInfo(
            this,
            false,
            "正在获取头像...",
            showSuccessMsg,
            params,
            listener
        )
    }

    // 获取临时活动信息
    fun generalActivityInfo() {
        // The ball is built only when the response has a non-empty url. A failed request shows the
        // server's message instead.
        HttpUtil.get(this, "/native/generalActivity.do", null, false, "获取活动信息", 0) { result ->
            if (result == null) return@get
            if (result.isSuccess) {
                val gson: GeneralActivityBean? = Gson().fromJson(result.getContent(),
                    GeneralActivityBean::class.java
                )
                if (gson != null && !Utils.isEmptyString(gson.url)) {
                    imageLinkUrl = gson.url
                    imageUrl = gson.imageUrl
                    activeName = gson.name
                    initTempActivityBall()
                }
            } else {
                ToastUtil.showToast(applicationContext, result.getMsg())
            }
        }
    }

    // 提示修改密码
    fun showTipChangePasswordDialog(isRegularRemind: Boolean) {
        // true gives the long-time-no-change text, false the upgrade text. Only the positive
        // button opens the password screen; the negative button just closes the dialog.
        val message = if (isRegularRemind) "您已经长期没有更换密码，为了您的账户安全，请定期更换密码!"
        else "为了您的账户安全，您的密码需要升级，请修改密码！再继续使用!"
        DialogUtil
            .showSimpleDialog(this, message)
            .setTitle("温馨提示")
            .setPositiveButton("修改密码") { dialog: DialogInterface?, which: Int ->
                startActivity(
                    Intent(
                        this,
                        PasswordSettingContainerActivity::class.java
                    )
                )
            }
            .setNegativeButton("下次提醒")
    }

    /**
     * Returns true when a running service has exactly this class name. onResume passes the fully
     * qualified name of NetworkCheckingService.
     */
    fun isRunService(context: Context, serviceName: String): Boolean {
        // 进程的管理者,活动的管理者
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // 获取正在运行的服务
        val runningServices = manager.getRunningServices(Int.MAX_VALUE)
        for (info in runningServices) {
            // 遍历集合,和传递过来的数据进行比对
            if (serviceName == info.service.className) {  //包名+类名标识为唯一的service
                return true
            }
        }
        return false
    }

    @Subscribe
    fun onEvent(event: VerifyEvent) {
        // A successful verify recreates the activity so it reloads. A failure only shows a timeout
        // toast.
        if (event.isSuccess) {
            recreate()
        } else {
            showToast("连线逾时，请切换更稳定的网路环境后重启动APP")
        }
    }

    @Subscribe
    fun onEvent(event: LunboActivityEvent) {
        // Acts only in mainPage layouts, where slot 1 holds activities. It switches to that tab as
        // if it had been tapped.
        if (mainPage) {
            this.mLayout.visibility = View.VISIBLE
            selectedBottom(binding.mainLayout.tabActivity, getString(R.string.active_tab_string), 1)
            dynamicAddView(this.imageRight, "src", R.drawable.ic_menu)
        }
    }

    companion object {
        val TAG: String = MainActivity::class.java.simpleName
        /**
         * The extra key read by onNewIntent.
         */
        const val DATA_INDEX: String = "Index"

        @JvmStatic
        fun createIntent(ctx: Context, index: Int) {
            // onCreate does not read DATA_INDEX. Only onNewIntent does, so the tab switch happens
            // only when the intent reaches an existing instance.
            val intent = Intent(ctx, MainActivity::class.java).apply {
                putExtra(DATA_INDEX, index)
            }
            ctx.startActivity(intent)
        }

        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context,
            fromWelcome: Boolean = false,
            isChange: Boolean = false,
            pwdlvelup: Boolean = false,
            isAllRouteTried: Boolean = false,
        ) {
            // Writes the four extras under the keys onCreate reads. Any argument left out is
            // false.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("welcome", fromWelcome)
            intent.putExtra("isChange", isChange)
            intent.putExtra("pwdlvelup", pwdlvelup)
            intent.putExtra("isAllRouteTried", isAllRouteTried)
            context.startActivity(intent)
        }
    }
}
