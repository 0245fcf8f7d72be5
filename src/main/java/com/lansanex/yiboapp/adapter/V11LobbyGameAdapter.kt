/*
 * Shows a replaceable list of lobby entries and splits them by moduleCode: code 3 gives view type
 * 1, and anything else, including null, gives type 2. Both types inflate the same grid item. The
 * type only decides which image source the bind uses and which type number is returned. Icons come
 * from the lottery code and icon for type 1, and from imgUrl with a default game icon otherwise. A
 * tap forwards the entry to the delegate, with nulls replaced by empty strings or 0.
 */
package com.lansanex.yiboapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemGameLobbyGridBinding
import com.lansanex.yiboapp.interfaces.V11GameEventDelegate

/**
 * The V11 lobby's game grid: lotteries (view type 1) three to a row, other games (view type 2)
 * two to a row; a tap goes to the delegate.
 */
class V11LobbyGameAdapter(
    private val context: Context,
    private val delegate: V11GameEventDelegate,
) : RecyclerView.Adapter<GameLobbyViewHolder>() {
    private var dataList: List<LotteryData> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<LotteryData>) {
        dataList = list
        // Whole-list refresh with no diffing, so every row rebinds. The caller's list is kept by
        // reference.
        notifyDataSetChanged()
    }

    /**
     * moduleCode is nullable, and null == 3 is false, so entries without a code fall to type 2.
     */
    override fun getItemViewType(position: Int) = if (dataList[position].moduleCode == 3) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GameLobbyViewHolder(ItemGameLobbyGridBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: GameLobbyViewHolder, position: Int) {
        val data = dataList[position]
        // The cast holds because onCreateViewHolder only ever inflates ItemGameLobbyGridBinding.
        val binding = holder.binding as ItemGameLobbyGridBinding
        binding.name.text = data.name
        binding.indictor.visibility = View.GONE
        if (data.moduleCode == 3) {
            UsualMethod.updateLocImage(context, binding.img, data.code, data.lotteryIcon)
        } else {
            UsualMethod.updateLocImageWithUrl(context, binding.img, data.imgUrl, R.drawable.icon_game)
        }
        holder.itemView.setOnClickListener {
            // Nulls become "" or 0, so the delegate always receives non-null code, module and
            // name.
            delegate.onGameEvent(data.code ?: "", data.moduleCode ?: 0, data.name ?: "", data)
        }
    }

    override fun getItemCount() = dataList.size
}
