/*
 * Wires a BetPresenter to two interchangeable child bet fragments. setLotteryData stores the
 * lottery, and loadData builds the presenter and starts it on that lottery. The presenter then
 * calls back: initPeilvFragment or initJianjinFragment swaps in the child for the lottery's
 * version, and play, odds, timer and result callbacks are forwarded to whichever child is current.
 * The button handlers read and write the presenter's fenpaning, isColdHot and isNormalTouzhu
 * flags. loadData must run before onStart, which uses the presenter without checking it.
 */
package com.lansanex.yiboapp.ui.bet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.anuo.immodule.event.CommonEvent
import com.example.anuo.immodule.fragment.base.ChatBaseFragment
import com.example.anuo.immodule.utils.ToastUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.PlayRuleExpandAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.FragmentChatBetContainerBinding
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.entify.BcLotteryPlay
import com.lansanex.yiboapp.entify.ChangLongRule
import com.lansanex.yiboapp.entify.HonestResult
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.extensions.toUiString
import com.lansanex.yiboapp.network.NetworkResult
import com.lansanex.yiboapp.ui.bet.BetContract
import com.lansanex.yiboapp.ui.bet.BetFragment
import com.lansanex.yiboapp.ui.bet.BetPresenter
import com.lansanex.yiboapp.ui.bet.selectFirstPlayLater
import com.lansanex.yiboapp.ui.bet.switchChangLongPlay
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.view.StopSaleWindow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The chat bet window's panel for one lottery, driven by the bet page's presenter: last result,
 * period and countdown, balance and plays. Official lotteries bet in ChatOfficialBetFragment (play
 * list above it, clear and confirm below), credit ones in the bet page's BetFragment.
 */
class ChatBetContainerFragment : ChatBaseFragment(), BetContract.View, PlayRuleExpandAdapter.RuleSelectCallback {
    private lateinit var binding: FragmentChatBetContainerBinding
    private lateinit var presenter: BetPresenter
    private var lotteryData: LotteryData? = null
    /**
     * initPeilvFragment clears this reference, and initJianjinFragment clears betFragment, so
     * calls through ?. only reach the child being shown.
     */
    private var officialBetFragment: ChatOfficialBetFragment? = null
    private var betFragment: BetFragment? = null
    private val playRules = mutableListOf<BcLotteryPlay>()
    private lateinit var ruleAdapter: PlayRuleExpandAdapter

