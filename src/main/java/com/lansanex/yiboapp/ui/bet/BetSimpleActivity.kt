/*
 * Acts as the BetContract view for the simple bet page. BetPresenter drives the lottery, periods,
 * timers and results, and calls back here to fill the header and forward play rules, odds and
 * member data to the bet fragment on screen. A lottery passed in the intent starts the presenter
 * at once; without one, the lottery drawer opens for the user to pick. BetFragment serves the odds
 * plays and OfficialBetFragment the official ones; each is created once, kept in its field and
 * swapped into the container. Rule taps come back through onRuleCallback.
 */
package com.lansanex.yiboapp.ui.bet

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.DropDownOpenResultAdapter
import com.lansanex.yiboapp.adapter.PlayRuleExpandAdapter
import com.lansanex.yiboapp.base.BaseActivity
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityBetSimpleBinding
import com.lansanex.yiboapp.delegate.LastOpenResultDelegate
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.entify.BcLotteryPlay
import com.lansanex.yiboapp.entify.ChangLongRule
import com.lansanex.yiboapp.entify.HonestResult
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.network.NetworkResult
import com.lansanex.yiboapp.ui.vipcenter.chasenumquery.QueryActivity
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.view.StopSaleWindow
import com.norvino.utils.PhoneHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The bet page of the simple theme: the same presenter and bet fragments as BetActivity, on the
 * compact header of activity_bet_simple (lottery and period line, digit countdown, last result).
 */
class BetSimpleActivity : BaseActivity(), BetContract.View, PlayRuleExpandAdapter.RuleSelectCallback {
    private lateinit var binding: ActivityBetSimpleBinding
    private lateinit var presenter: BetPresenter
    private lateinit var dropDownOpenResultAdapter: DropDownOpenResultAdapter
    /**
     * Null until the presenter first asks for this kind of fragment; the same instance is reused
     * after that.
     */
    private var betFragment: BetFragment? = null
    private var officialBetFragment: OfficialBetFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBetSimpleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // initView runs before this line, but its listeners only touch the presenter when tapped,
        // by which time it exists.
        presenter = BetPresenter(this).apply { setView(this@BetSimpleActivity) }
        // The adapter starts empty with the presenter's current type and official flag.
        // upOpenResultView replaces all three later.
        dropDownOpenResultAdapter = DropDownOpenResultAdapter(emptyList(), LotteryType.getByLotType(presenter.cpTypeCode), presenter.isOfficial())
        binding.dropDownOpenResultRecycleView.apply {
            // The drop-down list is fixed at half the app's screen height.
            layoutParams.height = ScreenUtils.getAppScreenHeight() / 2
            adapter = dropDownOpenResultAdapter
        }
        // From API 33 the typed getter is used. Older versions cast the result, so an extra of
        // another type becomes null and takes the drawer path.
        val lotData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(EXTRA_LOTTERY_DATA, LotteryData::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(EXTRA_LOTTERY_DATA) as? LotteryData
        if (lotData != null) {
            presenter.initLotteryInfo(lotData)
        } else {
            // Opened without a lottery: the lottery menu is shown for the user to pick one.
            initMenuHeader()
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    override fun initView() {
        super.initView()
        binding.topView.setLeftListener { finish() }
        binding.topView.setRightListener { presenter.showTouZhuMoreMenu(it) }
        binding.topView.setMiddleListener { presenter.clickTitleDown(it) }
        binding.llChooseLottery.setOnClickListener { onDrawLotMenu() }
        binding.llShowHideOpenResult.setOnClickListener {
            // The flag is toggled first; the list and its divider then follow the new value.
            presenter.showRecentResult = !presenter.showRecentResult
            val visibility = if (presenter.showRecentResult) View.VISIBLE else View.GONE
            binding.dropDownOpenResultRecycleView.apply {
                // The list drops down over the bet area, just below the header.
                translationY = binding.llXiazhuqu.top.toFloat()
                this.visibility = visibility
            }
            binding.dividerLineDropDownOpenResult.visibility = visibility
        }
        binding.drawerLayout.apply {
            // Locked closed, the drawer cannot be swiped open. It opens only through openDrawer
            // calls, which the lock does not block.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                // isMenuShow mirrors the drawer, so onDrawLotMenu and onBackPressed can decide
                // whether to close it.
                override fun onDrawerOpened(drawerView: View) { presenter.isMenuShow = true }
                override fun onDrawerClosed(drawerView: View) { presenter.isMenuShow = false }
            })
        }
    }

