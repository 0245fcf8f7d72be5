/*
 * Reuses the notice dialog layout for a list of EmailBean. It sets the title to 站内信, fills the
 * RecyclerView through EmailNoticeAdapter, and hides dialogNoticeNoMoreShow and the button divider
 * so that only the dismiss button remains. The list goes to the adapter in onCreate, so
 * setBeanList must be called before the first show.
 */
package com.lansanex.yiboapp.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.databinding.DialogNoticeBinding
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.helper.ThemeHelper.applyThemeTextHighlightColor
import com.lansanex.yiboapp.modle.vipcenter.EmailBean

/**
 * The member's station messages in the notice dialog's frame; a tap on a message expands its body.
 */
class EmailDialogNotice(context: Context) : Dialog(context) {
    private var beanList: List<EmailBean> = emptyList()

    fun setBeanList(list: List<EmailBean>?) {
        // A null list is stored as empty, so the adapter never receives null.
        beanList = list ?: emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogNoticeBinding.inflate(layoutInflater)
        (binding.dialogNoticeTitle as? TextView)?.text = "站内信"
        binding.dialogNoticeTitle.setBackgroundColor(ThemeHelper.getThemeColor())
        binding.dialogNoticeRecycleView.layoutManager = LinearLayoutManager(context)
        binding.dialogNoticeRecycleView.adapter = EmailNoticeAdapter(context, beanList)
        binding.dialogNoticeNoMoreShow.isVisible = false
        binding.dialogNoticeButtonDivider.isVisible = false
        binding.dialogNoticeDismiss.applyThemeTextHighlightColor()
        binding.dialogNoticeDismiss.setOnClickListener { dismiss() }
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.let {
            // A transparent window background lets only the layout's own background show.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes?.apply {
                // 90% of the screen width and 80% of its height; for example 1080 by 2000 pixels
                // gives 972 by 1600.
                width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
                height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
            }
        }
    }
}
