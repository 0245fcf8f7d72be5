/*
 * Creates and shows the app's simple, list, radio-list and notice dialogs. In the notice flow,
 * showNoticeDialog first asks isNeedShowNotice, which checks the time of the user's last
 * no-more-show press against config rules. It then fetches notices over HTTP, keeps those flagged
 * for the given page, sorts them and shows them in one NoticeDialog. A failed request shows a
 * short toast with the server message instead.
 */
package com.lansanex.yiboapp.utils

import android.content.Context
import android.content.DialogInterface

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.view.dialog.notice.NoticeData
import com.lansanex.yiboapp.view.dialog.notice.NoticeDialog
import com.lansanex.yiboapp.view.dialog.simple.DialogSimpleItemSelectedListener
import com.lansanex.yiboapp.view.dialog.simple.SimpleDialog
import com.lansanex.yiboapp.view.dialog.simple.SimpleListDialog
import com.lansanex.yiboapp.view.dialog.simple.SimpleRadioListDialog

import java.util.Calendar
import java.util.Date

object DialogUtil {
    /**
     * JvmOverloads lets Java callers leave out the trailing default arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun showSimpleDialog(context: Context, contentMessage: String = "", onPositiveListener: DialogInterface.OnClickListener? = null): SimpleDialog =
        SimpleDialog(context).apply {
            create()
            setContentMessage(contentMessage)
            setPositiveButton(onPositiveListener = onPositiveListener)
            show()
        }

    @JvmStatic
    fun showSimpleListDialog(context: Context, title: String, itemList: MutableList<String>, isShowDivider: Boolean, listener: DialogSimpleItemSelectedListener): SimpleListDialog {
        return SimpleListDialog(context, title, itemList, isShowDivider, listener).apply { show() }
    }

    @JvmStatic
    fun showSimpleRadioListDialog(context: Context, title: String, selectedIndex: Int, itemList: MutableList<String>, listener: DialogSimpleItemSelectedListener): SimpleRadioListDialog {
        return SimpleRadioListDialog(context, title, selectedIndex, itemList, listener).apply { show() }
    }

    @JvmStatic
    fun showNoticeDialog(context: Context, showPage: NoticeDialog.ShowPage) {
        if (isNeedShowNotice(context)) {
            HttpUtil.get(context, "/native/getPopNotices.do", null, false) {
                if (it.isSuccess) {
                    // A null parse result becomes an empty list. If no notice matches the page, no
                    // dialog is shown; otherwise the notices appear in ascending sortNum order.
                    Gson().fromJson<MutableList<NoticeData>>(it.content, object : TypeToken<MutableList<NoticeData>>() {}.type)
                        .orEmpty()
                        .filter { data ->
                            when (showPage) {
                                NoticeDialog.ShowPage.LOBBY -> data.isIndex
                                NoticeDialog.ShowPage.REGISTER -> data.isReg
                                NoticeDialog.ShowPage.BET -> data.isBet
                                NoticeDialog.ShowPage.DEPOSIT -> data.isDeposit
                                NoticeDialog.ShowPage.DRAW -> data.isDraw
                            }
                        }
                        .takeIf { data -> data.isNotEmpty() }
                        ?.let { sortedList -> NoticeDialog(context, sortedList.sortedBy { data -> data.sortNum }).show() }
                } else {
                    ToastUtils.showShort("公告数据请求失败：${it.msg}")
                }
            }
        }
    }

    /**
     * Returns true in three cases, checked in order. First, a positive pop-frame interval has
     * passed since the last no-more-show press. Second, the daily-reset flag is on and that press
     * came before today's midnight. Third, neither rule is set and the user has not chosen
     * no-more-show.
     */
    private fun isNeedShowNotice(context: Context): Boolean {
        val sysConfig = UsualMethod.getConfigFromJson(context)
        val preference = YiboPreference.instance(context)
        val lastTimeForNoticeNoTip = preference.pressedNoticeNoMoreShowTimeMillis
        val showNoticeWindowWhenClickNoTip = sysConfig.show_noticewindow_when_click_notip.isOn()
        // A missing or non-numeric pop_frame_show_time counts as 0, which turns the interval rule
        // off.
        val showFrameTime = try {
            sysConfig.pop_frame_show_time?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
        val showFrameCalendar = Calendar.getInstance().apply {
            // pressedNoticeNoMoreShowTimeMillis must be non-null here, or the !! throws. For
            // example, a press at 10:00 with an interval of 30 shows the notice again after 10:30.
            time = Date(lastTimeForNoticeNoTip!!)
            add(Calendar.MINUTE, showFrameTime)
        }
        val noticeNoTipTime = showFrameCalendar.time
        if (showFrameTime > 0 && Date().after(noticeNoTipTime)) {
            return true
        }
        // Gives the start of the day after the press. A press at 23:50 gives 00:00 ten minutes
        // later, so the notice comes back from the next day on.
        val showNoticeNoTipCalendar = Calendar.getInstance().apply {
            time = Date(lastTimeForNoticeNoTip!!)
            add(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val lastDayZeroTime = showNoticeNoTipCalendar.time
        if (showNoticeWindowWhenClickNoTip && Date().after(lastDayZeroTime)) {
            return true
        }
        return showFrameTime <= 0 && !showNoticeWindowWhenClickNoTip && !preference.isNoMoreShowNotice
    }
}