    /** Before the panel is shown the lottery is kept for its first load; later it switches the lottery. */
    fun setLotteryData(lotteryData: LotteryData) {
        this.lotteryData = lotteryData
        if (::presenter.isInitialized) presenter.clickMenuItem(lotteryData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBetContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // Play grid for official lotteries, four per row. Taps come back through onRuleCallback.
        ruleAdapter = PlayRuleExpandAdapter(act, playRules).apply { setCallback(this@ChatBetContainerFragment) }
        binding.llLeft.addView(RecyclerView(act).apply {
            layoutManager = GridLayoutManager(act, 4)
            adapter = ruleAdapter
        })
        binding.clearJixuan.text = "清除"
        // Clearing is broadcast on the EventBus rather than called on a child.
        binding.clearJixuan.setOnClickListener { EventBus.getDefault().post(CommonEvent("clean_order")) }
        binding.confirm.text = "确认投注"
        // Does nothing while the credit child is shown, since officialBetFragment is then null.
        binding.confirm.setOnClickListener { officialBetFragment?.confirmBet() }
        binding.llMachineChoose.setOnClickListener {
            // Random picks are refused while fenpaning is set. Otherwise the presenter's
            // random-bet dialog opens from this view.
            if (presenter.fenpaning) showMsg("封盘中，请稍后再试") else presenter.showRandomBetDialog(it)
        }
        binding.flFastOrCold.setOnClickListener {
            if (presenter.fenpaning) return@setOnClickListener
            // A tap while already in the target mode is ignored. Official lotteries check
            // isColdHot and credit ones check isNormalTouzhu, so a credit lottery already off
            // normal ignores the tap.
            if (presenter.isOfficial()) { if (presenter.isColdHot) return@setOnClickListener }
            else if (!presenter.isNormalTouzhu) return@setOnClickListener
            presenter.isColdHot = true
            presenter.isNormalTouzhu = false
            switchBetMode(false, true)
        }
        binding.flNormalOrOut.setOnClickListener {
            if (presenter.fenpaning) return@setOnClickListener
            if (presenter.isOfficial()) { if (!presenter.isColdHot) return@setOnClickListener }
            else if (presenter.isNormalTouzhu || betFragment?.getmPresenter()?.listDatas?.isEmpty() == true) return@setOnClickListener
            presenter.isColdHot = false
            presenter.isNormalTouzhu = true
            switchBetMode(true, true)
        }
        binding.llShowHideOpenResult.setOnClickListener { binding.numberList.isVisible = !binding.numberList.isVisible }
    }

    override fun loadData() {
        presenter = BetPresenter(act).apply { setView(this@ChatBetContainerFragment) }
        // Skipped when no lottery was set yet. A later setLotteryData then starts it through
        // clickMenuItem.
        lotteryData?.let { presenter.initLotteryInfo(it) }
        // Button labels follow the version: 冷热 and 遗漏 for official lotteries, 快捷 and 一般 for credit
        // ones.
        toggleTouzhuModeSwitchAndPlayRuleIntroduce(presenter.isOfficial())
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // Called each time the panel starts, so the presenter's onStart and refreshRule run again
        // whenever it becomes visible.
        presenter.refreshRule()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked because the fragment can be destroyed before loadData has created a presenter.
        if (::presenter.isInitialized) presenter.onDestroy()
    }

    private fun showChild(fragment: Fragment, isOfficial: Boolean) {
        // commitAllowingStateLoss lets a swap that arrives after state is saved go through instead
        // of throwing. That swap is then not restored.
        childFragmentManager.beginTransaction().replace(R.id.child_fragment, fragment).commitAllowingStateLoss()
        // The play grid, the clear button and the confirm button exist only for official
        // lotteries.
        binding.llLeft.isVisible = isOfficial
        binding.clearJixuan.isVisible = isOfficial
        binding.confirm.isVisible = isOfficial
        // The first play is chosen after a short wait, so the new child has time to attach.
        selectFirstPlayLater(presenter, isOfficial)
    }

    private fun switchBetMode(isNormal: Boolean, isUpdate: Boolean) {
        // Exactly one mode marker shows. isInvisible keeps the hidden marker's space, so the
        // layout does not shift.
        binding.imageFastOrCold.isInvisible = isNormal
        binding.imageNormalOrOut.isInvisible = !isNormal
        // With isUpdate false only the markers change, which is what upDataPlayRuleSelected needs.
        if (!isUpdate) return
        if (presenter.isOfficial()) {
            // Official children get cold/hot turned on when normal is off.
            officialBetFragment?.updateListViewWhenColdHotLossSwitch(!isNormal)
        } else {
            betFragment?.onPlayCleanWhenSwitchMethod()
            betFragment?.syncPageWhenSwitchTouzhuMethod(isNormal, true)
        }
    }

    private fun showModeSwitch() {
        val showCoolMissing = Mytools.showCoolMissing(act, presenter.selectRuleCode)
        binding.modeSwitch.isVisible = showCoolMissing
        // The official child is told too, so its own switch row matches.
        officialBetFragment?.setShowSwitchlayout(showCoolMissing)
    }

    override fun initPeilvFragment() {
        // Reuses the credit child when one already exists and drops the official reference.
        val fragment = betFragment ?: BetFragment().also { betFragment = it }
        officialBetFragment = null
        fragment.setRuleSelectCallback(this)
        fragment.setCpBianHao(presenter.cpBianHao)
        fragment.setCpVersion(presenter.cpVersion)
        fragment.setPeilvListener(presenter)
        showChild(fragment, false)
    }

    override fun initJianjinFragment() {
        val fragment = officialBetFragment ?: ChatOfficialBetFragment().also { officialBetFragment = it }
        betFragment = null
        fragment.setCpBianHao(presenter.cpBianHao)
        fragment.setJianjinListener(presenter)
        showChild(fragment, true)
        showModeSwitch()
    }

    override fun onRuleCallback(rule: BcLotteryPlay?, position: Int) {
        rule ?: return
        // Only status 2 lets the play be selected. Every other value shows the disabled message.
        if (rule.status != 2) {
            showMsg(getString(R.string.play_disable_from_web))
            return
        }
        // Receives the presenter's code before upDataByPlayRuleSelected runs, along with the
        // tapped code. The long-dragon area is then torn down or the rebate bar hidden as the play
        // changes.
        betFragment.switchChangLongPlay(presenter.selectRuleCode, rule.code)
        presenter.upDataByPlayRuleSelected(rule, position)
    }

    override fun upDataPlayRuleSelected(isopen: Boolean, currenctSelected: Int, isSub: Boolean) {
        // Updates the markers only; the children are updated below.
        switchBetMode(presenter.isNormalTouzhu, false)
        if (isopen) {
            // Sub-play selections keep the current mode switch; only a main play change
            // reconsiders it.
            if (!isSub) showModeSwitch()
            ruleAdapter.setPosition(currenctSelected)
            ruleAdapter.notifyDataSetChanged()
            officialBetFragment?.let {
                it.setCpBianHao(presenter.cpBianHao)
                it.onPlayRuleSelected(presenter.cpTypeCode, presenter.selectRuleCode, presenter.selectSubPlayName,
                    presenter.currentQihao, presenter.cpName, presenter.cpVersion.toString(), presenter.lotteryIcon, isSub)
            }
            // Official plays stop here; the visibility rules below apply to credit plays.
            return
        }
        when {
            // Long-dragon play shows no mode switch and no random pick. Normal betting is forced
            // off before the credit child resets.
            presenter.selectRuleCode.equals("cl_changlong", true) -> {
                binding.modeSwitch.isVisible = false
                binding.llMachineChoose.isVisible = false
                presenter.isNormalTouzhu = false
                betFragment?.resetBetModle()
            }
            // Plays that Mytools.showFaseNormal rejects keep random pick but lose the switch, and
            // are also forced off normal.
            !Mytools.showFaseNormal(act, presenter.selectRuleCode) -> {
                binding.modeSwitch.isVisible = false
                binding.llMachineChoose.isVisible = true
                presenter.isNormalTouzhu = false
                betFragment?.resetBetModle()
            }
            else -> {
                binding.modeSwitch.isVisible = true
                binding.llMachineChoose.isVisible = true
            }
        }
        betFragment?.let {
            it.setCpBianHao(presenter.cpBianHao)
            it.setSelectPlayPos(currenctSelected)
            it.onPlayRuleSelected(presenter.cpTypeCode, presenter.selectRuleCode, presenter.selectSubPlayName,
                presenter.currentQihao, presenter.cpName, presenter.cpVersion.toString(), presenter.lotteryIcon, isSub)
        }
    }

    override fun updatePlayRuleExpandListView(lines: List<BcLotteryPlay>?, isOpenPlay: Boolean) {
        playRules.clear()
        lines?.let { playRules.addAll(it) }
        // A new list always starts at its first play.
        ruleAdapter.setPosition(0)
        ruleAdapter.notifyDataSetChanged()
        // The credit fragment is set up after this call, so its list follows a moment later.
        if (!isOpenPlay) lifecycleScope.launch {
            delay(200)
            betFragment?.updatePlayRules(lines)
        }
    }

    override fun updatePeilvFragmentPlayArea(currentPlay: BcLotteryPlay?, maxOdds: List<HonestResult>?) {
        betFragment?.updatePlayArea(currentPlay, maxOdds)
    }

    override fun showChangLongPlayArea(list: List<ChangLongRule>?) {
        // Uses the same short wait, so a credit child that was just installed can receive the
        // area.
        lifecycleScope.launch {
            delay(200)
            betFragment?.showChangLongPlayArea(list)
        }
    }

    override fun setJiangjinData(data: List<PeilvWebResult>?) {
        officialBetFragment?.syncPeilvs(data)
    }

    override fun updateBottom(betareashow: Boolean, selectedNumber: Int, totalMoney: Float) {
        // Forwarded only when betareashow is false, and only to the credit child.
        if (!betareashow) betFragment?.onBottomUpdate(selectedNumber, totalMoney)
    }

    override fun startRandomBet(currentCount: Int) {
        // Routed by version to the matching child.
        if (presenter.isOfficial()) officialBetFragment?.randomBet(currentCount) else betFragment?.randomBet(currentCount)
    }

    override fun switchVolume(soundOff: Int) {
        betFragment?.switchVolume(soundOff)
    }

    override fun setFenpan(isfp: Boolean) {
        betFragment?.setFenpaning(isfp)
    }

    override fun clearPeilvPlay() {
        betFragment?.onPlayClean(true)
    }

    override fun setClearJiXuan() {
        binding.clearJixuan.text = "清除"
    }

    override fun toggleTouzhuModeSwitchAndPlayRuleIntroduce(v: Boolean) {
        binding.fastOrCold.text = if (v) "冷热" else "快捷"
        binding.normalOrOut.text = if (v) "遗漏" else "一般"
    }

    override fun updateTitleAndRule(ruleName: String?) {
        binding.tvLotteryType.text = ruleName
    }

    override fun upViewByLastResult(lotteryData: List<BcLotteryData>?, isRefreshBalance: Boolean) {
        // An empty or null result list leaves the previous numbers on screen.
        val last = lotteryData?.firstOrNull() ?: return
        binding.emptyOpenNumer.isVisible = false
        binding.numbers.isVisible = true
        // Shows the numbers of the newest result, split on commas, so "3,8,1" gives three rows.
        binding.numbers.adapter = ArrayAdapter(act, android.R.layout.simple_list_item_1, last.haoMa.split(","))
    }

    override fun loadKaiJianResultFailure(result: NetworkResult?) {
        binding.emptyOpenNumer.text = "没有开奖结果"
        binding.emptyOpenNumer.isVisible = true
        binding.numbers.isVisible = false
    }

    override fun upViewByUserData(meminfo: Meminfo) {
        binding.accountBalance.text = "余额 : " + meminfo.balance.toUiString() + " 元"
    }

    override fun setLeftQihao(isOfficial: Boolean, qihao: String?) {
        binding.lastQihao.text = "第 $qihao 期开奖结果"
    }

    override fun setRightQihao(countDownFailed: Boolean, isOfficial: Boolean, currentQihao: String?) {
        // Both this method and setCurrentQihaoOpenTimeTV write the same label, so the last call
        // wins.
        binding.qihao.text = if (countDownFailed) "无法获取当前期号" else "第 $currentQihao 期 封盘剩余时间"
    }

    override fun setCurrentQihaoOpenTimeTV(isOfficial: Boolean, currentQihao: String?) {
        binding.qihao.text = "第 $currentQihao 期 开盘剩余时间"
    }

    override fun upDateOpenTimer(millisUntilFinished: Long) {
        // -1 shows an all-zero clock here, while upDateDeadTimer shows 停止下注 for -1. Both write to
        // deadTime.
        binding.deadTime.text = if (millisUntilFinished == -1L) "00 : 00 : 00" else Mytools.getTimeStr(millisUntilFinished)
    }

    override fun upDateDeadTimer(currpreClosetime: Long) {
        binding.deadTime.text = if (currpreClosetime == -1L) "停止下注" else Mytools.getTimeStr(currpreClosetime)
    }

    override fun showStopSaleWindow() {
        StopSaleWindow(act).showWindow(binding.root)
    }

    override fun onFinish() {
        // Closing is left to whoever listens for finish_activity on the EventBus.
        EventBus.getDefault().post(CommonEvent("finish_activity"))
    }

    override fun showMsg(msg: String?) {
        ToastUtils.showToast(act, msg)
    }

    /**
     * These callbacks have nothing to show in this panel, so they are empty.
     */
    override fun setTitleIndictorShow(show: Boolean) {}

    override fun initMenuHeader() {}

    override fun onDrawLotMenu() {}

    override fun setCurrentLotName(name: String?) {}

    override fun upOpenResultView(data: List<BcLotteryData>?, cpTypeCode: String?, cpVersion: String?) {}

    override fun swtichTouzhuHeader(isChecked: Boolean) {}

    override fun openBetRecordsPage() {}

    override fun onShake() {}

    override fun showLoadProgress() {}

    override fun dismissLoadProgress() {}
}
