/*
 * The dialog builds its whole layout in code inside initDialog, which must run before show; the
 * setters return the dialog so calls can be chained. Building it starts an asynchronous
 * member-info request that later fills in the balance line. Both ways into the game end in
 * enterGame, the transfer one only after the server accepts the transfer.
 */
package com.lansanex.yiboapp.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

/**
 * Shown before entering a third-party game when the site does not move money automatically: the
 * member's balance, an amount to move into the game's platform, and the ways into the game (after
 * the transfer, or directly).
 */
class CustomChessDialog(context: Context, private val game: LotteryData) : Dialog(context, R.style.DialogTheme) {
    private val balanceText = TextView(context)
    private val amountInput = EditText(context)

    fun setOutsideTouchedCanceled(cancel: Boolean): CustomChessDialog {
        setCanceledOnTouchOutside(cancel)
        return this
    }

    fun initDialog(): CustomChessDialog {
        // 14 dp in pixels, used as the dialog's side and bottom padding and the title's vertical
        // padding.
        val padding = (14 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, 0, padding, padding)
        }
        root.addView(TextView(context).apply {
            text = "额度转换 - ${game.name}"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setPadding(0, padding, 0, padding)
        })
        balanceText.text = "系统余额：加载中..."
        root.addView(balanceText)
        amountInput.hint = "请输入转入游戏的金额"
        // Digits with an optional decimal point and no sign flag, so a minus sign can't be typed.
        amountInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        root.addView(amountInput, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val buttons = LinearLayout(context)
        // Width 0 with weight 1 gives the two buttons equal halves of the row.
        buttons.addView(button("直接进入") { enterGame() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(button("转入并进入") { transferAndEnter() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        root.addView(button("取消") { dismiss() })
        setContentView(root)
        // Set after setContentView: 85% of the screen width (for example 918 px on a 1080 px wide
        // screen), with the height wrapping the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The balance arrives asynchronously; a null member info shows --.
        UsualMethod.getUserInfo(context, false, null, false) { meminfo ->
            balanceText.text = "系统余额：${meminfo?.balance ?: "--"}"
        }
        return this
    }

    private fun button(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(ThemeHelper.getThemeColor())
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        setOnClickListener { onClick() }
    }

    private fun enterGame() {
        // Dismissed first, then the game is opened with its code, name and forward URL.
        dismiss()
        UsualMethod.forwardGame(context, game.czCode, game.name, game.forwardUrl)
    }

    /**
     * Moves the amount from the system balance into the game's platform (type 1 = into the game),
     * then enters the game.
     */
    private fun transferAndEnter() {
        val amount = amountInput.text.toString().trim()
        // Input such as abc, an empty field or 0 stops here with a toast. A valid amount is sent
        // as the trimmed text, so 12.50 stays 12.50.
        val money = amount.toDoubleOrNull()
        if (money == null || money <= 0) {
            ToastUtils.showShort("请输入正确的转入金额")
            return
        }
        val params = ApiParams()
        params.put("platform", game.czCode)
        params.put("type", 1)
        params.put("money", amount)
        HttpUtil.postForm(context, "/native/third_transfer.do", params, true, "正在转入...") { result ->
            if (result.isSuccess) {
                // The token from the transfer reply replaces the stored one before the game is
                // opened.
                YiboPreference.instance(context).token = result.accessToken
                enterGame()
            } else {
                ToastUtils.showShort(result.getMsg("转账失败"))
            }
        }
    }
}
