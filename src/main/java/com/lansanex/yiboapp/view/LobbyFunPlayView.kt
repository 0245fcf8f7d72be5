/*
 * Lobby banner for the fun-play entry. It inflates its layout into itself, paints its background
 * from the current theme and, once given data, makes the whole view open the first item in
 * WebViewActivity. Relative target and image paths are prefixed with Urls.BASE_URL. The nested
 * adapter and holder bind a list of items to rows with a name, an image and a click action.
 */
package com.lansanex.yiboapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.ItemLobbyFunPlayBinding
import com.lansanex.yiboapp.databinding.ViewLobbyFunPlayBinding
import com.lansanex.yiboapp.entify.FunPlayResponse
import com.lansanex.yiboapp.extensions.isValidUrl
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.ui.WebViewActivity
import com.lansanex.yiboapp.utils.LoadImageUtil

class LobbyFunPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewLobbyFunPlayBinding = ViewLobbyFunPlayBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        refreshThemeColor()
    }

    /**
     * V11 themes get a gradient drawable and other themes a solid theme color. The method can be
     * called again after a theme change, since init only runs once.
     */
    fun refreshThemeColor() {
        if (ThemeHelper.isV11()) {
            binding.bgFunPlay.background = ContextCompat.getDrawable(context, R.drawable.v11_bg_gradient)
        } else binding.bgFunPlay.setBackgroundColor(ThemeHelper.getThemeColor())
    }

    fun setData(data: List<FunPlayResponse>) {
        // Only the first item is used, and an empty list leaves any earlier click listener in
        // place.
        if (data.isNotEmpty()) {
            binding.root.setOnClickListener {
                openFunPlayItem(context, data.first())
            }
        }
    }

    private fun openFunPlayItem(context: Context, item: FunPlayResponse) {
        // Full URLs pass through unchanged, while a path such as /fun becomes Urls.BASE_URL
        // followed by /fun.
        WebViewActivity.createIntent(
            context, "", if (item.appTargetUrl.isValidUrl()) item.appTargetUrl else Urls.BASE_URL + item.appTargetUrl, item.displayName, ""
        )
    }

    private class FunPlayAdapter(
        private val list: List<FunPlayResponse>, private val onItemClick: (FunPlayResponse) -> Unit
    ) : RecyclerView.Adapter<FunPlayViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunPlayViewHolder {
            return FunPlayViewHolder(ItemLobbyFunPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: FunPlayViewHolder, position: Int) {
            // Each row shows the display name, loads the resolved entry image with ic_fun_play
            // passed to LoadImageUtil, and reports clicks through onItemClick.
            list[position].let { item ->
                holder.binding.apply {
                    name.text = item.displayName

                    val realUrl =
                        if (item.mobileEntryImageUrl.isValidUrl()) item.mobileEntryImageUrl else "${Urls.BASE_URL}${item.mobileEntryImageUrl}"
                    LoadImageUtil.loadPicImage(img.context, img, realUrl, R.drawable.ic_fun_play)

                    root.setOnClickListener { onItemClick(item) }
                }
            }
        }

        override fun getItemCount(): Int = list.size
    }

    private class FunPlayViewHolder(val binding: ItemLobbyFunPlayBinding) : RecyclerView.ViewHolder(binding.root)
}
