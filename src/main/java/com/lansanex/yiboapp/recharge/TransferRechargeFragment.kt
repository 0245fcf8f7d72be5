/*
 * Builds the transfer deposit screen from the shared RechargeViewModel. Each loaded pay method
 * response becomes a list of pay groups, and picking a group shows that group's children. Picking
 * a child calls initRechargeInfoView, which resets and refills every field, and rebinds every
 * click listener, for that child. Confirm validates the amount, then sends either a bank order or
 * a fast order through postOfflineCharge. On success that method stores the new token, refreshes
 * the delegate's extra info, and hands the order to ConfirmPayActivity.createIntent. USDT children
 * turn the amount into a read-only value computed from the USDT count.
 */
package com.lansanex.yiboapp.recharge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.anuo.immodule.utils.SysConfig
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.RechargeTutorialBtnAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentTransferRechargeBinding
import com.lansanex.yiboapp.delegate.RechargeDelegate
import com.lansanex.yiboapp.delegate.RechargeType
import com.lansanex.yiboapp.entify.OfflineRechargeResponse
import com.lansanex.yiboapp.enummodle.EDialogChooseType
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.ui.ConfirmPayActivity
import com.lansanex.yiboapp.utils.LoadImageUtil
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Same code as the bank transfer group built in initPayGroupAdapter and tested in
 * initRechargeInfoView.
 */
const val PAY_GROUP_BANK = "bank"

