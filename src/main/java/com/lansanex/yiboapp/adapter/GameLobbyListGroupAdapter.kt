/*
 * Lays out lottery games in group rows padded to three equal-width columns. A game with sub-games
 * can open a panel under its row that lists them four per line. A cell click reaches
 * expandSubGameView, which fills the panel, points a triangle at the clicked column and records
 * the group and column in expandPst and expandChildPst before toggling keepOne. onBindViewHolder
 * compares keepOne's opened position with expandPst to refill the panel when that row is rebound.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ItemGameLobbyGridBinding
import com.lansanex.yiboapp.databinding.ItemGameLobbyGridSubBinding
import com.lansanex.yiboapp.databinding.ItemGameLobbyGroupBinding
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.ui.GameLobbyItemDelegation
import com.lansanex.yiboapp.view.recycleanim.ExpandableViewHoldersUtil

class GameLobbyListGroupAdapter(
    private val listItemDelegation: GameLobbyItemDelegation,
    private val allGameDataList: List<List<LotteryData>>
) : RecyclerView.Adapter<GameLobbyListGroupViewHolder>(), GameLobbyItemDelegation by listItemDelegation {

    private lateinit var context: Context
    /**
     * Position of the group whose sub-game panel was last opened; it stays -1 until the first
     * expansion.
     */
    private var expandPst = -1
    /**
     * Column of the game whose sub-games fill that panel; it starts at -1.
     */
    private var expandChildPst = -1
    private val keepOne = ExpandableViewHoldersUtil.KeepOneH<GameLobbyListGroupViewHolder>()
    /**
     * One shared weight-1, zero-width params object, so each cell and spacer gets an equal share
     * of its row.
     */
    private val fillParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLobbyListGroupViewHolder {
        context = parent.context
        return GameLobbyListGroupViewHolder(ItemGameLobbyGroupBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: GameLobbyListGroupViewHolder, position: Int) {
        keepOne.bind(holder, position, true)
        val groupGameList = allGameDataList[position]
        // A recycled holder for the open group gets its sub-game panel and triangle filled again.
        val openedSubData = groupGameList.getOrNull(expandChildPst)?.subData
        if (position == expandPst && keepOne.get_opened() == position && !openedSubData.isNullOrEmpty()) {
            val openedChild = expandChildPst
            // Resetting this to -1 sends the call below into its early-return branch, because
            // subPosition differs from -1 and the group is open. The panel is refilled without
            // keepOne.toggle running.
            expandChildPst = -1
            expandSubGameView(holder, openedSubData, position, openedChild)
            applySubGameLayoutThemeBackground()
        }
        holder.binding.groupRowGameLayout.removeAllViews()
        groupGameList.forEachIndexed { index, lotteryData ->
            val itemView = ItemGameLobbyGridBinding.inflate(LayoutInflater.from(context))
            applyItemView(lotteryData, itemView, true)
            itemView.root.setOnClickListener {
                if (lotteryData.subData != null && lotteryData.subData!!.isNotEmpty()) {
                    expandSubGameView(holder, lotteryData.subData!!, position, index)
                } else {
                    onItemClick(lotteryData)
                }
            }
            holder.binding.groupRowGameLayout.addView(itemView.root, fillParams)
        }
        // 确保 holder.binding.groupRowGameLayout 是三列
        repeat(3 - groupGameList.size) {
            // A 2-game group gets one blank View. With 3 or more games, repeat gets a count of
            // zero or less and adds none.
            holder.binding.groupRowGameLayout.addView(View(context), fillParams)
        }
    }

    private fun expandSubGameView(holder: GameLobbyListGroupViewHolder, subGameData: List<LotteryData>,
                                  groupPosition: Int, subPosition: Int) {
        holder.binding.subGameLayout.removeAllViews()
        var subRowLayout: LinearLayout? = null
        subGameData.forEachIndexed { index, data ->
            if (index == 0 || index % 4 == 0) {
                subRowLayout = LinearLayout(context)
                holder.binding.subGameLayout.addView(subRowLayout)
            }
            subRowLayout?.addView(getSubItemView(data), fillParams)
        }
        // 保证最后一行不满的情况下有4列
        if (4 - (subGameData.size % 4) < 4) {
            // With 6 sub-games, 6 % 4 = 2, so two spacers follow. With 8, 4 - 0 = 4 fails the
            // check and none are added.
            repeat(4 - (subGameData.size % 4)) {
                subRowLayout?.addView(View(context), fillParams)
            }
        }
        // Columns 0, 1 and 2 show the left, middle or right triangle; any other index leaves all
        // three hidden.
        holder.binding.instructTriangleLeft.visibility = if (subPosition == 0) View.VISIBLE else View.INVISIBLE
        holder.binding.instructTriangleMiddle.visibility = if (subPosition == 1) View.VISIBLE else View.INVISIBLE
        holder.binding.instructTriangleRight.visibility = if (subPosition == 2) View.VISIBLE else View.INVISIBLE

        // 已展开的再次点击
        if (groupPosition == expandPst && subPosition != expandChildPst && keepOne.get_opened() != -1) {
            expandChildPst = subPosition
            return
        }
        expandPst = groupPosition
        expandChildPst = subPosition
        // Reached for another group, for the same column clicked again, or when nothing is open.
        keepOne.toggle(holder, null)

        applySubGameLayoutThemeBackground()
    }

    /**
     * Themes keepOne.holder's triangles and panel, using white-alpha drawables for simple or blur
     * themes and black-alpha otherwise. It does nothing while there is no holder.
     */
    fun applySubGameLayoutThemeBackground() {
        keepOne.holder?.binding?.apply {
            if (ThemeHelper.isSimpleTheme() || ThemeHelper.isBlurTheme()) {
                instructTriangleLeft.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_triangle_top_white_alpha))
                instructTriangleMiddle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_triangle_top_white_alpha))
                instructTriangleRight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_triangle_top_white_alpha))
                subGameLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_game_lobby_sub_game_white_alpha)
            } else {
                instructTriangleLeft.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_triangle_top_black_alpha))
                instructTriangleMiddle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_triangle_top_black_alpha))
                instructTriangleRight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_triangle_top_black_alpha))
                subGameLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_game_lobby_sub_game_black_alpha)
            }
        }
    }

    private fun getSubItemView(lotteryData: LotteryData): View {
        val itemView = ItemGameLobbyGridSubBinding.inflate(LayoutInflater.from(context))
        applyItemView(lotteryData, itemView)
        itemView.root.setOnClickListener {
            onItemClick(lotteryData)
        }
        return itemView.root
    }

    override fun getItemCount(): Int = allGameDataList.size
}
