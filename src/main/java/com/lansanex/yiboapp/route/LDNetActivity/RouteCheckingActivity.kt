package com.lansanex.yiboapp.route.LDNetActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.activity.base.BaseActivityKt
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.extensions.dp
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.route.LDNetDiagnoUtils.LDNetUtil
import kotlinx.coroutines.launch

/**
 * Route diagnosis: the network type, the current line, and whether and how fast it answers.
 */
class RouteCheckingActivity : BaseActivityKt() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "线路检测"
        val report = TextView(this).apply { setPadding(16.dp, 16.dp, 16.dp, 16.dp) }
        setContentView(ScrollView(this).apply { addView(report) })
        val lines = mutableListOf(
            "网络类型：${LDNetUtil.getNetWorkType(this)}",
            "网络连接：${if (LDNetUtil.isNetworkConnected(this)) "正常" else "未连接"}",
            "当前线路：${Urls.BASE_URL}",
            "检测中…"
        )
        report.text = lines.joinToString("\n")
        lifecycleScope.launch {
            val start = System.currentTimeMillis()
            requestApi(Urls.BASE_URL, false) { it.getServerTime() }
                .ifSuccess { lines[3] = "线路响应：${System.currentTimeMillis() - start} ms" }
                .ifError { lines[3] = "线路响应：失败（${it.second.message}）" }
            report.text = lines.joinToString("\n")
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, RouteCheckingActivity::class.java))
        }
    }
}
