/*
 * Runs the lottery betting screen. It picks the lottery and its official or credit mode, reshapes
 * the play rules, keeps the draw-result and betting-deadline countdowns going, and posts
 * credit-mode bets. Requests go through BetModle, and its replies come back through the load...End
 * callbacks. Those callbacks update shared fields such as cpBianHao, cpVersion, playRules and
 * resultQihao, then call into mView. Timing runs as a loop: getCurrentKaiJianResultLogic asks for
 * results and the countdown, the countdown reply starts a deadline or wait-for-open
 * CountDownTimer, and when that timer finishes it asks for results again. initLotteryInfo or
 * clickMenuItem must run first, because most later calls read the lottery fields and playRules;
 * onDestroy stops the timers and nulls mModle so that late callbacks stop.
 */
package com.lansanex.yiboapp.ui.bet;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.anuo.immodule.utils.ChatSpUtils;
import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.LotteryData;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.BcLotteryData;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.ChangLongRule;
import com.lansanex.yiboapp.entify.CountDown;
import com.lansanex.yiboapp.entify.CpNameBean;
import com.lansanex.yiboapp.entify.HonestResult;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.PeilvOrder;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.entify.SavedGameData;
import com.lansanex.yiboapp.enummodle.EDialogChooseType;
import com.lansanex.yiboapp.enums.LotteryType;
import com.lansanex.yiboapp.helper.AppHelper;
import com.lansanex.yiboapp.helper.LotteryHelper;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.interfaces.OnGetChatRoomUrlListener;
import com.lansanex.yiboapp.listener.PeilvListener;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.ui.AppSettingActivity;
import com.lansanex.yiboapp.ui.ChanglongActivity;
import com.lansanex.yiboapp.ui.WebViewActivity;
import com.lansanex.yiboapp.ui.bet.fragment.ChatBetContainerFragment;
import com.lansanex.yiboapp.ui.vipcenter.chasenumquery.QueryActivity;
import com.lansanex.yiboapp.ui.vipcenter.lotteryresult.LotteryResultActivity;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.RandomBetChooseDialog;
import com.lansanex.yiboapp.view.dialog.DialogExplain;
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType;
import com.lansanex.yiboapp.view.listender.ShakeListener;
import com.lansanex.yiboapp.widget.ListPopupWindow;
import com.lansanex.yiboapp.widget.ListPopupWindowItem;

