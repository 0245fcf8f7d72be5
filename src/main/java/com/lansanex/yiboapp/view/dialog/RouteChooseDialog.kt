/*
 * A route picker dialog that lists the routes in routeList, shows the network status and the
 * device IP, and refreshes each route's measured delay. show() first inflates the views through
 * super.show(), then starts IP detection and the route fetch. A successful fetch starts a
 * repeating timer, and each tick times one getServerTime request per route. Route entries are
 * sorted in place by reSort() and redrawn through the adapter. routeList is the caller's own list
 * and is changed directly, including each entry's delay field.
 */
package com.lansanex.yiboapp.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.blankj.utilcode.util.ScreenUtils
import com.example.anuo.immodule.utils.ChatSpUtils
import com.google.gson.Gson
import com.lansanex.yiboapp.adapter.RouteChooseAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.DialogRouteUrlChooseBinding
import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.route.LDNetDiagnoUtils.LDNetUtil
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 路由选择
 */
class RouteChooseDialog(context: Context, private val lifecycleScope: Lifecycle, val routeList: MutableList<RouteResponse>, private val onRouteChoose: (RouteResponse) -> Unit) : Dialog(context) {
    /**
     * This field stays null until onCreate runs, so the safe calls in the fetch and delay
     * callbacks do nothing before that.
     */
    var routeChooseAdapter: RouteChooseAdapter?=null

    companion object {
        /**
         * This is the tick period in milliseconds: 10 * 1000 = 10000.
         */
        private const val REFRESH_DELAY_INTERVAL = 10 * 1000L
    }

    lateinit var binding: DialogRouteUrlChooseBinding

    /**
     * The timer is created once per showing and is started only after a successful fetch;
     * dismiss() cancels it and clears it so the next show() builds a new one.
     */
    var refreshDelayTimer:CountDownTimer?=null

