/*
 * Lists payment channels as rows with an icon, an account label, the minimum recharge amount and a
 * circle marking the row whose id matches payWayBean. Taps are reported through
 * PayChannelListener, and the caller decides whether to store the item with setPayWayBean and
 * refresh.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.recharge.PayChildrenItem;
import com.lansanex.yiboapp.utils.LoadImageUtil;
import com.lansanex.yiboapp.utils.Mytools;

import java.util.List;

public class ChannelsV2Adapter extends BaseRecyclerAdapter<PayChildrenItem> {
    private PayChildrenItem payWayBean;
    private int rechargeType = 1;
    private PayChannelListener listener;
    /**
     * Read once from the config in the constructor, and true only when the switch value is exactly
     * "on", so a later config change needs a new adapter.
     */
    private boolean use_wap_icons;

    public void setPayWayBean(PayChildrenItem payWayBean) {
        this.payWayBean = payWayBean;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public ChannelsV2Adapter(Context ctx, List<PayChildrenItem> mList) {
        super(ctx, mList);
        use_wap_icons = UsualMethod.getConfigFromJson(ctx).getCharge_icon_wap_switch().equals("on");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.channel_name_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        super.onBindViewHolder(viewholder, i);
        ViewHolder holder = (ViewHolder) viewholder;
        PayChildrenItem bean = mList.get(i);
        // Front label first, receive name when the label is empty.
        holder.txtAccount.setText(TextUtils.isEmpty(bean.getFrontLabel()) ? bean.getReceiveName() : bean.getFrontLabel());
        // The minimum fee is turned into a string, formatted by Mytools.getMoney, placed into the
        // item_money template after its caption, and parsed as HTML so the template's markup is
        // applied.
        holder.txtMinRecharge.setText(Html.fromHtml(ctx.getString(R.string.item_money, "最小充值金额", Mytools.getMoney(bean.getMinFee() + "", true))));
        // A missing icon falls back to the skin's default drawable, registered through
        // dynamicAddView; otherwise LoadImageUtil loads the given icon.
        if (TextUtils.isEmpty(bean.getIcon())) {
            ((SkinBaseActivity) ctx).dynamicAddView(holder.imgIcon, "src", R.drawable.icon_pay_default_common);
        } else {
            LoadImageUtil.loadPicImage(ctx, holder.imgIcon, bean.getIcon());
        }
        // The lit circle appears only for the id match; with no selection every row shows the
        // plain circle.
        if (payWayBean != null) {
            if (payWayBean.getId() == (bean.getId())) {
                ((SkinBaseActivity) ctx).dynamicAddView(holder.imageSelect, "src", R.drawable.icon_circle_light);
            } else {
                ((SkinBaseActivity) ctx).dynamicAddView(holder.imageSelect, "src", R.drawable.icon_circle);
            }
        } else {
            ((SkinBaseActivity) ctx).dynamicAddView(holder.imageSelect, "src", R.drawable.icon_circle);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChannelSelect(bean);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView txtAccount, txtMinRecharge;
        ImageView imageSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            txtMinRecharge = (TextView) itemView.findViewById(R.id.txtMinRecharge);
            txtAccount = (TextView) itemView.findViewById(R.id.txtAccount);
            imageSelect = (ImageView) itemView.findViewById(R.id.imageSelect);
        }
    }

    /**
     * Receives the tapped item; the adapter does not change its own selection in response.
     */
    public interface PayChannelListener {
        void onChannelSelect(PayChildrenItem bean);
    }

    public void setListener(PayChannelListener listener) {
        this.listener = listener;
    }
}
