/*
 * Builds the contents of a slide-out drawer panel from a SysConfig that is read once at
 * construction. It loads a logo, shows or hides two event cards, and fills three shortcut lists.
 * Each list item holds an icon, one or two labels and a click action, and is added only when its
 * config check passes. The three lists go to DrawerShortcutAdapter, tagged SMALL, BIG or LIST.
 * Some handlers call closeDrawers, which expects this view to sit directly inside a DrawerLayout.
 */
package com.lansanex.yiboapp.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.Glide
import com.example.anuo.immodule.utils.SysConfig
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.DrawerShortcutAdapter
import com.lansanex.yiboapp.adapter.DrawerShortcutType
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.V11ViewSlideDrawerBinding
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.ui.BigTurntableActivity
import com.lansanex.yiboapp.ui.JijinActivity
import com.lansanex.yiboapp.ui.MainActivity
import com.lansanex.yiboapp.ui.MidAutumnActivity
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.StartActivityUtil

class V11SlideDrawerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * inflate with this view as root attaches the layout and returns this view, so binding.root is
     * this layout itself; closeDrawers depends on that.
     */
    private val binding: V11ViewSlideDrawerBinding =
        V11ViewSlideDrawerBinding.bind(
            inflate(context, R.layout.v11_view_slide_drawer, this)
        )
    /**
     * Read once here, so later config changes do not show until the view is rebuilt.
     */
    private val sysConfig: SysConfig = UsualMethod.getConfigFromJson(context)


    init {
        binding.menuClose.setOnClickListener { closeDrawers() }

        Glide.with(binding.logo).load(sysConfig.mobile_station_index_logo).into(binding.logo)

        // 活动快捷入口
        binding.eventCardBigWheel.apply {
            // GONE removes the card from the layout, so the cards below move up rather than
            // leaving a gap.
            visibility = if (sysConfig.onoff_turnlate.isOn) View.VISIBLE else View.GONE
            setOnClickListener {
                context.startActivity(Intent(context, BigTurntableActivity::class.java)); closeDrawers()
            }
        }
        binding.eventCardRedPacket.apply {
            visibility = if (sysConfig.onoff_member_mobile_red_packet.isOn) {
                visibility = View.VISIBLE
                View.VISIBLE
            } else {
                visibility = View.GONE
                View.GONE
            }
            // The red packet page opens only when the context is MainActivity and tipLogin(true)
            // returns true, but the drawer closes in every case.
            setOnClickListener {
                (context as? MainActivity)?.let { activity ->
                    if (activity.tipLogin(true)) {
                        StartActivityUtil.startActivityByCode(context, "hb_item", null)
                    }
                }
                closeDrawers()
            }
        }
        // 小快捷入口
        binding.smallShortcutRecyclerView.adapter = DrawerShortcutAdapter(mutableListOf<DrawerShortcutItem>().also {
            // Items are added in the order of these checks, so if only the second and fourth
            // switches are on, the list holds just those two, in that order; if none are on, the
            // adapter gets an empty list.
            if (sysConfig.week_deficit_onoff.isOn) {
                it.add(DrawerShortcutItem(R.drawable.v11_ic_event_week_bonus, "周周转运") {
                    StartActivityUtil.startActivityByCode(context, "zzzy_item", null)
                })
            }
            if (sysConfig.on_off_money_income.isOn) {
                it.add(DrawerShortcutItem(R.drawable.v11_ic_event_money_income, "余额生金") {
                    // JijinActivity opens only when Mytools.shiwan(context) returns false;
                    // otherwise the tap does nothing.
                    if (!Mytools.shiwan(context)) {
                        context.startActivity(Intent(context, JijinActivity::class.java))
                    }
                })
            }
            if (sysConfig.switch_sign_in.isOn) {
                it.add(DrawerShortcutItem(R.drawable.v11_ic_event_signup, "日日签到") {
                    StartActivityUtil.startActivityByCode(context, "qd_item", null)
                })
            }
            if (sysConfig.one_bonus_onoff.isOn) {
                it.add(DrawerShortcutItem(R.drawable.v11_ic_event_daily_bonus, "每日加奖") {
                    StartActivityUtil.startActivityByCode(context, "mrjj_item", null)
                })
            }
        }, binding, DrawerShortcutType.SMALL)
        // 大快捷入口
        binding.bigShortcutRecyclerView.adapter = DrawerShortcutAdapter(mutableListOf<DrawerShortcutItem>().also {
            if (sysConfig.switch_dragon_boat.isOn) {
                // Big shortcuts take a second text as a subtitle under the title.
                it.add(DrawerShortcutItem(R.drawable.v11_ic_event_dragon_boat, "欢庆端午", "争金赛龙舟") {
                    StartActivityUtil.startActivityByCode(context, "dragon_boat", null)
                })
            }
            if (sysConfig.switch_mid_autumn.isOn) {
                it.add(DrawerShortcutItem(R.drawable.v11_ic_event_mid_autumn, "喜迎中秋", "博饼赚彩金") {
                    context.startActivity(Intent(context, MidAutumnActivity::class.java))
                })
            }
            if (sysConfig.onoff_treasure_chest_active.isOn) {
                it.add(DrawerShortcutItem(R.drawable.v11_ic_event_treasure_chest, "达标领宝", "储码得奖励") {
                    StartActivityUtil.startActivityByCode(context, "treasureChest", null)
                })
            }
            if (sysConfig.onoff_first_recharge_refund.isOn) {
                it.add(DrawerShortcutItem(R.drawable.v11_ic_event_recharge_refund, "首充退款", "亏损我买单") {
                    StartActivityUtil.startActivityByCode(context, "rechargeRefund", null)
                })
            }
        }, binding, DrawerShortcutType.BIG)
        // 列表入口
        binding.listShortcutRecyclerView.adapter = DrawerShortcutAdapter(mutableListOf<DrawerShortcutItem>().also {
            // This entry depends on the URL string being non-empty rather than on an on/off
            // switch; the value is trimmed before it is passed to viewLink.
            if (sysConfig.open_bet_website_enter.isNotEmpty()) it.add(DrawerShortcutItem(R.drawable.v11_ic_open_web,"开奖网") {
                UsualMethod.viewLink(context, sysConfig.open_bet_website_enter.trim())
            })
            if (sysConfig.onoff_application_active.isOn) it.add(DrawerShortcutItem(R.drawable.v11_ic_event_lobby, "活动大厅") {
                StartActivityUtil.startActivityByCode(context, "hddt_item", null)
            })
            // Added without any check, so the list always has at least this item; the handler
            // assumes the context is MainActivity.
            it.add(DrawerShortcutItem(R.drawable.v11_ic_change_route, "线路切换") {
                (context as MainActivity).jumpPageWithFunTtile("切换线路")
            })
        }, binding, DrawerShortcutType.LIST)
    }

    /**
     * Closes every drawer of the parent DrawerLayout, not just the one holding this view.
     */
    private fun closeDrawers() {
        (binding.root.parent as DrawerLayout).closeDrawers()
    }
}
