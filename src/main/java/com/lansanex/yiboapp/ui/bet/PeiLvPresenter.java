/*
 * Presenter for an odds-based betting screen. It turns the view's selections into order records
 * and sends them down one of three routes: the local cart, which then opens the order screen; a
 * form post that places the bet; or EventBus events for the chat room. It gets its play lists and
 * odds from LHCLogic and filters them before storing them in listDatas for the view's adapters.
 * Shared state lives in public fields such as totalOrdersAll, listDatas and the
 * cpCode/selectRuleCode/cpVersion triple, which the view fills before any submission method runs.
 */
package com.lansanex.yiboapp.ui.bet;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.anuo.immodule.bean.BetSlipMsgBody;
import com.example.anuo.immodule.bean.ChatBetBean;
import com.example.anuo.immodule.bean.ShareOrderBean;
import com.example.anuo.immodule.bean.base.BetInfo;
import com.example.anuo.immodule.event.CommonEvent;
import com.example.anuo.immodule.utils.ChatSpUtils;
import com.example.anuo.immodule.utils.ChatSysConfig;
import com.example.anuo.immodule.utils.ToastUtils;
import com.google.gson.Gson;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.DatabaseUtils;
import com.lansanex.yiboapp.data.LHCLogic;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.HonestResult;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.OrderAmount;
import com.lansanex.yiboapp.entify.OrderDataInfo;
import com.lansanex.yiboapp.entify.PeilvOrder;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.enums.LotteryType;
import com.lansanex.yiboapp.listener.OnResultListener;
import com.lansanex.yiboapp.modle.LHCChangeShengxiaoTime;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.ui.PeilvOrderActivity;
import com.lansanex.yiboapp.utils.DialogUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.NumUtil;
import com.lansanex.yiboapp.utils.Utils;

import crazy_wrapper.Crazy.dialog.ActionSheetDialog;
import crazy_wrapper.Crazy.dialog.OnOperItemClickL;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import lombok.Setter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the current lottery and play identifiers plus the pending order groups. Every submission
 * path reads this shared state, so it must be filled before any submit or random-bet call.
 */
public class PeiLvPresenter extends PeiLvContract.Presenter {
    /**
     * Groups of selected odds entries; figurePlayDatas reads them to restore the selected flag,
     * lot type and input money onto a freshly loaded play list.
     */
    private List<List<PeilvWebResult>> selectNumListAll = new ArrayList<>();

    private Context ctx;
    private Meminfo meminfo;
    /**
     * Order groups that the confirm, post and total-money methods read; saveOrderData removes
     * cross-group duplicates from these inner lists in place.
     */
    public volatile ArrayList<List<PeilvOrder>> totalOrdersAll = new ArrayList<>();
    // 当前所选号码列表
    public List<PeilvWebResult> selectNumList = Collections.synchronizedList(new ArrayList<PeilvWebResult>());
    List<PeilvOrder> totalOrders = new ArrayList<>();
    // 玩法列表数据
    public List<BcLotteryPlay> listDatas = new ArrayList<>();
    public List<BcLotteryPlay> playRules = new ArrayList<>();

    /**
     * Switch-bar positions, set by the special-play delegate in updatePlayArea and reset to 0 when
     * a special play first loads.
     */
    public int firstIndex, secondIndex;
    public int buttonAudioID;
    /**
     * Lombok generates a public setter for this field.
     */
    @Setter
    public int selectPlayPos;
    public int secondLittlePlayPos;


    public String cpCode = "";  // 彩种代码 类似 SSC之类的
    public String cpBianHao;
    public String selectRuleCode = "";  //玩法代码 对应  fc3dzhixuan_zhixuanfushi 等 用于上传服务器的玩法code
    public String selectedSubPlayCode = "";
    public String cpVersion = "";
    public String selectSubPlayName = "";
    public String lotteryIcon = "";
    public String cpName = "";

    /**
     * Starts as UNKNOWN and is returned by getLotteryType.
     */
    private LotteryType lotteryType = LotteryType.UNKNOWN;

    public int currentVolume = R.raw.bet_select_1;

    public LHCLogic lhcLogic;
    BcLotteryPlay choosedPlay;
    /**
     * When true, confirmTouzhu accepts an empty or non-integer amount and countTotalMoney returns
     * at once.
     */
    public boolean isNormalTouzhu = false;
    boolean isExpanded = true;
    float totalPayMoney;
    /**
     * Last per-bet amount passed to countTotalMoney; it stays unchanged when that method returns
     * early.
     */
    private float singleMoney = 0;

    /**
     * Read once in the constructor, so later changes to the stored chat config are not seen by
     * this instance.
     */
    private final ChatSysConfig chatSysConfig;

    public float getSingleMoney() {
        return singleMoney;
    }

    public List<List<PeilvWebResult>> getSelectNumListAll() {
        return selectNumListAll;
    }

    public void setSelectNumListAll(List<List<PeilvWebResult>> selectNumListAll) {
        this.selectNumListAll = selectNumListAll;
    }

    /**
     * The context is used for toasts, dialogs, preferences and database access; updatePlayArea
     * also casts it to Activity to look up a view.
     */
    public PeiLvPresenter(Context ctx) {
        this.ctx = ctx;
        this.lhcLogic = LHCLogic.getInstance(ctx, true);
        this.chatSysConfig = ChatSpUtils.instance(ctx).getChatSysConfig();
    }

