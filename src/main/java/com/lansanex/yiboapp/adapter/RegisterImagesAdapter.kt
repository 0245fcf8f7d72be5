/*
 * Builds a plain holder per image row from a shared layout and loads each bean's imgUrl through
 * LoadImageUtil, with a placeholder. The list and the inflater come from BaseRecyclerAdapter. A
 * tap hands the bean and its current adapter position to the single optional listener. Before
 * setClickListener is called, taps do nothing.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.RegisterImagesBean
import com.lansanex.yiboapp.utils.LoadImageUtil
import com.norvino.base.BaseRecyclerAdapter

/** The floating images of a page, one under the other; a tap hands the image to the click listener. */
class RegisterImagesAdapter(context: Context) : BaseRecyclerAdapter<RegisterImagesBean.ContentBean.AfsListBean>(context) {
    /**
     * Only one listener is kept; a later setClickListener call replaces the earlier one.
     */
    private var clickListener: ((RegisterImagesBean.ContentBean.AfsListBean, Int) -> Unit)? = null

    fun setClickListener(listener: (RegisterImagesBean.ContentBean.AfsListBean, Int) -> Unit) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_register_banner_image, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position]
        LoadImageUtil.loadPicImage(ctx, holder.itemView.findViewById<ImageView>(R.id.Bannerimage), bean.imgUrl, R.drawable.default_placeholder_picture)
        // bindingAdapterPosition is read at tap time, so the index stays right after items move.
        // It may be NO_POSITION (-1) if the row has been removed.
        holder.itemView.setOnClickListener { clickListener?.invoke(bean, holder.bindingAdapterPosition) }
    }
}
