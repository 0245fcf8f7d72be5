/*
 * Shows each payment item as a text tile, highlights the one whose id matches selectBean, and
 * hands clicks to the listener with the item and its position. setSelectBean only stores the item,
 * so the caller has to refresh the list for the highlight to move.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.utils.DisplayUtil;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.listener.OnItemClickListener;
import com.lansanex.yiboapp.recharge.PayChildrenItem;

public class BankTransferV2Adapter extends BaseRecyclerAdapter<PayChildrenItem> {

    private OnItemClickListener clickListener;
    /**
     * Compared by id rather than by reference, so an item with the same id from a new list still
     * matches.
     */
    private PayChildrenItem selectBean;

    public BankTransferV2Adapter(Context ctx) {
        super(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_bank_transfer_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        super.onBindViewHolder(viewholder, i);
        ViewHolder holder = (ViewHolder) viewholder;
        PayChildrenItem bean = mList.get(i);
        // Uses the receive name when present, otherwise the pay name.
        holder.txtName.setText(TextUtils.isEmpty(bean.getReceiveName()) ? bean.getPayName() : bean.getReceiveName());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.txtName.getLayoutParams();
        // Height depends on the pay name's length even when the receive name is shown: 8 or more
        // characters give 45dp, 7 or fewer give 30dp.
        if (bean.getPayName().length() > 7) {
            layoutParams.height = DisplayUtil.dip2px(ctx, 45);
            holder.txtName.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = DisplayUtil.dip2px(ctx, 30);
            holder.txtName.setLayoutParams(layoutParams);
        }
        // ctx must be a SkinBaseActivity for this cast; the background is registered through
        // dynamicAddView rather than set directly on the view.
        if (selectBean != null && selectBean.getId() == bean.getId()) {
            ((SkinBaseActivity) ctx).dynamicAddView(holder.txtName, "background", R.drawable.pay_select_bg);
        } else {
            ((SkinBaseActivity) ctx).dynamicAddView(holder.txtName, "background", R.drawable.pay_normal_bg);
        }
        // The listener receives the position as it was at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.OnItemClickListener(bean, i);
            }
        });
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectBean(PayChildrenItem selectBean) {
        this.selectBean = selectBean;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
        }
    }
}
