/*
 * Sends the draw-history request and reports its outcome through LiveData that the result fragment
 * observes. The isLoad flag allows one request at a time. On success the response goes to bean,
 * and also to firstBean for a first page. On failure the server message is shown and failed is
 * posted. firstBean_2 reads back the last first-page response.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.norvino.widget.ToastUtil
import com.lansanex.yiboapp.modle.vipcenter.LotteryResultBean
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

class LotteryResultViewModel : ViewModel() {

    /**
     * True while a request is in flight; cleared at the start of the response callback.
     */
    private var isLoad = false
    /**
     * Kept apart from bean so page 1 can still be read after later pages overwrite bean.
     */
    val firstBean = MutableLiveData<LotteryResultBean>()
    val typeBean = MutableLiveData<LotteryTypeBean>()
    val bean = MutableLiveData<LotteryResultBean>()
    /** Set when a request fails, so that its page can stop the refresh and paging that wait on it. */
    val failed = MutableLiveData<Unit>()

    fun getData(showDialog: Boolean, ctx: Context, params: ApiParams, isFirst: Boolean) {
        // A call made while one is loading shows a toast and posts nothing to bean or failed.
        if (isLoad) {
            ToastUtil.showToast(ctx, "加载中")
            return
        }
        isLoad = true
        HttpUtil.get(ctx, "/native/result_chart_list.do", params, showDialog) { result ->
            isLoad = false
            val bean = Gson().fromJson(result.content, LotteryResultBean::class.java)
            if (result.isSuccess) {
                if (isFirst) {
                    firstBean.value = bean
                }
                this.bean.value = bean
            } else {
                ToastUtil.showToast(ctx, result.msg)
                // Posted after the toast; observers stop the refresh spinner and roll back a
                // next-page request.
                failed.value = Unit
            }
        }
    }

    fun setTypeBean(typeBean: LotteryTypeBean) {
        this.typeBean.value = typeBean
    }

    /**
     * Never null: with no first page yet it returns a freshly built empty LotteryResultBean.
     */
    val firstBean_2: LotteryResultBean get() {
        return firstBean.value ?: LotteryResultBean()
    }
}
