/*
 * Builds small pieces of app UI and formats data for other screens, all held in one stateless
 * object. Floating ads are loaded from the server only when the float-window preference is on. The
 * ad list is split by image type and then by showPosition, and each group becomes a list or banner
 * view added to the caller's parent and placed on a five-band screen grid. The object also turns
 * lottery type codes into yes/no checks, and finds a stored lottery entry by code and version. It
 * also holds helpers for date ranges, HTML image sizing, password fields, saving images from a
 * WebView, colour strings and URL checks.
 */
package com.lansanex.yiboapp.helper

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.RegisterImagesAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RegisterImagesBean
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extensions.isOff
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.NetworkResult
import com.lansanex.yiboapp.ui.ShowActiveDetailActivity
import com.lansanex.yiboapp.view.BannerView

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

object AppHelper {

    /**
     * Asynchronous: views are only added inside the HttpUtil callback, so this returns before
     * anything is shown. The offset is added to the top margin of every floating view, so callers
     * can push the whole layout below a header. Any exception in the callback is caught and
     * ignored, which stops further views from being added.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchFloatActiveInfo(
        context: Context,
        params: ApiParams,
        parent: ViewGroup,
        offset: Int = 0
    ) {
        val yiboPreference = YiboPreference.instance(context)
        // When the float window is off, no request is made and parent is left untouched.
        if (yiboPreference.isShowFloatWindow) { // 开启浮窗显示的情况下才进行获取数据
            HttpUtil.get(
                context,
                "/native/float_imgs.do",
                params,
                false,
                context.getString(R.string.regconfig_images_ongoing)
            ) { result: NetworkResult ->
                try {
                    if (result.isSuccess) {
                        // The access token from each successful response is saved before the body
                        // is parsed.
                        yiboPreference.setToken(result.accessToken)
                        val imagesBeen = Gson().fromJson<List<RegisterImagesBean.ContentBean>>(
                            result.content,
                            object :
                                TypeToken<List<RegisterImagesBean.ContentBean?>?>() {}.type
                        )
                        // The key is imgType, so one response can carry both list-style and
                        // banner-style ads.
                        val flagGroup =
                            imagesBeen.groupBy { it.imgType }

                        // One RecyclerView is created for each distinct showPosition, and it holds
                        // the afsList images of every entry at that position in one list.
                        flagGroup[RegisterImagesBean.FloatImgType.FLOOR.code]?.groupBy { it.showPosition }?.forEach { (position, imgList) ->
                            val recyclerView = RecyclerView(context)
                            // The WRAP_CONTENT size matters because setFloatViewPosition measures
                            // the view unconstrained and uses that size to align it to the right
                            // or centre.
                            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ))
                            parent.addView(recyclerView)
                            initFloatRecycler(context, recyclerView, imgList.flatMap { it.afsList }.toMutableList())
                            // Positioning runs after addView, because the margin cast needs the
                            // layout params the parent gives its child.
                            setFloatViewPosition(recyclerView, position, offset)
                        }

                        // Banner ads follow the same grouping, but the view gets no explicit
                        // layout params, so the parent's default params are used.
                        flagGroup[RegisterImagesBean.FloatImgType.SWIPE.code]?.groupBy { it.showPosition }?.forEach { (position, imgList) ->
                            val bannerView = BannerView(context)
                            parent.addView(bannerView)
                            initFloatBanner(bannerView, imgList.flatMap { it.afsList }.toMutableList())
                            setFloatViewPosition(bannerView, position, offset)
                        }

                    }
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * The range covers `day` calendar days and ends today. With day=7 the calendar moves back 6
     * days, giving for example "2020-01-01" to "2020-01-07". With isYMDHM the result is "...
     * 00:00" to "... 23:59". Both dates use the device's default time zone.
     */
    @JvmStatic
    @JvmOverloads
    fun getTodayToDaysAgo(
        day: Int = 7,
        isYMDHM: Boolean = false
    ): Pair<String, String> {
        val start = if (isYMDHM) " 00:00" else ""
        val end = if (isYMDHM) " 23:59" else ""
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        val calendar = Calendar.getInstance()
        // If day is 1, 0 or negative, the offset is 0, so start and end are both today.
        val dayIn = if ((day - 1) > 0) -day + 1 else 0
        calendar.add(Calendar.DAY_OF_YEAR, dayIn)
        val startDate = sdf.format(calendar.time) + start
        // The end date is taken from the current time directly, not from the shifted calendar.
        val endDate = sdf.format(System.currentTimeMillis()) + end
        return Pair<String, String>(startDate, endDate)
    }

