/*
 * Builds a form for binding a wallet or bank card of the type passed in the intent, then submits
 * it to the server. initData fetches that type's card properties, and generateInputInfoArea turns
 * each one into a text row or a select row. Each row's layout is stored by key in
 * inputViewLayoutMap, and its value starts as an empty string in inputValueMap. Typed or chosen
 * values are kept in the tags of the input views. On confirm, combineInputMap copies them into
 * inputValueMap, checkIsInputValid rejects blanks and mismatched confirmations, and
 * checkUserContact may require a phone number before postAddWallet sends the form.
 */
package com.lansanex.yiboapp.ui.vipcenter.wallet

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.addTextChangedListener
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityAddWalletBinding
import com.lansanex.yiboapp.databinding.ModifyUserinfnoDialogBinding
import com.lansanex.yiboapp.databinding.ViewWalletInfoBinding
import com.lansanex.yiboapp.entify.AddBankTypeInfoBean
import com.lansanex.yiboapp.entify.BankCodeListItem
import com.lansanex.yiboapp.entify.CardPropertiesBean
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.view.dialog.simple.DialogSimpleItemSelectedListener

class AddWalletActivity : BaseDataActivity() {

    companion object {
        private const val WALLET_TYPE_NAME = "wallet_type_name"
        private const val WALLET_TYPE_NUMBER = "wallet_type_number"

        /**
         * Builds the launch intent. initViewBefore reads both extras back, so a caller that leaves
         * them out gets the default name and type 1.
         */
        fun newIntent(context: Context, bankName: String, bankNumber: Int) =
            Intent(context, AddWalletActivity::class.java).apply {
                putExtra(WALLET_TYPE_NAME, bankName)
                putExtra(WALLET_TYPE_NUMBER, bankNumber)
            }

        /**
         * Key shapes for a property key k: a confirmation row uses "_check_" plus k, where the
         * prefix is 7 characters long; a last-bound row uses "last" plus k with its first letter
         * capitalised; and a select's options are looked up under k plus "List".
         */
        private const val KEY_PREFIX_CHECK = "_check_"
        private const val KEY_PREFIX_LAST = "last"
        private const val KEY_SUFFIX_LIST = "List"

        /**
         * Values of propertyDom that produce a real row; any other value yields an empty
         * placeholder View.
         */
        private const val DOM_TEXT = "text"
        private const val DOM_SELECT = "select"

    }


    /**
     * Row layout for each field key; the select handler uses it to find, fill and show or hide the
     * dependent row named by propertyShowWho.
     */
    var inputViewLayoutMap = mutableMapOf<String, LinearLayout>()

    /**
     * Field key to entered value. Each row seeds its key with "" when it is built, so an untouched
     * field is still present and fails the blank check.
     */
    private val inputValueMap = mutableMapOf<String, String>()


    private lateinit var binding: ActivityAddWalletBinding
    private lateinit var walletTypeName:String
    private var walletTypeNumber:Int = 1

    /**
     * Set only after the addTypeInfo request succeeds; produceTipView, the select click handler
     * and the mismatch toast all read it, so they must not run before then.
     */
    lateinit var walletTypeInfoBean:AddBankTypeInfoBean

    override fun initViewBefore() {
        super.initViewBefore()

        walletTypeName = intent.getStringExtra(WALLET_TYPE_NAME)?:"银行卡"
        walletTypeNumber = intent.getIntExtra(WALLET_TYPE_NUMBER, walletTypeNumber)

    }

    override fun initView(savedInstanceState: Bundle?) {


        binding = ActivityAddWalletBinding.bind(contentView)

        topView.setTitle("添加${walletTypeName}")

        binding.addWalletConfirm.setCardBackgroundColor(ThemeHelper.getThemeColor())

        binding.addWalletConfirm.setOnClickListener {

            // Values must be gathered from the view tags first, since checkIsInputValid reads only
            // inputValueMap.
            combineInputMap(binding.addWalletInputLayout)

            if (checkIsInputValid()) {

                checkUserContact()

            }

        }

    }

    override fun setContentViewRes(): Int = R.layout.activity_add_wallet



    override fun initData() {

        val params = ApiParams()
        // The type decides which card properties, select lists and tips the server returns.
        params.put("type",walletTypeNumber)
        HttpUtil.get(this, "/userCenter/userBank/addTypeInfo.do", params, false) { result ->

            if (result.isSuccess) {

                val bean = Gson().fromJson(result.content, AddBankTypeInfoBean::class.java)
                walletTypeInfoBean = bean

                generateInputInfoArea(walletTypeInfoBean)

            } else {

                ToastUtils.showShort(result.msg)

            }

        }

    }