    override fun setTitleIndictorShow(show: Boolean) {
        binding.topView.titleIndictor.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initMenuHeader() {
        binding.viewNav.apply {
            setLotMenuListener { data ->
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // A null pick only closes the drawer.
                if (data != null) {
                    // Clears the previous lottery's last results before the new lottery is
                    // selected.
                    binding.lastOpenResultRecycleView.adapter = null
                    presenter.clickMenuItem(data)
                    betFragment?.getmPresenter()?.lhcLogic?.setLhcServerBetTime(0L)
                }
            }
            syncCurrentLot(presenter.cpName, presenter.cpBianHao, presenter.lotteryIcon)
            bindLotData(presenter.cpVersion.toString())
        }
        // The title indicator shows only when lhcSelect is off and configSwitchVersion is on.
        setTitleIndictorShow(!presenter.lhcSelect && presenter.configSwitchVersion)
    }

    override fun initPeilvFragment() {
        // The rule callback is set once, when the fragment is created. The setters below run on
        // every call, so a reused fragment gets the current lottery.
        val fragment = betFragment ?: BetFragment().also { it.setRuleSelectCallback(this); betFragment = it }
        fragment.setCpBianHao(presenter.cpBianHao)
        fragment.setCpVersion(presenter.cpVersion)
        fragment.setPeilvListener(presenter)
        presenter.meminfo?.let { fragment.setMeminfo(it) } // when the member info came before the fragment
        showFragment(fragment, false)
    }

    override fun initJianjinFragment() {
        val fragment = officialBetFragment ?: OfficialBetFragment().also { it.setRuleSelectCallback(this); officialBetFragment = it }
        fragment.setCpBianHao(presenter.cpBianHao)
        // The presenter must implement JianjinListener, or this cast throws ClassCastException.
        fragment.setJianjinListener(presenter as OfficialBetFragment.JianjinListener)
        fragment.setShowColdHotSwitch(Mytools.showCoolMissing(this, presenter.selectRuleCode))
        presenter.meminfo?.let { fragment.setMeminfo(it) } // when the member info came before the fragment
        showFragment(fragment, true)
    }

    /** Puts the bet fragment in place; the first play rule is chosen once it is attached. */
    private fun showFragment(fragment: Fragment, isOfficial: Boolean) {
        // commit only schedules the transaction, so the first rule is chosen through
        // selectFirstPlayLater rather than here.
        supportFragmentManager.beginTransaction().replace(binding.fragment.id, fragment).commit()
        selectFirstPlayLater(presenter, isOfficial)
    }

    override fun onDrawLotMenu() {
        if (presenter.isMenuShow) binding.drawerLayout.closeDrawer(GravityCompat.START)
        else binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun setFenpan(isfp: Boolean) {
        // Both fragments are told of the betting-closed state, whichever is shown, and the stop
        // label follows it.
        officialBetFragment?.setFenpaning(isfp)
        betFragment?.setFenpaning(isfp)
        binding.txtStopBet.visibility = if (isfp) View.VISIBLE else View.GONE
    }

    override fun showMsg(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun updateTitleAndRule(ruleName: String) {
        binding.topView.setTitle(ruleName)
    }

    override fun upViewByLastResult(lotteryData: List<BcLotteryData>?, isRefreshBalance: Boolean) {
        LastOpenResultDelegate.upViewByLastResult(this, binding, presenter, lotteryData)
    }

    // The simple header shows no balance: the bet fragments' bottom bars do.
    override fun upViewByUserData(meminfo: Meminfo) {
        officialBetFragment?.setMeminfo(meminfo)
        betFragment?.setMeminfo(meminfo)
    }

    override fun upOpenResultView(data: List<BcLotteryData>, cpTypeCode: String, cpVersion: String) {
        dropDownOpenResultAdapter.apply {
            // The adapter is changed in place and fully redrawn.
            openResultList = data
            lotteryType = LotteryType.getByLotType(cpTypeCode)
            isOfficial = presenter.isOfficial()
            notifyDataSetChanged()
        }
    }

    override fun updatePlayRuleExpandListView(lines: List<BcLotteryPlay>, isOpenPlay: Boolean) {
        lifecycleScope.launch {
            // The rules reach the fragment 200 ms later on the lifecycle scope, so they are
            // dropped if the activity is destroyed first. The callback is set again before the
            // rules are passed.
            delay(200)
            if (isOpenPlay) {
                officialBetFragment?.setRuleSelectCallback(this@BetSimpleActivity)
                officialBetFragment?.updatePlayRules(lines)
            } else {
                betFragment?.setRuleSelectCallback(this@BetSimpleActivity)
                betFragment?.updatePlayRules(lines)
            }
        }
    }

    override fun setCurrentLotName(name: String?) {
        binding.txtChooseLottery.text = name
    }

    override fun setLeftQihao(isOfficial: Boolean, qihao: String) {
        // The period comes from presenter.resultQihao, not from the arguments.
        binding.qihao.text = "第${presenter.resultQihao}期"
    }

    override fun setRightQihao(countDownFailed: Boolean, isOfficial: Boolean, currentQihao: String) {
        // countDownFailed is true when the countdown could not be had.
        binding.qihaoFeng.text = if (countDownFailed) "无法获取当前期号" else "第${currentQihao.takeLast(PERIOD_LENGTH)}期 封盘"
    }

    override fun setCurrentQihaoOpenTimeTV(isOfficial: Boolean, currentQihao: String) {
        binding.qihaoFeng.text = "第${currentQihao.takeLast(PERIOD_LENGTH)}期 开盘"
    }

    override fun upDateOpenTimer(millisUntilFinished: Long) {
        showCountDown(millisUntilFinished)
    }

    override fun upDateDeadTimer(currpreClosetime: Long) {
        // -1: betting on this period has stopped.
        showCountDown(currpreClosetime)
        // Only -1 shows the stop label; any other value hides it.
        binding.txtStopBet.visibility = if (currpreClosetime == -1L) View.VISIBLE else View.GONE
    }

    /** Shows the time left as hour, minute and second digits; a negative time shows zeros. */
    private fun showCountDown(millis: Long) {
        // For example, 3 725 000 ms is 3725 s: hours 1, minutes 3725 % 3600 / 60 = 2 and seconds
        // 5, shown as 0 1 0 2 0 5. From 100 hours on, the hour tens box holds more than one digit.
        val seconds = if (millis < 0) 0 else millis / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        binding.apply {
            hourDecade.text = (hours / 10).toString()
            hourUnit.text = (hours % 10).toString()
            minuteDecade.text = (minutes / 10).toString()
            minuteUnit.text = (minutes % 10).toString()
            secondDecade.text = (seconds % 60 / 10).toString()
            secondUnit.text = (seconds % 10).toString()
        }
    }

    override fun swtichTouzhuHeader(isChecked: Boolean) {
        // Switching the header clears the last-result list.
        binding.lastOpenResultRecycleView.adapter = null
    }

    override fun updateBottom(betareashow: Boolean, selectedNumber: Int, totalMoney: Float) {
        // Only the odds fragment's bottom bar is updated, and only while the bet area is hidden.
        if (!betareashow) betFragment?.onBottomUpdate(selectedNumber, totalMoney)
    }

    override fun upDataPlayRuleSelected(isopen: Boolean, currenctSelected: Int, manualClick: Boolean) {
        if (isopen) {
            officialBetFragment?.apply {
                // The cold/hot switch is re-evaluated only when the rule change was not a manual
                // tap.
                if (!manualClick) setShowColdHotSwitch(Mytools.showCoolMissing(this@BetSimpleActivity, presenter.selectRuleCode))
                setCpBianHao(presenter.cpBianHao)
                onPlayRuleSelected(presenter.cpTypeCode, presenter.selectRuleCode, presenter.selectSubPlayName, presenter.currentQihao,
                    presenter.cpName, presenter.cpVersion.toString(), presenter.lotteryIcon, manualClick)
            }
        } else {
            // The simple page has no quick/normal switch: long dragon and plays without one bet
            // in quick mode.
            if (presenter.selectRuleCode.equals("cl_changlong", true) || !Mytools.showFaseNormal(this, presenter.selectRuleCode)) {
                // This runs before the fragment is told of the rule, so it already finds quick
                // mode set.
                presenter.isNormalTouzhu = false
                betFragment?.resetBetModle()
            }
            betFragment?.apply {
                setCpBianHao(presenter.cpBianHao)
                setSelectPlayPos(currenctSelected)
                onPlayRuleSelected(presenter.cpTypeCode, presenter.selectRuleCode, presenter.selectSubPlayName, presenter.currentQihao,
                    presenter.cpName, presenter.cpVersion.toString(), presenter.lotteryIcon, manualClick)
            }
        }
    }

    override fun updatePeilvFragmentPlayArea(currentPlay: BcLotteryPlay, maxOdds: List<HonestResult>?) {
        betFragment?.updatePlayArea(currentPlay, maxOdds)
    }

    override fun onFinish() {
        finish()
    }

    override fun showStopSaleWindow() {
        // The stop-sale window is anchored to the page's root view.
        StopSaleWindow(this).showWindow(binding.root)
    }

    override fun openBetRecordsPage() {
        QueryActivity.createIntent(this, 1)
    }

    override fun startRandomBet(currentCount: Int) {
        // The odds fragment serves the odds version and the lhc plays; every other case goes to
        // the official fragment.
        if (presenter.isPeilvVersion || presenter.lhcSelect) betFragment?.randomBet(currentCount)
        else officialBetFragment?.randomBet(currentCount)
    }

    override fun switchVolume(soundOff: Int) {
        if (presenter.isPeilvVersion || presenter.lhcSelect) betFragment?.switchVolume(soundOff)
        else officialBetFragment?.switchVolume(soundOff)
    }

    override fun setJiangjinData(data: List<PeilvWebResult>) {
        officialBetFragment?.syncPeilvs(data)
    }

    // The simple page has no bet mode switch to relabel.
    override fun toggleTouzhuModeSwitchAndPlayRuleIntroduce(v: Boolean) {}

    override fun clearPeilvPlay() {
        betFragment?.onPlayClean(true)
    }

    override fun setClearJiXuan() {
        // Resets the official fragment's button to read 清除.
        officialBetFragment?.clearButton?.text = "清除"
    }

    /** Comes from the shake listener's thread: vibrates and places one random bet. */
    override fun onShake() {
        runOnUiThread {
            // A shake while betting is closed does nothing.
            if (presenter.fenpaning) return@runOnUiThread
            PhoneHelper.getInstance(this).doVibrate(300)
            // Clears the presenter's isShake flag before the random bet.
            presenter.isShake = false
            startRandomBet(1)
        }
    }

    override fun showLoadProgress() {
        startProgress()
    }

    override fun dismissLoadProgress() {
        stopProgress()
    }

    override fun loadKaiJianResultFailure(result: NetworkResult) {
        binding.emptyOpenNumer.text = "没有开奖结果"
        // The placeholder replaces the last-result list until results arrive.
        binding.emptyOpenNumer.visibility = View.VISIBLE
        binding.lastOpenResultRecycleView.visibility = View.GONE
    }

    override fun showChangLongPlayArea(list: List<ChangLongRule>) {
        lifecycleScope.launch {
            delay(200)
            betFragment?.showChangLongPlayArea(list)
        }
    }

    override fun onRuleCallback(rule: BcLotteryPlay?, position: Int) {
        // A null rule is ignored.
        if (rule == null) return
        // The gdjh rule opens the plan follow screen instead of being selected.
        if (rule.code.equals("gdjh", true)) {
            PlanFollowBetActivity.createIntent(this, presenter.cpName, rule.lotType.toString())
            return
        }
        // Only a rule with status 2 can be selected; any other status shows a toast.
        if (rule.status != 2) {
            showToast(R.string.play_disable_from_web)
            return
        }
        // Runs before the presenter is told of the new rule, so presenter.selectRuleCode is still
        // the rule in force before this tap.
        betFragment.switchChangLongPlay(presenter.selectRuleCode, rule.code)
        presenter.upDataByPlayRuleSelected(rule, position)
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first; otherwise it leaves the page.
        if (presenter.isMenuShow) binding.drawerLayout.closeDrawer(GravityCompat.START) else finish()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // The rules are refreshed on every start, including a return from another screen.
        presenter.refreshRule()
    }

    override fun onResume() {
        super.onResume()
        presenter.isForeground = true
        // The shake listener resumes only when vibration is allowed in preferences, but it is
        // always paused in onPause.
        if (YiboPreference.instance(this).isVirateAllow()) presenter.shakeListener.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.shakeListener.pause()
        presenter.isForeground = false
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
        // Removes every cart order from the local database, whatever lottery it belongs to.
        DatabaseUtils.getInstance(this).deleteAllOrder()
    }

    companion object {
        private const val EXTRA_LOTTERY_DATA = "lotData"
        /**
         * The number of trailing period characters shown in the header.
         */
        private const val PERIOD_LENGTH = 6

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, lotData: LotteryData? = null) {
            context.startActivity(Intent(context, BetSimpleActivity::class.java).apply {
                // With no lottery, no extra is added, so onCreate takes the drawer path.
                lotData?.let { putExtra(EXTRA_LOTTERY_DATA, it) }
            })
        }
    }
}
