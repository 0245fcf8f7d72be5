/*
 * Runs the betting screen for one lottery. It reads the lottery from the launching intent, creates
 * a BetPresenter that drives the screen through the BetContract.View callbacks, and places either
 * a BetFragment (odds version) or an OfficialBetFragment (prize version) in the fragment
 * container. The header shows period numbers, countdowns and a drop-down list of recent results.
 * For lotteries where isX115() holds and a config switch is on, a WebView plays a race animation
 * fed by RaceGameHandler, and the page reports back through AndroidBridge. A shake sends three
 * timed messages to ShakeHandler, and an optional chat-room segment swaps the ordinary layout for
 * a web chat fragment.
 */
package com.lansanex.yiboapp.ui.bet

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.anuo.immodule.utils.SysConfig
import com.norvino.utils.LogUtil
import com.norvino.utils.PhoneHelper
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.DropDownOpenResultAdapter
import com.lansanex.yiboapp.adapter.PlayRuleExpandAdapter
import com.lansanex.yiboapp.base.BaseActivity
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityBetBinding
import com.lansanex.yiboapp.delegate.LastOpenResultDelegate
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.entify.BcLotteryPlay
import com.lansanex.yiboapp.entify.ChangLongRule
import com.lansanex.yiboapp.entify.ComeBackMain
import com.lansanex.yiboapp.entify.HonestResult
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.eventbus.AppThemeChangedEvent
import com.lansanex.yiboapp.extensions.dp
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.extensions.isV1V2
import com.lansanex.yiboapp.extensions.toUiString
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.NetworkResult
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.WebViewFragment
import com.lansanex.yiboapp.ui.vipcenter.chasenumquery.QueryActivity
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.view.StopSaleWindow
import com.lansanex.yiboapp.view.dialog.notice.NoticeDialog

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as both the presenter's view and the callback the two bet fragments use when a play rule is
 * tapped (onRuleCallback), so rule changes start in a fragment, pass through the presenter and
 * come back as upDataPlayRuleSelected.
 */
class BetActivity : BaseActivity(), BetContract.View, PlayRuleExpandAdapter.RuleSelectCallback {
    private lateinit var presenter: BetPresenter
    private lateinit var binding: ActivityBetBinding
    
    /**
     * Built once per activity. initShakeVolume stores the loaded sample id in
     * presenter.mWeiChatAudio, and ShakeHandler plays that id on START_SHAKE.
     */
    private val soundPool: SoundPool = SoundPool.Builder().build()
    private lateinit var dropDownOpenResultAdapter: DropDownOpenResultAdapter
    
    // 赔率版投注 Fragment
    internal var betFragment: BetFragment? = null

    /**
     * Created lazily by initJianjinFragment and stays null in odds mode, so every safe call
     * through it does nothing there; betFragment follows the same rule through initPeilvFragment.
     */
    internal var officialBetFragment : OfficialBetFragment? = null

    /**
     * Created on the first shake and reused for later shakes.
     */
    private var shakeHandler: ShakeHandler? = null
    
    // WebView based game handler
    private lateinit var raceGameHandler: RaceGameHandler
    /**
     * Period of the newest result last handed to the race animation. It starts at "0", so the
     * first real result always differs. upOpenResultView updates it only after onNewOpenResult has
     * compared against the old value.
     */
    private var qihao: String = "0"

    /**
     * Chat-room URL, cached once the presenter's listener delivers it. While it is null, a
     * chat-room tap asks the presenter to load it; afterwards the existing fragment is only shown
     * again.
     */
    private var url: String? = null
    private var chatRoomFragment: WebViewFragment? = null
    /**
     * Read once in onCreate and consulted by the title, chat-room and race-animation checks.
     */
    private lateinit var config: SysConfig

    // 是否有聊天室
    private var isOpenChatRoom: Boolean = false

    // 当前所在的页面,0表示普通投注，1表示聊天室
    private var currentPage = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before anything else because initConfig and RaceGameHandler read chat-room and
        // animation switches from it.
        config = UsualMethod.getConfigFromJson(this)

