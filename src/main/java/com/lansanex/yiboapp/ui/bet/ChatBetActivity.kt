/*
 * Hosts chat betting in one container: a lottery chooser is shown first, and a CommonEvent
 * "choose_lottery" swaps in a ChatBetContainerFragment loaded with that lottery. The "choose
 * lottery" button swaps back and drops the container. Back presses, taps on the root and outside
 * touches send the task to the background instead of finishing it. EventBus stays registered from
 * onCreate until onDestroy, so events also move the task to the back or finish the activity.
 */
package com.lansanex.yiboapp.ui.bet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ScreenUtils
import com.example.anuo.immodule.event.CommonEvent
import com.example.anuo.immodule.utils.LogUtils
import com.norvino.utils.LogUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseActivity
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ActivityChatBetBinding
import com.lansanex.yiboapp.extensions.getDp
import com.lansanex.yiboapp.ui.bet.fragment.ChatBetContainerFragment
import com.lansanex.yiboapp.ui.bet.fragment.ChatLotteryChooseFragment
import com.lansanex.yiboapp.utils.FragmentUtil
import com.lansanex.yiboapp.utils.Mytools

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.max

class ChatBetActivity : BaseActivity() {
    private lateinit var binding: ActivityChatBetBinding
    private var chatBetContainerFragment: ChatBetContainerFragment? = null
    /**
     * Evaluated once when the activity object is constructed, before onCreate runs.
     */
    private var isOffLottery = Mytools.isOFFLottery(this)
    private val chatLotteryChooseFragment: ChatLotteryChooseFragment = ChatLotteryChooseFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isOffLottery) {
            finish()
        }

        binding = ActivityChatBetBinding.inflate(layoutInflater).apply {
            // Moving the task to the back keeps the activity and its fragments alive for the next
            // time it is shown.
            root.setOnClickListener { moveTaskToBack(true) }
            tvBfcChooseLottery.setOnClickListener {
                FragmentUtil.init(this@ChatBetActivity)
                // The container is removed and its reference cleared, so the next "choose_lottery"
                // event builds a fresh one.
                FragmentUtil.removeAndShow(chatBetContainerFragment, chatLotteryChooseFragment)
                chatBetContainerFragment = null
                // The title is made invisible rather than gone so it keeps its layout space, and
                // the button stays disabled until a lottery is chosen.
                llBfcTitle.isInvisible = true
                tvBfcChooseLottery.isEnabled = false
            }
            val flLp = flBfcContainer.layoutParams
            // Height is the larger of 350.getDp() and half the screen height; for a 1600 px
            // screen, half is 800, so a larger 350.getDp() value wins.
            flLp.height = max(350.getDp(), (ScreenUtils.getScreenHeight() * 0.5).toInt())
            flBfcContainer.layoutParams = flLp
        }
        setContentView(binding.root)
        FragmentUtil.init(this)
        // The chooser is the first content shown in fl_bfc_container.
        FragmentUtil.addFragment(chatLotteryChooseFragment, false, R.id.fl_bfc_container)
        // Registration comes after the views and fragments exist, because handlers touch binding
        // and the fragments.
        EventBus.getDefault().register(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches reported outside the window are consumed here and move the task to the back,
        // like a back press.
        if (MotionEvent.ACTION_OUTSIDE == event.action) {
            LogUtil.e("聊天投注", "onTouchEvent ACTION_OUTSIDE")
            moveTaskToBack(true)
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            LogUtils.e(this, "onDestroy")
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * Runs on the main thread because every branch changes views or fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommonEvent) {
        when (event.tag) {
            "move_to_back" -> moveTaskToBack(true)
            "choose_lottery" -> {
                // A "choose_lottery" event must carry LotteryData; any other type throws
                // ClassCastException here.
                val lotteryData = event.data as LotteryData
                binding.llBfcTitle.isVisible = true
                binding.tvBfcChooseLottery.isEnabled = true
                binding.tvBfcCurrentLottery.text =
                    if (lotteryData.lotVersion == 1) "${lotteryData.name}(官)" else "${lotteryData.name}(信)"
                FragmentUtil.init(this)
                // An existing container is reused and only given new lottery data.
                if (chatBetContainerFragment == null) {
                    chatBetContainerFragment = ChatBetContainerFragment()
                }
                chatBetContainerFragment?.setLotteryData(lotteryData)
                // Shows the container and hides the chooser within fl_bfc_container.
                FragmentUtil.addShowAndHide(
                    chatBetContainerFragment,
                    chatLotteryChooseFragment,
                    R.id.fl_bfc_container
                )
            }
            "finish_activity"->finish()
        }
    }
}
