/*
 * Shows a fetched list of entries, with a detail view that opens over the list when an entry is
 * tapped. A tap loads the entry's HTML, replaces the title and rebinds the left title icon, and
 * onDetailBack undoes all three. Back presses close the detail first and finish the activity only
 * from the list.
 */
package com.lansanex.yiboapp.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import com.lansanex.yiboapp.adapter.HelpCenterAdapter
import com.lansanex.yiboapp.base.BaseActivity
import com.lansanex.yiboapp.custom.SimpleItemDecoration
import com.lansanex.yiboapp.databinding.ActivityHelpCenterBinding
import com.lansanex.yiboapp.entify.HelpCenterResponse
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.network.requestApiWithWrapper
import kotlinx.coroutines.launch

class HelpCenterActivity : BaseActivity() {
    lateinit var binding: ActivityHelpCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        super.initView()
        binding.title.middleTitle.text = "帮助中心"
        binding.recyclerView.apply {
            addItemDecoration(SimpleItemDecoration())
            // Runs with the tapped entry. An empty content or title is replaced by placeholder
            // text, so the detail never opens blank.
            adapter = HelpCenterAdapter {
                binding.detail.visibility = View.VISIBLE
                binding.detail.loadDataWithBaseURL(null, AppHelper.processHtmlImgSize(if (it.content.isEmpty()) "暂无内容" else it.content), "text/html", "utf-8", null)
                binding.title.middleTitle.text = if (it.title.isEmpty()) "暂无标题" else it.title
                // While the detail shows, the left icon closes it, and onDetailBack later rebinds
                // the icon to finish().
                binding.title.imageLeft.setOnClickListener {
                    onDetailBack()
                }
            }
        }
        fetchData()
        // Enabled from the start, this callback takes every back press, so it must call finish()
        // itself when the list is showing.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.detail.visibility == View.VISIBLE) {
                    onDetailBack()
                } else finish()
            }
        })
    }

    private fun fetchData() {
        lifecycleScope.launch {
            requestApiWithWrapper { fetchHelpCenter() }
                .ifSuccess {
                    (binding.recyclerView.adapter as? ListAdapter<HelpCenterResponse, *>)?.submitList(it.content)
                }.finally {
                    // The empty layout shows when there is no response or its content list is null
                    // or empty.
                    binding.emptyLayout.visibility = if (it?.content.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
        }
    }

    private fun onDetailBack() {
        binding.detail.visibility = View.GONE
        // Clears the last entry's page from the detail view before it is hidden for reuse.
        binding.detail.loadData("", "text/html", "utf-8")
        binding.title.middleTitle.text = "帮助中心"
        binding.title.imageLeft.setOnClickListener {
            finish()
        }
    }
}