        binding = ActivityBetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must exist before initConfig, which calls initAndLoadWebView on it.
        raceGameHandler = RaceGameHandler()
        // Paired with the unregister in onDestroy. It receives theme changes and the sticky
        // ComeBackMain event.
        EventBus.getDefault().register(this)
        initView()
        // The presenter does not exist yet, so this first call only applies tints and skips the
        // presenter-dependent block.
        refreshTheme()
        initConfig()
    }


    override fun initView() {
        super.initView()
        // The lottery name toggles the START drawer through onDrawLotMenu.
        findViewById<TextView>(R.id.lot_name)?.setOnClickListener { onDrawLotMenu() }
        // After a scan-code login (loginType set by the sticky ComeBackMain event), the back arrow
        // returns to MainActivity instead of finishing.
        binding.topView.setLeftListener { if (loginType == LOGIN_TYPE_SCAN_CODE) MainActivity.createIntent(this@BetActivity, 0) else finish() }
        binding.topView.setRightListener { presenter.showTouZhuMoreMenu(it) }
        binding.topView.setMiddleListener { presenter.clickTitleDown(it) }
        binding.drawerLayout.apply {
            // Locked closed, so swipes never open either drawer; only the openDrawer and
            // closeDrawer calls in this class move them.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // The listener keeps presenter.isMenuShow in step with any drawer. onDrawLotMenu and
            // onBackPressed read that flag to decide whether to close rather than open or leave.
            addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    // 当 DrawerLayout 展示菜单栏时触发
                    presenter.isMenuShow = true
                }

                override fun onDrawerClosed(drawerView: View) {
                    // 当 DrawerLayout 隐藏菜单栏时触发
                    presenter.isMenuShow = false
                }
            })
        }
        // Switching to quick (odds) or cold/hot (official) mode is ignored while betting is
        // sealed. It is also ignored in official mode when cold/hot is already on, and in odds
        // mode unless normal betting is active. The click then calls switchBetMode(false, true),
        // which checks this button and tells the fragment.
        binding.fastOrColdRadioButton.setOnClickListener {
            if (presenter.fenpaning) return@setOnClickListener
            if (presenter.isOfficial()) { if (presenter.isColdHot) return@setOnClickListener }
            else if (!presenter.isNormalTouzhu) return@setOnClickListener
            presenter.apply { isColdHot = true; isNormalTouzhu = false }
            switchBetMode(presenter.isNormalTouzhu, true)
        }
        // Mirrors the handler above for normal (odds) or missing-numbers (official) mode. In odds
        // mode the tap is also refused when the bet fragment's presenter has an empty listDatas.
        binding.normalOrOutRadioButton.setOnClickListener {
            if (presenter.fenpaning) return@setOnClickListener
            if (presenter.isOfficial()) { if (!presenter.isColdHot) return@setOnClickListener }
            else if (presenter.isNormalTouzhu) return@setOnClickListener
            else {
                if (betFragment?.getmPresenter()?.listDatas?.isEmpty() == true) return@setOnClickListener
            }
            presenter.apply { isColdHot = false; isNormalTouzhu = true }
            switchBetMode(presenter.isNormalTouzhu, true)
        }
        // While sealed, a toast is shown instead. In odds mode an empty listDatas makes the tap do
        // nothing. Otherwise the presenter opens the random-bet dialog anchored to this view.
        binding.llMachineChoose.setOnClickListener { view ->
            if (presenter.fenpaning) { showToast("封盘中，请稍后再试"); return@setOnClickListener }
            if (!presenter.isOfficial()) { if (betFragment?.getmPresenter()?.listDatas?.isEmpty() == true) return@setOnClickListener }
            presenter.showRandomBetDialog(view)
        }
        listOf(1, 5, 10)
        // Flips the presenter's flag first, because switchDropDownOpenResult reads it to choose
        // the animation targets.
        binding.betHeader.openResultLayout.setOnClickListener { presenter.showRecentResult = !presenter.showRecentResult; switchDropDownOpenResult() }
        // Passing true asks the presenter for a fresh latest-result load.
        binding.betHeader.imageRefresh.setOnClickListener { presenter.getCurrentKaiJianResultLogic(true) }
    }

    /**
     * Reapplies theme colors to the nav icon, radio buttons and header icons. Once the presenter
     * exists, it also resets the segment colors and title arrow, rebinds both result lists, and
     * rewrites both period labels so their colored spans pick up the new theme.
     */
    private fun refreshTheme() {
            ThemeHelper.applyThemeNavbarIconColorFilter(binding.topView.binding.imageLeft)

            binding.fastOrColdRadioButton.setButtonTintList(ThemeHelper.getThemeColorTintList())
            binding.normalOrOutRadioButton.setButtonTintList(ThemeHelper.getThemeColorTintList())
            ThemeHelper.tintThemeColor(binding.machineChooseImg)

            ThemeHelper.tintThemeColor(binding.betHeader.imageRefresh)
            ThemeHelper.tintThemeColor(binding.dividerLineDropDownOpenResult, true)
            if (::presenter.isInitialized) {
                setDefaultLeftSegment()
                val showTitle =
                    !presenter.lhcSelect
                            && presenter.configSwitchVersion
                setTitleIndictorShow(showTitle)
                binding.betHeader.lastOpenResultRecycleView.adapter?.notifyDataSetChanged()
                binding.dropDownOpenResultRecycleView.adapter?.notifyDataSetChanged()
                // setLeftQihao ignores both arguments and reads presenter.resultQihao.
                // setRightQihao with false redraws the current period with the sealing label.
                setLeftQihao(false, "")
                setRightQihao(false, false, presenter.currentQihao)
                betFragment?.refreshTheme()
                officialBetFragment?.refreshTheme()
            }
    }

    private fun initConfig() {
        // The presenter is built here, not in onCreate, so every earlier call must tolerate it
        // being uninitialized.
        presenter = BetPresenter(this).apply { setView(this@BetActivity) }
        // API 33 and later use the typed getParcelableExtra. Older versions use the deprecated
        // untyped call with a safe cast, so an extra of another type yields null. The result is
        // also null when createIntent was given no lottery, since the extra is then never put.
        val gLotteryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_LOTTERY_DATA, LotteryData::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(EXTRA_LOTTERY_DATA) as? LotteryData
        presenter.initLotteryInfo(gLotteryData)
        initMemberInfoDrawerMenu()
        // The chat-room segment appears only when both the chat-room switch and the floating chat
        // bar switch are on.
        isOpenChatRoom = config.switch_chatroom.isOn() && config.float_chat_bar_switch.isOn()
        binding.topView.setRightText("小助手")
        // The right image opens the END drawer, the member-info menu, while the START drawer holds
        // the lottery list.
        binding.topView.imageRight!!.apply { visibility = View.VISIBLE; setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) } }
        swtichTouzhuHeader(presenter.isOfficial())
        toggleTouzhuModeSwitchAndPlayRuleIntroduce(presenter.isOfficial())
        // 55% of the screen width; on a 1080 px wide screen, for example, the side menu is 594 px.
        binding.sideMenu.layoutParams.width = (ScreenUtils.getAppScreenWidth() * 0.55).toInt()
        // Half the screen height, e.g. 1170 px on a 2340 px screen. It is both the drop-down list
        // height and the distance playContent slides in switchDropDownOpenResult.
        presenter.nResultListHieght = ScreenUtils.getAppScreenHeight() / 2
        // Starts with an empty list; upOpenResultView fills it and replaces the lottery type.
        dropDownOpenResultAdapter = DropDownOpenResultAdapter(emptyList(), LotteryType.getByLotType(presenter.cpTypeCode), presenter.isOfficial())
        binding.dropDownOpenResultRecycleView.apply {
            layoutParams.height = presenter.nResultListHieght; requestLayout(); adapter = dropDownOpenResultAdapter
        }
        // First race-page load. initMenuHeader repeats it after each lottery change, since the new
        // lottery may or may not qualify.
        raceGameHandler.initAndLoadWebView()
        // With a chat room, the title moves into the left segment and the right segment labelled
        // 聊天室 switches pages.
        if (isOpenChatRoom) {
            setDefaultLeftSegment()
            binding.topView.apply {
                setTitle(""); segment.visibility = View.VISIBLE; titleIndictor.visibility = View.GONE
                leftSegment.setOnClickListener { setLeftSegmentClick() }
                rightSegment.apply { text = "聊天室"
                    setOnClickListener {
                        // 已开通原生聊天室
                        if (Mytools.onOrOffOriginalChat(this@BetActivity)) {
                            startOriginalChat()
                        } else {
                            this@BetActivity.binding.topView.setRightText("")
                            // The listener is set again on every tap. Its callback builds the
                            // WebViewFragment and adds it to fl_chat_room, and storing url makes
                            // later taps take the show-only branch below.
                            presenter.setOnGetChatRoomUrlListener {
                                url = it
                                chatRoomFragment = WebViewFragment.newInstance(it)
                                chatRoomFragment?.let {
                                    supportFragmentManager.beginTransaction().apply {
                                        add(R.id.fl_chat_room, it)
                                        show(it)
                                        commit()
                                    }
                                }
                            }
                            if (url == null) {
                                presenter.loadChatRoomStart()
                            } else {
                                chatRoomFragment?.let { supportFragmentManager.beginTransaction().show(it).commit() }
                            }
                            // These four lines invert the colors set by setDefaultLeftSegment,
                            // marking the right segment as selected.
                            ThemeHelper.tintThemeColor(this@BetActivity.binding.topView.rightSegment)
                            this@BetActivity.binding.topView.rightSegment.setBackgroundColor(Color.WHITE)
                            this@BetActivity.binding.topView.leftSegment.setTextColor(Color.WHITE)
                            this@BetActivity.binding.topView.leftSegment.setBackgroundColor(ThemeHelper.getThemeColor())
                            // Page 1 hides the ordinary layout. setLeftSegmentClick, also reached
                            // from onBackPressed, brings it back.
                            currentPage = 1
                            this@BetActivity.binding.llOrdinary.visibility = View.GONE
                        }
                    }
                }
            }
        }
        initShakeVolume()
        initFloatActiveInfo()
        DialogUtil.showNoticeDialog(this, NoticeDialog.ShowPage.BET)
    }


    /**
     * On the ordinary page, a tap on the left segment acts like the title drop-down. From the chat
     * page it hides the chat fragment and shows llOrdinary again. Either way the page ends as 0.
     */
    private fun setLeftSegmentClick() {
        setDefaultLeftSegment()
        binding.topView.setRightText("小助手")
        when (currentPage) {
            0 -> {
                presenter.clickTitleDown(binding.topView.leftSegment)
            }

            else -> {
                chatRoomFragment?.let {
                    supportFragmentManager.beginTransaction().apply {
                        hide(chatRoomFragment!!)
                        commit()
                    }
                }

                binding.llOrdinary.visibility = View.VISIBLE
            }
        }
        currentPage = 0
    }

    /**
     * White left segment and theme-colored right segment: the look used while the ordinary page is
     * selected.
     */
    private fun setDefaultLeftSegment() {
        binding.topView.apply {
            ThemeHelper.tintThemeColor(leftSegment)
            leftSegment.setBackgroundColor(Color.WHITE)
            rightSegment.setTextColor(Color.WHITE)
            rightSegment.setBackgroundColor(ThemeHelper.getThemeColor())
        }
    }

    private fun initShakeVolume() {
        // SoundPool.load returns the sample id at once while decoding continues, so the id can be
        // stored before the sound is playable.
        presenter.mWeiChatAudio = soundPool.load(this, R.raw.weichat_audio, 1)
    }

    override fun swtichTouzhuHeader(isOfficial: Boolean) {
        //开奖记录
        binding.betHeader.lastOpenResultRecycleView.adapter = null
    }


    override fun showMsg(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun updateTitleAndRule(titleAndRule: String) {
        // For station v023 with a lottery version other than V1V2, the lottery name replaces the
        // supplied title and rule text.
        var title = if (config.stationCode.equals("v023", true) && !config.lottery_version.isV1V2()) {
            presenter.cpName
        } else {
            titleAndRule
        }
        binding.topView.apply {
            if (isOpenChatRoom) {
                setTitle("")
                leftSegment.text = title
                titleIndictor.visibility = View.GONE
            } else {
                setTitle(title)
            }
        }

        // Any lottery_version other than the exact string "V1V2" then hides the left segment and
        // blanks the title, whatever the branch above set.
        if (config.lottery_version != "V1V2") {
            binding.topView.apply {
                leftSegment.visibility = View.GONE
                setTitle("")
            }
        }
    }

    override fun initMenuHeader() {
        binding.sideMenu.apply {
            // Picking a lottery closes the START drawer. A null item is ignored. Otherwise the old
            // result adapter is detached, the presenter loads the new lottery, and the six-mark
            // server bet time is reset to 0.
            setLotMenuListener { data ->
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                if (data != null) {
                    binding.betHeader.lastOpenResultRecycleView.adapter = null
                    presenter.clickMenuItem(data)
                    betFragment?.getmPresenter()?.lhcLogic?.setLhcServerBetTime(0L)
                }
            }
            syncCurrentLot(presenter.cpName, presenter.cpBianHao, presenter.lotteryIcon)
            bindLotData(presenter.cpVersion.toString())
        }
        // Same rule as in refreshTheme: the arrow shows unless six-mark is selected, and only when
        // the version switch is on.
        setTitleIndictorShow(!presenter.lhcSelect && presenter.configSwitchVersion)
        // Reloaded because the newly chosen lottery decides whether the race animation applies.
        raceGameHandler.initAndLoadWebView()
    }

    override fun initPeilvFragment() {
        // One BetFragment instance is kept and re-added with replace on every call, so its rule
        // callback is set only once.
        if (betFragment == null) {
            betFragment = BetFragment()
            betFragment?.setRuleSelectCallback(this)
        }
        betFragment?.let { fragment ->
            fragment.setCpBianHao(presenter.cpBianHao)
            fragment.setCpVersion(presenter.cpVersion)
            fragment.setPeilvListener(presenter)
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(binding.fragment.id, fragment)
            ft.commit()
        }

        // Runs 200 ms later inside lifecycleScope, after the asynchronous commit has been issued,
        // and is cancelled if the activity is destroyed first. It starts in quick mode and selects
        // rule position 0.
        lifecycleScope.launch {
            delay(200)
            presenter.apply {
                isColdHot = true
                isNormalTouzhu = false
            }
            upDataPlayRuleSelected(false, 0, true)
        }
    }

    override fun initJianjinFragment() {
        if (officialBetFragment == null) {
            officialBetFragment = OfficialBetFragment()
            officialBetFragment?.setRuleSelectCallback(this)
        }
        officialBetFragment?.let { fragment ->
            fragment.setCpBianHao(presenter.cpBianHao)
            // The cast requires BetPresenter to implement OfficialBetFragment.JianjinListener and
            // throws ClassCastException otherwise.
            fragment.setJianjinListener(presenter as OfficialBetFragment.JianjinListener)
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(binding.fragment.id, fragment)
            ft.commit()
        }
        // Evaluated with the rule code the presenter holds at this moment, before the delayed
        // selection below changes anything.
        showModeSwitch()

        // Same delayed start as initPeilvFragment: cold/hot on, first rule selected, official
        // branch.
        lifecycleScope.launch {
            delay(200)
            presenter.apply {
                isColdHot = true
                isNormalTouzhu = false
            }
            upDataPlayRuleSelected(true, 0, true)
        }
    }

    override fun showLoadProgress() {
        startProgress()
    }

    override fun dismissLoadProgress() {
        stopProgress()
    }

    /**
     * The radios always follow isNormal. With isUpdate false nothing else happens, which
     * upDataPlayRuleSelected uses to resync the buttons only. Otherwise the official fragment
     * switches between cold/hot and missing columns, and the odds fragment clears its picks and
     * redraws for the new method.
     */
    private fun switchBetMode(isNormal: Boolean, isUpdate: Boolean) {
        binding.fastOrColdRadioButton.isChecked = !isNormal
        binding.normalOrOutRadioButton.isChecked = isNormal

        if (!isUpdate) {
            return
        }
        if (presenter.isOfficial()) {
            officialBetFragment?.updateListViewWhenColdHotLossSwitch(!isNormal)
        } else {
            betFragment?.onPlayCleanWhenSwitchMethod()
            betFragment?.syncPageWhenSwitchTouzhuMethod(isNormal, true)
        }
    }

    //常规彩种上期开奖
    override fun upViewByLastResult(lotteryData: List<BcLotteryData>?, isRefreshBalance: Boolean) {
        // All last-result rendering lives in LastOpenResultDelegate, which receives the binding
        // and presenter directly.
        LastOpenResultDelegate.upViewByLastResult(this@BetActivity, binding, presenter, lotteryData)
    }

    override fun upViewByUserData(meminfo: Meminfo) {
        binding.rightSideMemberInfoDrawerMenu.setMeminfo(meminfo)
        // Also hands the whole Meminfo to the member drawer so both places show the same account.
        binding.accountBalance.text =
            "余额 : " + meminfo.balance.toUiString() + " 元"
    }

    //上期
    override fun setLeftQihao(isOfficial: Boolean, qihao: String) {
        // Both parameters go unused. The label wraps presenter.resultQihao in spaces and colors
        // it, e.g. resultQihao "123" renders as 第 123 期开奖结果 with 123 in the theme color.
        binding.betHeader.lastQihao.text = SpannableStringBuilder().apply {
            append("第")
            append(" ${presenter.resultQihao} ",
                ForegroundColorSpan(ThemeHelper.getThemeColor(true)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("期开奖结果")
        }
    }

    override fun showStopSaleWindow() {
        val stopSaleWindow = StopSaleWindow(this)
        // Anchored to the view with id item in this activity's layout.
        stopSaleWindow.showWindow(findViewById<View>(R.id.item))
    }


    override fun upDateOpenTimer(openTime: Long) {
        // -1 means no opening time and shows zeros. upDateDeadTimer writes the same TextView, so
        // whichever was called last is shown.
        binding.betHeader.deadTime.text =
            if (openTime == -1L) "00 : 00 : 00"
            else Mytools.getTimeStr(openTime)
    }

    override fun upDateDeadTimer(deadTimer: Long) {
        // -1 here means betting has stopped, and the text says so instead of a time.
        binding.betHeader.deadTime.text =
            if (deadTimer == -1L) "停止下注"
            else Mytools.getTimeStr(deadTimer)
    }


    //下期
    override fun setRightQihao(
        countDownFailed: Boolean,
        isOfficial: Boolean,
        currentQihao: String,
    ) {
        // isOfficial is unused. On success the current period is shown with the sealing label; on
        // failure a two-line fallback text replaces it.
        if (!countDownFailed) {
            //当前期号
            setCurrentLotteryPeriod(true, currentQihao)
        } else {
            binding.betHeader.qihaoXin.text =
                "无法获取\n当前期号"
        }
    }

    //当前期号
    override fun setCurrentQihaoOpenTimeTV(isOfficial: Boolean, currentQihao: String) {
        // Same period text, but labelled with the opening countdown.
        setCurrentLotteryPeriod(false, currentQihao)
    }

    /**
     * Keeps only the last LOTTERY_PERIOD_LENGTH characters; shorter strings stay whole. For
     * example, "1234567890" with true becomes 第 567890 期, then 封盘剩余时间 on a new line.
     */
    private fun setCurrentLotteryPeriod(isCloseBet: Boolean, currentPeriod: String) {
        binding.betHeader.qihaoXin.text = SpannableStringBuilder().apply {
            append("第")
            append(" ${currentPeriod.takeLast(LOTTERY_PERIOD_LENGTH)} ",
                ForegroundColorSpan(ThemeHelper.getThemeColor(true)),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("期")
            append(if (isCloseBet) "\n封盘" else "\n开盘")
            append("剩余时间")
        }
    }

    override fun upOpenResultView(
        data: List<BcLotteryData>,
        cpTypeCode: String,
        cpVersion: String,
    ) {
        // data must not be empty, since openResultList[0] is read to feed the race animation.
        dropDownOpenResultAdapter.apply {
            openResultList = data
            lotteryType = LotteryType.getByLotType(cpTypeCode)
            val nowQiHao = getNowQiHao()
            val lotteryType = lotteryType
            val openResult = openResultList[0].haoMa
            // Called before qihao is overwritten below, so onNewOpenResult compares the incoming
            // period against the previous one and sends one animation per new period.
            raceGameHandler.onNewOpenResult(lotteryType, openResult, nowQiHao)
            isOfficial = presenter.isOfficial()
            notifyDataSetChanged()
            qihao = nowQiHao
        }
    }


    override fun updateBottom(
        isOfficial: Boolean,
        zhushuOrOrderNum: Int,
        totalMoney: Float,
    ) {
        // Only the odds fragment has a bottom bar fed from here; the official branch does nothing.
        if (isOfficial) {
        } else {
            betFragment?.onBottomUpdate(zhushuOrOrderNum,  totalMoney)
        }
    }

    override fun updatePlayRuleExpandListView(
        playRules: List<BcLotteryPlay>,
        isOfficial: Boolean,
    ) {
        // Hands the work to the overload with the arguments in the other order, inside
        // lifecycleScope so it stops with the activity.
        lifecycleScope.launch {
            updatePlayRuleExpandListView(isOfficial, playRules)
        }
    }

    override fun updatePeilvFragmentPlayArea(selectPlay: BcLotteryPlay, odds: List<HonestResult>) {
        betFragment?.updatePlayArea(selectPlay, odds)
    }

    override fun showChangLongPlayArea(rules: List<ChangLongRule>) {
        lifecycleScope.launch {
            // The 200 ms delay matches the one used when fragments are first placed.
            delay(200)
            betFragment?.showChangLongPlayArea(rules)
        }
    }

    override fun clearPeilvPlay() {
        betFragment?.onPlayClean(true)
    }

    override fun setClearJiXuan() {
        // Only the official fragment's clear button is relabelled.
        officialBetFragment?.clearButton?.text = "清除"
    }

    override fun setJiangjinData(jiangjinData: List<PeilvWebResult>) {
        // 传递给 OfficialBetFragment 进行处理
        officialBetFragment?.syncPeilvs(jiangjinData)
    }


    override fun setTitleIndictorShow(isShow: Boolean) {
        // The arrow also appears for station v023 with a non-V1V2 lottery version, even when
        // isShow is false.
        val isShowIndicator =
            (config.stationCode.equals("v023", true) && !config.lottery_version.isV1V2())

        var isShowSign = isShow || isShowIndicator
        binding.topView.apply {
            // With a chat room, the arrow is a tinted right-hand drawable on the left segment
            // instead of the separate title indicator.
            if (isOpenChatRoom) {
                titleIndictor.visibility = View.GONE
                val drawableLeft =
                    if (isShowSign) ContextCompat.getDrawable(
                        this@BetActivity,
                        R.drawable.icon_arrow_down
                    ) else null
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0, 0,
                        drawableLeft.minimumWidth,
                        drawableLeft.minimumHeight
                    )
                    ThemeHelper.tintThemeColor(drawableLeft)
                    this@BetActivity.binding.topView.leftSegment.setCompoundDrawables(null, null, drawableLeft, null)
                }

                // This second call also clears the drawable when drawableLeft is null, so turning
                // isShow off removes an earlier arrow.
                this@BetActivity.binding.topView.leftSegment.setCompoundDrawables(null, null, drawableLeft, null)
                this@BetActivity.binding.topView.leftSegment.setPadding(0, 0, 3.dp, 0)
            } else {
                titleIndictor.visibility = if (isShowSign) View.VISIBLE else View.GONE
            }
        }
    }

    override fun toggleTouzhuModeSwitchAndPlayRuleIntroduce(isOfficial: Boolean) {
        // The same two buttons are reused: quick and normal in odds mode, cold/hot and missing in
        // official mode.
        binding.fastOrColdRadioButton.text = if (isOfficial) "冷热" else "快捷"
        binding.normalOrOutRadioButton.text = if (isOfficial) "遗漏" else "一般"
    }

    override fun onBackPressed() {
        when {
            // Back closes an open drawer first, then leaves the chat room, then either returns
            // to the main screen (scan-code login) or finishes.
            presenter.isMenuShow -> binding.drawerLayout.closeDrawers()
            currentPage == 1 -> setLeftSegmentClick()
            loginType == LOGIN_TYPE_SCAN_CODE -> MainActivity.createIntent(this, 0)
            else -> finish()
        }
    }

    override fun upDataPlayRuleSelected(
        isOfficial: Boolean,
        position: Int,
        isSub: Boolean,
    ) {
        // Passing false only resyncs the radios with presenter.isNormalTouzhu, without clearing
        // fragment selections.
        switchBetMode(presenter.isNormalTouzhu, false)

        if (!isOfficial) {
            when {
                // Changlong 特殊处理
                presenter.selectRuleCode.equals("cl_changlong", true) -> {
                    binding.modeSwitch.visibility = View.GONE
                    binding.modeRadioGroup.visibility = View.GONE
                    binding.llMachineChoose.visibility = View.GONE
                    presenter.isNormalTouzhu = false
                    betFragment?.resetBetModle()
                }
                // 不支持快捷/一般切换的玩法
                !Mytools.showFaseNormal(this, presenter.selectRuleCode) -> {
                    binding.modeSwitch.visibility = View.GONE
                    binding.modeRadioGroup.visibility = View.GONE
                    binding.llMachineChoose.visibility = View.VISIBLE
                    presenter.isNormalTouzhu = false
                    betFragment?.resetBetModle()
                }
                // 默认显示模式切换
                else -> {
                    binding.modeSwitch.visibility = View.VISIBLE
                    binding.modeRadioGroup.visibility = View.VISIBLE
                    binding.llMachineChoose.visibility = View.VISIBLE
                }
            }
        } else {
            // Official mode recomputes the cold/hot switch only for a top-level rule. A sub-play
            // keeps the visibility already set.
            if (!isSub) {
                showModeSwitch()
            }
        }
        // Whatever the branch above decided, the chosen fragment then receives the full rule state
        // from the presenter. Only the odds fragment gets the list position.
        if (isOfficial) {
            officialBetFragment?.let {
                it.setCpBianHao(presenter.cpBianHao)
                it.onPlayRuleSelected(
                    presenter.cpTypeCode,
                    presenter.selectRuleCode,
                    presenter.selectSubPlayName,
                    presenter.currentQihao,
                    presenter.cpName,
                    presenter.cpVersion.toString(),
                    presenter.lotteryIcon,
                    isSub
                )
            }
        } else {
            betFragment?.let { fragment ->
                fragment.setCpBianHao(presenter.cpBianHao)
                fragment.setSelectPlayPos(position)
                fragment.onPlayRuleSelected(
                    presenter.cpTypeCode,
                    presenter.selectRuleCode,
                    presenter.selectSubPlayName,
                    presenter.currentQihao,
                    presenter.cpName,
                    presenter.cpVersion.toString(),
                    presenter.lotteryIcon,
                    isSub
                )
            }
        }
    }



    // 冷热/遗漏模式切换开关是否显示
    private fun showModeSwitch() {
        // Both the container and the radio group follow one flag, and the official fragment is
        // told so its list can match.
        val showCoolMissing = Mytools.showCoolMissing(this, presenter.selectRuleCode)
        binding.modeSwitch.visibility =
            if (showCoolMissing) View.VISIBLE else View.GONE
        binding.modeRadioGroup.visibility =
            if (showCoolMissing) View.VISIBLE else View.GONE

        officialBetFragment?.setShowColdHotSwitch(showCoolMissing)
    }

    override fun setFenpan(isFenpan: Boolean) {
        // Both fragments are told; whichever is null is skipped.
        officialBetFragment?.setFenpaning(isFenpan)
        betFragment?.setFenpaning(isFenpan)
    }

    override fun loadKaiJianResultFailure(result: NetworkResult) {
        // Replaces the result row with a fixed empty message until the next successful load resets
        // the views.
        binding.betHeader.apply {
            emptyOpenNumer.text = "没有开奖结果"
            emptyOpenNumer.visibility = View.VISIBLE
            lastOpenResultRecycleView.visibility = View.GONE
        }

    }

    override fun onRuleCallback(lotteryPlay: BcLotteryPlay?, position: Int) {
        // Checks run in order. The gdjh entry opens the plan-follow page instead of being
        // selected. Any status other than 2, including null, is refused with a toast before the
        // presenter sees the rule.
        if (lotteryPlay == null) {
            return
        }
        if (lotteryPlay.code.equals("gdjh", true)) {
            PlanFollowBetActivity.createIntent(
                this,
                presenter.cpName,
                lotteryPlay.lotType.toString()
            )
            return
        }

        if (lotteryPlay.status == null || lotteryPlay.status != 2) {
            showToast(R.string.play_disable_from_web)
            return
        }

        // Leaving changlong clears its area, deselects cells and shows the rake-back bar again.
        // Entering changlong hides that bar. Other changes leave the bar as it is.
        if (presenter.selectRuleCode.equals("cl_changlong", true)
            && !lotteryPlay.code.equals("cl_changlong", true)
        ) {
            betFragment?.apply {
                clearChangLongPlayArea()
                onCellNumSelect(false)
                showRakeBackBar(true)
            }
        } else if (!presenter.selectRuleCode.equals("cl_changlong", true)
            && lotteryPlay.code.equals("cl_changlong", true)
        ) {
            betFragment?.showRakeBackBar(false)
        }
        // The presenter updates its state and calls back into upDataPlayRuleSelected.
        presenter.upDataByPlayRuleSelected(lotteryPlay, position)
        KeyboardUtils.hideSoftInput(this)
    }

    override fun switchVolume(index: Int) {
        // Odds-version or six-mark lotteries use the odds fragment; everything else goes to the
        // official fragment. startRandomBet uses the same rule.
        if (presenter.isPeilvVersion || presenter.lhcSelect) {
            betFragment?.switchVolume(index)
        } else {
            officialBetFragment?.switchVolume(index)
        }
    }

    override fun onShake() {
        try {
            // A shake while sealed is dropped before any vibration.
            if (presenter.fenpaning) return

            // lifecycleScope runs on the main thread, so the Handler created here is bound to the
            // main Looper. The messages land at 0, 500 and 1000 ms, and the catch only covers
            // launching, not the coroutine body.
            lifecycleScope.launch {
                // 这里面的代码也会运行在主线程
                val handler = shakeHandler ?: ShakeHandler(this@BetActivity)
                    .also { shakeHandler = it }

                LogUtil.d(TAG, "onSensorChanged: 摇动")

                handler.obtainMessage(START_SHAKE).sendToTarget()
                delay(500)
                handler.obtainMessage(AGAIN_SHAKE).sendToTarget()
                delay(500)
                handler.obtainMessage(END_SHAKE).sendToTarget()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onFinish() {
        finish()
    }

    override fun onDrawLotMenu() {
        // presenter.isMenuShow is also true while the END drawer is open, in which case this call
        // tries to close START instead of opening it.
        if (!presenter.isMenuShow)
            binding.drawerLayout.openDrawer(GravityCompat.START)
        else
            binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun openBetRecordsPage() {
        QueryActivity.createIntent(this, 1)
    }

    override fun startRandomBet(orderCount: Int) {
        if (presenter.isPeilvVersion || presenter.lhcSelect) {
            betFragment?.randomBet(orderCount)
        } else {
            officialBetFragment?.randomBet(orderCount)
        }
    }

    private fun switchDropDownOpenResult() {//开奖记录结果
        binding.dividerLineDropDownOpenResult.visibility =
            if (presenter.showRecentResult) View.VISIBLE else View.GONE

        // Opening slides playContent down by nResultListHieght (1170 px in the example above),
        // scales the list to full height and fades it in over 400 ms. Closing slides back to 0,
        // shrinks it to half and fades out in 200 ms. The divider switches at once.
        ObjectAnimator.ofFloat(
            binding.playContent,
            "TranslationY",
            if (presenter.showRecentResult) presenter.nResultListHieght.toFloat() else 0.0f
        ).apply {
            duration = 300
            start()
        }
        ObjectAnimator.ofFloat(
            binding.dropDownOpenResultRecycleView,
            "scaleY",
            if (presenter.showRecentResult) 1.0f else 0.5f
        ).apply {
            duration = 300
            start()
        }

        ObjectAnimator.ofFloat(
            binding.dropDownOpenResultRecycleView,
            "alpha",
            if (presenter.showRecentResult) 1.0f else 0.0f
        ).apply {
            duration = if (presenter.showRecentResult) 400 else 200
            start()
        }


    }


    private fun initMemberInfoDrawerMenu() {
        binding.rightSideMemberInfoDrawerMenu.apply {
            // 60% of the screen width, e.g. 648 px on a 1080 px screen, slightly wider than the
            // 55% lottery menu.
            val width = (ScreenUtils.getAppScreenWidth() * 0.6).toInt()
            layoutParams.width = width
            addItemView()
            // Daily win data is fetched only for a logged-in user.
            if (YiboPreference.instance(this@BetActivity).isLogin()) syncDailyWinData()
        }
    }

    /**
     * Registered without a thread mode, so EventBus delivers it on the posting thread. It
     * refreshes the activity theme and the member drawer's colors.
     */
    @Subscribe
    fun onEvent(appThemeChangedEvent: AppThemeChangedEvent?) {
        Log.d(TAG, "Stephen: onEvent")
        refreshTheme()
        binding.rightSideMemberInfoDrawerMenu.refreshThemeColor()
    }

    /**
     * Defaults to direct login. Only the ComeBackMain event changes it, and the back arrow and
     * onBackPressed read it.
     */
    private var loginType = LOGIN_TYPE_LOGIN_DIRECTLY

    /**
     * Sticky, so a ComeBackMain posted before this activity registered is still delivered when it
     * registers in onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventBus(comeBackMain: ComeBackMain?) {
        loginType = LOGIN_TYPE_SCAN_CODE
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, so rules are refreshed on each return from
        // another screen.
        presenter.onStart()
        presenter.refreshRule()
    }

    override fun onResume() {
        super.onResume()
        presenter.isForeground = true
        // The shake listener resumes only when the vibration preference is on, but onPause pauses
        // it in every case.
        if (YiboPreference.instance(this).isVirateAllow())
            presenter.shakeListener.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.shakeListener.pause()
        // isForeground goes false after the listener pauses, so shakes stop first.
        presenter.isForeground = false
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        DatabaseUtils.getInstance(this).deleteAllOrder()
    }

    private fun initFloatActiveInfo() {
        val params = ApiParams().apply {
            // Fixed request values passed as given; the result is placed inside drawerCoord with a
            // 48 dp argument.
            this["showPage"] = 5
            this["levelId"] = 1
        }
        AppHelper.fetchFloatActiveInfo(this, params, binding.drawerCoord, 48.dp)
    }


    /**
     * 处理摇一摇的震动、音效与随机下注
     */
    private class ShakeHandler(activity: BetActivity) : Handler() {
        private val activity = WeakReference(activity).get()
        /**
         * START vibrates for 300 ms and plays the loaded sample at full left and right volume,
         * priority 0, no loop, normal rate. AGAIN vibrates once more. END clears presenter.isShake
         * and places exactly one random bet.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activity == null) return

            when (msg.what) {
                START_SHAKE -> {
                    // 进行震动
                    val phoneHelper = PhoneHelper.getInstance(activity)
                    phoneHelper.doVibrate(300)
                    activity.soundPool.play(activity.presenter.mWeiChatAudio, 1f, 1f, 0, 0, 1f)
                }

                AGAIN_SHAKE -> {
                    val phoneHelper1 = PhoneHelper.getInstance(activity)
                    phoneHelper1.doVibrate(300)
                }

                END_SHAKE -> {
                    activity.presenter.isShake = false
                    activity.startRandomBet(1)
                }
            }
        }
    }

    /**
     * Exposed to the race page under the name AndroidBridge. It holds the activity weakly, and a
     * call after the activity is collected is dropped.
     */
    private class AndroidBridge(activity: BetActivity) {
        private val activityRef: WeakReference<BetActivity> = WeakReference(activity)

        // JS调用的方法：
        @JavascriptInterface
        fun postMessage(messageJson: String) {
            val activity = activityRef.get() ?: return
            // Methods marked with JavascriptInterface are called on a WebView background thread,
            // so all handling is moved to the UI thread before views are touched.
            activity.runOnUiThread {
                try {
                    val jsonObj = JSONObject(messageJson)
                    val action = jsonObj.optString("action")

                    Log.d("AndroidBridge", "Received action: $action")

                    // Only the action field is read. ui:ready just logs, game:ended shows the
                    // results list again, game:state is ignored, other actions are logged, and
                    // malformed JSON is logged without rethrowing.
                    when (action) {
                        "ui:ready" -> {
                            activity.raceGameHandler.onUiReady()
                        }

                        "game:ended" -> {
                            activity.raceGameHandler.onGameEnded()
                        }

                        "game:state" -> {}

                        else -> {
                            Log.w("AndroidBridge", "Unknown action: $action")
                        }
                    }
                } catch (e: JSONException) {
                    // 捕获 JSON 解析异常，并打印错误信息和堆栈
                    LogUtil.e("AndroidBridge", "解析 JSON 讯息错误", e)
                }
            }
        }

    }

    // WebView管理器，负责处理 WebView 的初始化、加载、以及与 JavaScript 的交互
    inner class RaceGameHandler {
        /**
         * 初始化 WebView 并在需要时加载 URL
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun initAndLoadWebView() {
            // The race applies only to lotteries where isX115() holds with the animation switch
            // on. Otherwise the GIF and WebView are hidden and the results list is left as it was.
            if (!(LotteryType.getByLotType(presenter.cpTypeCode).isX115() && config.lottery_results_show_horse_racing_animation.isOn())) {
                binding.betHeader.raceLoadGif.visibility = View.GONE
                binding.raceWebview.visibility = View.GONE
                return
            }
            val webView = binding.raceWebview
            binding.betHeader.raceLoadGif.visibility = View.VISIBLE
            // INVISIBLE keeps the list's space, so the header does not jump while the loading GIF
            // plays; onGameEnded makes it visible again.
            binding.betHeader.lastOpenResultRecycleView.visibility = View.INVISIBLE
            binding.raceWebview.visibility = View.VISIBLE
            Glide.with(this@BetActivity)
                .load(R.raw.race_load_gif)
                .into(binding.betHeader.raceLoadGif)
            // 清除旧的页面内容
            webView.stopLoading()
            webView.clearHistory()
            webView.clearCache(true)
            webView.loadUrl("about:blank")
            val screenHeight = ScreenUtils.getAppScreenHeight()
            // A quarter of the screen height, e.g. 585 px on a 2340 px screen.
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 4)
            webView.layoutParams = layoutParams

            // The page needs JavaScript and DOM storage, and sound may start without a user tap.
            webView.settings.apply {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
            }
            webView.addJavascriptInterface(AndroidBridge(this@BetActivity), "AndroidBridge")

            webView.webViewClient = object : WebViewClient() {}
            // The page path is RACE_GAME_URL appended to a fixed host; the log line records only
            // the path.
            val fullUrl = "https://race-game.example:59789$RACE_GAME_URL"
            webView.loadUrl(fullUrl)
            LogUtil.i(TAG, "已加载 URL: $RACE_GAME_URL")
        }

        fun sendGameStartMessage(haoMa: String? = null) {
            try {
                // Nothing is sent while the WebView is hidden, which happens whenever the
                // animation gate is off.
                if (binding.raceWebview.visibility != View.VISIBLE) return
                // haoMa is comma-separated integers, e.g. "3,1,2" becomes [3, 1, 2]. A non-numeric
                // part throws NumberFormatException, which this catch for JSONException does not
                // cover.
                val rankList: List<Int>? = haoMa?.split(",")?.map { it.toInt() }

                // 使用 JSONObject 安全地构建 JSON
                val messageJson = JSONObject().apply {
                    put("id", 1)
                    put("action", "game:start")

                    val dataObj = JSONObject().apply {
                        put("gameId", "RACE_1001")
                        val rankArray = JSONArray(rankList)
                        put("rank", rankArray)
                        put("countdown", 0)
                    }
                    put("data", dataObj)
                    put("timestamp", System.currentTimeMillis())
                }

                // 调用 JavaScript 方法
                val messageString = messageJson.toString()
                // Single quotes are escaped because the JSON text is embedded in a single-quoted
                // JavaScript literal; a ' in any value becomes \'.
                val javascript = "window.onNativeMessage('${messageString.replace("'", "\\'")}')"

                binding.raceWebview.evaluateJavascript(javascript) {
                    // 回调函数，可用于处理执行结果，这里为空
                }
            } catch (e: JSONException) {
            }
        }

        fun onNewOpenResult(
            lotteryType: LotteryType,
            haoMa: String?,
            newQihao: String,
        ) {
            // Rechecked for every result because the lottery type comes from the adapter and can
            // differ from the one used at page load.
            val showAnim =
                lotteryType.isX115() && config.lottery_results_show_horse_racing_animation.isOn()
            if (!showAnim) {
                def()
                return
            }
            // The same period arriving again, for example on a manual refresh, does not restart
            // the race. Starting from qihao "0", the first result always animates.
            if (qihao != newQihao) {
                Log.d(TAG, "RaceGameHandler: 期号不一样，发送动画消息")
                binding.betHeader.raceLoadGif.visibility = View.VISIBLE
                binding.betHeader.lastOpenResultRecycleView.visibility = View.INVISIBLE
                binding.raceWebview.visibility = View.VISIBLE
                sendGameStartMessage(haoMa)
            } else {
                Log.d(TAG, "RaceGameHandler: 期号一样，不重复发送动画消息")
            }


        }

        private fun def() {
            binding.betHeader.raceLoadGif.visibility = View.GONE
            binding.raceWebview.visibility = View.GONE
        }

        /**
         * The loading GIF goes away and the results list returns; the WebView stays visible with
         * its final frame.
         */
        fun onGameEnded() {
            binding.betHeader.raceLoadGif.visibility = View.GONE
            binding.betHeader.lastOpenResultRecycleView.visibility = View.VISIBLE
            binding.raceWebview.visibility = View.VISIBLE
        }

        fun onUiReady() {
            Log.d(TAG, "RaceGameHandler: WebView UI Ready.")
        }
    }



    /**
     * Part of the view contract, left with an empty body here.
     */
    override fun setCurrentLotName(lotName: String) { }


    companion object {
        const val EXTRA_LOTTERY_DATA = "lotData"

        /**
         * Number of trailing characters of a period number shown in the header.
         */
        const val LOTTERY_PERIOD_LENGTH = 6  // 期号截取长度
        /**
         * Message codes sent by onShake and handled by ShakeHandler, in this order, 500 ms apart.
         */
        const val START_SHAKE = 17
        const val AGAIN_SHAKE = 18
        const val END_SHAKE = 19
        private const val RACE_GAME_URL = "/mobile/raceGame/index.html"
        private const val LOGIN_TYPE_SCAN_CODE = 1
        private const val LOGIN_TYPE_LOGIN_DIRECTLY = 2

        /**
         * JvmStatic lets Java callers use BetActivity.createIntent directly. A null lotData puts
         * no extra, so initConfig passes null to presenter.initLotteryInfo.
         */
        @JvmStatic
        fun createIntent(context: Context, lotData: LotteryData?) {
            val intent = Intent(context, BetActivity::class.java).apply {
                lotData?.let { putExtra(EXTRA_LOTTERY_DATA, it) }
            }
            context.startActivity(intent)
        }
    }
}
