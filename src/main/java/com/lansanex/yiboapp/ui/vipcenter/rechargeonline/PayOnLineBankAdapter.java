/*
 * Binds each code in mList to a tile whose label and optional icon come from getPayName and
 * getPayIcon, which subclasses may override. A click stores the code as selectPayName and redraws
 * every tile, so only matching codes show the check mark and selected background. It then calls
 * both listeners with the position and code. Hot tags are drawn by an optional RechargeDelegate
 * and stay hidden without one.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.databinding.ItemPayonlineBankBinding;
import com.lansanex.yiboapp.delegate.RechargeDelegate;
import com.lansanex.yiboapp.interfaces.OnPayWaySelectListener;

/**
 * Online pay ways as tiles: the pay type codes of mobilepay "V1", with icons, or the cashier codes
 * of the other versions, as text. The selection is kept by code, so it survives the list being
 * collapsed and refilled.
 */
public class PayOnLineBankAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Fixed at construction. A null version gives false, since equalsIgnoreCase returns false for
     * a null argument.
     */
    private final boolean showIcon;
    /**
     * An empty string means nothing is selected. Each bound code is compared with it by equals, so
     * equal codes appearing twice would both show as selected.
     */
    private String selectPayName = "";
    private RechargeDelegate rechargeDelegate;
    private OnPayWaySelectListener onItemClickListener;
    private OnPayWaySelectListener onPayWayForPendingOrderSelectListener;

    public PayOnLineBankAdapter(Context ctx, String mobilepayVersion) {
        super(ctx);
        showIcon = "V1".equalsIgnoreCase(mobilepayVersion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPayonlineBankBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemPayonlineBankBinding binding = ((ViewHolder) viewHolder).binding;
        String payType = mList.get(position);
        binding.txtPayName.setText(getPayName(payType));
        // Visibility is set on every bind, not only when shown, because recycled holders keep
        // their previous state.
        binding.imageView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        if (showIcon) {
            binding.imageView.setImageResource(getPayIcon(payType));
        }
        // Codes must be non-null, since this equals call and the switch in getPayName both
        // dereference payType. The skin call that follows needs ctx to be a SkinBaseActivity.
        boolean selected = payType.equals(selectPayName);
        binding.imageSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
        ((SkinBaseActivity) ctx).dynamicAddView(binding.getRoot(), "background",
                selected ? R.drawable.pay_select_bg : R.drawable.pay_normal_bg);
        // With a delegate the hot tag is left to it. Without one the tag is hidden, so a recycled
        // tile shows no stale tag.
        if (rechargeDelegate != null) {
            rechargeDelegate.bindOnlineHotTag(viewHolder, payType);
        } else {
            binding.hotTag.setVisibility(View.GONE);
        }
        // payType and position are captured at bind time. Every click triggers a full rebind, so
        // these captured values are refreshed for all tiles.
        viewHolder.itemView.setOnClickListener(v -> {
            selectPayName = payType;
            // A full refresh is needed because the previously selected tile may be anywhere in the
            // list.
            notifyDataSetChanged();
            // Both listeners receive the same position and code, and either may be unset.
            if (onItemClickListener != null) {
                onItemClickListener.onPayWaySelect(position, payType);
            }
            if (onPayWayForPendingOrderSelectListener != null) {
                onPayWayForPendingOrderSelectListener.onPayWaySelect(position, payType);
            }
        });
    }

    /**
     * Maps known pay type codes to Chinese names. Any other code, such as a cashier code, is shown
     * as it stands.
     */
    protected String getPayName(String payType) {
        switch (payType) {
            case "WEIXIN":
                return "微信";
            case "ALIPAY":
                return "支付宝";
            case "QQPAY":
                return "QQ钱包";
            case "UNION":
                return "银联";
            case "MTPAY":
                return "美团";
            case "OTHER":
                return "其他银行";
            default:
                return payType;
        }
    }

    /**
     * Unknown codes fall back to the default icon. It is only consulted when showIcon is true.
     */
    protected int getPayIcon(String payType) {
        switch (payType) {
            case "WEIXIN":
                return R.drawable.ic_pay_wechat;
            case "ALIPAY":
                return R.drawable.ic_pay_alipay;
            case "QQPAY":
                return R.drawable.ic_pay_qq;
            case "UNION":
                return R.drawable.ic_pay_yunpay;
            case "MTPAY":
                return R.drawable.ic_pay_meituan;
            case "OTHER":
                return R.drawable.ic_pay_bankcard;
            default:
                return R.drawable.ic_pay_default;
        }
    }

    public void bindRechargeDelegate(RechargeDelegate rechargeDelegate) {
        this.rechargeDelegate = rechargeDelegate;
    }

    public String getSelectPayName() {
        return selectPayName;
    }

    /**
     * Only stores the value; the caller refreshes the list.
     */
    public void setSelectPayName(String selectPayName) {
        this.selectPayName = selectPayName;
    }

    /**
     * The index of the selected code in the current list, or -1 when none of it is selected.
     */
    public int getSelectPosition() {
        // For example, with the list WEIXIN, ALIPAY and ALIPAY selected, the result is 1. A
        // selected code no longer in the list also gives -1 through indexOf.
        return TextUtils.isEmpty(selectPayName) ? -1 : mList.indexOf(selectPayName);
    }

    public void setOnItemClickListener(OnPayWaySelectListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPayWayForPendingOrderSelectListener(OnPayWaySelectListener listener) {
        this.onPayWayForPendingOrderSelectListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPayonlineBankBinding binding;

        ViewHolder(ItemPayonlineBankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
