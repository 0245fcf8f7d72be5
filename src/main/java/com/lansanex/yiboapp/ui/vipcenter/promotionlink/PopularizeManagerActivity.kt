/*
 * The link list loads in onResume, so it runs on first display and again after returning from
 * PromotionCreateActivity. It also loads on a pull to refresh. Each load asks for page 1 with up
 * to 100 links and stops the refresh spinner. It then either toasts the server message or replaces
 * the adapter's list, showing the empty view when there are no rows.
 */
package com.lansanex.yiboapp.ui.vipcenter.promotionlink

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.databinding.ActiveRecyclerviewBinding
import com.lansanex.yiboapp.entify.PageData
import com.lansanex.yiboapp.modle.vipcenter.PromotionManagerBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.ui.TitleActivity

/**
 * The agent's promotion links; "创建" opens the link creation screen, and the list reloads on return.
 */
class PopularizeManagerActivity : TitleActivity() {
    private lateinit var binding: ActiveRecyclerviewBinding
    private lateinit var adapter: PromotionManagerAdapter

    override fun screenTitle() = "推广链接"

    override fun content(): View {
        binding = ActiveRecyclerviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The right title button opens link creation. A newly created link shows up through the
        // reload in onResume.
        topView.setRightText("创建")
        topView.setRightListener { startActivity(Intent(this, PromotionCreateActivity::class.java)) }
        adapter = PromotionManagerAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { fetchLinks() }
    }

    override fun onResume() {
        super.onResume()
        fetchLinks()
    }

    private fun fetchLinks() {
        val params = ApiParams().apply {
            put("pageNumber", 1)
            put("pageSize", 100)
        }
        HttpUtil.get(this, "/native/agent_prom_link_list.do", params, false) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (!result.isSuccess) {
                ToastUtils.showShort(result.msg)
                return@get
            }
            val page: PageData<PromotionManagerBean>? = Gson().fromJson<PageData<PromotionManagerBean>>(
                result.content, object : TypeToken<PageData<PromotionManagerBean>>() {}.type
            )
            // A null page and null rows both become an empty list, which shows the empty view
            // instead of failing.
            val rows = page?.rows.orEmpty()
            binding.empty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            // toMutableList builds a new list to hand to the adapter.
            adapter.setList(rows.toMutableList())
        }
    }
}
