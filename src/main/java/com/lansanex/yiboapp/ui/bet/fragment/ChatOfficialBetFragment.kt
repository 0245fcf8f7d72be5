/*
 * Hosts a lottery bet panel inside a chat screen in one of two forms: a ball-picking grid driven
 * by ChatPlayPaneAdapter, or, when the presenter reports an input play, a text panel where the
 * user types numbers. OfficialBetPresenter owns rule selection, the odds list (peilv), the
 * multiplier and calcOrders. The presenter calls upDateBall to refill ballonDatas and rebuild the
 * input panel, and every edit of the typed text rebuilds calcOrders here. Sticky EventBus events
 * change the multiplier and mode or clear the panel. Grid bets go through TouZhuHelper, whose
 * result messages reach BetCallbackHandler on the main thread, where calcOrders is replaced and
 * the bottom summary is refreshed.
 */
package com.lansanex.yiboapp.ui.bet.fragment

import android.content.Context
import android.graphics.Color
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.example.anuo.immodule.event.CommonEvent
import com.example.anuo.immodule.fragment.base.ChatBaseFragment
import com.example.anuo.immodule.utils.ToastUtils
import com.norvino.utils.DisplayUtil
import com.lansanex.yiboapp.adapter.ChatPlayPaneAdapter
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.data.ZhuxuanLogic
import com.lansanex.yiboapp.databinding.FragmentChatOfficialBetBinding
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.entify.BeiShuModeBean
import com.lansanex.yiboapp.entify.OfficialLotteryInfo
import com.lansanex.yiboapp.entify.OfficialLotteryParentMapBean
import com.lansanex.yiboapp.entify.OfficialOrder
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.enums.LotteryInputPlayData
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.setCursorDrawableColor
import com.lansanex.yiboapp.extensions.tintTextColorForDigit
import com.lansanex.yiboapp.helper.LotteryHelper
import com.lansanex.yiboapp.helper.OfficialBetHelper
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener
import com.lansanex.yiboapp.network.requestApiWithWrapper
import com.lansanex.yiboapp.ui.bet.JiangJinContract
import com.lansanex.yiboapp.ui.bet.OfficialBetFragment
import com.lansanex.yiboapp.ui.bet.OfficialBetPresenter
import com.lansanex.yiboapp.utils.TouZhuHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * Acts as the presenter's view and as the grid's item-select listener; loadData registers it with
 * the adapter.
 */
class ChatOfficialBetFragment : ChatBaseFragment(), JiangJinContract.View, PlayItemSelectListener {

    companion object {
        private const val UPDATA_BOTTOM = 1
    }

    private lateinit var binding: FragmentChatOfficialBetBinding
    /**
     * Click sound pool: initView loads the sound into it and onViewClick plays it.
     */
    private val buttonPool = SoundPool.Builder().build()
    /**
     * Stays 0 until a load returns an ID; onViewClick tries the load again while it is still 0.
     */
    private var buttonAudioID = 0
    /**
     * Holds the cold/hot flag until initPresenter can copy it into the presenter.
     */
    private var isShowColdHot = false
    /**
     * Passed to the adapter as the play bar status; it is always true.
     */
    private val isExpanded = true

    /**
     * Rate from the last beishu_mode_exchange event, returned to the presenter through
     * getCurrentRateback.
     */
    private var currentRate = 0f
    /**
     * loadData hands this same list instance to the adapter; upDateBall and loadData refill it in
     * place, and the adapter is then notified.
     */
    private val ballonDatas = mutableListOf<BallonRules>()
    private lateinit var playAdapter: ChatPlayPaneAdapter
    private lateinit var betCallbackHandler: BetCallbackHandler
    /**
     * Receives cpCode and selectRuleCode on every upDateBall.
     */
    private var jianjinListener: OfficialBetFragment.JianjinListener? = null
    /**
     * Last type from upDateBall; randomBet needs it to generate numbers.
     */
    private var lotteryType:LotteryType? = null
    /**
     * Kept so the previous watcher can be removed before a new one is attached, leaving at most
     * one watcher from this field on the edit box.
     */
    private var inputLotteryEditWatcher: TextWatcher? = null

