package com.lansanex.yiboapp.ui

import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.blankj.utilcode.util.ConvertUtils
import com.example.anuo.immodule.eventbus.RefreshFloatMenuEvent
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.view.TopTitleView
import com.norvino.widget.skinlibrary.base.SkinBaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * Lets the user pick which entries the function float ball's menu shows; "添加更多" (this screen)
 * always stays last. On leaving, the float ball reloads its menu.
 */
class AddFloatMenuActivity : SkinBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chosen = getMenuKeys(this).toMutableSet()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val padding = ConvertUtils.dp2px(15f)
        MENU.keys.filter { it != ADD_MORE }.forEach { key ->
            list.addView(CheckBox(this).apply {
                text = MENU[key]
                isChecked = key in chosen
                setPadding(padding, padding, padding, padding)
                setOnCheckedChangeListener { _, checked ->
                    if (checked) chosen.add(key) else chosen.remove(key)
                    saveMenuKeys(this@AddFloatMenuActivity, MENU.keys.filter { it in chosen })
                }
            })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TopTitleView(this@AddFloatMenuActivity).apply { setTitle("添加更多") })
            addView(ScrollView(this@AddFloatMenuActivity).apply { addView(list) })
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(RefreshFloatMenuEvent(YiboPreference.instance(this).isShowFloat))
    }

    companion object {
        private const val ADD_MORE = "tjgd"
        private const val PREF = "float_menu"
        private const val KEYS = "keys"

        /** Menu keys (as MainActivity's float ball handles them) and their titles, in menu order. */
        private val MENU = linkedMapOf(
            "cz" to "充值", "tk_item" to "提款", "yxdt" to "游戏大厅", "tz" to "投注", "zxkf" to "在线客服",
            "appxz" to "APP下载", "lts" to "聊天室", "signin" to "签到", "scanbet" to "扫码投注", ADD_MORE to "添加更多"
        )

        @JvmStatic
        fun getMenuTitle(key: String): String = MENU[key] ?: key

        /** The chosen keys followed by "添加更多"; every entry until the user chose. */
        @JvmStatic
        fun getMenuKeys(context: Context): List<String> {
            val saved = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(KEYS, null)
            val keys = saved?.split(",")?.filter { it in MENU && it != ADD_MORE } ?: MENU.keys.filter { it != ADD_MORE }
            return keys + ADD_MORE
        }

        private fun saveMenuKeys(context: Context, keys: List<String>) {
            context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putString(KEYS, keys.joinToString(",")).apply()
        }
    }
}
