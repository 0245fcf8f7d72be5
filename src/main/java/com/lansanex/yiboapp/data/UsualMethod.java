package com.lansanex.yiboapp.data;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.HonestResult;
import com.lansanex.yiboapp.entify.SavedGameData;
import com.lansanex.yiboapp.entify.CheckUpdateWraper;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.RouteResponse;
import com.lansanex.yiboapp.eventbus.EventsKt;
import com.lansanex.yiboapp.eventbus.RefreshVipCenterEvent;
import com.lansanex.yiboapp.listener.OnResultListener;
import com.lansanex.yiboapp.modle.vipcenter.LotteryOrderBean;
import com.lansanex.yiboapp.modle.vipcenter.RealPersonBean;
import com.lansanex.yiboapp.modle.vipcenter.RealPersonListBean;
import com.lansanex.yiboapp.modle.vipcenter.VIPCenterBean;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import crazy_wrapper.Crazy.request.CrazyRequest;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Calls shared by many screens: the stored server config, session and guest login, logout,
 * cookies for web pages, member info, links, the update dialog and route choice.
 */
public class UsualMethod {

    private static final String LOGIN_ACTIVITY = "com.lansanex.yiboapp.ui.login.LoginActivity";
    private static final String MAIN_ACTIVITY = "com.lansanex.yiboapp.ui.MainActivity";

    /** Counts of unread station mail. */
    public interface OnUnreadMsgListener {
        void onUnreadMsg(int count);
    }