    /**
     * Fetched in upDateBall only while null; after a successful fetch it is kept and never
     * requested again.
     */
    var officialLotteryInfo: OfficialLotteryInfo?=null

    // 当前输入玩法
    private var inputPlayData:LotteryInputPlayData? = null
    private lateinit var presenter: OfficialBetPresenter
    /**
     * Copied into the presenter by initPresenter; setCpBianHao forwards later changes.
     */
    var lotteryCode = ""

    fun getmPresenter(): OfficialBetPresenter? {
        // Returns null until initView has created the presenter.
        return if (::presenter.isInitialized) presenter else null
    }

    fun setJianjinListener(jianjinListener: OfficialBetFragment.JianjinListener?) {
        this.jianjinListener = jianjinListener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatOfficialBetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.empty.img.visibility = View.GONE
        binding.empty.root.setShowText("暂未支持,敬请期待")
        binding.empty.root.toggleRetry(false)
        // The grid shows the "not supported yet" view while it has nothing to display.
        binding.playRecyclerView.setEmptyView(binding.empty.root)
        // The presenter is created before EventBus registration because sticky events delivered
        // during register call presenter methods straight away.
        initPresenter()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // presenter.currentVolume is passed as the sound resource for the pool.
        buttonAudioID = buttonPool.load(act, presenter.currentVolume, 1)
    }

    override fun onDestroy() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // 初始化Presenter
    private fun initPresenter() {
        presenter = OfficialBetPresenter(act, ThemeHelper.isSimpleTheme())
        presenter.setView(this)
        presenter.setCpBianHao(lotteryCode)
        presenter.isShowColdHot = isShowColdHot
    }

    override fun loadData() {
        // The handler is created here, so onViewClick and responseTouzhu depend on loadData having
        // run.
        betCallbackHandler = BetCallbackHandler(this)
        //加载数据
        val calcPaneMessageByPlayRule = presenter.calcPaneMessageByPlayRule()
        // A null result leaves ballonDatas as it was.
        calcPaneMessageByPlayRule?.let {
            ballonDatas.clear()
            ballonDatas.addAll(it)
        }
        //更新玩法面板
        playAdapter = ChatPlayPaneAdapter(act, ballonDatas)
        playAdapter.setScreenWidth(DisplayUtil.getDensityWidth(act))
        playAdapter.setPlayBarStatus(isExpanded)
        playAdapter.setPlayItemSelectListener(this)
        binding.playRecyclerView.setAdapter(playAdapter)
    }

    override fun showMsg(message: String) {
        ToastUtils.showToast(act, message)
    }

    override fun getCurrentRateback(): Float {
        return currentRate
    }

    /**
     * 将赔率列表同步到 presenter。
     */
    fun syncPeilvs(list: List<PeilvWebResult>?) {
        presenter.updateSeekbar(list)
    }

    // 刷新玩法
    override fun upDateBall(
        ballonRules: List<BallonRules>?,
        lotteryType: LotteryType,
        inputPlayData: LotteryInputPlayData?,
    ) {
        // Both fields are set before refreshPaneAndClean, so panel and empty-view visibility
        // reflect the new play.
        this.inputPlayData = inputPlayData
        this.lotteryType = lotteryType
        ballonDatas.clear()
        ballonRules?.let { ballonDatas.addAll(it) }
        // Clears typed text and redraws the grid for the new rule.
        refreshPaneAndClean()
        jianjinListener?.also {
            it.onJiangjinAcquire( presenter.cpCode, presenter.selectRuleCode)
        }

        // 输入玩法：显示输入面板
        this.inputPlayData?.also {
            initInputPlayPanel(lotteryType, it)
        }

        // 拉取官方彩种信息
        if(officialLotteryInfo==null) {
            lifecycleScope.launch {
                val result = requestApiWithWrapper { apiService ->
                    apiService.getOfficialLotteryInfo(lotteryCode)
                }

                result.ifSuccess { wrapper ->
                    officialLotteryInfo=wrapper.content
                }
            }
        }
    }

