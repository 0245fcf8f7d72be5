/*
 * Shows avatar images from a MemberImgResponse in a list, and marks the one whose imgUrl equals
 * selectImgUrl with a border. Tapping an image posts that item's iconType to the server. On
 * success it shows a toast, posts an "update_header_img" CommonEvent on EventBus and dismisses the
 * hosting dialog. On failure it shows the server message and also dismisses. The dialog passed in
 * is the one hosting this list, so either reply closes it.
 */
package com.lansanex.yiboapp.view.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.example.anuo.immodule.event.CommonEvent
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.entify.MemberImgResponse
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

import org.greenrobot.eventbus.EventBus

class HeaderImageAdapter(
    private val imgData: MemberImgResponse,
    private val selectImgUrl: String,
    private val dialog: Dialog
) : RecyclerView.Adapter<HeaderImageAdapter.ImageViewHolder>() {

    // ViewHolder 类用于管理每个图片项的视图组件
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        /**
         * Overlay whose visibility marks the currently selected avatar.
         */
        val imgBorder: View = itemView.findViewById(R.id.img_border)
    }

    // 创建新的 ViewHolder 实例
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.header_image_recycler, parent, false)
        return ImageViewHolder(view)
    }

    // 将数据绑定到 ViewHolder
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // 使用 Glide 加载图片，设置圆形裁剪
        val context = holder.itemView.context
        // The full URL is Urls.BASE_URL followed by the item's imgUrl, so imgUrl is treated as a
        // path relative to that base. CircleCrop makes every thumbnail round.
        Glide.with(context)
            .load(Urls.BASE_URL + imgData.mobileMemberImgList[position].imgUrl)
            .apply(RequestOptions().transform(CircleCrop()))
            .into(holder.imageView)

        // 如果是当前选中的图片，显示选中边框
        if (selectImgUrl.isNotEmpty() && imgData.mobileMemberImgList[position].imgUrl == selectImgUrl) {
            // A recycled holder can carry a border from an earlier position, so it is hidden
            // for every other position.
            holder.imgBorder.visibility = View.VISIBLE
        } else {
            holder.imgBorder.visibility = View.GONE
        }

        // 设置图片点击事件处理
        holder.imageView.setOnClickListener {
            // Only the iconType of the tapped item is sent; the image URL itself is not posted.
            val iconType = imgData.mobileMemberImgList[position].iconType
            val params = ApiParams()
            params.put("iconType", iconType)
            // Both branches of the callback dismiss the dialog, so the user leaves the picker
            // whether or not the change was stored.
            HttpUtil.postForm(context, "/native/setMobileMemberImg.do", params, false) { result ->
                if (result.isSuccess) {
                    Toast.makeText(context, "图片上传成功", Toast.LENGTH_SHORT).show()
                    // The adapter never updates selectImgUrl itself; any EventBus subscriber for
                    // this tag is told the avatar changed.
                    EventBus.getDefault().post(CommonEvent("update_header_img"))
                    dialog.dismiss()
                } else {
                    Toast.makeText(context, "图片上传失败${result.msg}", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
        }
    }

    // 返回数据项总数
    override fun getItemCount(): Int = imgData.mobileMemberImgList.size
}