    private fun generateInputInfoArea(infoBean: AddBankTypeInfoBean) {


        // recordList keeps only properties flagged propertyLast, and both lists are ordered by
        // propertyLastSort. If stationCurrencyType or cardProperties is null, no property rows are
        // added.
        val recordList = infoBean.stationCurrencyType?.cardProperties?.filter { it.propertyLast == true }?.sortedBy { it.propertyLastSort }

        val inputList = infoBean.stationCurrencyType?.cardProperties?.sortedBy { it.propertyLastSort }

        // A user who has bound this type before must repeat the last bound details first. Those
        // rows come first, keyed "last...", so they are submitted next to the new values, and the
        // explanatory note follows them.
        if (infoBean.hasBindTypeBefore) {

            recordList?.forEach { cardPropertiesBean ->

                binding.addWalletInputLayout.addView(produceInputView(cardPropertiesBean, true))

            }

            binding.addWalletInputLayout.addView(produceBindTipView())

        }

        inputList?.forEach { cardPropertiesBean ->


            binding.addWalletInputLayout.addView(produceInputView(cardPropertiesBean))
            
            // The confirmation row goes directly below its field and is keyed "_check_" plus the
            // field key, so checkIsInputValid can compare the two values.
            if (cardPropertiesBean.propertyReChecked) {

                binding.addWalletInputLayout.addView(produceInputView(cardPropertiesBean, isReChecked = true))

            }

        }

        if (!infoBean.stationCurrencyType?.tips.isNullOrEmpty()) {

            binding.addWalletInputLayout.addView(produceTipView())

        }

    }

    private fun produceBindTipView(): View {

        // The inflated layout holds several sub-layouts. The needed one is taken out, and the
        // root's children are removed so it has no parent. Without this, adding it to
        // addWalletInputLayout would throw.
        return ViewWalletInfoBinding.inflate(layoutInflater, null, false).run {

            val view = this.viewWalletInfoBindTipLayout

            this.root.removeAllViews()

            this.viewWalletInfoBindTip.setText("备注: 增加绑定${walletTypeName}需提供最近一次绑定的${walletTypeName}信息!")

            view

        }

    }

    private fun produceTipView(): View {

        return ViewWalletInfoBinding.inflate(layoutInflater, null, false).run {

            val view = this.viewWalletInfoTipLayout

            this.root.removeAllViews()

            // The tips text is rendered as HTML.
            this.viewWalletInfoTipContent.setText(Html.fromHtml(walletTypeInfoBean.stationCurrencyType?.tips))

            val commit = walletTypeInfoBean.stationCurrencyType?.tips


            view

        }

    }

    // Collects the values kept in the tags of the input views, keyed by the tag of their parent layout
    private fun combineInputMap(layout:ViewGroup) {

        // Recurses depth-first so that input views nested inside row layouts are reached. Only
        // TextViews, EditText included, whose tag is a String count. A select text with no item
        // chosen has a null tag, so its seeded "" stays in place. Hidden rows are collected as
        // well.
        layout.children.forEach { child ->

            if (child is ViewGroup) {

                combineInputMap(child)

            }

            val inputContent = child.tag

            if (inputContent is String && child is TextView) {

                val key = (child.parent as? View)?.tag as? String ?: ""

                inputValueMap[key] = inputContent

            }

        }

    }


    private fun produceInputView(cardPropertyBean:CardPropertiesBean, isLast:Boolean = false, isReChecked:Boolean = false):View {

        // isLast and isReChecked affect text rows only; a select row always uses the plain
        // property key.
        return when (cardPropertyBean.propertyDom) {

            DOM_TEXT -> {

                produceEditInfoView(cardPropertyBean, isLast, isReChecked)

            }

            DOM_SELECT -> {

                produceSelectInfoView(cardPropertyBean)

            }

            else -> {

                View(this)

            }

        }

    }

