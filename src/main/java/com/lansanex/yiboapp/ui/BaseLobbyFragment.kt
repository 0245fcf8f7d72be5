/*
 * Base class for game lobby screens: it loads every game, decides which lobby categories to show,
 * and hands the grouped result to the subclass. initData registers with EventBus and starts three
 * loads. The full game list comes from the server, or from the cached copy when that request fails
 * with any code but 544. Either source is grouped by module code, filtered against the config
 * switches, and passed to afterGameCategoryDataReady. Either source also refreshes the cached
 * lottery type list and the float menu. Fun-play entries fill funPlayContainer separately, and
 * binding is set by reflection in initView, which must have run before fetchFloatImagesInfo reads
 * it.
 */
package com.lansanex.yiboapp.ui

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.example.anuo.immodule.eventbus.RefreshFloatMenuEvent
import com.example.anuo.immodule.utils.SysConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvino.base.BaseFragment
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentGameLobbyBinding
import com.lansanex.yiboapp.entify.FunPlayResponse
import com.lansanex.yiboapp.enummodle.GameCategory
import com.lansanex.yiboapp.extensions.getTAG
import com.lansanex.yiboapp.extensions.isOff
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.extensions.isV1
import com.lansanex.yiboapp.extensions.isV1V2
import com.lansanex.yiboapp.extensions.isV2
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.modle.vipcenter.RealPersonListBean
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.view.LobbyFunPlayView
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType
import java.util.LinkedList
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Module code to its games; the LinkedHashMap keeps the order in which each code first appears in
 * the source list.
 */
private typealias LotteryModuleListMap = LinkedHashMap<Int?,MutableList<LotteryData>>

/**
 * T must be the concrete ViewBinding given directly by the subclass, because initView reads it
 * from the generic superclass.
 */
abstract class BaseLobbyFragment<T: ViewBinding>: BaseFragment() {
    protected lateinit var binding: T
    protected lateinit var sysConfig: SysConfig
    // Holds the cache subscription; cleared when fresh server data arrives and disposed in
    // onDestroy.
    protected val disposable = CompositeDisposable()
    protected lateinit var yiboPreference: YiboPreference
    protected var isOffLottery = false
    private var _funPlayView: LobbyFunPlayView? = null
    // Set only by updateFunPlayUI, and null whenever the fun-play list is empty.
    protected var funPlayView: LobbyFunPlayView?
        get() = _funPlayView
        set(value) {
            _funPlayView = value
        }
    // Starts empty, so the container stays hidden until afterFetchFunPlayData supplies entries.
    protected var funPlayList = emptyList<FunPlayResponse>()

    // updateFunPlayUI clears this container and refills it on every call.
    abstract val funPlayContainer: ViewGroup
    // Called on the main thread after each successful load; keys arrive in display order and every
    // value is non-null, possibly empty.
    abstract fun afterGameCategoryDataReady(gameTabDataMap: LinkedHashMap<GameCategory,List<LotteryData>>)
    // Triggered by a RefreshFloatMenuEvent posted on EventBus.
    abstract fun onLoginStateChange()

