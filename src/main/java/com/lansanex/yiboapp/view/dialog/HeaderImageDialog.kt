/*
 * Dialog that lets the user pick an avatar. It inflates dialog_header_image, stretches its window
 * to full width, and fills the recycler with a three-column grid backed by HeaderImageAdapter. It
 * passes itself to the adapter so a tap can close it. The back image does nothing until
 * setBackButton is called.
 */
package com.lansanex.yiboapp.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.MemberImgResponse

class HeaderImageDialog(
    context: Context,
    imgData: MemberImgResponse,
    selectImgUrl: String
) : Dialog(context) {

    init {
        // 设置对话框布局
        setContentView(View.inflate(context, R.layout.dialog_header_image, null))
        
        // 设置对话框宽度为全屏
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }?.let {
            // Assigning the edited attributes back to the window makes the new width take effect.
            window?.attributes = it
        }

        // 初始化 RecyclerView
        setupRecyclerView(imgData, selectImgUrl)
    }

    // 设置返回按钮点击事件
    fun setBackButton(listener: View.OnClickListener) {
        // Looks up back_img in the layout set in init, so it works only after construction.
        findViewById<ImageView>(R.id.back_img).setOnClickListener(listener)
    }

    // 设置 RecyclerView
    private fun setupRecyclerView(imgData: MemberImgResponse, selectImgUrl: String) {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // Three avatars per row.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // 传入当前对话框实例给 Adapter
        recyclerView.adapter = HeaderImageAdapter(imgData, selectImgUrl, this)
    }
}