    private fun produceEditInfoView(cardPropertyBean:CardPropertiesBean, isLast:Boolean = false, isReChecked:Boolean = false) =
        ViewWalletInfoBinding.inflate(layoutInflater, null, false).run {

            val view = this.viewWalletInfoEditLayout

            this.root.removeAllViews()

            // With propertyKey "cardNo", the last-bound row gets "lastCardNo", the confirmation
            // row gets "_check_cardNo", and the plain row gets "cardNo".
            val key:String = if (isLast) {

                "$KEY_PREFIX_LAST${cardPropertyBean.propertyKey[0].uppercase()}${cardPropertyBean.propertyKey.substring(1)}"

            } else {

                if (isReChecked) {

                    "$KEY_PREFIX_CHECK${cardPropertyBean.propertyKey}"

                } else {

                    cardPropertyBean.propertyKey

                }

            }

            inputViewLayoutMap[key] = this.viewWalletInfoEditLayout

            inputValueMap[key] = ""
            // The initial "" tag makes combineInputMap record this field even when nothing is
            // typed.
            this.viewWalletInfoEditInput.tag = ""
            this.viewWalletInfoEditLayout.tag = key

            this.viewWalletInfoEditTitle.text = if (isReChecked) "确认${cardPropertyBean.propertyName}" else cardPropertyBean.propertyName

            if (isLast) {

                this.viewWalletInfoEditInput.hint = "最近一次绑定的${cardPropertyBean.propertyName}"

            } else {

                this.viewWalletInfoEditInput.hint = if (isReChecked) "请再次输入${cardPropertyBean.propertyName}" else "请输入${cardPropertyBean.propertyName}"

            }



            // The typed text is kept in the tag so that combineInputMap can pick it up
            this.viewWalletInfoEditInput.addTextChangedListener(afterTextChanged = { text ->

                this.viewWalletInfoEditInput.tag = text?.toString() ?: ""

            })

            // Hidden rows still take part in collection and in the blank check.
            this.viewWalletInfoEditLayout.visibility = if (cardPropertyBean.propertyShow) View.VISIBLE else View.GONE

            view

        }

    private fun produceSelectInfoView(cardPropertyBean:CardPropertiesBean) = ViewWalletInfoBinding.inflate(layoutInflater, null, false).run {

        val view = this.viewWalletInfoSelectLayout

        this.root.removeAllViews()

        inputViewLayoutMap[cardPropertyBean.propertyKey] = this.viewWalletInfoSelectLayout

        this.viewWalletInfoSelectTitle.text = cardPropertyBean.propertyName

        this.viewWalletInfoSelectText.hint = "请选择${cardPropertyBean.propertyName}"

        this.viewWalletInfoSelectLayout.tag = cardPropertyBean.propertyKey
        inputValueMap[cardPropertyBean.propertyKey] = ""

        this.viewWalletInfoSelectLayout.visibility = if (cardPropertyBean.propertyShow) View.VISIBLE else View.GONE

        this.viewWalletInfoSelectLayout.setOnClickListener {

            // Options come from selectList under the property key plus "List", so "bankCode" reads
            // "bankCodeList". A missing list gives an empty dialog.
            val selectList = (walletTypeInfoBean.selectList["${cardPropertyBean.propertyKey}$KEY_SUFFIX_LIST"] as List<BankCodeListItem>?)

            val listInternal = selectList ?: emptyList()

            // When every key is all digits, the options sort numerically, so keys "10" and "2"
            // come out as 2 then 10 rather than 10 then 2.
            val isNumberCode = listInternal.all { TextUtils.isDigitsOnly(it.key) }

            DialogUtil.showSimpleListDialog(
                this@AddWalletActivity,
                cardPropertyBean.propertyName,
                (if (isNumberCode) listInternal.sortedBy { it.key.toInt() } else listInternal.sortedBy { it.key }).map { it.value }.toMutableList(),
                true,
                object : DialogSimpleItemSelectedListener {
                    override fun onSimpleItemSelected(dialog: Dialog, which: Int, item: String) {


                        // Maps the chosen label back to its item, taking the first item with that
                        // value. The item's key, not the label, is stored in the tag and is what
                        // gets submitted.
                        val bean = (walletTypeInfoBean.selectList["${cardPropertyBean.propertyKey}$KEY_SUFFIX_LIST"] as List<BankCodeListItem>?)?.firstOrNull { it.value == item }

                        this@run.viewWalletInfoSelectText.setText(item)
                        this@run.viewWalletInfoSelectText.tag = bean?.key
                        this@run.viewWalletInfoSelectText.setTextColor(Color.BLACK)

                        if (bean != null) {

                            // For an "other" choice, the dependent input is cleared and shown so
                            // the user types a value. For any other choice, it is filled with the
                            // chosen label and hidden, so it still passes the blank check and
                            // submits that label.
                            val showOther = bean.showOther

                            // Fill or clear the dependent input and show it only when "other" is chosen
                            inputViewLayoutMap[cardPropertyBean.propertyShowWho]?.children?.filter { it is EditText && it.tag != null }?.forEach { child ->

                                (child as EditText).setText(if (showOther) null else bean.value)

                            }

                            inputViewLayoutMap[cardPropertyBean.propertyShowWho]?.visibility = if (showOther) View.VISIBLE else View.GONE

                        }

                        dialog.dismiss()

                    }
                }
            )

        }

        view

    }