    //向聊天室发起投注申请
    public void confirmChatTouzhu() {
        // Only the emptiness of the view's selection is checked here; the events are built from
        // totalOrdersAll, so an empty group list still posts an empty list.
        if (mView.getSelectAllList().isEmpty()) {
            mView.showMsg(ctx.getString(R.string.please_touzhu_first));
            return;
        }
        List<OrderDataInfo> dataInfos = new ArrayList<>();
        for (List<PeilvOrder> peilvOrders : totalOrdersAll) {
            for (PeilvOrder peilvOrder : peilvOrders) {

                OrderDataInfo info = new OrderDataInfo();
                info.setUser(YiboPreference.instance(ctx).getUsername());
                // When an order's E value is empty, the sub-play name falls back to the
                // presenter-wide selectSubPlayName.
                info.setSubPlayName(TextUtils.isEmpty(peilvOrder.getE()) ? selectSubPlayName : peilvOrder.getE());
                info.setSubPlayCode(selectRuleCode);
                info.setMoney(peilvOrder.getA());
                info.setNumbers(peilvOrder.getC());
                info.setCpCode(peilvOrder.getD());
                info.setLotcode(cpBianHao);
                info.setLottype(cpCode);
                info.setLottreyIcon(lotteryIcon);
                info.setOddsCode(peilvOrder.getI());
                info.setOddsName(peilvOrder.getOddName());
                info.setSaveTime(System.currentTimeMillis());
                info.setCpVersion(cpVersion);
                dataInfos.add(info);
            }
        }
        // The chat module receives the unsent orders under "xy_into_confirm"; unlike the other
        // paths, nothing is written to the local cart database.
        EventBus.getDefault().post(new CommonEvent("xy_into_confirm", dataInfos));
    }

    /**
     * Checks selections first, then the amount, and only then saves the orders. An example: amount
     * "10" goes to saveOrderData, while an amount that fails strIsPositiveInteger makes the view
     * show a prompt and open the soft keyboard.
     */
    public void confirmTouzhu(String amount, float pankou) {
        if (mView.getSelectAllList().isEmpty()) {
            mView.showMsg(ctx.getString(R.string.please_touzhu_first));
            return;
        }
        // Each selection group is checked by lhcLogic; the first group that returns a message
        // stops the whole submission.
        for (List<PeilvWebResult> selectNumLists : mView.getSelectAllList()) {
            String chk_result = lhcLogic.find_bet_unpass_msg(selectNumLists, null);
            if (!Utils.isEmptyString(chk_result)) {
                // The dialog title uses the play and item names of the group's first entry, so a
                // group that fails the check must be non-empty.
                DialogUtil.showSimpleDialog(ctx, selectNumLists.get(0).getCurrentSelectPlayName() + "【" + selectNumLists.get(0).getItemName() + "】\n" + chk_result).hideNegativeButton();
                return;
            }
        }
        // && binds tighter than ||, so normal mode skips the amount check entirely.
        if (isNormalTouzhu || !Utils.isEmptyString(amount) && NumUtil.strIsPositiveInteger(amount)) {
            saveOrderData(amount, pankou);
        } else {
            mView.showMsg(ctx.getString(R.string.input_peilv_money));
            mView.showSolfKeyboard();
        }
    }


    /**
     * Checks for duplicate orders and writes the cart on an IO thread, then cleans the UI and
     * opens the order screen on the main thread. No event is emitted when the groups are empty or
     * the cart write fails, so the success block does not run in those cases.
     */
    public void saveOrderData(String amount, float pankou) {
        mView.showLoadDialog();
        // A one-element array serves as a mutable counter, because the lambda can only capture
        // effectively final locals.
        int[] ints = {0};
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            float money = 0;
            try {
                // A null or unparsable amount leaves money at 0; addZhuDangs then keeps each
                // order's own A value.
                money = Float.parseFloat(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < totalOrdersAll.size() - 1; i++) {
                List<PeilvOrder> peilvOrders = totalOrdersAll.get(i);
                for (int j = 0; j < peilvOrders.size(); j++) {
                    PeilvOrder peilvOrder = peilvOrders.get(j);
                    String temp = "" + peilvOrder.getC() + peilvOrder.getD() + peilvOrder.getI() + peilvOrder.getOddName();
                    for (int k = i + 1; k < totalOrdersAll.size(); k++) {
                        List<PeilvOrder> peilvOrders1s = totalOrdersAll.get(k);

                        for (int m = 0; m < peilvOrders1s.size(); m++) {
                            PeilvOrder peilvOrders1 = peilvOrders1s.get(m);
                            String temp1 = "" + peilvOrders1.getC() + peilvOrders1.getD() + peilvOrders1.getI() + peilvOrders1.getOddName();
                            if (temp1.equals(temp)) {
                                peilvOrders1s.remove(m);
                                m--;
                                ints[0] += 1;
                            }
                        }
                    }
                }
            }
            // The toast and dialog dismissal run only when ctx is an Activity, since they need
            // runOnUiThread.
            if (totalOrdersAll == null || totalOrdersAll.isEmpty()) {
                if(ctx instanceof Activity){
                    ((Activity)ctx).runOnUiThread(() -> {
                        ToastUtil.showToast(ctx,"当前投注不满足条件");
                        mView.dismissLoadDialog();
                    });
                }
                return;
            }
            // The list is non-null only when every order was saved; on failure addZhuDangs has
            // already shown a message and cleared the cart.
            List<OrderDataInfo> infos = addZhuDangs(totalOrdersAll, money, pankou);
            if (infos != null) {
                emitter.onNext("");
                return;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Reports how many cross-group duplicates were dropped before the cart was
                    // written.
                    if (ints[0] != 0) {
                        ToastUtil.showToast(ctx, "已过滤掉重复注单：" + ints[0] + "注");
                    }
                    mView.dismissLoadDialog();
                    lhcLogic.clearAfterBetSuccess();
                    mView.refreshPaneAndClean(false);
                    mView.onPlayCleanWhenSwitchMethod();
                    PeilvOrderActivity.createIntent(ctx, cpName, cpVersion, selectSubPlayName, choosedPlay, "");

                });
    }