    private fun initInputPlayPanel(lotteryName: LotteryType, inputPlayData: LotteryInputPlayData) = binding.inputPlayPanel.run{
        // 刷新输入玩法面板的显隐与主题样式
        refreshInputPlayPanel()

        // 玩法名称
        playRule.text = presenter.selectSubPlayName.run {
            // For X115 lotteries the "(单式)" and "(复式)" suffixes are removed from the displayed
            // name.
            if (lotteryName.isX115()) {
                this!!.removeSuffix("(单式)").removeSuffix("(复式)")
            } else this
        }

        // 提示行文字设为白色
        unitHintPrefix.setTextColor(Color.WHITE)
        inputLotteryNumberUnitHint.setTextColor(Color.WHITE)

        // 按是否需要选位显隐五个单选框
        unitCheckboxLayout.visibility = if (inputPlayData.isNeedUnits) View.VISIBLE else View.GONE
        // All five positions start checked each time the panel is rebuilt.
        listOf(checkboxTenThousands, checkboxThousands, checkboxHundreds, checkboxTens, checkboxUnits).forEach {
            it.isChecked = true
            it.setTextColor(Color.WHITE)
            it.setOnCheckedChangeListener { _, _ -> onInputPlayUnitCheckChange(inputPlayData, lotteryName) }
        }
        // Sets the initial combination hint and recalculates orders for the five checked
        // positions.
        onInputPlayUnitCheckChange(inputPlayData, lotteryName)

        // 输入框清空 + hint + 监听
        inputLotteryNumberEdit.text.clear()
        inputLotteryNumberEdit.setHintTextColor(Color.GRAY)
        inputLotteryNumberEdit.setTextColor(Color.WHITE)

        // 提示hint
        updateInputLotteryPlayHint()

        // Only the watcher saved from the previous call is removed before the new one is attached.
        inputLotteryEditWatcher?.also { inputLotteryNumberEdit.removeTextChangedListener(it) }
        inputLotteryEditWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // Every edit rebuilds calcOrders from the full current text.
                calcInputLotteryBetOrder(s.toString(), lotteryName, inputPlayData)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        inputLotteryNumberEdit.addTextChangedListener(inputLotteryEditWatcher!!)

        // “格式化”按钮：格式化输入的号码
        inputLotteryNumberFormat.setOnClickListener {
            // setText fires the watcher, so orders are recalculated from the formatted text; the
            // cursor then moves to the end.
            inputLotteryNumberEdit.setText(LotteryHelper.formatInputLotteryNumber(requireContext(), lotteryName, inputPlayData, inputLotteryNumberEdit.text.toString()))
            inputLotteryNumberEdit.setSelection(inputLotteryNumberEdit.text.length)
        }
        // Clearing also fires the watcher, which recalculates orders from an empty string.
        inputLotteryNumberClear.setOnClickListener { inputLotteryNumberEdit.text.clear() }

        // 格式提示文字设为白色
        formatHint.setTextColor(Color.WHITE)
    }

    private fun refreshInputPlayPanel(isClear: Boolean = false) {
        with(binding) {
            // The empty view shows only when there are no balls and no input play.
            empty.root.visibility = if(ballonDatas.isEmpty() && inputPlayData==null) View.VISIBLE else View.GONE
            inputPlayPanel.root.visibility =  if (inputPlayData!=null) View.VISIBLE else View.GONE
            // isClear is true when called from refreshPaneAndClean, so a rule change or reset
            // drops the typed numbers.
            if(isClear) inputPlayPanel.inputLotteryNumberEdit.text.clear()
            inputPlayPanel.apply {
                // 主题复选框颜色
                val themeTint = ThemeHelper.getThemeColorTintList()
                listOf(checkboxTenThousands, checkboxThousands, checkboxHundreds, checkboxTens, checkboxUnits)
                    .forEach { checkBox -> checkBox.buttonTintList = themeTint }

                // 输入框背景/光标色跟随主题色
                inputLotteryNumberEdit.backgroundTintList = themeTint
                inputLotteryNumberEdit.setCursorDrawableColor(Color.GRAY)
                inputLotteryNumberFormat.backgroundTintList = themeTint

                // 提示中的数字用主题色高亮
                inputLotteryNumberUnitHint.tintTextColorForDigit(ThemeHelper.getThemeColor())
            }
        }
    }

