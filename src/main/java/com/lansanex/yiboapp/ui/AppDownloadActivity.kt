package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent

class AppDownloadActivity : TitleActivity() {
    override fun screenTitle() = "APP下载"

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, AppDownloadActivity::class.java))
        }
    }
}
