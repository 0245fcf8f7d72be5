/*
 * Shows a paged list of lottery draw results in a pull-to-refresh list, choosing one of two
 * adapters from a config switch. It shares an activity-scoped LotteryResultViewModel: a type
 * choice arrives through typeBean, getData sends the request, and results or failures come back
 * through the bean and failed observers. Paging state lives in pageNumber and isLoadingNextPage. A
 * refresh resets to page 1, reaching the last row asks for the next page, and the observers either
 * show the result or roll the page back. initView must run before any observer or onResume, since
 * they read openResultVersion and the adapters it sets up.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvino.base.BaseFragment
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemLotteryResultNewHeaderBinding
import com.lansanex.yiboapp.databinding.RefreshRecyclerviewKtBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.isV1
import com.lansanex.yiboapp.extensions.isV2
import com.lansanex.yiboapp.modle.vipcenter.LotteryResultBean
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.network.ApiParams

class LotteryOpenResultFragmentKt : BaseFragment() {

    private lateinit var binding: RefreshRecyclerviewKtBinding
    private lateinit var newHeaderBinding: ItemLotteryResultNewHeaderBinding
    private lateinit var viewModel: LotteryResultViewModel
    private lateinit var adapter: LotteryOpenResultAdapterKt
    private lateinit var adapterNew: CQLotteryAdapterNewKt
    private lateinit var typeBean: LotteryTypeBean
    /**
     * One-based page sent to the server; page 1 also means "replace the list" in
     * updateOpenResultView and "first page" in the ViewModel request.
     */
    private var pageNumber = 1
    private var isTrend = false //是否包含走势，有走势的需要更大的请求数量
    /**
     * Set before a scroll-triggered request and cleared on its result or failure, so repeated
     * scroll events during one request do not ask for more pages.
     */
    private var isLoadingNextPage = false
    private var fromType = 0
    /**
     * Assigned in initView; every later adapter branch tests it, so it must be set before anything
     * else reads it.
     */
    private lateinit var openResultVersion: String

    companion object {
        /**
         * The argument keys written here are the ones initData reads back.
         */
        fun newInstance(fromType: Int, typeBean: LotteryTypeBean): LotteryOpenResultFragmentKt {
            val args = Bundle()
            args.putInt("fromType", fromType)
            args.putParcelable("bean", typeBean)
            val fragment = LotteryOpenResultFragmentKt()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setContentViewRes(): Int {
        return R.layout.refresh_recyclerview
    }

    override fun initView() {
        binding = RefreshRecyclerviewKtBinding.bind(contentView)
        val layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        val config = UsualMethod.getConfigFromJson(act)
        openResultVersion = config.switch_openresult_version
        // Only V2 gets CQLotteryAdapterNewKt; V1 and any other value get
        // LotteryOpenResultAdapterKt, which is why later code only tests isV2.
        if (openResultVersion.isV1()) {
            adapter = LotteryOpenResultAdapterKt(act)
            binding.recyclerView.adapter = adapter
        } else if (openResultVersion.isV2()){
            adapterNew = CQLotteryAdapterNewKt(act)
            newHeaderBinding = ItemLotteryResultNewHeaderBinding.bind(View.inflate(act, R.layout.item_lottery_result_new_header, null))
            dynamicAddView(newHeaderBinding.llHeaderBg, "background", R.color.color_cutting_line_wide)
            binding.recyclerView.adapter = adapterNew
        }else{
            adapter = LotteryOpenResultAdapterKt(act)
            binding.recyclerView.adapter = adapter
        }
        binding.swipeRefreshLayout.apply {
            isEnabled = true
            setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4)
            setOnRefreshListener {
                // Back to page 1 so the answer replaces the list instead of being appended.
                pageNumber = 1
                getData(true)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val lastPosition = lm.findLastVisibleItemPosition()
                // Example: with 30 rows, this fires once row index 29 is visible.
                if (lastPosition == lm.itemCount -1) {
                    //是否在刷新
                    val isRefreshing = binding.swipeRefreshLayout.isRefreshing
                    //是否在加载下一页
                    if (!isRefreshing && !isLoadingNextPage) {
                        // The flag is set before the page number moves so that the failure
                        // observer knows to undo the increment.
                        isLoadingNextPage = true
                        pageNumber++
                        getData(false)
                    }
                }
            }
        })
    }

    override fun initData() {
        val fragmentArguments = arguments
        if (fragmentArguments != null) {
            // With !!, a fragment created without the "bean" argument throws here.
            typeBean = fragmentArguments.getParcelable("bean")!!
            fromType = fragmentArguments.getInt("fromType")
        }
        // Scoped to the activity, so every fragment of that activity gets the same instance and
        // the same LiveData.
        viewModel = ViewModelProvider(requireActivity()).get(LotteryResultViewModel::class.java)
        viewModel.typeBean.observe(this, Observer { bean->
            typeBean = bean
            // Any version other than V2 uses the old adapter here, matching the adapter that
            // initView builds for it.
            if (!openResultVersion.isV2()) {
                adapter.setLotType(bean.lotType)
            } else {
                adapterNew.setLotteryType(bean.lotType)
            }
            //需要请求100条的
            isTrend = when (LotteryType.getByLotType(bean.lotType)) {
                LotteryType.SSC, LotteryType.FFC, LotteryType.PK6, LotteryType.PK10, LotteryType.K3, LotteryType.X115, LotteryType.DPC -> true
                else -> false
            }
            // Only resets paging; no request is made here, so the next getData starts at page 1.
            pageNumber = 1
        })
        viewModel.failed.observe(this, Observer {
            binding.swipeRefreshLayout.isRefreshing = false
            // A failed next page is asked for again on the next scroll to the end.
            if (isLoadingNextPage) {
                isLoadingNextPage = false
                pageNumber--
            }
        })
        viewModel.bean.observe(this, Observer {
            binding.swipeRefreshLayout.isRefreshing = false
            // The page-1 request was sent with isFirst true, so firstBean holds this same
            // response; firstBean_2 falls back to an empty bean if it was never set.
            if (pageNumber == 1) {
                updateOpenResultView(viewModel.firstBean_2)
            } else {
                updateOpenResultView(it)
            }
            // Called after updateOpenResultView, so this overrides the showMore it just made.
            if (it.history.total == 0) {
                if (!openResultVersion.isV2()) {
                    adapter.showNoMore()
                } else {
                    adapterNew.showNoMore()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows of whichever adapter initView picked.
        if (!openResultVersion.isV2()) {
            adapter.notifyDataSetChanged()
        } else {
            adapterNew.notifyDataSetChanged()
        }
    }

    private fun getData(showDialog: Boolean) {
        val params = ApiParams().apply {
            put("pageNumber", pageNumber)
            // Trend types need more draws per page to draw their charts.
            put("pageSize", if (isTrend) 100 else 30)
            put("lotCode", typeBean.code)
        }
        // The last argument tells the ViewModel to also keep this answer as the first page.
        viewModel.getData(showDialog, requireContext(), params, pageNumber == 1)
    }

    private fun updateOpenResultView(bean: LotteryResultBean) {
        val dataList = bean.history.list
        // Page 1 clears the list and scrolls to the top; any later page is appended below the rows
        // already shown.
        if (pageNumber == 1) {
            if (!openResultVersion.isV2()) {
                adapter.clear()
            } else {
                adapterNew.clear()
            }
            binding.recyclerView.scrollToPosition(0)
        }
        if (!openResultVersion.isV2()) {
            adapter.addAll(dataList)
            adapter.notifyDataSetChanged()
            adapter.showMore()
        } else {
            adapterNew.addAll(dataList)
            adapterNew.notifyDataSetChanged()
            adapterNew.showMore()
        }
        // Cleared when a result arrives; a failed request clears it in the failure observer.
        isLoadingNextPage = false
    }


    override fun initListener() {

    }
}