    init {
        // The caller's list is put in display order before any adapter shows it.
        reSort()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogRouteUrlChooseBinding.inflate(layoutInflater)
        binding.rcyRouteUrls.apply {
            setHasFixedSize(true)
            routeChooseAdapter=RouteChooseAdapter(routeList) { contentBean,position ->
                this@RouteChooseDialog.onRouteItemClick(contentBean, position)
            }
            adapter = routeChooseAdapter
        }

        setContentView(binding.root)
        window?.attributes?.apply {
            // The dialog is 80% of the screen width, so a 1080 px screen gives 864 px.
            width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }


    /**
    * 点击路由选项
    *
    */
    private fun onRouteItemClick(contentBean: RouteResponse, position: Int) {
        // The choice is stored first, then the callback runs, and then the list is reordered and
        // redrawn.
        UsualMethod.chooseRouteUrl(
            context, contentBean, position
        )

        //通知选择了哪个路由
        onRouteChoose(contentBean)

        reSort()
        routeChooseAdapter?.notifyDataSetChanged()
        //延时关闭Dialog
        CoroutineScope(Dispatchers.Default).launch {
            // The 200 ms pause gives the redrawn list a moment on screen before the dialog closes.
            delay(200)
            this@RouteChooseDialog.dismiss()

        }
    }


    override fun show() {
        // super.show() must come first, because it runs onCreate on the first showing, and binding
        // is used on the next lines.
        super.show()

        binding.tvConnect.text= if (LDNetUtil.isNetworkConnected(context)) "当前是否联网 : 已联网" else "当前是否联网 : 未联网"
        binding.tvConnectType.text="网路类型 : "+ LDNetUtil.getNetWorkType(context)

        //获取ip
        getSelfIp()

        //获取所有路由
        fetchAllRoute()

        //每10秒刷新一次路由延迟时间
        if (refreshDelayTimer==null){
            // With Long.MAX_VALUE as the total time, the countdown never finishes in practice, so
            // onTick keeps firing every interval until cancel().
            refreshDelayTimer=object :CountDownTimer(Long.MAX_VALUE, REFRESH_DELAY_INTERVAL){
                override fun onTick(millisUntilFinished: Long) {
                    syncGetDelay(routeList)
                }

                override fun onFinish() {

                }

            }
        }


    }


    @SuppressLint("SetTextI18n")
    private fun getSelfIp() {

        // This text is set on the calling thread, before detection starts on IO below.
        binding.tvIp.text="当前IP检测中..."

        // Detection and storage run on the IO dispatcher, and only the label update switches back
        // to Main.
        CoroutineScope(Dispatchers.IO).launch {

            val chatSpUtils= ChatSpUtils.instance(context)

            val ipUtil= Utils.getIp()
            var ip=""
            try {
                val json=JSONObject(ipUtil)
                // The code takes ip2 first and uses ip1 only when ip2 is missing or empty.
                ip=json.optString("ip2")
                if (ip.isEmpty()){
                    ip=json.optString("ip1")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ip=""
            }

            withContext(Dispatchers.Main){
                binding.tvIp.text=if (ip.isNotEmpty()) "当前IP : $ip" else "无法取得当前IP"
            }

            // The result is saved even when it is empty.
            chatSpUtils.setBET_IP(ip)


        }
    }


    /**
    * 获取所有路由地址
    *
    */
    private fun fetchAllRoute() {

        lifecycleScope.coroutineScope.launch {
            requestApi(isShowLoading = false){
                this.getAllRouteList()
            }.ifSuccess {

                // The server list is only used when it is non-empty. In that case an extra 初始线路
                // entry with id Long.MAX_VALUE is appended, built from the stored package domain
                // and host. The list is then saved as JSON and replaces routeList, sorted by
                // createDatetime, newest first.
                val data=it.content.toMutableList()

                //追加初始线路
                if (data.isNotEmpty()){
                    val packageDomain = YiboPreference.instance(context).getPACKAGE_DOMAIN()
                    val packageHost = YiboPreference.instance(context).getPACKAGE_HOST_URL()
                    data.add(
                        RouteResponse(Long.MAX_VALUE,packageDomain,0,packageHost,"","初始线路","",0,0,0,0,"",0,0)
                    )

                    //存储数据
                    YiboPreference.instance(context).allRouteList=Gson().toJson(data )


                    routeList.clear()
                    routeList.addAll(data.sortedByDescending { item->
                        item.createDatetime
                    })
                    routeChooseAdapter?.notifyDataSetChanged()
                }

                //获取路由地址网站延遲
                refreshDelayTimer?.start()
            }
        }


    }


    /**
    * 同步获取延遲
    *
    */
    private fun syncGetDelay(allRouteList: List<RouteResponse>) {
        lifecycleScope.coroutineScope.launch {
            allRouteList.forEach { routeResponse ->
                async {
                    val startTime = System.currentTimeMillis()

                    requestApi("${routeResponse.domain}", false){
                        this.getServerTime()
                    }.ifSuccess {
                        // The delay is the round-trip time in milliseconds. For example, a request
                        // sent at 1000 that succeeds at 1180 gives 180.
                        routeResponse.delay = System.currentTimeMillis() - startTime
                    }.ifError {
                        // A failed route gets the largest possible delay.
                        routeResponse.delay = Long.MAX_VALUE
                    }.`finally` {
                        // Every route that completes triggers its own re-sort and redraw, so the
                        // list can reorder several times per tick.
                        reSort()

                        routeChooseAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()

        refreshDelayTimer?.cancel()
        refreshDelayTimer=null
    }


    /**
    * 重新排序
    *
    */
    private fun reSort() {
        //先按createDatetime倒序，再按sortNo排序
        //sortNo相同时，createDatetime较新的线路在前
        if (routeList.size>1)
            // Both sorts are stable, so this first pass decides the order among routes that share
            // a sortNo.
            routeList.sortByDescending {
                it.createDatetime
            }

        if (routeList.size>1)
            // sortNo is the main key, and createDatetime breaks ties. For example, A(sortNo 1, dt
            // 5), B(sortNo 0, dt 3) and C(sortNo 1, dt 9) become C, A, B after the first pass and
            // B, C, A after this one.
            routeList.sortBy {
                it.sortNo
            }
    }


}