    /** 输入玩法：在输入框提示中显示玩法说明 */
    private fun updateInputLotteryPlayHint() {
        inputPlayData?.run {
            // Flattens every list in parentMap and takes the first entry whose code equals this
            // play's playCode.
            val mapBean :OfficialLotteryParentMapBean? =  officialLotteryInfo?.parentMap?.run {
                val mapBeans: MutableList<OfficialLotteryParentMapBean> = mutableListOf()
                forEach{ mapBeans.addAll(it.value) }
                val mapBean = mapBeans.firstOrNull { it.code == playCode }
                mapBean
            }
            // Uses the server's detailDesc and playMethod when a match exists, otherwise the local
            // description and rule.
            binding.inputPlayPanel.inputLotteryNumberEdit.hint = if (mapBean!=null) "${mapBean.detailDesc}\n\n${mapBean.playMethod}" else "$description\n\n$rule"
        }
    }

    /**
     * 勾选位数变化时更新组合提示，并重新计算注单
     */
    private fun onInputPlayUnitCheckChange(inputPlayData: LotteryInputPlayData, lotteryType: LotteryType) {
        binding.inputPlayPanel.apply {
            // For example, with three boxes checked and needNumberCount 2, the helper receives 3
            // and 2 to build the hint text.
            val checkedCount = listOf(checkboxTenThousands, checkboxThousands, checkboxHundreds, checkboxTens, checkboxUnits).count { it.isChecked }
            inputLotteryNumberUnitHint.text = OfficialBetHelper.getUnitCombinationsHint(
                checkedCount,
                inputPlayData.needNumberCount,
                false)
            inputLotteryNumberUnitHint.tintTextColorForDigit(Color.WHITE)
        }
        // Checked positions decide which odds are used, so orders are recalculated from the
        // current text.
        calcInputLotteryBetOrder(binding.inputPlayPanel.inputLotteryNumberEdit.text.toString(), lotteryType, inputPlayData)
    }

    private fun calcInputLotteryBetOrder(content: String, lotteryType: LotteryType, inputPlayData: LotteryInputPlayData) {
        // 没有赔率时直接返回
        if (presenter.peilv.isEmpty()) return

        val result = LotteryHelper.calcInputLotteryNumberResult(lotteryType, inputPlayData, content)
        presenter.calcOrders.clear()

        // 默认取第一条赔率；需要选位时按勾选位的组合筛选赔率
        var peilvs: MutableList<PeilvWebResult> = mutableListOf(presenter.peilv.first())
        if (inputPlayData.isNeedUnits) {
            peilvs.clear()
            val subs: MutableList<String> = mutableListOf()
            // Fills subs from the labels of the checked boxes and needNumberCount; the odds filter
            // below relies on these strings.
            ZhuxuanLogic.combination(
                arrayOf(
                    binding.inputPlayPanel.checkboxTenThousands,
                    binding.inputPlayPanel.checkboxThousands,
                    binding.inputPlayPanel.checkboxHundreds,
                    binding.inputPlayPanel.checkboxTens,
                    binding.inputPlayPanel.checkboxUnits
                ).filter { it.isChecked }.map { it.text.toString() }.toTypedArray(),
                inputPlayData.needNumberCount,
                subs,
                ""
            )
            // Keeps each odds entry whose numName contains any string in subs, one per code; if
            // none match, no orders are added.
            peilvs.addAll(presenter.peilv.filter { result -> subs.any { sub -> result.numName.contains(sub) } }.distinctBy { it.code })
        }

        // One order per kept odds entry, each carrying the same numbers, count and amount.
        for (peilv in peilvs) {
            val size = result.validSet.size
            val selectedBeishu = presenter.selectedBeishu
            val amount = try {
                // Amount is count × multiplier × 2; for example, 3 valid numbers at multiplier 2
                // give 12. Any exception gives 0.
                BigDecimal(size * selectedBeishu * 2).divide(BigDecimal(1)).toFloat()
            } catch (e: Exception) {
                0f
            }
            presenter.calcOrders.add(
                OfficialOrder().apply {
                    oddName = peilv.numName
                    i = peilv.code
                    // Valid numbers are joined with "_" into the order content.
                    c = result.validSet.joinToString("_")
                    n = size
                    k = 0f
                    m = 1
                    a = amount
                    t = selectedBeishu
                }
            )
        }
        // Refreshes the bottom summary from the rebuilt calcOrders.
        presenter.updateBottom(1f)
    }

