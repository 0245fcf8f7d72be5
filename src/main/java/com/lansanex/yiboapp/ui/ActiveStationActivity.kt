package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent

class ActiveStationActivity : TitleActivity() {
    override fun screenTitle() = "活动大厅"

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, ActiveStationActivity::class.java))
        }
    }
}
