/*
 * Shows each pair's amount text in a chip and colours it from the pair's flag; the adapter never
 * changes the flags itself. A click only reports the amount and position to the listener. The
 * caller must rebuild the pairs and refresh the list to move the highlight.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;

/**
 * Preset amounts as chips; first of each pair marks the chosen amount, second is the amount.
 */
public class PayOnLineFixedAmountAdapter extends BaseRecyclerAdapter<Pair<Boolean, String>> {
    private OnAmountClickListener itemClickListener;

    public PayOnLineFixedAmountAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_payonline_fixed_amount, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Pair<Boolean, String> amount = mList.get(position);
        // A null flag counts as not chosen, because Boolean.TRUE.equals returns false for null.
        // The skin call below needs ctx to be a SkinBaseActivity.
        holder.txtAmount.setText(amount.second);
        ((SkinBaseActivity) ctx).dynamicAddView(holder.txtAmount, "background",
                Boolean.TRUE.equals(amount.first) ? R.drawable.pay_select_bg : R.drawable.pay_normal_bg);
        // The pair and position are captured at bind time. With no listener set, a click does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onAmountClick(amount.second, position);
            }
        });
    }

    public void setItemClickListener(OnAmountClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the amount as the displayed text, not as a parsed number.
     */
    public interface OnAmountClickListener {
        void onAmountClick(String amount, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtAmount;

        ViewHolder(View itemView) {
            super(itemView);
            txtAmount = itemView.findViewById(R.id.txtAmount);
        }
    }
}
