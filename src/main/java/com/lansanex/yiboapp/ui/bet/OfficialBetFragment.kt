/*
 * Drives a lottery betting screen with two entry modes: tapping balls in a play grid, or typing
 * numbers into a text panel with optional digit-position checkboxes. Ball taps go through
 * TouZhuHelper, which posts computed orders back to BetCallbackHandler; typed input is turned into
 * orders directly by calcInputLotteryBetOrder. Both paths fill the presenter's calcOrders, and
 * presenter.updateBottom then refreshes the totals shown through setTouZhuInfoText. The ball list,
 * rule list, multiplier field and seek bar are shared state that the view, handler and presenter
 * each read and reset. initView must run before initData, because the presenter it creates is used
 * by initData.
 */
package com.lansanex.yiboapp.ui.bet

import android.content.Context
import android.graphics.Color
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.example.anuo.immodule.extensions.ChatExtensions.isOn
import com.example.anuo.immodule.utils.SysConfig
import com.norvino.base.BaseFragment
import com.norvino.utils.DisplayUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.PlayPaneAdapter
import com.lansanex.yiboapp.adapter.PlayRuleExpandAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.data.ZhuxuanLogic
import com.lansanex.yiboapp.databinding.FragmentOfficialBetBinding
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.entify.BcLotteryPlay
import com.lansanex.yiboapp.entify.CpNameBean
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.OfficialLotteryInfo
import com.lansanex.yiboapp.entify.OfficialOrder
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryInputPlayData
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.eventbus.ResetYuanjfMode
import com.lansanex.yiboapp.extensions.dp
import com.lansanex.yiboapp.extensions.setCursorDrawableColor
import com.lansanex.yiboapp.extensions.tintTextColorForDigit
import com.lansanex.yiboapp.helper.LotteryHelper
import com.lansanex.yiboapp.helper.OfficialBetHelper
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener
import com.lansanex.yiboapp.network.requestApiWithWrapper
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.TouZhuHelper
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar
import com.lansanex.yiboapp.widget.ListPopupWindow
import com.lansanex.yiboapp.widget.ListPopupWindowItem
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlin.math.max
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**使用OfficialBetPresenter 的Fragment
 */
class OfficialBetFragment : BaseFragment(), JiangJinContract.View, PlayItemSelectListener {
    /**
     * Created in initPresenter from initView; members called before that point throw, except those
     * that check isInitialized first.
     */
    private lateinit var presenter: OfficialBetPresenter
    private lateinit var binding: FragmentOfficialBetBinding
    private lateinit var playAdapter: PlayPaneAdapter
    /**
     * Points to the full-theme or simple-theme seek bar, depending on the theme chosen in
     * initView; every odds read in this class goes through it.
     */
    private lateinit var currentSeekbar: CustomTouzhuSeekBar
    /**
     * Created in initData, so seek bar debouncing and ball-tap results only work after initData
     * has run.
     */
    private lateinit var betCallbackHandler: BetCallbackHandler
    private lateinit var sysConfig: SysConfig
    private lateinit var ruleExpandAdapter: PlayRuleExpandAdapter    //右侧规则
    /**
     * Told the lottery code and rule code each time upDateBall loads a new ball layout.
     */
    private var jianjinListener: JianjinListener? = null
    /**
     * Only applied to the rule adapter in initData, so it must be set before that runs.
     */
    private var ruleSelectCallback: PlayRuleExpandAdapter.RuleSelectCallback? = null

    /**
     * Message id for the debounced bottom-total refresh posted when the seek bar changes.
     */
    companion object { private const val UPDATA_BOTTOM = 1 }

    /**
     * Plays the button click sound; buttonAudioID holds the loaded sound id, and 0 means nothing
     * is loaded yet.
     */
    private val buttonPool = SoundPool.Builder().build()
    private var buttonAudioID = 0
    /**
     * This same list instance is given to PlayPaneAdapter, so it is always cleared and refilled in
     * place and never reassigned.
     */
    private val ballonDatas = mutableListOf<BallonRules>()//球盘数据
    /**
     * Replaced by a new list in initData just before the rule adapter is built on it; after that
     * it is only changed in place so the adapter sees updates.
     */
    private var playRules = mutableListOf<BcLotteryPlay>()//右侧的玩法规则

    /**
     * While true, confirmBet shows a toast and resetBetPanel does nothing.
     */
    private var isCloseBet: Boolean = false    //是否封盘
    private var lotteryType: LotteryType? = null
    /**
     * Non-null only for typed-input plays; it selects the input panel over the ball grid in
     * confirmBet, randomBet and refreshInputPlayPanel.
     */
    private var inputPlayData: LotteryInputPlayData? = null
    /**
     * Kept so that the previous watcher can be removed before a new one is added when the input
     * panel is rebuilt.
     */
    private var inputLotteryEditWatcher: TextWatcher? = null