    /** The server config last stored from /native/config.do; empty switches when none is stored. */
    public static SysConfig getConfigFromJson(Context context) {
        String json = YiboPreference.instance(context).getSysConfig();
        SysConfig config = null;
        try {
            config = new Gson().fromJson(json, SysConfig.class);
        } catch (RuntimeException ignored) {
        }
        return config == null ? new SysConfig() : config;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getReleaseAndSdkVersion() {
        return Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
    }

    /** Gives the pages of the url's site the app's session. */
    public static void syncCookie(Context context, String url) {
        Utils.syncCookie(context, Utils.getDomainFromUrl(url));
    }

    /** An image url of the app's server, loaded with the session cookie. */
    public static GlideUrl getGlide(Context context, String url) {
        String full = url == null ? "" : url.startsWith("http") ? url : Urls.BASE_URL + url;
        String host = Uri.parse(full).getHost();
        if (url != null && url.startsWith("http") && (host == null || !host.equalsIgnoreCase(Uri.parse(Urls.BASE_URL).getHost()))) {
            return new GlideUrl(full);
        }
        return new GlideUrl(full, new LazyHeaders.Builder()
                .addHeader("Cookie", "SESSION=" + YiboPreference.instance(context).getToken()).build());
    }

    public static void updateLocImageWithUrl(Context context, ImageView imageView, String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            if (placeholder != 0) imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(context).load(getGlide(context, url)).placeholder(placeholder).into(imageView);
    }

    /** A lottery's icon: its url when it has one. */
    public static void updateLocImage(Context context, ImageView imageView, String code, String iconUrl) {
        updateLocImageWithUrl(context, imageView, iconUrl, 0);
    }

    /** Puts text on the clipboard; true when it was copied (the callers say so themselves). */
    public static boolean copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return false;
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /** Opens the url in the browser; a path is on the current route. */
    public static void viewLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.startsWith("http") ? url : Urls.BASE_URL + url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ToastUtils.showShort("没有可打开链接的浏览器");
        }
    }

    /** Opens the url in the chosen browser app, or in the default one. */
    public static void openExplorer(Context context, String explorerPackage, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(explorerPackage)) intent.setPackage(explorerPackage);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            viewLink(context, url);
        }
    }

    /** The online customer service page of the config. */
    public static void viewService(Context context) {
        String url = getConfigFromJson(context).getCustomerServiceUrlLink();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("没有配置在线客服");
            return;
        }
        viewLink(context, url);
    }

    public static void getChatRoomLink(Context context) {
        getChatRoomLink(context, true);
    }

    /** Asks the server for the chat room's address and opens it in the browser. */
    public static void getChatRoomLink(Context context, boolean showLoading) {
        HttpUtil.get(context, "/native/chatroom_link.do", null, showLoading, "正在获取聊天室链接...", result -> {
            if (result.isSuccess() && !TextUtils.isEmpty(result.getContent())) {
                viewLink(context, result.getContent());
            } else {
                ToastUtils.showShort(result.getMsg("获取聊天室链接失败"));
            }
        });
    }

    public static void getUnreadMsg(Context context, boolean showLoading, OnUnreadMsgListener listener) {
        if (!YiboPreference.instance(context).isLogin()) return;
        HttpUtil.get(context, "/native/unread_msg_count.do", null, showLoading, result -> {
            if (!result.isSuccess()) return;
            YiboPreference.instance(context).setToken(result.getAccessToken());
            int count = (int) Mytools.parseDouble(result.getContent());
            if (listener != null) listener.onUnreadMsg(count);
        });
    }

    /** The member's account and balance (/native/meminfo.do); the listener gets null on failure. */
    public static void getUserInfo(Context context, boolean showLoading, String loadingText, boolean showToast,
                                   OnResultListener<Meminfo> listener) {
        HttpUtil.postForm(context, "/native/meminfo.do", null, showLoading, loadingText, result -> {
            Meminfo meminfo = null;
            if (result.isSuccess()) {
                YiboPreference.instance(context).setToken(result.getAccessToken());
                meminfo = new Gson().fromJson(result.getContent(), Meminfo.class);
            } else if (showToast) {
                ToastUtils.showShort(result.getMsg("获取用户信息失败"));
            }
            if (listener != null) listener.onResultListener(meminfo);
        });
    }

    /** The member's avatar url (/native/getMobileMemberImg.do); the listener gets null on failure. */
    public static void getHeaderInfo(Context context, boolean showLoading, String loadingText, boolean showSuccessMsg,
                                     ApiParams params, OnResultListener<String> listener) {
        HttpUtil.get(context, "/native/getMobileMemberImg.do", params, showLoading, loadingText, result -> {
            String url = null;
            if (result.isSuccess()) {
                YiboPreference.instance(context).setToken(result.getAccessToken());
                url = result.getContent();
                YiboPreference.instance(context).setHeaderUrl(url);
                if (showSuccessMsg) ToastUtils.showShort("头像已更新");
            }
            if (listener != null) listener.onResultListener(url);
        });
    }

    /** Registers and logs in a guest (trial) account, then goes back to the main page. */
    public static void registerGuest(Context context) {
        HttpUtil.postForm(context, "/native/guest_register.do", null, true, "正在注册试玩账号...", result -> {
            if (!result.isSuccess()) {
                ToastUtils.showShort(result.getMsg("试玩账号注册失败"));
                return;
            }
            YiboPreference preference = YiboPreference.instance(context);
            preference.setToken(result.getAccessToken());
            preference.setLogin(true);
            preference.setAccountMode(Mytools.ACCOUNT_MODE_GUEST);
            preference.setGuestManualAdd(false);
            try {
                preference.setUsername(JsonParser.parseString(result.getContent()).getAsJsonObject().get("account").getAsString());
            } catch (RuntimeException ignored) {
            }
            EventsKt.postEvent(new RefreshVipCenterEvent()); // as LoginActivity.saveLogin does after a login
            ToastUtils.showShort("试玩账号注册成功");
            backToMain(context);
        });
    }

    /** Forgets the session, optionally tells the server, and opens the login page or goes back to the main page. */
    public static void actionLoginOut(Context context, boolean notifyServer, boolean gotoLogin) {
        if (notifyServer) HttpUtil.postForm(context, "/native/logout.do", null, false, result -> {
        });
        clearSession(context);
        if (gotoLogin) startLogin(context);
        else backToMain(context);
    }

    /** The server no longer knows the session: log in again. */
    public static void loginWhenSessionInvalid(Context context) {
        clearSession(context);
        startLogin(context);
    }

    private static void clearSession(Context context) {
        YiboPreference preference = YiboPreference.instance(context);
        preference.setToken("");
        preference.setLogin(false);
        preference.setAccountMode(0);
        preference.setGuestManualAdd(false);
    }

    private static void startLogin(Context context) {
        context.startActivity(new Intent().setClassName(context, LOGIN_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Closes the screens above the main page, which resumes and shows the session in its title bar, as after a login. */
    private static void backToMain(Context context) {
        context.startActivity(new Intent().setClassName(context, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** Stores the route the user picked and makes it the current one. */
    public static void chooseRouteUrl(Context context, RouteResponse route, int position) {
        YiboPreference preference = YiboPreference.instance(context);
        String url = TextUtils.isEmpty(route.getDomain()) ? route.getIp() : route.getDomain();
        preference.setChooseRoute(url);
        preference.setCHOOSE_ROUTE_ID(route.getId());
        preference.setCHOOSE_ROUTE_NAME(route.getName());
        preference.setCHOOSE_HOST_URL(route.getIp());
        preference.setCHOOSE_ROUTE_TYPE(route.getRouteType());
        Urls.BASE_URL = url;
        Urls.BASE_HOST_URL = route.getIp();
        Urls.APP_ROUTE_TYPE = route.getRouteType();
    }

    public static void showUpdateContentDialog(String version, Context context, String newVersion, String content, String url) {
        showUpdateContentDialog(version, context, newVersion, content, url, null);
    }

    /** onLater runs when the member puts the update off (the caller finishes the app for a forced update). */
    public static void showUpdateContentDialog(String version, Context context, String newVersion, String content, String url,
                                               Runnable onLater) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + newVersion)
                .setMessage(Utils.clearHtml(content))
                .setPositiveButton("立即更新", (dialog, which) -> viewLink(context, url))
                .setNegativeButton("以后再说", (dialog, which) -> {
                    if (onLater != null) onLater.run();
                })
                .setOnCancelListener(dialog -> {
                    if (onLater != null) onLater.run();
                })
                .show();
    }

    /** The update check as a CrazyRequest: its reply, a CheckUpdateWraper, goes to the caller's listener. */
    public static CrazyRequest<CheckUpdateWraper> checkUpdate(Context context, String curVersion, String appId,
                                                              boolean showDialog, int actionCode) {
        Map<String, String> params = new java.util.HashMap<>();
        params.put("curVersion", curVersion);
        params.put("appID", appId);
        params.put("platform", "android");
        return new CrazyRequest.Builder<CheckUpdateWraper>()
                .url(Urls.BASE_URL + "/native/updateVersion.do")
                .post(true)
                .headers(Urls.getHeader(context, true))
                .params(params)
                .actionCode(actionCode)
                .showDialog(showDialog, "正在检查更新...")
                .resultType(CheckUpdateWraper.class)
                .create();
    }

    /** Uploads a file with form fields, as multipart. */
    public static void postFile(Context context, String url, Map<String, Object> params, File file, FileResultCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
        new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callback);
    }

    /** The lotteries of /native/isSixMark.do are the six-mark (LHC) ones. */
    public static boolean isSixMark(Context context, String lotCode) {
        String sixMark = YiboPreference.instance(context).getSixMark();
        return !TextUtils.isEmpty(lotCode) && !TextUtils.isEmpty(sixMark) && sixMark.contains(lotCode);
    }

    /** Six-mark lotteries are played on odds (credit) only. */
    public static boolean isCredit(String lotCode, long lotType) {
        return lotType == 6 || lotType == 66 || lotType == 666;
    }

    public static String convertMode(int mode) {
        switch (mode) {
            case 10:
                return "角";
            case 100:
                return "分";
            default:
                return "元";
        }
    }

    /** A period number without its date prefix: the last six characters of a long one. */
    public static String trimQihao(String qihao) {
        if (qihao == null) return "";
        return qihao.length() > 8 ? qihao.substring(qihao.length() - 6) : qihao;
    }

    public static String getTransferState(String status) {
        switch (status) {
            case "1":
                return "处理中";
            case "2":
                return "转账成功";
            case "3":
                return "转账失败";
            default:
                return "未知";
        }
    }

    public static String getTransferWays(String type) {
        switch (type) {
            case "1":
                return "转入";
            case "2":
                return "转出";
            default:
                return "未知";
        }
    }

    /** The stored entry of the game (from /native/all_games.do), or the game itself when none is stored. */
    public static LotteryData findHotGameOriginData(Context context, LotteryData game) {
        try {
            List<LotteryData> all = new Gson().fromJson(YiboPreference.instance(context).getLotterys(),
                    new TypeToken<List<LotteryData>>() {
                    }.getType());
            LotteryData found = findGame(all, game);
            return found == null ? game : found;
        } catch (RuntimeException e) {
            return game;
        }
    }

    private static LotteryData findGame(List<LotteryData> list, LotteryData game) {
        if (list == null) return null;
        for (LotteryData d : list) {
            if (Objects.equals(d.getModuleCode(), game.getModuleCode()) && TextUtils.equals(d.getCode(), game.getCode())
                    && TextUtils.equals(d.getCzCode(), game.getCzCode())
                    && Objects.equals(d.getLotVersion(), game.getLotVersion())) {
                return d;
            }
            LotteryData sub = findGame(d.getSubData(), game);
            if (sub != null) return sub;
        }
        return null;
    }

    /**
     * Opens a third-party game: its forwardUrl on the app's server answers with the game's
     * address, which opens in the browser with the session's cookies.
     */
    public static void forwardGame(Context context, String gameCode, String name, String forwardUrl) {
        HttpUtil.get(context, forwardUrl, null, true, "正在进入" + (name == null ? "游戏" : name) + "...", result -> {
            if (!result.isSuccess() || TextUtils.isEmpty(result.getContent())) {
                ToastUtils.showShort(result.getMsg("进入游戏失败"));
                return;
            }
            YiboPreference.instance(context).setToken(result.getAccessToken());
            String url = result.getContent();
            try {
                url = JsonParser.parseString(url).getAsJsonObject().get("url").getAsString();
            } catch (RuntimeException ignored) {
            }
            syncCookie(context, url);
            openExplorer(context, YiboPreference.instance(context).getDefaultBrowser(), url);
        });
    }

    /** The games played lately, as localeGameData keeps them. */
    public static List<SavedGameData> getUsualGame(Context context) {
        List<SavedGameData> list = null;
        try {
            list = new Gson().fromJson(YiboPreference.instance(context).getUsualGames(),
                    new TypeToken<List<SavedGameData>>() {
                    }.getType());
        } catch (RuntimeException ignored) {
        }
        return list == null ? new ArrayList<>() : list;
    }

    /** Keeps the game and play just chosen among the usual games, newest first, at most 10. */
    public static void localeGameData(Context context, SavedGameData game) {
        List<SavedGameData> list = getUsualGame(context);
        Iterator<SavedGameData> it = list.iterator();
        while (it.hasNext()) {
            SavedGameData g = it.next();
            if (TextUtils.equals(g.getLotCode(), game.getLotCode()) && TextUtils.equals(g.getCpVersion(), game.getCpVersion())) {
                it.remove();
            }
        }
        game.setAddTime(System.currentTimeMillis());
        list.add(game);
        Collections.sort(list);
        while (list.size() > 10) list.remove(list.size() - 1);
        YiboPreference.instance(context).setUsualGames(new Gson().toJson(list));
    }

    /** Gives each play of the tree the odds of its code. */
    public static void insertOddsToPlayDatas(BcLotteryPlay play, List<HonestResult> odds) {
        if (play == null || odds == null) return;
        for (HonestResult result : odds) {
            if (TextUtils.equals(result.getCode(), play.getCode())) play.setPeilvs(new ArrayList<>(result.getOdds()));
        }
        for (BcLotteryPlay child : play.getChildren()) insertOddsToPlayDatas(child, odds);
    }

    /** The six-mark numbers of each zodiac this year, in the order of R.array.shengxiao_str. */
    public static String[] getNumbersFromShengXiao(Context context, boolean padZero) {
        String[] names = context.getResources().getStringArray(R.array.shengxiao_str);
        String[] numbers = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            numbers[i] = getNumbers(context, names[i], padZero);
        }
        return numbers;
    }

    /** The six-mark numbers of the zodiac this year, e.g. "01,13,25,37,49". */
    public static String getNumbersFromShengXiaoName(Context context, String name) {
        return getNumbers(context, name, true);
    }

    private static String getNumbers(Context context, String name, boolean padZero) {
        int year = Mytools.getLunarYear(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        for (int n = 1; n <= 49; n++) {
            String number = padZero && n < 10 ? "0" + n : String.valueOf(n);
            if (Mytools.getShenxiaoFromNumberAndBenmingYear(context, number, year).equals(name)) {
                if (sb.length() > 0) sb.append(",");
                sb.append(number);
            }
        }
        return sb.toString();
    }

    private static final List<Integer> LHC_RED = Arrays.asList(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46);
    private static final List<Integer> LHC_BLUE = Arrays.asList(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48);
    private static final int[] K3_BALLS = {R.drawable.img_k3_ball_1, R.drawable.img_k3_ball_2, R.drawable.img_k3_ball_3,
            R.drawable.img_k3_ball_4, R.drawable.img_k3_ball_5, R.drawable.img_k3_ball_6};

    private static int ballNumber(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A six-mark ball in its colour: red, blue or green by the number. */
    public static void renderBgForNumber(TextView ball, String number, boolean isNew) {
        int n = ballNumber(number);
        if (LHC_RED.contains(n)) {
            ball.setBackgroundResource(isNew ? R.drawable.img_lottery_ball_red : R.drawable.img_lhc_ball_red);
        } else if (LHC_BLUE.contains(n)) {
            ball.setBackgroundResource(isNew ? R.drawable.img_lottery_ball_blue : R.drawable.img_lhc_ball_blue);
        } else {
            ball.setBackgroundResource(isNew ? R.drawable.img_lottery_ball_green : R.drawable.img_lhc_ball_green);
        }
    }

    /** A race-car number on the PK square. */
    public static void renderShaCheBgForNumber(TextView ball, String number) {
        ball.setBackgroundResource(R.drawable.img_pk_ball);
        ball.setText(number);
    }

    /** A happy-farm number as its picture, xync_01 to xync_20. */
    public static void renderFarmBgForNumber(View ball, String number) {
        int n = ballNumber(number);
        if (n < 1 || n > 20) return;
        ball.setBackgroundResource(ball.getResources().getIdentifier(String.format(java.util.Locale.ROOT, "xync_%02d", n),
                "drawable", ball.getContext().getPackageName()));
    }

    /** A quick-three die, 1 to 6. */
    public static void renderKuai3BgForNumber(TextView ball, String number) {
        int n = ballNumber(number);
        if (n >= 1 && n <= 6) ball.setBackgroundResource(K3_BALLS[n - 1]);
    }

    /** The member's avatar, as getHeaderInfo last stored it. */
    public static void updateUserHeader(Context context, ImageView imageView) {
        String url = YiboPreference.instance(context).getHeaderUrl();
        if (TextUtils.isEmpty(url)) return;
        Glide.with(context).load(getGlide(context, url)).circleCrop().into(imageView);
    }

    /** Code 544: the server wants the visitor verified on its page before it answers. */
    public static void showVerifyActivity(Context context) {
        syncCookie(context, Urls.BASE_URL);
        viewLink(context, Urls.BASE_URL + "/native/verify.do");
    }

    /** Scans a bet QR code with a scanner app. */
    public static void enterScanPage(Context context) {
        try {
            context.startActivity(new Intent("com.google.zxing.client.android.SCAN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            ToastUtils.showShort("没有可用的扫码应用");
        }
    }

    /** Six-mark plays whose numbers the player builds with switches: 连码, 合肖, 自选不中. */
    public static boolean isSpeicalLHCPlayCode(String code) {
        return "lm".equals(code) || "hx".equals(code) || "zxbz".equals(code);
    }

    /** Rebate of a lottery order: none until it is drawn, then returned when it carries a rate. */
    public static String convertRatebackStatus(Context context, LotteryOrderBean bean) {
        if (bean.getStatus() == 1) return "未返水";
        return Mytools.parseDouble(bean.getKickback()) > 0 ? "已返水" : "无返水";
    }

    /** Opens a real-person (live casino) game of the float menu or the member centre. */
    public static void forwardRealInCommon(Context context, RealPersonBean game) {
        forwardGame(context, game.getCode(), game.getName(), game.getForwardUrl());
    }

    /** Keeps the games that the float menu may offer, as the lobby last received them. */
    public static void updateFloatMenuList(Context context, List<RealPersonListBean> games) {
        YiboPreference.instance(context).setFloatMenuGames(new Gson().toJson(games));
    }

    private static final String[] MEMBER_CENTER_GROUPS = {"资金管理", "彩票记录", "游戏记录", "报表中心", "代理中心", "个人中心"};

    /** The title of a member-centre group ("1" to "6"). */
    public static String getKeys(String groupId) {
        int i = (int) Mytools.parseDouble(groupId) - 1;
        return i >= 0 && i < MEMBER_CENTER_GROUPS.length ? MEMBER_CENTER_GROUPS[i] : "";
    }

    /** The items of a member-centre group; the agent group only for agents. */
    public static List<VIPCenterBean> getValues(String groupId, Context context) {
        List<VIPCenterBean> items = new ArrayList<>();
        switch (groupId) {
            case "1":
                items.add(new VIPCenterBean("充提记录", R.drawable.app_record_icon, "ctjr_item"));
                items.add(new VIPCenterBean("提款", R.drawable.icon_withdrawal, "tk_item"));
                items.add(new VIPCenterBean("额度转换", R.drawable.icon_main_quota_convert, "edzh_item"));
                items.add(new VIPCenterBean("银行钱包", R.drawable.ic_pay_bankcard, "yhk_item"));
                items.add(new VIPCenterBean("充值优惠券", R.drawable.icon_deposit, "recharge_coupon_records"));
                items.add(new VIPCenterBean("打码量变动记录", R.drawable.icon_account_change, "dmlbdjl_item"));
                break;
            case "2":
                items.add(new VIPCenterBean("购彩查询", R.drawable.bet_records, "gccx_item"));
                items.add(new VIPCenterBean("追号查询", R.drawable.bet_records, "zhcx_item"));
                items.add(new VIPCenterBean("开奖结果", R.drawable.icon_kaijiang_net, "kjjg_item"));
                items.add(new VIPCenterBean("走势图", R.drawable.bet_trend_chart, "zst_item"));
                break;
            case "3":
                items.add(new VIPCenterBean("真人视讯", R.drawable.icon_real, "zrzd_item"));
                items.add(new VIPCenterBean("电子游戏", R.drawable.eletronic, "dzzd_item"));
                items.add(new VIPCenterBean("棋牌游戏", R.drawable.poker, "qpzd_item"));
                items.add(new VIPCenterBean("捕鱼游戏", R.drawable.fishing, "byzd_item"));
                items.add(new VIPCenterBean("电竞游戏", R.drawable.esport_icon, "djzd_item"));
                items.add(new VIPCenterBean("体育记录", R.drawable.icon_ft, "hgty_item"));
                items.add(new VIPCenterBean("转换记录", R.drawable.icon_main_quota_convert, "edzhjl_item"));
                break;
            case "4":
                items.add(new VIPCenterBean("个人报表", R.drawable.app_record_icon, "grbb_item"));
                items.add(new VIPCenterBean("帐变报表", R.drawable.icon_account_change, "zbbb_item"));
                items.add(new VIPCenterBean("个人总览", R.drawable.app_record_icon, "grzl_item"));
                break;
            case "5":
                if (!Mytools.isAccountAgent(context)) break;
                items.add(new VIPCenterBean("团队报表", R.drawable.icon_manager_agent, "tdbb_item"));
                items.add(new VIPCenterBean("团队总览", R.drawable.icon_manager_agent, "tdzl_item"));
                items.add(new VIPCenterBean("用户列表", R.drawable.icon_manager_agent, "yhlb_item"));
                items.add(new VIPCenterBean("注册管理", R.drawable.icon_manager_agent, "zcgl_item"));
                items.add(new VIPCenterBean("推广链接", R.drawable.icon_head_recommend, "tglj_item"));
                items.add(new VIPCenterBean("我的推荐", R.drawable.icon_head_recommend, "recommend_item"));
                break;
            case "6":
                items.add(new VIPCenterBean("用户资料", R.drawable.icon_default_header, "yhzl_item"));
                items.add(new VIPCenterBean("修改密码", R.drawable.icon_default_header, "mmxg_item"));
                items.add(new VIPCenterBean("站内讯息", R.drawable.mssage_icon, "zndx_item"));
                items.add(new VIPCenterBean("优惠活动", R.drawable.icon_concessions_activity, "yhhd_item"));
                items.add(new VIPCenterBean("用户签到", R.drawable.icon_qd, "qd_item"));
                items.add(new VIPCenterBean("积分兑换", R.drawable.icon_score_exchange, "jfdh_item"));
                items.add(new VIPCenterBean("帮助中心", R.drawable.icon_custom_server, "bzzx_item"));
                break;
            default:
                break;
        }
        return items;
    }
}