    private fun checkIsInputValid(): Boolean {

        // The first blank value stops validation with one toast.
        if (inputValueMap.isNotEmpty()) {

            inputValueMap.forEach { entry ->

                if (entry.value.isEmpty()) {

                    ToastUtils.showShort("请填写所有栏位")

                    return false
                }

            }

        }

        // True means every confirmation matched. substring(7) strips the "_check_" prefix, so
        // "_check_cardNo" is compared with "cardNo". Each mismatch shows its own toast naming the
        // property, and the result becomes false.
        var hasUnEqualTip = true
        // Each re-check entry must match the entry whose key follows the KEY_PREFIX_CHECK prefix
        inputValueMap.filter { it.key.startsWith(KEY_PREFIX_CHECK) }.forEach { entry ->

            if (entry.value != inputValueMap[entry.key.substring(7)]) {

                ToastUtils.showShort("${walletTypeInfoBean.stationCurrencyType?.cardProperties?.firstOrNull { it.propertyKey == entry.key.substring(7) }?.propertyName}输入不一致")

                hasUnEqualTip = false

            }

        }

        return hasUnEqualTip

    }



    private fun checkUserContact() {

        val config = UsualMethod.getConfigFromJson(this)

        // The server contact check runs only when both config switches are on; otherwise the form
        // is submitted directly.
        if (isOn(config.add_bank_perfect_contact) && isOn(config.switch_communication)) {

            HttpUtil.get(this, "/native/native_checkHasUserContact.do", null,true) { result ->

                if (result.isSuccess) {

                    // Only the content "true" counts as having a contact. Any other content asks
                    // the user to set a phone number first.
                    if (result.content == "true") {

                        postAddWallet()

                    } else {

                        showSetContactDialog()

                    }

                } else {

                    ToastUtils.showShort(result.msg)

                }

            }

        } else {

            postAddWallet()

        }

    }

    private fun postAddWallet() {

        val params = ApiParams()

        // Confirmation entries exist only for the local comparison and are left out. Every other
        // entry, "last..." keys included, is sent together with the type.
        inputValueMap.filter { !it.key.startsWith(KEY_PREFIX_CHECK) }.forEach { entry ->

            params.put(entry.key, entry.value)

        }

        params.put("type",walletTypeNumber)

        HttpUtil.postForm(this, "/native/add_bankcard.do", params,true) { result ->

            if (result.isSuccess) {

                // A successful submission closes the screen.
                finish()

            } else {

                ToastUtils.showShort(result.msg)

            }

        }

    }



    private fun showSetContactDialog() {

        val dialogView = ModifyUserinfnoDialogBinding.inflate(layoutInflater, null, false).apply {

            // Only the new-number field is shown, and it uses a phone keyboard.
            old.visibility = View.GONE
            againNewInfo.visibility = View.GONE
            modifyUserinfoBindPhoneHint.visibility = View.VISIBLE
            newInfo.hint = "请输入新手机号"
            newInfo.inputType = InputType.TYPE_CLASS_PHONE

        }

        AlertDialog.Builder(this)
            .setTitle("手机号设置")
            .setCancelable(false)
            .setView(dialogView.root)
            .setPositiveButton("确定") { dialog, which ->

                val number = dialogView.newInfo.text.toString().trim()

                // An empty number closes this dialog and opens a prompt whose confirm button
                // reopens it, while cancel abandons the setup.
                if (number.isEmpty()) {

                    DialogUtil.showSimpleDialog(this, "请输入新手机号")
                        .setTitle("手机号设置")
                        .setPositiveButton("确定") { dialog, w ->

                            showSetContactDialog()

                        }
                        .setNegativeButton("取消") { dialog, w -> }
                        .setCanceledOnTouchOutside(false)


                } else {

                    postContactInfo(number)

                }

            }
            .setNegativeButton("取消") { dialog, which -> }
            .show()

    }

    private fun postContactInfo(phone:String) {

        val params = ApiParams()
        params.put("phone", phone)

        HttpUtil.postForm(this, "/native/native_updateUserContract.do", params, true) { result ->

            if (result.isSuccess) {

                ToastUtils.showShort("设置成功")

                // Once the phone number is saved, the original submission continues with the same
                // inputValueMap. On failure, the user may reopen the phone dialog or cancel.
                postAddWallet()

            } else {

                DialogUtil.showSimpleDialog(this, result.msg)
                    .setTitle("手机号设置")
                    .setPositiveButton("重新设置") { dialog, which -> showSetContactDialog() }
                    .setNegativeButton("取消")
                    .setCanceledOnTouchOutside(false)

            }

        }

    }
    
}
