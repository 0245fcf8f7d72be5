/*
 * Lists the navigation tabs in declaration order, each pairing a display title with a drawable
 * resource id checked by the DrawableRes annotation.
 */
package com.lansanex.yiboapp.enums

import androidx.annotation.DrawableRes
import com.lansanex.yiboapp.R

enum class V11NavTabItem(val title: String, @param:DrawableRes val iconRes: Int) {
    HOME("体育", R.drawable.v11_selector_tab_home),
    GAME("游戏", R.drawable.v11_selector_tab_game),
    EVENT("优惠", R.drawable.v11_selector_tab_event),
    CSV("客服", R.drawable.v11_selector_tab_csv),
    MY("我的", R.drawable.v11_selector_tab_my),
}
