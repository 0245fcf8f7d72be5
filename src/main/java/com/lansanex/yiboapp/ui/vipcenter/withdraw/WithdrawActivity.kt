/*
 * Runs the withdrawal screen: it loads the user's profile and the withdrawal rules from two
 * requests, picks a wallet card, and shows limits, fees and a converted pay amount while the user
 * types. Each onResume calls fetchData, whose withdraw_show_info callback first runs
 * isAllowWithdraw; only when that passes does it pick the current currency type and card, either
 * the one returned by the wallet picker or a default, and then render them through
 * updateWithdrawWalletInfo and updateFeeInfo. currentWalletType, currentWalletCard,
 * currentFeeStrategy and withdrawShowInfoBean are shared by the text watcher, the fee calculation,
 * the info popups and the submit handler. Submitting posts the amount, card, password, rate and
 * pay amount, and the screen closes once the request succeeds.
 */
package com.lansanex.yiboapp.ui.vipcenter.withdraw

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.anuo.immodule.utils.SysConfig
import com.google.gson.Gson
import com.norvino.widget.skinlibrary.loader.SkinManager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivityWithdrawBinding
import com.lansanex.yiboapp.databinding.ModifyUserinfnoDialogBinding
import com.lansanex.yiboapp.entify.StationCurrencyType
import com.lansanex.yiboapp.extensions.isOff
import com.lansanex.yiboapp.extensions.toMoneyFormat
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.helper.ThemeHelper.tintThemeColor
import com.lansanex.yiboapp.modle.vipcenter.Strategy
import com.lansanex.yiboapp.modle.vipcenter.UserInfoBean
import com.lansanex.yiboapp.modle.vipcenter.WalletCardInfo
import com.lansanex.yiboapp.modle.vipcenter.WithdrawShowInfoBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.ui.vipcenter.SetWithDrawPwdActivity
import com.lansanex.yiboapp.ui.vipcenter.accountchange.AccountChangeReportActivity
import com.lansanex.yiboapp.ui.vipcenter.rechargeandwithdraw.TabRechargeAndWithdrawActivity
import com.lansanex.yiboapp.ui.vipcenter.userinfo.UserInfoActivity
import com.lansanex.yiboapp.ui.vipcenter.wallet.WalletManagementActivity
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.view.dialog.notice.NoticeDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 提款界面
 */
class WithdrawActivity : BaseDataActivity() {

    /**
     * Assigned in initView by binding the content view; updateUserInfo checks isInitialized
     * because a response could arrive before the binding exists.
     */
    private lateinit var binding: ActivityWithdrawBinding

    /**
     * Set only in the withdraw_show_info success callback; every later method that reads
     * withdrawal rules depends on that response having arrived.
     */
    private lateinit var withdrawShowInfoBean: WithdrawShowInfoBean
    /**
     * Fee rule in force for the current card, chosen in updateFeeInfo; null hides the fee row and
     * makes calcFee return "0".
     */
    private var currentFeeStrategy: Strategy? = null
    /**
     * Currency type that owns currentWalletCard; its rate converts the entered amount and its
     * origin flag picks bank or address layout.
     */
    private lateinit var currentWalletType: StationCurrencyType
    private lateinit var currentWalletCard: WalletCardInfo
    /**
     * One-shot card id handed back by the wallet picker; setupSelectedWalletCard consumes it and
     * sets it back to null.
     */
    private var selectedWalletCardId: String? = null

    private var sysConfig: SysConfig? = null
    private lateinit var userInfo: UserInfoBean
    /**
     * Starts true because the illustration panel is laid out open; toggleIllustratePanel flips it
     * after starting each animation.
     */
    private var isExpandIllustratePanel = true