    /**
     * Builds one record per order in every group and saves each to the cart as it is built, before
     * any money check. A non-zero parsed amount replaces every order's own A value.
     */
    public void actionPostTouzhu(String amt, float rakeBack) {
        float amount = 0;
        try {
            amount = Float.parseFloat(amt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<OrderDataInfo> orders = new ArrayList<>();
        for (List<PeilvOrder> peilvOrderList : totalOrdersAll) {
            for (PeilvOrder peilvOrder : peilvOrderList) {
                OrderDataInfo info = new OrderDataInfo();
                info.setUser(YiboPreference.instance(ctx).getUsername());
                info.setSubPlayName(TextUtils.isEmpty(peilvOrder.getE()) ? selectSubPlayName : peilvOrder.getE());
                info.setSubPlayCode(selectRuleCode);
                info.setMoney(amount == 0 ? peilvOrder.getA() : amount);
                info.setNumbers(peilvOrder.getC());
                info.setCpCode(peilvOrder.getD());
                info.setLotcode(cpBianHao);
                info.setLottype(cpCode);
                info.setLottreyIcon(lotteryIcon);
                info.setRate(rakeBack);
                info.setOddsCode(peilvOrder.getI());
                info.setOddsName(peilvOrder.getOddName());
                info.setSaveTime(System.currentTimeMillis());
                info.setCpVersion(cpVersion);
                orders.add(info);
                DatabaseUtils.getInstance(ctx).saveCart(info);
            }
        }
        if (orders.isEmpty()) {
            ToastUtils.showToast(ctx, R.string.noorder_please_touzhu_first);
            return;
        }
        // Collects the quoted C values of zero-money orders. Example: moneys 0, 5, 0 with numbers
        // 01, 02, 03 give "01","03" once the trailing comma is removed.
        StringBuilder sb = new StringBuilder();
        boolean is_money_all_zero = true;
        for (OrderDataInfo order : orders) {
            if (order.getMoney() == 0) {
                sb.append("\"");
                sb.append(Utils.isEmptyString(order.getNumbers()) ? "" : order.getNumbers());
                sb.append("\"");
                sb.append(",");
            } else {
                is_money_all_zero = false;
            }
        }

        // If every order has zero money, the generic enter-amount message is shown instead of a
        // list of numbers.
        if (is_money_all_zero) {
            ToastUtils.showToast(ctx, R.string.input_peilv_money);
            return;
        }
        // A mix of zero and non-zero orders is rejected, and the numbers that still lack an amount
        // are listed.
        if (sb.length() > 0) {
            sb = sb.deleteCharAt(sb.length() - 1);
            ToastUtils.showToast(ctx, sb.toString() + "号码未输入金额,请输入后再投注");
            return;
        }
        // The sum of all order amounts is checked against the balance before posting.
        double all_total_money = 0;
        for (OrderDataInfo order : orders) {
            all_total_money += order.getMoney();
        }
        getUserInfo(all_total_money, orders);
    }

    /**
     * Fetches the member balance, checks it against total_money, and then posts every order as one
     * JSON payload. The success branch clears the play, refreshes the balance and returns to the
     * bet fragment through EventBus.
     */
    private void getUserInfo(double total_money, List<OrderDataInfo> orders) {
        UsualMethod.getUserInfo(ctx, true, ctx.getString(R.string.get_user_balance), true, new OnResultListener<Meminfo>() {
            @Override
            public void onResultListener(Meminfo memInfo) {
                if (memInfo != null) {
                    meminfo = memInfo;
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("当前网络状况不佳，请重试！");
                    return;
                }
                // Mytools.checkBalance decides whether the bet can continue; on false nothing is
                // posted.
                if (!Mytools.checkBalance(ctx, meminfo, total_money)) {
                    return;
                }
                String bet_ip = ChatSpUtils.instance(ctx).getBET_IP();

                try {
                    JSONArray orderStore = new JSONArray();
                    JSONObject obj = null;
                    // rate is overwritten in each iteration, so kickback ends up as the last
                    // order's rate; actionPostTouzhu gives every order the same value.
                    float rate = 0;
                    for (OrderDataInfo order : orders) {
                        obj = new JSONObject();
                        obj.put("i", order.getOddsCode());
                        obj.put("c", order.getNumbers());
                        obj.put("d", order.getCpCode());
                        obj.put("a", order.getMoney());
                        orderStore.put(obj);
                        rate = order.getRate();
                    }
                    JSONObject post_jdata_obj = new JSONObject();
                    post_jdata_obj.put("lotCode", cpBianHao);
                    post_jdata_obj.put("betIp", bet_ip);
                    post_jdata_obj.put("data", orderStore);
                    post_jdata_obj.put("kickback", rate);
                    String postDataJson = post_jdata_obj.toString();

                    ApiParams postMaps = new ApiParams();
                    postMaps.put("data", postDataJson);
                    // The whole payload travels as a single form field named "data", holding a
                    // JSON string with lotCode, betIp, data and kickback.
                    HttpUtil.postForm(ctx, "/native/honest_bets_v2.do", postMaps, true, StringUtils.getString(R.string.bet_ongoing), result -> {
                        if(result.isSuccess()){
                            // The access token returned with a successful bet replaces the stored
                            // one.
                            YiboPreference.instance(ctx).setToken(result.getAccessToken());
                            ChatBetBean bean = new Gson().fromJson(result.getContent(), ChatBetBean.class);
                            // The chat share flow starts only when the stored send-betting flag
                            // equals "1"; otherwise a plain success toast is shown and
                            // move_to_back is posted.
                            if (TextUtils.isEmpty(ChatSpUtils.instance(ctx).getSendBetting()) || !ChatSpUtils.instance(ctx).getSendBetting().equals("1")) {
                                ToastUtils.showToast(ctx, "投注成功");
                                EventBus.getDefault().post(new CommonEvent("move_to_back"));
                            } else {
                                showBetSuccess(bean, orders, total_money);
                            }
                            mView.onPlayCleanWhenSwitchMethod();
                            EventBus.getDefault().post(new CommonEvent("refresh_amount"));
                            EventBus.getDefault().post(new CommonEvent("back_bet_fragment"));

                        }else {
                            ToastUtil.showToast(ctx,result.getMsg());
                            // A failure with code 0 is treated as an invalid session and triggers
                            // the login flow.
                            if(result.getCode()==0){
                                UsualMethod.loginWhenSessionInvalid(ctx);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //投注成功后自动分享或询问是否分享至聊天室
    private void showBetSuccess(ChatBetBean bean, List<OrderDataInfo> orders, double total_money) {
        // With a non-zero minimum single bet, sharing is skipped when the first order's money is
        // below it; only the first order is checked.
        double minbet = ChatSpUtils.instance(ctx).getSingleBet();
        if (orders != null && !orders.isEmpty() && minbet != 0) {
            OrderDataInfo order = orders.get(0);
            if (order.getMoney() < minbet) {
                return;
            }
        }

        //立即分享到聊天室的最低金额
        String bet_amount = chatSysConfig.getName_auto_share_bet_arrive_amount();
        // A missing or non-numeric config value leaves the threshold at 0, which turns auto-share
        // off and always leads to the dialog.
        int auto_share_bet_amount = 0;
        try {
            auto_share_bet_amount = Integer.parseInt(bet_amount);
        } catch (Exception e) {
            LogUtils.e("auto_share_bet_amount", e.getMessage());
        }
        // Example: a threshold of 100 with total_money 150 shares at once without asking; a total
        // of 80 shows the share dialog.
        if (auto_share_bet_amount != 0 && total_money >= auto_share_bet_amount) {
            sendBetInfo(bean, orders, total_money);
            return;
        }
        DialogUtil
                .showSimpleDialog(ctx, "下注成功，是否分享至聊天室？")
                .setPositiveButton("分享", (dialogInterface, i) -> {
                    List<ShareOrderBean> orderBeans = new ArrayList<>();
                    List<BetInfo> betInfos = new ArrayList<>();
                    // The returned order string is split on commas and matched to orders by
                    // position; without a comma, every order shares that single id.
                    String hemai = "";
                    String[] orderStr = null;
                    if (bean.getOrders().contains(",")) {
                        orderStr = bean.getOrders().split(",");
                    } else {
                        hemai = bean.getOrders();
                    }
                    try {
                        for (int i1 = 0; i1 < orders.size(); i1++) {
                            OrderDataInfo order = orders.get(i1);
                            ShareOrderBean orderBean = new ShareOrderBean();
                            orderBean.setBetMoney(order.getMoney() + "");
                            orderBean.setOrderId(orderStr == null ? hemai : orderStr[i1]);
                            orderBeans.add(orderBean);
                            BetInfo betInfo = new BetInfo();
                            betInfo.setLottery_content(order.getNumbers());
                            betInfo.setLottery_amount(order.getMoney() + "");
                            betInfo.setLottery_play(order.getOddsName());
                            betInfo.setLottery_qihao(bean.getQihao());
                            betInfo.setLottery_type(cpName);
                            betInfo.setLottery_zhushu((order.getZhushu() == 0 ? 1 : order.getZhushu()) + "");
                            betInfo.setVersion(order.getCpVersion());
                            betInfo.setLotCode(order.getLotcode());
                            betInfo.setLotIcon(order.getLottreyIcon());
                            betInfos.add(betInfo);
                            // Bets are sent in chat messages of at most 15. Example: 32 orders
                            // post at 15 and 30, then the last 2 go in the final message.
                            if (betInfos.size() % 15 == 0) {
                                BetSlipMsgBody msgBody = new BetSlipMsgBody();
                                msgBody.setBetInfos(betInfos);
                                msgBody.setOrders(orderBeans);
                                EventBus.getDefault().post(new CommonEvent("xy_bet_msg", msgBody));
                                betInfos = new ArrayList<>();
                                orderBeans = new ArrayList<>();
                            }
                        }
                        // When the order count is a multiple of 15, everything has already been
                        // sent, so only move_to_back is posted.
                        if (betInfos.isEmpty()) {
                            EventBus.getDefault().post(new CommonEvent("move_to_back"));
                            return;
                        }
                        BetSlipMsgBody msgBody = new BetSlipMsgBody();
                        msgBody.setBetInfos(betInfos);
                        msgBody.setOrders(orderBeans);
                        EventBus.getDefault().post(new CommonEvent("xy_bet_msg", msgBody));
                        EventBus.getDefault().post(new CommonEvent("move_to_back"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    EventBus.getDefault().post(new CommonEvent("move_to_back"));
                });

    }

    /**
     * Same batching as the dialog's share button, but it runs at once when the total reaches the
     * auto-share threshold. With a comma-separated id string, orderStr[i1] assumes at least as
     * many ids as orders; the catch block logs any exception.
     */
    private void sendBetInfo(ChatBetBean bean, List<OrderDataInfo> orders, double total_money) {
        List<ShareOrderBean> orderBeans = new ArrayList<>();
        List<BetInfo> betInfos = new ArrayList<>();

        String hemai = "";
        String[] orderStr = null;
        if (bean.getOrders().contains(",")) {
            orderStr = bean.getOrders().split(",");
        } else {
            hemai = bean.getOrders();
        }
        try {
            for (int i1 = 0; i1 < orders.size(); i1++) {
                OrderDataInfo order = orders.get(i1);
                ShareOrderBean orderBean = new ShareOrderBean();
                orderBean.setBetMoney(order.getMoney() + "");
                orderBean.setOrderId(orderStr == null ? hemai : orderStr[i1]);
                orderBeans.add(orderBean);
                BetInfo betInfo = new BetInfo();
                betInfo.setLottery_content(order.getNumbers());
                betInfo.setLottery_amount(order.getMoney() + "");
                betInfo.setLottery_play(order.getOddsName());
                betInfo.setLottery_qihao(bean.getQihao());
                betInfo.setLottery_type(cpName);
                betInfo.setLottery_zhushu((order.getZhushu() == 0 ? 1 : order.getZhushu()) + "");
                betInfo.setVersion(order.getCpVersion());
                betInfo.setLotCode(order.getLotcode());
                betInfo.setLotIcon(order.getLottreyIcon());
                betInfos.add(betInfo);
                if (betInfos.size() % 15 == 0) {
                    BetSlipMsgBody msgBody = new BetSlipMsgBody();
                    msgBody.setBetInfos(betInfos);
                    msgBody.setOrders(orderBeans);
                    EventBus.getDefault().post(new CommonEvent("xy_bet_msg", msgBody));
                    betInfos = new ArrayList<>();
                    orderBeans = new ArrayList<>();
                }
            }
            if (betInfos.isEmpty()) {
                EventBus.getDefault().post(new CommonEvent("move_to_back"));
                return;
            }
            BetSlipMsgBody msgBody = new BetSlipMsgBody();
            msgBody.setBetInfos(betInfos);
            msgBody.setOrders(orderBeans);
            EventBus.getDefault().post(new CommonEvent("xy_bet_msg", msgBody));
            EventBus.getDefault().post(new CommonEvent("move_to_back"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs only for lotteries that UsualMethod.isSixMark accepts. It fetches the server bet time
     * and hands it to both the zodiac-time helper and lhcLogic.
     */
    public void startSyncLhcServerTime() {
        if (!UsualMethod.isSixMark(ctx, cpBianHao)) {
            return;
        }
        ApiParams postMaps = new ApiParams();
        postMaps.put("lotCode", cpBianHao);
        postMaps.put("version", cpVersion);
        HttpUtil.get(ctx, "/native/get_server_bettime_for_lhc.do", postMaps, false, "正在同步...", result -> {
            if(result.isSuccess()){
                String times = result.getContent();
                if (!Utils.isEmptyString(times)) {
                    // The content is parsed as a long; a non-numeric value throws inside the
                    // callback.
                    LHCChangeShengxiaoTime.instance().setServiceTime(Long.parseLong(times));
                    lhcLogic.setLhcServerBetTime(Long.parseLong(times));
                }
            }
        });
    }

    /**
     * Loads the play areas for the chosen play. When the play has children, it takes one of two
     * branches: special plays get their list from lhcLogic.getListWhenSpecialClick, while other
     * plays use their children after filtering. Without children the switch bar is hidden and the
     * list cleared.
     */
    public void updatePlayArea(BcLotteryPlay play, List<HonestResult> currentOdds, boolean clearMini) {
        // A null play clears listDatas without asking the view to refresh its adapter.
        if (play == null) {
            listDatas.clear();
            return;
        }
        // choosedPlay is stored before the code check, so the order screen still gets this play
        // when cpCode or selectRuleCode is empty.
        this.choosedPlay = play;
        if(Utils.isEmptyString(cpCode)||Utils.isEmptyString(selectRuleCode)){
            return;
        }
        lhcLogic.setOdds(currentOdds);
        // ctx must be an Activity here; lhcLogic is bound to the layout view of that Activity.
        lhcLogic.bindViews(((Activity) ctx).findViewById(R.id.layout),clearMini);
        // 将赔率写入玩法数据
        UsualMethod.insertOddsToPlayDatas(this.choosedPlay, currentOdds);
        if(choosedPlay!=null&&choosedPlay.getChildren()!=null){
            lhcLogic.setSwitchBarVisible(true);
            lhcLogic.initializeIndexTitle();
            selectedSubPlayCode = choosedPlay.getCode();
            if (lhcLogic.handle_lhc_special_play(selectedSubPlayCode, choosedPlay.getParentCode(), choosedPlay)) {
                // The delegate runs on later switch-bar clicks. It rebuilds the list with
                // selections restored, records both indexes and recomputes the rakeback limit.
                lhcLogic.setPlayButtonDelegate((index0, index1) -> {
                    Map<String, Object> result1 = lhcLogic.getListWhenSpecialClick(choosedPlay, currentOdds);
                    if (result1 != null) {
                        // fixFirstCount defaults to 0 when the result map lacks it.
                        lhcLogic.setFixFirstNumCountWhenLHC(result1.containsKey("fixFirstCount") ? (int) result1.get("fixFirstCount") : 0);
                        figurePlayDatas((List<BcLotteryPlay>) result1.get("datas"),true);
                        mView.refreshPaneAndClean(false);
                        firstIndex = index0;
                        secondIndex = index1;
                        updateSeekbar(currentOdds);
                    } else {
                        mView.setEmptyView();
                    }
                });

                // The first load of a special play uses the same lookup as the delegate, then
                // resets both indexes to 0.
                Map<String, Object> result = lhcLogic.getListWhenSpecialClick(choosedPlay, currentOdds);
                if (result != null) {
                    lhcLogic.setFixFirstNumCountWhenLHC(result.containsKey("fixFirstCount") ? (int) result.get("fixFirstCount") : 0);
                    figurePlayDatas((List<BcLotteryPlay>) result.get("datas"),true);

                    mView.refreshPaneAndClean(false);
                    firstIndex = 0;
                    secondIndex = 0;
                } else {
                    mView.setEmptyView();
                }
            } else {
                lhcLogic.setPlayName(choosedPlay.getName());
                mView.isShowBetSwitchView(false);
                List<BcLotteryPlay> sixPlays = choosedPlay.getChildren();
                // For the ydwq play, entries named with the four listed labels are removed from
                // every child's odds, leaving only the other items.
                if (choosedPlay.getCode().equals("ydwq")) {
                    for (BcLotteryPlay sixPlay : sixPlays) {
                        for (Iterator<PeilvWebResult> iterator = sixPlay.getPeilvs().iterator(); iterator.hasNext(); ) {
                            PeilvWebResult next = iterator.next();
                            if (next.getNumName().equals("大") || next.getNumName().equals("小") || next.getNumName().equals("单") || next.getNumName().equals("双")) {
                                iterator.remove();
                            }
                        }
                    }
                } else if (choosedPlay.getCode().equals("lmf")) {
                    // For the lmf play, entries whose name is all digits are removed. Because the
                    // pattern uses *, an empty name also matches and is removed.
                    for (BcLotteryPlay sixPlay : sixPlays) {
                        for (Iterator<PeilvWebResult> iterator = sixPlay.getPeilvs().iterator(); iterator.hasNext(); ) {
                            PeilvWebResult next = iterator.next();
                            // The pattern is compiled again for each entry; its result depends
                            // only on the regex.
                            Pattern pattern = Pattern.compile("[0-9]*");
                            if (pattern.matcher(next.getNumName()).matches()) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // Ordinary plays are loaded without restoring previous selections.
                figurePlayDatas(choosedPlay.getChildren(),false);
                mView.refreshPaneAndClean(false);
            }
            // Runs for both branches that have children, after listDatas has been refilled.
            updateSeekbar(currentOdds);
        }else{
            // figurePlayDatas(null) clears the list and refreshes the play adapter.
            lhcLogic.setSwitchBarVisible(false);
            figurePlayDatas(null,false);
        }

    }

    /**
     * Replaces the contents of listDatas, not the reference, so adapters holding that list see the
     * new plays. A null list clears it and refreshes the play adapter.
     */
    private void figurePlayDatas(List<BcLotteryPlay> allPlay,Boolean isNeedSelectExist) {
        if(allPlay==null){
            listDatas.clear();
            mView.refreshPlayAdapter();
            return;
        }
        // Null odds lists are replaced with empty ones, so later loops and the view can iterate
        // them without null checks.
        for(int i=0;i<allPlay.size();i++){
            if(allPlay.get(i).getPeilvs()==null){
                allPlay.get(i).setPeilvs(new ArrayList<>());
            }
        }
        // Entries are matched on both code and number name, and both must be non-null. A match
        // copies the selected flag, lot type and input money from the stored selection.
        if(isNeedSelectExist){
            for (BcLotteryPlay play : allPlay) {
                for (PeilvWebResult peilvWebResult : play.getPeilvs()) {
                    for (List<PeilvWebResult> peilvWebResults : getSelectNumListAll()) {
                        for (PeilvWebResult webResult : peilvWebResults) {
                            if (webResult.getCode() != null && peilvWebResult.getCode() != null &&
                            webResult.getNumName()!=null&&peilvWebResult.getNumName()!=null
                                    && webResult.getCode().equals(peilvWebResult.getCode())
                                    && webResult.getNumName().equals(peilvWebResult.getNumName())) {
                                peilvWebResult.setSelected(webResult.isSelected());
                                peilvWebResult.setLotType(webResult.getLotType());
                                peilvWebResult.setInputMoney(webResult.getInputMoney());
                            }
                        }
                    }
                }
            }
        }

        // listDatas is rewritten last, after the copied state is already in place.
        listDatas.clear();
        listDatas.addAll(allPlay);
    }

    /**
     * Finds the highest rakeback among the odds that belong to the chosen play's children and
     * sends it to the view's seek bar. Empty codes or no chosen play skip the update.
     */
    private void updateSeekbar(List<HonestResult> whole_odds_data_list) {
        if(Utils.isEmptyString(cpCode)||Utils.isEmptyString(selectRuleCode)){
            return;
        }
        if (choosedPlay == null) return;
        float maxRakeBack = 0;
        // With null or empty odds, the seek bar gets 0.
        if (whole_odds_data_list != null && !whole_odds_data_list.isEmpty()) {
            List<BcLotteryPlay> sixPlays = choosedPlay.getChildren();
            for (BcLotteryPlay play : sixPlays) {
                for (HonestResult odds : whole_odds_data_list) {
                    if (play.getCode().equals(odds.getCode())) {
                        List<PeilvWebResult> webResults = odds.getOdds();
                        for (PeilvWebResult data : webResults) {
                            if (data.getRakeback() > maxRakeBack) {
                                maxRakeBack = data.getRakeback();
                            }
                        }
                        // Only the first odds group whose code matches a child is read for that
                        // child.
                        break;
                    }
                }
            }
        }
        mView.refreshTouzhuSeekBar(maxRakeBack);
    }

    //机选组装注单, 去重后加入注单列表
    public void randomBet(int count, float rakeBack) {
        // lhcLogic draws count random orders from the current play list.
        List<PeilvOrder> orderDataInfos = lhcLogic.randomBet(listDatas, count);
        // Duplicates are judged by D, C and odds name; the remaining orders come back sorted by
        // that key.
        ArrayList<PeilvOrder> peilvOrders = removeDuplicteUsers(orderDataInfos);
        int count1 = orderDataInfos.size() - peilvOrders.size();
        if(count1!=0){
            Toast.makeText(ctx,"已过滤"+count1+"注重复注单",Toast.LENGTH_SHORT).show();
        }
        // Copied into a new list before saving.
        orderDataInfos = new ArrayList<>(peilvOrders);
        if (orderDataInfos.isEmpty()) {
            mView.showMsg("没有机选出注单，请重试");
            return;
        } else {
            // Amount 0 keeps each random order's own A value; the cart is written, the play
            // cleared and the order screen opened.
            addZhuDang(orderDataInfos, 0, rakeBack);
            mView.onPlayCleanWhenSwitchMethod();
            PeilvOrderActivity.createIntent(ctx, cpName, cpVersion, selectSubPlayName, choosedPlay, "");
        }
    }

    /**
     * A TreeSet with a string comparator keeps the first order for each key and orders the result
     * by that key. Example: keys "b1" and "a1", plus a second "b1", give two orders sorted as a1,
     * b1.
     */
    public ArrayList<PeilvOrder> removeDuplicteUsers(List<PeilvOrder> users) {
        Set<PeilvOrder> set = new TreeSet<>((o1, o2) -> {
            return (o1.getD() + o1.getC() + o1.getOddName()).compareTo((o2.getD() + o2.getC() + o2.getOddName()));
        });
        set.addAll(users);
        return new ArrayList<PeilvOrder>(set);
    }

    /**
     * Draws random orders for the chat room and posts them as unsaved records; unlike randomBet,
     * it does not remove duplicates.
     */
    public void randomBetForChat(int count, float rakeBack) {
        List<PeilvOrder> tempData = new ArrayList<>();
        // A null result from lhcLogic is treated as an empty draw.
        List<PeilvOrder> orderDataInfos = lhcLogic.randomBet(listDatas, count);
        if (orderDataInfos != null) {
            tempData.addAll(orderDataInfos);
        }
        if (tempData.isEmpty()) {
            mView.showMsg("没有机选出注单，请重试");
            return;
        }
        List<OrderDataInfo> chatOrderInfos = new ArrayList<>();
        // orderDataInfos is non-null here, because an empty tempData already returned.
        for (PeilvOrder peilvOrder : orderDataInfos) {
            OrderDataInfo info = new OrderDataInfo();
            info.setUser(YiboPreference.instance(ctx).getUsername());
            info.setSubPlayName(selectSubPlayName);
            info.setSubPlayCode(selectRuleCode);
            info.setMoney(peilvOrder.getA());
            info.setNumbers(peilvOrder.getC());
            info.setCpCode(peilvOrder.getD());
            info.setLotcode(cpBianHao);
            info.setLottype(cpCode);
            info.setLottreyIcon(lotteryIcon);
            info.setRate(rakeBack);
            info.setOddsCode(peilvOrder.getI());
            info.setOddsName(peilvOrder.getOddName());
            info.setSaveTime(System.currentTimeMillis());
            info.setCpVersion(cpVersion);
            chatOrderInfos.add(info);
        }
        EventBus.getDefault().post(new CommonEvent("xy_into_confirm", chatOrderInfos));
    }

    /**
     * Updates the bottom bar and posts an order_amount event with the bet count and total.
     * Example: groups of 3 and 2 orders at money 10 give count 5 and total 50.
     */
    public void countTotalMoney(float money) {
        // The stored singleMoney changes only when there are orders and the screen is not in
        // normal mode.
        if (totalOrdersAll.isEmpty()) return;
        if (isNormalTouzhu) return;
        int sum = 0;
        for(List<PeilvOrder> peilvOrders:totalOrdersAll){
            sum+=peilvOrders.size();
        }

        this.singleMoney=money;
        float totalMoney = (sum * money);
        mView.onBottomUpdate(sum, totalMoney);
        EventBus.getDefault().post(new CommonEvent("order_amount", new OrderAmount(sum, totalMoney + "")));
    }

    /**
     * Shows the configured quick amounts as an action sheet; picking one fills the money field and
     * recounts the total.
     */
    public void showFastAmountDialog() {
        String fastSettingStr = UsualMethod.getConfigFromJson(ctx).getFast_money_setting();
        String[] items = null;
        try {
            // The setting is split on commas; if split throws, for example on a null string, the
            // built-in list is used.
            items = fastSettingStr.split(",");
        } catch (Exception e) {
            e.printStackTrace();
            items = "10,20,50,100,200,500,1000,2000,5000".split(",");
        }
        ActionSheetDialog dialog = new ActionSheetDialog(ctx, items, null);
        // The click listener needs an effectively final copy of items, since items is reassigned
        // above.
        String[] finalItems = items;
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                try {
                    String money = finalItems[position];
                    float amount = 0;
                    mView.setMoneyText(money);
                    // A non-numeric item clears the money field and leaves the total unchanged.
                    try {
                        amount = Float.parseFloat(money);
                    } catch (Exception e) {
                        mView.setMoneyText("");
                        e.printStackTrace();
                        return;
                    }
                    countTotalMoney(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Recomputes the current odds of every loaded entry on an IO thread, then refreshes the odds
     * adapter on the main thread. rakeBack works as a fraction of the max-to-min spread.
     */
    public void syncOddsWhenSeekbarChange(float rakeBack) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            for (BcLotteryPlay play : listDatas) {
                if (play.getPeilvs() != null) {
                    for (PeilvWebResult result : play.getPeilvs()) {
                        // Example: max 2.0, min 1.8 and rakeBack 0.5 give 2.0 - 0.2 * 0.5 = 1.9; a
                        // rakeBack of 0 keeps the max odds.
                        result.setCurrentOdds(result.getMaxOdds() - Math.abs(result.getMaxOdds() - result.getMinOdds()) * rakeBack);
                        // The second odds pair is recalculated only when a positive second max is
                        // present.
                        if (result.getSecondMaxOdds() > 0) {
                            result.setCurrentSecondOdds(result.getSecondMaxOdds() - Math.abs(result.getSecondMaxOdds() - result.getSecondMinodds()) * rakeBack);
                        }
                    }
                }
            }
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> mView.refreshPeiLvAdapter());
    }


    /**
     * Turns one order list into cart records. When isBetOrderExist reports no stored order for
     * this cpBianHao, selectRuleCode and cpVersion, every stored order is deleted first. Any
     * exception shows a failure message, empties the cart and returns null.
     */
    private List<OrderDataInfo> addZhuDang(List<PeilvOrder> peilvOrders, float amount, float rebackRate) {
        try {
            boolean isExist = DatabaseUtils.getInstance(ctx).isBetOrderExist(cpBianHao, selectRuleCode, cpVersion);
            if(!isExist){
                DatabaseUtils.getInstance(ctx).deleteAllOrder();
            }

            List<OrderDataInfo> orders = new ArrayList<>();
            for (PeilvOrder peilvOrder : peilvOrders) {
                OrderDataInfo info = new OrderDataInfo();
                info.setUser(YiboPreference.instance(ctx).getUsername());
                info.setSubPlayName(selectSubPlayName);
                info.setSubPlayCode(selectRuleCode);
                // Amount 0 means each order keeps its own A value; any other value replaces it for
                // every record.
                info.setMoney(amount == 0 ? peilvOrder.getA() : amount);
                info.setNumbers(peilvOrder.getC());
                info.setCpCode(peilvOrder.getD());
                info.setLotcode(cpBianHao);
                info.setLottype(cpCode);
                info.setLottreyIcon(lotteryIcon);
                info.setRate(rebackRate);
                info.setOddsCode(peilvOrder.getI());
                info.setOddsName(peilvOrder.getOddName());
                info.setSaveTime(System.currentTimeMillis());
                info.setCpVersion(cpVersion);
                orders.add(info);
                DatabaseUtils.getInstance(ctx).saveCart(info);
            }
            return orders;
        } catch (Exception e) {
            e.printStackTrace();
            mView.showMsg("下注失败");
            DatabaseUtils.getInstance(ctx).deleteAllOrder();
            return null;
        }
    }

    /**
     * Same as addZhuDang but over order groups. The sub-play name also falls back to
     * selectSubPlayName when an order's E value is empty. It runs on the IO thread from
     * saveOrderData, and its null result is what stops the success event.
     */
    private List<OrderDataInfo> addZhuDangs(List<List<PeilvOrder>> peilvOrders, float amount, float rebackRate) {
        try {
            boolean isExist = DatabaseUtils.getInstance(ctx).isBetOrderExist(cpBianHao, selectRuleCode, cpVersion);
            if(!isExist){
                DatabaseUtils.getInstance(ctx).deleteAllOrder();
            }

            List<OrderDataInfo> orders = new ArrayList<>();
            for (List<PeilvOrder> peilvOrders1 : peilvOrders) {
                for (PeilvOrder peilvOrder : peilvOrders1) {
                    OrderDataInfo info = new OrderDataInfo();
                    info.setUser(YiboPreference.instance(ctx).getUsername());
                    info.setSubPlayName(TextUtils.isEmpty(peilvOrder.getE()) ? selectSubPlayName : peilvOrder.getE());
                    info.setSubPlayCode(selectRuleCode);
                    info.setMoney(amount == 0 ? peilvOrder.getA() : amount);
                    info.setNumbers(peilvOrder.getC());
                    info.setCpCode(peilvOrder.getD());
                    info.setLotcode(cpBianHao);
                    info.setLottype(cpCode);
                    info.setLottreyIcon(lotteryIcon);
                    info.setRate(rebackRate);
                    info.setOddsCode(peilvOrder.getI());
                    info.setOddsName(peilvOrder.getOddName());
                    info.setSaveTime(System.currentTimeMillis());
                    info.setCpVersion(cpVersion);
                    orders.add(info);
                    DatabaseUtils.getInstance(ctx).saveCart(info);
                }
            }

            return orders;
        } catch (Exception e) {
            e.printStackTrace();
            mView.showMsg("下注失败");
            DatabaseUtils.getInstance(ctx).deleteAllOrder();
            return null;
        }
    }

    /**
     * Maps positions 0 to 4 to the five selection sounds, and any other position to the first. The
     * chosen id is also stored in currentVolume.
     */
    public int getCurrentVolume(int pos) {
        switch (pos) {
            case 0:
                currentVolume = R.raw.bet_select_1;
                break;
            case 1:
                currentVolume = R.raw.bet_select_2;
                break;
            case 2:
                currentVolume = R.raw.bet_select_3;
                break;
            case 3:
                currentVolume = R.raw.bet_select_4;
                break;
            case 4:
                currentVolume = R.raw.bet_select_5;
                break;
            default:
                currentVolume = R.raw.bet_select_1;
                break;
        }
        return currentVolume;
    }

    public LotteryType getLotteryType() {
        return lotteryType;
    }


}
