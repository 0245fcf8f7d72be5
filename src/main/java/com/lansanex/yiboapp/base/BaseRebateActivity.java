/*
 * Lets the user choose a rebate value for each category: lottery, sports, Shaba sports, live,
 * e-game, chess, e-sport and fishing. The choices come from lists fetched from the server.
 * initData first shows or hides each category row from the app switches and the user type, then
 * requests the lists. The response fills rebateWrapper, and configView hides rows that offer only
 * zero and writes fallback labels. Tapping a row opens a RebateDialog over that category's list;
 * the pick goes into the matching rebate string and into selectPstArr, so the dialog reopens on
 * it. An optional listener is told after each pick and after the data arrives.
 */
package com.lansanex.yiboapp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.modle.vipcenter.RebateBean;
import com.lansanex.yiboapp.modle.vipcenter.RebateWrapper;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.ui.vipcenter.registermanager.RegisterManagerActivity;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.view.dialog.rebatedialog.RebateDialog;

import java.util.List;

public abstract class BaseRebateActivity extends BaseDataActivity{
    //投注
    protected LinearLayout llSportsRebate,
            llSBRebate, llRealRebate,
            llEgameRebate, llChessRebate,
            llESportRebate, llFishingRebate;
    /**
     * Optional callback. It is notified after each dialog pick and, when set, after the rebate
     * data loads; in that load case a visibility refresh also runs first.
     */
    private RegisterManagerActivity.ExampleListener exampleListener;
    protected TextView txtSportsRebate,
            txtSBRebate, txtRealRebate,
            txtEgameRebate, txtChessRebate,
            txtESportRebate, txtFishingRebate,
            txtLotteryReate;


    //默认
    protected String cpRolling = "0.0";
    /**
     * These fields hold the chosen rebate value for each category as the bean's value string.
     * "0.0" stays until a dialog pick replaces it. configView shows these values with a ‰ suffix
     * when a category has no list, and cpRolling with %.
     */
    protected String sportRebate = "0.0";
    protected String shabaRebate = "0.0";
    protected String realRebate = "0.0";
    protected String egameRebate = "0.0";
    protected String chessRebate = "0.0";
    protected String esportRebate = "0.0";
    protected String fishingRebate = "0.0";
    /**
     * Category rows can be shown only when this equals 2; any other value hides every category row
     * on the next onOrOffRebate run.
     */
    protected int userType = 2;
    /**
     * Sent as the accountId query parameter when non-empty, so it must be set before initData
     * starts the request to be included.
     */
    protected String accountId;
    //返点数据
    protected RebateWrapper rebateWrapper;
    //已选择的值
    protected int[] selectPstArr = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
    //要显示的返点
    protected boolean[] showRebate = new boolean[]{true, true, true, true, true, true, true, true};

    /**
     * Only stores the type; it affects rows the next time onOrOffRebate runs, which initData does
     * once.
     */
    protected void setUserType(int type) {
        userType = type;
    }

    /**
     * Binds each category row and its value label; txtLotteryReate is not assigned here, and every
     * use of it below checks for null.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        llSportsRebate =  findViewById(R.id.llSportsRebate);
        txtSportsRebate =  findViewById(R.id.txtSportsRebate);

        llSBRebate =  findViewById(R.id.llSBRebate);
        txtSBRebate =  findViewById(R.id.txtSBRebate);

        llRealRebate =  findViewById(R.id.llRealRebate);
        txtRealRebate =  findViewById(R.id.txtRealRebate);

        llEgameRebate =  findViewById(R.id.llEgameRebate);
        txtEgameRebate =  findViewById(R.id.txtEgameRebate);

        llChessRebate =  findViewById(R.id.llChessRebate);
        txtChessRebate =  findViewById(R.id.txtChessRebate);

        llESportRebate =  findViewById(R.id.llESportRebate);
        txtESportRebate =  findViewById(R.id.txtESportRebate);

        llFishingRebate =  findViewById(R.id.llFishingRebate);
        txtFishingRebate =  findViewById(R.id.txtFishingRebate);
    }

    /**
     * The e-sport and fishing rows are null-checked before this activity is registered as their
     * click handler.
     */
    @Override
    protected void initListener() {
        llSportsRebate.setOnClickListener(this);
        llSBRebate.setOnClickListener(this);
        llRealRebate.setOnClickListener(this);
        llEgameRebate.setOnClickListener(this);
        llChessRebate.setOnClickListener(this);
        if (null != llESportRebate) llESportRebate.setOnClickListener(this);
        if (null != llFishingRebate) llFishingRebate.setOnClickListener(this);
    }