    /**
     * Opens the wallet manager in selectable mode from several places; a card picked there is
     * stored here and applied by the next fetchData.
     */
    private val selectWalletCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // A missing extra leaves the id null, so fetchData falls back to the default card.
                selectedWalletCardId = data?.getStringExtra("KEY_WALLET_CARD_ID")
            }
        }

    override fun initData() {
        sysConfig = UsualMethod.getConfigFromJson(this)
    }

    override fun setContentViewRes(): Int = R.layout.activity_withdraw

    /**
     * Clicking the mask hides any open info popup; the three navigation views were disabled when
     * tapped to stop double launches and are re-enabled here on return.
     */
    override fun onResume() {
        super.onResume()
        binding.newWithdrawInfoMask.performClick()
        binding.newWithdrawHeaderLayout.isEnabled = true
        binding.newWithdrawAccountReport.isEnabled = true
        binding.newWithdrawWalletTypeLayout.isEnabled = true
        // Reloads everything on every resume, so a new card, password or contact set on another
        // screen is picked up.
        fetchData()
    }

    /**
     * Sends two independent requests; each callback ends by clicking the mask so a popup built
     * from stale data is dismissed.
     */
    private fun fetchData() {
        HttpUtil.get(
                this,
                "/native/user_info.do",
                null,
                false
        ) {
            if (it.isSuccess) {
                // A successful response carries a fresh access token, which is saved before the
                // content is used.
                YiboPreference.instance(this).token = it.accessToken
                userInfo = Gson().fromJson(it.content, UserInfoBean::class.java)
                updateUserInfo(userInfo)
            } else {
                ToastUtils.showShort(it.msg)
            }
            binding.newWithdrawInfoMask.performClick()
        }
        HttpUtil.get(
                this,
                "/native/withdraw_show_info.do",
                null,
                false
        ) {
            if (it.isSuccess) {
                withdrawShowInfoBean =
                        Gson().fromJson(
                                it.content,
                                WithdrawShowInfoBean::class.java
                        )

                // isAllowWithdraw both decides and shows the blocking dialog, so the confirm
                // button stays disabled until the account has a password, contact and card.
                val allowWithdraw = isAllowWithdraw()
                binding.newWithdrawConfirm.isEnabled = allowWithdraw
                if (allowWithdraw) {
                    updateWithdrawInfo()
                    // A card chosen in the wallet picker takes priority over the default choice.
                    if (!selectedWalletCardId.isNullOrEmpty()) {
                        setupSelectedWalletCard()
                    } else {
                        // Default to the first currency type that has any wallet card
                        val walletType =
                                withdrawShowInfoBean.stationCurrencyTypes
                                        ?.firstOrNull { it.cardList.isNotEmpty() }
                        // When no currency type has any card, checkCurrentWalletValid asks the
                        // user to add one, unless a card was already set by an earlier load.
                        if (walletType != null) {
                            currentWalletCard = walletType.cardList.first()
                            currentWalletType = walletType
                            updateWithdrawWalletInfo()
                        } else {
                            checkCurrentWalletValid()
                        }
                    }
                }
            } else {
                ToastUtils.showShort(it.msg)
            }
            binding.newWithdrawInfoMask.performClick()
        }
    }

    /**
     * Sets the title bar, binds the layout and wires every listener; the right title action opens
     * the records screen on tab index 1.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val sysConfig = UsualMethod.getConfigFromJson(this)
        topView.setTitle("提款")
        topView.setRightText("提款记录")
        topView.setRightListener {
            val intent = Intent(this, TabRechargeAndWithdrawActivity::class.java).apply {
                putExtra("page_index", 1)
            }
            startActivity(intent)
        }

        binding =
                ActivityWithdrawBinding.bind(contentView).also {
                    Glide.with(this)
                            .load(sysConfig.member_page_logo_url)
                            .apply(
                                    RequestOptions.circleCropTransform()
                                            .placeholder(SkinManager.getInstance().getDrawable(R.drawable.icon_default_header))
                            )
                            .into(it.newWithdrawAvatar)

                    // V11 configurations swap in a different header background.
                    if (sysConfig.isV11) {
                        it.newWithdrawHeaderLayout.setBackgroundResource(R.drawable.v11_bg_recharge)
                    }

                    // Each of these navigation clicks disables its own view; onResume turns it
                    // back on.
                    it.newWithdrawHeaderLayout.setOnClickListener {
                        it.isEnabled = false
                        startActivity(Intent(this@WithdrawActivity, UserInfoActivity::class.java))
                    }
                    it.newWithdrawAccountReport.setOnClickListener {
                        it.isEnabled = false
                        startActivity(Intent(this@WithdrawActivity, AccountChangeReportActivity::class.java))
                    }
                    it.newWithdrawWalletTypeLayout.setOnClickListener {
                        it.isEnabled = false
                        selectWalletCardLauncher.launch(
                                Intent(
                                        this@WithdrawActivity,
                                        WalletManagementActivity::class.java
                                ).apply {
                                    putExtra(
                                            "KEY_WALLET_CARD_SELECTABLE",
                                            true
                                    )
                                }
                        )
                    }
                    // Recomputes the percentage fee and the converted pay amount on every edit of
                    // the amount.
                    it.newWithdrawAmountEdit.addTextChangedListener(
                            object : TextWatcher {
                                override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                ) {}

                                override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                ) {}

                                override fun afterTextChanged(s: Editable?) {
                                    // Only feeType 2 scales with the amount; a flat fee does not
                                    // change while typing.
                                    if (currentFeeStrategy?.feeType == 2) {
                                        updateFeeInfo()
                                    }

                                    // The pay amount is amount divided by the type's rate, cut
                                    // down to 2 places: 100 at rate 7 shows 14.28, and an empty
                                    // field counts as 0 and shows 0.00.
                                    try {
                                        binding.newWithdrawPayAmountText.text =
                                                (if (s.toString().isEmpty()) "0" else s.toString())
                                                        .toBigDecimal()
                                                        .divide(currentWalletType.rate, DIGIT_SCALE, RoundingMode.DOWN)
                                                        .toString()
                                    } catch (e: Exception) {
                                        // Any failure, such as non-numeric text or a division that
                                        // throws, clears the field; the nested call then sees
                                        // empty text and does not clear it again, which ends the
                                        // loop.
                                        if (!s.isNullOrEmpty()) {
                                            binding.newWithdrawAmountEdit.setText("")
                                        }
                                    }
                                }
                            }
                    )
                    // Hides the popup and turns both info icons back to black; the code also calls
                    // performClick on it to dismiss the popup.
                    it.newWithdrawInfoMask.setOnClickListener {
                        binding.newWithdrawInfoGroup.visibility = View.GONE
                        val colorFilter =
                                PorterDuffColorFilter(
                                        0xFF000000.toInt(),
                                        PorterDuff.Mode.SRC_IN
                                )
                        binding.newWithdrawAmountInfo.setColorFilter(colorFilter)
                        binding.newWithdrawFeeInfo.setColorFilter(colorFilter)
                    }
                    it.newWithdrawAmountInfo.setOnClickListener {
                        showInfoPopupHint(it)
                    }
                    // The fee info icon shows only when hint_withdraw_tips passes the isOff check.
                    it.newWithdrawFeeInfo.visibility =
                            if (sysConfig.hint_withdraw_tips.isOff) View.VISIBLE else View.GONE
                    it.newWithdrawFeeInfo.setOnClickListener {
                        showInfoPopupHint(it)
                    }
                    it.newWithdrawIllustrateTitle.setOnClickListener { toggleIllustratePanel() }
                    it.newWithdrawIllustrateExpand.setOnClickListener { toggleIllustratePanel() }
                    // Tints the confirm card with the theme color.
                    it.newWithdrawConfirm.setCardBackgroundColor(ThemeHelper.getThemeColor())
                    // Disabled during validation and the request so one tap sends one withdrawal;
                    // every path turns it back on except success, which closes the screen.
                    it.newWithdrawConfirm.setOnClickListener {
                        it.isEnabled = false
                        KeyboardUtils.hideSoftInput(it)
                        if (checkParamsValid()) {
                            val params =
                                    ApiParams().apply {
                                        // The amount is parsed again here; checkParamsValid has
                                        // already confirmed it parses.
                                        put("amount", binding.newWithdrawAmountEdit.text.toString().toBigDecimal())
                                        put("bankId", currentWalletCard.id)
                                        put("pwd", binding.newWithdrawPasswordEdit.text.toString())
                                        put("drawType", currentWalletCard.type)
                                        // The rate and the displayed pay amount are sent together
                                        // so the request carries the conversion the user saw.
                                        put("rate", currentWalletType.rate)
                                        put("num", binding.newWithdrawPayAmountText.text.toString())
                                    }

                            HttpUtil.postForm(
                                    this,
                                    "/native/save_withdraw.do",
                                    params,
                                    true
                            ) { it2 ->
                                if (it2.isSuccess) {
                                    YiboPreference.instance(this).token = it2.accessToken
                                    // On success the dialog's only button closes the screen.
                                    DialogUtil.showSimpleDialog(this, "提交成功，请等待订单处理完成").apply {
                                        setTitle("申请成功")
                                        setPositiveButton("确定") { dialog, _ -> finish() }
                                        hideNegativeButton()
                                    }
                                } else {
                                    // On failure the password is cleared so it must be typed
                                    // again, and the server message is shown.
                                    binding.newWithdrawPasswordEdit.setText("")
                                    DialogUtil.showSimpleDialog(this, it2.msg).apply {
                                        setTitle("申请失败")
                                        hideNegativeButton()
                                    }
                                }
                                it.isEnabled = true
                            }
                        } else {
                            it.isEnabled = true
                        }
                    }
                }

        // Starts with the info popup hidden and the icons in their default color.
        binding.newWithdrawInfoMask.performClick()

        // Shows the notice dialog for the withdraw page.
        DialogUtil.showNoticeDialog(this, NoticeDialog.ShowPage.DRAW)
    }

    /**
     * Shows the real name and the balance formatted to 2 places.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(userInfo: UserInfoBean) {
        if (::binding.isInitialized) {
            binding.newWithdrawUserName.text = userInfo.realName
            binding.newWithdrawBalance.text =
                    "账户余额 : " + userInfo.money.toString().toMoneyFormat(DIGIT_SCALE, true) + "元"
        }
    }

    /**
     * Fills the limits section: the remaining amount uses lastMoney, then lastDayMoney, then "无限制"
     * when both are null, and the bet amounts fall back to "0" and "-".
     */
    private fun updateWithdrawInfo() {
        binding.newWithdrawRemainingAmountText.text =
                (withdrawShowInfoBean.lastMoney
                                ?: withdrawShowInfoBean.lastDayMoney)?.toString()?.toMoneyFormat(DIGIT_SCALE, true)
                        ?: "无限制"
        binding.newWithdrawCurrentBetAmountText.text =
                withdrawShowInfoBean.bet?.betNum?.toString()?.toMoneyFormat(DIGIT_SCALE, true) ?: "0"
        binding.newWithdrawNeedBetAmountText.text =
                withdrawShowInfoBean.bet?.drawNeed?.toString()?.toMoneyFormat(DIGIT_SCALE, true) ?: "-"
        binding.newWithdrawTimeText.text =
                withdrawShowInfoBean.minDrawTime + "至" + withdrawShowInfoBean.maxDrawTime

        val sysConfig = UsualMethod.getConfigFromJson(this)
        // An empty introduction hides the illustration group; its text is rendered as HTML.
        val text = sysConfig.withdraw_page_introduce
        binding.newWithdrawIllustrateTextGroup.visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.newWithdrawIllustrateText.text = Html.fromHtml(text)
    }

    /**
     * Redraws the card section for the current card and type and recomputes the fee; the two row
     * groups are hidden first so only the matching group is visible.
     */
    @SuppressLint("SetTextI18n")
    private fun updateWithdrawWalletInfo() {
        updateFeeInfo()
        val bankNumberGroup = listOf(binding.newWithdrawBankNumberLayout)
        val walletAddressGroup = listOf(
            binding.newWithdrawPayAddressLayout,
            binding.newWithdrawRateLayout,
            binding.newWithdrawPayAmountLayout
        )

        bankNumberGroup.forEach { it.visibility = View.GONE }
        walletAddressGroup.forEach { it.visibility = View.GONE }

        // Switching cards clears the amount and password; the empty amount triggers the watcher,
        // which resets the pay amount to 0.00.
        binding.newWithdrawAmountEdit.setText("")
        binding.newWithdrawPasswordEdit.setText("")

        // A card's own type name overrides the currency type's name here and in both titles below.
        binding.newWithdrawWalletTypeText.text =
                currentWalletCard.defaultTypeName ?: currentWalletType.typeName

        binding.newWithdrawNameLayout.visibility =
                if (currentWalletCard.realName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.newWithdrawNameText.text = currentWalletCard.realName

        // Origin types show the masked card number with the bank name; other types show an address
        // row, the exchange rate and the converted amount row.
        if (currentWalletType.origin) {
            bankNumberGroup.forEach { it.visibility = View.VISIBLE }

            binding.newWithdrawBankNumberText.text =
                    currentWalletCard.cardNoSc + "(" + currentWalletCard.bankName + ")"
        } else {
            walletAddressGroup.forEach { it.visibility = View.VISIBLE }

            binding.newWithdrawPayAddressTitle.text =
                    (currentWalletCard.defaultTypeName ?: currentWalletType.typeName) + "地址"
            binding.newWithdrawPayAddressText.text = currentWalletCard.cardNoSc.toString()

            binding.newWithdrawRateText.text =
                    currentWalletType.rate.toString().toMoneyFormat(DIGIT_SCALE)

            binding.newWithdrawPayAmountTitle.text =
                    (currentWalletCard.defaultTypeName ?: currentWalletType.typeName) + "金额"
        }
    }

    /**
     * Searches every currency type's card list for the id returned by the picker, comparing it as
     * a string, and stops at the first match.
     */
    private fun setupSelectedWalletCard() {
        var walletCard: WalletCardInfo? = null
        var walletType: StationCurrencyType? = null

        withdrawShowInfoBean.stationCurrencyTypes?.let {
            for (type in it) {
                val find =
                        type.cardList.find { it.id.toString() == selectedWalletCardId }
                if (find != null) {
                    walletCard = find
                    walletType = type
                    break
                }
            }
        }

        // When the id matches no card, an error dialog appears and its button falls back to
        // checkCurrentWalletValid.
        if (walletCard != null && walletType != null) {
            currentWalletCard = walletCard!!
            currentWalletType = walletType!!
            updateWithdrawWalletInfo()
        } else {
            DialogUtil.showSimpleDialog(this, "无法使用此提款账户").also {
                it.setTitle("错误")
                it.setPositiveButton("确定") { di, _ -> checkCurrentWalletValid() }
                it.hideNegativeButton()
                it.setCanceledOnTouchOutside(false)
            }
        }

        // Clears the pick so a later resume without a new selection uses the default card again.
        selectedWalletCardId = null
    }

    /**
     * Acts only when neither the card nor the type has ever been set; it then offers the wallet
     * manager or closes the screen.
     */
    private fun checkCurrentWalletValid() {
        if (!::currentWalletCard.isInitialized && !::currentWalletType.isInitialized) {
            DialogUtil.showSimpleDialog(this, "无可用的提款账户，请至钱包管理新增钱包").also {
                it.setTitle("温馨提示")
                it.setPositiveButton("前往设置") { di, i ->
                    selectWalletCardLauncher.launch(
                            Intent(this, WalletManagementActivity::class.java).apply {
                                putExtra(
                                        "KEY_WALLET_CARD_SELECTABLE",
                                        true
                                )
                            }
                    )
                }
                it.setNegativeButton("取消") { di, i -> finish() }
                it.setCanceledOnTouchOutside(false)
            }
        }
    }

    /**
     * Checks the blocking flags in priority order and shows a dialog only for the first one set:
     * password, then contact, then card. Returns false if any flag is set, so with both
     * needAddCommunication and needAddCard the user sees only the phone dialog.
     */
    private fun isAllowWithdraw(): Boolean {
        when {
            withdrawShowInfoBean.needAddReceiptPwd -> {
                DialogUtil.showSimpleDialog(this, "需要设置提款密码後才能提现").also {
                    it.setTitle("温馨提示")
                    it.setPositiveButton("前往设置") { di, i ->
                        startActivity(
                                Intent(this, SetWithDrawPwdActivity::class.java)
                        )
                    }
                    it.setNegativeButton("取消") { di, i -> finish() }
                }
            }
            withdrawShowInfoBean.needAddCommunication -> {
                showSetContactDialog()
            }
            withdrawShowInfoBean.needAddCard -> {
                DialogUtil.showSimpleDialog(this, "需要设置任意钱包後才能提现").also {
                    it.setTitle("错误")
                    it.setPositiveButton("前往设置") { di, i ->
                        selectWalletCardLauncher.launch(
                                Intent(this, WalletManagementActivity::class.java).apply {
                                    putExtra(
                                            "KEY_WALLET_CARD_SELECTABLE",
                                            true
                                    )
                                }
                        )
                    }
                    it.setNegativeButton("取消") { di, i -> finish() }
                    it.setCanceledOnTouchOutside(false)
                }
            }
        }
        return !(withdrawShowInfoBean.needAddReceiptPwd ||
                withdrawShowInfoBean.needAddCommunication ||
                withdrawShowInfoBean.needAddCard)
    }

    /**
     * Needs a chosen card and type, an amount strictly greater than 1 and a non-empty password; an
     * amount of exactly 1 fails, and text that does not parse is caught and counts as invalid.
     */
    private fun checkParamsValid(): Boolean {
        val isValid =
                try {
                    ::currentWalletType.isInitialized &&
                            ::currentWalletCard.isInitialized &&
                            (binding.newWithdrawAmountEdit.text
                                    .toString()
                                    .toBigDecimal() > BigDecimal.ONE &&
                                    binding.newWithdrawPasswordEdit.text
                                            .toString()
                                            .isNotEmpty())
                } catch (e: Exception) {
                    false
                }

        if (!isValid) {
            // An empty password produces the password message; otherwise the amount message is
            // shown, even when the real cause is a missing card.
            DialogUtil.showSimpleDialog(
                            this,
                            if (binding.newWithdrawPasswordEdit.text
                                            .toString()
                                            .isEmpty()
                            )
                                    "请输入提款密码"
                            else "请输入正确的提款金额"
                    )
                    .also {
                        it.setTitle("温馨提示")
                        it.hideNegativeButton()
                    }
        }

        return isValid
    }

    /**
     * Returns the fee as text: "0" without a strategy or while free withdrawals remain, the flat
     * value for feeType 1, and otherwise a percentage of the entered amount clamped to the
     * strategy's limits. Parse failures give "-".
     */
    private fun calcFee(): String {
        var feeAmountResult = "0"
        currentFeeStrategy?.let { strategy ->
            when {
                // The used count comes from the currency type when fees are per type, otherwise
                // from the daily count; null counts as 0. With drawNum 3 and 1 used, 1 < 3, so let
                // is left and the fee stays "0".
                strategy.drawNum > 0 &&
                        ((if (withdrawShowInfoBean.stationCurrencyTypeFee)
                                currentWalletType.withdrawalCount
                        else withdrawShowInfoBean.dayTimes) ?: 0) < strategy.drawNum -> return@let
                else -> {
                    if (strategy.feeType == 1) {
                        // This returns from calcFee itself, not just from let, so a flat fee skips
                        // the percentage math.
                        return strategy.feeValue.toString()
                    }

                    try {
                        val inputText =
                            binding.newWithdrawAmountEdit
                                .text
                                .toString()
                                .ifEmpty { "0" }
                        // Percentage fee rounded down to 2 places: 500 at feeValue 2 gives
                        // 500*2/100 = 10.00.
                        val feeAmount =
                            (inputText.toBigDecimal() * strategy.feeValue)
                                .divide(BigDecimal(100), DIGIT_SCALE, RoundingMode.DOWN)

                        feeAmountResult =
                            feeAmount.toString()
                        // A lower limit of 15 raises that 10.00 to 15; the upper check runs next
                        // on the unclamped amount and wins when both apply.
                        if (feeAmount <
                            strategy.lowerLimit ?: BigDecimal.ZERO
                        ) {
                            feeAmountResult =
                                strategy.lowerLimit.toString()
                        }
                        strategy.upperLimit?.let {
                            if (feeAmount > it) {
                                feeAmountResult = it.toString()
                            }
                        }
                    } catch (e: Exception) {
                        feeAmountResult = "-"
                    }
                }
            }
        }
        return feeAmountResult
    }
    /**
     * Chooses the per-type strategy when stationCurrencyTypeFee is set, otherwise the station-wide
     * one, and shows the fee in red followed by " 元".
     */
    private fun updateFeeInfo() {
        currentFeeStrategy =
                if (withdrawShowInfoBean.stationCurrencyTypeFee)
                        currentWalletType.cardFeeStrategy
                else withdrawShowInfoBean.strategy

        binding.newWithdrawFeeLayout.visibility =
                if (currentFeeStrategy != null) View.VISIBLE else View.GONE
        currentFeeStrategy?.let {
            binding.newWithdrawFeeText.text = buildSpannedString {
                this.color(AppHelper.parseColor("#C81011")) { append(calcFee().toMoneyFormat(DIGIT_SCALE)) }
                append(" 元")
            }
        }
                // Must use the same source of used counts as calcFee so the free count shown
                // agrees with the fee charged.
                val drawNumUsed: Int? =
                        if (withdrawShowInfoBean.stationCurrencyTypeFee)
                                currentWalletType.withdrawalCount
                        else withdrawShowInfoBean.dayTimes

                // Shows the remaining times or "无限制", plus the free withdrawals left: lastTimes 5,
                // drawNum 3 and 1 used give "5次(含免费2次)"; zero or fewer free ones add nothing.
                binding.newWithdrawRemainingCountText.text = buildString {
                    append(
                            withdrawShowInfoBean.lastTimes?.let { "${it}次" }
                                    ?: "无限制"
                    )
                    currentFeeStrategy?.let {
                        val freeNum = it.drawNum - (drawNumUsed ?: 0)
                        append(if (freeNum > 0) "(含免费${freeNum}次)" else "")
                    }
                }
            }

    /**
     * Both triggers are disabled until the animation ends so a second tap cannot start a competing
     * animation.
     */
    private fun toggleIllustratePanel() {
        binding.newWithdrawIllustrateExpand.isEnabled = false
        binding.newWithdrawIllustrateTitle.isEnabled = false

        // Each toggle adds 180 degrees to the arrow's rotationX, turning it over relative to where
        // it is.
        val iconAnimation =
            ObjectAnimator.ofFloat(
                binding.newWithdrawIllustrateExpand,
                "rotationX",
                binding.newWithdrawIllustrateExpand.rotationX,
                binding.newWithdrawIllustrateExpand.rotationX + 180f
            )

        val contentHeightFrom: Int
        val contentHeightTo: Int
        // Collapsing stores the laid-out height in the view's tag; expanding reads it back, so the
        // first toggle must be a collapse, as the initial true state ensures.
        if (isExpandIllustratePanel) {
            contentHeightFrom = binding.newWithdrawIllustrateContentLayout.height
            contentHeightTo = 0
            binding.newWithdrawIllustrateContentLayout.tag = contentHeightFrom
        } else {
            contentHeightFrom = 0
            contentHeightTo =
                binding.newWithdrawIllustrateContentLayout.tag as Int
        }
        val contentAnimation =
            ValueAnimator.ofInt(contentHeightFrom, contentHeightTo).also {
                it.addUpdateListener {
                    // Writes the animated height straight into the layout params and asks for a
                    // new layout on each frame.
                    binding.newWithdrawIllustrateContentLayout.layoutParams.height =
                        it.animatedValue as Int
                    binding.newWithdrawIllustrateContentLayout.requestLayout()
                }
            }

        val set = AnimatorSet()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                binding.newWithdrawIllustrateExpand.isEnabled = true
                binding.newWithdrawIllustrateTitle.isEnabled = true
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

        })
        set.playTogether(iconAnimation, contentAnimation)
        set.start()

        // Flipped when the animation starts, not when it ends; the disabled triggers stop a tap
        // from arriving in between.
        isExpandIllustratePanel = !isExpandIllustratePanel
    }

    /**
     * Tints the tapped icon, fills the shared popup text for the amount or fee icon, then places
     * the arrow under the icon and the text below the arrow. Any other view hides the popup and
     * returns.
     */
    private fun showInfoPopupHint(infoBtnView: View) {
        (infoBtnView as? ImageView)?.tintThemeColor()

        binding.newWithdrawInfoGroup.visibility = View.VISIBLE

        binding.newWithdrawInfoText.text =
                when (infoBtnView) {
                    binding.newWithdrawAmountInfo ->
                            buildSpannedString {
                                append("单次提款金额 : ")
                                color(AppHelper.parseColor("#C81011")) {
                                    // The minimum uses the group limit, then the type limit, then
                                    // 1; the maximum shows "无限制" only when both maximums are null.
                                    append(
                                            (withdrawShowInfoBean.groupMinDrawMoney
                                                            ?: currentWalletType.minDraw
                                                                    ?: BigDecimal.ONE)
                                                    .toString()
                                                    .toMoneyFormat(DIGIT_SCALE, true)
                                    )
                                }
                                append(" ~ ")
                                color(AppHelper.parseColor("#C81011")) {
                                    append(
                                            if (withdrawShowInfoBean.groupMaxDrawMoney == null &&
                                                            currentWalletType.maxDraw == null
                                            )
                                                    "无限制"
                                            else
                                                    ((withdrawShowInfoBean.groupMaxDrawMoney
                                                                    ?: currentWalletType.maxDraw)
                                                            .toString()
                                                            .toMoneyFormat(DIGIT_SCALE, true))
                                    )
                                }
                                append(" 元")
                            }
                    binding.newWithdrawFeeInfo ->
                            buildSpannedString {
                                // With no fee strategy the popup text is empty; feeType 1 labels
                                // the value in 元, any other type as a percent.
                                currentFeeStrategy?.apply {
                                    if (drawNum > 0) {
                                        append("免费提款 ")
                                        color(AppHelper.parseColor("#C81011")) {
                                            append(drawNum.toString())
                                        }
                                        append(" 次后，")
                                    }
                                    append("每次提款收取 ")
                                    color(AppHelper.parseColor("#C81011")) {
                                        append(feeValue.toString())
                                        if (feeType == 1) {
                                            append("元 ")
                                        } else {
                                            append("% ")
                                        }
                                    }
                                    append("手续费")
                                }
                            }
                    else -> {
                        binding.newWithdrawInfoGroup.visibility = View.GONE
                        return
                    }
                }

        // Measuring with unspecified specs gives the text's natural width before layout, which the
        // x position below needs.
        binding.newWithdrawInfoText.measure(0, 0)

        val arrowWidth =
                ConvertUtils.px2dp(binding.newWithdrawInfoArrow.drawable.intrinsicWidth.toFloat())
        val arrowHeight =
                ConvertUtils.px2dp(binding.newWithdrawInfoArrow.drawable.intrinsicHeight.toFloat())
        // Centers the arrow on the icon horizontally and sets it a quarter of the icon's height
        // above the bottom of the icon's parent, minus the scroll offset.
        val arrowX = infoBtnView.x + (infoBtnView.width - arrowWidth) / 2
        val scrollY = binding.newWithdrawScrollView.scrollY

        binding.newWithdrawInfoArrow.x = arrowX
        binding.newWithdrawInfoArrow.y =
                (((infoBtnView.parent as ViewGroup).y +
                                infoBtnView.height -
                                infoBtnView.height * 0.25)
                        .toFloat() - scrollY)
        // Places the text so its right edge lines up with the arrow's right edge plus 8dp.
        binding.newWithdrawInfoText.x =
                arrowX -
                        binding.newWithdrawInfoText.measuredWidth +
                        arrowWidth +
                        ConvertUtils.dp2px(8f)
        binding.newWithdrawInfoText.y = binding.newWithdrawInfoArrow.y + arrowHeight
    }

    /**
     * Reuses the profile edit dialog layout with the old-value and repeat fields hidden, so it
     * asks only for a phone number; it cannot be cancelled, and Cancel closes the screen.
     */
    private fun showSetContactDialog() {
        val dialogbinding =
                ModifyUserinfnoDialogBinding.inflate(layoutInflater, null, false)
        dialogbinding.apply {
            old.visibility = View.GONE
            againNewInfo.visibility = View.GONE
            modifyUserinfoBindPhoneHint.visibility = View.VISIBLE
            newInfo.hint = "请输入新手机号"
            newInfo.inputType = InputType.TYPE_CLASS_PHONE
        }

        val dialog =
                AlertDialog.Builder(this).apply {
                    setTitle("手机号设置")
                    setCancelable(false)
                    setView(dialogbinding.root)
                    setPositiveButton("确定") { dialog, i ->
                        val phone = dialogbinding.newInfo.text.toString().trim()
                        // An empty number opens a message dialog whose OK reopens this dialog, so
                        // the user can retry or leave.
                        if (phone.isEmpty()) {
                            DialogUtil.showSimpleDialog(this@WithdrawActivity, "请输入新手机号").also {
                                it.setTitle("手机号设置")
                                it.setPositiveButton("确定") { dd, i -> showSetContactDialog() }
                                it.setNegativeButton("取消") { dd, i -> finish() }
                                it.setCanceledOnTouchOutside(false)
                            }
                        } else {
                            postContactInfo(phone)
                        }
                    }
                    setNegativeButton(
                            "取消",
                            { dialog, i ->
                                dialog.dismiss()
                                finish()
                            }
                    )
                }
        dialog.show()
    }
    /**
     * On success fetchData runs again, which re-checks isAllowWithdraw with the new contact; on
     * failure the user can retry or close the screen.
     */
    private fun postContactInfo(phone: String) {
        val params = ApiParams().apply { put("phone", phone) }
        HttpUtil.postForm(this, "/native/native_updateUserContract.do", params, true) {
            if (it.isSuccess) {
                ToastUtils.showShort("设置成功")
                fetchData()
            } else {
                DialogUtil.showSimpleDialog(this, it.msg).also {
                    it.setTitle("设置失败")
                    it.setPositiveButton("重新设置") { dialog, i -> showSetContactDialog() }
                    it.setNegativeButton("取消") { dialog, i -> finish() }
                    it.setCanceledOnTouchOutside(false)
                }
            }
        }
    }
    companion object {
        /**
         * Decimal places used for every money division and format on this screen.
         */
        const val DIGIT_SCALE = 2
    }
}
