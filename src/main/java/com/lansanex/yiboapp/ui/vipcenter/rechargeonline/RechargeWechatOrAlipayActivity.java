/*
 * createIntent packs the pay kind, its channel list, the member info, a tips text and the tutorial
 * flag into extras, which initView and initData read back. initData lists the channels and selects
 * the first. selectChannel then fills the account, name, limits, QR code and tutorial buttons, and
 * tells the RechargeDelegate which channel to load extra info for. Confirming runs postRecharge,
 * which checks the amount against the selected channel's limits, posts the order with the
 * delegate's coupon id and opens ConfirmPayActivity on success. For USDT the amount is computed
 * from the entered count, and the transaction id takes the place of the depositor name.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseDataActivity;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.delegate.RechargeDelegate;
import com.lansanex.yiboapp.delegate.RechargeType;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.OfflineRechargeResponse;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.recharge.PayChildrenItem;
import com.lansanex.yiboapp.ui.ConfirmPayActivity;
import com.lansanex.yiboapp.utils.LoadImageUtil;
import com.lansanex.yiboapp.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Deposit by scanning (WeChat, Alipay, QQ, UnionPay QuickPass, Meituan, USDT, …): pick one of the
 * kind's receiving accounts, see its account and QR code, and submit an offline order for the
 * amount paid. type is a PayType number.
 */
public class RechargeWechatOrAlipayActivity extends BaseDataActivity {
    /**
     * Extra keys shared by createIntent and the reads in initView and initData.
     */
    private static final String TYPE = "type";
    private static final String CHANNELS = "channels";
    private static final String MEMINFO = "meminfo";
    private static final String TIPS = "tips";

    /**
     * Holds a PayType number. When the extra is missing it is WeChat's 1.
     */
    private int type;
    private boolean isUsdt;
    /**
     * The member's account. It stands in as depositor when the name field is empty and is also
     * passed to ConfirmPayActivity.
     */
    private String accountName = "";
    /**
     * The configured USDT rate as text, read once in initView. It is used for the computed amount
     * and sent with USDT orders.
     */
    private String exchangeRate;
    private boolean isDepositTutorialDevelop;
    /**
     * The channel on display. It stays null until a selection, which initData makes only for a
     * non-empty channel list.
     */
    private PayChildrenItem selectBean;
    private ChannelsV2Adapter adapter;
    private RechargeDelegate rechargeDelegate;
    private RecyclerView recyclerView, tutorialBtnRecycleView;
    private TextView txtAccount, txtName, txtExchangeRate, tvWarmPrompt;
    private ImageView qrcode;
    private LinearLayout qrcodeArea, linearUSDT, llClickToAli;
    private EditText edtTransferAmount, edtName, edtUSDTAmount, edtTxID;

