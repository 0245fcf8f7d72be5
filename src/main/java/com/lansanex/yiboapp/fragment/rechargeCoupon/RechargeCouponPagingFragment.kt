/*
 * Lists recharge coupons of one status page by page, and lets the host change the payment-type
 * filter. The Pager factory reads the payType property each time it builds a
 * RechargeCouponPagingSource, so fetchPagingData only stores the new value and calls refresh. Load
 * states drive the swipe indicator. isRefresh makes only a refresh started by fetchPagingData
 * scroll back to the top.
 */
package com.lansanex.yiboapp.fragment.rechargeCoupon

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.lansanex.yiboapp.adapter.PagingFooterAdapter
import com.lansanex.yiboapp.adapter.RechargeCouponsPagingAdapter
import com.lansanex.yiboapp.fragment.PagingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * payType is mutable so fetchPagingData can change the filter; status is fixed for this fragment and
 * kept in its arguments, so a page that the system recreates lists the same status again.
 */
class RechargeCouponPagingFragment(var payType: Int? = null, status: Int = 0) :
    PagingFragment() {

    init {
        arguments = bundleOf("status" to status)
    }

    val status get() = requireArguments().getInt("status")

    /**
     * Cleared once that refresh ends. A pull-to-refresh leaves it false, so the list keeps its
     * position.
     */
    private var isRefresh = false // 是否为刷新操作
    private val pagingAdapter = RechargeCouponsPagingAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener {
            pagingAdapter.refresh()
        }
        binding.recyclerView.adapter = pagingAdapter.withLoadStateFooter(
            PagingFooterAdapter("符合筛选的充值优惠券已加载完毕")
        )
        fetchPagingData(payType)
        lifecycleScope.launch {
            // collectLatest does not return while the page is alive, so the pages are collected in
            // a child coroutine. Without it, the load-state collector below would never start.
            launch {
                val config = PagingConfig(pageSize = 20)
                Pager(config = config) {
                    RechargeCouponPagingSource(payType, status)
                }.flow.cachedIn(lifecycleScope).collectLatest { data ->
                    pagingAdapter.submitData(data)
                }
            }
            // 观察加载状态
            pagingAdapter.loadStateFlow.debounce(300).collectLatest { loadState ->
                binding.swipeRefreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
                // After the 300 ms debounce, only the state that has held for 300 ms arrives here,
                // so a load that finishes sooner never turns the indicator on.
                if (isRefresh && loadState.refresh is LoadState.NotLoading) {
                    binding.recyclerView.scrollToPosition(0)
                    isRefresh = false
                }
            }
        }
    }

    fun fetchPagingData(payType: Int?) {
        this.payType = payType
        isRefresh = true
        pagingAdapter.refresh()
    }

}