    private var meminfo: Meminfo? = null
    /**
     * Set in initView from the theme; chooses which bottom bar shows totals and balance.
     */
    private var isSimple: Boolean = false
    var lotteryCode: String = ""
    private var isShowColdHot: Boolean = false
    /**
     * Cached after the first successful fetch in upDateBall; while it stays null, each ball update
     * fetches it again.
     */
    var officialLotteryInfo: OfficialLotteryInfo? = null
    /**
     * Toggled by the expand frame and passed to the play adapter to show or hide the play bar.
     */
    private var isExpanded: Boolean = true
    private var mVibrator: Vibrator? = null

    override fun setContentViewRes(): Int {
        return R.layout.fragment_official_bet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here because initView needs the simple-page visibility flags.
        sysConfig = UsualMethod.getConfigFromJson(act)
    }

    /**
     * Chooses between the full and simple bottom layouts and points currentSeekbar at that
     * layout's seek bar. It then registers for events, builds the presenter and loads the click
     * sound, in that order, because the sound file comes from the presenter.
     */
    override fun initView() {
        binding = FragmentOfficialBetBinding.bind(contentView)
        binding.empty.img.visibility = View.GONE
        binding.empty.root.setShowText("暂未支持,敬请期待")
        binding.empty.root.toggleRetry(false)
        binding.playRecyclerView.setEmptyView(binding.empty.root)
        binding.includeLayoutBetBottom.maximumProfitTxt.visibility = View.VISIBLE
        if (!ThemeHelper.isSimpleTheme()) {
            binding.simpleBottom.root.visibility = View.GONE
            binding.llModeAndMultiple.visibility = View.VISIBLE
            currentSeekbar = binding.customSeekbar
            binding.llModeAndMultiple.setBackgroundColor(resources.getColor(R.color.white))
            binding.includeLayoutBetBottom.root.visibility = View.VISIBLE
            binding.customSeekbar.visibility = View.VISIBLE
            binding.modle.setTextColor(Color.BLACK)
            binding.multiple.setTextColor(Color.BLACK)
        } else {
            isSimple = true
            binding.simpleBottom.root.visibility = View.VISIBLE
            binding.includeLayoutBetBottom.root.visibility = View.GONE
            currentSeekbar = binding.simpleBottom.customSeekbarSimple
            binding.customSeekbar.visibility = View.GONE
            binding.modle.setTextColor(Color.parseColor("#c0c0c0"))
            binding.multiple.setTextColor(Color.parseColor("#c0c0c0"))
            binding.llModeAndMultiple.setBackgroundColor(resources.getColor(R.color.color_alpha8_black))
            binding.llModeAndMultiple.visibility = View.VISIBLE
            // In the simple theme the mode and multiple controls only show when the matching
            // config switch is on.
            binding.llMode.visibility = if (sysConfig.show_yjfmode_simple_betpage.isOn()) View.VISIBLE else View.GONE
            binding.llMultiple.visibility = if (sysConfig.show_beishu_simple_betpage.isOn()) View.VISIBLE else View.GONE
        }
        // Guards against registering twice if the view is rebuilt, since onDestroy is the only
        // place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initPresenter()
        buttonAudioID = buttonPool.load(act, presenter.currentVolume, 1)
    }

    /**
     * Passes the lottery code and cold/hot flag that may have been stored by setCpBianHao and
     * setShowColdHotSwitch before the presenter existed.
     */
    private fun initPresenter() {
        presenter = OfficialBetPresenter(act, isSimple)
        presenter.setView(this)
        presenter.setCpBianHao(lotteryCode)
        presenter.isShowColdHot = isShowColdHot
    }

    /**
     * Wires the bottom bars, multiplier and menu controls. The multiplier field's watcher is the
     * one place that pushes a typed multiplier into the presenter.
     */
    override fun initListener() {
        binding.run {
            includeLayoutBetBottom.confirm.setOnClickListener { confirmBet() }
            includeLayoutBetBottom.clearJixuan.setOnClickListener { resetBetPanel() }
            llMode.setOnClickListener { showChooseModeList() }

            //simpleBottom
            simpleBottom.txtBet.setOnClickListener { confirmBet() }
            simpleBottom.txtReset.setOnClickListener { resetBetPanel() }

            //multiple
            jian.setOnClickListener { modifyOdds(false) }
            jia.setOnClickListener { modifyOdds(true) }
            leftSlideMenuLayout.lotName.setOnClickListener { openLeftSlideMenu() }
            // The adapter may not exist yet when the frame is toggled, so only the flag changes
            // until initData creates it.
            flExpand.setListener {
                isExpanded = !isExpanded
                if (::playAdapter.isInitialized) {
                    playAdapter.setPlayBarStatus(isExpanded)
                }
            }

            // Toggles the rule side panel; the second argument is true only when there is more
            // than one rule to show.
            leftSlideMenuLayout.pullImgLayout.setOnClickListener {
                val open: Boolean = binding.flExpand.showLeftLayout
                if (open) {
                    binding.flExpand.startAnimat(false, playRules.size != 1)
                } else {
                    binding.flExpand.startAnimat(true, playRules.size != 1)
                }
            }
            // Shows the cursor only once the user touches the field; modifyOdds hides it again.
            // Returning false lets normal touch handling go on.
            beishuInput.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    beishuInput.isCursorVisible = true
                }
                false
            }
            beishuInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val inputStr = s.toString()
                    // An empty field is left alone so the user can clear it while typing; no
                    // multiplier is set.
                    if (Utils.isEmptyString(inputStr)) {
                        return
                    }
                    val isNum = Utils.isNumeric(inputStr)
                    // Only whole numbers above zero are accepted. "0", "abc" or a value too large
                    // for toIntOrNull all show a toast and reset the field to "1", which runs this
                    // watcher again and is accepted.
                    if (isNum && (inputStr.toIntOrNull() ?: 0) > 0) {
                        presenter.setSelectedBeishu(inputStr)
                        presenter.updateBottom(currentSeekbar.currentOdds)
                    } else {
                        MyToast(R.string.input_correct_beishu_format)
                        beishuInput.setText("1")
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }

