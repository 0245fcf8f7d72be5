/*
 * Turns Paging's load-state adapter into a one-line footer. displayLoadStateAsItem widens the
 * default so the footer also shows once a NotLoading state reports the end, which is where
 * endMessage appears; the bound text then follows the state. setLoadState writes loadState
 * directly. Its JvmName keeps it from clashing, at the JVM level, with the setter of the inherited
 * loadState property.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemPagingFooterBinding

/**
 * Footer under a paged list: loading, a failed load, or endMessage once the last page is in.
 */
class PagingFooterAdapter(private val endMessage: String) : LoadStateAdapter<PagingFooterAdapter.FooterViewHolder>() {

    class FooterViewHolder(val binding: ItemPagingFooterBinding) : RecyclerView.ViewHolder(binding.root)

    @JvmName("applyLoadState")
    fun setLoadState(state: LoadState) {
        loadState = state
    }

    /**
     * Example: NotLoading with endOfPaginationReached false returns false, so no footer item
     * exists between pages.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error || loadState.endOfPaginationReached

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        FooterViewHolder(ItemPagingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // Given the display rule, the else branch is reached only by NotLoading at the end of the
        // list.
        holder.binding.hint.text = when (loadState) {
            is LoadState.Loading -> "加载中…"
            is LoadState.Error -> "加载失败"
            else -> endMessage
        }
    }
}
