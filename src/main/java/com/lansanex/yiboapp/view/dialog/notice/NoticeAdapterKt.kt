/*
 * Binds each NoticeData to an expandable row whose title toggles a WebView that shows the notice's
 * HTML. One KeepOneH helper is shared by all rows and holds the expand state. bind applies that
 * state for each position, and toggle changes it when a title is tapped. The helper gets a boolean
 * from the notice_list_dialog_expand_first_notice config switch.
 */
package com.lansanex.yiboapp.view.dialog.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemNoticeNewBinding
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.view.recycleanim.ExpandableViewHoldersUtil

class NoticeAdapterKt(val context: Context, private val noticeList: List<NoticeData>) : RecyclerView.Adapter<NoticeViewHolder>() {

    /**
     * Lives in the adapter, not the holders, so expand state is kept by position while holders are
     * recycled.
     */
    private val keepOne = ExpandableViewHoldersUtil.KeepOneH<NoticeViewHolder>(
        UsualMethod.getConfigFromJson(context).notice_list_dialog_expand_first_notice.isOn()
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        // Inflated without a parent, so the item root's XML layout params are not resolved against
        // the RecyclerView.
        val binding = ItemNoticeNewBinding.inflate(LayoutInflater.from(parent.context))
        return NoticeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val data = noticeList[position]
        // Runs on every bind, so a recycled holder shows the expand state of its new position, not
        // its previous one.
        keepOne.bind(holder, position)
        holder.binding.apply {
            itemNoticeTitle.text = data.title
            itemNoticeTitle.setOnClickListener {
                keepOne.toggle(holder)
            }

            // Image sizes in the content are adjusted before loading. A null base URL means
            // relative links and images in it are not resolved against any site.
            itemNoticeExpandWebView.loadDataWithBaseURL(
                null,
                AppHelper.processHtmlImgSize(data.content),
                "text/html",
                "utf-8",
                null
            )
            // Lets the user long-press content in this WebView to download it.
            AppHelper.supportLongPressDownload(context, itemNoticeExpandWebView)
        }
    }

    override fun getItemCount(): Int = noticeList.size
}