import crazy_wrapper.Crazy.dialog.CustomConfirmDialog;
import crazy_wrapper.Crazy.dialog.MaterialDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class BetPresenter extends BetContract.Presenter implements PeilvListener, OfficialBetFragment.JianjinListener {
    /**
     * Length of one result-polling window: 300 * 1000 ms is 5 minutes.
     * createRequestLastResultTimer ticks every 5 s inside it, so one full window sends about 60
     * result requests.
     */
    public static final int INTERVAL_REQUEST_OPENRESULT_DURATION = 300 * 1000;
    public boolean lhcSelect;
    /**
     * True for credit play (version 2) and forced on for six-mark lotteries; isOfficial needs both
     * this and lhcSelect to be false.
     */
    public boolean isPeilvVersion;
    public String cpTypeCode = "";
    /**
     * Issue number of the period now open for betting, taken from the countdown reply; a failed
     * countdown request sets it to "???????".
     */
    public String currentQihao = "";
    public String cpBianHao = "";
    public String selectRuleCode = "";
    public String selectSubPlayName = "";
    public String playMethod = "";
    /**
     * 1 means official play and 2 means credit play; it is sent as a string with the play-data,
     * odds and countdown requests.
     */
    public int cpVersion = 1;
    /**
     * True while the current period is closed and waiting to open; while set, the deadline timer's
     * ticks stop drawing the betting countdown.
     */
    public boolean fenpaning = false;
    public boolean isNormalTouzhu = false;
    public boolean isColdHot = true;
    public String lotteryIcon = "";
    public String cpName = "";
    List<BcLotteryPlay> playRules = new ArrayList<>();
    /**
     * Extra seconds added to ago when timing result re-requests and the wait-for-open timer;
     * nothing in this class changes it from 0.
     */
    int ago_offset = 0;
    SoundPool buttonPool;
    CountDownTimer endlineTouzhuTimer;
    CustomConfirmDialog betEndDialog;
    /**
     * Lead time in seconds from the lottery data, 0 when absent; it caps the result re-request
     * delay and sets the window in which a not-yet-open period gets a wait-for-open timer.
     */
    int ago;
    boolean showRecentResult;
    CountDownTimer currentQihaoOpenTimer;
    /**
     * canSwitchVersion depends on the chosen lottery, configSwitchVersion on the site-wide V1V2
     * setting; the title dropdown needs both to be true.
     */
    boolean canSwitchVersion;
    boolean configSwitchVersion;
    Meminfo meminfo;
    DialogChooseLotteryType lotteryDialog;
    boolean isShake;
    ShakeListener shakeListener;
    int nResultListHieght;
    RandomBetChooseDialog volumeDialog;
    RandomBetChooseDialog randomDialog;
    CountDownTimer lastResultAskTimer;
    CountDownTimer intervalRequestOpenResultTimer;
    int buttonAudioID;
    int mWeiChatAudio;
    String winExample = "";
    String detailDesc = "";
    LotteryData chooseLottery;
    String chooseCode;
    private final Context ctx;
    private BetModle mModle;
    /**
     * Read once in the constructor; when true, an expired deadline timer asks for a fresh
     * countdown instead of starting a wait-for-open timer.
     */
    private final boolean isCanBet;
    boolean isForeground;
    SysConfig config;
    boolean isMenuShow;
    /**
     * Trimmed issue number of the newest shown result. Empty means nothing has been shown since
     * the last reset, which keeps the first result after a lottery or mode switch from playing the
     * open sound.
     */
    String resultQihao = "";
    List<BcLotteryData> lastResults = null;
    private final String[] oneToFive = {"冠军", "亚军", "第三名", "第四名", "第五名"};
    private final String[] sixToTen = {"第六名", "第七名", "第八名", "第九名", "第十名"};
    /**
     * 记录当前选择的玩法规则位置
     **/
    int select_rule_pos = 0;
    /**
     * Receives every rule list that updateLotteryConstants loads.
     */
    private final List<BcLotteryPlay> copyPlayRules = new ArrayList<>();
    private OnGetChatRoomUrlListener onGetChatRoomUrlListener;
    /**
     * Blocks a second chat-room link request while one is in flight; loadChatRoomLinkEnd clears
     * it.
     */
    boolean isGetChatUrl = false;

    /**
     * Reads the site config into config and isCanBet, creates the model with this presenter as its
     * callback target, then wires the shake listener and loads the result sound.
     */
    public BetPresenter(Context ctx) {
        this.ctx = ctx;
        config = UsualMethod.getConfigFromJson(ctx);
        String after_bet_deadline = config.getWaitfor_openbet_after_bet_deadline();
        // The comparison ignores case, so both "ON" and "on" allow betting after the deadline.
        isCanBet = after_bet_deadline.equalsIgnoreCase("on");
        mModle = new BetModle(ctx, this);

        shakeListener = new ShakeListener(ctx);
        initShare();
        //声音
        initSoundPool();
    }

    private void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        buttonPool = builder.build();
        // SoundPool loads asynchronously; openResultSound loads again if buttonAudioID is still 0.
        buttonAudioID = buttonPool.load(ctx, R.raw.open_result, 1);
    }

    /**
     * Sets the first lottery shown: its mode, name and icon, whether the title may switch between
     * official and credit play, and then the play-data request. Six-mark lotteries are forced into
     * credit mode (cpVersion 2) with switching off; other lotteries take their stored version,
     * which defaults to 1.
     */
    public void initLotteryInfo(LotteryData lotteryData) {
        chooseLottery = lotteryData;
        chooseCode = lotteryData.getGroupCode();
        // Both flags start from the site setting. The loop below then decides canSwitchVersion
        // from the stored lottery list, while clickTitleDown still checks configSwitchVersion as
        // well.
        canSwitchVersion = configSwitchVersion = syncVersionSwitcherFromConfig();
        if (lotteryData != null) {
            cpName = lotteryData.getName();
            lotteryIcon = lotteryData.getLotteryIcon();
            lhcSelect = UsualMethod.isSixMark(ctx, lotteryData.getCode());
            if (!lhcSelect) {
                int version = lotteryData.getLotVersion() != null ? lotteryData.getLotVersion() : 1;
                cpVersion = version;
                isPeilvVersion = version == 2;

                String lotterys = YiboPreference.instance(ctx).getLotterys();
                Gson gson = new Gson();
                List<LotteryData> lotteryDatas = gson.fromJson(lotterys, new TypeToken<List<LotteryData>>() {
                }.getType());
                // Looks for a group in the stored lottery list with this lottery's group code and
                // the opposite version; for example, a version-1 lottery checks version-2 groups.
                // Switching is allowed only if that group's sub-lotteries include this lottery's
                // code.
                int otherVersion = version == 1 ? 2 : 1;
                int okCount = 0;
                for (LotteryData ld : lotteryDatas) {
                    if (lotteryData.getGroupCode() == null)
                        break;
                    if (lotteryData.getGroupCode().equals(ld.getCode()) && otherVersion == ld.getLotVersion()) {
                        okCount++;
                        List<LotteryData> lotteryData1s = ld.getSubData();
                        int index = 0;
                        for (LotteryData lds : lotteryData1s) {
                            if (lds.getCode().equals(lotteryData.getCode()))
                                break;
                            index++;
                        }

                        // The index reaches the list size only when no sub-lottery code matched.
                        if (index == lotteryData1s.size()) {
                            canSwitchVersion = false;
                        } else {
                            canSwitchVersion = true;
                        }
                    }
                    // This runs on every pass, so switching stays off until a matching group is
                    // found; after that okCount is non-zero and the last matching group decides.
                    // An empty stored list never enters the loop, and the site setting stands.
                    if (okCount == 0)
                        canSwitchVersion = false;
                }
            } else {
                canSwitchVersion = false;
                isPeilvVersion = true;
                cpVersion = 2;
            }
            // The lottery type goes out as the play-type code, and the request uses the cpVersion
            // chosen above.
            fetchLotteryPlayData(lotteryData.getLotType() + "", lotteryData.getCode());
        }
        // The name is posted as a sticky event so that subscribers registering later still receive
        // it.
        mView.setCurrentLotName(cpName);
        EventBus.getDefault().postSticky(new CpNameBean(cpName));
    }

    /**
     * Returns true and shows the title's version indicator only when the site's lottery_version is
     * V1V2 (any case). Any other value hides it, and a missing config returns false without
     * touching the indicator.
     */
    private boolean syncVersionSwitcherFromConfig() {
        SysConfig config = UsualMethod.getConfigFromJson(ctx);
        if (config != null) {
            if (!config.getLottery_version().equalsIgnoreCase("V1V2")) {
                mView.setTitleIndictorShow(false);
                return false;
            }
            mView.setTitleIndictorShow(true);
            return true;
        }
        return false;
    }

    private void initShare() {
        shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {//摇一摇监听
            @Override
            public void onShake() {
                // Shakes while the screen is not in the foreground are dropped; otherwise isShake
                // is set and mView.onShake runs on a new thread rather than the main thread.
                if (!isForeground) {
                    return;
                }
                isShake = true;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        mView.onShake();
                    }
                }.start();
            }
        });
    }

    /**
     * cpVersion must already be set, because it is part of the request.
     */
    public void fetchLotteryPlayData(String czCode, String types) {
        mModle.getlotteryGamesData(czCode, types, cpVersion + "");
    }

    @Override
    protected void loadLotteryGamesDataEnd(String errorMsg, LotteryData lotteryData) {
        // On success, playRules is rebuilt from the reply and the rule list, fragment and result
        // requests are refreshed; on error only the message is shown.
        if (TextUtils.isEmpty(errorMsg)) {
            updateAfterReceivePlayData(lotteryData);
            updatePlayRulesAndOdds();
            //更新menu左侧的处理逻辑
            mView.initMenuHeader();
        } else {
            mView.showMsg(errorMsg);
        }
    }

    /**
     * Records the chosen rule group as the current selection (code, name, texts, position) and
     * retitles the screen.
     */
    public void upDataByPlayRuleSelected(BcLotteryPlay bean, int pos) {
        selectRuleCode = bean.getCode();
        select_rule_pos = pos;
        selectSubPlayName = bean.getName();
        winExample = bean.getWinExample();
        detailDesc = bean.getDetailDesc();
        playMethod = bean.getPlayMethod();
        // On a V2 site with the force-official-text setting on, the title reads official betting
        // even in credit mode.
        if (config.getLottery_version().equalsIgnoreCase("V2") && "on".equalsIgnoreCase(config.getSingle_honest_play_force_office_text())) {
            mView.updateTitleAndRule("官方下注");
        } else {
            mView.updateTitleAndRule(cpVersion == 1 ? "官方下注" : "信用下注");
        }
        // The play introduction is shown only in official mode.
        boolean showPlayIntroduce = !isPeilvVersion && !lhcSelect;
        //      判断是官方还是信用
        mView.upDataPlayRuleSelected(showPlayIntroduce, pos, false);
    }

    /**
     * 信用盘下当前选中的是六合彩特殊玩法时，重新应用该玩法
     */
    public void refreshRule() {
        // Only credit mode re-applies the rule. select_rule_pos must be a valid index into
        // playRules.
        if (!isPeilvVersion) {
            return;
        }
        if (playRules.isEmpty()) {
            return;
        }
        BcLotteryPlay rule = playRules.get(select_rule_pos);
        String code = rule.getCode();
        if (UsualMethod.isSpeicalLHCPlayCode(code))
            upDataByPlayRuleSelected(rule, select_rule_pos);
    }

    @Override
    protected void loadKaiJianResultEnd(NetworkResult networkResult, boolean autoRefresh, boolean noneCountDownRequesWhenEnd, boolean intervalRequest) {
        if (mModle == null) return; // destroyed: a late reply restarts no timer
        if (networkResult.isSuccess()) {
            // Each successful reply carries a new access token, which is stored before the content
            // is parsed.
            YiboPreference.instance(ctx).setToken(networkResult.getAccessToken());
            Gson gson = new Gson();
            lastResults = gson.fromJson(networkResult.getContent(), new TypeToken<List<BcLotteryData>>() {
            }.getType());
            // Normal request (both flags false). The one-shot lastResultAskTimer re-requests
            // results after min(5, ago + ago_offset) seconds; for example, ago 3 gives 3000 ms and
            // ago 12 gives 5000 ms. The timer is built once and restarted on each reply, so its
            // length stays fixed until a failure clears it.
            if (!noneCountDownRequesWhenEnd && !intervalRequest) {
                if (lastResultAskTimer == null) {
                    createLastResultTimer(1000 * Math.min(5, ago + ago_offset));
                }
                lastResultAskTimer.start();
                if (lastResults != null && !lastResults.isEmpty()) updateLastResult(lastResults, autoRefresh);
            } else {
                // A no-countdown request also builds a fresh polling timer and asks for the
                // countdown, but this branch does not start that timer.
                if (!intervalRequest && noneCountDownRequesWhenEnd) {
                    createRequestLastResultTimer(INTERVAL_REQUEST_OPENRESULT_DURATION);
                    mModle.getCountDownByCpcode(chooseLottery != null ? chooseLottery.getLotVersion() + "" : YiboPreference.instance(ctx).getGameVersion() + "", cpBianHao, false);
                }
                List<BcLotteryData> datas = lastResults;
                if (datas != null && !datas.isEmpty()) {
                    String fuQihao = UsualMethod.trimQihao(lastResults.get(0).getQiHao());
                    // If the issue matches the one already shown, the new draw is not in yet: a
                    // non-interval reply starts polling every 5 s, and an interval reply leaves
                    // the running poll alone. A new issue is shown and polling stops.
                    if (resultQihao.equalsIgnoreCase(fuQihao)) {
                        if (!intervalRequest) {
                            if (intervalRequestOpenResultTimer == null) {
                                createRequestLastResultTimer(INTERVAL_REQUEST_OPENRESULT_DURATION);
                            }
                            intervalRequestOpenResultTimer.start();
                        }
                    } else {
                        updateLastResult(lastResults, autoRefresh);
                        cancelRequestOpenTimer();
                    }
                }
            }
        } else {
            // On failure the left issue shows "????" and the result timer is dropped, so the next
            // successful normal reply builds it again with the current ago.
            mView.showMsg(ctx.getString(R.string.acquire_last_result_fail));
            mView.setLeftQihao(isOfficial(), "????");
            mView.loadKaiJianResultFailure(networkResult);
            if (null != lastResultAskTimer) {
                lastResultAskTimer.cancel();
                lastResultAskTimer = null;
            }
        }
    }

    /**
     * One-shot delay with empty ticks. When it finishes it requests results again with the flags
     * (true, false, false), i.e. as an auto-refresh normal request, which restarts this timer on
     * success and keeps results re-read every few seconds.
     */
    private void createLastResultTimer(long duration) {
        lastResultAskTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (null != lastResultAskTimer) {
                    lastResultAskTimer.cancel();
                }
                mModle.getKaiJianResult(cpBianHao, true, false, false);
            }
        };
    }

    /**
     * 当使用者点击左侧的彩种条目时候，进行的操作
     *
     * @param lotteryData
     */
    public void clickMenuItem(LotteryData lotteryData) {
        // Clearing resultQihao keeps the first result of the new lottery silent, and stopping the
        // poll ends the old lottery's requests.
        resultQihao = "";
        this.cancelRequestOpenTimer();
        chooseLottery = lotteryData;
        // Credit-only lotteries force credit mode and turn switching off; others take their stored
        // version, defaulting to 1 when it is missing.
        lhcSelect = UsualMethod.isCredit(lotteryData.getCode(), chooseLottery.getLotType());
        if (lhcSelect) {
            canSwitchVersion = false;
            isPeilvVersion = true;
            cpVersion = 2;
        } else {
            canSwitchVersion = true;
            int version = lotteryData.getLotVersion() != null ? lotteryData.getLotVersion() : 1;
            cpVersion = version;
            isPeilvVersion = version == 2;
        }
        cpBianHao = lotteryData.getCode();
        lotteryIcon = lotteryData.getLotteryIcon();
        cpTypeCode = String.valueOf(lotteryData.getLotType());
        // Lottery type "9" never offers the version switch.
        if (cpTypeCode.equalsIgnoreCase("9"))
            canSwitchVersion = false;
        mView.setTitleIndictorShow(canSwitchVersion);
        //信用盘编辑玩法显示头部框
        mView.swtichTouzhuHeader(isOfficial());
        mView.toggleTouzhuModeSwitchAndPlayRuleIntroduce(isOfficial());
        // The play-data request uses the cpVersion chosen above; clearPeilvPlay then drops bets
        // chosen for the old lottery.
        fetchLotteryPlayData(cpTypeCode, lotteryData.getCode());
        mView.clearPeilvPlay();
    }

    /**
     * 点击title中的信用盘 官方盘的切换
     */
    public void clickTitle(int v) {
        //版本没有改变的时候直接返回
        if (cpVersion == v)
            return;
        // v is 1 for official and 2 for credit, since clickTitleDown passes index + 1. The rules,
        // shown issue and selected position are reset before the new play data is requested, so no
        // rule from the other mode stays selectable.
        playRules.clear();
        cpVersion = v;//对标题点击，对两种version进行切换
        resultQihao = "";
        select_rule_pos = 0;
        //取消计时器，对开奖结果进行归0，对投注规则进行重新请求
        cancelRequestOpenTimer();
        // Six-mark lotteries stay in credit mode whatever v is, so isOfficial stays false for
        // them.
        isPeilvVersion = lhcSelect ? true : cpVersion == 2;
        if (isOfficial())
            mView.setClearJiXuan();
        //信用盘编辑玩法显示头部框
        mView.swtichTouzhuHeader(isOfficial());
        mView.toggleTouzhuModeSwitchAndPlayRuleIntroduce(isOfficial());
        fetchLotteryPlayData(cpTypeCode, cpBianHao);
    }

    /**
     * On success, the parsed CountDown drives the deadline or wait-for-open timers through
     * updateCurrenQihaoCountDown.
     */
    @Override
    protected void loadCountDownByCpcodeEnd(NetworkResult networkResult) {
        if (networkResult.isSuccess()) {
            YiboPreference.instance(ctx).setToken(networkResult.getAccessToken());
            Gson gson = new Gson();

            CountDown bean = gson.fromJson(networkResult.getContent(), CountDown.class);
            Utils.LOG("AA", "servertime = " + Utils.formatTime(bean.getServerTime(), "HH:mm:ss")
                    + ",closeTime = " + Utils.formatTime(bean.getActiveTime(), "HH:mm:ss")
                    + ",startTime = " + Utils.formatTime(bean.getPreStartTime())
                    + ",nextStartTime = " + Utils.formatTime(bean.getNextStartTime(), "HH:mm:ss"));
            updateCurrenQihaoCountDown(bean);
        } else {
            // On failure the deadline timer is stopped and dropped. Code 1300 opens the stop-sale
            // window; any other code shows "???????" and a cleared countdown (-1).
            currentQihao = "???????";
            if (null != endlineTouzhuTimer) {
                endlineTouzhuTimer.cancel();
                endlineTouzhuTimer = null;
            }
            int code = networkResult.getCode();
            if (code == 1300) {
                Utils.LOG("aa", "彩票停售了。。。");
                mView.showStopSaleWindow();
            } else {
                mView.showMsg(ctx.getString(R.string.acquire_current_qihao_fail));
                mView.setRightQihao(true, isOfficial(), currentQihao);
                mView.upDateDeadTimer(-1);
            }
        }
    }

    /**
     * 投注页面展示的标题的右下的弹出
     *
     * @param v
     */
    public void showTouZhuMoreMenu(View v) {
        // Builds the title's more-menu; each entry's handler returns null as its Unit result.
        LotteryType lotteryType = LotteryType.getByLotType(cpTypeCode);
        List<ListPopupWindowItem> items = new ArrayList<>();
        items.add(new ListPopupWindowItem("投注记录", R.drawable.bet_records, (ver, item) -> {
            QueryActivity.createIntent(ctx, 1);
            return null;
        }));
        items.add(new ListPopupWindowItem("玩法说明", R.drawable.bet_menu_history, (ver, item) -> {
            // The rules page URL depends on cpVersion: official play opens explain with the
            // lottery code, and credit play opens lot_credit_rule with the group code, name and
            // lottery code.
            String timestamp = "v2";
            String tempUrl = cpVersion == 1 ? Urls.BASE_URL + "/m/" + timestamp + "/index3.do#/explain?code=" + cpBianHao
                    : Urls.BASE_URL + "/m/" + timestamp + "/index3.do#/lot_credit_rule?code=" + chooseCode + "&name=" + cpName + "&lottery=" + cpBianHao;
            SysConfig config = UsualMethod.getConfigFromJson(ctx);
            // Site style V1 opens a full web page; any other value uses the in-screen explain
            // dialog.
            if ("V1".equalsIgnoreCase(config.getPlay_introduce_show_style())) {
                WebViewActivity.createIntent(ctx, "", tempUrl, "玩法说明", "", true, false);
            } else {
                showPlayMethodExplain(tempUrl);
            }
            return null;
        }));
        items.add(new ListPopupWindowItem("历史开奖", R.drawable.bet_plays_state, (ver, item) -> {
            LotteryResultActivity.createIntent(ctx, "开奖结果", chooseLottery);
            return null;
        }));
        items.add(new ListPopupWindowItem("设置", R.drawable.bet_menu_setting, (ver, item) -> {
            AppSettingActivity.createIntent(ctx);
            return null;
        }));
        items.add(new ListPopupWindowItem("切换主题", R.drawable.bet_menu_theme, (ver, item) -> {
            // After the chosen screen is started the current one finishes, so only one betting
            // screen stays open.
            ThemeHelper.showThemeChooseDialog(ctx, isSimple -> {
                if (isSimple) {
                    BetSimpleActivity.createIntent(ctx, chooseLottery);
                } else {
                    BetActivity.createIntent(ctx, chooseLottery);
                }
                mView.onFinish();
                return null;
            });
            return null;
        }));
        items.add(new ListPopupWindowItem("音效切换", R.drawable.bet_menu_music, (ver, item) -> {
            showSwitchVolumeDialog();
            return null;
        }));
        // The trend chart is left out for six-mark and pc-egg types, and the long-dragon entry for
        // six-mark types and official play.
        if (!lotteryType.isLhc() && !lotteryType.isPcEgg()) {
            items.add(new ListPopupWindowItem("走势图", R.drawable.bet_trend_chart, (ver, item) -> {
                LotteryResultActivity.createIntent(ctx, "走势图", chooseLottery);
                return null;
            }));
        }
        if (!lotteryType.isLhc() && cpVersion != 1) {
            items.add(new ListPopupWindowItem("长龙", R.drawable.bet_chang_long, (ver, item) -> {
                ChanglongActivity.createIntent(ctx, cpBianHao, cpTypeCode);
                return null;
            }));
        }

        new ListPopupWindow(v, items).showAsDropDown(0, ConvertUtils.dp2px(-14));
    }

    /**
     * Returns at once if the user chose not to be reminded.
     */
    public void showToastTouzhuEndlineDialog(String qihao) {
        boolean dontshow = YiboPreference.instance(ctx).getNotToastWhenTouzhuEnd();
        if (dontshow)
            return;
        // The dialog object is reused across deadlines; its text and buttons are set again each
        // time.
        if (betEndDialog == null) {
            betEndDialog = new CustomConfirmDialog(ctx);
        }
        betEndDialog.setTitleColor(ThemeHelper.getThemeColor());
        betEndDialog.setBtnNums(1);
        String content = String.format(ctx.getString(R.string.touzhu_toast_when_timeup), qihao);
        betEndDialog.setContent(content);
        betEndDialog.setToastShow(true);
        betEndDialog.setMiddleBtnText("好的");
        betEndDialog.setToastBtnText("不再提示");
        betEndDialog.setOnToastBtnClick(() -> YiboPreference.instance(ctx).saveNotToastWhenTouzhuEnd(true));
        betEndDialog.setMiddleBtnClickListener(() -> {
            betEndDialog.dismiss();
            mView.showLoadProgress();
        });
        betEndDialog.setCanceledOnTouchOutside(false);
        betEndDialog.setCancelable(false);
        // A reminder still on screen is dismissed before createDialog, so the new one replaces it
        // instead of stacking on it.
        MaterialDialog dialog = betEndDialog.getDialog();
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
        betEndDialog.createDialog();
    }

    /*显示玩法说明*/
    private void showPlayMethodExplain(String tempUrl) {
        // Nothing is shown when the host activity is already finishing.
        DialogExplain explain = new DialogExplain(ctx);
        explain.setUrl(tempUrl);
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) {
                return;
            }
        }
        explain.show();
    }

    public void clickTitleDown(View view) {
        // Station v023 without the V1V2 setting opens the lottery drawer instead of the version
        // menu.
        if (config.getStationCode().equalsIgnoreCase("v023") && !config.getLottery_version().equalsIgnoreCase("V1V2")) {
            mView.onDrawLotMenu();
            return;
        }
        // The menu opens only when both the lottery and the site allow switching.
        if (!canSwitchVersion || !configSwitchVersion)
            return;
        // Index 0 (official) maps to version 1 and index 1 (credit) to version 2. Picking the
        // current version makes clickTitle return early, but updatePlayRulesAndOdds still runs.
        Function2<Integer, ListPopupWindowItem, Unit> fun = (index, item) -> {
            clickTitle(index + 1);
            updatePlayRulesAndOdds();
            return null;
        };
        List<ListPopupWindowItem> items = Arrays.asList(new ListPopupWindowItem("官方玩法", null, fun),
                new ListPopupWindowItem("信用玩法", null, fun));
        new ListPopupWindow(view, items).showAsDropDown();
    }

    /**
     * The dialog is built once and its list and click listener are set again on every showing.
     */
    private void showSwitchVolumeDialog() {
        if (volumeDialog == null) {
            volumeDialog = new RandomBetChooseDialog(ctx, EDialogChooseType.TYPE_LOTTERY);
        }
        List<String> beanList = Arrays.asList(ctx.getResources().getStringArray(R.array.bet_volume_array));
        volumeDialog.setTitle("音效选择");
        volumeDialog.setBeanList(beanList);
        volumeDialog.show();

        // A pick closes the dialog, marks that position as chosen and passes it to the view.
        volumeDialog.setOnItemClickLitener((adapter, holder, pos) -> {
            volumeDialog.dismiss();
            volumeDialog.setChoosePostionSingle(pos);
            mView.switchVolume(pos);
        });
    }

    public void showRandomBetDialog(View v) {
        // Positions 0, 1 and 2 map to 1, 5 and 10 random orders.
        Function2<Integer, ListPopupWindowItem, Unit> fun = (index, item) -> {
            List<Integer> beanList = Arrays.asList(1, 5, 10);
            mView.startRandomBet(beanList.get(index));
            return null;
        };
        List<ListPopupWindowItem> items = new ArrayList<>();
        items.add(new ListPopupWindowItem("一单", null, fun));
        items.add(new ListPopupWindowItem("五单", null, fun));
        items.add(new ListPopupWindowItem("十单", null, fun));
        new ListPopupWindow(v, items).showAsDropDown(0, ConvertUtils.dp2px(-10));
    }


    /**
     * Both spans below are measured against the server's clock, not the device's.
     */
    private void updateCurrenQihaoCountDown(CountDown countDown) {
        if (countDown == null)
            return;
        long serverTime = countDown.getServerTime();//服务器当前时间
        long actionTime = countDown.getActiveTime();//封盘时间
        long rateTime = countDown.getNextStartTime();//按频率封盘时间,安卓不会用到
        long st = countDown.getPreStartTime();//开盘时间
        int timeAgo = countDown.getNeedToAddAgo();//拉取开奖结果提前的时间
        currentQihao = countDown.getQiHao();
        // If startTimeout is below 0, the period is already open, and the deadline timer runs for
        // the time left before closing; for example, serverTime 1,000,000 and activeTime 1,060,000
        // give 60,000 ms. Math.abs also turns a close time that has already passed into a positive
        // span.
        long touzhuRemainTime = actionTime - serverTime;
        long startTimeout = st - serverTime;
        if (startTimeout < 0) {
            fenpaning = false;
            long fengpanTime = Math.abs(touzhuRemainTime);
            if (null != endlineTouzhuTimer) {
                endlineTouzhuTimer.cancel();
                endlineTouzhuTimer = null;
            }
            createEndlineTouzhuTimer(fengpanTime, countDown.getQiHao());
            endlineTouzhuTimer.start();
        } else {
            Utils.LOG("aa", "serverTime = " + startTimeout / 1000);
            // Period not yet open: a wait-for-open timer starts only if opening is nearer than
            // (ago + needToAddAgo) seconds. For example, ago 10 and needToAddAgo 5 give 15,000 ms,
            // so opening in 8,000 ms starts an 8 s timer; an opening further away is only logged.
            if (startTimeout < ((ago + timeAgo) * 1000L)) {//封盘时间小于提前开奖时间
                System.out.println("封盘时间:" + startTimeout);
                long agoSeconds = startTimeout;
                fenpaning = true;
                if (null != currentQihaoOpenTimer) {
                    currentQihaoOpenTimer.cancel();
                    currentQihaoOpenTimer = null;
                }
                createWaittingOpenPanTimer(agoSeconds, currentQihao);
            } else {
                long agoTime = startTimeout;
                Utils.LOG("封盘异常中", "agoTime = " + agoTime + "---ago=" + ago);
            }
        }
    }

    /**
     * Builds but does not start the deadline timer; the caller must call start().
     */
    private void createEndlineTouzhuTimer(long fengpanTime, String currentQihao) {
        endlineTouzhuTimer = new CountDownTimer(fengpanTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the period is closed, ticks no longer draw the betting countdown.
                if (fenpaning) return;
                mView.setRightQihao(false, isOfficial(), currentQihao);
                mView.upDateDeadTimer(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The countdown is cleared (-1) and the field nulled, so later cancels find no
                // finished timer.
                mView.setRightQihao(false, isOfficial(), currentQihao);

                mView.upDateDeadTimer(-1);
                endlineTouzhuTimer = null;
                if (isCanBet) {//如果允许封盘后继续投注，请求最新的封盘时间
                    showToastTouzhuEndlineDialog(currentQihao);
                    mModle.getCountDownByCpcode(chooseLottery != null ? chooseLottery.getLotVersion() + "" : YiboPreference.instance(ctx).getGameVersion() + "", cpBianHao, false);
                } else {//如果封盘后继续投注为关闭状态，那么启动开盘定时器
                    // The next issue is the closed one plus 1; for example, "1234" becomes "1235".
                    // An issue that is not all digits makes Long.parseLong throw. The wait lasts
                    // (ago + ago_offset) seconds.
                    createWaittingOpenPanTimer((ago + ago_offset) * 1000, String.valueOf(Long.parseLong(currentQihao) + 1));
                }
            }
        };
    }

    /**
     * Cancels and drops the 5 s result poll; does nothing when no poll exists.
     */
    public void cancelRequestOpenTimer() {
        if (intervalRequestOpenResultTimer != null) {
            intervalRequestOpenResultTimer.cancel();
            intervalRequestOpenResultTimer = null;
        }
    }

    /**
     * Builds and starts the wait-for-open countdown for qihao. When it finishes,
     * cancelWaittingOpenTimer still finds this timer in the field and schedules a result request 2
     * s later, while getCurrentKaiJianResultLogic asks for results and the countdown right away.
     */
    private void createWaittingOpenPanTimer(long agoTime, final String qihao) {
        currentQihaoOpenTimer = new CountDownTimer(agoTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mView.setCurrentQihaoOpenTimeTV(isOfficial(), qihao);
                mView.upDateOpenTimer(millisUntilFinished);
                // The closed state is set again on every tick, so it holds even if something
                // cleared it mid-wait.
                fenpaning = true;
                mView.setFenpan(true);
            }

            @Override
            public void onFinish() {

                // Clears the closed state and the saved tick time before the follow-up requests.
                mView.upDateOpenTimer(-1);
                fenpaning = false;
                mView.setFenpan(false);
                YiboPreference.instance(ctx).saveFendPanTickTime(0);
                cancelWaittingOpenTimer();
                getCurrentKaiJianResultLogic(false);
            }
        };
        currentQihaoOpenTimer.start();
    }

    /**
     * 取消开盘倒计时，等待两秒后重新拉取开奖结果
     */
    private void cancelWaittingOpenTimer() {
        // Acts only while a wait-for-open timer exists. onDestroy calls this and then nulls
        // mModle, so the delayed request checks mModle again when it runs.
        if (currentQihaoOpenTimer != null) {
            currentQihaoOpenTimer.cancel();
            currentQihaoOpenTimer = null;
            fenpaning = false;
            mView.setFenpan(false);
            if (mModle != null) {
                try {
                    // new Handler() needs a Looper on the calling thread; without one it throws,
                    // and the catch only prints the trace.
                    new Handler().postDelayed(() -> {
                        if (mModle != null) mModle.getKaiJianResult(cpBianHao, true, false, false);
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A failed reply leaves the previous member info and the view unchanged.
     */
    @Override
    protected void loadUserDataEnd(NetworkResult networkResult) {
        if (networkResult.isSuccess()) {
            YiboPreference.instance(ctx).setToken(networkResult.getAccessToken());
            Gson gson = new Gson();
            meminfo = gson.fromJson(networkResult.getContent(), Meminfo.class);
            mView.upViewByUserData(meminfo);
        }
    }

    /**
     * The loading indicator is dismissed whether the odds arrived or not.
     */
    @Override
    protected void loadAllOddsEnd(String netError, List<HonestResult> beans, BcLotteryPlay bcLotteryPlay) {
        mView.dismissLoadProgress();
        if (TextUtils.isEmpty(netError)) {
            mView.updatePeilvFragmentPlayArea(bcLotteryPlay, beans);
        } else {
            mView.showMsg(netError);
        }
    }

    /**
     * 长龙数据请求下来之后
     *
     * @param netError
     * @param clRules
     */
    public void onGetCLListResponse(String netError, List<ChangLongRule> clRules) {
        if (TextUtils.isEmpty(netError)) {
            mView.showChangLongPlayArea(clRules);
        } else {
            mView.showMsg(netError);
        }
    }

    /**
     * A successful bet refreshes the balance, records this lottery and play as the last game, and
     * in credit mode clears the chosen bets; a failure only shows a message.
     */
    @Override
    protected void postPeilvBetsEnd(NetworkResult netResult) {
        if (netResult.isSuccess()) {
            mView.showMsg(ctx.getString(R.string.dobets_success));
            YiboPreference.instance(ctx).setToken(netResult.getAccessToken());
            mModle.getUserData();
            saveCurrentLotData();
            if (!isOfficial())
                mView.clearPeilvPlay();
        } else {
            mView.showMsg(ctx.getString(R.string.dobets_fail));
        }
    }


    @Override
    protected void loadOfficialOddsEnd(boolean succ, List<PeilvWebResult> jianjinData) {
        if (succ) {
            mView.setJiangjinData(jianjinData);
        } else {
            mView.showMsg(ctx.getString(R.string.acquire_peilv_fail));
        }
    }

    /**
     * A call while a link request is pending does nothing.
     */
    public void loadChatRoomStart() {
        if (!isGetChatUrl) {
            isGetChatUrl = true;
            mModle.getChatRoomLink();
        }
    }

    public void setOnGetChatRoomUrlListener(OnGetChatRoomUrlListener onGetChatRoomUrlListener) {
        this.onGetChatRoomUrlListener = onGetChatRoomUrlListener;
    }

    /**
     * The listener receives only a non-empty link from a successful reply.
     */
    @Override
    protected void loadChatRoomLinkEnd(NetworkResult modelResult) {
        if (modelResult.isSuccess()) {
            String content = modelResult.getContent();
            if (!TextUtils.isEmpty(content)) {
                if (onGetChatRoomUrlListener != null) {
                    onGetChatRoomUrlListener.getChatRoomUrlListener(content);
                }
            }
        }
        // Cleared in every case, so a later call can request the link again.
        isGetChatUrl = false;
    }

    /**
     * Saved with module code 0 and the current time, using the lottery fields and the rule set by
     * the last selection.
     */
    private void saveCurrentLotData() {
        SavedGameData savedGameData = new SavedGameData();
        savedGameData.setGameModuleCode(0);
        savedGameData.setAddTime(System.currentTimeMillis());
        savedGameData.setLotName(cpName);
        savedGameData.setLotCode(cpBianHao);
        savedGameData.setLotteryIcon(lotteryIcon);
        savedGameData.setLotType(cpTypeCode);
        savedGameData.setSubPlayName(selectSubPlayName);
        savedGameData.setSubPlayCode(selectRuleCode);
        savedGameData.setCpVersion(cpVersion + "");
        UsualMethod.localeGameData(ctx, savedGameData);//记录玩法
    }

    /**
     * Works out each draw's number list on the IO scheduler and hands the whole list to the view
     * on the main thread.
     */
    private void handlOpenResultsData(List<BcLotteryData> datas) {
        Observable.create((ObservableOnSubscribe<List<BcLotteryData>>) emitter -> {
            for (int i = 0; i < datas.size(); i++) {
                BcLotteryData data = datas.get(i);
                // Draws whose haoMa has no comma keep their numbers untouched. A pending draw
                // containing "?" gets the plain split list with nothing appended.
                if (!TextUtils.isEmpty(data.getHaoMa()) && data.getHaoMa().contains(",")) {
                    List<String> nums = Utils.splitString(data.getHaoMa(), ",");
                    if (!nums.isEmpty() && !nums.contains("?")) {
                        // Sum types (ssc, ffc, k3, dpc, pc-egg) get "=", the sum, big/small and
                        // odd/even appended. For example, ssc "1,2,3,4,5" sums to 15, which is not
                        // above 45 / 2 = 22, so the list becomes 1,2,3,4,5,=,15,小,单.
                        if (AppHelper.isSsc(cpTypeCode) || AppHelper.isFfc(cpTypeCode) || AppHelper.isK3(cpTypeCode) || AppHelper.isDpc(cpTypeCode) || AppHelper.isPcEgg(cpTypeCode)) {
                            int sum = 0;
                            for (String s : nums) {
                                sum += Integer.parseInt(s);
                            }
                            // When k3_baozi_daXiaoDanShuang is off, a K3 draw whose first three
                            // numbers are equal shows 豹 for both marks; for example, 3,3,3 sums to
                            // 9 and gets 豹, 豹 instead of 小, 单.
                            boolean markBaoZi = UsualMethod.getConfigFromJson(ctx).getK3_baozi_daXiaoDanShuang().equalsIgnoreCase("off");
                            String danshang = sum % 2 == 0 ? "双" : "单";
                            String dax = "小";
                            // The default big/small threshold is half of 9 per ball. With five
                            // balls, maxSum is 45, so sums of 23 and above count as big. K3 uses
                            // sum > 10 and pc-egg uses sum >= 14 instead.
                            int maxSum = 9 * nums.size();
                            boolean isK3 = AppHelper.isK3(cpTypeCode);
                            if (isK3) {
                                dax = sum > 10 ? "大" : "小";
                            } else {
                                if (AppHelper.isPcEgg(cpTypeCode)) {
                                    dax = sum >= 14 ? "大" : "小";
                                } else {
                                    dax = sum > maxSum / 2 ? "大" : "小";
                                }
                            }
                            if (isK3) {
                                if (markBaoZi) {
                                    if (nums.size() >= 3) {
                                        boolean isBaoZi = nums.get(0).equals(nums.get(1)) && nums.get(0).equals(nums.get(2));
                                        if (isBaoZi) {
                                            danshang = "豹";
                                            dax = "豹";
                                        }
                                    }
                                }
                            }
                            nums.add("=");
                            nums.add(String.valueOf(sum));
                            nums.add(dax);
                            nums.add(danshang);
                        }
                        // Six-mark draws get "+" before the last number; for example, seven
                        // numbers a to g become a to f, then +, then g.
                        if (AppHelper.isLhc(cpTypeCode)) {
                            nums.add(nums.size() - 1, "+");
                        }
                    }
                    data.setNumbers(nums);
                }
            }
            // Emits the same list once; setNumbers changed its items in place.
            emitter.onNext(datas);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> mView.upOpenResultView(results,cpTypeCode,cpVersion+""));

    }

    /**
     * 轮询开奖结果的定时器，每5秒请求一次
     *
     * @param intervalRequestTime 轮询的总时长
     */
    private void createRequestLastResultTimer(long intervalRequestTime) {
        // Each tick asks for results with the interval flag set. When the window ends, the field
        // is replaced by a fresh, unstarted timer, so polling resumes only when
        // loadKaiJianResultEnd starts it again.
        intervalRequestOpenResultTimer = new CountDownTimer(intervalRequestTime, 1000 * 5) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mModle != null)
                    mModle.getKaiJianResult(cpBianHao, true, false, true);
            }

            @Override
            public void onFinish() {
                cancelRequestOpenTimer();
                createRequestLastResultTimer(INTERVAL_REQUEST_OPENRESULT_DURATION);
            }
        };
    }

    /**
     * data must be non-empty, since its first item gives the issue. The view gets the results at
     * once, and again with sums once handlOpenResultsData finishes.
     */
    private void updateLastResult(List<BcLotteryData> data, boolean autoRefresh) {
        mView.upViewByLastResult(data, autoRefresh);
        BcLotteryData firstResult = data.get(0);
        //计算开奖号码的和值、大小和单双
        handlOpenResultsData(data);
        // The open sound, and a balance refresh 6.5 s (6000 + 500 ms) later, happen only when an
        // earlier issue was shown and the newest differs; the refresh also needs autoRefresh.
        String fuqihao = UsualMethod.trimQihao(firstResult.getQiHao());
        if (!TextUtils.isEmpty(resultQihao) && !resultQihao.equals(fuqihao)) {
            openResultSound();
            if (autoRefresh) {
                new Handler().postDelayed(
                        () -> {
                            if (mModle != null) {
                                mModle.getUserData();
                            }
                        }, 1000 * 6 + 500);
            }
        }
        resultQihao = fuqihao;
        mView.setLeftQihao(isOfficial(), resultQihao);
    }

    /**
     * Plays only when the user allows button sounds, loading the clip again if no id was stored.
     */
    private void openResultSound() {
        boolean isVoiceAble = YiboPreference.instance(ctx).isButtonSoundAllow();
        if (isVoiceAble) {
            if (buttonAudioID == 0) {
                buttonAudioID = buttonPool.load(ctx, R.raw.open_result, 1);
            }
            buttonPool.play(buttonAudioID, 1, 1, 0, 0, 1);
        }
    }


    /**
     * Fills playRules from the reply and selects the first rule, then reshapes the list. For
     * czCode 1 and 2 the combined "zh" play is split into derived groups; six-mark lotteries get a
     * two-sided group pulled out of "tma"; credit mode may gain a long-dragon entry.
     */
    private void updateAfterReceivePlayData(LotteryData lotteryData) {
        updateLotteryConstants(lotteryData);
        if (playRules.isEmpty()) {
            return;
        }
        // With an empty rule list, nothing below runs and the earlier selection stays.
        BcLotteryPlay bean = playRules.get(0);
        if (null != bean) {
            select_rule_pos = 0;

            selectRuleCode = bean.getCode();
            selectSubPlayName = bean.getName();
            winExample = bean.getWinExample();
            detailDesc = bean.getDetailDesc();
            playMethod = bean.getPlayMethod();
            if (config.getLottery_version().equalsIgnoreCase("V2") && "on".equalsIgnoreCase(config.getSingle_honest_play_force_office_text())) {
                mView.updateTitleAndRule("信用下注");
            } else {
                mView.updateTitleAndRule(cpVersion == 1 ? "官方下注" : "信用下注");
            }
        }

        //-----------------------------拆分整合玩法为两面、1-5球、前中后及各球玩法----------------------------------
        String czCode = lotteryData.getCzCode();
        // The scan keeps the last play coded zh; derived groups hold copies of its children, so
        // setting parentCode on them leaves the originals alone.
        if (czCode.equals(("2")) || czCode.equals("1")) {
            BcLotteryPlay zhPlay = null;
            for (BcLotteryPlay p : playRules) {
                if (p.getCode().equals("zh")) {
                    zhPlay = p;
                }
            }
            // 两面 (code lmf) takes 总和 first, then the five ball plays whose names match exactly. It
            // goes to the front unless a 两面 group with children already exists.
            if (zhPlay != null) {
                BcLotteryPlay plays = new BcLotteryPlay();
                plays.setName("两面");
                plays.setCode("lmf");
                plays.setLotType(zhPlay.getLotType());
                plays.setLotVersion(zhPlay.getLotVersion());
                plays.setPlayMaxBetAmount(zhPlay.getPlayMaxBetAmount());
                plays.setStatus(zhPlay.getStatus());

                List<BcLotteryPlay> lhcList = zhPlay.getChildren();
                List<BcLotteryPlay> lhcList1 = new ArrayList<>();
                for (BcLotteryPlay play : lhcList) {
                    BcLotteryPlay play1 = new BcLotteryPlay();
                    play1.setMaxBetAmount(play.getMaxBetAmount());
                    play1.setSortNo(play.getSortNo());
                    play1.setStatus(play.getStatus());
                    play1.setId(play.getId());
                    play1.setParentCode(play.getParentCode());
                    play1.setCode(play.getCode());
                    play1.setLotVersion(play.getLotVersion());
                    play1.setLotType(play.getLotType());
                    play1.setName(play.getName());
                    play1.setWinExample(play.getWinExample());
                    lhcList1.add(play1);
                }

                List<BcLotteryPlay> lhc = new ArrayList<>();


                for (int i = 0; i < lhcList1.size(); i++) {
                    if (lhcList1.get(i).getName().equals("总和")) {
                        lhcList1.get(i).setParentCode("lmf");
                        lhc.add(0, lhcList1.get(i));
                    } else if (lhcList1.get(i).getName().equals("第一球") ||
                            lhcList1.get(i).getName().equals("第二球") ||
                            lhcList1.get(i).getName().equals("第三球") ||
                            lhcList1.get(i).getName().equals("第四球") ||
                            lhcList1.get(i).getName().equals("第五球")
                    ) {
                        lhcList1.get(i).setParentCode("lmf");
                        lhc.add(lhcList1.get(i));
                    }
                }
                plays.setChildren(lhc);

                boolean hasLiangMianGroup = false;
                for (BcLotteryPlay p : playRules) {
                    if (p.getName().equals("两面")) {
                        if (p.getChildren() != null) {
                            hasLiangMianGroup = true;
                        }
                    }
                }
                if (!hasLiangMianGroup) {
                    playRules.add(0, plays);
                }

            }

            BcLotteryPlay dalu = null;
            for (BcLotteryPlay p : playRules) {
                if (p.getCode().equals("zh")) {
                    dalu = p;
                }
            }
            // 1-5球 (code ydwq) takes children whose names start with a ball name; it is appended
            // whenever zh has children, even if none match.
            if (dalu != null) {
                BcLotteryPlay plays = new BcLotteryPlay();
                plays.setName("1-5球");
                plays.setCode("ydwq");
                plays.setLotType(dalu.getLotType());
                plays.setLotVersion(dalu.getLotVersion());
                plays.setPlayMaxBetAmount(dalu.getPlayMaxBetAmount());
                plays.setStatus(dalu.getStatus());

                List<BcLotteryPlay> lhcList = dalu.getChildren();
                List<BcLotteryPlay> lhcList1 = new ArrayList<>();
                for (BcLotteryPlay play : lhcList) {
                    BcLotteryPlay play1 = new BcLotteryPlay();
                    play1.setMaxBetAmount(play.getMaxBetAmount());
                    play1.setSortNo(play.getSortNo());
                    play1.setStatus(play.getStatus());
                    play1.setId(play.getId());
                    play1.setParentCode(play.getParentCode());
                    play1.setCode(play.getCode());
                    play1.setLotVersion(play.getLotVersion());
                    play1.setLotType(play.getLotType());
                    play1.setName(play.getName());
                    play1.setWinExample(play.getWinExample());
                    lhcList1.add(play1);
                }

                List<BcLotteryPlay> lhc = new ArrayList<>();
                if (lhcList1.size() != 0) {
                    for (int i = 0; i < lhcList1.size(); i++) {
                        if (lhcList1.get(i).getName().startsWith("第一球") ||
                                lhcList1.get(i).getName().startsWith("第二球") ||
                                lhcList1.get(i).getName().startsWith("第三球") ||
                                lhcList1.get(i).getName().startsWith("第四球") ||
                                lhcList1.get(i).getName().startsWith("第五球")
                        ) {
                            lhcList1.get(i).setParentCode("ydwq");
                            lhc.add(lhcList1.get(i));
                        }
                    }
                    plays.setChildren(lhc);
                    playRules.add(plays);
                }

            }

            BcLotteryPlay zonghe = null;
            for (BcLotteryPlay p : playRules) {
                if (p.getCode().equals("zh")) {
                    zonghe = p;
                }
            }
            // 前中后 (code qzh) takes 前三, 中三 and 后三, and is appended only if at least one exists.
            if (zonghe != null) {
                BcLotteryPlay plays = new BcLotteryPlay();
                plays.setName("前中后");
                plays.setCode("qzh");
                plays.setLotType(zonghe.getLotType());
                plays.setLotVersion(zonghe.getLotVersion());
                plays.setPlayMaxBetAmount(zonghe.getPlayMaxBetAmount());
                plays.setStatus(zonghe.getStatus());

                List<BcLotteryPlay> lhcList = zonghe.getChildren();
                List<BcLotteryPlay> lhcList1 = new ArrayList<>();
                for (BcLotteryPlay play : lhcList) {
                    BcLotteryPlay play1 = new BcLotteryPlay();
                    play1.setMaxBetAmount(play.getMaxBetAmount());
                    play1.setSortNo(play.getSortNo());
                    play1.setStatus(play.getStatus());
                    play1.setId(play.getId());
                    play1.setParentCode(play.getParentCode());
                    play1.setCode(play.getCode());
                    play1.setLotVersion(play.getLotVersion());
                    play1.setLotType(play.getLotType());
                    play1.setName(play.getName());
                    play1.setWinExample(play.getWinExample());
                    lhcList1.add(play1);
                }

                List<BcLotteryPlay> lhc = new ArrayList<>();

                for (int i = 0; i < lhcList1.size(); i++) {
                    if (lhcList1.get(i).getName().equals("前三") ||
                            lhcList1.get(i).getName().equals("中三") ||
                            lhcList1.get(i).getName().equals("后三")
                    ) {
                        lhcList1.get(i).setParentCode("qzh");
                        lhc.add(lhcList1.get(i));
                    }
                }
                plays.setChildren(lhc);
                if (lhc.size() != 0) {
                    playRules.add(plays);
                }
            }

            // Five single-ball groups, codes dyq to dwq, each take fresh copies of the zh children
            // whose names start with that ball's name. One child can therefore sit in several
            // groups with different parent codes.
            if (zhPlay != null) {
                for (int h = 0; h < 5; h++) {
                    String ballName;
                    String ballCode;
                    if (h == 0) {ballCode = "dyq";ballName = "第一球";}
                    else if (h == 1) {ballCode = "deq";ballName = "第二球";}
                    else if (h == 2) {ballCode = "dsq";ballName = "第三球";}
                    else if (h == 3) {ballCode = "dsiq";ballName = "第四球";}
                    else {ballCode = "dwq";ballName = "第五球";}

                    BcLotteryPlay plays = new BcLotteryPlay();
                    plays.setName(ballName);
                    plays.setCode(ballCode);
                    plays.setLotType(zhPlay.getLotType());
                    plays.setLotVersion(zhPlay.getLotVersion());
                    plays.setPlayMaxBetAmount(zhPlay.getPlayMaxBetAmount());
                    plays.setStatus(zhPlay.getStatus());
                    List<BcLotteryPlay> lhcList = zhPlay.getChildren();
                    List<BcLotteryPlay> lhcList1 = new ArrayList<>();
                    for (BcLotteryPlay play : lhcList) {
                        BcLotteryPlay play1 = new BcLotteryPlay();
                        play1.setMaxBetAmount(play.getMaxBetAmount());
                        play1.setSortNo(play.getSortNo());
                        play1.setStatus(play.getStatus());
                        play1.setId(play.getId());
                        play1.setParentCode(play.getParentCode());
                        play1.setCode(play.getCode());
                        play1.setLotVersion(play.getLotVersion());
                        play1.setLotType(play.getLotType());
                        play1.setName(play.getName());
                        play1.setWinExample(play.getWinExample());
                        lhcList1.add(play1);
                    }

                    List<BcLotteryPlay> lhc = new ArrayList<>();


                    for (int i = 0; i < lhcList1.size(); i++) {
                        if (!lhcList1.get(i).getName().startsWith(ballName))continue;
                        lhcList1.get(i).setParentCode(ballCode);
                        lhc.add(lhcList1.get(i));
                    }
                    plays.setChildren(lhc);
                    playRules.add(plays);
                }

                // All plays named 整合 are then removed. Removing through the iterator avoids the
                // ConcurrentModificationException that removing inside a for-each would throw.
                Iterator<BcLotteryPlay> iterator = playRules.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getName().equals("整合")) {
                        iterator.remove();
                    }
                }
            }

        }

        // Keeps the last play coded tma and its index.
        BcLotteryPlay specialPlay = null;
        int speIndex = 0;
        for (int i = 0; i < playRules.size(); i++) {
            if (playRules.get(i).getCode().equals("tma")) {
                specialPlay = playRules.get(i);
                speIndex = i;
            }
        }

        //-----------------------------添加六合彩的两面玩法----------------------------------
        List<BcLotteryPlay> speMoudles = null;
        List<BcLotteryPlay> specialPlayList = null;
        // The new 两面 group reuses code tma, sorts before the first rule (20 against 21) and is
        // inserted right after the tma play.
        if (UsualMethod.isSixMark(ctx, lotteryData.getCode()) && specialPlay != null) {//六合彩做特殊处理,并且返回的数据有特码

            BcLotteryPlay plays = new BcLotteryPlay();
            plays.setName("两面");
            plays.setCode("tma");
            plays.setLotType(66);
            plays.setLotVersion(2);
            plays.setPlayMaxBetAmount(specialPlay.getPlayMaxBetAmount());
            plays.setSortNo(20);
            bean.setSortNo(21);
            plays.setStatus(2);
            specialPlayList = specialPlay.getChildren();
            speMoudles = new ArrayList<>();
            if (specialPlayList != null) {
                // Children other than 特码 and 特色波 move from the list returned by getChildren into
                // the new group; i-- keeps the element that slides into slot i from being skipped.
                for (int i = 0; i < specialPlayList.size(); i++) {
                    if (!specialPlayList.get(i).getName().equals("特码") && !specialPlayList.get(i).getName().equals("特色波")) {
                        speMoudles.add(specialPlayList.get(i));
                        specialPlayList.remove(i);
                        i--;
                    }
                }
                plays.setChildren(speMoudles);
                playRules.add(speIndex + 1, plays);

            }
            BcLotteryPlay sbPlay = null;
            for (BcLotteryPlay p : playRules) {
                if (p.getCode().equals("sb")) {
                    sbPlay = p;
                }
            }
            if (sbPlay != null) {
                List<BcLotteryPlay> lhcList = sbPlay.getChildren();
                if (lhcList == null) {
                    lhcList = new ArrayList<>();
                }
                // 特色波 children move to the front of the sb group's list, which is created if sb
                // has none.
                if (specialPlayList != null) {
                    for (int i = 0; i < specialPlayList.size(); i++) {
                        if (specialPlayList.get(i).getName().equals("特色波")) {
                            lhcList.add(0, specialPlayList.get(i));
                            specialPlayList.remove(i);
                            i--;
                            sbPlay.setChildren(lhcList);
                        }
                    }
                }
            }
            // After the moves, children of every 两面 group get parent code lma and those of 色波
            // groups get sb.
            for (BcLotteryPlay p : playRules) {
                if (p.getName().equals("两面")) {
                    if (p.getChildren() != null) {
                        for (BcLotteryPlay p1 : p.getChildren()) {
                            p1.setParentCode("lma");
                        }
                    }
                }
            }
            for (BcLotteryPlay p : playRules) {
                if (p.getName().equals("色波")) {
                    if (p.getChildren() != null) {
                        for (BcLotteryPlay p1 : p.getChildren()) {
                            p1.setParentCode("sb");
                        }
                    }
                }
            }
        }

        //----------长龙切换,，看后台有没有开启按钮----------------------
        if (cpVersion == 2 && "on".equalsIgnoreCase(config.getLottery_cl_bet_switch())) {
            // In credit mode with the long-dragon switch on, one cl_changlong entry is appended;
            // in the chat bet fragment this happens only when an entry named 长龙 already exists.
            // The class names are compared exactly, so a subclass of that fragment takes the other
            // branch.
            if (mView.getClass().getName().equals(ChatBetContainerFragment.class.getName())) {
                for (int i = 0; i < playRules.size(); i++) {
                    if ("长龙".equals(playRules.get(i).getName())) {
                        BcLotteryPlay clPlay = new BcLotteryPlay();
                        clPlay.setCode("cl_changlong");
                        clPlay.setName("长龙");
                        clPlay.setStatus(2);
                        playRules.add(clPlay);
                        break;
                    }
                }
            } else {
                BcLotteryPlay clPlay = new BcLotteryPlay();
                clPlay.setCode("cl_changlong");
                clPlay.setName("长龙");
                clPlay.setStatus(2);
                playRules.add(clPlay);
            }
        }
    }


    /**
     * Pushes playRules to the rule list and sets up the credit (odds) or official (prize)
     * fragment, then starts the result and countdown requests and resets the bottom bar to 0 and
     * 0.
     */
    private void updatePlayRulesAndOdds() {

        mView.updatePlayRuleExpandListView(playRules, isOfficial());

        if (!isOfficial()) {
            mView.initPeilvFragment();
        } else {
            mView.initJianjinFragment();
        }

        mView.showLoadProgress();
        getCurrentKaiJianResultLogic(false);
        mView.updateBottom(isOfficial(), 0, 0);
    }

    /**
     * 处理彩种的玩法进行赋值，并且进行底部彩种条目的展示
     *
     * @param lotteryData
     */
    public void updateLotteryConstants(LotteryData lotteryData) {
        // Replaces playRules with the helper's rule list and takes the code, type, icon, name and
        // ago from the data; ago falls back to 0. cpTypeCode comes from czCode here, not from
        // lotType as in clickMenuItem.
        if (lotteryData == null)
            return;
        chooseLottery = lotteryData;
        //当切换彩种的时候在这里会进行清除数据的操作
        playRules.clear();
        List<BcLotteryPlay> rules = LotteryHelper.getPlayRuleList(lotteryData);
        // copyPlayRules is appended to here and not cleared in this class.
        copyPlayRules.addAll(rules);

        playRules.addAll(rules);
        cpTypeCode = lotteryData.getCzCode();
        cpBianHao = lotteryData.getCode();
        lotteryIcon = lotteryData.getLotteryIcon();
        cpName = lotteryData.getName();
        ago = lotteryData.getAgo() != null ? lotteryData.getAgo() : 0;
        mView.setCurrentLotName(cpName);
        EventBus.getDefault().postSticky(new CpNameBean(cpName));
    }

    /**
     * 根据所选玩法组下所有子玩法的编码请求赔率
     *
     * @param groupPos
     */
    public void getOddsFromAllPlayCodes(int groupPos, boolean peilv_touzhu) {
        // Joins the child codes of group groupPos with commas. An empty list or an out-of-range
        // position returns without a request.
        if (playRules.isEmpty()) {
            return;
        }

        if (groupPos >= playRules.size()) {
            return;
        }
        BcLotteryPlay bean = playRules.get(groupPos);

        String selectCodes = "";
        List<BcLotteryPlay> playList = null;
        if (bean != null) {
            playList = bean.getChildren();
            if (playList != null) {
                for (BcLotteryPlay b : playList) {
                    selectCodes = selectCodes + b.getCode() + ",";
                }
            }
        }

        // With no child codes, an empty play area and a toast (play not enabled, contact support)
        // replace the request.
        if (Utils.isEmptyString(selectCodes)) {
            //不可用的话展示为空集合
            mView.updatePeilvFragmentPlayArea(playRules.get(select_rule_pos), new ArrayList<>());
            ToastUtil.showToast(ctx, "没有开启该玩法，请联系客服");
            return;
        }
        // Drops the trailing comma; for example, children a and b give "a,b". The play passed to
        // the view and model is the one at select_rule_pos, not groupPos.
        String playCodes = !selectCodes.endsWith(",") ? selectCodes : selectCodes.substring(0, selectCodes.length() - 1);
        mView.showLoadProgress();
        mModle.getAllOdds(cpTypeCode, playCodes, cpVersion + "", cpBianHao
                , playRules.get(select_rule_pos));
    }

    public boolean isOfficial() {
        return !isPeilvVersion && !lhcSelect;
    }

    /**
     * Returns at once after onDestroy, and reads the config again on each call.
     */
    public void getCurrentKaiJianResultLogic(Boolean nextAutoCountRequest) {
        SysConfig config = UsualMethod.getConfigFromJson(ctx);
        if (null == mModle)
            return;

        // With the wait-after-deadline setting on, results and the countdown are requested
        // together. Otherwise only results are requested, with the no-countdown flag set, and
        // loadKaiJianResultEnd then asks for the countdown and arms polling.
        if ("on".equalsIgnoreCase(config.getWaitfor_openbet_after_bet_deadline())) {
            mModle.getKaiJianResult(cpBianHao, false, false, false);
            mModle.getCountDownByCpcode(cpVersion + "", cpBianHao, nextAutoCountRequest);
        } else {
            mModle.getKaiJianResult(cpBianHao, false, true, false);
        }
    }

    /**
     * 请求赔率，长龙玩法时请求长龙列表
     *
     * @param currentItemPos
     * @param peilv_touzhu
     */
    @Override
    public void onPeilvAcquire(int currentItemPos, boolean peilv_touzhu) {
        // The long-dragon entry requests its own list; any other selection requests odds for the
        // group at currentItemPos.
        if ("cl_changlong".equalsIgnoreCase(selectRuleCode)) {
            mModle.getCLList();
        } else {
            getOddsFromAllPlayCodes(currentItemPos, true);
        }
    }

    @Override
    public void onBetPost(List<PeilvOrder> orders, float kickback) {
        realPeilvPostBets(orders, kickback);
    }

    @Override
    public void onJiangjinAcquire(String type, String cpCode) {
        mModle.getOfficialOdds(type, cpCode, cpVersion + "", cpBianHao);
    }

    /**
     * With no orders, a prompt is shown instead of a request.
     */
    private void realPeilvPostBets(List<PeilvOrder> orders, float kickback) {
        if (orders == null || orders.isEmpty()) {
            mView.showMsg(ctx.getString(R.string.noorder_please_touzhu_first));
            return;
        }
        // Body: lotCode, betIp from the chat settings, data as an array of {i, c, d, a}, and
        // kickback. If building the JSON throws, the trace is printed, no bet is sent and the user
        // sees no message.
        String ipAddress = ChatSpUtils.instance(ctx).getBET_IP();
        try {
            JSONArray data = new JSONArray();
            for (PeilvOrder order : orders) {
                JSONObject parm = new JSONObject();
                parm.put("i", order.getI());
                parm.put("c", order.getC());
                parm.put("d", order.getD());
                parm.put("a", order.getA());
                data.put(parm);
            }
            JSONObject body = new JSONObject();
            body.put("lotCode", cpBianHao);
            body.put("betIp", ipAddress);
            body.put("data", data);
            body.put("kickback", kickback);
            mModle.postPeilvBets(body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadLuZiBottomDialog() {

    }

    /**
     * Does nothing after onDestroy.
     */
    public void getUserAmount() {
        if (null != mModle) {
            mModle.getUserData();
        }
    }

    /**
     * Refreshes member info each time the screen starts.
     */
    @Override
    public void onStart() {
        mModle.getUserData();
    }

    /**
     * Stops every timer before dropping the model. cancelWaittingOpenTimer may post a request 2 s
     * later, but that request checks mModle when it runs, and mModle is nulled last so the check
     * sees null. playRules becomes null, so methods that read it must not run afterwards.
     */
    @Override
    public void onDestroy() {

        if (null != endlineTouzhuTimer)
            endlineTouzhuTimer.cancel();
        if (null != lastResultAskTimer)
            lastResultAskTimer.cancel();
        cancelRequestOpenTimer();
        cancelWaittingOpenTimer();
        if (playRules != null) {
            playRules.clear();
            playRules = null;
        }
        mModle = null;
    }

}
