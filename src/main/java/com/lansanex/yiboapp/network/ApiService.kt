/*
 * Declares the Retrofit contract for the app's backend: each suspend function becomes one HTTP
 * call, with its path, query and form fields taken from its annotations, and it is turned into a
 * working service by a Retrofit instance such as the one RetrofitClient builds. Most replies
 * decode through ApiResponseWrapper, while the forum, help-center, deposit-strategy and
 * official-draw endpoints decode straight into lists or plain objects. Returning Response lets
 * callers read the HTTP status and error body without an exception on non-2xx codes. Every path
 * begins with "/", so Retrofit resolves it from the host root and drops any path segment of the
 * base URL.
 */
package com.lansanex.yiboapp.network

import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.AboutUsBean
import com.lansanex.yiboapp.entify.ActiveResult
import com.lansanex.yiboapp.entify.ActiveTypeInfo
import com.lansanex.yiboapp.entify.ArticleDetailWrapper
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.entify.CountDown
import com.lansanex.yiboapp.entify.DepositStrategy
import com.lansanex.yiboapp.entify.ForumArticleInfo
import com.lansanex.yiboapp.entify.ForumArticleResponse
import com.lansanex.yiboapp.entify.ForumGroupResponse
import com.lansanex.yiboapp.entify.FunPlayResponse
import com.lansanex.yiboapp.entify.HelpCenterResponse
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.OfficialLotteryInfo
import com.lansanex.yiboapp.entify.OfflineRechargeResponse
import com.lansanex.yiboapp.entify.OnlineHotTag
import com.lansanex.yiboapp.entify.RechargeCouponsRecordList
import com.lansanex.yiboapp.entify.RechargeCouponsRecordUnusedList
import com.lansanex.yiboapp.entify.RechargeCouponsUnused
import com.lansanex.yiboapp.entify.RouteResponse
import com.lansanex.yiboapp.entify.ServerTimeResponse
import com.lansanex.yiboapp.entify.base.ApiResponseWrapper
import com.lansanex.yiboapp.recharge.RechargePayMethodResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin fills in default arguments at the call site, so callers may omit them and Retrofit still
 * receives and sends the defaulted value.
 */
interface ApiService {
    /**
     * Sends lotCode and pageSize as query parameters; pageSize defaults to API_DEFAULT_PAGE_SIZE,
     * which is 20.
     */
    @GET("/native/lastResult.do")
    suspend fun fetchLotteryLastResult(
        @Query("lotCode") lotCode: String,
        @Query("pageSize") pageSize: Int = API_DEFAULT_PAGE_SIZE
    ): Response<ApiResponseWrapper<List<BcLotteryData>>>

    /**
     * The draw version goes out under the query name "version", even though the Kotlin parameter
     * is lotVersion.
     */
    @GET("/native/getCountDown.do")
    suspend fun fetchLotteryCountDown(
        @Query("lotCode") lotCode: String,
        @Query("version") lotVersion: Int
    ): Response<ApiResponseWrapper<CountDown>>

    @FormUrlEncoded
    @POST("/native/meminfo.do")
    suspend fun fetchMemberInfo(
        @Field("times") times: Long = (1000000000000000L .. 9999999999999999L).random()
    ): Response<ApiResponseWrapper<Meminfo>>

    /**
     * Takes no parameters and expects a list of ActiveResult inside the wrapper.
     */
    @GET("/native/active_info.do")
    suspend fun getActiveInfo(): Response<ApiResponseWrapper<List<ActiveResult>>>

    @GET("/native/getServerTime.do")
    suspend fun getServerTime(): Response<ApiResponseWrapper<ServerTimeResponse>>

    @GET("/native/funPlayList.do")
    suspend fun getFunPlayList(): Response<ApiResponseWrapper<List<FunPlayResponse>>>

    /**
     * Both payType and payId are required and go out as query parameters.
     */
    @GET("/native/recharge_coupons_unused_list.do")
    suspend fun getRechargeCouponsUnusedList(
        @Query("payType") payType: Int,
        @Query("payId") payId: Int
    ): Response<ApiResponseWrapper<RechargeCouponsRecordUnusedList>>

    /**
     * 获取最新可用的充值优惠券列表
     */
    @POST("/native/recharge_coupons_unused.do")
    suspend fun getRechargeCouponsUnused(): Response<ApiResponseWrapper<RechargeCouponsUnused>>

    /**
     * 获取充值优惠列表
     */
    @GET("/native/recharge_coupons_record_page.do")
    suspend fun getRechargeCouponsRecordsPage(
        @Query("payType") payType: Int? = null,
        @Query("status") status: Int = 1,
        @Query("pageNumber") pageNumber: Int = 1, // 页数
        @Query("pageSize") pageSize: Int = API_DEFAULT_PAGE_SIZE, // 每页显示的条数
    ): Response<ApiResponseWrapper<RechargeCouponsRecordList>>

    /** 根据充值方式和支付方式ID 获取存款策略列表 */
    @GET("/userCenter/finance/getDepositStrategyList.do")
    suspend fun getDepositStrategyList(
        @Query("depositType") depositType: Int,
        @Query("payId") payId: Int,
    ): Response<List<DepositStrategy>>

