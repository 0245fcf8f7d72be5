package com.lansanex.yiboapp.ui

import android.content.Context

/** An activity's html content under its title: shown by ShowActiveDetailActivity. */
class ActiveDetailActivity {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, content: String?, title: String?) =
            ShowActiveDetailActivity.createIntent(context, title, content, null)
    }
}
