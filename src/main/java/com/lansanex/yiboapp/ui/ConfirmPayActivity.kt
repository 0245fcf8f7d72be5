/*
 * Shows an offline deposit order passed in the intent as labelled, selectable text rows, followed
 * by a QR image when one is given. createIntent stores each field under a private key, and content
 * reads them back in a fixed display order, skipping empty ones. Adding a field therefore needs a
 * key, an extra in createIntent and an entry in the list.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.data.UsualMethod

/** The offline deposit order just placed: where and how much to pay, and the receiver's QR image. */
class ConfirmPayActivity : TitleActivity() {
    override fun screenTitle() = "确认支付"

    override fun content(): View {
        val rows = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // This converts 16dp to pixels, giving 48 px at density 3.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        // Type 2 uses the bank-card label; any other value, including the default 0 when the extra
        // is missing, uses the account label.
        val cardLabel = if (intent.getIntExtra(TYPE, 0) == 2) "银行卡号" else "收款账号"
        // Rows appear in list order. Pairs with an empty label show the bare value, as the three
        // note fields do.
        listOf(
            "订单号" to ORDER, "会员账号" to ACCOUNT, "充值金额" to AMOUNT, "支付方式" to PAY,
            "收款人" to RECEIVER, cardLabel to CARD, "存款人姓名" to DEPOSITOR,
            "" to NOTE, "" to NOTE2, "备注" to REMARK, "附言码" to FYCODE, "" to NOTE3
        ).forEach { (label, key) ->
            val value = intent.getStringExtra(key)
            // A null or empty extra produces no row, so the page lists only the fields the caller
            // filled.
            if (!value.isNullOrEmpty()) {
                rows.addView(TextView(this).apply {
                    text = if (label.isEmpty()) value else "$label：$value"
                    textSize = 15f
                    setTextIsSelectable(true)
                    // These are raw pixels, not dp.
                    setPadding(0, 8, 0, 8)
                })
            }
        }
        val qrImage = intent.getStringExtra(QR_IMAGE)
        if (!qrImage.isNullOrEmpty()) {
            // The image is a 200dp square, which is 600 px at density 3.
            val size = (200 * resources.displayMetrics.density).toInt()
            val image = ImageView(this)
            rows.addView(image, LinearLayout.LayoutParams(size, size))
            // The stored path goes through UsualMethod.getGlide before Glide loads it into the
            // image.
            Glide.with(this).load(UsualMethod.getGlide(this, qrImage)).into(image)
        }
        // The ScrollView lets a long list of rows scroll.
        return ScrollView(this).apply { addView(rows) }
    }

    companion object {
        private const val ORDER = "orderNumber"
        private const val ACCOUNT = "accountName"
        private const val AMOUNT = "amount"
        private const val PAY = "pay"
        private const val RECEIVER = "receiver"
        private const val CARD = "card"
        private const val DEPOSITOR = "depositor"
        private const val NOTE = "note"
        private const val QR_IMAGE = "qrImage"
        private const val TYPE = "type"
        private const val NOTE2 = "note2"
        private const val REMARK = "remark"
        private const val FYCODE = "fycode"
        private const val NOTE3 = "note3"

        /** type: 2 a bank transfer, 1 a fast (QR) payment. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context, orderNumber: String?, accountName: String?, amount: String?, pay: String?,
            receiver: String?, card: String?, depositor: String?, note: String?, qrImage: String?, type: Int,
            note2: String?, remark: String?, fycode: String? = null, note3: String? = null
        ) {
            // fycode and note3 default to null through @JvmOverloads, so Java callers may omit
            // them; a null extra leaves its row out.
            context.startActivity(Intent(context, ConfirmPayActivity::class.java)
                .putExtra(ORDER, orderNumber).putExtra(ACCOUNT, accountName).putExtra(AMOUNT, amount)
                .putExtra(PAY, pay).putExtra(RECEIVER, receiver).putExtra(CARD, card)
                .putExtra(DEPOSITOR, depositor).putExtra(NOTE, note).putExtra(QR_IMAGE, qrImage)
                .putExtra(TYPE, type).putExtra(NOTE2, note2).putExtra(REMARK, remark)
                .putExtra(FYCODE, fycode).putExtra(NOTE3, note3))
        }
    }
}
