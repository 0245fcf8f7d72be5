/*
 * Registers a new member or agent account from inside the app. initView reads two site switches,
 * dynamic odds and multi proxy, to decide which user types may be created and what the type label
 * shows. It then asks the server for the extra registration fields of the current type, and
 * updateRegisterField turns them into input rows inside ll_message_fill. showSelectUserType
 * switches the type and reloads those rows. postRegister validates the fixed and dynamic inputs,
 * then posts them with the rebate values kept by the base class. A listener rebuilds eight lines
 * showing the expected earnings on a 1000-yuan bet per game category.
 */
package com.lansanex.yiboapp.ui.vipcenter.registermanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.norvino.utils.DisplayUtil;
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;
import com.norvino.widget.skinlibrary.utils.SkinResourcesUtils;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseRebateActivity;
import com.lansanex.yiboapp.custom.CustomItemMessageView;
import com.lansanex.yiboapp.data.TouzhuThreadPool;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.RegConfig;
import com.lansanex.yiboapp.enummodle.EDialogChooseType;
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RegisterManagerActivity extends BaseRebateActivity {
    private TextView txtAgent;
    private EditText edtAccount;
    private EditText edtPsw;
    private EditText edtPswAgain;
    private LinearLayout ll_message_fill;
    private LinearLayout llRealName;
    private LinearLayout llPhoneNumber;
    /**
     * Holds the dynamic field rows now inside ll_message_fill, so a reload can remove exactly
     * these and postRegister can read their values.
     */
    private List<CustomItemMessageView> registerList;
    /**
     * Created on the first open and then reused, so its choice type comes from the switch mode at
     * that first call; the mode is fixed once initView has run.
     */
    private DialogChooseLotteryType typeDialog;
    /**
     * Both switches are true only when the config value equals "on", ignoring case. Together they
     * choose one of three modes: member only, agent only, or both. When both are off, tapping the
     * type row does nothing and initView never sets the label.
     */
    private boolean dynamicOdds;
    private boolean multeProxy;
    private TextView lotteryExample;
    private TextView sportExample;
    private TextView sbExample;
    private TextView realExample;
    private TextView eGameExample;
    private TextView chessExample;
    private TextView eSportExample;
    private TextView fishingExample;

    /**
     * When true, the lottery rebate row is hidden here, and choosing member in the type dialog
     * also hides ll_lottery.
     */
    private boolean isOffLottery;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topView.setTitle("注册管理");
        txtAgent = findViewById(R.id.txtAgent);
        edtAccount = findViewById(R.id.edtAccount);
        edtPsw = findViewById(R.id.edtPsw);
        edtPswAgain = findViewById(R.id.edtPswAgain);
        ll_message_fill = findViewById(R.id.ll_message_fill);
        txtLotteryReate = findViewById(R.id.txtLotteryReate);
        lotteryExample = findViewById(R.id.lotteryExample);
        sportExample = findViewById(R.id.sportExample);
        sbExample = findViewById(R.id.SBExample);
        realExample = findViewById(R.id.RealExample);
        eGameExample = findViewById(R.id.EGameExample);
        chessExample = findViewById(R.id.ChessExample);
        eSportExample = findViewById(R.id.ESportExample);
        fishingExample = findViewById(R.id.FishingExample);
        registerList = new ArrayList<>();
        edtAccount.setHintTextColor(SkinResourcesUtils.getColor(R.color.color_txt_hint));
        edtPsw.setHintTextColor(SkinResourcesUtils.getColor(R.color.color_txt_hint));
        edtPswAgain.setHintTextColor(SkinResourcesUtils.getColor(R.color.color_txt_hint));
        // The lottery rebate row's visibility is set both ways, so it doesn't rely on the layout's
        // default.
        isOffLottery = Mytools.isOFFLottery(this);
        if (!isOffLottery) {
            findViewById(R.id.llLotteryRebate).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llLotteryRebate).setVisibility(View.GONE);
        }
        dynamicOdds = "on".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getLottery_dynamic_odds());
        multeProxy = "on".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getMulti_proxy());
        // Fields for the type the label starts with are loaded at first (member flag 1, agent
        // flag 2); picking another type later reloads them. A member-only site registers members.
        if (dynamicOdds && !multeProxy) {
            setUserType(1);
        }
        // In both mode, userType keeps the value it already had from the base class, and the label
        // below follows it: 2 shows agent, anything else shows member.
        actionGetRegConfig(userType);
        if (dynamicOdds && !multeProxy) {
            txtAgent.setText("会员");
        } else if (!dynamicOdds && multeProxy) {
            txtAgent.setText("代理");
        } else if (dynamicOdds && multeProxy) {
            if (userType == 2) {
                txtAgent.setText("代理");
            } else {
                txtAgent.setText("会员");
            }
        }
        if (dynamicOdds) {
            // The floating-odds note is appended to the hint text already there, on a new line,
            // rather than replacing it.
            TextView back_rate_hint = findViewById(R.id.back_rate_hint);
            back_rate_hint.setText(back_rate_hint.getText() + "\n浮动赔率 : 下级返点设置越低，赔率也越低 (彩票游戏属于浮动赔率)");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // llLotteryRebate has no case in this class's onClick, so its tap is handled only by
        // super.onClick.
        findViewById(R.id.llAgent).setOnClickListener(this);
        findViewById(R.id.llLotteryRebate).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        // Rebuilds all eight example lines from the current kickback scales in rebateWrapper and
        // the rebates now selected. A missing scale counts as "0.0". Each selected rebate field is
        // passed straight to new BigDecimal.
        setExampleListener(() -> {
            String lotteryScale = rebateWrapper.getLot_kickback() == null ? "0.0" : rebateWrapper.getLot_kickback();
            lotteryExample.setText(setExampleText("彩票", new BigDecimal(lotteryScale), new BigDecimal(cpRolling)));
            String sportScale = rebateWrapper.getCurrent_other_kickback().getSportScale() == null ? "0.0" : rebateWrapper.getCurrent_other_kickback().getSportScale();
            sportExample.setText(setExampleText("体育", new BigDecimal(sportScale), new BigDecimal(sportRebate)));
            String shabaScale = rebateWrapper.getCurrent_other_kickback().getShabaSportScale() == null ? "0.0" : rebateWrapper.getCurrent_other_kickback().getShabaSportScale();
            sbExample.setText(setExampleText("沙巴体育", new BigDecimal(shabaScale), new BigDecimal(shabaRebate)));
            String realScale = rebateWrapper.getCurrent_other_kickback().getRealScale() == null ? "0.0" : rebateWrapper.getCurrent_other_kickback().getRealScale();
            realExample.setText(setExampleText("真人", new BigDecimal(realScale), new BigDecimal(realRebate)));
            String egameScale = rebateWrapper.getCurrent_other_kickback().getEgameScale() == null ? "0.0" : rebateWrapper.getCurrent_other_kickback().getEgameScale();
            eGameExample.setText(setExampleText("电子", new BigDecimal(egameScale), new BigDecimal(egameRebate)));
            String chessScale = rebateWrapper.getCurrent_other_kickback().getChessScale() == null ? "0.0" : rebateWrapper.getCurrent_other_kickback().getChessScale();
            chessExample.setText(setExampleText("棋牌", new BigDecimal(chessScale), new BigDecimal(chessRebate)));
            String esportScale = rebateWrapper.getCurrent_other_kickback().getEsportScale() == null ? "0.0" : rebateWrapper.getCurrent_other_kickback().getEsportScale();
            eSportExample.setText(setExampleText("电竞", new BigDecimal(esportScale), new BigDecimal(esportRebate)));
            String fishingScale = rebateWrapper.getCurrent_other_kickback().getFishingScale() == null ? "0.0" : rebateWrapper.getCurrent_other_kickback().getFishingScale();
            fishingExample.setText(setExampleText("捕鱼", new BigDecimal(fishingScale), new BigDecimal(fishingRebate)));

        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.llAgent:
                showSelectUserType();
                break;
            case R.id.btnConfirm:
                postRegister();
                break;
            default:
                break;
        }
    }

    /**
     * A callback with one method that takes no arguments and returns nothing, so it can be written
     * as a lambda.
     */
    public interface ExampleListener {
        void getRebate();
    }

    /**
     * Earnings come from (getRebate - useRebate) * 1000 / 100. Lottery is shown in percent; every
     * other category is in per mille, so the result is divided by 10 again. For example, with 5
     * and 3, lottery gives 2 * 1000 / 100 = 20.0 yuan, while sports gives 20 / 10 = 2.0 yuan,
     * written as 1000*(5‰ - 3‰).
     */
    private String setExampleText(String type, BigDecimal getRebate, BigDecimal useRebate) {
        String scale = "‰";
        double money = getRebate.subtract(useRebate).doubleValue() * 1000 / 100;
        if (type.equals("彩票")) {
            scale = "%";
        }else {
            money = money / 10;
        }
        String textString = new StringBuilder().append("您当前返点").append(getRebate).append("%，下级投注")
                .append(type).append("金额为1000元时预计收益为: 1000*(").append(getRebate).append(scale)
                .append(" - ").append(useRebate).append(scale).append(") = ").append(money).append("元").toString();
        return textString;
    }

    @Override
    protected void onOrOffRebate(boolean isOff) {
        super.onOrOffRebate(isOff);
        // If the rebate data asks to close the backwater notice, every example line is hidden.
        // Otherwise each non-lottery example copies the visibility of its rebate row, which the
        // base class has just set. The lottery example is left as it was.
        if (rebateWrapper != null && rebateWrapper.getCloseBackwaterNotice()) {
            lotteryExample.setVisibility(View.GONE);
            sportExample.setVisibility(View.GONE);
            sbExample.setVisibility(View.GONE);
            realExample.setVisibility(View.GONE);
            eGameExample.setVisibility(View.GONE);
            chessExample.setVisibility(View.GONE);
            eSportExample.setVisibility(View.GONE);
            fishingExample.setVisibility(View.GONE);
        }else {
            sportExample.setVisibility(llSportsRebate.getVisibility());
            sbExample.setVisibility(llSBRebate.getVisibility());
            realExample.setVisibility(llRealRebate.getVisibility());
            eGameExample.setVisibility(llEgameRebate.getVisibility());
            chessExample.setVisibility(llChessRebate.getVisibility());
            eSportExample.setVisibility(llESportRebate.getVisibility());
            fishingExample.setVisibility(llFishingRebate.getVisibility());
        }
    }

    /**
     * @description 选择用户类型 会员和代理
     */
    private void showSelectUserType() {
        // In member-only and agent-only mode, the dialog offers a single choice. The label is
        // reset and the first entry is always marked, and nothing reloads because the type cannot
        // change.
        if (dynamicOdds && !multeProxy) {
            if (typeDialog == null) {
                typeDialog = new DialogChooseLotteryType(act, EDialogChooseType.TYPE_MEMBER_ONLY);
            }
            txtAgent.setText("会员");
            typeDialog.show();
            typeDialog.setChoosePostion(0);
        } else if (!dynamicOdds && multeProxy) {
            if (typeDialog == null) {
                typeDialog = new DialogChooseLotteryType(act, EDialogChooseType.TYPE_AGENT_ONLY);
            }
            txtAgent.setText("代理");
            typeDialog.show();
            typeDialog.setChoosePostion(0);
        } else if (dynamicOdds && multeProxy) {
            if (typeDialog == null) {
                typeDialog = new DialogChooseLotteryType(this, EDialogChooseType.TYPE_AGENT);
            }
            typeDialog.show();
            // The listener is set again on every open. A tap closes the dialog, takes userType and
            // the label from the chosen entry, and refreshes the rebate rows through
            // onOrOffRebate(true). It then reloads the fields for the new type: agent shows
            // ll_lottery, while member hides it only when lottery is off.
            typeDialog.setOnItemClickLitener(new LoadMoreRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(LoadMoreRecyclerAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                    typeDialog.dismiss();
                    LotteryTypeBean bean = typeDialog.setChoosePostion(position);
                    userType = bean.getUserType();
                    txtAgent.setText(bean.getName());
                    onOrOffRebate(true);
                    if (userType == 2) {
                        findViewById(R.id.ll_lottery).setVisibility(View.VISIBLE);
                        typeDialog.setChoosePostion(0);
                        actionGetRegConfig(2);
                    } else {
                        if (isOffLottery) {
                            findViewById(R.id.ll_lottery).setVisibility(View.GONE);
                        }
                        typeDialog.setChoosePostion(1);
                        actionGetRegConfig(1);
                    }
                }
            });
            // The mark is set from userType on every open, so the dialog reflects the current
            // type; in this list position 0 is agent and position 1 is member.
            if (userType == 2) {
                typeDialog.setChoosePostion(0);
            } else {
                typeDialog.setChoosePostion(1);
            }
        }
    }

    /**
     * 注册配置，根据网站要求来
     */
    private void actionGetRegConfig(int flag) {
        // flag is the user type, 1 for member and 2 for agent, so the server returns the field
        // rules for that type.
        ApiParams params = new ApiParams();
        params.put("flag", flag);
        HttpUtil.get(this, "/native/regconfigV2.do", params, true, getString(R.string.regconfig_ongoing)
                , new HttpCallBack() {
                    @Override
                    public void receive(NetworkResult result) {
                        if (result.isSuccess()) {
                            // JSON parsing runs on TouzhuThreadPool, off the main thread, and
                            // updateRegisterField moves back to the UI thread before it touches
                            // views. On failure only a toast appears, and the rows from an earlier
                            // load stay in place.
                            TouzhuThreadPool.getInstance().addTask(() -> {
                                updateRegisterField(result);
                            });

                        } else {
                            MyToast(R.string.get_regconfig_fail);
                        }
                    }
                });
    }

    /**
     * 注册配置，根据网站要求来
     */
    private void updateRegisterField(NetworkResult result) {
        // The access token carried by this response is stored in preferences before the content is
        // parsed.
        YiboPreference.instance(act).setToken(result.getAccessToken());
        List<RegConfig> list = GsonUtils.fromJson(result.getContent(), new TypeToken<List<RegConfig>>() {
        }.getType());
        runOnUiThread(() -> {
            // Starts from the container's current height, converted px to dp and back, then the
            // explicit height is moved by 50dp for each row removed or added.
            int height = DisplayUtil.dip2px(RegisterManagerActivity.this, DisplayUtil.px2dip(RegisterManagerActivity.this, ll_message_fill.getHeight()));
            // Old rows are removed before new ones are added, so switching types never stacks two
            // sets of fields. Clearing registerList keeps it equal to the rows on screen.
            if (registerList.size() != 0) {
                for (CustomItemMessageView view : registerList) {
                    ll_message_fill.removeView(view);
                    height -= DisplayUtil.dip2px(RegisterManagerActivity.this, 50);
                }
                ViewGroup.LayoutParams params = ll_message_fill.getLayoutParams();
                params.height = height;
                ll_message_fill.requestLayout();
                registerList.clear();
            }
            // A null or empty list leaves the container with no dynamic rows. Each rule sets the
            // row's label, regex, required and validate flags, and the parameter key used when
            // posting.
            if (list != null && list.size() != 0) {
                for (RegConfig regist : list) {
                    // As an example on a 3x screen, with 0px left after removals, adding three
                    // rows sets the height to 3 * 150 = 450px.
                    CustomItemMessageView view = (CustomItemMessageView) LayoutInflater.from(RegisterManagerActivity.this).inflate(R.layout.linearlayout_register_message_item, null);
                    view.setRegName(regist.getName());
                    view.setRegex(regist.getRegex());
                    view.setIsRequire(regist.getRequired());
                    view.setValidate(regist.getValidate());
                    view.setKey(regist.getEleName());
                    registerList.add(view);
                    height += DisplayUtil.dip2px(RegisterManagerActivity.this, 50);
                    ll_message_fill.addView(view);
                    ViewGroup.LayoutParams params = ll_message_fill.getLayoutParams();
                    params.height = height;
                    ll_message_fill.requestLayout();
                }
            }
        });
    }

    private void postRegister() {

        String username = edtAccount.getText().toString();
        String psw = edtPsw.getText().toString();
        String pswAgain = edtPswAgain.getText().toString();
        // The fixed checks run in order (account, password, confirmation, then a match), and each
        // stops at the first problem with a toast.
        if (TextUtils.isEmpty(username)) {
            MyToast("请输入登录账户");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            MyToast("请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(pswAgain)) {
            MyToast("请输入确认密码");
            return;
        }
        if (!psw.equals(pswAgain)) {
            MyToast("两次密码输入不一致");
            return;
        }
        ApiParams params = new ApiParams();
        // Dynamic rows are checked in screen order. A value of 2 in getIsRequire means the field
        // must not be empty. A value of 2 in getValidate means a non-empty value must match the
        // row's regex, so an empty optional field passes. Each row's value is added under its own
        // key.
        for (CustomItemMessageView v : registerList) {
            if (v == null) {
                continue;
            }
            String s = v.getValueString();
            if (Utils.isEmptyString(s) && v.getIsRequire() == 2) {
                MyToast("请输入" + v.getRegName());
                return;
            }
            if (v.getRegex() != null && v.getValidate() == 2) {
                if (!s.matches((v.getRegex())) && !Utils.isEmptyString(s)) {
                    MyToast("请输入正确格式的" + v.getRegName());
                    return;
                }
            }
            params.put(v.getKey(), s);
        }

        // Checked after the dynamic fields, so a missing lottery rebate is reported only once
        // every field row is valid.
        if (TextUtils.isEmpty(cpRolling)) {
            MyToast("请选择其他奖金组");
            return;
        }
        params.put("username", username);
        params.put("password", psw);
        params.put("accountType", userType);
        params.put("kickback", cpRolling);
        // Only agent accounts send the rebates for the other categories; a member is sent with
        // just the lottery kickback.
        if (userType == 2) {
            params.put("sportRebate", sportRebate);
            params.put("shabaRebate", shabaRebate);
            params.put("realRebate", realRebate);
            params.put("egameRebate", egameRebate);
            params.put("chessRebate", chessRebate);
            params.put("esportRebate", esportRebate);
            params.put("fishingRebate", fishingRebate);
        }
        HttpUtil.postForm(this, "/native/register_save.do", params, true, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                // On success the screen closes; on failure the server's message is shown and the
                // form keeps its input for another try.
                if (result.isSuccess()) {
                    MyToast("注册成功");
                    finish();
                } else {
                    MyToast(result.getMsg());
                }
            }
        });
    }


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_register_manager;
    }
}
