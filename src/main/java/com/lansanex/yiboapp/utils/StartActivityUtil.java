/*
 * Routes menu selections to app screens. Two dispatchers turn an incoming key into an Activity
 * launch: one takes a localized menu label, the other a short code string. Two more helpers open
 * the betting screen and the recharge screen. Each dispatcher branch starts its screen, shows a
 * toast, or does nothing, depending on checks in Mytools and on on/off switches in the site
 * configuration. Web-based pages get the stored login token written as a SESSION cookie first, and
 * only then is WebViewActivity opened, so the embedded page runs in the app's logged-in session.
 */
package com.lansanex.yiboapp.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvino.view.webview.WebUtil;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.activity.RechargeCouponRecordsActivity;
import com.lansanex.yiboapp.data.LotteryData;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.LoginUUIDBean;
import com.lansanex.yiboapp.enummodle.EModuleCode;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.modle.vipcenter.RealPersonBean;
import com.lansanex.yiboapp.recharge.RechargeActivity;
import com.lansanex.yiboapp.ui.ActiveStationActivity;
import com.lansanex.yiboapp.ui.BalanceTransferRecordsActivity;
import com.lansanex.yiboapp.ui.BigTurntableActivity;
import com.lansanex.yiboapp.ui.CouponActivity;
import com.lansanex.yiboapp.ui.DirectChargeActivity;
import com.lansanex.yiboapp.ui.GameListActivity;
import com.lansanex.yiboapp.ui.HelpCenterActivity;
import com.lansanex.yiboapp.ui.MemberDonateActivity;
import com.lansanex.yiboapp.ui.NewSportActivity;
import com.lansanex.yiboapp.ui.QuotaConvertActivity;
import com.lansanex.yiboapp.ui.RechargeCardRecordActivity;
import com.lansanex.yiboapp.ui.RechargeCouponActivity;
import com.lansanex.yiboapp.ui.RecordsActivity;
import com.lansanex.yiboapp.ui.RedPacketActivity;
import com.lansanex.yiboapp.ui.RedPacketNewActivity;
import com.lansanex.yiboapp.ui.SuggestionFeedbackActivity;
import com.lansanex.yiboapp.ui.VerificationModifyActivity;
import com.lansanex.yiboapp.ui.WebViewActivity;
import com.lansanex.yiboapp.ui.bet.BetActivity;
import com.lansanex.yiboapp.ui.bet.BetSimpleActivity;
import com.lansanex.yiboapp.ui.gameshall.SportRecordsActivity;
import com.lansanex.yiboapp.ui.vipcenter.SettingUrlActivity;
import com.lansanex.yiboapp.ui.vipcenter.accountchange.AccountChangeReportActivity;
import com.lansanex.yiboapp.ui.vipcenter.bonusdeficit.BonusDeficitActivityKt;
import com.lansanex.yiboapp.ui.vipcenter.changepsw.PasswordSettingContainerActivity;
import com.lansanex.yiboapp.ui.vipcenter.chasenumquery.QueryActivity;
import com.lansanex.yiboapp.ui.vipcenter.damachange.DamaChangeReportActivity;
import com.lansanex.yiboapp.ui.vipcenter.email.TabEmailInfoActivity;
import com.lansanex.yiboapp.ui.vipcenter.lotteryinfo.LotteryInfoActivity;
import com.lansanex.yiboapp.ui.vipcenter.lotteryresult.LotteryResultActivity;
import com.lansanex.yiboapp.ui.vipcenter.minerecommend.TabMineRecommendActivity;
import com.lansanex.yiboapp.ui.vipcenter.personsreport.PersonsReportActivity;
import com.lansanex.yiboapp.ui.vipcenter.preferent.PreferentialActivity;
import com.lansanex.yiboapp.ui.vipcenter.promotionlink.PopularizeManagerActivity;
import com.lansanex.yiboapp.ui.vipcenter.rechargeandwithdraw.TabRechargeAndWithdrawActivity;
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.RechargeOnlineActivity;
import com.lansanex.yiboapp.ui.vipcenter.registermanager.RegisterManagerActivity;
import com.lansanex.yiboapp.ui.vipcenter.score.ExchangeScoreActivity;
import com.lansanex.yiboapp.ui.vipcenter.signin.SignInActivity;
import com.lansanex.yiboapp.ui.vipcenter.sitenotice.SiteNoticeActivity;
import com.lansanex.yiboapp.ui.vipcenter.synopsis.SynopsisActivity;
import com.lansanex.yiboapp.ui.vipcenter.teamreport.TeamReportFormsSearchResultActivity;
import com.lansanex.yiboapp.ui.vipcenter.userinfo.UserInfoActivity;
import com.lansanex.yiboapp.ui.vipcenter.userlist.UserListActivity;
import com.lansanex.yiboapp.ui.vipcenter.wallet.WalletManagementActivity;
import com.lansanex.yiboapp.ui.vipcenter.withdraw.WithdrawActivity;

