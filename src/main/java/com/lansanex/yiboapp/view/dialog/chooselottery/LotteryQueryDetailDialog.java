/*
 * Shows one lottery bet order in a near full-screen dialog and offers two actions: revoking the
 * order and betting the same order again. The bean can be supplied before or after creation;
 * setDetailBean refreshes the views at once only after onCreate has built them. initData chooses
 * which rows to show from the lottery version and which buttons to show from two switches in the
 * stored config. The revoke button closes this dialog, asks for confirmation and hands the bean to
 * the confirm listener. The continue button saves a cart entry built from the bean and opens the
 * order screen that matches the version.
 */
package com.lansanex.yiboapp.view.dialog.chooselottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.anuo.immodule.utils.SysConfig;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.DatabaseUtils;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.OrderDataInfo;
import com.lansanex.yiboapp.listener.OnClickConfirmListener;
import com.lansanex.yiboapp.modle.vipcenter.LotteryOrderBean;
import com.lansanex.yiboapp.ui.PeilvOrderActivity;
import com.lansanex.yiboapp.ui.TouzhuOrderActivity;
import com.lansanex.yiboapp.utils.DialogUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;

import java.util.Arrays;

public class LotteryQueryDetailDialog extends Dialog {


    private View contentView;
    private Context ctx;
    private TextView txtLotteryType;
    private TextView txtStatus;
    private TextView txtGames;
    private TextView txtBetNumber;
    private TextView txtBuyMoney;
    private TextView txtTime;
    private LinearLayout llSingleAmount;
    private TextView txtOrderId;
    private TextView txtSingleAmount;
    private TextView txtTouzhu;
    private TextView txtMultiple;
    private TextView txtIssue;
    private TextView txtBonus;
    private TextView txtWinBetNum;
    private TextView txtWinMoney;
    private LinearLayout llMultiple, llModle;
    private TextView txtModle;
    private TextView btnCheDan, btnKeepTouzhu;
    private TextView txtResultNum;
    private LinearLayout ll_txt_bet_rate, ll_single_bonus;

    /**
     * The order being shown, set through setDetailBean. initData does nothing while it is null.
     */
    private LotteryOrderBean bean;
    private View lineSingleAmount, lineMultiple, lineModle;
    private TextView txtKickback;
    private TextView txtBetRate;
    /**
     * Optional. Without it, confirming a revoke does nothing beyond closing the dialogs.
     */
    private OnClickConfirmListener confirmListener;

    public LotteryQueryDetailDialog(Context ctx) {
        super(ctx, R.style.DialogTheme);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(ctx, R.layout.activity_lottery_bet_detail, null);
        setContentView(contentView);
        initViews();
        setListener();
        windowDeploy();
        // initData runs last because it fills the views that initViews looks up.
        initData();
    }

    private void initViews() {
        ll_txt_bet_rate = findViewById(R.id.ll_txt_bet_rate);
        ll_single_bonus = findViewById(R.id.ll_single_bonus);

        txtLotteryType = findViewById(R.id.txtLotteryType);
        txtStatus = findViewById(R.id.txtStatus);
        txtGames = findViewById(R.id.txtGames);
        txtBetNumber = findViewById(R.id.txtBetNumber);
        txtBuyMoney = findViewById(R.id.txtBuyMoney);
        txtTime = findViewById(R.id.txtTime);

        llSingleAmount = findViewById(R.id.llSingleAmount);
        txtOrderId = findViewById(R.id.txtOrderId);
        txtSingleAmount = findViewById(R.id.txtSingleAmount);
        txtTouzhu = findViewById(R.id.txtTouzhu);
        txtMultiple = findViewById(R.id.txtMultiple);
        txtIssue = findViewById(R.id.txtIssue);
        txtBonus = findViewById(R.id.txtBonus);
        txtWinBetNum = findViewById(R.id.txtWinBetNum);
        txtWinMoney = findViewById(R.id.txtWinMoney);
        txtResultNum = findViewById(R.id.txtResultNum);
        txtModle = findViewById(R.id.txtModle);

        lineSingleAmount = findViewById(R.id.lineSingleAmount);
        llMultiple = findViewById(R.id.llMultiple);
        lineMultiple = findViewById(R.id.lineMultiple);
        llModle = findViewById(R.id.llModle);
        txtModle = findViewById(R.id.txtModle);
        lineModle = findViewById(R.id.lineModle);

        btnCheDan = findViewById(R.id.btnCheDan);
        btnKeepTouzhu = findViewById(R.id.btnKeepTouzhu);

        txtKickback = findViewById(R.id.txtKickback);
        txtBetRate = findViewById(R.id.txtBetRate);

    }

