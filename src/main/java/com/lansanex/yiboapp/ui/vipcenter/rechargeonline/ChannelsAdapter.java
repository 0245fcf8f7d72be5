/*
 * Lists payment channels as tiles with a name and an icon loaded by Glide, marks the tile whose id
 * matches payWayBean, and reports taps through PayChannelListener. payType picks where the name
 * comes from, and isOnlyShowIcon can hide the name entirely. The setters only store values, so the
 * caller refreshes the list afterwards.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.recharge.PayChildrenItem;
import com.lansanex.yiboapp.utils.Utils;

import java.util.List;

public class ChannelsAdapter extends BaseRecyclerAdapter<PayChildrenItem> {
    private PayChildrenItem payWayBean;
    /**
     * 0 shows the alias, then the pay name, then a placeholder; 1 shows the front label or a
     * placeholder; any other value leaves whatever text the recycled view already had.
     */
    private int payType;
    private PayChannelListener listener;

    public void setPayWayBean(PayChildrenItem payWayBean) {
        this.payWayBean = payWayBean;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public ChannelsAdapter(Context ctx) {
        super(ctx);
    }

    public ChannelsAdapter(Context ctx, List<PayChildrenItem> mList) {
        super(ctx, mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.channel_name, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        super.onBindViewHolder(viewholder, i);
        ViewHolder holder = (ViewHolder) viewholder;
        PayChildrenItem bean = mList.get(i);
        if (payType == 0) {
            // Example: an empty alias with a pay name set gives the pay name, and both empty give
            // the placeholder text.
            holder.channel.setText(TextUtils.isEmpty(bean.getPayAlias()) ? TextUtils.isEmpty(bean.getPayName()) ? "没有名称" : bean.getPayName() : bean.getPayAlias());
        } else if (payType == 1) {
            holder.channel.setText(Utils.isEmptyString(bean.getFrontLabel()) ? "没有名称" : bean.getFrontLabel());
        }
        // Hidden first so a recycled view does not show the previous item's icon while the new one
        // loads; it reappears only when the load succeeds.
        holder.icon.setVisibility(View.GONE);
        // The icon view is tagged with the requested image, so a slow load that lands after the
        // view was rebound to another item is ignored.
        final Object iconSource = bean.getIcon();
        holder.icon.setTag(R.id.icon, iconSource);
        Glide.with(ctx).load(bean.getIcon()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (holder.icon.getTag(R.id.icon) != iconSource) {
                    return;
                }
                holder.icon.setImageDrawable(resource);
                holder.icon.setVisibility(View.VISIBLE);
            }
        });
        // With no selection every tile gets the normal background, and a match is decided by id.
        if (payWayBean != null) {
            if (payWayBean.getId() == (bean.getId())) {
                ((SkinBaseActivity) ctx).dynamicAddView(holder.itemView, "background", R.drawable.pay_select_bg);
            } else {
                ((SkinBaseActivity) ctx).dynamicAddView(holder.itemView, "background", R.drawable.pay_normal_bg);
            }
        } else {
            ((SkinBaseActivity) ctx).dynamicAddView(holder.itemView, "background", R.drawable.pay_normal_bg);
        }
        // A value of 2 hides the name so only the icon remains; if that icon never loads, the tile
        // shows neither.
        if (bean.isOnlyShowIcon() == 2) {
            holder.channel.setVisibility(View.GONE);
        } else {
            holder.channel.setVisibility(View.VISIBLE);
        }
        // Passes the item, not its position, to the listener.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChannelSelect(bean);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView channel;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            channel = (TextView) itemView.findViewById(R.id.channel);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Called with the tapped item; the adapter itself never changes payWayBean.
     */
    public interface PayChannelListener {
        void onChannelSelect(PayChildrenItem bean);
    }

    public void setListener(PayChannelListener listener) {
        this.listener = listener;
    }
}