import java.util.List;

/**
 * Holds no fields. Every method works only from its arguments and from the configuration and
 * preferences it reads at call time, so the methods can be called in any order.
 */
public class StartActivityUtil {

    /**
     * 老版本-我的最新左侧菜单栏点击前往相应页面跳转
     */
    public static void startActviityByStr(Context context, String str) {
        UsualMethod.getConfigFromJson(context);
        // Each label is compared with a string resource, so matching follows the resources for the
        // current locale. The first equal branch wins. A str that matches no label, or a null str
        // (equals(null) is false), leaves the method without starting anything.
        if (context.getString(R.string.lot_query_string).equals(str)) {  //彩种查询
            QueryActivity.createIntent(context, 1);
        } else if (context.getString(R.string.zuihao_query_string).equals(str)) { //追号查询
            QueryActivity.createIntent(context, 2);
            //交易记录(充提)
        } else if (context.getString(R.string.money_record_string).equals(str)) {
            // Opens when Mytools.shiwanFromManualAdd returns true, or otherwise only when
            // Mytools.shiwan returns false. The same two-check gate guards the personal report
            // below and the recharge records and direct charge codes in startActivityByCode.
            if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context)) {
                context.startActivity(new Intent(context, TabRechargeAndWithdrawActivity.class));
            }
            //体育记录
        } else if (context.getString(R.string.sport_records).equals(str)) {
            // Single-check gate: the screen opens only when Mytools.shiwan returns false.
            // Otherwise nothing happens and no message is shown.
            if (!Mytools.shiwan(context)) {
                context.startActivity(new Intent(context, SportRecordsActivity.class));
            }
            //真人游戏
        } else if (context.getString(R.string.real_records).equals(str)) {
            // The record branches differ only in the index passed to RecordsActivity.createIntent
            // (0 to 5). startActivityByCode passes the same index for the same labeled category.
            if (!Mytools.shiwan(context)) {
                RecordsActivity.createIntent(context, 0);
            }
            //电子游戏
        } else if (context.getString(R.string.dianzi_records).equals(str)) {
            if (!Mytools.shiwan(context)) {
                RecordsActivity.createIntent(context, 1);
            }
            //pt电子
        } else if (context.getString(R.string.pt_records).equals(str)) {
            if (!Mytools.shiwan(context)) {
                // Uses the same index 1 as the electronic-games branch, plus two extra strings.
                // The PT and QT branches differ only in those strings.
                RecordsActivity.createIntent(context, 1, "PT", "PT");
            }
            //qt电子
        } else if (context.getString(R.string.qt_dianzi_records).equals(str)) {
            if (!Mytools.shiwan(context)) {
                RecordsActivity.createIntent(context, 1, "QT", "QT电子");
            }
            //棋牌游戏
        } else if (context.getString(R.string.qipai_records).equals(str)) {
            if (!Mytools.shiwan(context)) {
                RecordsActivity.createIntent(context, 2);
            }
            //捕鱼游戏
        } else if (context.getString(R.string.buyu_records).equals(str)) {
            if (!Mytools.shiwan(context)) {
                RecordsActivity.createIntent(context, 3);
            }
            //电竞游戏
        } else if (context.getString(R.string.dianjing_records).equals(str)) {
            if (!Mytools.shiwan(context)) {
                RecordsActivity.createIntent(context, 4);
            }
            //第三方体育
        } else if (context.getString(R.string.third_sport_records).equals(str)) {
            if (!Mytools.shiwan(context)) {
                RecordsActivity.createIntent(context, 5);
            }
            //报表中心
        } else if (context.getString(R.string.person_report_string).equals(str)) {  //个人报表
            // Same two-check gate as the recharge-records label: shiwanFromManualAdd true, or
            // shiwan false.
            if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context)) {
                context.startActivity(new Intent(context, PersonsReportActivity.class));
            }
        } else if (context.getString(R.string.team_report_string).equals(str)) { //团队报表
            // The team report has no gate in this method, unlike the personal and account reports
            // beside it.
            context.startActivity(new Intent(context, TeamReportFormsSearchResultActivity.class));
        } else if (context.getString(R.string.account_report_string).equals(str)) {//账变报表
            // The account change report needs only Mytools.shiwan to be false; the manual-add
            // check does not apply here.
            if (!Mytools.shiwan(context)) {
                context.startActivity(new Intent(context, AccountChangeReportActivity.class));
            }
            //账号管理
        } else if (context.getString(R.string.person_active_string).equals(str)) { //个人优惠
            context.startActivity(new Intent(context, PreferentialActivity.class));
        } else if (context.getString(R.string.person_total_summary_string).equals(str)) {  //个人总结
            // One summary screen serves both summaries: type 1 here and type 2 in the team-summary
            // branch are passed through the "type" extra. startActivityByCode reaches the same
            // split by passing 1 or 2 to SynopsisActivity.createIntent.
            context.startActivity(new Intent(context, SynopsisActivity.class).putExtra("type", 1));
        } else if (context.getString(R.string.pwd_modify_string).equals(str)) { //密码设置
            context.startActivity(new Intent(context, PasswordSettingContainerActivity.class));
        } else if (context.getString(R.string.bank_string).equals(str) || context.getString(R.string.wallet_management_string).equals(str)) {  //银行钱包
            if (!Mytools.shiwan(context)) {
                context.startActivity(new Intent(context, WalletManagementActivity.class));
            }
        } else if (context.getString(R.string.user_info_change).equals(str)) { //用户资料
            context.startActivity(new Intent(context, UserInfoActivity.class));
            //消息中心
        } else if (context.getString(R.string.lot_message_string).equals(str)) { //彩票信息
            // Here LotteryInfoActivity gets type 1 through an extra. startActivityByCode instead
            // calls createIntent, with 1 for recharge info and 2 for recharge limits.
            context.startActivity(new Intent(context, LotteryInfoActivity.class).putExtra("type", 1));
        } else if (context.getString(R.string.team_summary_string).equals(str)) {  //团队总结
            context.startActivity(new Intent(context, SynopsisActivity.class).putExtra("type", 2));
        } else if (context.getString(R.string.userlist_string).equals(str)) {  //下级用户
            context.startActivity(new Intent(context, UserListActivity.class));
        } else if (context.getString(R.string.register_manager_string).equals(str)) {  //注册管理
            context.startActivity(new Intent(context, RegisterManagerActivity.class));
        } else if (context.getString(R.string.station_message_string).equals(str)) { //站内消息
            // Station messages are gated the same way in both dispatchers; zndx_item applies the
            // same shiwan check.
            if (!Mytools.shiwan(context)) {
                context.startActivity(new Intent(context, TabEmailInfoActivity.class));
            }
        } else if (context.getString(R.string.website_notice_string).equals(str)) { //网站公告
            context.startActivity(new Intent(context, SiteNoticeActivity.class));
        } else if (context.getString(R.string.sport_records).equals(str)) { //体育记录
            context.startActivity(new Intent(context, SportRecordsActivity.class));
        }
    }

    /**
     * Main dispatcher keyed by a menu code string. gameBean is read only by case "1"; every other
     * branch ignores it.
     */
    public static void startActivityByCode(Context context, String type, RealPersonBean gameBean) {
        // Loaded once here and reused by the quota-transfer and red-packet branches to read their
        // switches.
        SysConfig configFromJson = UsualMethod.getConfigFromJson(context);
        // A Java switch on a String compares with equals. Codes are therefore case-sensitive, an
        // unknown code matches no case and does nothing, and a null type throws
        // NullPointerException.
        switch (type) {
            case "1"://真人游戏
                UsualMethod.forwardRealInCommon(context, gameBean);
                break;
            case "ctjr_item"://充提记录
                if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, TabRechargeAndWithdrawActivity.class));
                }
                break;
            case "tk_item"://提款
                // Withdraw opens only when Mytools.shiwan returns false; otherwise the tap is
                // silently ignored.
                if (!Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, WithdrawActivity.class));
                }
                break;
            case "edzh_item"://额度转换
            // Two codes share one body. Both open the quota-convert screen, gated first by
            // Mytools.shiwan being false and then by the switch_money_change setting.
            case "edzhjr_item"://额度转入
                if (!Mytools.shiwan(context)) {
                    // Only "on", in any letter case, enables the screen. Any other value, for
                    // example "off", shows a fixed toast instead. A null setting also fails this
                    // test, since the literal is the receiver.
                    if ("on".equalsIgnoreCase(configFromJson.getSwitch_money_change())) {
                        QuotaConvertActivity.createIntent(context);
                    } else {
                        ToastUtil.showToast(context, "开关未开启，请联系客服");
                    }
                }
                break;
            case "czxe_item"://充值限额
                // Recharge limit (2) and recharge info (1) share LotteryInfoActivity; the number
                // is the only difference between the two codes.
                LotteryInfoActivity.createIntent(context, 2);
                break;
            case "grbb_item"://个人报表
                context.startActivity(new Intent(context, PersonsReportActivity.class));
                break;
            case "tdbb_item"://团队报表
                context.startActivity(new Intent(context, TeamReportFormsSearchResultActivity.class));
                break;
            case "zbbb_item"://帐变报表
                if (!Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, AccountChangeReportActivity.class));
                }
                break;
            case "mrjj_item":
                // Both codes open the same screen, mrjj_item with 0 and zzzy_item with 1.
                BonusDeficitActivityKt.Companion.createIntent(context, 0);
                break;
            case "zzzy_item":
                BonusDeficitActivityKt.Companion.createIntent(context, 1);
                break;
            case "dzzd_item"://电子游戏
                // Unlike the label dispatcher, these record codes open RecordsActivity without the
                // Mytools.shiwan check.
                RecordsActivity.createIntent(context, 1);
                break;
            case "byzd_item"://捕鱼游戏
                RecordsActivity.createIntent(context, 3);
                break;
            case "zrzd_item"://真人视讯
                RecordsActivity.createIntent(context, 0);
                break;
            case "djzd_item"://电竞游戏
                RecordsActivity.createIntent(context, 4);
                break;
            case "qpzd_item": //棋牌游戏
                RecordsActivity.createIntent(context, 2);
                break;
            case "sfty_item"://第三方体育
                RecordsActivity.createIntent(context, 5);
                break;
            case "qtdzzd_item"://QT电子
                RecordsActivity.createIntent(context, 1, "QT", "QT电子");
                break;
            case "ptzd_item"://PT电子
                RecordsActivity.createIntent(context, 1, "PT", "PT");
                break;
            case "tdzl_item"://团队总览
                // Team overview passes 2 and personal overview passes 1, the same values the label
                // dispatcher puts in the "type" extra.
                SynopsisActivity.createIntent(context, 2);
                break;
            case "grzl_item"://个人总览
                SynopsisActivity.createIntent(context, 1);
                break;
            case "yhzl_item"://用户资料
                if (!Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, UserInfoActivity.class));
                }
                break;
            case "mmxg_item"://修改密码
                // Both branches open the same screen, so this is the same gate used elsewhere: it
                // opens when shiwanFromManualAdd is true or, failing that, when shiwan is false.
                if (Mytools.shiwanFromManualAdd(context)) {
                    context.startActivity(new Intent(context, PasswordSettingContainerActivity.class));
                } else if (!Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, PasswordSettingContainerActivity.class));
                }
                break;
            case "yhk_item"://银行钱包
                if (!Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, WalletManagementActivity.class));
                }
                break;
            case "yhlb_item"://用户列表
                // Agent-only screen. A non-agent gets the tips_shiwan message rather than a silent
                // no-op; zcgl_item below behaves the same way.
                if (Mytools.isAccountAgent(context)) {
                    context.startActivity(new Intent(context, UserListActivity.class));
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.tips_shiwan));
                }
                break;
            case "zcgl_item"://注册管理
                if (Mytools.isAccountAgent(context)) {
                    context.startActivity(new Intent(context, RegisterManagerActivity.class));
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.tips_shiwan));
                }
                break;
            case "jfdh_item"://积分兑换
                if (!Mytools.shiwan(context)) {
                    ExchangeScoreActivity.createIntent(context);
                }
                break;
            case "czxx_item": //充值信息
                LotteryInfoActivity.createIntent(context, 1);
                break;
            case "dzp_item": //幸运大转盘
                context.startActivity(new Intent(context, BigTurntableActivity.class));
                break;
            case "tglj_item": //推广链接
                context.startActivity(new Intent(context, PopularizeManagerActivity.class));
                break;
            case "zhcx_item": //追号查询
                QueryActivity.createIntent(context, 2);
                break;
            case "czksyjl_item": //充值卡使用记录
                context.startActivity(new Intent(context, RechargeCardRecordActivity.class));
                break;
            case "czk_item":
                context.startActivity(new Intent(context, RechargeCouponActivity.class));
                break;
            case "qd_item": //用户签到
                context.startActivity(new Intent(context, SignInActivity.class));
                break;
            case "hddt_item": //活动大厅
                ActiveStationActivity.createIntent(context);
                break;
            case "djq_item":
                context.startActivity(new Intent(context, CouponActivity.class));
                break;
            case "hb_item": //红包
                // Red packet picks its target in a fixed order. A non-empty foreign_redpacket_link
                // opens that external link. Otherwise switch_redbag_hall "on" opens the embedded
                // web hall. Otherwise rob_redpacket_version "v1" or "v2" picks a native screen,
                // and any other version starts nothing.
                String foreign_redpacket_link = UsualMethod.getConfigFromJson(context).getForeign_redpacket_link();
                if (!Utils.isEmptyString(foreign_redpacket_link)) {
                    WebUtil.viewLink(context, foreign_redpacket_link);
                } else {
                    // The comparison ignores case, so "ON" also selects the web hall.
                    if (configFromJson.getSwitch_redbag_hall().equalsIgnoreCase("on")) {
                        // CookieSyncManager.getInstance requires createInstance to have run first,
                        // so this call has to stay ahead of the sync below.
                        CookieSyncManager.createInstance(context);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        String url = Urls.BASE_URL + "/mobile/event-page/dist/index.html#/red-packet?isEmbedded=true";
                        // Writes the stored login token as a SESSION cookie with path / for this
                        // URL. The page loaded in WebViewActivity then carries the app's session.
                        cookieManager.setCookie(url, "SESSION=" + YiboPreference.instance(context).getToken() + "; path=/;");
                        // Syncing before the activity starts pushes the new cookie to storage, so
                        // it is present when the page loads.
                        CookieSyncManager.getInstance().sync();
                        WebViewActivity.createIntent(context, "", url, "红包大厅", "");
                    } else {
                        // Exact, case-sensitive match: "V1" or "v3" pass neither test, and no
                        // screen opens.
                        if (UsualMethod.getConfigFromJson(context).getRob_redpacket_version().equals("v1")) {
                            context.startActivity(new Intent(context, RedPacketActivity.class));
                        } else if (UsualMethod.getConfigFromJson(context).getRob_redpacket_version().equals("v2")) {
                            context.startActivity(new Intent(context, RedPacketNewActivity.class));
                        }
                    }
                }
                break;
            case "zst_item": //走势图
                // Trends and draw results share LotteryResultActivity; the title string passed is
                // the only difference.
                LotteryResultActivity.createIntent(context, "走势图");
                break;
            case "kjjg_item": //开奖结果
                LotteryResultActivity.createIntent(context, "开奖结果");
                break;
            case "hgty_sport_item": //皇冠体育
                NewSportActivity.createIntent(context, "皇冠体育", EModuleCode.SPORT_MODULE_CODE.getValue() + "");
                break;
            case "szdz_item": //设置地址
                context.startActivity(new Intent(context, SettingUrlActivity.class));
                break;
            case "gccx_item": //购彩查询
                QueryActivity.createIntent(context, 1);
                break;
            case "jyfk_item": //建议反馈
                if (!Mytools.shiwan(context)) {
                    SuggestionFeedbackActivity.createIntent(context);
                }
                break;
            case "hgty_item": // 体育记录
                context.startActivity(new Intent(context, SportRecordsActivity.class));
                break;
            case "recharge_coupon_records":  //充值优惠券领取纪录
                context.startActivity(new Intent(context, RechargeCouponRecordsActivity.class));
                break;
            case "rechargeRefund":  //首充退款
                // Same cookie sequence as the red-packet hall. Here the URL is Urls.BASE_URL plus
                // the refund path, and the cookie is set for exactly that URL.
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                String url = Urls.BASE_URL + Urls.FIRST_RECHARGE_REFUND_URL;
                cookieManager.setCookie(url, "SESSION=" + YiboPreference.instance(context).getToken() + "; path=/;");
                CookieSyncManager.getInstance().sync();
                WebViewActivity.createIntent(context, "", url, "首充退款", "");
                break;
            case "member_donate_item":  //会员捐赠
                context.startActivity(new Intent(context, MemberDonateActivity.class));
                break;
            case "count_money":  //滑一滑
                // Each web case below repeats the same order: createInstance, accept cookies, set
                // SESSION for the target URL, sync, then open the page. Only the URL constant and
                // the page title change between them.
                CookieSyncManager.createInstance(context);
                CookieManager huaYiHuaCookie = CookieManager.getInstance();
                huaYiHuaCookie.setAcceptCookie(true);
                String huaYiHuaUrl = Urls.BASE_URL + Urls.HUA_YI_HUA_URL;
                huaYiHuaCookie.setCookie(huaYiHuaUrl, "SESSION=" + YiboPreference.instance(context).getToken() + "; path=/;");
                CookieSyncManager.getInstance().sync();
                WebViewActivity.createIntent(context, "", huaYiHuaUrl, "滑一滑", "");
                break;
            case "dragon_boat":
                CookieSyncManager.createInstance(context);
                CookieManager dragonBoatCookie = CookieManager.getInstance();
                dragonBoatCookie.setAcceptCookie(true);
                String dragonUrl = Urls.BASE_URL + Urls.DRAGON_BOAT;
                dragonBoatCookie.setCookie(dragonUrl, "SESSION=" + YiboPreference.instance(context).getToken() + "; path=/;");
                CookieSyncManager.getInstance().sync();
                WebViewActivity.createIntent(context, "", dragonUrl, "赛龙舟", "");
                break;
            case "treasureChest":  //宝箱
                CookieSyncManager.createInstance(context);
                CookieManager treasureChestCookie = CookieManager.getInstance();
                treasureChestCookie.setAcceptCookie(true);
                String treasureChestUrl = Urls.BASE_URL + Urls.TREASURE_URL;
                treasureChestCookie.setCookie(treasureChestUrl, "SESSION=" + YiboPreference.instance(context).getToken() + "; path=/;");
                CookieSyncManager.getInstance().sync();
                WebViewActivity.createIntent(context, "", treasureChestUrl, "宝箱", "");
                break;
            case "zndx_item": //站内讯息
                if (!Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, TabEmailInfoActivity.class));
                }
                break;
            case "wzgg_item": //网站公告
                context.startActivity(new Intent(context, SiteNoticeActivity.class));
                break;
            case "dmlbdjl_item": //打码量变动记录
                if (!Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, DamaChangeReportActivity.class));
                }
                break;
            case "edzhjl_item": //转换记录
                if (!Mytools.shiwan(context)) {
                    BalanceTransferRecordsActivity.createIntent(context);
                }
                break;
            case "bggame_item": //NB棋牌
                GameListActivity.createIntent(context, "YG棋牌(NB)游戏", "nb");
                break;
            case "yhhd_item": //优惠活动
                context.startActivity(new Intent(context, PreferentialActivity.class));
                break;
            case "bzzx_item": //帮助中心
                context.startActivity(new Intent(context, HelpCenterActivity.class));
                break;
            case "recommend_item": //我的推荐
                context.startActivity(new Intent(context, TabMineRecommendActivity.class));
                break;
            case "mobile_certificate": //手机证书
                // Finds the account id for the logged-in username in the stored login-UUID JSON
                // list. param stays 0 when that JSON is null or empty, when the list is empty, or
                // when no entry has a matching username.
                String loginInfo = YiboPreference.instance(context).getLoginUuid();
                String account = YiboPreference.instance(context).getUsername();
                long param = 0;
                if (!TextUtils.isEmpty(loginInfo)) {
                    // Gson needs the TypeToken to keep the List<LoginUUIDBean> element type at
                    // runtime.
                    List<LoginUUIDBean> list = new Gson().fromJson(loginInfo, new TypeToken<List<LoginUUIDBean>>() {
                    }.getType());
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // The loop does not stop at a match, so when several entries share the
                            // username, the last one's id wins. Example: entries a:5, b:7, a:9
                            // with account a give param 9.
                            if (list.get(i).getUsername().equals(account)) {
                                param = list.get(i).getAccountId();
                            }
                        }
                    }
                }
                // The id is passed as found, including 0 when no entry matched.
                VerificationModifyActivity.createIntent(context, param);
                break;
            case "direct_charge_item": //银行转账 直接充值
                // Same two-check gate as the recharge records code.
                if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context)) {
                    context.startActivity(new Intent(context, DirectChargeActivity.class));
                }
                break;
        }
    }

    /**
     * 跳转到下注页面
     */
    public static void startTouzhuActivity(Context context, LotteryData betInfo) {
        // The theme decides which bet screen is used. In both themes an existing copy in the
        // activity stack is finished first, so the new bet screen replaces it rather than sitting
        // above a second instance.
        if (ThemeHelper.isSimpleTheme()) {
            if (ActivityUtils.isActivityExistsInStack(BetSimpleActivity.class)) {
                ActivityUtils.finishActivity(BetSimpleActivity.class);
            }
            // The simple-theme screen has a separate no-argument entry that is used when betInfo
            // is null.
            if (betInfo != null) {
                BetSimpleActivity.createIntent(context, betInfo);
            } else {
                BetSimpleActivity.createIntent(context);
            }
        } else {
            if (ActivityUtils.isActivityExistsInStack(BetActivity.class)) {
                ActivityUtils.finishActivity(BetActivity.class);
            }
            // The standard BetActivity always receives betInfo, null included.
            BetActivity.createIntent(context, betInfo);
        }
    }

    /**
     * 跳转到充值页面
     * v3充值方式
     */
    public static void startRechargeActivity(Context context) {
        // Compares charge_page_mode_switch ignoring case, so "v3" or "V3" opens RechargeActivity.
        // Any other value, for example "v2", opens RechargeOnlineActivity.
        boolean rechargeV3 = UsualMethod.getConfigFromJson(context).getCharge_page_mode_switch().equalsIgnoreCase("v3");
        if (rechargeV3) {
            RechargeActivity.createIntent(context);
        } else {
            RechargeOnlineActivity.createIntent(context);
        }

    }

}