    /**
     * Jsoup.parse wraps a fragment in html/head/body, so the returned string is a full document
     * and not just the input fragment.
     */
    @JvmStatic
    fun processHtmlImgSize(content: String): String {
        val document: Document = Jsoup.parse(content)
        val imgList: Elements = document.getElementsByTag("img")
        // With exactly one image, its width attribute is removed. No images, or several, leave
        // width attributes as they are.
        if (imgList.size == 1) {
            imgList.first()?.removeAttr("width")
            imgList.first()?.attr("style", "width: 100%; height: auto;" )
        }
        // attr replaces the whole style attribute of every img, so any inline style an image had
        // before is lost.
        imgList.forEach {
            it.attr("style", "max-width: 100%" )
        }
        return document.html()
    }


    /**
     * The icon is only shown or hidden when the text changes, so its visibility before the first
     * edit is whatever the layout set. Clicking swaps the field between two input types and swaps
     * the icon drawable to match.
     */
    fun initPasswordVisibleSwitch(edit: EditText, icon: ImageView) {
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                icon.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // The selection is captured before inputType changes and restored afterwards, so the
        // cursor and any selected range stay where the user left them.
        icon.setOnClickListener {
            val pair = Pair(edit.selectionStart, edit.selectionEnd)
            // Only the exact value 144 switches to 129; any other current inputType, including a
            // combined flag value, switches to 144.
            val type = if (edit.inputType == 144) {
                icon.setImageResource(R.drawable.ic_password_invisible)
                129
            } else {
                icon.setImageResource(R.drawable.ic_password_visible)
                144
            }
            edit.inputType = type
            edit.setSelection(pair.first, pair.second)
        }
    }



