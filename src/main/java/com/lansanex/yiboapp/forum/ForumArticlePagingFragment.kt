/*
 * Shows a paged forum-article list in a swipe-to-refresh view, filtered by an article type from
 * the fragment arguments and by a lottery code. The Pager's factory builds a new
 * ForumArticlePagingSource for each refresh, reading the current lotCode and articleType fields,
 * so callers change those fields and then call refresh. The adapter's load states drive the
 * spinner, the empty view, a one-time scroll to the top and a one-time opening of a requested
 * article. pagingAdapter is lateinit and set in onCreate, so the public methods must not be called
 * before onCreate.
 */
package com.lansanex.yiboapp.forum

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.entify.ForumGroupResponse
import com.lansanex.yiboapp.enums.ForumArticleType
import com.lansanex.yiboapp.extensions.startForumArticleContentActivity
import com.lansanex.yiboapp.fragment.PagingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ForumArticlePagingFragment : PagingFragment() {

    private var articleType: ForumArticleType = ForumArticleType.All
    private var lotCode: String = ""
    private var isRefresh = false
    private lateinit var pagingAdapter: ForumArticlePagingAdapter
    private var specifyArticleInfo: ForumArticleInfo? = null
    companion object {
        private const val ARG_ARTICLE_TYPE = "articleType"
        private const val ARG_SPECIFY_ARTICLE_INFO = "specifyArticleInfo"

        fun newInstance(
            articleType: String,
            specifyArticleInfo: ForumArticleInfo? = null
        ) = ForumArticlePagingFragment().also {
            val args = Bundle().apply {
                putString(ARG_ARTICLE_TYPE, articleType)
                putParcelable(ARG_SPECIFY_ARTICLE_INFO, specifyArticleInfo)
            }
            it.arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            articleType = ForumArticleType.getByType(getString(ARG_ARTICLE_TYPE))
            // API 33 adds the typed getParcelable; older versions use the deprecated untyped call,
            // and the safe cast gives null when the value is absent or of another type.
            specifyArticleInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_SPECIFY_ARTICLE_INFO, ForumArticleInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(ARG_SPECIFY_ARTICLE_INFO) as? ForumArticleInfo
            }
        }
        pagingAdapter = ForumArticlePagingAdapter()
    }

    override fun onResume() {
        super.onResume()
        refreshEmptyLoginState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshEmptyLoginState()
        binding.apply {
            // Pull-to-refresh invalidates the current source, so the factory builds a new one from
            // the current fields.
            swipeRefreshLayout.setOnRefreshListener { pagingAdapter.refresh() }
            recyclerView.adapter = pagingAdapter
        }

        // Sets isRefresh so that the next completed load scrolls the list back to the top.
        fetchPagingData(articleType, lotCode)

        lifecycleScope.launch {
            launch {
                Pager(PagingConfig(pageSize = 20)) {
                    ForumArticlePagingSource(lotCode, articleType)
                }.flow.cachedIn(lifecycleScope).collectLatest {
                    pagingAdapter.submitData(it)
                }
            }

            // collectLatest on a flow never returns, which is why the Pager collection runs in its
            // own child launch alongside this one.
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading

                when (loadStates.refresh) {
                    is LoadState.Loading -> {

                    }
                    is LoadState.Error -> {

                    }
                    is LoadState.NotLoading -> {
                        // The empty view shows only when the refresh is done, append has hit the
                        // end and no items exist, for example when the first page comes back empty
                        // and marks the end.
                        binding.emptyView.isVisible =
                            loadStates.append.endOfPaginationReached && pagingAdapter.itemCount == 0
                        // isRefresh is cleared after one use, so later appends or pull-to-refresh
                        // do not jump back to the top.
                        if (isRefresh) {
                            binding.recyclerView.scrollToPosition(0)
                            isRefresh = false
                        }
                        // Opens the article passed to newInstance after the first completed load,
                        // then clears it so later loads do not open it again.
                        specifyArticleInfo?.run {
                            requireContext().startForumArticleContentActivity(this)
                            specifyArticleInfo = null
                        }
                    }
                }
            }

        }
    }

    fun fetchPagingData(articleType: ForumArticleType, lotCode: String) {
        this.articleType = articleType
        this.lotCode = lotCode
        isRefresh = true
        pagingAdapter.refresh()
    }

    /**
     * Swaps only the lottery code and keeps the article type; isRefresh stays unchanged, so this
     * reload does not force a scroll to the top.
     */
    fun updateLotteryGroup(forumGroup: ForumGroupResponse) {
        lotCode = forumGroup.lotCode
        pagingAdapter.currentForumGroupName = forumGroup.groupTitle
        specifyArticleInfo?.groupName = forumGroup.groupTitle
        pagingAdapter.refresh()
    }

    /**
     * Only Follow and My get the login-required empty hint; it is checked on view creation and on
     * every resume.
     */
    private fun refreshEmptyLoginState() {
        if (listOf(ForumArticleType.Follow, ForumArticleType.My).contains(articleType)) {
            activateEmptyHintNeedLogin(pagingAdapter)
        }
    }
}
