/*
 * Adapts a page-numbered API to the Paging library. load asks the subclass for one page through
 * getPageRequestApi, then turns a successful response into rows and neighbouring keys through
 * getPageData. A failed ApiResult and any thrown exception both become LoadResult.Error.
 */
package com.lansanex.yiboapp.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lansanex.yiboapp.entify.PageData
import com.lansanex.yiboapp.entify.base.ApiResponse
import com.lansanex.yiboapp.network.ApiResult

abstract class BasePagingSource<T : ApiResponse, R : Any> : PagingSource<Int, R>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, R> {
        return try {
            // 起始页索引
            val index = params.key ?: 1
            return when (val apiResult = getPageRequestApi(index)) {
                is ApiResult.Error -> {
                    LoadResult.Error(apiResult.exception)
                }
               is ApiResult.Success -> {
                  val pageData= getPageData(apiResult.responseBody)
                   // A key is null when hasPre or hasNext is false, which tells Paging to stop
                   // loading in that direction; for example, page 1 with hasPre false gives
                   // prevKey null.
                   LoadResult.Page(pageData.rows, if (pageData.hasPre) pageData.prePage else null, if (pageData.hasNext) pageData.nextPage else null)
               }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
    /**
     * 重置刷新 Key，比如按某种条件过滤/加载数据等
     */
    override fun getRefreshKey(state: PagingState<Int, R>): Int? {
        // Returning null makes a refresh load with a null key, so it starts again from page 1.
        return null
    }


    /**
     * 请求数据的本地化处理
     */
    abstract fun getPageData(response: T): PageData<R>

    /**
     * 请求数据
     */
    abstract suspend fun getPageRequestApi(pageNumber: Int): ApiResult<T>
}