    override fun initView() {
        yiboPreference = YiboPreference.instance(requireContext())
        sysConfig = UsualMethod.getConfigFromJson(requireContext())
        isOffLottery = Mytools.isOFFLottery(requireContext())
        try {
            // genericSuperclass resolves only to the direct parent, so the subclass must extend
            // BaseLobbyFragment<SomeBinding> itself; through a generic middle class the cast
            // fails, the exception is printed, and binding stays uninitialized.
            val genericSuperclass = javaClass.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                val viewBinding = genericSuperclass.actualTypeArguments[0] as Class<T>
                // Calls the generated static bind(View) on the already inflated contentView, so no
                // second inflation happens.
                val inflate = viewBinding.getMethod("bind", View::class.java)
                binding = inflate.invoke(null, contentView) as T
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        // Unregisters before disposing so no event reaches the fragment while it is being torn
        // down.
        EventBus.getDefault().unregister(this)
        disposable.dispose()
        super.onDestroy()
    }

    override fun initData() {
        // EventBus rejects registering the same object twice, so initData must run only once per
        // instance before onDestroy.
        EventBus.getDefault().register(this)
        fetchAllGameDataFromServer()
        fetchFloatImagesInfo()
        fetchFunPlayData()
    }

    private fun fetchAllGameDataFromServer() {
        val url = "/native/all_games.do"
        HttpUtil.get(requireContext(), url, null, false, getString(R.string.sync_caizhong_ing)) { result ->
            if (result.isSuccess) {
                // Drops any pending cache load so stale cached data cannot overwrite the fresh
                // server list afterwards.
                disposable.clear()
                yiboPreference.setToken(result.accessToken)
                val data = result.content
                CacheRepository.getInstance().saveLotteryData(requireContext(), data)
                yiboPreference.saveLotterys(data)
                val javaType = object: TypeToken<List<LotteryData>>() {}.type
                val dataList = Gson().fromJson<List<LotteryData>>(data, javaType)
                afterFetchLotteryData(data, dataList)
                // Same grouping as the cache path, so both paths feed processGameCategoryData
                // identical structures.
                val allGameDataMap = dataList.groupByTo(LinkedHashMap()) { it.moduleCode }
                processGameCategoryData(allGameDataMap)
            } else {
                // Code 544 opens the verification screen and deliberately skips the cache fallback
                // and the toast.
                if (result != null && result.code == 544) {
                    UsualMethod.showVerifyActivity(context)
                    return@get
                }
                ToastUtils.showShort("未能取得最新游戏数据",)
                fetchAllGameDataFromBackup()
            }
        }
    }

    private fun fetchAllGameDataFromBackup() {
        // Reads on the IO scheduler and delivers on the main thread; an empty cached list does
        // nothing, and errors are only printed.
        CacheRepository.getInstance().loadLotteryData(requireContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<LotteryData>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }
                override fun onSuccess(allGamedataList: List<LotteryData>) {
                    Utils.LOG(getTAG(this), "data != null && !data.isEmpty() ==> ${allGamedataList.isNotEmpty()}")
                    if (allGamedataList.isNotEmpty()) {
                        // Re-serializes the list so afterFetchLotteryData receives the same
                        // JSON-plus-list pair as the server path.
                        val javaType = object : TypeToken<ArrayList<LotteryData>>() {}.type
                        val data: String = Gson().toJson(allGamedataList, javaType)
                        afterFetchLotteryData(data, allGamedataList)
                        val allGameDataMap = allGamedataList.groupByTo(LinkedHashMap()) { it.moduleCode }
                        processGameCategoryData(allGameDataMap)
                    }
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    private fun processGameCategoryData(allGameDataMap: LotteryModuleListMap) {
        // Entries are trimmed, and the whole entry must be 1 to 10; for example "3, 11 ,x,10"
        // yields ["3","10"], and "0" is rejected.
        val availableLobbyCodes0 = sysConfig.mainpage_module_indexs.split(",")
            .map { it.trim() }
            .filter { it.matches("\\b[1-9]\\b|10".toRegex()) }
        // toMutableSet keeps the config order and collapses duplicates; later adds append at the
        // end, while adding a category that is already present keeps its earlier position.
        val availableLobbyCodeSet = availableLobbyCodes0.map { GameCategory.getByLobbyCode(it) }.toMutableSet()

        // Module 3 holds the lotteries; if it is missing or lottery is off, the config entries are
        // left untouched.
        val lotteryModuleList = allGameDataMap[3]
        if (!lotteryModuleList.isNullOrEmpty() && !isOffLottery) {
            if (isV1(sysConfig.lottery_version)) {
                // The title is written on the shared GameCategory object, so every later reader
                // sees it.
                GameCategory.LOTTERY_OFFICIAL.title = "彩票"
                availableLobbyCodeSet.add(GameCategory.LOTTERY_OFFICIAL)
                availableLobbyCodeSet.remove(GameCategory.LOTTERY)
            } else if (isV2(sysConfig.lottery_version)) {
                GameCategory.LOTTERY.title = "彩票"
                availableLobbyCodeSet.add(GameCategory.LOTTERY)
                availableLobbyCodeSet.remove(GameCategory.LOTTERY_OFFICIAL)
            } else if (isV1V2(sysConfig.lottery_version)) {
                // Insertion order only matters for lottery categories not already listed in the
                // config.
                if (isOn(sysConfig.switch_xfwf)) {
                    availableLobbyCodeSet.add(GameCategory.LOTTERY)
                    availableLobbyCodeSet.add(GameCategory.LOTTERY_OFFICIAL)
                } else {
                    availableLobbyCodeSet.add(GameCategory.LOTTERY_OFFICIAL)
                    availableLobbyCodeSet.add(GameCategory.LOTTERY)
                }
                // 控制新旧彩票同时显示的情况下，是否合并（不要显示两个入口）
                if (isOn(sysConfig.switch_optimize_mainpage_tabs)) {
                    if (isOn(sysConfig.switch_xfwf)) {
                        //移除官方彩票入口
                        val officialCategory = availableLobbyCodeSet.find { it.LobbyCode == GameCategory.LOTTERY_OFFICIAL.LobbyCode }
                        officialCategory?.let { availableLobbyCodeSet.remove(officialCategory) }
                    } else {
                        //移除最后一个彩票入口
                        val category = availableLobbyCodeSet.last { it.moduleCode ==GameCategory.LOTTERY.moduleCode || it.moduleCode == GameCategory.LOTTERY_OFFICIAL.moduleCode }
                        availableLobbyCodeSet.remove(category)
                    }
                }
            }
        }

        val context = requireContext()
        val realGameLotteryModuleList = allGameDataMap[1]
        // Each block adds a category when it has data and its switch is on, and removes it when
        // the switch is off. With the switch on but no data, whatever the config listed is kept.
        if (!realGameLotteryModuleList.isNullOrEmpty() && Mytools.onOrOffReal(context)) {
            availableLobbyCodeSet.add(GameCategory.REAL)
        } else if (!Mytools.onOrOffReal(context)) {
            availableLobbyCodeSet.remove(GameCategory.REAL)
        }
        val egameLotteryModuleList = allGameDataMap[2]
        if (!egameLotteryModuleList.isNullOrEmpty() && Mytools.onOrOffDianZi(context)) {
            availableLobbyCodeSet.add(GameCategory.ELECTRONIC)
        } else if (!Mytools.onOrOffDianZi(context)) {
            availableLobbyCodeSet.remove(GameCategory.ELECTRONIC)
        }
        val sportModuleList = allGameDataMap[0]
        // Sport counts as on when either sport switch is on, and is removed only when both are
        // off.
        if (!sportModuleList.isNullOrEmpty() && (Mytools.onOrOffSport(context) || Mytools.onOrOffSBSport(context))) {
            availableLobbyCodeSet.add(GameCategory.SPORT)
        } else if (!Mytools.onOrOffSport(context) && !Mytools.onOrOffSBSport(context)) {
            availableLobbyCodeSet.remove(GameCategory.SPORT)
        }
        val chessboardModuleList = allGameDataMap[4]
        // Chessboard needs both the qipai switch and the lobby-display switch; either one off
        // removes it.
        if (!chessboardModuleList.isNullOrEmpty() && Mytools.onOrOffQipai(context) && Mytools.isLobbyShowChessboard(context)) {
            availableLobbyCodeSet.add(GameCategory.CHESSBOARD)
        } else if (!Mytools.onOrOffQipai(context) || !Mytools.isLobbyShowChessboard(context)) {
            availableLobbyCodeSet.remove(GameCategory.CHESSBOARD)
        }
        val redPacketModuleList = allGameDataMap[5]
        if (!redPacketModuleList.isNullOrEmpty() && Mytools.onOrOffRedPacket(context)) {
            availableLobbyCodeSet.add(GameCategory.RED_PACKET)
        } else if (!Mytools.onOrOffRedPacket(context)) {
            availableLobbyCodeSet.remove(GameCategory.RED_PACKET)
        }
        val esportModuleList = allGameDataMap[6]
        if (!esportModuleList.isNullOrEmpty() && Mytools.onOrOffEsport(context)) {
            availableLobbyCodeSet.add(GameCategory.ESPORT)
        } else if (!Mytools.onOrOffEsport(context)) {
            availableLobbyCodeSet.remove(GameCategory.ESPORT)
        }
        val fishingModuleList = allGameDataMap[7]
        if (!fishingModuleList.isNullOrEmpty() && Mytools.onOrOffFish(context)) {
            availableLobbyCodeSet.add(GameCategory.FISHING)
        } else if (!Mytools.onOrOffFish(context)) {
            availableLobbyCodeSet.remove(GameCategory.FISHING)
        }
        // 按可用分类组装数据后交给子类处理
        val gameTabDataMap = availableLobbyCodeSet.associateWithTo(LinkedHashMap<GameCategory, List<LotteryData>>()) {
            allGameDataMap[it.moduleCode] ?: emptyList()
        }
        // Passes a copy, so the subclass may modify the map freely.
        afterGameCategoryDataReady(LinkedHashMap(gameTabDataMap))
    }

    private fun fetchFunPlayData() {
        // Tied to the fragment lifecycle; a failed request is silently ignored and leaves the
        // previous list in place.
        lifecycleScope.launch {
            val result = requestApi {
                getFunPlayList()
            }
            result.ifSuccess {
                afterFetchFunPlayData(it.content)
            }
        }
    }

    protected open fun afterFetchFunPlayData(funPlayList: List<FunPlayResponse>) {
        this.funPlayList = funPlayList
        updateFunPlayUI()
    }

    protected open fun updateFunPlayUI() {
        // Clearing first stops repeated calls from stacking views; the -1, -1 sizes mean
        // MATCH_PARENT for width and height.
        funPlayContainer.removeAllViews()
        funPlayContainer.isVisible = funPlayList.isNotEmpty()
        funPlayView = if (funPlayList.isNotEmpty()) {
            LobbyFunPlayView(requireContext()).also {
                it.setData(funPlayList)
                funPlayContainer.addView(it,-1,-1)
            }
        } else {
            null
        }
    }

    private fun fetchFloatImagesInfo() {
        val params = ApiParams().apply {
            put("showPage", 1)
            put("levelId", 1)
        }
        (binding as? FragmentGameLobbyBinding)?.apply {
            AppHelper.fetchFloatActiveInfo(requireContext(), params, appbarLayout.parent as CoordinatorLayout)
        }
    }

    private fun afterFetchLotteryData(json: String, lotteryDataList: List<LotteryData>) {
        cacheAllLotteryData(lotteryDataList)
        //下发进入彩种大厅时，加载悬浮菜单对应的彩种都有哪些
        val javaType = object: TypeToken<List<RealPersonListBean>>() {}.type
        // The same JSON is parsed a second time as RealPersonListBean entries to refresh the float
        // menu's game list.
        val saveAuthData = Gson().fromJson<MutableList<RealPersonListBean>>(json, javaType)
        UsualMethod.updateFloatMenuList(requireContext(), saveAuthData)
    }

    private fun cacheAllLotteryData(lotteryDataList: List<LotteryData>) {
        lifecycleScope.launch {
            try {
                val lotteryTypeList = LinkedList<LotteryTypeBean>()//其他彩种集合
                var defaultLottery: LotteryTypeBean? = null //默认彩种对象
                val typeSet = mutableSetOf<String>()

                // Version 1 when the config is V1, or V1V2 with switch_xfwf off; any other config
                // selects 2.
                val lotVersion = if (isV1(sysConfig.lottery_version)) {
                    1
                } else if (isV1V2(sysConfig.lottery_version) && isOff(sysConfig.switch_xfwf)) {
                    1
                } else {
                    2
                }
                // Flattens the sub-entries of every lottery module into one list.
                val categories = lotteryDataList.filter { it.moduleCode == 3 }.flatMap { it.subData }

                // 先加入当前版本的非默认彩种
                categories.filter { it.lotVersion == lotVersion }.forEach {
                    if (sysConfig.default_lot_code != it.code) {
                        typeSet.add(it.code)
                        lotteryTypeList.add(LotteryTypeBean(it))
                    }
                }
                // The second pass marks the default lottery and appends any other-version lottery
                // whose code is not yet in typeSet. Example with default B and version 1 over
                // A(v1), B(v1), A(v2), C(v2): the first pass gives [A], the second sets B as
                // default and adds C. The result after sorting is B followed by A and C in sortNo
                // order.
                categories.forEach {
                    if (sysConfig.default_lot_code == it.code && it.lotVersion == lotVersion) {
                        // 标记默认彩种
                        typeSet.add(it.code)
                        defaultLottery = LotteryTypeBean(it)
                    } else if (sysConfig.default_lot_code != it.code && typeSet.add(it.code)) {
                        lotteryTypeList.add(LotteryTypeBean(it))
                    }
                }
                // The sort is stable, so entries with equal sortNo keep their insertion order.
                if (lotteryTypeList.size > 1) {
                    // 按sortNo降序排序
                    lotteryTypeList.sortByDescending { it.sortNo }
                }
                defaultLottery?.let {
                    // 如果不为空把默认彩种放在第一位
                    lotteryTypeList.addFirst(it)
                }
                val javaType = object : TypeToken<ArrayList<LotteryTypeBean>>() {}.type
                val result = Gson().toJson(lotteryTypeList, javaType)
                // Saved as a JSON array with the default lottery first; any failure is printed and
                // the previous value is kept.
                yiboPreference.saveLotterysTypeJson(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Uses the default posting mode, so it runs on the thread that posted the event.
    @Subscribe
    fun onEvent(event: RefreshFloatMenuEvent) {
        onLoginStateChange()
    }
}
