/*
 * Lists the games of one platform in a three-column grid, read from the lottery data stored in
 * YiboPreference, and forwards to a game on a tap. initView parses the stored JSON and keeps the
 * entries that isNamed accepts for the caller's czCode. It then expands each entry into its sub
 * games and sorts them by sortNo, highest first. Subclasses change only isNamed, and the activity
 * itself acts as the adapter's delegation for binding items and handling clicks.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.GameLobbyItemStyle
import com.lansanex.yiboapp.adapter.GameLobbyListAdapter
import com.lansanex.yiboapp.base.BaseDataActivity
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActiveRecyclerviewBinding
import com.lansanex.yiboapp.databinding.ItemGameLobbyGridBinding

/**
 * The games of one platform (the lobby entry whose czCode the caller names), as the lobby's stored
 * game data lists them; a tap enters the game through its forward URL.
 */
open class GameListActivity : BaseDataActivity(), GameLobbyItemDelegation {
    private lateinit var binding: ActiveRecyclerviewBinding

    override fun setContentViewRes() = R.layout.active_recyclerview

    override fun initView(savedInstanceState: Bundle?) {
        topView.setTitle(intent.getStringExtra(EXTRA_NAME) ?: "")
        binding = ActiveRecyclerviewBinding.bind(contentView)
        // There is no reload, so the pull gesture is switched off.
        binding.swipeRefreshLayout.isEnabled = false
        // Malformed stored JSON is treated like having no data, which leaves the empty view
        // showing.
        val stored: List<LotteryData>? = try {
            Gson().fromJson(YiboPreference.instance(this).lotterys, object : TypeToken<List<LotteryData>>() {}.type)
        } catch (e: RuntimeException) {
            null
        }
        val games = stored.orEmpty()
            .filter { isNamed(it, intent.getStringExtra(EXTRA_CZ_CODE) ?: "") }
            .flatMap { it.subData ?: listOf(it) }
            .sortedByDescending { it.sortNo }
        binding.empty.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = GameLobbyListAdapter(this, GameLobbyItemStyle.Grid, games)
    }

    /** Whether a stored lobby entry is the platform the caller named. */
    protected open fun isNamed(entry: LotteryData, czCode: String) = entry.czCode == czCode

    override fun applyItemView(gameData: LotteryData, viewBinding: ViewBinding, isGroupItemView: Boolean) {
        // The cast expects grid item bindings, matching the Grid style given to the adapter in
        // initView.
        val binding = viewBinding as ItemGameLobbyGridBinding
        binding.name.text = gameData.name
        UsualMethod.updateLocImageWithUrl(this, binding.img, gameData.imgUrl, R.drawable.icon_game)
    }

    override fun onItemClick(gameData: LotteryData) {
        UsualMethod.forwardGame(this, gameData.code, gameData.name, gameData.forwardUrl)
    }

    companion object {
        const val EXTRA_NAME = "name"
        const val EXTRA_CZ_CODE = "czCode"

        @JvmStatic
        fun createIntent(context: Context, name: String?, czCode: String?) {
            context.startActivity(Intent(context, GameListActivity::class.java)
                .putExtra(EXTRA_NAME, name).putExtra(EXTRA_CZ_CODE, czCode))
        }
    }
}
