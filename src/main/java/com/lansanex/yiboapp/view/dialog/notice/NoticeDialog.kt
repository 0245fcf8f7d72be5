/*
 * Shows notices in a dialog sized to 90% of screen width and 80% of height. The
 * multi_list_dialog_switch config decides whether it lists every notice sorted by sortNum or only
 * the lowest-sorted one. The companion flag isAlreadyShow is set in show and cleared in dismiss,
 * so a second instance will not show while one is up. In multi-list mode a "no more" button stores
 * that choice and the press time in YiboPreference. Its label depends on the popup interval and
 * another config switch. The other button only dismisses.
 */
package com.lansanex.yiboapp.view.dialog.notice

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.DialogNoticeBinding
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.extensions.setOnClickListenerWithDelay
import com.lansanex.yiboapp.helper.ThemeHelper

class NoticeDialog(context: Context, private val noticeList: List<NoticeData>) : Dialog(context) {

    private lateinit var binding: DialogNoticeBinding

    enum class ShowPage {
        LOBBY, REGISTER, BET, DEPOSIT, DRAW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isAlreadyShow) return

        val config = UsualMethod.getConfigFromJson(context)
        // pop_frame_show_time is read as minutes. Text that does not parse gives 0, which falls
        // through to the other labels.
        val popupIntervalMinute = try {
            config.pop_frame_show_time.toInt()
        } catch (e: Exception) {
            0
        }
        val showNoticeWindowWhenClickNoTip = config.show_noticewindow_when_click_notip.isOn()
        val multiListDialogSwitch = config.multi_list_dialog_switch.isOn()


        binding = DialogNoticeBinding.inflate(layoutInflater)
        binding.dialogNoticeTitle.setBackgroundColor(
            ThemeHelper.getThemeColor()
        )
        // Sorting is ascending, so sortNum values 3, 1, 2 give 1, 2, 3, and the single-notice mode
        // keeps the notice with sortNum 1.
        val data = if (multiListDialogSwitch) {
            //一次性显示全部公告
            noticeList.sortedBy { it.sortNum }
        } else {
            //只显示排序后的第一条公告
            noticeList.sortedBy { it.sortNum }.subList(0, 1)
        }
        binding.dialogNoticeRecycleView.adapter = NoticeAdapterKt(context, data)

        // The "no more" button and its divider exist only in multi-list mode.
        binding.dialogNoticeNoMoreShow.isVisible = multiListDialogSwitch
        binding.dialogNoticeButtonDivider.isVisible = multiListDialogSwitch
        if (multiListDialogSwitch) {
            binding.dialogNoticeNoMoreShow.apply {
                // A positive interval wins. For example, "30" gives "30分钟内不再弹出". Otherwise the
                // notip switch picks the per-day text, else the plain text.
                text = when {
                    popupIntervalMinute > 0 -> "${popupIntervalMinute}分钟内不再弹出"
                    showNoticeWindowWhenClickNoTip -> "今日不再弹出"
                    else -> "不再弹出"
                }
                ThemeHelper.applyThemeTextHighlightColor(this)
                setOnClickListenerWithDelay { view ->
                    YiboPreference.instance(view.context).saveIsNoMoreShowNotice(true)
                    // The flag and the press time are written together before the dialog closes.
                    YiboPreference.instance(view.context).savePressedNoticeNoMoreShowTimeMillis(System.currentTimeMillis())
                    dismiss()
                }
            }
        }

        binding.dialogNoticeDismiss.apply {
            ThemeHelper.applyThemeTextHighlightColor(this)
            setOnClickListenerWithDelay {
                dismiss()
            }
        }

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.let {
            // A transparent window background lets the layout's own shape show at the edges.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes?.apply {
                // On a 1080×1920 screen this gives 972×1536.
                width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
                height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
            }
        }
    }

    override fun show() {
        if (isAlreadyShow) return
        // The flag is set only after the base show has run, and onCreate runs inside that call.
        super.show()
        isAlreadyShow = true
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the flag lets the next notice dialog show.
        isAlreadyShow = false
    }

    companion object {
        /**
         * Shared by every NoticeDialog instance and readable from Java as a static member.
         */
        @JvmStatic
        var isAlreadyShow = false
    }

}
