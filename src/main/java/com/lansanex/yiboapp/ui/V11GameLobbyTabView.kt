/*
 * A lobby tab view that inflates its own layout and shows one of two icons per game category,
 * depending on whether the tab is selected. initTab stores the category that setViewSelected
 * reads, so it should run first; otherwise the UNKNOWN default picks the lottery icons. Both
 * `when` expressions cover every category without an else, so a new GameCategory value needs a
 * branch in each.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.V11ItemLobbyGameTabBinding
import com.lansanex.yiboapp.enummodle.GameCategory

class V11GameLobbyTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * inflate with this as root attaches the layout to the tab and returns the tab, so bind finds
     * the child views inside it.
     */
    private val binding: V11ItemLobbyGameTabBinding =
        V11ItemLobbyGameTabBinding.bind(
            inflate(context, R.layout.v11_item_lobby_game_tab, this)
        )
    var category: GameCategory = GameCategory.UNKNOWN

    fun initTab(category: GameCategory) {
        this.category = category
    }

    fun setViewSelected(isSelected: Boolean) {
        // Each call reloads the icon through Glide. For example, REAL gives
        // v11_ic_lobby_real_tab_selected when selected and v11_ic_lobby_real_tab otherwise.
        Glide.with(binding.img)
            .load(
                if (isSelected) {
                    when (category) {
                        // Five categories, including UNKNOWN, share the lottery icon, as they do
                        // in the unselected branch.
                        GameCategory.LOTTERY, GameCategory.HOT, GameCategory.SPORT, GameCategory.UNKNOWN, GameCategory.RED_PACKET -> R.drawable.v11_ic_lobby_lottery_tab_selected
                        GameCategory.REAL -> R.drawable.v11_ic_lobby_real_tab_selected
                        GameCategory.ELECTRONIC -> R.drawable.v11_ic_lobby_electronic_tab_selected
                        GameCategory.CHESSBOARD -> R.drawable.v11_ic_lobby_chess_tab_selected
                        GameCategory.ESPORT -> R.drawable.v11_ic_lobby_esport_tab_selected
                        GameCategory.FISHING -> R.drawable.v11_ic_lobby_fish_tab_selected
                        GameCategory.LOTTERY_OFFICIAL -> R.drawable.v11_ic_lobby_lottery_official_tab_selected
                    }
                } else {
                    when (category) {
                        GameCategory.LOTTERY, GameCategory.HOT, GameCategory.SPORT, GameCategory.UNKNOWN, GameCategory.RED_PACKET -> R.drawable.v11_ic_lobby_lottery_tab
                        GameCategory.REAL -> R.drawable.v11_ic_lobby_real_tab
                        GameCategory.ELECTRONIC -> R.drawable.v11_ic_lobby_electronic_tab
                        GameCategory.CHESSBOARD -> R.drawable.v11_ic_lobby_chess_tab
                        GameCategory.ESPORT -> R.drawable.v11_ic_lobby_esport_tab
                        GameCategory.FISHING -> R.drawable.v11_ic_lobby_fish_tab
                        GameCategory.LOTTERY_OFFICIAL -> R.drawable.v11_ic_lobby_lottery_official_tab
                    }
                }
            )
            .into(binding.img)
    }
}