    private fun resetBetPanel() {
        // Clears ball selections and computed orders, then redraws the grid and empties the input
        // box.
        presenter.actionCleanSelectBllons(ballonDatas)
        presenter.clearCalcOrders()
        refreshPaneAndClean()
    }

    private fun refreshPaneAndClean() {
        // Reapplies the presenter's cold/hot flag before redrawing.
        playAdapter.setShowCodeHot(presenter.isShowColdHot)
        playAdapter.notifyDataSetChanged()
        refreshInputPlayPanel(true)
    }

    override fun onViewClick(v: View) {
        if (YiboPreference.instance(act).isButtonSoundAllow()) {
            // Tries loading again when the first load left the ID at 0.
            if (buttonAudioID == 0) {
                buttonAudioID = buttonPool.load(act, presenter.currentVolume, 1)
            }
            buttonPool.play(buttonAudioID, 1f, 1f, 0, 0, 1f)
        }
        // The bet is submitted on every click, whether or not the sound is allowed.
        responseTouzhu(act)
    }

    /**
     * 投注交给 TouZhuHelper 处理，结果回调到 betCallbackHandler
     */
    private fun responseTouzhu(ctx: Context) {
        // TouZhuHelper computes orders from the selected balls and odds and posts the result to
        // betCallbackHandler.
        TouZhuHelper(betCallbackHandler)
            .responseTouzhu(ctx, ballonDatas, presenter.peilv, presenter.cpCode, presenter.selectRuleCode, presenter.selectedBeishu)
    }

    /**
     * 显示/隐藏 冷热遗 下拉框
     *
     * @param showSwitchlayout
     */
    fun setShowSwitchlayout(showSwitchlayout: Boolean) {
        isShowColdHot = showSwitchlayout
        // Before initView the value is only cached; initPresenter applies it later.
        if (::presenter.isInitialized) {
            presenter.isShowColdHot = showSwitchlayout
        }
    }

    fun setCpBianHao(lotteryCode: String) {
        this.lotteryCode = lotteryCode
        // Before initView only the field changes; initPresenter passes it on later.
        if (::presenter.isInitialized) {
            presenter.setCpBianHao(lotteryCode)
        }
    }


    fun updateListViewWhenColdHotLossSwitch(isHotDisplayed: Boolean) {
        // Needs the adapter, so this only works after loadData.
        playAdapter.setColdHot(isHotDisplayed)
        playAdapter.notifyDataSetChanged()
    }

    /**
     * 选择玩法
     */
    fun onPlayRuleSelected(lotType: String?, subPlayCode: String?, subPlayName: String?,
                           currentQihao: String?, cpName: String?, cpVersion: String?,
                           lotteryIcon: String?, isSub: Boolean) {
        // Calls made before initView are dropped.
        if (::presenter.isInitialized) {
            presenter.onPlayRuleSelected(lotType, subPlayCode, subPlayName, currentQihao,
                cpName, cpVersion, lotteryIcon, isSub)
        }
    }

    /**
     * 随机投注：输入玩法在输入框里追加 [orderCount] 注随机号码，其他玩法交给 presenter。
     */
    fun randomBet(orderCount: Int) {
        inputPlayData?.also { inputPlayData ->
            binding.inputPlayPanel.inputLotteryNumberEdit.setText(buildString {
                append(binding.inputPlayPanel.inputLotteryNumberEdit.text)
                repeat(orderCount) {
                    append(", ")
                    lotteryType?.also {
                        append(LotteryHelper.randomInputPlayNumber(it, inputPlayData))
                    }
                }
            }.removePrefix(", "))
            binding.inputPlayPanel.inputLotteryNumberEdit.setSelection(binding.inputPlayPanel.inputLotteryNumberEdit.text.length)
        }?:presenter.randomBetForChat(orderCount)
    }