    private void initData() {
        if (null == bean) return;
        txtLotteryType.setText(bean.getLotName());
        Mytools.setLotteryStatus(bean.getStatus(), txtStatus);
        // Status 2 is shown in red and every other status in the centre text colour. The label
        // itself comes from Mytools.setLotteryStatus.
        if (bean.getStatus() == 2) {
            txtStatus.setTextColor(ContextCompat.getColor(ctx, R.color.color_red_bg));
        } else {
            txtStatus.setTextColor(ContextCompat.getColor(ctx, R.color.color_txt_center));
        }

        txtGames.setText(bean.getPlayName());
        txtBuyMoney.setText(ctx.getString(R.string.money, bean.getBuyMoney()));
        txtTime.setText(bean.getCreateTime());
        txtBetNumber.setText(bean.getHaoMa());
        txtOrderId.setText(bean.getOrderId());
        // Results longer than 22 characters get a smaller font so that they fit.
        if (bean.getOpenHaoMa().length() > 22) {
            txtResultNum.setTextSize(12);
        } else {
            txtResultNum.setTextSize(14);
        }
        txtResultNum.setText(bean.getOpenHaoMa());
        txtTouzhu.setText(String.valueOf(bean.getBuyZhuShu()));
        String backStatus = UsualMethod.convertRatebackStatus(ctx, bean);
        txtKickback.setText(backStatus + "(" + bean.getKickback() + "%)");
        // Version 1 shows the amount per bet and the bonus row. Other versions show the bet odds
        // instead.
        if (bean.getLotVersion() == 1) {
            llSingleAmount.setVisibility(View.VISIBLE);
            lineSingleAmount.setVisibility(View.VISIBLE);
            ll_txt_bet_rate.setVisibility(View.GONE);
            ll_single_bonus.setVisibility(View.VISIBLE);
            try {
                // The amount per bet is the total divided by the multiple and then by the bet
                // count. For example, "20" with multiple 2 and 5 bets gives 2.0. A total that
                // cannot be parsed is caught, and the field keeps its previous text.
                double singleAmount = Double.parseDouble(bean.getBuyMoney()) / bean.getMultiple() / bean.getBuyZhuShu();
                txtSingleAmount.setText(Mytools.getMoney(singleAmount + "", true, 3));
            } catch (Exception ex) {

                ex.printStackTrace();
            }
        } else {
            llSingleAmount.setVisibility(View.GONE);
            lineSingleAmount.setVisibility(View.GONE);
            ll_txt_bet_rate.setVisibility(View.VISIBLE);
            ll_single_bonus.setVisibility(View.GONE);
            txtBetRate.setText(bean.getBuyOdds());// 投注赔率
        }
        if (bean.getLotVersion() == 1) {
            llMultiple.setVisibility(View.VISIBLE);
            llModle.setVisibility(View.VISIBLE);
            lineModle.setVisibility(View.VISIBLE);
            lineMultiple.setVisibility(View.VISIBLE);
            txtMultiple.setText(bean.getMultiple() + "倍");
            txtModle.setText(UsualMethod.convertMode(bean.getModel()));
            if (!Utils.isEmptyString(bean.getBuyOdds())) {
                try {
                    // The bonus is the highest odds value divided by the mode. For example,
                    // "1.9,2.1" with mode 1 gives 2.100, because the format keeps three decimals.
                    // When the odds cannot be parsed, selectBuyOdds returns 0, so the result is
                    // 0.000.
                    float max = selectBuyOdds(bean.getBuyOdds()) / bean.getModel();
                    txtBonus.setText(ctx.getString(R.string.money, String.format("%.3f", max)));
                } catch (Exception ex) {

                    ex.printStackTrace();
                    txtBonus.setText("");
                }
            }
        } else {
            llMultiple.setVisibility(View.GONE);
            lineMultiple.setVisibility(View.GONE);
            llModle.setVisibility(View.GONE);
            lineModle.setVisibility(View.GONE);
            // Versions other than 1 show the win odds from the bean as the bonus, formatted as
            // money.
            txtBonus.setText(ctx.getString(R.string.money, bean.getWinOdds()));
        }
        txtIssue.setText(bean.getQiHao());

        txtWinBetNum.setText(String.valueOf(bean.getWinZhuShu()));
        txtWinMoney.setText(bean.getWinMoney());
        SysConfig sysConfig = UsualMethod.getConfigFromJson(getContext());
        // The revoke button appears only when the switch is "on" (in any case) and the order
        // status is 1.
        if (sysConfig.getLottery_revoke_order_switch().equalsIgnoreCase("on")) {
            if (bean.getStatus() == 1) {
                btnCheDan.setVisibility(View.VISIBLE);
            } else {
                btnCheDan.setVisibility(View.GONE);
            }
        } else {
            btnCheDan.setVisibility(View.GONE);
        }
        // Unlike the revoke switch, this one is compared case-sensitively, so only the exact value
        // "on" shows the button.
        if (sysConfig.getSwitch_continue_bet_in_detail_betorder().equals("on")) {
            btnKeepTouzhu.setVisibility(View.VISIBLE);
        } else {
            btnKeepTouzhu.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        // The method returns false, so the buttons still receive taps. The touch only closes the
        // dialog.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

        btnCheDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog closes first, and the confirmation appears as a separate dialog.
                dismiss();

                showCheDanDialog();
            }
        });

        // The order is copied field by field into a cart entry. As written, cpCode takes the
        // bean's odds code and oddsCode takes its play code.
        btnKeepTouzhu.setOnClickListener(v -> {
            dismiss();
            try {
                OrderDataInfo orderDataInfo = new OrderDataInfo();
                orderDataInfo.setUser(YiboPreference.instance(ctx).getUsername());
                orderDataInfo.setSubPlayName(bean.getLotName());
                orderDataInfo.setSubPlayCode(bean.getLotCode());
                // This line and the kickback line parse strings, and either can throw on text that
                // is not numeric.
                orderDataInfo.setMoney(Float.parseFloat(bean.getBuyMoney()));
                orderDataInfo.setNumbers(bean.getHaoMa());
                orderDataInfo.setCpCode(bean.getOddsCode());
                orderDataInfo.setLotcode(bean.getLotCode());
                orderDataInfo.setLottype(String.valueOf(bean.getLotType()));
                orderDataInfo.setRate(Float.parseFloat(bean.getKickback()));
                orderDataInfo.setOddsCode(bean.getPlayCode());
                orderDataInfo.setOddsName(bean.getPlayName());
                orderDataInfo.setBeishu(bean.getMultiple());
                orderDataInfo.setZhushu(bean.getBuyZhuShu());
                orderDataInfo.setMode(bean.getModel());
                orderDataInfo.setSaveTime(System.currentTimeMillis());
                orderDataInfo.setCpVersion(String.valueOf(bean.getLotVersion()));
                DatabaseUtils.getInstance(ctx).saveCart(orderDataInfo);
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure while building or saving the entry, every order in the cart is
                // deleted. The order screen below is still opened.
                DatabaseUtils.getInstance(ctx).deleteAllOrder();
            }
            if (bean.getLotVersion() == 1) {
                // This uses the same maximum-odds-per-mode value as the bonus shown in initData.
                // It is passed as a three-decimal string.
                float maxMoney = selectBuyOdds(bean.getBuyOdds()) / bean.getModel();
                TouzhuOrderActivity.createIntent(ctx, bean.getLotName(), null, bean.getPlayName(), String.valueOf(bean.getLotVersion()), String.format("%.3f", maxMoney), "");
            } else {
                PeilvOrderActivity.createIntent(ctx, bean.getLotName(), String.valueOf(bean.getLotVersion()), bean.getPlayName(), null, "");
            }
        });
    }

    //赔率以逗号分隔，含冒号时取冒号后的值，返回其中最大值，解析失败返回0
    private float selectBuyOdds(String originBuyOdds) {
        String[] buyOddsArr;
        float targetNum = 0.0F;
        try {
            // Example trace: "A:1.98,B:2.05" becomes ["1.98","2.05"], which sorts to 2.05 as the
            // result. Only the part between the first and second colon is kept. A null or empty
            // input, or any entry that does not parse, is caught and gives 0.
            buyOddsArr = originBuyOdds.split(",");
            for (int j = 0; j < buyOddsArr.length; j++) {
                String temp;
                if (buyOddsArr[j].contains(":")) {
                    temp = buyOddsArr[j].split(":")[1];
                    buyOddsArr[j] = temp;
                }
            }
            float[] buyOddsFloat = new float[buyOddsArr.length];
            for (int i = 0; i < buyOddsArr.length; i++) {
                buyOddsFloat[i] = Float.parseFloat(buyOddsArr[i]);
            }
            Arrays.sort(buyOddsFloat);
            targetNum = buyOddsFloat[(buyOddsFloat.length - 1)];
        } catch (Exception ex) {
            return 0.0F;
        }
        return targetNum;
    }

    /**
     * Before onCreate the bean is only stored. After onCreate the views are refreshed at once.
     */
    public void setDetailBean(LotteryOrderBean bean) {
        this.bean = bean;
        if (null != contentView) {
            initData();
        }
    }

    private void showCheDanDialog() {
        DialogUtil.showSimpleDialog(ctx, "是否确定撤销该订单？", (dialog, which) -> {
            if(confirmListener!=null){
                // The bean travels as the view's tag, so the listener reads it back with getTag on
                // the view it receives.
                contentView.setTag(bean);
                confirmListener.onConfirmListener(contentView);
            }
        });
    }

    // 撤单确认时回调
    public void setConfirmListener(OnClickConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void windowDeploy() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        // The multiplication comes first, so 1920 gives 1920*19/20 = 1824 with no loss from an
        // early division.
        wl.height = display.getHeight() * 19 / 20;
        wl.width = display.getWidth() * 19 / 20;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
