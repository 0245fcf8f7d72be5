/*
 * Checks the app version with requestApi before startup goes on. Success, or any error other than
 * code 10001, goes to processSysConfig. Code 10001 shows a dialog that either opens
 * sysConfig.app_download_link_android or just finishes the activity.
 */
package com.lansanex.yiboapp.ui

import android.content.Intent
import android.net.Uri
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.utils.DialogUtil

suspend fun StartupActivity.fetchSysConfigBody() {
    requestApi { checkAppVersion() }.ifSuccess {
        processSysConfig()
    }.ifError {
        (it.first ?: ApiResponseWrapper<Unit>()).let { response ->
            if (response.code == 10001) {
                // 最小版本限制
                DialogUtil.showSimpleDialog(this@fetchSysConfigBody,
                    response.msg).setTitle("最小版本限制").setPositiveButton("前往下载") { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sysConfig.app_download_link_android)))
                    // Finishing here closes the activity after the download link is opened.
                    finish()
                }.setNegativeButton { _, _ ->
                    finish()
                }
            } else {
                // 接口出错也能进去
                processSysConfig()
            }
        }
    }
}
