/*
 * Shows the recharge screen, where two tabs switch between a transfer-recharge fragment and an
 * online-recharge fragment in one container. initView binds the layout, themes the tab bar, adds
 * both fragments once and shows the transfer one first. Each tab's tag records whether that tab is
 * selected. The click listeners swap the tags, colours and fragment visibility together.
 */
package com.lansanex.yiboapp.recharge

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.databinding.ActivityRechargeBinding
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.utils.Mytools
import kotlin.jvm.JvmStatic

class RechargeActivity : BaseDataActivity() {
    private lateinit var binding: ActivityRechargeBinding
    val viewmodel: RechargeViewModel by viewModels()
    /**
     * Looks up the fragment by its tag first, so after the activity is recreated the instance
     * restored by the fragment manager is reused instead of a second copy being made; the tag must
     * match the one passed to add below.
     */
    private val transferRechargeFragment by lazy { supportFragmentManager.findFragmentByTag("transfer_recharge") as? TransferRechargeFragment ?: TransferRechargeFragment() }
    private val onlineRechargeFragment by lazy { supportFragmentManager.findFragmentByTag("online_recharge") as? OnlineRechargeFragment ?: OnlineRechargeFragment() }

    override fun setContentViewRes(): Int {
        return R.layout.activity_recharge
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityRechargeBinding.bind(contentView)
        topView.setTitle("充值")

        binding.apply {
            ThemeHelper.applyThemeBackground(categoryFrameLayout)
            categoryCardView.setCardBackgroundColor(ThemeHelper.getThemeColorTintList())
            
            // 应用主题文字颜色
            ThemeHelper.applyThemeTextHighlightColor(transferRechargeText)

            // 添加 Fragment，默认显示转账充值
            supportFragmentManager.beginTransaction()
                .apply {
                    // Both fragments share one container; the isAdded checks stop a restored
                    // fragment from being added a second time.
                    if (!transferRechargeFragment.isAdded) add(contentFrameLayout.id, transferRechargeFragment, "transfer_recharge")
                    if (!onlineRechargeFragment.isAdded) add(contentFrameLayout.id, onlineRechargeFragment, "online_recharge")
                    // Visibility is reset to the transfer tab on every initView, matching the tags
                    // set below.
                    show(transferRechargeFragment)
                    hide(onlineRechargeFragment)
                    commit()
                }

            // The tag marks the selected tab; a listener acts only when the clicked tab's tag is
            // false, so tapping the already-selected tab does nothing.
            transferRechargeText.tag = true
            transferRechargeText.setOnClickListener {
                (it.tag as? Boolean)?.takeIf { tag -> !tag }?.apply {
                    onlineRechargeText.tag = false
                    it.tag = true
                    
                    // 应用主题文字颜色和背景
                    ThemeHelper.applyThemeTextHighlightColor(transferRechargeText)
                    // The selected tab gets a white background, and the other tab gets white text
                    // on a transparent background.
                    transferRechargeText.setBackgroundColor(Color.WHITE)
                    onlineRechargeText.setTextColor(Color.WHITE)
                    onlineRechargeText.setBackgroundColor(Color.TRANSPARENT)

                    // Fragments are only shown and hidden, never replaced, so each keeps its views
                    // and state across switches.
                    supportFragmentManager.beginTransaction()
                        .show(transferRechargeFragment)
                        .hide(onlineRechargeFragment)
                        .commit()
                }
            }
            onlineRechargeText.tag = false
            onlineRechargeText.setOnClickListener {
                (it.tag as? Boolean)?.takeIf { tag -> !tag }?.apply {
                    transferRechargeText.tag = false
                    it.tag = true
                    
                    // 应用主题文字颜色和背景
                    ThemeHelper.applyThemeTextHighlightColor(onlineRechargeText)
                    onlineRechargeText.setBackgroundColor(Color.WHITE)
                    transferRechargeText.setTextColor(Color.WHITE)
                    transferRechargeText.setBackgroundColor(Color.TRANSPARENT)

                    supportFragmentManager.beginTransaction()
                        .show(onlineRechargeFragment)
                        .hide(transferRechargeFragment)
                        .commit()
                }
            }
        }

    }

    override fun initData() {


    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) {
            // Starts the activity directly and returns nothing; when this check fails, the call
            // has no effect.
            if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context)) {
                context.startActivity(Intent(context, RechargeActivity::class.java))
            }
        }
    }
}