class TransferRechargeFragment : Fragment() {
    /**
     * Scoped to the host activity, so the loading in its init runs once per activity and is shared
     * with any other fragment there.
     */
    private val viewmodel: RechargeViewModel by activityViewModels()
    private val sysConfig :SysConfig by lazy { UsualMethod.getConfigFromJson(requireContext()) }
    private lateinit var binding : FragmentTransferRechargeBinding
    private lateinit var rechargeDelegate: RechargeDelegate
    /**
     * Keeps edtUSDTAmount from getting a second TextWatcher. It is reset in onCreateView because
     * each new binding holds a fresh EditText with no watcher.
     */
    private var  isUsdtTextChangedListenerAlreadyAdded = false
    /**
     * Starts as the dialog's first entry and changes only through showChooseTransferTypeDialog.
     * Its userType is sent as bankWay for bank orders.
     */
    private lateinit var bankTransferType : LotteryTypeBean
    private lateinit var lotteryTypeDialog : DialogChooseLotteryType
    /**
     * Read on first use. It is shown as text and also parsed as a BigDecimal by the USDT watcher.
     */
    private val exchangeRate:String by lazy {  sysConfig.pay_tips_deposit_usdt_rate  }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding= FragmentTransferRechargeBinding.inflate(inflater, container, false)
        isUsdtTextChangedListenerAlreadyAdded = false
        rechargeDelegate = RechargeDelegate(requireContext(), lifecycle, binding.root)
        lotteryTypeDialog = DialogChooseLotteryType(requireContext(), EDialogChooseType.TYPE_TRANSFER)
        // Needs a non-empty beanList. The default transfer type is entry 0, the same position the
        // dialog preselects.
        bankTransferType = lotteryTypeDialog.beanList[0] as LotteryTypeBean
        initPayGroupAdapter()
        return binding.root
    }



    private fun initPayGroupAdapter() {
        lifecycleScope.launch{
            // filterNotNull skips the initial null, so nothing renders until pay methods arrive.
            // Each later emission replaces the group adapter. For example, fast groups A with two
            // children and B with none become the list A, bank. Clicking a group installs a
            // children adapter, and clicking a child calls initRechargeInfoView.
            viewmodel.payMethodFlow.filterNotNull().collect{
                // Non-empty fast groups, followed by the bank transfer group
                binding.payGroupRecycleView.adapter=PayGroupAdapter((it.fast.filter { it.payChildren.isNotEmpty() } + FastItem(it.bank, PayGroup(code = "bank", payName = "\u94f6\u884c\u5361\u8f6c\u5e10"))
                )){ payGroup, payChildrenList ->
                    binding.payChildrenRecycleView.adapter = PayChildrenAdapter(payGroup , payChildrenList){ group, payChildrenItem ->
                        initRechargeInfoView(group, payChildrenItem)
                    }
                }
            }
        }

    }

    /**
     * Runs on every child selection. It overwrites every field and listener below, so nothing from
     * the previous child carries over. Each listener captures this payGroup and payChildrenItem.
     */
    internal fun initRechargeInfoView(payGroup: PayGroup, payChildrenItem: PayChildrenItem) {
        val pay_tips_deposit_usdt_url = sysConfig.pay_tips_deposit_usdt_url
        // Group codes are compared as exact, case-sensitive literals.
        val isUsdt = payGroup.code == "USDT"
        val isBank = payGroup.code == "bank"
        // Deposit tip text for the selected payment group
        val tips = when (payGroup.code) {
            "ALIPAY" -> sysConfig.pay_tips_deposit_alipay
            "WECHAT" -> sysConfig.pay_tips_deposit_weixin
            "PAYPAL" -> sysConfig.pay_tips_deposit_paypal
            "USDT" -> sysConfig.pay_tips_deposit_usdt
            "YUNPAY" -> sysConfig.pay_tips_deposit_yunshanfu
            "OKPAYTYPE" -> sysConfig.pay_tips_deposit_okpay
            "GOPAYTYPE" -> sysConfig.pay_tips_deposit_gopay
            "OTHERPAY" -> sysConfig.pay_tips_deposit_fast
            "WECHATANDALIPAY" -> sysConfig.pay_tips_deposit_weixin_alipay
            "TXQQPAY" -> sysConfig.pay_tips_deposit_qq
            "MEITUANPAY" -> sysConfig.pay_tips_deposit_meituan
            else -> ""
        }
        // Codes not listed in the when, including bank, give an empty string, which hides the tip
        // view.
        binding.payTips.apply {
            visibility = if(tips.isNotEmpty()) VISIBLE else GONE
            text = tips
        }
        binding.remark.apply {
            visibility = if(payChildrenItem.remark.isNotEmpty()) VISIBLE else GONE
            text = payChildrenItem.remark
        }
        binding.appRemark.apply {
            visibility = if(payChildrenItem.appRemark.isNotEmpty()) VISIBLE else GONE
            text = payChildrenItem.appRemark
        }
        // QR code, shown only when payment info display is switched on
        binding.qrcodeImage.apply {
            visibility = if(isOn(sysConfig.onoff_payment_show_info)) VISIBLE else GONE
            // The placeholder is loaded first so a previous child's QR image does not linger. That
            // covers two cases: the new child has no image, or the display switch is off.
            Glide.with(binding.qrcodeImage).load(ContextCompat.getDrawable(requireContext(), R.drawable.default_placeholder_picture)).into(binding.qrcodeImage);
            if (isOn(sysConfig.onoff_payment_show_info) && payChildrenItem.qrCodeImg.isNotEmpty()) {
                LoadImageUtil.loadPicImage(requireContext(), binding.qrcodeImage, payChildrenItem.qrCodeImg)
            }
        }
        // USDT tutorial link
        if (!TextUtils.isEmpty(pay_tips_deposit_usdt_url) && isUsdt) {
            binding.textUSDTTutorial.text = Html.fromHtml(String.format("<u>USDT\u6559\u7a0b\u5730\u5740\uff1a%s</u>", pay_tips_deposit_usdt_url))
            binding.textUSDTTutorial.visibility = View.VISIBLE
            binding.textUSDTTutorial.setOnClickListener {
                if (!TextUtils.isEmpty(pay_tips_deposit_usdt_url)) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(pay_tips_deposit_usdt_url)
                    startActivity(intent)
                }
            }
        } else {
            binding.textUSDTTutorial.visibility = View.GONE
        }
        // Divider is shown for every group except USDT.
        binding.dividerReceiverBank.visibility = if(!isUsdt) VISIBLE else GONE
        // USDT-only rows: exchange rate, USDT amount and transaction id
        binding.linearExchangeRate.visibility = if(isUsdt) VISIBLE else GONE
        binding.dividerExchangeRate.visibility = if(isUsdt) VISIBLE else GONE
        binding.linearUSDTAmount.visibility = if(isUsdt) VISIBLE else GONE
        binding.dividerUSDTAmount.visibility = if(isUsdt) VISIBLE else GONE
        binding.linearTxID.visibility = if(isUsdt) VISIBLE else GONE
        binding.dividerTxID.visibility = if(isUsdt) VISIBLE else GONE
        binding.tagReceiverAccount.text = if(isUsdt) "\u6536\u6b3e\u5730\u5740\uff1a" else "\u6536\u6b3e\u8d26\u53f7\uff1a"
        binding.tagReceiver.text = if(isUsdt) "\u6536\u6b3e\u8d27\u5e01\uff1a" else "\u6536\u6b3e\u59d3\u540d\uff1a"
        copyOnClick(binding.receiverCopyBtn, binding.txtCollectionName)
        binding.tagTransferAmount.text = if(isUsdt) "\u5145\u503c\u91d1\u989d\uff1a" else "\u8f6c\u5e10\u91d1\u989d\uff1a"
        binding.txtExchangeRate.text = exchangeRate
        // For USDT the amount is derived from the USDT count and cannot be edited
        binding.edtTransferAmount.apply {
            // USDT starts at 0 and is disabled because the watcher fills it. Other groups start
            // empty and editable.
            setText(if(isUsdt) "0" else "")
            isEnabled = !isUsdt
        }
        // Remarks need the config switch and a non-bank group. postBankRecharge never sends a
        // remark.
        binding.remarkLayout.visibility = if(isOn(sysConfig.pay_whether_switch_remarks) && !isBank) VISIBLE else GONE
        binding.edtTransferRemark.hint = if(payGroup.code == "ALIPAY") "\u8bf7\u5907\u6ce8\u4ed8\u6b3e\u4eba\u652f\u4ed8\u5b9d\u6635\u79f0" else "\u8bf7\u8f93\u5165\u8f6c\u5e10\u5907\u6ce8"
        // USDT count times exchange rate fills the transfer amount
        if(!isUsdtTextChangedListenerAlreadyAdded){
            // Set before adding the watcher. Later selections reuse this watcher instead of
            // stacking new ones.
            isUsdtTextChangedListenerAlreadyAdded = true
            binding.edtUSDTAmount.addTextChangedListener( object : TextWatcher{
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable) {
                    // The disabled state of the amount field marks USDT mode. After switching to a
                    // non-USDT child the watcher stays attached but does nothing.
                    if(!binding.edtTransferAmount.isEnabled){
                        val num = p0.toString()
                        // Empty or non-numeric text resets the amount to 0.
                        if(!TextUtils.isEmpty(num) && Utils.isNumeric(num)){
                            try {
                                // toInt throws for values outside the Int range, e.g. 3000000000.
                                // A non-numeric rate also throws in BigDecimal below. Both cases
                                // are caught, leaving the amount unchanged.
                                val intValue = num.toInt()
                                if(intValue < 1){
                                    binding.edtTransferAmount.setText("0")
                                }else{
                                    // Example: rate "7.2" and count 100 give BigDecimal 7.2 × 100,
                                    // so the amount reads "720.0".
                                    binding.edtTransferAmount.setText((BigDecimal(exchangeRate).multiply(BigDecimal(
                                        intValue
                                    ))).toString())
                                }
                            }catch (e : NumberFormatException){
                                e.printStackTrace()
                            }
                        }else{
                            binding.edtTransferAmount.setText("0")
                        }
                    }
                }
            })
        }
        // Clearing the field after the watcher exists fires it. In USDT mode the empty branch sets
        // the amount to 0; for other groups the field is enabled, so the amount stays empty.
        binding.edtUSDTAmount.setText("")
        binding.txtCollectionAccount.apply {
            // Bank children show their bank card; other children show their receiving account.
            text = if(isBank) payChildrenItem.bankCard else payChildrenItem.receiveAccount
        }
        copyOnClick(binding.accountCopyBtn, binding.txtCollectionAccount)
        binding.txtCollectionName.text = payChildrenItem.receiveName
        // Bank transfer type selection
        binding.linearTransferType.visibility = if(isBank) VISIBLE else GONE
        binding.dividerTransferType.visibility = if(isBank) VISIBLE else GONE
        // The click listener is attached only for bank groups. For other groups the row is hidden.
        if(isBank){
            // bankTransferType persists across child selections within the same view, so the last
            // choice is shown again.
            binding.txtTransferType.text = bankTransferType.name
            binding.txtTransferType.setOnClickListener {
                showChooseTransferTypeDialog()
            }
        }
        // Bank groups use the general tip and all others use the fast tip. An empty config value
        // hides the tip.
        if(isBank && sysConfig.pay_tips_deposit_general_tt.isNotEmpty()){
            binding.moneyTip.visibility = VISIBLE
            binding.moneyTip.text = "\u6e29\u99a8\u63d0\u793a\uff1a" + sysConfig.pay_tips_deposit_general_tt
        }else if(!isBank && sysConfig.pay_tips_deposit_fast_tt.isNotEmpty()){
            binding.moneyTip.visibility = VISIBLE
            binding.moneyTip.text = "\u6e29\u99a8\u63d0\u793a\uff1a" + sysConfig.pay_tips_deposit_fast_tt
        }else{
            binding.moneyTip.visibility = GONE
        }
        binding.txtTips.text = "\u6700\u4f4e\u5145\u503c\u91d1\u989d${payChildrenItem.minFee}\u5143\uff0c\u6700\u5927\u91d1\u989d${payChildrenItem.maxFee}\u5143"
        // For non-bank groups, an empty bankName falls back to the group's payName.
        binding.txtCollectionBank.text = if(isBank) payChildrenItem.payName else payChildrenItem.bankName.ifEmpty { payGroup.payName }
        copyOnClick(binding.bankCopyBtn, binding.txtCollectionBank)
        binding.txtCollectionBankAddress.text = payChildrenItem.bankAddress
        binding.linearReceiverBankAddress.visibility = if(isBank) VISIBLE else GONE
        binding.dividerReceiverBankAddress.visibility = if(isBank) VISIBLE else GONE
        copyOnClick(binding.bankAddressCopyBtn, binding.txtCollectionBankAddress)
        binding.TransferNameLayout.visibility = if(isBank) VISIBLE else GONE
        binding.dividerTransferName.visibility = if(isBank) VISIBLE else GONE
        // Jump to Alipay through an external browser link
        binding.llClickJumpAli.visibility = if(payChildrenItem.aliQrcodeStatus == 2) VISIBLE else GONE
        binding.dividerJumpAli.visibility = if(payChildrenItem.aliQrcodeStatus == 2) VISIBLE else GONE
        // The listener is attached only when the status is 2. For any other status the row is
        // hidden and no new listener is attached.
        if(payChildrenItem.aliQrcodeStatus == 2){
            binding.cardViewJumpToAli.setOnClickListener {
                if(!Utils.isEmptyString(payChildrenItem.aliQrcodeLink)){
                    ToastUtils.showShort("\u6b63\u5728\u8c03\u8d77\u5916\u90e8\u6d4f\u89c8\u5668\uff0c\u8bf7\u7a0d\u7b49...")
                    UsualMethod.viewLink(requireContext(), payChildrenItem.aliQrcodeLink)
                }else{
                    ToastUtils.showShort("\u652f\u4ed8\u94fe\u63a5\u4e0d\u5b58\u5728\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d")
                }
            }
        }
        refreshTutorialBtn(payChildrenItem.tutorialUrl, payChildrenItem.tutorialUrls)
        // Refreshes the delegate for this child, typed BANK or FAST by the group code.
        rechargeDelegate.refreshRechargeExtraInfo(if(payGroup.code == "bank") RechargeType.BANK else RechargeType.FAST,payChildrenItem.id)
        // The listener is replaced on each selection, so it posts for the child shown now.
        binding.btnConfirm.apply {
            setBackgroundColor(ThemeHelper.getThemeColor())
            setOnClickListener {
                val money = binding.edtTransferAmount.text.toString()
                // Text that is not a number, e.g. "" or "abc", shows a toast and posts nothing. A
                // USDT amount reset to "0" passes here; postFastRecharge then rejects a USDT count
                // of 0.
                if(money.toFloatOrNull() == null){
                    ToastUtils.showShort("\u8bf7\u8f93\u5165${if (isUsdt) "\u5145\u503c" else "\u8f6c\u8d26"}\u91d1\u989d")
                    return@setOnClickListener
                }
                // Bank orders go straight to postBankRecharge. The min/max amount checks and USDT
                // checks run only in postFastRecharge.
                if(payGroup.code == "bank"){
                    postBankRecharge(money, payChildrenItem)
                }else{
                    postFastRecharge(isUsdt, money, payChildrenItem)
                }
            }
        }
    }

    // A copy button copies its text view's text at click time, so it copies whatever the current
    // selection put there.
    private fun copyOnClick(button: View, text: TextView) = button.setOnClickListener {
        // UsualMethod.copy returns a Boolean, and the toast appears only when it is true.
        if (UsualMethod.copy(text.text.toString(), requireContext())) ToastUtils.showShort("\u590d\u5236\u6210\u529f")
    }

    /**
     * Sends a fixed payCode of bank, the chosen transfer type as bankWay, an empty belongsBank and
     * the typed name as depositName. On success it passes the order id, member account and bank
     * details to createIntent with type 2.
     */
    private fun postBankRecharge(
        money: String,
        payChildrenItem: PayChildrenItem,
    ) {
        postOfflineCharge(hashMapOf("payCode" to "bank",
            "amount" to money,
            "payId" to payChildrenItem.id.toString(),
            "bankWay" to bankTransferType.userType.toString(),
            "belongsBank" to "",
            "depositName" to binding.edtTransferName.text.toString()
        ), RechargeType.BANK, payChildrenItem.id) {
            // Reads viewmodel.memInfo, so member info must have loaded successfully before
            // confirm.
            ConfirmPayActivity.createIntent(requireContext(),
                it.orderid,
                viewmodel.memInfo.account,
                money,
                payChildrenItem.payName,
                payChildrenItem.receiveName,
                payChildrenItem.bankCard,
                binding.edtTransferName.text.toString(),
                null,
                payChildrenItem.qrCodeImg,
                2,
                "",
                ""
            )
        }
    }

    // Posts the offline order with the chosen coupon; on success the returned access token is
    // stored before the extra info is refreshed, then confirm opens the order page.
    private fun postOfflineCharge(map: HashMap<String, String>, type: RechargeType, payId: Int, confirm: (OfflineRechargeResponse) -> Unit) {
        lifecycleScope.launch {
            requestApi {
                // Copies the map into an Any-valued map so attachRechargeCouponId can add entries
                // of any type. Every entry is then written back to map as a string. Entries that
                // were already strings keep their value, so the request only ever receives
                // strings.
                HashMap<String, Any>(map).also { rechargeDelegate.attachRechargeCouponId(it) }.forEach { (k, v) -> map[k] = v.toString() }
                offlineCharge(map)
            }.ifSuccess {
                YiboPreference.instance(requireContext()).setToken(it.accessToken)
                rechargeDelegate.refreshRechargeExtraInfo(type, payId)
                confirm(it.content)
            }.ifError { ToastUtils.showShort(it.first?.msg) }
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns. For USDT, the count
     * must be above 0 and the transaction id exactly 5 characters. Then the amount must lie within
     * minFee and maxFee. Example: minFee 100 and amount "50" stop at the minimum check.
     */
    private fun postFastRecharge(
        isUsdt: Boolean,
        money: String,
        payChildrenItem: PayChildrenItem,
    ) {
        // Empty or non-integer text becomes 0, which the USDT check rejects.
        val usdtNum = binding.edtUSDTAmount.text.toString().toIntOrNull()?:0
        if(isUsdt){
            if(usdtNum <= 0){
                ToastUtils.showShort("USDT\u5145\u503c\u6570\u91cf\u5fc5\u987b\u5927\u4e8e0")
                return
            }
            if(binding.edtTxID.text.toString().length != 5){
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u4ea4\u6613\u53f7\u540e\u4e94\u7801")
                return
            }
        }
        // An unparsable amount counts as 0f, though confirm has already rejected non-numeric text.
        if ((money.toFloatOrNull()?:0f) < payChildrenItem.minFee) {
            ToastUtils.showShort(String.format("\u6700\u5c0f\u5145\u503c\u91d1\u989d\u4e3a%s\u5143", payChildrenItem.minFee))
            return
        }
        if ((money.toFloatOrNull()?:0f) > payChildrenItem.maxFee) {
            ToastUtils.showShort(String.format("\u6700\u5927\u5145\u503c\u91d1\u989d\u4e3a%s\u5143", payChildrenItem.maxFee))
            return
        }
        // payCode comes from the child's iconCss, not from the group code.
        val map = hashMapOf(
            "payCode" to payChildrenItem.iconCss,
            "amount" to money,
            "payId" to payChildrenItem.id.toString()
        )
        val remark = binding.edtTransferRemark.text.toString()
        if(isUsdt){
            // For USDT, depositName carries the transaction id, and the rate and count are sent
            // next to it.
            map["depositName"] = binding.edtTxID.text.toString()
            map["rate"] = exchangeRate
            map["num"] = usdtNum.toString()
        }else{
            // For other groups, depositName is the remark when remarks are switched on and the
            // remark is non-empty; otherwise it is the member account.
            map["depositName"] = if (isOn(sysConfig.pay_whether_switch_remarks) && remark.isNotEmpty()) {
                remark
            } else {
                viewmodel.memInfo.account
            }
        }
        // The remark is added for USDT orders too, alongside the transaction id.
        if(isOn(sysConfig.pay_whether_switch_remarks) && remark.isNotEmpty()){
            map["remark"] = remark
        }
        // On success, passes the server's order id, remark and fycode to createIntent with type 1.
        postOfflineCharge(map, RechargeType.FAST, payChildrenItem.id) {
            ConfirmPayActivity.createIntent(requireContext(),
                it.orderid,
                viewmodel.memInfo.account,
                money,
                payChildrenItem.payName,
                null,
                null,
                null,
                "",
                payChildrenItem.qrCodeImg,
                1,
                "",
                it.remark,
                it.fycode,
                ""
            )
        }
    }

    // Deposit tutorial buttons from the single tutorial url plus the url list
    private fun refreshTutorialBtn(tutorialUrl: String, tutorialUrlItems: List<TutorialUrlItem>?) {
        // The single tutorial url comes first, followed by the url list in its own order.
        val items = arrayListOf<TutorialUrlItem>()
        if (!TextUtils.isEmpty(tutorialUrl)) {
            items.add(TutorialUrlItem(tutorialUrl))
        }
        if (tutorialUrlItems != null && tutorialUrlItems.isNotEmpty()) {
            items.addAll(tutorialUrlItems)
        }
        // Hidden when the pay method response turned tutorials off or when there are no urls at
        // all.
        if (viewmodel.isDepositTutorialDevelop &&
            items.isNotEmpty()
        ) {
            binding.btnTutorialRecycleView.visibility = View.VISIBLE
            binding.btnTutorialRecycleView.adapter=(RechargeTutorialBtnAdapter(items.map {
                TutorialUrlItem(it.button ?: "\u5b58\u6b3e\u6559\u7a0b", it.url ?: "")
            }))
        } else {
            binding.btnTutorialRecycleView.visibility = View.GONE
        }
    }

    private fun showChooseTransferTypeDialog() {
        // Preselection returns to position 0 each time the dialog opens, even after another type
        // was chosen.
        lotteryTypeDialog.setDefaultChoosePosition(0)
        lotteryTypeDialog.show()
        lotteryTypeDialog.setOnItemClickLitener { _, _, position ->
            lotteryTypeDialog.dismiss()
            // The chosen entry becomes bankTransferType, which the next bank order sends as
            // bankWay.
            bankTransferType = lotteryTypeDialog.setChoosePostion(position)
            binding.txtTransferType.text = bankTransferType.name
        }
    }
}