    /**
     * The wrapper's data is a map from string keys to OnlineHotTag, kept in whatever key set the
     * server returns.
     */
    @GET("/native/onlineHotTag.do")
    suspend fun getOnlineHotTag(): Response<ApiResponseWrapper<Map<String, OnlineHotTag>>>

    /**
     * Each map entry becomes one form field of the POST body, so the key names the caller chooses
     * are exactly what the server receives.
     */
    @FormUrlEncoded
    @POST("/native/save_offline_charge_new.do")
    suspend fun offlineCharge(@FieldMap params: Map<String, String>): Response<ApiResponseWrapper<OfflineRechargeResponse>>

    /**
     * 获取线上存款的充值方式列表
     * */
    @GET("/native/pay_methods_v2.do")
    suspend fun fetchPayMethods(): Response<ApiResponseWrapper<RechargePayMethodResponse>>

    /**
     * 更新银行卡排序号
     *
     * 请求方式: post
     */
    @FormUrlEncoded
    @POST("/userCenter/userBank/updateCardSort.do")
    suspend fun updateWalletSort(@Field("ids") idList: String, @Field("sorts") sortList: String): Response<ApiResponseWrapper<Any>>

    /**
     * code defaults to 1 when the caller omits it.
     */
    @GET("/native/new_notice_v2.do")
    suspend fun getAboutUs(@Query("code") code: Int = 1): Response<ApiResponseWrapper<AboutUsBean>>

    @GET("/native/activeType_info.do")
    suspend fun getActiveTypeInfo(): Response<ApiResponseWrapper<List<ActiveTypeInfo>>>

    /**
     * All three query values have defaults: a fixed pid string, source "2", and whatever
     * UsualMethod.getReleaseAndSdkVersion returns at call time.
     */
    @GET("/routes/getAllRoutes.do")
    suspend fun getAllRouteList(
        @Query("pid") pid: String = "com.sfiyynn.biaoji.kala.x097",
        @Query("source") source: String = "2",
        @Query("version") version: String = UsualMethod.getReleaseAndSdkVersion()
    ): Response<ApiResponseWrapper<List<RouteResponse>>>

    /**
     * The payload type is Unit, so callers rely on the wrapper fields and the HTTP status rather
     * than on a data object.
     */
    @GET("/native/validAppVersion.do")
    suspend fun checkAppVersion(): Response<ApiResponseWrapper<Unit>>

    /**
     * 发布文章接口
     *
     * 接口类型:post
     */
    @POST("/m/v2/forum/newMain.do")
    suspend fun postForumNewArticle(
        @Query("groupId") groupId: Long,
        @Query("title") title: String,
        @Query("content") content: String
    ): Response<ApiResponseWrapper<Any>>


    /**
     * 发布文章回复
     *
     * 接口类型:post
     */
    @FormUrlEncoded
    @POST("/m/v2/forum/newChild.do")
    suspend fun postNewComment(
        @Field("parentArticleId") parentArticleId: Long,
        @Field("content") content: String,
        @Field("isFollow") isFollow: Boolean
    ): Response<ApiResponseWrapper<Any>>

    /**
     * Returns a bare list rather than ApiResponseWrapper, so the body must decode directly as a
     * list of ArticleDetailWrapper.
     */
    @GET("/m/v2/forum/getArticleDetail.do")
    suspend fun fetchArticleDetail(@Query("articleId") articleId: Long): Response<List<ArticleDetailWrapper>>

    /**
     * 帖子点赞和取消
     *
     * 接口类型:post
     */
    @FormUrlEncoded
    @POST("/m/v2/forum/follow.do")
    suspend fun fetchFollow(
        @Field("id") id: Long,
        @Field("isFollow") isFollow: Int
    ): Response<ApiResponseWrapper<Any>>

    /**
     * Like the other forum reads, the body decodes directly into a list with no wrapper.
     */
    @GET("/m/v2/forum/groups.do")
    suspend fun fetchForumGroupList(): Response<List<ForumGroupResponse>>

    /**
     * Takes no parameters and decodes the body straight into a list of ForumArticleInfo.
     */
    @GET("/m/v2/forum/allLastNew.do")
    suspend fun fetchAllForumArticleList(): Response<List<ForumArticleInfo>>

    /**
     * 每个帖子下的文章列表请求
     *
     * 接口类型:get
     */
    @GET("/m/v2/forum/getArticleByTypeForPage.do")
    suspend fun fetchAllArticles(
        @Query("lotCode") lotCode: String,
        @Query("type") type: String,
        @Query("pageNumber") page: Int,
        @Query("pageSize") pageSize: Int = API_DEFAULT_PAGE_SIZE
    ): Response<ForumArticleResponse>

    /**
     * 获取帮助中心信息
     */
    @GET("/m/v2/userHelp.do")
    suspend fun fetchHelpCenter(): Response<List<HelpCenterResponse>>


    /**
     * 开奖公告
     *
     * 接口类型:get
     */
    @GET("/m/v2/lottery/getOffcialCzsm.do")
    suspend fun getOfficialLotteryInfo(@Query("code") code: String): Response<OfficialLotteryInfo>
}