    /**
     * Sticky and on the main thread, so the last posted event is delivered as soon as initView
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommonEvent) {
        when (event.getTag()) {
            "beishu_mode_exchange" -> {
                // The event data must be a BeiShuModeBean for this tag.
                val betBean = event.getData() as BeiShuModeBean
                currentRate = betBean.getRate()
                presenter.setSelectedBeishu(betBean.getBeishu())
                presenter.chooseMode(betBean.getMode())
                presenter.updateBottomWithData(betBean.getOdds())
            }
            "clean_order" -> { // 清除注单
                // A sticky event can arrive during initView before loadData has created the
                // adapter, hence the guard.
                if (::playAdapter.isInitialized) resetBetPanel()
            }
            "refresh_amount" -> { // 清除选中位置
                if (::playAdapter.isInitialized) playAdapter.clearSelectPos()
            }
        }
    }

    // 确认投注：需要选位时先校验勾选的位数
    fun confirmBet() {
        // Only input plays that need positions are checked here.
        inputPlayData?.takeIf { it.isNeedUnits }?.also { playData ->
            val checkedCount = listOf(
                binding.inputPlayPanel.checkboxTenThousands, binding.inputPlayPanel.checkboxThousands,
                binding.inputPlayPanel.checkboxHundreds, binding.inputPlayPanel.checkboxTens, binding.inputPlayPanel.checkboxUnits
            ).count { it.isChecked }
            // For example, needNumberCount 2 with one box checked shows the message and does not
            // submit.
            if (checkedCount < playData.needNumberCount) {
                showMsg("请勾选至少 ${playData.needNumberCount} 个位置")
                return
            }
        }
        // Grid plays and valid input plays are both submitted through the presenter.
        if (::presenter.isInitialized) presenter.onChatPlayTouzhu()
    }

    /**
     * The presenter's seekbar and bet-info callbacks are ignored in this panel.
     */
    override fun setCurrentSeekbar(rakeback: Float, maxOdds: Float, minOdds: Float, isShow: Boolean) {}

    override fun setTouZhuInfoText(zhushu: String, totalWin: String, moneyStr: String) {}

    /**
     * Bound to the main looper, so the posted TouZhuHelper results are handled on the UI thread.
     */
    private class BetCallbackHandler(fragment: ChatOfficialBetFragment) : Handler(Looper.getMainLooper()) {
        private val fragment: ChatOfficialBetFragment? = WeakReference(fragment).get()

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // With no fragment, the message is ignored.
            if (fragment == null) {
                return
            }
            when (msg.what) {
                // 投注回调
                TouZhuHelper.CALCOUT_ZHUDANG_MSG -> {
                    // 清除已计算的注单
                    fragment.presenter.calcOrders.clear()
                    // A null or non-list obj leaves calcOrders empty after the clear above.
                    val tempOrders = msg.obj as? List<OfficialOrder>
                    if (tempOrders != null) {
                        fragment.presenter.calcOrders.addAll(tempOrders)
                    }
                    val selectRuleCode = fragment.presenter.selectRuleCode
                    // 这几个玩法需要按用户选择刷新赔率条
                    if (selectRuleCode == "qwxczw" || selectRuleCode == "qwxdds" || selectRuleCode == "k3hz2") {
                        fragment.presenter.updateSeekbarWithUserSelect()
                    }
                    // arg2 of 1 clears the current selection and resets the multiplier to 1; any
                    // other value only refreshes the bottom summary.
                    val kind = msg.arg2
                    if (kind == 1) { // 清空当前选择
                        fragment.refreshPaneAndClean()
                    }
                    if (kind == 1) { // 倍数重置为1
                        fragment.presenter.selectedBeishu = 1
                        fragment.presenter.updateBottom(1f)
                    } else {
                        fragment.presenter.updateBottom(1f)
                    }
                }
            }
        }
    }
}