    /**
     * Starts the screen itself rather than returning an Intent. channels must be non-null, because
     * initData calls isEmpty on it.
     */
    public static void createIntent(Context context, int type, ArrayList<PayChildrenItem> channels, Meminfo meminfo, String tips, boolean isDepositTutorialDevelop) {
        Intent intent = new Intent(context, RechargeWechatOrAlipayActivity.class);
        intent.putExtra(TYPE, type);
        intent.putParcelableArrayListExtra(CHANNELS, channels);
        intent.putExtra(MEMINFO, meminfo);
        intent.putExtra(TIPS, tips);
        intent.putExtra(RechargeOnlineActivity.IS_DEPOSIT_TUTORIAL_DEVELOP, isDepositTutorialDevelop);
        context.startActivity(intent);
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_recharge_wechat_or_alipay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing type extra falls back to WeChat. An unknown number still opens, with the plain
        // title 充值.
        type = getIntent().getIntExtra(TYPE, PayType.WECHAT.getType());
        isUsdt = type == PayType.USDT.getType();
        PayType payType = PayType.fromType(type);
        topView.setTitle(payType == null ? "充值" : payType.getName() + "充值");
        recyclerView = findViewById(R.id.recyclerView);
        tutorialBtnRecycleView = findViewById(R.id.btnTutorialRecycleView);
        txtAccount = findViewById(R.id.txtAccount);
        txtName = findViewById(R.id.txtName);
        txtExchangeRate = findViewById(R.id.txtExchangeRate);
        tvWarmPrompt = findViewById(R.id.tv_warm_prompt);
        qrcode = findViewById(R.id.qrcode);
        qrcodeArea = findViewById(R.id.qrcode_area);
        linearUSDT = findViewById(R.id.linearUSDT);
        llClickToAli = findViewById(R.id.ll_click_jump_ali);
        edtTransferAmount = findViewById(R.id.edtTransferAmount);
        edtName = findViewById(R.id.edtName);
        edtUSDTAmount = findViewById(R.id.edtUSDTAmount);
        edtTxID = findViewById(R.id.edtTxID);
        recyclerView.setNestedScrollingEnabled(false);
        // For USDT the amount is the USDT count times the configured rate and cannot be typed.
        linearUSDT.setVisibility(isUsdt ? View.VISIBLE : View.GONE);
        edtTransferAmount.setEnabled(!isUsdt);
        exchangeRate = UsualMethod.getConfigFromJson(this).getPay_tips_deposit_usdt_rate();
        txtExchangeRate.setText(exchangeRate);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setBackgroundColor(ThemeHelper.getThemeColor());
        findViewById(R.id.copyAccount).setOnClickListener(this);
        findViewById(R.id.copyName).setOnClickListener(this);
        findViewById(R.id.card_view_jump_to_ali).setOnClickListener(this);
        // A long press on the QR code opens BankTransferV2Activity's chooser for the selected
        // channel and this image view.
        qrcode.setOnLongClickListener(v -> {
            BankTransferV2Activity.showChooseDialog(this, selectBean, qrcode);
            return true;
        });
        // The watcher exists only for USDT, where the amount field is disabled and filled from the
        // count.
        if (isUsdt) {
            edtUSDTAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String num = s.toString();
                    try {
                        // For example, a rate of 7.2 and a count of 10 write 72.0. A count that is
                        // non-numeric or not above zero writes 0.
                        edtTransferAmount.setText(Utils.isNumeric(num) && new BigDecimal(num).signum() > 0
                                ? new BigDecimal(exchangeRate).multiply(new BigDecimal(num)).toString() : "0");
                    } catch (NumberFormatException e) {
                        // A rate that is not a number leaves the amount as it is.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Created before any channel is selected, because selectChannel calls the delegate.
        rechargeDelegate = new RechargeDelegate(this, getLifecycle(), contentView);
        ((TextView) findViewById(R.id.txtTips)).setText(getIntent().getStringExtra(TIPS));
        isDepositTutorialDevelop = getIntent().getBooleanExtra(RechargeOnlineActivity.IS_DEPOSIT_TUTORIAL_DEVELOP, false);
        Meminfo meminfo = getIntent().getParcelableExtra(MEMINFO);
        // Without member info, accountName stays empty.
        if (meminfo != null) accountName = meminfo.getAccount();
        ArrayList<PayChildrenItem> channels = getIntent().getParcelableArrayListExtra(CHANNELS);
        adapter = new ChannelsV2Adapter(this, channels);
        adapter.setRechargeType(type);
        adapter.setListener(this::selectChannel);
        recyclerView.setAdapter(adapter);
        // An empty list leaves selectBean null, so postRecharge refuses to submit.
        if (!channels.isEmpty()) selectChannel(channels.get(0));
    }

    private void selectChannel(PayChildrenItem bean) {
        selectBean = bean;
        // The adapter receives the chosen bean and a full refresh, which moves its highlight.
        adapter.setPayWayBean(bean);
        adapter.notifyDataSetChanged();
        // Asks the delegate to reload the fast-pay extra info for this channel's id.
        rechargeDelegate.refreshRechargeExtraInfo(RechargeType.FAST, bean.getId());
        txtAccount.setText(bean.getReceiveAccount());
        txtName.setText(bean.getReceiveName());
        // The min and max fees are inserted as text into the limits string. A non-empty remark is
        // appended after a line break with the prefix 备注：.
        String limits = getString(R.string.tips_recharge_fast_new, String.valueOf(bean.getMinFee()), String.valueOf(bean.getMaxFee()));
        tvWarmPrompt.setText(Html.fromHtml(Utils.isEmptyString(bean.getRemark()) ? limits : limits + "<br>备注：" + bean.getRemark()));
        // The QR code shows only when the payment-info switch is on and the account has one.
        if ("on".equals(UsualMethod.getConfigFromJson(this).getOnoff_payment_show_info()) && !Utils.isEmptyString(bean.getQrCodeImg())) {
            LoadImageUtil.loadPicImage(this, qrcode, bean.getQrCodeImg());
            qrcodeArea.setVisibility(View.VISIBLE);
        } else {
            qrcodeArea.setVisibility(View.GONE);
        }
        // Only status 2 shows the jump-to-Alipay card.
        llClickToAli.setVisibility(bean.getAliQrcodeStatus() == 2 ? View.VISIBLE : View.GONE);
        BankTransferV2Activity.refreshTutorialBtn(tutorialBtnRecycleView, isDepositTutorialDevelop, bean.getTutorialUrl(), bean.getTutorialUrls());
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first. Ids not listed below fall through with no
        // action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.copyAccount:
                if (UsualMethod.copy(txtAccount.getText().toString(), act)) MyToast("复制成功");
                break;
            case R.id.copyName:
                if (UsualMethod.copy(txtName.getText().toString(), act)) MyToast("复制成功");
                break;
            case R.id.card_view_jump_to_ali:
                // An empty link stops with a toast instead of opening the browser.
                if (Utils.isEmptyString(selectBean.getAliQrcodeLink())) {
                    ToastUtils.showShort("支付链接不存在，请联系客服");
                    return;
                }
                ToastUtils.showShort("正在调起外部浏览器，请稍等...");
                UsualMethod.viewLink(this, selectBean.getAliQrcodeLink());
                break;
            case R.id.btnConfirm:
                postRecharge();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return, e.g. from ConfirmPayActivity, so a placed order is not sent twice.
        edtTransferAmount.setText("");
        edtName.setText("");
        edtUSDTAmount.setText("");
        edtTxID.setText("");
    }

    /**
     * 提交充值订单
     */
    private void postRecharge() {
        // With no channel there is nothing to pay into, so nothing is sent.
        if (selectBean == null) {
            MyToast("未获取到支付方式");
            return;
        }
        // Read for every kind, but checked and sent only for USDT.
        String num = edtUSDTAmount.getText().toString().trim();
        String depositName = edtName.getText().toString().trim();
        if (isUsdt) {
            // A count of 0 is refused here, before the transaction id is looked at.
            if (!Utils.isNumeric(num) || new BigDecimal(num).signum() <= 0) {
                MyToast("USDT充值数量必须大于0");
                return;
            }
            // For USDT the depositor field carries the last five characters of the transaction id.
            depositName = edtTxID.getText().toString().trim();
            // Exactly five characters are required. For example, a1b2c passes and a four-character
            // value is refused.
            if (depositName.length() != 5) {
                MyToast("请输入交易号后五码");
                return;
            }
        } else if (depositName.isEmpty()) {
            depositName = accountName;
        }
        String amount = edtTransferAmount.getText().toString().trim();
        BigDecimal money;
        // An empty or non-numeric amount fails to parse and is reported as missing.
        try {
            money = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            MyToast("请输入充值金额");
            return;
        }
        // Both limits are inclusive. With minFee 100 and maxFee 5000, the amounts 100 and 5000
        // pass, while 99.99 and 5000.01 are refused.
        if (money.compareTo(BigDecimal.valueOf(selectBean.getMinFee())) < 0) {
            MyToast(String.format("最小充值金额为%s元", selectBean.getMinFee()));
            return;
        }
        if (money.compareTo(BigDecimal.valueOf(selectBean.getMaxFee())) > 0) {
            MyToast(String.format("最大充值金额为%s元", selectBean.getMaxFee()));
            return;
        }
        // Copied into finals so the callback uses this submission's channel and depositor, even if
        // another channel is picked before the reply.
        final PayChildrenItem bean = selectBean;
        final String depositor = depositName;
        ApiParams params = new ApiParams();
        // The delegate adds its coupon id before the order fields are put.
        rechargeDelegate.attachRechargeCouponId(params);
        params.put("payCode", bean.getIconCss());
        // The amount is sent as the trimmed text, not as the parsed BigDecimal.
        params.put("amount", amount);
        params.put("payId", bean.getId());
        params.put("depositName", depositor);
        // USDT orders also carry the rate and the count behind the computed amount.
        if (isUsdt) {
            params.put("rate", exchangeRate);
            params.put("num", num);
        }
        HttpUtil.postForm(this, "/native/save_offline_charge_new.do", params, true, result -> {
            if (result.isSuccess()) {
                // The returned token replaces the stored one before the order is confirmed.
                YiboPreference.instance(act).setToken(result.getAccessToken());
                MyToast("订单提交成功");
                // The delegate's info for this channel is reloaded after the order is placed.
                rechargeDelegate.refreshRechargeExtraInfo(RechargeType.FAST, bean.getId());
                OfflineRechargeResponse pojo = new Gson().fromJson(result.getContent(), OfflineRechargeResponse.class);
                // ConfirmPayActivity receives the typed amount and the depositor used for this
                // order. Coming back from it runs onResume, which clears every input.
                ConfirmPayActivity.createIntent(act, pojo.getOrderid(), accountName, amount, bean.getPayName(), bean.getReceiveName(),
                        bean.getReceiveAccount(), depositor, null, bean.getQrCodeImg(), 1, "", pojo.getRemark(), pojo.getFycode());
            } else {
                MyToast(result.getMsg());
            }
        });
    }
}