    /**
     * Every isX pair below has Int? and String? overloads that differ only in argument type. Each
     * looks the type up through LotteryType.getByLotType and asks the result, so nulls and unknown
     * codes are handled by LotteryType.
     */
    @JvmStatic
    fun isSsc(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isSsc()

    @JvmStatic
    fun isSsc(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isSsc()

    @JvmStatic
    fun isFfc(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isFfc()

    @JvmStatic
    fun isFfc(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isFfc()

    @JvmStatic
    fun isPk(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isPk()

    @JvmStatic
    fun isPk(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isPk()

    @JvmStatic
    fun isPk10(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isPk10()

    @JvmStatic
    fun isPk10(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isPk10()

    @JvmStatic
    fun isPk6(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isPk6()

    @JvmStatic
    fun isPk6(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isPk6()

    @JvmStatic
    fun isK3(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isK3()

    @JvmStatic
    fun isK3(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isK3()

    @JvmStatic
    fun isX115(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isX115()

    @JvmStatic
    fun isX115(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isX115()

    @JvmStatic
    fun isLhc(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isLhc()

    @JvmStatic
    fun isLhc(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isLhc()

    @JvmStatic
    fun isPcEgg(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isPcEgg()

    @JvmStatic
    fun isPcEgg(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isPcEgg()

    @JvmStatic
    fun isDpc(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isDpc()

    @JvmStatic
    fun isDpc(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isDpc()

    @JvmStatic
    fun isHappy(lotType: Int?): Boolean = LotteryType.getByLotType(lotType).isHappy()

    @JvmStatic
    fun isHappy(lotType: String?): Boolean = LotteryType.getByLotType(lotType).isHappy()


    /**
     * Replaces the WebView's long-click handling. Unknown hit types return false, so the default
     * handling still runs. Every other hit type is consumed, but only images get a save dialog.
     */
    @JvmStatic
    fun supportLongPressDownload(context: Context, webView: WebView) {
        webView.setOnLongClickListener { v: View ->
            val result = (v as WebView).hitTestResult
            val type = result.type
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                return@setOnLongClickListener false
            }
            // result.extra holds the image URL, and the download request is only built once the
            // user confirms.
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                val imgUrl = result.extra
                //show dialog
                AlertDialog.Builder(context)
                    .setTitle("保存图片")
                    .setMessage("是否要保存此图片？")
                    .setPositiveButton(
                        "保存"
                    ) { dialog: DialogInterface?, which: Int ->
                        //start download
                        try {
                            // Every save writes to the same file name in the public Downloads
                            // folder, and a notification is shown when it completes.
                            // DownloadManager.Request throws IllegalArgumentException for URIs it
                            // cannot download, such as non-HTTP schemes, and that is caught below
                            // and shown as a toast.
                            val request =
                                DownloadManager.Request(Uri.parse(imgUrl))
                                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                    .setDestinationInExternalPublicDir(
                                        Environment.DIRECTORY_DOWNLOADS,
                                        "image.jpg"
                                    )
                            val downloadManager =
                                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            downloadManager.enqueue(request)
                        } catch (e: IllegalArgumentException) {
                            ToastUtils.showShort("无法保存此图片")
                        }
                    }
                    .setNegativeButton(
                        "取消"
                        , null
                    )
                    .show()
            }
            true
        }

    }

    /**
     * Returns a LotteryData with default fields when no stored lottery has a matching code, so
     * callers cannot tell "not found" from a null return. Example: the config says "V1V2" with
     * switch_xfwf on and no version is given, so the target is 2. Entries "abc"/v1 and "ABC"/v2
     * both match "abc", and the v2 entry is chosen.
     */
    fun getLotteryDataByLotCode(
        context: Context,
        targetLotCode: String,
        targetLotVersion: Int? = null
    ): LotteryData {
        val userConfig = UsualMethod.getConfigFromJson(context)
        val lotVersionModel = userConfig.lottery_version
        // The stored lottery JSON is read from preferences. A null parse result, for example when
        // nothing has been saved, becomes an empty list, which leads to the default LotteryData.
        val lotteryList = Gson().fromJson<List<LotteryTypeBean>>(
            YiboPreference.instance(context).lotterysTypeJson,
            object : TypeToken<List<LotteryTypeBean?>?>() {}.type
        ) ?: emptyList()
        // An explicit version takes priority over the config. Any lottery_version other than "V1"
        // or "V1V2", including null, falls through to 2.
        val targetVersion = when {
            // 指定了版本时直接使用
            targetLotVersion != null -> targetLotVersion

            // 仅启用旧版本接口
            lotVersionModel == "V1" -> 1

            // 同时支持新旧版本
            lotVersionModel == "V1V2" && userConfig.switch_xfwf.isOff() -> 1

            // 默认使用新版本
            else -> 2
        }

        // The code match ignores case. If no entry has the target version, the first matching
        // entry of any version is used.
        val lotteryData = LotteryData()
        // 匹配彩种
        val bean = lotteryList
            .filter { it.code.equals(targetLotCode, ignoreCase = true) }
            .let { list ->
                val bean = list.firstOrNull { it.lotVersion == targetVersion }
                bean ?: list.firstOrNull()
            }

        // lotType is widened to Long for LotteryData.
        bean?.run {
            lotteryData.lotVersion = lotVersion
            lotteryData.code = code
            lotteryData.name = name
            lotteryData.lotteryIcon = lotteryIcon
            lotteryData.lotType = lotType.toLong()
        }
        return lotteryData
    }



    /**
     * The view is measured with no limits, so the measured size is its natural wrap-content size.
     * Horizontal position uses the full screen width. Vertical position uses five equal bands over
     * 80% of the screen height.
     */
    private fun setFloatViewPosition(view: View, position: String, topOffset: Int) {
        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(childWidthSpec, childHeightSpec)
        var left = 0
        var top = 0

        val floatViewWidth: Int = view.measuredWidth
        val floatViewHeight: Int = view.measuredHeight
        val parentWidth: Int = ScreenUtils.getScreenWidth()
        // Worked example: a 1080x2000 screen gives parentHeight 1600 and a band of 320.
        // "right_middle" with a 200px-wide view gives left 880 and top 640.
        val parentHeight: Double = ScreenUtils.getScreenHeight() * 0.8

        // 上下分了5块
        val ySection: Int = (parentHeight / 5).toInt()
        Log.d("FloatViewPosition", "floatView $floatViewWidth, $floatViewHeight")
        Log.d("FloatViewPosition", "parentView $parentWidth, $parentHeight")
        Log.d("FloatViewPosition", "topOffset $topOffset, gap $ySection")
        // An unrecognised position keeps left 0 and top 0, so the view goes to the top-left
        // corner.
        when (position) {
            "left_top" -> {
                left = 0
                top = 0

            }
            "middle_top" -> {
                left = (parentWidth - floatViewWidth) / 2
                top = 0
            }
            "right_top" -> {
                left = parentWidth - floatViewWidth
                top = 0
            }
            "left_middle_top" -> {
                left = 0
                top = 1 * ySection
            }
            "right_middle_top" -> {
                left = parentWidth - floatViewWidth
                top = 1 * ySection
            }
            "left_middle" -> {
                left = 0
                top = 2 * ySection
            }
            "right_middle" -> {
                left = parentWidth - floatViewWidth
                top = 2 * ySection
            }
            "left_middle_bottom" -> {
                left = 0
                top = 3 * ySection
            }
            "right_middle_bottom" -> {
                left = parentWidth - floatViewWidth
                top = 3 * ySection
            }
            "left_bottom" -> {
                left = 0
                top = 4 * ySection
            }
            "middle_bottom" -> {
                left = (parentWidth - floatViewWidth) / 2
                top = 4 * ySection
            }
            "right_bottom" -> {
                left = parentWidth - floatViewWidth
                top = 4 * ySection
            }
        }
        if (top < 0) {
            top = 0
        }
        // The final top margin is topOffset + band top + a quarter band. In the example that is
        // topOffset + 640 + 80. The cast requires the parent to give its children margin-capable
        // layout params; otherwise it throws, and the caller's catch stops the ad loading.
        Log.d("FloatViewPosition", "setLayoutPosition: $left, $top")
        (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, topOffset + top + ySection / 4, 0, 0)

    }

    /**
     * setCancelable is called after the data is set. Both calls pass through to BannerView.
     */
    private fun initFloatBanner(
        banner: BannerView,
        list: List<RegisterImagesBean.ContentBean.AfsListBean>
    ) {
        banner.setRegisterBannerData(list, banner)
        banner.setCancelable()
    }

    /**
     * LinearLayoutManager defaults to a vertical list. Nested scrolling is turned off, so the list
     * scrolls on its own.
     */
    private fun initFloatRecycler(
        context: Context,
        recyclerView: RecyclerView,
        list: List<RegisterImagesBean.ContentBean.AfsListBean>
    ) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false
        val registerAdapter = RegisterImagesAdapter(context)
        registerAdapter.setList(list)
        // Only images with a non-empty linkUrl are passed to
        // ShowActiveDetailActivity.createIntent; the others only show a toast.
        registerAdapter.setClickListener { afsListBean: RegisterImagesBean.ContentBean.AfsListBean, position: Int ->
            if (afsListBean.linkUrl.isNullOrEmpty()) {
                ToastUtils.showShort("当前图片没有链接")
            } else {
                ShowActiveDetailActivity.createIntent(context, "", "", afsListBean.linkUrl)
            }
        }
        recyclerView.adapter = registerAdapter
    }

    /**
     * Parsing errors never reach the caller: any exception returns the theme colour instead.
     */
    fun parseColor(colorString: String): Int {
        var parsedColor = colorString
        return try {
            // Shorthand colours are expanded by doubling each digit, for example "#f0a" becomes
            // "#ff00aa". A 4-character string that does not match the pattern is passed on
            // unchanged, so it will likely fail and fall back.
            if (parsedColor.length == 4) {
                val regex = "#([\\da-fA-F])([\\da-fA-F])([\\da-fA-F])".toRegex()
                parsedColor = parsedColor.replace(regex, "#$1$1$2$2$3$3")
            }
            Color.parseColor(parsedColor)
        } catch (e: Exception) {
            ThemeHelper.getThemeColor()
        }
    }

    /**
     * Only checks that java.net.URL accepts the string: it has a known protocol and valid syntax.
     * No connection is opened. A null or malformed input returns false.
     */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        return try {
            URL(url)
            true
        } catch (e: Exception) {
            false
        }
    }


}
