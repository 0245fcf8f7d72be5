/*
 * Lets an agent create a promotion link by choosing a domain, a user type and a rebate value per
 * game category, then posting them to the server. Most rebate state (rebateWrapper, userType,
 * cpRolling and the other rebate strings, and the rebate rows and their labels) is not declared
 * here and comes from BaseRebateActivity. Each overridden hook calls super first, so the inherited
 * views and values exist before this class uses them. onClick routes taps to the two pickers or to
 * validation, which must pass before createLink sends the form. A callback passed to
 * setExampleListener rebuilds one sample earnings line per category, and onOrOffRebate keeps those
 * lines in step with the visibility of the rebate rows.
 */
package com.lansanex.yiboapp.ui.vipcenter.promotionlink;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseRebateActivity;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.enummodle.EDialogChooseType;
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PromotionCreateActivity extends BaseRebateActivity {

    private TextView txtPromotionDomain;
    /**
     * Created on the first tap and reused afterwards, so the domain list is built only once per
     * activity instance.
     */
    private DialogChooseLotteryType   domainDialog;
    /**
     * Also created lazily. Its choice type depends on the dynamic-odds config at the moment it is
     * first built, and later taps reuse that same instance.
     */
    private DialogChooseLotteryType typeDialog;
    private TextView                  txtUserType;
    private LinearLayout              llLotteryRebate;
    /**
     * Each example TextView below shows the projected earnings text for one category, as produced
     * by setExampleText.
     */
    private TextView                  lotteryExample;
    private TextView                  sportExample;
    private TextView                  sbExample;
    private TextView                  realExample;
    private TextView                  eGameExample;
    private TextView                  chessExample;
    private TextView                  eSportExample;
    private TextView                  fishingExample;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topView.setTitle("新建推广");
        txtPromotionDomain = findViewById(R.id.txtPromotionDomain);
        txtUserType = findViewById(R.id.txtUserType);
        llLotteryRebate = findViewById(R.id.llLotteryRebate);
        // The lottery rebate row is shown unless Mytools.isOFFLottery reports lottery as off for
        // this context.
        if (!Mytools.isOFFLottery(this)) {
            llLotteryRebate.setVisibility(View.VISIBLE);
        } else {
            llLotteryRebate.setVisibility(View.GONE);
        }
        txtLotteryReate = findViewById(R.id.txtLotteryReate);
        lotteryExample = findViewById(R.id.lotteryExample);
        sportExample = findViewById(R.id.sportExample);
        sbExample = findViewById(R.id.SBExample);
        realExample = findViewById(R.id.RealExample);
        eGameExample = findViewById(R.id.EGameExample);
        chessExample = findViewById(R.id.ChessExample);
        eSportExample = findViewById(R.id.ESportExample);
        fishingExample = findViewById(R.id.FishingExample);

        // The hint gets an extra line only when the lottery_dynamic_odds config equals "on",
        // ignoring case.
        if ("on".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getLottery_dynamic_odds())) {
            TextView back_rate_hint = findViewById(R.id.back_rate_hint);
            back_rate_hint.setText(back_rate_hint.getText() + "\n浮动赔率 : 下级返点设置越低，赔率也越低 (彩票游戏属于浮动赔率)");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        txtPromotionDomain.setOnClickListener(this);
        txtUserType.setOnClickListener(this);
        llLotteryRebate.setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        // Each null kickback string is replaced by "0.0" before it reaches the BigDecimal
        // constructor, which would throw on null. For example, a missing sport scale with
        // sportRebate "0.5" produces a line for 0.0 minus 0.5.
        setExampleListener(() -> {
            String cur_cp = rebateWrapper.getLot_kickback();
            if (cur_cp == null) {
                cur_cp = "0.0";
            }
            lotteryExample.setText(setExampleText("彩票", new BigDecimal(cur_cp), new BigDecimal(cpRolling)));
            // The non-lottery current values come from getCurrent_other_kickback(), while the
            // lottery value comes straight from getLot_kickback().
            String cur_sports = rebateWrapper.getCurrent_other_kickback().getSportScale();
            if (cur_sports == null) {
                cur_sports = "0.0";
            }
            sportExample.setText(setExampleText("体育", new BigDecimal(cur_sports), new BigDecimal(sportRebate)));
            String cur_sb = rebateWrapper.getCurrent_other_kickback().getShabaSportScale();
            if (cur_sb == null) {
                cur_sb = "0.0";
            }
            sbExample.setText(setExampleText("沙巴体育", new BigDecimal(cur_sb), new BigDecimal(shabaRebate)));
            String cur_real = rebateWrapper.getCurrent_other_kickback().getRealScale();
            if (cur_real == null) {
                cur_real = "0.0";
            }
            realExample.setText(setExampleText("真人", new BigDecimal(cur_real), new BigDecimal(realRebate)));
            String cur_egame = rebateWrapper.getCurrent_other_kickback().getEgameScale();
            if (cur_egame == null) {
                cur_egame = "0.0";
            }
            eGameExample.setText(setExampleText("电子", new BigDecimal(cur_egame), new BigDecimal(egameRebate)));
            String cur_chess = rebateWrapper.getCurrent_other_kickback().getChessScale();
            if (cur_chess == null) {
                cur_chess = "0.0";
            }
            chessExample.setText(setExampleText("棋牌", new BigDecimal(cur_chess), new BigDecimal(chessRebate)));
            String cur_esport = rebateWrapper.getCurrent_other_kickback().getEsportScale();
            if (cur_esport == null) {
                cur_esport = "0.0";
            }
            eSportExample.setText(setExampleText("电竞", new BigDecimal(cur_esport), new BigDecimal(esportRebate)));
            String cur_fishing = rebateWrapper.getCurrent_other_kickback().getFishingScale();
            if (cur_fishing == null) {
                cur_fishing = "0.0";
            }
            fishingExample.setText(setExampleText("捕鱼", new BigDecimal(cur_fishing), new BigDecimal(fishingRebate)));
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_promotion_register;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //选择推广域名
            case R.id.txtPromotionDomain:
                showPromotionDomainDialog();
                break;
            case R.id.txtUserType:
                showSelectUserType();
                break;
            case R.id.btnConfirm:
                // Confirm is blocked while a selector still shows the placeholder "选择其他奖金组". The
                // lottery label is checked whatever its row visibility. Every other category is
                // checked only when its row is visible, so hidden categories never block
                // submission.
                if ("选择其他奖金组".equals(txtLotteryReate.getText().toString())
                        || (llSportsRebate.getVisibility() == View.VISIBLE && "选择其他奖金组".equals(txtSportsRebate.getText().toString()))
                        || (llSBRebate.getVisibility() == View.VISIBLE && "选择其他奖金组".equals(txtSBRebate.getText().toString()))
                        || (llRealRebate.getVisibility() == View.VISIBLE && "选择其他奖金组".equals(txtRealRebate.getText().toString()))
                        || (llEgameRebate.getVisibility() == View.VISIBLE && "选择其他奖金组".equals(txtEgameRebate.getText().toString()))
                        || (llChessRebate.getVisibility() == View.VISIBLE && "选择其他奖金组".equals(txtChessRebate.getText().toString()))
                        || (llESportRebate.getVisibility() == View.VISIBLE && "选择其他奖金组".equals(txtESportRebate.getText().toString()))
                        || (llFishingRebate.getVisibility() == View.VISIBLE && "选择其他奖金组".equals(txtFishingRebate.getText().toString()))) {
                    MyToast("请选择奖金返点比例");
                } else {
                    createLink();
                }
                break;
        }
    }

    /**
     * The dialog offers a single entry, "本站", preselected at position 0. The item listener is
     * attached again on every call, and a pick dismisses the dialog, marks the position as chosen
     * and copies the entry's name into the domain label.
     */
    private void showPromotionDomainDialog() {
        if (domainDialog == null) {
            List<LotteryTypeBean> promotionDoaminList = new ArrayList<>();
            promotionDoaminList.add(new LotteryTypeBean("本站"));
            domainDialog = new DialogChooseLotteryType(act, "请选择推广域名", promotionDoaminList);
            //默认选中第一个
            domainDialog.setDefaultChoosePosition(0);
        }
        domainDialog.show();
        domainDialog.setOnItemClickLitener(new LoadMoreRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LoadMoreRecyclerAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                domainDialog.dismiss();
                LotteryTypeBean model = domainDialog.setChoosePostion(position);
                txtPromotionDomain.setText(model.getName());
            }
        });
    }

    /**
     * The branch depends on the lottery_dynamic_odds config. With "off", the TYPE_AGENT_ONLY
     * dialog is shown with position 0 marked and no item listener. With any other value, the
     * TYPE_AGENT dialog lets the user switch type, which updates userType and refreshes the rebate
     * views.
     */
    private void showSelectUserType() {
        if ("off".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getLottery_dynamic_odds())) {
            //奖金组模式
            if (typeDialog == null) {
                typeDialog = new DialogChooseLotteryType(act, EDialogChooseType.TYPE_AGENT_ONLY);
            }
            typeDialog.show();
            typeDialog.setChoosePostion(0);
        } else {
            if (typeDialog == null) {
                typeDialog = new DialogChooseLotteryType(act, EDialogChooseType.TYPE_AGENT);
            }
            typeDialog.show();
            typeDialog.setOnItemClickLitener(new LoadMoreRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(LoadMoreRecyclerAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                    typeDialog.dismiss();
                    LotteryTypeBean model = typeDialog.setChoosePostion(position);
                    userType = model.getUserType();
                    txtUserType.setText(model.getName());

                    // Called before the lottery section is adjusted, so the base class can
                    // recompute the rebate rows for the new userType first.
                    onOrOffRebate(true);

                    // Type 2 maps to list position 0 and every other type to position 1. The same
                    // mapping is reapplied below to mark the current choice each time the dialog
                    // opens.
                    if (userType == 2) {
                        findViewById(R.id.ll_lottery).setVisibility(View.VISIBLE);
                        typeDialog.setChoosePostion(0);
                    } else {
                        // For non-type-2 users the lottery section is hidden only when lottery is
                        // off. Otherwise its visibility is left as it was.
                        if (Mytools.isOFFLottery(PromotionCreateActivity.this)) {
                            findViewById(R.id.ll_lottery).setVisibility(View.GONE);
                        }
                        typeDialog.setChoosePostion(1);
                    }
                }
            });
            if (userType == 2) {
                typeDialog.setChoosePostion(0);
            } else {
                typeDialog.setChoosePostion(1);
            }
        }
    }

    /**
     * 生成链接
     */
    private void createLink() {
        // The lottery rolling value is required for every user type, so an empty or null cpRolling
        // stops the request here.
        if (TextUtils.isEmpty(cpRolling)) {
            MyToast("请选择奖金返点比例");
            return;
        }
        ApiParams params = new ApiParams();
        params.put("type", userType);
        params.put("cpRolling", cpRolling);
        // The rebates for the other categories are sent only for user type 2. Any other type posts
        // just type and cpRolling.
        if (userType == 2) {
            params.put("sportRebate", sportRebate);
            params.put("shabaRebate", shabaRebate);
            params.put("realRebate", realRebate);
            params.put("egameRebate", egameRebate);
            params.put("chessRebate", chessRebate);
            params.put("fishingRebate", fishingRebate);
            params.put("esportRebate", esportRebate);
        }

        // A successful result returns RESULT_OK to the caller and closes the screen. A failure
        // keeps the form open and shows the server's message.
        HttpUtil.postForm(act, "/native/agent_save_prom_link.do", params, true, "正在生成链接", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                if (result.isSuccess()) {
                    MyToast("生成推广链接成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MyToast(result.getMsg());
                }
            }
        });
    }

    @Override
    protected void onOrOffRebate(boolean isCheckRebate) {
        super.onOrOffRebate(isCheckRebate);
        // When the wrapper's backwater notice flag is set, every example line is hidden. The
        // separator lines are left unchanged in that case.
        if (rebateWrapper != null && rebateWrapper.getCloseBackwaterNotice()) {
            lotteryExample.setVisibility(View.GONE);
            sportExample.setVisibility(View.GONE);
            sbExample.setVisibility(View.GONE);
            realExample.setVisibility(View.GONE);
            eGameExample.setVisibility(View.GONE);
            chessExample.setVisibility(View.GONE);
            eSportExample.setVisibility(View.GONE);
            fishingExample.setVisibility(View.GONE);
        } else {
            // Each non-lottery example copies its rebate row's visibility, so this must run after
            // super has set those rows. The lottery example keeps its current visibility in this
            // branch, while all eight separator lines are made visible.
            sportExample.setVisibility(llSportsRebate.getVisibility());
            sbExample.setVisibility(llSBRebate.getVisibility());
            realExample.setVisibility(llRealRebate.getVisibility());
            eGameExample.setVisibility(llEgameRebate.getVisibility());
            chessExample.setVisibility(llChessRebate.getVisibility());
            eSportExample.setVisibility(llESportRebate.getVisibility());
            fishingExample.setVisibility(llFishingRebate.getVisibility());
            findViewById(R.id.lotteryExample_line).setVisibility(View.VISIBLE);
            findViewById(R.id.sportExample_line).setVisibility(View.VISIBLE);
            findViewById(R.id.SBExample_line).setVisibility(View.VISIBLE);
            findViewById(R.id.RealExample_line).setVisibility(View.VISIBLE);
            findViewById(R.id.EGameExample_line).setVisibility(View.VISIBLE);
            findViewById(R.id.ChessExample_line).setVisibility(View.VISIBLE);
            findViewById(R.id.ESportExample_line).setVisibility(View.VISIBLE);
            findViewById(R.id.FishingExample_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The example value is the difference between the current rate and the chosen rebate,
     * multiplied by 10, which is 1000 times a percent. For lottery, 2.5 and 1.0 give 1.5 × 10 =
     * 15.0 yuan, shown with "%".
     */
    private String setExampleText(String tag, BigDecimal curReate, BigDecimal rebate) {

        double dValue = curReate.subtract(rebate).doubleValue();
        dValue = dValue * 1000 / 100;

        String point = "%";

        // The other categories are read as per-mille, so the extra division by 10 makes the factor
        // 1, which is 1000 times a per-mille value. For example, 2.0 and 0.5 give 1.5 yuan, shown
        // with "‰".
        if (!tag.equals("彩票")) {
            dValue /= 10;
            point = "‰";
        }
        // The current rate is inserted using BigDecimal.toString, while the result is a double, so
        // the result can show binary rounding digits such as 15.000000000000002.
        return "您当前返点" + curReate + "%，下级投注" + tag + "金额为1000元时预计收益为: 1000*(" + curReate + point + " - " + rebate + point + ") = " + dValue + "元";
    }

}
