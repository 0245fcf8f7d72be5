/*
 * Binds deposit or withdrawal records into list rows, and setType picks which kind: 1 means
 * withdrawal and any other value means deposit. Withdrawal rows show the draw amount, a remark, a
 * channel name taken from the bank name, the draw type name or a draw-type code, and a button that
 * opens a third-wallet or pending-order page in WebViewActivity. Deposit rows show the money, the
 * operation description as a remark, a label for the deposit type and the pending-order button.
 * Remarks appear only when the config flag show_deposit_withdraw_opdesc is "on", and the status
 * text is chosen from the status code, with untreated orders split by a lock flag.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeandwithdraw;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.anuo.immodule.utils.SysConfig;
import com.norvino.base.BaseRecyclerAdapter;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.enummodle.EOrderStatus;
import com.lansanex.yiboapp.enummodle.EPayWay;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.modle.vipcenter.RechargeWithdrawBean;
import com.lansanex.yiboapp.ui.WebViewActivity;
import com.lansanex.yiboapp.utils.Mytools;

public class RechargeAndWithdrawAdapter extends BaseRecyclerAdapter<RechargeWithdrawBean> {

    /**
     * Defaults to 0, so rows bind as deposits until setType(1) is called.
     */
    private int type;
    private SysConfig config;
    public RechargeAndWithdrawAdapter(Context context) {
        super(context);
        // Config is read once and consulted on each bind for the remark flag.
        this.config = UsualMethod.getConfigFromJson(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_recharge_withdraw, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        super.onBindViewHolder(mHolder, position);
        ViewHolder holder = (ViewHolder) mHolder;
        RechargeWithdrawBean data = getList().get(position);
        // A null entry skips all binding for the row.
        if (data != null) {
            holder.txtTime.setText(data.getCreateDatetime());
            holder.txtOrderId.setText("订单号：" + data.getOrderId());
            // The username line is hidden when the account is null or empty.
            if (!TextUtils.isEmpty(data.getAccount())) {
                holder.txtAccount.setText("用户名：" + data.getAccount());
                holder.txtAccount.setVisibility(View.VISIBLE);
            } else {
                holder.txtAccount.setVisibility(View.GONE);
            }
            if (type == 1) {
                // The remark shows only when it is non-empty and the flag equals "on" exactly,
                // with matching case.
                if(!TextUtils.isEmpty(data.getRemark()) && config.getShow_deposit_withdraw_opdesc().equals("on")){
                    holder.txtRemarks.setVisibility(View.VISIBLE);
                    holder.txtRemarks.setText("备注：" + data.getRemark());
                }else {
                    holder.txtRemarks.setVisibility(View.GONE);
                }
                holder.txtAmount.setText(Mytools.getMoney(data.getDrawMoney(), true));
                // Channel name fallback: use the bank name unless it is empty or "-", then the
                // draw type name, then the code table; for example, bank "-" with an empty type
                // name and drawType 3 gives 支付宝, and an unknown code gives empty text.
                if (!data.getBankName().isEmpty() && !data.getBankName().equals("-")) {
                    holder.txtBankName.setText(data.getBankName());

                } else if (!data.getDrawTypeName().isEmpty()) {
                    holder.txtBankName.setText(data.getDrawTypeName());
                } else {
                    switch (data.getDrawType()) {
                        case 2:
                            holder.txtBankName.setText("USDT");
                            break;
                        case 3:
                            holder.txtBankName.setText("支付宝");
                            break;
                        case 4:  // GoPay
                            holder.txtBankName.setText("GoPay");
                            break;
                        case 5: //OKPAY
                            holder.txtBankName.setText("OkPay");
                            break;
                        case 6: //to pay
                            holder.txtBankName.setText("ToPay");
                            break;
                        default:
                            holder.txtBankName.setText("");
                            break;
                    }
                }
                // The pending-order branch runs after this one and hides the button only when the
                // row is neither a pending order nor a third-wallet record. When both apply, the
                // pending order's text and target win.
                if (data.isThirdWallet()) {
                    holder.txtThirdWalletLink.setVisibility(View.VISIBLE);
                    holder.txtThirdWalletLink.setBackgroundTintList(ThemeHelper.getThemeColorTintList());
                    holder.txtThirdWalletLink.setText("前往" + data.getThirdWalletName());
                    holder.txtThirdWalletLink.setOnClickListener(v -> {
                        // The draw type is sent as the currency type, with type=draw, to get the
                        // wallet page.
                        WebViewActivity.createIntent(ctx,null, Urls.BASE_URL + "/native/get_third_wallet_path.do?currencyType=" + data.getDrawType() + "&type=draw", data.getThirdWalletName(), null);
                    });
                }
                if (data.isPendingOrder()){
                    holder.txtThirdWalletLink.setVisibility(View.VISIBLE);
                    holder.txtThirdWalletLink.setBackgroundTintList(ThemeHelper.getThemeColorTintList());
                    holder.txtThirdWalletLink.setText("前往" + data.getPendingOrderName());
                    holder.txtThirdWalletLink.setOnClickListener(v -> {
                        WebViewActivity.createIntent(ctx,null,Urls.BASE_URL + "/native/get_pending_order_detail_path.do?orderId=" + data.getOrderId(),data.getPendingOrderName(),null);
                    });
                }else if (!data.isThirdWallet()) {
                    holder.txtThirdWalletLink.setVisibility(View.GONE);
                }
            } else {
                // Deposits use the operation description as the remark and also treat "-" as no
                // remark.
                if (!TextUtils.isEmpty(data.getOpDesc()) && !"-".equals(data.getOpDesc()) && config.getShow_deposit_withdraw_opdesc().equals("on")) {
                    holder.txtRemarks.setVisibility(View.VISIBLE);
                    holder.txtRemarks.setText("备注：" + data.getOpDesc());
                } else {
                    holder.txtRemarks.setVisibility(View.GONE);
                }
                holder.txtAmount.setText(Mytools.getMoney(data.getMoney(), true));
                // The button is hidden first and shown again only for pending orders.
                holder.txtThirdWalletLink.setVisibility(View.GONE);
                // Deposit types are matched against the EPayWay values; a type matching none of
                // them sets no label text here.
                if(data.getDepositType() == EPayWay.PAY_ONLINE.getValue()) // 在线支付
                {
                    holder.txtBankName.setText("在线支付");
                }
                else if(data.getDepositType() == EPayWay.PAY_QUICK.getValue())  // 快速入款
                {
                    holder.txtBankName.setText("快速入款");
                }
                else if(data.getDepositType() == EPayWay.PAY_BANK.getValue())   // 银行转账
                {
                    holder.txtBankName.setText("银行转账");
                }
                else if(data.getDepositType() == EPayWay.pay_manual.getValue())   // 手动加款
                {
                    holder.txtBankName.setText("手动加款");
                }
                if (data.isPendingOrder()){
                    holder.txtThirdWalletLink.setVisibility(View.VISIBLE);
                    holder.txtThirdWalletLink.setBackgroundTintList(ThemeHelper.getThemeColorTintList());
                    holder.txtThirdWalletLink.setText("前往" + data.getPendingOrderName());
                    holder.txtThirdWalletLink.setOnClickListener(v -> {
                        WebViewActivity.createIntent(ctx,null,Urls.BASE_URL + "/native/get_pending_order_detail_path.do?orderId=" + data.getOrderId(),data.getPendingOrderName(),null);
                    });
                }
            }

            // An untreated order with lock flag 2 reads 处理中, otherwise 未处理; a status matching none
            // of these four sets no status text.
            if (data.getStatus() == EOrderStatus.STATUS_UNTREATED.getValue()) { //未处理
                if (data.getLockFlag() == 2) {
                    holder.txtStatus.setText("处理中");
                } else {
                    holder.txtStatus.setText("未处理");
                }
            } else if (data.getStatus()  == EOrderStatus.STATUS_SUCCESS.getValue()) { //成功
                holder.txtStatus.setText("成功");
            } else if (data.getStatus()  == EOrderStatus.STATUS_FAILURE.getValue()) {//失败
                holder.txtStatus.setText("失败");
            } else if (data.getStatus()  == EOrderStatus.STATUS_OVERDUE.getValue()) {
                holder.txtStatus.setText("已过期");
            }
        }
    }

    /**
     * 1为取款，其它为充值
     *
     * @param type
     */
    public void setType(int type) {
        // Only stores the value; rows already bound keep their layout until they are bound again.
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 用户名
         */
        public TextView txtAccount;
        /**
         * 出款/充值时间
         */
        public TextView txtTime;
        /**
         * 银行信息
         */
        public TextView txtBankName;
        /**
         * 出款/充值金额
         */
        public TextView txtAmount;
        /**
         * 备注信息
         */
        public TextView txtRemarks;
        /**
         * 出款/充值结果
         */
        public TextView txtStatus;
        /**
         * 出款/充值订单号
         */
        public TextView txtOrderId;
        /**
         * 前往第三方钱包
         */
        public TextView txtThirdWalletLink;
        /**
         * Holds the row view that the constructor tags with this holder.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            txtAccount = itemView.findViewById(R.id.txtAccount);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtBankName = itemView.findViewById(R.id.txtBankName);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtRemarks = itemView.findViewById(R.id.txtRemarks);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtOrderId = itemView.findViewById(R.id.txtOrderId);

            txtThirdWalletLink = itemView.findViewById(R.id.txtThirdWalletLink);
            this.itemView = itemView;
            // The tag lets code that has only the row view get its holder back.
            itemView.setTag(this);
        }
    }
}
