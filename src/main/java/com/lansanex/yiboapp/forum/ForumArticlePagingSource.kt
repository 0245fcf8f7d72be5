/*
 * Loads forum articles of one type for a lot code page by page and turns each wrapped response
 * into PageData. getPageRequestApi stores the requested page in currentPage, and getPageData reads
 * it back, so getPageData must follow the request for that same page.
 */
package com.lansanex.yiboapp.forum

import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.entify.ForumArticleResponse
import com.lansanex.yiboapp.entify.PageData
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper
import com.lansanex.yiboapp.enums.ForumArticleType
import com.lansanex.yiboapp.network.ApiResult
import com.lansanex.yiboapp.network.requestApiWithWrapper
import com.lansanex.yiboapp.paging.BasePagingSource

class ForumArticlePagingSource(var lotCode: String, val articleType: ForumArticleType) :
        BasePagingSource<ApiResponseWrapper<ForumArticleResponse>, ForumArticleInfo>() {
    /**
     * Set once the request returns, whether it succeeded or failed, and used by getPageData to
     * work out the neighbouring pages.
     */
    private var currentPage: Int = 1

    override suspend fun getPageRequestApi(pageNumber: Int): ApiResult<ApiResponseWrapper<ForumArticleResponse>> {
        // Without a lot code no request is made, and an error result is returned instead.
        if (lotCode.isEmpty()) return ApiResult.Error(null, Exception())
        return requestApiWithWrapper<ForumArticleResponse> {
            it.fetchAllArticles(lotCode,articleType.type,pageNumber)
        }.also {
            currentPage = pageNumber
        }
    }

    override fun getPageData(response: ApiResponseWrapper<ForumArticleResponse>): PageData<ForumArticleInfo> {
        return response.content.run {
            // With a total of 45 articles, page 2 gives hasNext since 45 > 40, while page 3 does
            // not since 45 > 60.
            PageData(
                    hasPre = currentPage - 1 > 1,
                    prePage = currentPage - 1,
                    // pages hold 20 articles each
                    hasNext = total > currentPage * 20,
                    nextPage = currentPage + 1,
                    rows = this.rows
            )
        }
    }
}
