/*
 * Drives a forum article header that shows a lottery's current issue, a live betting countdown and
 * the latest draw result. Construction fills the title and then, if the lottery has a code, starts
 * two loops. The countdown loop runs fetchBetTimer, then updateBetTimer, and the timer's finish
 * calls fetchBetTimer again. The result loop runs fetchLastOpenResult, then updateLastOpenResult,
 * and refetches while the first entry is still undrawn. Each loop retries on its own 3-second
 * CountDownTimer with its own counter, and updateBetTimer can also restart the result loop.
 */
package com.lansanex.yiboapp.delegate

import android.graphics.Paint
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ViewForumArticleContentHeaderBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.entify.CountDown
import com.lansanex.yiboapp.extensions.toUiTimeString
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.ui.bet.BetPresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class ForumArticleContentHeaderDelegate(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val binding: ViewForumArticleContentHeaderBinding,
    private var lotteryData: LotteryData
) {
    init {
        initView()
        // A null code means there is nothing to query, so the header keeps only its title and no
        // request or timer starts.
        if (lotteryData.code != null) {
            fetchBetTimer()
            fetchLastOpenResult()
        }
    }

    companion object {
        const val RETRY_FETCH_BET_TIME_MAX_TIMES = 5
        const val RETRY_FETCH_BET_TIME_INTERVAL_SECONDS = 3
        const val RETRY_FETCH_OPEN_RESULT_INTERVAL_SECONDS = 3
        const val RETRY_FETCH_OPEN_RESULT_MAX_TIMES = 5
    }

    /**
     * Counts down the current open or closed phase; when it finishes it triggers the next
     * countdown fetch.
     */
    private var betTimer: CountDownTimer? = null
    private var retryBetTimerTimer: CountDownTimer? = null
    /**
     * Failed countdown fetches since the last valid response; a valid response resets it to 0.
     */
    private var retryBetTimerTimes = 0
    private var retryFetchOpenResultTimer: CountDownTimer? = null
    /**
     * Number of responses in a row whose first entry is undrawn; a nonzero value lets
     * updateBetTimer restart the result loop.
     */
    private var retryFetchOpenResultTimes = 0
    private var openResultTimer: CountDownTimer? = null
    private fun initView() {
        with(binding) {
            // Falls back to a not-open label when the name is null or empty.
            lotteryTitle.text = lotteryData.name.takeIf { !it.isNullOrEmpty() } ?: "彩种未开放"
            lotteryCountDown.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            ThemeHelper.tintThemeColor(lotteryCountDown)
        }
    }

    /**
     * 拉取彩种公告倒计时拉取失败
     */
    private fun fetchBetTimerDoFetchError() {
        // Stops the running countdown so its finish cannot start another fetch alongside the
        // retry.
        with(betTimer) {
            this?.cancel()
        }
        retryBetTimerTimes++
        with(retryBetTimerTimer) {
            this?.cancel()
        }
        // With a limit of 5, failures 1 to 5 each schedule a 3-second retry whose ticks show the
        // wait. The sixth failure schedules nothing, so the loop stops until something else calls
        // fetchBetTimer.
        if (retryBetTimerTimes <= RETRY_FETCH_BET_TIME_MAX_TIMES) {
            retryBetTimerTimer = object : CountDownTimer(
                RETRY_FETCH_BET_TIME_INTERVAL_SECONDS * 1.seconds.inWholeMilliseconds,
                1.seconds.inWholeMilliseconds
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.lotteryCountDown.text = millisUntilFinished.toUiTimeString()
                }

                override fun onFinish() {
                    fetchBetTimer()
                }
            }
            retryBetTimerTimer?.start()
        }
        // After giving up, the countdown shows zero and the period says the issue can't be
        // fetched; otherwise the period says fetching is still in progress.
        binding.currentLotteryPeriod.text = if (retryBetTimerTimes > RETRY_FETCH_BET_TIME_MAX_TIMES) {
            binding.lotteryCountDown.text = 0.toUiTimeString()
            "无法获取当前期号"
        } else {
            "正在获取当前期号"
        }
    }

    /**
     * 拉取彩种公告倒计时
     */
    private fun fetchBetTimer() {
        lifecycleScope.launch {
            requestApi {
                fetchLotteryCountDown(
                    lotCode = lotteryData.code,
                    lotVersion = lotteryData.lotVersion
                )
            }.ifSuccess {
                it.content.run {
                    // A missing issue, or both times being zero, is treated like a failed request
                    // and goes through the retry path.
                    if (qiHao.isNullOrEmpty() || (serverTime == 0L && activeTime == 0L)) {
                        fetchBetTimerDoFetchError()
                    } else {
                        // Resetting here gives later failures a fresh set of five retries.
                        retryBetTimerTimes = 0
                        binding.currentLotteryPeriod.text = Html.fromHtml("当前<u>${qiHao}</u>期")
                        updateBetTimer(this)
                    }
                }
            }.ifError {
                fetchBetTimerDoFetchError()
            }
        }
    }

    /**
     * 根据彩种倒计时信息进行更新彩种状态和倒计时控件
     * @param countDown 彩种倒计时信息
     */
    private fun updateBetTimer(countDown: CountDown) {
        val millis: Long
        with(binding.currentBetState) {
            // Betting is open once preStartTime has passed on the server clock. Example:
            // preStartTime 1000, serverTime 2000 and activeTime 5000 give the open state with a
            // 3000 ms countdown. With preStartTime 3000, the state is closed with 1000 ms left.
            if (countDown.preStartTime < countDown.serverTime) {
                setTextColor(ThemeHelper.getColor(R.color.color_gray_900))
                text = "投注中"
                millis = countDown.activeTime - countDown.serverTime
                // Each open-phase update also refreshes the draw result three seconds later.
                lifecycleScope.launch {
                    delay(3000)
                    fetchLastOpenResult()
                }
            } else {
                setTextColor(ThemeHelper.getThemeColor())
                text = "封盘中"
                millis = countDown.preStartTime - countDown.serverTime
            }
        }

        // Without this cancel, the old timer and the new one would both call fetchBetTimer when
        // they finish.
        betTimer?.cancel()
        betTimer = object : CountDownTimer(
            millis, 1.seconds.inWholeMilliseconds
        ) {
            override fun onTick(millisUntilFinished: Long) {
                binding.lotteryCountDown.text = millisUntilFinished.toUiTimeString()
            }

            override fun onFinish() {
                fetchBetTimer()
            }
        }
        betTimer?.start()
        // Restarts the result loop if it stopped while its counter was nonzero, for example after
        // the reset to 3 in updateLastOpenResult.
        if (openResultTimer == null) {
            if (retryFetchOpenResultTimes > 0) {
                fetchLastOpenResult()
            }
        }
    }

    /**
     * 拉取最后一期开奖结果
     */
    fun fetchLastOpenResult() {
        // A failed request is not retried here; it only cancels openResultTimer.
        lifecycleScope.launch {
            requestApi {
                fetchLotteryLastResult(
                    lotCode = lotteryData.code
                )
            }.ifSuccess {
                updateLastOpenResult(it.content)
            }.ifError {
                openResultTimer?.cancel()
            }
        }
    }

    private fun updateLastOpenResult(openResult: List<BcLotteryData>) {
        // The first entry supplies the default issue, numbers and date; the date is 0 when the
        // list is empty.
        var lastOpenResultIssuse = openResult.firstOrNull()?.qiHao.orEmpty()
        var lastOpenedResult = openResult.firstOrNull()?.haoMa.orEmpty()
        val lastOpenedResultDate = openResult.firstOrNull()?.date ?: 0L

        // A "?" means the first entry is not drawn yet. The header then falls back to the first
        // fully drawn entry, or shows no numbers, but keeps the first entry's date.
        if (lastOpenedResult.contains("?")) {
            val tempOpenResult = openResult.firstOrNull {
                !it.haoMa.contains("?")
            }
            lastOpenResultIssuse = tempOpenResult?.qiHao ?: lastOpenResultIssuse
            lastOpenedResult = tempOpenResult?.haoMa ?: ""
            // Trace: undrawn responses at counts 0 to 5 each schedule a 3-second refetch, so the
            // count reaches 6. The next undrawn response sets it to 3 and returns without touching
            // the views. updateBetTimer can then restart the loop, which allows three more
            // retries.
            if (retryFetchOpenResultTimes > RETRY_FETCH_OPEN_RESULT_MAX_TIMES) {
                retryFetchOpenResultTimes = RETRY_FETCH_OPEN_RESULT_MAX_TIMES - 2
                openResultTimer = null
                return
            }
            retryFetchOpenResultTimer?.cancel()
            retryFetchOpenResultTimer = object : CountDownTimer(
                RETRY_FETCH_OPEN_RESULT_INTERVAL_SECONDS * 1.seconds.inWholeMilliseconds,
                1.seconds.inWholeMilliseconds
            ) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    fetchLastOpenResult()
                }

            }
            retryFetchOpenResultTimer?.start()
            retryFetchOpenResultTimes++
        } else {
            // A fully drawn first entry ends the current run of retries.
            retryFetchOpenResultTimes = 0
        }

        with(binding) {
            lotteryInfoGroup.visibility = View.VISIBLE
            lastOpenResultPeriod.text = "第${lastOpenResultIssuse}期"
            lastOpenResultTime.text = lastOpenedResultDate.toUiTimeString()
            // When there are no drawn numbers, a message is shown in place of the result display.
            lastOpenResultMsg.visibility = if (lastOpenedResult.isEmpty()) View.VISIBLE else View.GONE
            if (lastOpenedResult.isNotEmpty()) LastOpenResultDelegate.upViewByLastResult(
                context = root.context,
                binding = binding,
                presenter = BetPresenter(root.context).apply {
                    // The presenter is set up from the lottery's type, with lhcSelect taken from
                    // LotteryType.
                    cpTypeCode = lotteryData.lotType.toString()
                    lhcSelect = LotteryType.getByLotType(lotteryData.lotType.toInt()).isLhc()
                    isPeilvVersion = true
                },
                lotteryData = openResult.filter { !it.haoMa.contains("?") }
            )
        }

    }
}