    /**
     * Visibility is set before the request so disabled categories are hidden while data loads;
     * false skips configView, which returns early anyway until rebateWrapper exists.
     */
    @Override
    protected void initData() {
        onOrOffRebate(false);
        getRatebackData();
    }

    @Override
    public void onClick(View v) {

        // super.onClick runs first so base-class click handling still happens. Each case maps a
        // row to its list and a dialog type: 1 sports through 7 fishing, 0 lottery. A null wrapper
        // means no successful response yet and shows a toast; a null list does nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llSportsRebate: {
                if (rebateWrapper != null) {
                    List<RebateBean> rebateBeans = rebateWrapper.getSportArray();
                    if (rebateBeans != null) showRebateDialog(rebateBeans, 1);
                } else {
                    MyToast("未获取到体育返点数据");
                }
                break;
            }
            case R.id.llSBRebate: {
                if (rebateWrapper != null) {
                    List<RebateBean> rebateBeans = rebateWrapper.getShabaArray();
                    if (rebateBeans != null) showRebateDialog(rebateBeans, 2);
                } else {
                    MyToast("未获取到沙巴体育返点数据");
                }
                break;
            }
            case R.id.llRealRebate: {
                if (rebateWrapper != null) {
                    List<RebateBean> rebateBeans = rebateWrapper.getRealArray();
                    if (rebateBeans != null) showRebateDialog(rebateBeans, 3);
                } else {
                    MyToast("未获取到真人返点数据");
                }
                break;
            }
            case R.id.llEgameRebate: {
                if (rebateWrapper != null) {
                    List<RebateBean> rebateBeans = rebateWrapper.getEgameArray();
                    if (rebateBeans != null) showRebateDialog(rebateBeans, 4);
                } else {
                    MyToast("未获取到电子返点数据");
                }
                break;
            }
            case R.id.llChessRebate: {
                if (rebateWrapper != null) {
                    List<RebateBean> rebateBeans = rebateWrapper.getChessArray();
                    if (rebateBeans != null) showRebateDialog(rebateBeans, 5);
                } else {
                    MyToast("未获取到棋牌返点数据");
                }
                break;
            }
            case R.id.llESportRebate: {
                if (rebateWrapper != null) {
                    List<RebateBean> rebateBeans = rebateWrapper.getEsportArray();
                    if (rebateBeans != null) showRebateDialog(rebateBeans, 6);
                } else {
                    MyToast("未获取到电竞返点数据");
                }
                break;
            }
            case R.id.llFishingRebate: {
                if (rebateWrapper != null) {
                    List<RebateBean> rebateBeans = rebateWrapper.getFishingArray();
                    if (rebateBeans != null) showRebateDialog(rebateBeans, 7);
                } else {
                    MyToast("未获取到捕鱼返点数据");
                }
                break;
            }
            // Both the lottery row id and its label id open the lottery list as type 0.
            case R.id.llLotteryRebate:
            case R.id.txtLotteryReate: {
                if (rebateWrapper != null) {
                    List<RebateBean> rebateBeans = rebateWrapper.getLotteryArray();
                    if (rebateBeans != null) showRebateDialog(rebateBeans, 0);
                } else {
                    MyToast("未获取到奖金组数据");
                }
                break;
            }
        }
    }

    protected void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    //请求数据后刷新使用
    protected void onOrOffRebate(boolean isRefresh) {

        //体育
        if (Mytools.onOrOffSport(this) && userType == 2) {
            // Each block pairs a Mytools switch with userType 2 and updates three things together:
            // the row, its divider line and the showRebate entry. showRebate indexes run from
            // sports 0 to fishing 6, one less than the dialog type for the same category.
            llSportsRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);

            showRebate[0] = true;
        } else {
            llSportsRebate.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);

            showRebate[0] = false;
        }
        //沙巴体育
        if (Mytools.onOrOffSBSport(this) && userType == 2) {
            llSBRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line2).setVisibility(View.VISIBLE);

            showRebate[1] = true;
        } else {
            llSBRebate.setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);

            showRebate[1] = false;
        }
        //真人
        if (Mytools.onOrOffReal(this) && userType == 2) {
            llRealRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line3).setVisibility(View.VISIBLE);

            showRebate[2] = true;
        } else {
            llRealRebate.setVisibility(View.GONE);
            findViewById(R.id.line3).setVisibility(View.GONE);

            showRebate[2] = false;
        }

        //电子
        if (Mytools.onOrOffDianZi(this) && userType == 2) {
            llEgameRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line4).setVisibility(View.VISIBLE);

            showRebate[3] = true;
        } else {
            llEgameRebate.setVisibility(View.GONE);
            findViewById(R.id.line4).setVisibility(View.GONE);

            showRebate[3] = false;
        }
        //棋牌
        if (Mytools.onOrOffQipai(this) && userType == 2) {
            llChessRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line4).setVisibility(View.VISIBLE);

            showRebate[4] = true;
        } else {
            llChessRebate.setVisibility(View.GONE);
            findViewById(R.id.line4).setVisibility(View.GONE);

            showRebate[4] = false;
        }
        //电竞
        if (Mytools.onOrOffEsport(this) && userType == 2) {
            llESportRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line5).setVisibility(View.VISIBLE);

            showRebate[5] = true;
        } else {
            llESportRebate.setVisibility(View.GONE);
            findViewById(R.id.line5).setVisibility(View.GONE);

            showRebate[5] = false;
        }
        //捕鱼王
        if (Mytools.onOrOffFish(this) && userType == 2) {
            llFishingRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line6).setVisibility(View.VISIBLE);

            showRebate[6] = true;
        } else {
            llFishingRebate.setVisibility(View.GONE);
            findViewById(R.id.line6).setVisibility(View.GONE);

            showRebate[6] = false;
        }
        // On refresh, configView(true) re-applies the zero-value filter after visibility is reset
        // from the switches, without touching the labels.
        if (isRefresh) {
            configView(isRefresh);
        }
    }

    /**
     * type indexes selectPstArr and selects which field and label get the choice: 0 lottery, 1
     * sports, 2 Shaba, 3 live, 4 e-game, 5 chess, 6 e-sport, 7 fishing. A null or empty list only
     * shows a toast and opens nothing.
     */
    protected void showRebateDialog(List<RebateBean> list, final int type) {
        final RebateDialog rebateDialog = new RebateDialog(act);
        if (list == null || list.isEmpty()) {
            ToastUtil.showToast(this, "没有返点值可以设置");
            return;
        }
        rebateDialog.setBeanList(list);
        rebateDialog.show();
        // Restores the last pick for this type; when nothing has been picked, the initial -1 is
        // passed as is.
        rebateDialog.setChoosePostion(selectPstArr[type]);
        rebateDialog.setOnItemClickLitener(new LoadMoreRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LoadMoreRecyclerAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                rebateDialog.dismiss();
                // setChoosePostion marks the row and returns its bean; the bean's value is stored
                // and its label shown. Saving position lets the next opening preselect it.
                // Example: picking row 2 in the sports dialog sets selectPstArr[1] to 2 and
                // sportRebate to that bean's value.
                RebateBean rebate = rebateDialog.setChoosePostion(position);
                String rebateValue = rebate.getValue();
                selectPstArr[type] = position;
                switch (type) {
                    case 0:
                        cpRolling = rebateValue;
                        if (txtLotteryReate != null)
                            txtLotteryReate.setText(rebate.getLabel());
                        break;
                    case 1:
                        sportRebate = rebateValue;
                        txtSportsRebate.setText(rebate.getLabel());
                        break;
                    case 2:
                        shabaRebate = rebateValue;
                        txtSBRebate.setText(rebate.getLabel());
                        break;
                    case 3:
                        realRebate = rebateValue;
                        txtRealRebate.setText(rebate.getLabel());
                        break;
                    case 4:
                        egameRebate = rebateValue;
                        txtEgameRebate.setText(rebate.getLabel());
                        break;
                    case 5:
                        chessRebate = rebateValue;
                        txtChessRebate.setText(rebate.getLabel());
                        break;
                    case 6:
                        esportRebate = rebateValue;
                        txtESportRebate.setText(rebate.getLabel());
                        break;
                    case 7:
                        fishingRebate = rebateValue;
                        txtFishingRebate.setText(rebate.getLabel());
                        break;
                }
                // The listener runs after the field and label are updated, so it sees the new
                // value.
                if (exampleListener != null) {
                    exampleListener.getRebate();
                }
            }
        });
    }

    /**
     * Hides rows whose category offers no real choice. Unless onlyChange is set, it also writes
     * fallback labels for categories with no list. Does nothing while rebateWrapper is null.
     */
    protected void configView(boolean onlyChange) {
        if (rebateWrapper == null) return;
        List<RebateBean> cpArr = rebateWrapper.getLotteryArray();
        List<RebateBean> spArr = rebateWrapper.getSportArray();
        List<RebateBean> shabaArr = rebateWrapper.getShabaArray();
        List<RebateBean> realArr = rebateWrapper.getRealArray();
        List<RebateBean> egameArr = rebateWrapper.getEgameArray();
        List<RebateBean> chesArr = rebateWrapper.getChessArray();
        List<RebateBean> esportArr = rebateWrapper.getEsportArray();
        List<RebateBean> fishingArr = rebateWrapper.getFishingArray();

        // Unless the server config value is "on", a shown row is hidden when its list is null,
        // empty, or has exactly one entry that parses to 0. Example: a single value "0" hides the
        // row, while "0" and "0.5" together keep it.
        if (!"on".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getShow_rateback_when_zero())) {

            if (showRebate[0] && (spArr== null || spArr.size()==0 ||(spArr.size() == 1 && Mytools.parseDouble(spArr.get(0).getValue()) == 0))) {
                llSportsRebate.setVisibility(View.GONE);
                findViewById(R.id.line1).setVisibility(View.GONE);
                showRebate[0] = false;
            }

            if (showRebate[1] && (shabaArr== null || shabaArr.size()==0 ||(shabaArr.size() == 1 && Mytools.parseDouble(shabaArr.get(0).getValue()) == 0))) {
                llSBRebate.setVisibility(View.GONE);
                findViewById(R.id.line2).setVisibility(View.GONE);
                showRebate[1] = false;
            }
            if (showRebate[2] && (realArr== null || realArr.size()==0 ||(realArr.size() == 1 && Mytools.parseDouble(realArr.get(0).getValue()) == 0))) {
                llRealRebate.setVisibility(View.GONE);
                findViewById(R.id.line3).setVisibility(View.GONE);
                showRebate[2] = false;
            }

            if (showRebate[3] && (egameArr== null || egameArr.size()==0 ||(egameArr.size() == 1 && Mytools.parseDouble(egameArr.get(0).getValue()) == 0))) {
                llEgameRebate.setVisibility(View.GONE);
                findViewById(R.id.line4).setVisibility(View.GONE);
                showRebate[3] = false;
            }

            if (showRebate[4] && (chesArr== null || chesArr.size()==0 ||(chesArr.size() == 1 && Mytools.parseDouble(chesArr.get(0).getValue()) == 0))) {
                llChessRebate.setVisibility(View.GONE);
                findViewById(R.id.line5).setVisibility(View.GONE);
                showRebate[4] = false;
            }

            if (showRebate[5] && (esportArr== null || esportArr.size()==0 ||(esportArr.size() == 1 && Mytools.parseDouble(esportArr.get(0).getValue()) == 0))) {
                llESportRebate.setVisibility(View.GONE);
                findViewById(R.id.line6).setVisibility(View.GONE);
                showRebate[5] = false;
            }

            if (showRebate[6] && (fishingArr== null || fishingArr.size()==0 ||(fishingArr.size() == 1 && Mytools.parseDouble(fishingArr.get(0).getValue()) == 0))) {
                llFishingRebate.setVisibility(View.GONE);
                findViewById(R.id.line7).setVisibility(View.GONE);
                showRebate[6] = false;
            }
        }

        // onlyChange callers want just the visibility pass; labels keep whatever earlier picks
        // set.
        if (onlyChange) return;
        // With no list, the label falls back to the stored value, for example "0.0%" for lottery
        // and "0.0‰" for the others; the lottery check does not consult showRebate.
        if (cpArr == null || cpArr.size() == 0) {
            if (txtLotteryReate != null)
                txtLotteryReate.setText(cpRolling + "%");
        }
        if (showRebate[0] && (spArr == null || spArr.size() == 0)) {
            if (txtSportsRebate != null)
                txtSportsRebate.setText(sportRebate + "‰");
        }
        if (showRebate[1] && (shabaArr == null || shabaArr.size() == 0)) {
            if (txtSBRebate != null)
                txtSBRebate.setText(shabaRebate + "‰");
        }
        if (showRebate[2] && (realArr == null || realArr.size() == 0)) {
            if (txtRealRebate != null)
                txtRealRebate.setText(realRebate + "‰");
        }
        if (showRebate[3] && (egameArr == null || egameArr.size() == 0)) {
            if (txtEgameRebate != null)
                txtEgameRebate.setText(egameRebate + "‰");
        }
        // For chess, e-sport and fishing, the fallback label is written only when the list is
        // null, not when it is empty.
        if (showRebate[4] && chesArr == null) {
            if (txtChessRebate != null)
                txtChessRebate.setText(chessRebate + "‰");
        }
        if (showRebate[5] && esportArr == null) {
            if (txtESportRebate != null)
                txtESportRebate.setText(esportRebate + "‰");
        }
        if (showRebate[6] && fishingArr == null) {
            if (txtFishingRebate != null)
                txtFishingRebate.setText(fishingRebate + "‰");
        }
    }

    /**
     * Fetches the rebate lists with a GET to register_rateback.do, adding accountId only when it
     * is non-empty.
     */
    private void getRatebackData() {
        ApiParams params = new ApiParams();
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        HttpUtil.get(act, "/native/register_rateback.do", params, false, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                // On success, the JSON content replaces rebateWrapper, and configView(false) hides
                // zero-only rows and writes fallbacks. On failure, the server message is toasted
                // and rebateWrapper keeps its previous value.
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    rebateWrapper = gson.fromJson(result.getContent(), RebateWrapper.class);
                    configView(false);
                    // Only when a listener is set, visibility is recomputed from the switches and
                    // filtered again before the listener is told the data is ready.
                    if (exampleListener != null) {
                        onOrOffRebate(true);
                        exampleListener.getRebate();
                    }
                } else {
                    MyToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Must be set before the response arrives for the load notification and the visibility refresh
     * to happen.
     */
    protected void setExampleListener(RegisterManagerActivity.ExampleListener exampleListener) {
        this.exampleListener = exampleListener;
    }
}