        // Debounces seek bar moves: each change cancels the pending refresh and posts a new one
        // 200 ms later, so a drag ends in a single presenter.updateBottom call.
        currentSeekbar.setSeekbarChangeEvent { _, _, _ ->
            betCallbackHandler.removeMessages(UPDATA_BOTTOM)
            betCallbackHandler.sendEmptyMessageDelayed(UPDATA_BOTTOM, 200)
        }
    }

    /**
     * Builds the handler, loads the initial ball layout from the presenter's current rule, and
     * attaches both adapters. A null layout keeps the current ball list unchanged.
     */
    override fun initData() {
        betCallbackHandler = BetCallbackHandler(this)
        val data: MutableList<BallonRules>? = presenter.calcPaneMessageByPlayRule()
        if (data != null) {
            ballonDatas.clear()
            ballonDatas.addAll(data)
        }

        playAdapter = PlayPaneAdapter(act, ballonDatas)
        playAdapter.setScreenWidth(DisplayUtil.getDensityWidth(act))
        playAdapter.setPlayBarStatus(isExpanded)
        playAdapter.setPlayItemSelectListener(this)
        binding.playRecyclerView.adapter = playAdapter
        playRules = ArrayList()
        ruleExpandAdapter = PlayRuleExpandAdapter(act, playRules)
        ruleExpandAdapter.setCallback(ruleSelectCallback)
        binding.leftSlideMenuLayout.recyclerViewMenu.layoutManager = LinearLayoutManager(act)
        binding.leftSlideMenuLayout.recyclerViewMenu.adapter = ruleExpandAdapter
        // setBalance shows "0" when no member info has been set yet.
        setBalance()
    }


    /**
     * Validates and places a bet. Typed-input plays must have enough positions checked and at
     * least one order with a non-zero count. The text is then reformatted, and doBet runs from the
     * formatter's callback. Ball plays go straight to doBet.
     */
    private fun confirmBet() {
        if (isCloseBet) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.showShort("当前尚未开盘")
            return
        }

        val inputPlayData = this.inputPlayData
        if (inputPlayData != null) {
            if (inputPlayData.isNeedUnits) {
                val checkboxList = listOf(
                    binding.inputPlayPanel.checkboxTenThousands,
                    binding.inputPlayPanel.checkboxThousands,
                    binding.inputPlayPanel.checkboxHundreds,
                    binding.inputPlayPanel.checkboxTens,
                    binding.inputPlayPanel.checkboxUnits
                )
                val checkedList = checkboxList.filter { it.isChecked }
                // Example: a play with needNumberCount 2 and only one box checked is rejected
                // here.
                if (checkedList.size < inputPlayData.needNumberCount) {
                    showMsg("请勾选至少 ${inputPlayData.needNumberCount} 个位置")
                    return
                }
            }
            // Fails when calcInputLotteryBetOrder found no matching odds or no valid numbers,
            // because every order it builds has the same n.
            if (presenter.calcOrders.isEmpty() || presenter.calcOrders.sumOf { it.n } == 0) {
                showMsg("请输入正确的投注号码")
                return
            }

            // With no lottery type recorded, the bet is dropped without a message.
            val lotteryType = lotteryType ?: return
            LotteryHelper.formatInputLotteryNumber(
                requireContext(),
                lotteryType,
                inputPlayData,
                binding.inputPlayPanel.inputLotteryNumberEdit.text.toString()
            ) {
                doBet()
            }
            return
        }
        doBet()
    }

    /**
     * Joins the labels of the checked position boxes, in order from ten-thousands down to units,
     * into the suffix sent with the bet. It then clears the ball selections and refreshes the
     * panel, which also empties the typed input.
     */
    private fun doBet() {
        val checkboxList = listOf(
            binding.inputPlayPanel.checkboxTenThousands,
            binding.inputPlayPanel.checkboxThousands,
            binding.inputPlayPanel.checkboxHundreds,
            binding.inputPlayPanel.checkboxTens,
            binding.inputPlayPanel.checkboxUnits
        ).filter { it.isChecked }
        val suffix = checkboxList.joinToString("") { it.text.toString() }
        presenter.onPlayTouzhu(suffix)
        presenter.actionCleanSelectBllons(ballonDatas)
        refreshPaneAndClean()
    }

    /**
     * Changes the multiplier (beishu), not the odds. Writing the field runs its TextWatcher, which
     * updates the presenter and the bottom totals.
     */
    private fun modifyOdds(isAdd: Boolean) {
        binding.beishuInput.isCursorVisible = false
        val beishu = binding.beishuInput.text.toString().trim()
        if (beishu.isEmpty()) {
            MyToast(getString(R.string.please_input_beishu))
            return
        }
        if (!Utils.isNumeric(beishu)) {
            MyToast(getString(R.string.please_input_correct_beishu_format))
            return
        }
        // Utils.isNumeric has already passed here, but a very long digit string can still overflow
        // toInt.
        val currentBeishu = beishu.toInt()
        val newBeishu = if (isAdd) currentBeishu + 1 else currentBeishu - 1
        // Keeps the multiplier at 1 or more; for example, decreasing from 1 gives 0, which is
        // raised back to 1.
        val finalBeishu = max(newBeishu, 1)
        binding.beishuInput.setText(finalBeishu.toString())
    }

    /**
     * Works only when the host activity implements BetContract.View; otherwise nothing happens.
     */
    private fun openLeftSlideMenu() {
        //打开左侧抽屉切换彩种
        if (isAdded) {
            (act as? BetContract.View)?.onDrawLotMenu()
        }
    }

    /**
     * Called by the play adapter on ball taps. It plays the click sound if allowed, loading it
     * first if no id is held, and then recomputes orders from the current selection.
     */
    override fun onViewClick(view: View) {
        if (YiboPreference.instance(act).isButtonSoundAllow) {
            if (buttonAudioID == 0) {
                buttonAudioID = buttonPool.load(act, presenter.currentVolume, 1)
            }
            buttonPool.play(buttonAudioID, 1f, 1f, 0, 0, 1f)
        }
        responseTouzhu(act)
    }

    /**
     * TouZhuHelper is given the handler, so its results arrive later as a CALCOUT_ZHUDANG_MSG
     * message instead of being returned here.
     */
    private fun responseTouzhu(ctx: Context) {
        val helper = TouZhuHelper(betCallbackHandler)
        helper.responseTouzhu(
            ctx,
            ballonDatas,
            presenter.peilv,
            presenter.cpCode,
            presenter.selectRuleCode,
            presenter.selectedBeishu
        )
    }

    fun setRuleSelectCallback(ruleSelectCallback: PlayRuleExpandAdapter.RuleSelectCallback) {
        this.ruleSelectCallback = ruleSelectCallback
    }

    /**
     * 封盘
     *
     * @param isCloseBet
     */
    fun setFenpaning(isCloseBet: Boolean) {
        this.isCloseBet = isCloseBet
    }

    /**
     * Resets the multiplier field to "1", which runs its watcher, then clears ball selections and
     * the presenter's orders and refreshes the panel. It does nothing while betting is closed.
     */
    private fun resetBetPanel() {
        if (isCloseBet) return
        binding.beishuInput.setText("1")
        presenter.actionCleanSelectBllons(ballonDatas)
        presenter.clearCalcOrders()
        refreshPaneAndClean()
    }

    /**
     * Shows presenter totals. The simple theme shows count and cost and refreshes the balance. The
     * full theme also shows the win amount and the maximum profit, which is win minus cost, or 0
     * when there are no bets. Example: win 19.5 and cost 2 gives 17.5.
     */
    override fun setTouZhuInfoText(zhushu: String, totalWin: String, moneyStr: String) {
        if (!isAdded) return
        if (isSimple) {
            setBalance()
            val f = getString(R.string.bet_jiangjin_simple_bottom_money, zhushu, moneyStr)
            binding.simpleBottom.txtZhuShu.text = Html.fromHtml(f)
        } else {
            val money = Mytools.getMoney(totalWin, false, 3)
            binding.includeLayoutBetBottom.touzhuMoneyTxt.text =
                getString(R.string.bet_bottom_money, zhushu, moneyStr, money)
            binding.includeLayoutBetBottom.maximumProfitTxt.text = getString(
                R.string.bet_bottom_maximum_profit,
                if (zhushu == "0") "0" else BigDecimal(money).subtract(BigDecimal(moneyStr))
            )
        }
    }

    override fun showMsg(message: String) {
        MyToast(message)
    }

    /**
     * Returns 0 when the seek bar has not been chosen yet, so the presenter can ask before
     * initView.
     */
    override fun getCurrentRateback(): Float {
        return if (::currentSeekbar.isInitialized) currentSeekbar.currentRateback else 0F
    }

    override fun setCurrentSeekbar(
        rakeback: Float,
        maxOdds: Float,
        minOdds: Float,
        isShow: Boolean,
    ) {
        // Ignored before initView has picked the seek bar.
        if (!::currentSeekbar.isInitialized) return
        currentSeekbar.setupLogic(rakeback, maxOdds, minOdds)
        // Hidden when the caller says so or when the rebate is zero, since then there is nothing
        // to slide.
        currentSeekbar.visibility = if (isShow.not() || rakeback == 0F) View.GONE else View.VISIBLE
    }

    /**
     * Presenter callback for a new play rule. It replaces the ball grid, stores the input-play
     * data (null for ball plays), rebuilds the input panel if needed, and fetches lottery info in
     * the background until one fetch succeeds.
     */
    override fun upDateBall(
        ballonRules: List<BallonRules>?,
        lotteryType: LotteryType,
        inputPlayData: LotteryInputPlayData?
    ) {
        this.inputPlayData = inputPlayData
        this.lotteryType = lotteryType
        ballonDatas.clear()
        ballonRules?.also { ballonDatas.addAll(it) }
        // Also clears the typed input and decides whether the grid, input panel or empty view is
        // visible.
        refreshPaneAndClean()
        jianjinListener?.onJiangjinAcquire(presenter.cpCode, presenter.selectRuleCode)

        // For ball plays inputPlayData is null, so the last input panel's listeners stay but the
        // panel is hidden.
        inputPlayData?.let {
            initInputPlayPanel(lotteryType, it)
        }
        // The request runs in lifecycleScope, so it is cancelled with the fragment; on success the
        // input hint is refreshed with server text.
        if (null == officialLotteryInfo) {
            lifecycleScope.launch {
                requestApiWithWrapper {
                    getOfficialLotteryInfo(lotteryCode)
                }.ifSuccess {
                    officialLotteryInfo = it.content
                    updateInputLotteryPlayHint()
                }
            }

        }


    }

    /**
     * Searches every play list in the server's parentMap for the code of the current input play.
     * If found, the hint shows its detailed description and method; otherwise it shows the local
     * description and rule. Both are separated by a blank line.
     */
    private fun updateInputLotteryPlayHint() {
        val inputPlayData = this.inputPlayData ?: return
        val lottery = officialLotteryInfo
        val parentMap = lottery?.parentMap
        val playRule = if (lottery != null && parentMap != null) {
            parentMap.flatMap { it.value }
                .find { it.code == inputPlayData.playCode }
        } else null

        binding.inputPlayPanel.inputLotteryNumberEdit.hint = if (playRule != null) {
            "${playRule.detailDesc}\n\n${playRule.playMethod}"
        } else {
            "${inputPlayData.description}\n\n${inputPlayData.rule}"
        }
    }

    /**
     * Rebuilds the typed-input panel for a play. It sets the title, checks every position box,
     * computes the first hint, clears the text, and replaces the text watcher, so that the
     * listeners capture this call's lotteryType and inputPlayData.
     */
    private fun initInputPlayPanel(lotteryType: LotteryType, inputPlayData: LotteryInputPlayData) {
        val inputPlayPanel = binding.inputPlayPanel
        refreshInputPlayPanel()

        var subPlayName = presenter.selectSubPlayName
        if (lotteryType.isX115()) { //去掉前面加的（单式)或者复式
            subPlayName =
                subPlayName!!.removeSuffix("(单式)")
                    .removeSuffix("(复式)")
        }
        inputPlayPanel.playRule.text = subPlayName

        inputPlayPanel.unitCheckboxLayout.isVisible = inputPlayData.isNeedUnits
        // The boxes are checked before their listeners are replaced, so a listener from an earlier
        // call can run once here.
        listOf(
            inputPlayPanel.checkboxTenThousands,
            inputPlayPanel.checkboxThousands,
            inputPlayPanel.checkboxHundreds,
            inputPlayPanel.checkboxTens,
            inputPlayPanel.checkboxUnits
        ).forEach {
            it.isChecked = true
            it.setOnCheckedChangeListener { _, _ ->
                onInputPlayUnitCheckChange(inputPlayData, lotteryType)
            }
        }
        // Runs once by hand so the position hint is shown before any box changes.
        onInputPlayUnitCheckChange(inputPlayData, lotteryType)//首次进入，默认显示计算张数

        inputPlayPanel.inputLotteryNumberEdit.text.clear()
        updateInputLotteryPlayHint()

        // Without removing the old watcher, each rule switch would add another one, and every
        // keystroke would rebuild orders several times.
        inputLotteryEditWatcher?.let {
            inputPlayPanel.inputLotteryNumberEdit.removeTextChangedListener(
                it
            )
        }
        inputLotteryEditWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                calcInputLotteryBetOrder(s.toString(), lotteryType, inputPlayData)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        inputPlayPanel.inputLotteryNumberEdit.addTextChangedListener(inputLotteryEditWatcher)

        // Rewrites the typed text in the formatted form and moves the cursor to the end; setting
        // the text runs the watcher again and recalculates orders.
        inputPlayPanel.inputLotteryNumberFormat.setOnClickListener {
            inputPlayPanel.inputLotteryNumberEdit.setText(
                LotteryHelper.formatInputLotteryNumber(
                    requireContext(),
                    lotteryType,
                    inputPlayData,
                    inputPlayPanel.inputLotteryNumberEdit.text.toString()
                )
            )
            inputPlayPanel.inputLotteryNumberEdit.setSelection(inputPlayPanel.inputLotteryNumberEdit.text.length)
        }
        inputPlayPanel.inputLotteryNumberClear.setOnClickListener {
            inputPlayPanel.inputLotteryNumberEdit.text.clear()
        }
    }

    /**
     * Counts the checked position boxes, shows the combination hint for that count against
     * needNumberCount with digits tinted in the theme color, and rebuilds orders for the current
     * text.
     */
    private fun onInputPlayUnitCheckChange(
        inputPlayData: LotteryInputPlayData,
        lotteryType: LotteryType
    ) {
        val inputPlayPanel = binding.inputPlayPanel
        val sum = listOf(
            inputPlayPanel.checkboxTenThousands,
            inputPlayPanel.checkboxThousands,
            inputPlayPanel.checkboxHundreds,
            inputPlayPanel.checkboxTens,
            inputPlayPanel.checkboxUnits
        )
            .map { if (it.isChecked) 1 else 0 }
            .sum()
        inputPlayPanel.inputLotteryNumberUnitHint.text =
            OfficialBetHelper.getUnitCombinationsHint(
                sum,
                inputPlayData.needNumberCount
            )
        inputPlayPanel.inputLotteryNumberUnitHint.tintTextColorForDigit(
            ThemeHelper.getThemeColor()
        )

        calcInputLotteryBetOrder(
            inputPlayPanel.inputLotteryNumberEdit.text.toString(),
            lotteryType,
            inputPlayData
        )
    }

    /**
     * Rebuilds the presenter's calcOrders from the typed numbers and refreshes the bottom totals.
     * Without loaded odds it returns early and leaves calcOrders unchanged.
     */
    private fun calcInputLotteryBetOrder(
        input: String,
        lotteryType: LotteryType,
        inputPlayData: LotteryInputPlayData
    ) {
        if (presenter.peilv.isEmpty()) {
            return
        }
        val result = LotteryHelper.calcInputLotteryNumberResult(
            lotteryType,
            inputPlayData,
            input
        )
        // Cleared before any odds are matched, so a later empty match leaves no orders and
        // confirmBet rejects the bet.
        presenter.calcOrders.clear()

        // Without position boxes, one order is built from the first odds entry.
        var filterList = mutableListOf(presenter.peilv.first())
        // With position boxes, the checked box labels are combined into strings of needNumberCount
        // labels. Every odds entry whose name contains any of those strings is kept, and duplicate
        // codes are dropped.
        if (inputPlayData.isNeedUnits) {//按位置算赔率
            val tempList = mutableListOf<String>()
            val checkboxList = listOf(
                binding.inputPlayPanel.checkboxTenThousands,
                binding.inputPlayPanel.checkboxThousands,
                binding.inputPlayPanel.checkboxHundreds,
                binding.inputPlayPanel.checkboxTens,
                binding.inputPlayPanel.checkboxUnits
            )
            val checkedList = checkboxList.filter { it.isChecked }
                .map { it.text.toString() }
            ZhuxuanLogic.combination(
                checkedList.toTypedArray(),
                inputPlayData.needNumberCount,
                tempList,
                ""
            )
            filterList = mutableListOf<PeilvWebResult>()
            for (peilv in presenter.peilv) {
                val matched =
                    tempList.any { tempItem -> peilv.numName.contains(tempItem) }
                if (matched) {
                    filterList.add(peilv)
                }

            }
            filterList = filterList.distinctBy { it.code }.toMutableList()
        }

        // Each kept odds entry becomes one order carrying all valid numbers joined by "_", so each
        // order has the same count n.
        filterList.forEach {
            presenter.calcOrders.add(OfficialOrder().apply {
                oddName = it.numName
                i = it.code
                c = result.validSet.joinToString("_")
                n = result.validSet.size
                k = 0F
                m = 1

                t = presenter.selectedBeishu
                // Amount is n times multiplier times 2, divided by m, which is 1 here. Example: 3
                // valid numbers at multiplier 2 gives 3 * 2 * 2 / 1 = 12.
                a = try {
                    val res = BigDecimal(n * t * 2).divide(BigDecimal(m))
                    res.toFloat()
                } catch (e: Exception) {
                    0F
                }
            })
        }

        presenter.updateBottom(currentSeekbar.currentOdds)
    }

    /**
     * Redraws the ball grid with reset selection state, zeroes the bottom totals and clears the
     * typed input. Clearing the input runs its watcher, which rebuilds orders from an empty
     * string.
     */
    private fun refreshPaneAndClean() {
        playAdapter.resetJsksLickPosi()
        playAdapter.setShowCodeHot(presenter.isShowColdHot)
        playAdapter.notifyDataSetChanged()
        this.clearBottomMoneyTxt()

        refreshInputPlayPanel(true)
    }

    /**
     * A null list is ignored. The list is refilled in place because the rule adapter holds the
     * same instance, and the first rule is selected again.
     */
    fun updatePlayRules(items: List<BcLotteryPlay>?) {
        items ?: return
        playRules.clear()
        playRules.addAll(items)
        if (::ruleExpandAdapter.isInitialized) {
            ruleExpandAdapter.setPosition(0)
            // The side panel opens only when there is more than one rule; a single rule hides it.
            val show = items.size != 1
            binding.flExpand.startAnimat(show, show)
            ruleExpandAdapter.notifyDataSetChanged()
        }
    }


    fun setJianjinListener(jianjinListener: JianjinListener) {
        this.jianjinListener = jianjinListener
    }

    /**
     * Also refreshes the balance text, though setBalance does nothing if the fragment is not
     * attached.
     */
    fun setMeminfo(meminfo: Meminfo) {
        this.meminfo = meminfo
        setBalance()
    }

    private fun setBalance() {
        if (!isAdded) return
        // Shows "0" until member info has been supplied.
        val moneyStr = meminfo?.let { Mytools.getMoney(it.balance) } ?: "0"
        binding.simpleBottom.txtBetMoney.text =
            Html.fromHtml(getString(R.string.bet_account_bottom_balance, moneyStr))
    }

    /**
     * Zeroes the totals. In the full theme the third money slot shows current odds times
     * multiplier; for example, odds 1.95 at multiplier 2 shows 3.9.
     */
    private fun clearBottomMoneyTxt() {
        if (isSimple) {
            val info = getString(R.string.bet_jiangjin_simple_bottom_money, "0", "0")
            binding.simpleBottom.txtZhuShu.text = Html.fromHtml(info)
        } else {
            val rateback: Float = currentSeekbar.currentOdds
            val money = rateback * presenter.selectedBeishu
            binding.includeLayoutBetBottom.touzhuMoneyTxt.text = getString(
                R.string.bet_bottom_money,
                "0",
                "0",
                money.toString()
            )
            binding.includeLayoutBetBottom.maximumProfitTxt.text =
                getString(R.string.bet_bottom_maximum_profit, "0")
        }
    }

    /**
     * Stored here so initPresenter can pass it on if the presenter does not exist yet.
     */
    fun setShowColdHotSwitch(isShowColdHot: Boolean) {
        this.isShowColdHot = isShowColdHot
        if (::presenter.isInitialized) presenter.isShowColdHot = isShowColdHot
    }

    /**
     * Like setShowColdHotSwitch, it keeps the code until initPresenter can hand it over.
     */
    fun setCpBianHao(lotteryCode: String) {
        this.lotteryCode = lotteryCode
        if (::presenter.isInitialized) {
            presenter.setCpBianHao(lotteryCode)
        }
    }

    /**同步赔率到presenter
     * @param results
     */
    fun syncPeilvs(results: List<PeilvWebResult>) {
        // Unlike the setters above, this does not check that the presenter exists, so it must not
        // be called before initView.
        presenter.updateSeekbar(results)
    }

    /**
     * Requires initData to have created the play adapter.
     */
    fun updateListViewWhenColdHotLossSwitch(isColdHot: Boolean) {
        playAdapter.setColdHot(isColdHot)
        playAdapter.notifyDataSetChanged()
    }

    /**
     * Only gets the system vibrator when vibration is allowed, and only once.
     */
    private fun handleVibrateAndSensor() {
        if (!YiboPreference.instance(act).isVirateAllow) return
        if (null == mVibrator) {
            mVibrator = act.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Reloads the click sound for the chosen volume; the new id replaces the old one that
     * onViewClick plays.
     */
    fun switchVolume(volumeIndex: Int) {
        if (YiboPreference.instance(act).isButtonSoundAllow) {
            buttonAudioID = buttonPool.load(act, presenter.getVolume(volumeIndex), 1)
        }
    }

    override fun onStart() {
        super.onStart()
        handleVibrateAndSensor()
    }

    /**
     * Sticky, so the lottery name last posted before registration is delivered right after
     * registering in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCpNameEvent(cpNameBean: CpNameBean) {
        binding.leftSlideMenuLayout.lotName.text = cpNameBean.name
    }

    /**
     * After a bet, the mode goes back to the first entry with the label "元", but only when the
     * reset_yjfmode_after_bet config is on.
     */
    @Subscribe
    fun onEvent(yuanjfMode: ResetYuanjfMode?) {
        if (UsualMethod.getConfigFromJson(act).reset_yjfmode_after_bet.isOn()) {
            presenter.chooseMode(0)
            binding.modeBtn.text = "元"
        }
    }

    /**
     * Opens the available modes as a drop-up list above the mode button. Choosing one updates the
     * presenter mode, the totals and the button label, using the same index for both lists.
     */
    private fun showChooseModeList() {
        val modeArray = presenter.getModeArrayWithConfig().toList()
        ListPopupWindow(
            binding.modeBtn,
            modeArray.map { item ->
                ListPopupWindowItem(item) { index, _ ->
                    presenter.chooseMode(index)
                    presenter.updateBottom(currentSeekbar.currentOdds)
                    binding.modeBtn.text = modeArray[index]
                }
            }
        ).showAsDropUp(0, (-4).dp)
    }

    fun onPlayRuleSelected(
        lotType: String?,
        subPlayCode: String?,
        subPlayName: String?,
        currentQihao: String?,
        cpName: String?,
        cpVersion: String?,
        lotteryIcon: String?,
        isSub: Boolean
    ) {
        // Calls made before the presenter exists are dropped, not stored.
        if (::presenter.isInitialized) {
            presenter.onPlayRuleSelected(
                lotType,
                subPlayCode,
                subPlayName,
                currentQihao,
                cpName,
                cpVersion,
                lotteryIcon,
                isSub
            )
        }
    }

    /**
     * Adds orderCount random entries to the typed input, separated by ", ". Example: empty text
     * and two entries a and b become ", a, b", and removing the leading separator gives "a, b";
     * with existing text "x" the result is "x, a, b". Ball plays are left to the presenter.
     */
    fun randomBet(orderCount: Int) {
        val inputPlayData = this.inputPlayData
        if (inputPlayData != null) {
            val sb = StringBuilder()
            repeat(orderCount) {
                sb.append(", ")
                // With no lottery type recorded, only separators are added.
                lotteryType?.let { sb.append(LotteryHelper.randomInputPlayNumber(it, inputPlayData)) }
            }
            // Setting the text runs the input watcher, so orders are recalculated.
            binding.inputPlayPanel.inputLotteryNumberEdit.setText(StringBuilder().append(binding.inputPlayPanel.inputLotteryNumberEdit.text).append(sb).toString().removePrefix(", "))
            binding.inputPlayPanel.inputLotteryNumberEdit.setSelection(binding.inputPlayPanel.inputLotteryNumberEdit.text.length)
            return
        }
        presenter.randomBet(orderCount)
    }

    /**
     * Reapplies theme colors; both adapters must already exist, so this must not run before
     * initData.
     */
    fun refreshTheme() {
        playAdapter.notifyDataSetChanged()
        ruleExpandAdapter.notifyDataSetChanged()
        binding.flExpand.refreshTheme()

        refreshInputPlayPanel()
    }

    /**
     * Shows the input panel only for typed-input plays, and the empty view only when there is
     * neither a ball grid nor an input play. It then reapplies theme tints; clearEditTxt also
     * empties the typed text.
     */
    private fun refreshInputPlayPanel(clearEditTxt: Boolean = false) {
        val inputPlayPanel = binding.inputPlayPanel
        binding.empty.root.isVisible = ballonDatas.isEmpty() && inputPlayData == null
        inputPlayPanel.root.isVisible = inputPlayData != null
        if (clearEditTxt) inputPlayPanel.inputLotteryNumberEdit.text.clear()
        listOf(
            inputPlayPanel.checkboxTenThousands,
            inputPlayPanel.checkboxThousands,
            inputPlayPanel.checkboxHundreds,
            inputPlayPanel.checkboxTens,
            inputPlayPanel.checkboxUnits
        ).forEach {
            it.buttonTintList = ThemeHelper.getThemeColorTintList()
        }
        inputPlayPanel.inputLotteryNumberEdit.backgroundTintList =
            ThemeHelper.getThemeColorTintList()
        inputPlayPanel.inputLotteryNumberEdit.setCursorDrawableColor(
            Color.GRAY
        )

        inputPlayPanel.inputLotteryNumberFormat.backgroundTintList =
            ThemeHelper.getThemeColorTintList()
        inputPlayPanel.inputLotteryNumberUnitHint.tintTextColorForDigit(
            ThemeHelper.getThemeColor()
        )
    }

    /**
     * Empties the ball list that the play adapter shares.
     */
    override fun onDetach() {
        super.onDetach()
        ballonDatas.clear()
    }

    /**
     * Matches the registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Exposes the full-theme reset button; in the simple theme its layout is hidden.
     */
    val clearButton: Button
        get() = binding.includeLayoutBetBottom.clearJixuan

    /**
     * Runs on the main thread and handles two messages: the debounced seek bar refresh, and the
     * order list sent by TouZhuHelper after a ball tap.
     */
    private class BetCallbackHandler(fragment: OfficialBetFragment) :
        Handler(Looper.getMainLooper()) {
        private val fragment: OfficialBetFragment? = WeakReference(fragment).get()

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (fragment == null) {
                return
            }
            // In the order result, arg2 == 1 means the selection should also be cleared and the
            // multiplier reset to 1 before the totals are refreshed.
            when (msg.what) {
                UPDATA_BOTTOM -> fragment.presenter.updateBottom(fragment.currentSeekbar.currentOdds)
                // The message's obj is expected to be a List<OfficialOrder>, which replaces
                // calcOrders; any other type leaves calcOrders empty.
                TouZhuHelper.CALCOUT_ZHUDANG_MSG -> {
                    fragment.presenter.calcOrders.clear()
                    val betOrderList = msg.obj as? List<OfficialOrder>
                    if (betOrderList != null) {
                        fragment.presenter.calcOrders.addAll(betOrderList)
                    }
                    val selectedRule = fragment.presenter.selectRuleCode
                    // These three rule codes also make the presenter adjust the seek bar for the
                    // user's selection.
                    if (selectedRule == "qwxczw" || selectedRule == "qwxdds" || selectedRule == "k3hz2") {
                        fragment.presenter.updateSeekbarWithUserSelect()
                    }
                    if (msg.arg2 == 1) {
                        fragment.refreshPaneAndClean()
                    }
                    if (msg.arg2 == 1) {
                        fragment.presenter.selectedBeishu = 1
                        fragment.presenter.updateBottom(fragment.currentSeekbar.currentOdds)
                    } else {
                        fragment.presenter.updateBottom(fragment.currentSeekbar.currentOdds)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host to load prize data for a lottery code and sub-rule code whenever the
     * ball layout changes.
     */
    interface JianjinListener {
        fun onJiangjinAcquire(lotType: String, subCode: String)
    }
}
