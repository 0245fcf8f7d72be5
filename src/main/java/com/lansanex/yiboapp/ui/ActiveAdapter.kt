/*
 * Binds a fixed list of activities to cards that show an optional title, an optional end date and
 * an image loaded with Glide. Three display switches come from the app config, which is read once,
 * together with the context, when the first view holder is created. Each bind applies these
 * switches, and a tap opens the item's content either in a simple dialog or in
 * ActiveDetailActivity, depending on one switch.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemActiveBinding
import com.lansanex.yiboapp.entify.ActiveResult
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.utils.Utils

class ActiveAdapter(private val activeList: List<ActiveResult>) : RecyclerView.Adapter<ActiveViewHolder>() {

    private var isDialog = false
    private var isShowTitleName = false
    private var isShowTitleTime = false
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveViewHolder {

        // This guard makes the config read happen once per adapter, not once per holder; later
        // holders reuse the cached context and flags.
        if (!this@ActiveAdapter::context.isInitialized) {
            context = parent.context
            UsualMethod.getConfigFromJson(context).let {
                isDialog = isOn(it.active_open_in_dialog)
                isShowTitleName = isOn(it.show_title_name_in_active_item)
                isShowTitleTime = isOn(it.show_title_time_in_active_item)
            }
        }

        return ActiveViewHolder(ItemActiveBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return activeList.size
    }

    override fun onBindViewHolder(holder: ActiveViewHolder, position: Int) {
        val activeResult = activeList[position]
        val itemActiveBinding = holder.binding
        // Visibility is set on every bind, not only when shown, because recycled holders keep the
        // state of their previous item; the text is written only when the view is visible.
        itemActiveBinding.activeTitle.visibility =
            if (isShowTitleName && activeResult.title.isNotEmpty()) View.VISIBLE else View.GONE
        if (itemActiveBinding.activeTitle.visibility == View.VISIBLE)
            itemActiveBinding.activeTitle.text = activeResult.title

        var timeString = ""
        // Any exception from formatting overTime leaves timeString empty, which hides the time
        // view even when the time switch is on.
        try {
            timeString = Utils.formatTime(activeResult.overTime, "yyyy/MM/dd")
        } catch (_: Exception) {

        }
        itemActiveBinding.time.visibility = if (isShowTitleTime && timeString.isNotEmpty()) View.VISIBLE else View.GONE
        if (itemActiveBinding.time.visibility == View.VISIBLE)
            itemActiveBinding.time.text = "截止时间 : $timeString"

        // The placeholder drawable shows in the picture view while the image loads.
        val option = RequestOptions().placeholder(R.drawable.icon_preferential_defualt)
        Glide.with(context).load(UsualMethod.getGlide(context, activeResult.titleImgUrl)).apply(option)
            .into(itemActiveBinding.picture)
        holder.itemView.setOnClickListener {
            // The dialog path returns early, so each tap opens only one of the two views; the
            // dialog shows the same title with only a positive button.
            if (isDialog) {
                DialogUtil.showSimpleDialog(context, activeResult.content)
                    .setTitle(activeResult.title).hideNegativeButton()
                return@setOnClickListener
            }
            ActiveDetailActivity.createIntent(context, activeResult.content, activeResult.title)
        }
    }
}
