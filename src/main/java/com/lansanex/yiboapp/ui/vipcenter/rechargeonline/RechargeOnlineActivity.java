/*
 * Shows the deposit page: the member's account and balance, plus one row per payment channel the
 * server reports, each leading to its own deposit screen. On data load it refreshes the header,
 * fetches member info and fetches channels from one of two endpoints, chosen by the
 * charge_page_mode_switch config: "v2" uses the flat per-channel list, any other value uses the
 * grouped list. The flat list shows fixed rows from the layout, while the grouped list inflates
 * one row per payment group, sorted by sortNo. Either way, the raw JSON text is then scanned for
 * where its bank, online and fast arrays start, and the online and bank rows are reordered to
 * match. Clicks need a parsed channel response, and each passes the matching channel list, member
 * info, tip text and tutorial flag on to the next activity.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseDataActivity;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.PayMethodResult;
import com.lansanex.yiboapp.entify.PayWayNewBean;
import com.lansanex.yiboapp.helper.AppHelper;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.recharge.PayChildrenItem;
import com.lansanex.yiboapp.ui.vipcenter.userinfo.UserInfoActivity;
import com.lansanex.yiboapp.utils.DialogUtil;
import com.lansanex.yiboapp.utils.LoadImageUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.dialog.notice.NoticeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RechargeOnlineActivity extends BaseDataActivity {
    private static final String TAG = "RechargeOnlineActivity";
    ImageView imageOnline;//线上充值
    ImageView imagePayBank, imageWechat, imageQQ, imageAlipay, imageMeituan, imageYunShanFu, imagewa, imageUSDT, imagePaypal, imageGopay, imageOkpay, imageOtherPay;//银行转账,微信充值,QQ支付,支付宝充值,美团支付,云闪付 ,微信支付宝,USDT, Paypal, Gopay, Okpay,其他
    private TextView txtTipsOnline, txtTipsBank, txtTipsWechat, txtTipsAlipay, txtTipsMeituan, txtTipsQQ, txtTipsYun, txtTipswa, txtTipsUSDT, txtTipsPaypal, txtTipsGopay, txtTipsOkpay, txtTipsOtherPay;
    /**
     * Intent extra key under which the tutorial flag is sent to the online and bank deposit
     * screens.
     */
    public static String IS_DEPOSIT_TUTORIAL_DEVELOP = "isDepositTutorialDevelop";

    /**
     * Starts this screen only when Mytools.shiwanFromManualAdd returns true or Mytools.shiwan
     * returns false; in every other case the call does nothing and shows nothing.
     */
    public static void createIntent(Context context) {
        if(Mytools.shiwanFromManualAdd(context)||!Mytools.shiwan(context)) {
            Intent intent = new Intent(context, RechargeOnlineActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * txtPhone shows the member account and is read back in onClick as the accountName extra for
     * bank transfer.
     */
    private TextView txtBalance,txtPhone;
    private ImageView imageHeader;
    /**
     * Config parsed once in initView; setTipsFromConfig and setImageResourceAndContent read tip
     * texts from it, so they depend on initView having run first.
     */
    private SysConfig sysConfig;

    /**
     * Binds every fixed row, tip label and icon, and fixes the icon style flag here, before any
     * channel request is sent.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        topView.setTitle("在线充值");
        txtBalance = findViewById(R.id.txtBalance);
        imageHeader = findViewById(R.id.imageHeader);
        ll_pay_way_list = findViewById(R.id.ll_pay_way_list);
        txtPhone = findViewById(R.id.txtPhone);
        rlOnline = findViewById(R.id.rlOnline);
        rlWeChat = findViewById(R.id.rlWeChat);
        rlAlipay = findViewById(R.id.rlAlipay);
        rlQQ = findViewById(R.id.rlQQ);
        rlYunshanFu = findViewById(R.id.rlYunShanFu);
        rlwa = findViewById(R.id.rlwa);
        rlUSDT = findViewById(R.id.rlUSDT);
        rlPaypal = findViewById(R.id.rlPaypal);
        rlGopay = findViewById(R.id.rlGopay);
        rlOkpay = findViewById(R.id.rlOkpay);
        rlOtherPay = findViewById(R.id.rlOtherPay);
        rlMeituan = findViewById(R.id.rlMeituan);
        rlPayBank = findViewById(R.id.rlPayBank);
        txtTipsOnline = findViewById(R.id.txtTipsOnline);
        txtTipsWechat = findViewById(R.id.txtTipsWechat);
        txtTipsAlipay = findViewById(R.id.txtTipsAlipay);
        txtTipsQQ = findViewById(R.id.txtTipsQQ);
        txtTipsYun = findViewById(R.id.txtTipsYun);
        txtTipsMeituan = findViewById(R.id.txtTipsMeituan);
        txtTipsBank = findViewById(R.id.txtTipsBank);
        txtTipswa = findViewById(R.id.txtTipswa);
        txtTipsUSDT = findViewById(R.id.txtTipsUSDT);
        txtTipsPaypal = findViewById(R.id.txtTipsPaypal);
        txtTipsGopay = findViewById(R.id.txtTipsGopay);
        txtTipsOkpay = findViewById(R.id.txtTipsOkpay);
        txtTipsOtherPay = findViewById(R.id.txtTipsOtherPay);

        imageOnline = findViewById(R.id.imageOnline);
        imagePayBank = findViewById(R.id.imagePayBank);
        imageWechat = findViewById(R.id.imageWechat);
        imageQQ = findViewById(R.id.imageQQ);
        imageAlipay = findViewById(R.id.imageAlipay);
        imageMeituan = findViewById(R.id.imageMeituan);
        imageYunShanFu = findViewById(R.id.imageYunShanFu);
        imagewa = findViewById(R.id.imagewa);
        imageUSDT = findViewById(R.id.imageUSDT);
        imagePaypal = findViewById(R.id.imagePaypal);
        imageGopay = findViewById(R.id.imageGopay);
        imageOkpay = findViewById(R.id.imageOkpay);
        imageOtherPay = findViewById(R.id.imageOtherPay);
        sysConfig = UsualMethod.getConfigFromJson(this);
        // Overrides the field default of true: wap icons are used only when the switch equals "on"
        // exactly, so any other value, including "On", selects themed icons tinted with a color
        // filter.
        use_wap_icons = UsualMethod.getConfigFromJson(this).getCharge_icon_wap_switch().equals("on") ? true:false;
        // Only the online and bank tips are colored here; the other tip labels are colored in the
        // flat channel callback.
        txtTipsOnline.setTextColor(getTipsTextColor());
        txtTipsBank.setTextColor(getTipsTextColor());
        // The v11 theme swaps in its own background for the "more" area.
        if (sysConfig.isV11()){
            findViewById(R.id.layoutMore).setBackgroundResource(R.drawable.v11_bg_recharge);
        }
    }

    @Override
    protected void initListener() {
        // Fixed rows route to onClick by view id; rows inflated in grouped mode set their own
        // listeners and never reach onClick.
        findViewById(R.id.layoutMore).setOnClickListener(this);
        rlOnline.setOnClickListener(this);
        rlWeChat.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        rlQQ.setOnClickListener(this);
        rlYunshanFu.setOnClickListener(this);
        rlMeituan.setOnClickListener(this);
        rlPayBank.setOnClickListener(this);
        rlwa.setOnClickListener(this);
        rlUSDT.setOnClickListener(this);
        rlPaypal.setOnClickListener(this);
        rlGopay.setOnClickListener(this);
        rlOkpay.setOnClickListener(this);
        rlOtherPay.setOnClickListener(this);

    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_recharge_online;
    }
    /**
     * Last member info stored by getUserData; it stays null until the first successful response
     * and is passed to the deposit screens as it is at click time.
     */
    private Meminfo meminfo;
    /**
     * Container of the channel rows; grouped mode appends inflated rows to it, and
     * processPayWaySort removes and re-inserts the online and bank rows within it.
     */
    private LinearLayout ll_pay_way_list;
    private ConstraintLayout rlOnline, rlWeChat, rlAlipay, rlYunshanFu, rlQQ, rlMeituan, rlPayBank,rlwa, rlUSDT, rlPaypal, rlGopay, rlOkpay,rlOtherPay;

    @Override
    protected void initData() {
        // Issues the member info and channel requests, then asks for the deposit notice dialog.
        UsualMethod.updateUserHeader(this, imageHeader);
        getUserData();
        getPayWays();
        // 自动获取公告
        DialogUtil.showNoticeDialog(this, NoticeDialog.ShowPage.DEPOSIT);
    }

    /**
     * Mode "v2", in any letter case, uses the flat endpoint through getPayMethods; any other
     * value, including null, uses the grouped getPayMethodsGroup.
     */
    private void getPayWays() {
        if ("v2".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getCharge_page_mode_switch())) {
            getPayMethods();
        } else {
            getPayMethodsGroup();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Member info is fetched again on every resume, so the account and balance shown are
        // refreshed each time the screen comes back to the front.
        getUserData();
    }

    /**
     * Literal key prefixes searched in the raw response text, not in the parsed objects; their
     * first positions decide where the online and bank rows are placed.
     */
    private static final String BANK_ANCHOR = "\"bank\":[";
    private static final String ONLINE_ANCHOR = "\"online\":[";
    private static final String FAST_ANCHOR = "\"fast\":[";
    /**
     * Group codes matched in setImageResourceAndContent against each payment group's code; any
     * other code falls to the default branch, which loads the group's first child icon.
     */
    private static final String WE_CHAT_AND_ALI_PAY = "WECHATANDALIPAY";
    private static final String WE_CHAT = "WECHAT";
    private static final String ALI_PAY = "ALIPAY";
    private static final String YUN_PAY = "YUNPAY";
    private static final String MEITUAN_PAY = "MEITUANPAY";
    private static final String TX_QQ_PAY = "TXQQPAY";
    private static final String USDT = "USDT";
    private static final String PAYPAL = "PAYPAL";
    private static final String GOPAY = "GOPAYTYPE";
    private static final String OKPAY = "OKPAYTYPE";
    private static final String OTHER_PAY = "OTHERPAY";




    /**
     * Set only by the flat request; onClick reads the lists of every fixed fast row from it.
     */
    private PayMethodResult payMethodResult;
    /**
     * Set only by the grouped request; onClick reads the online and bank lists from it when the
     * mode is not "v2".
     */
    private PayWayNewBean payWayNewBean;

    /**
     * 获取支付方式 v1
     */
    private void getPayMethods() {
        // Flat channel request: each non-empty list makes its fixed row visible and, with wap
        // icons on, swaps in the wap drawable; with them off, every icon gets the theme tint
        // instead.
        HttpUtil.get(this, "/native/pay_methods.do", null, true, result -> {
            if (result.isSuccess()) {
                payMethodResult = new Gson().fromJson(result.getContent(), PayMethodResult.class);
                if (payMethodResult != null) {
                    // Kept so that every deposit screen opened from here receives the tutorial
                    // flag.
                    isDepositTutorialDevelop = payMethodResult.isDepositTutorialDevelop();
                    // size() is called on each list directly, so each list is expected to be
                    // present; an empty list leaves its row as the layout defines it.
                    if (payMethodResult.getOnline().size() > 0) {
                        rlOnline.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageOnline.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_online));
                    }
                    if (payMethodResult.getFast().size() > 0) {
                        rlWeChat.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageWechat.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_wechat));
                    }
                    if (payMethodResult.getFast2().size() > 0) {
                        rlAlipay.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageAlipay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_alipay));
                    }
                    if (payMethodResult.getFast_qq().size() > 0) {
                        rlQQ.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageQQ.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_qq));
                    }
                    if (payMethodResult.getFast_ysf().size() > 0) {
                        rlYunshanFu.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageYunShanFu.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_yunpay));
                    }
                    if (payMethodResult.getBank().size() > 0) {
                        rlPayBank.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imagePayBank.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_bankcard));
                    }
                    if (payMethodResult.getFast_meituan().size() > 0) {
                        rlMeituan.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageMeituan.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_meituan));
                    }
                    if (payMethodResult.getWeixin_alipay().size() > 0) {
                        rlwa.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imagewa.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_wechat_alipay));
                    }
                    if (payMethodResult.getFast_usdt().size() > 0) {
                        rlUSDT.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageUSDT.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_usdt));
                    }
                    if (payMethodResult.getFast_paypal().size() > 0) {
                        rlPaypal.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imagePaypal.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_paypal));
                    }
                    if (payMethodResult.getFast_gopay().size() > 0) {
                        rlGopay.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageGopay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_gopay));
                    }
                    if (payMethodResult.getFast_okpay().size() > 0) {
                        rlOkpay.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageOkpay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_okpay));
                    }
                    if (payMethodResult.getFast_other().size() > 0) {
                        rlOtherPay.setVisibility(View.VISIBLE);
                        if (use_wap_icons)
                        imageOtherPay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_other));
                    }
                    // Tints all thirteen icons at once, whether or not their rows were made
                    // visible.
                    if (!use_wap_icons) {
                        imageOnline.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imagePayBank.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageWechat.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageQQ.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageAlipay.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageMeituan.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageYunShanFu.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imagewa.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageUSDT.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imagePaypal.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageGopay.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageOkpay.setColorFilter(ThemeHelper.getThemeColorFilter());
                        imageOtherPay.setColorFilter(ThemeHelper.getThemeColorFilter());
                    }
                    txtTipsOnline.setTextColor(getTipsTextColor());
                    txtTipsWechat.setTextColor(getTipsTextColor());
                    txtTipsAlipay.setTextColor(getTipsTextColor());
                    txtTipsQQ.setTextColor(getTipsTextColor());
                    txtTipsYun.setTextColor(getTipsTextColor());
                    txtTipsMeituan.setTextColor(getTipsTextColor());
                    txtTipsBank.setTextColor(getTipsTextColor());
                    txtTipswa.setTextColor(getTipsTextColor());
                    txtTipsUSDT.setTextColor(getTipsTextColor());
                    txtTipsPaypal.setTextColor(getTipsTextColor());
                    txtTipsGopay.setTextColor(getTipsTextColor());
                    txtTipsOkpay.setTextColor(getTipsTextColor());
                    txtTipsOtherPay.setTextColor(getTipsTextColor());
                }
                // Runs even when parsing produced null, because tips come only from sysConfig.
                setTipsFromConfig();
                // Ordering works on the raw content string, independent of the parsed object.
                processPayWaySort(result);
            } else {
                MyToast(result.getMsg(getString(R.string.acquire_pay_method_fail)));
            }
        });
    }

    //转换icon为wap版
    boolean use_wap_icons = true;

    /**
     * Channel type code sent to the next screen in grouped mode; initType overwrites it on each
     * click and leaves the previous value, starting at 1, when PayType does not know the group
     * name.
     */
    private int type = 1;
    private String payBankName;
    /**
     * Scratch references to the row being built in getPayMethodsGroup; setImageResourceAndContent
     * writes into whatever row they point at, so they must be reassigned before each call.
     */
    private View itemView;
    private ImageView itemImageView;
    private TextView tvTitle,tvContent;
    private LinearLayout itemLinearName;
    /**
     * Tutorial flag from whichever channel response arrived; false until then.
     */
    private boolean isDepositTutorialDevelop = false;

    /**
     * Grouped channel request: online and bank keep their fixed rows, and every fast group with at
     * least one child gets an inflated row whose click opens the shared deposit screen with that
     * group's children.
     */
    private void getPayMethodsGroup() {//按支付分组获取充值方式
        SysConfig sysConfig = UsualMethod.getConfigFromJson(this);
        // Clears the combined wechat/alipay tip; grouped mode never calls setTipsFromConfig, so
        // the fixed tip labels other than online and bank are not filled from config here.
        txtTipswa.setText("");

        HttpUtil.get(this, "/native/pay_methods_v2.do", null, true, result -> {
            if (result.isSuccess()) {
                payWayNewBean = new Gson().fromJson(result.getContent(), PayWayNewBean.class);

                isDepositTutorialDevelop = payWayNewBean.isDepositTutorialDevelop();

                // A null or empty online list leaves the row as the layout defines it; otherwise
                // the row is shown and its tip is the HTML-stripped third-party tip, or empty
                // text.
                if (payWayNewBean.getOnline() != null && payWayNewBean.getOnline().size() > 0) {
                    rlOnline.setVisibility(View.VISIBLE);

                    if (use_wap_icons)
                        imageOnline.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_online));
                    else
                        imageOnline.setColorFilter(ThemeHelper.getThemeColorFilter());
                    txtTipsOnline.setText(!Utils.isEmptyString(sysConfig.getPay_tips_deposit_third()) ? Utils.clearHtml(sysConfig.getPay_tips_deposit_third()) : "");
                }
                if (payWayNewBean.getBank() != null && payWayNewBean.getBank().size() > 0) {
                    rlPayBank.setVisibility(View.VISIBLE);
                    if (use_wap_icons)
                        imagePayBank.setImageDrawable(getResources().getDrawable(R.drawable.ic_pay_wap_bankcard));
                    else
                        imagePayBank.setColorFilter(ThemeHelper.getThemeColorFilter());
                    txtTipsBank.setText(!Utils.isEmptyString(sysConfig.getPay_tips_deposit_general()) ? Utils.clearHtml(sysConfig.getPay_tips_deposit_general()) : "");
                }
                // Generic fast tip, handed to each group as the fallback when its code has no tip
                // of its own.
                String tips = sysConfig.getPay_tips_deposit_fast();

                List<PayWayNewBean.FastBean> fast = payWayNewBean.getFast();
                // With no fast groups the callback returns here, so processPayWaySort is skipped
                // and the online and bank rows keep their layout order.
                if (fast == null || fast.isEmpty()) return;
                //集合排序
                Collections.sort(fast, (fastBean, anotherFastBean) -> fastBean.getPayGroup().getSortNo() - anotherFastBean.getPayGroup().getSortNo());


                // Groups were sorted by ascending sortNo, e.g. sortNo 3 and 1 put the group with 1
                // first, so rows are appended in that order; a group with no children is skipped
                // and gets no row.
                for (PayWayNewBean.FastBean item : fast) {
                    String payGCode = item.getPayGroup().getCode();
                    String payGText = item.getPayGroup().getPayName();
                    final ArrayList<PayChildrenItem> payChildren = item.getPayChildren();
                    if (payChildren == null || payChildren.size() == 0) {
                        continue;
                    }
                    // Each inflated row reuses the ids of item_recharge; imageOnline here is the
                    // row's own icon, not the field bound in initView.
                    itemView = View.inflate(this, R.layout.item_recharge, null);
                    itemImageView = itemView.findViewById(R.id.imageOnline);
                    itemLinearName = itemView.findViewById(R.id.ll_content);
                    tvTitle = itemView.findViewById(R.id.tv_title);
                    tvContent = itemView.findViewById(R.id.tv_content);
                    // The tag holds the group's display name, which the click handler turns into a
                    // type code through initType.
                    itemView.setTag(payGText);

                    tvTitle.setText(payGText);
                    // Must run after the scratch fields point at this row, since it sets the icon
                    // and content text on them; the first child's icon is used only for codes with
                    // no case of their own.
                    String content = setImageResourceAndContent(payGCode, tips, item.getPayChildren().get(0).getIcon());
                    // Captures this group's children and tip text; type is read from the field at
                    // click time, right after initType has set it from the tag.
                    itemView.setOnClickListener(v -> {
                        initType(v.getTag().toString());
                        RechargeWechatOrAlipayActivity.createIntent(this, type, payChildren, meminfo,content,isDepositTutorialDevelop);
                    });
                    // Rows are appended after whatever the container already holds, including the
                    // fixed rows from the layout.
                    ll_pay_way_list.addView(itemView);
                }


                // Called after all group rows are appended, so the re-inserted online and bank
                // rows are placed relative to them.
                processPayWaySort(result);

            } else {
                MyToast(result.getMsg(getString(R.string.acquire_pay_method_fail)));
            }
        });
    }

    /**
     * Finds each anchor's first index in the raw JSON and returns the three anchors ordered by
     * position. A missing key gives -1 and so sorts first. Example: online at 12, fast at 40 and
     * bank at 300 give the order online, fast, bank.
     */
    private List<String> getPayWaySortAnchorList(String responseContent) {
        Pair<Integer, String> bankPair = new Pair<>(responseContent.indexOf(BANK_ANCHOR), BANK_ANCHOR);
        Pair<Integer, String> onlinePair = new Pair<>(responseContent.indexOf(ONLINE_ANCHOR), ONLINE_ANCHOR);
        Pair<Integer, String> fastPair = new Pair<>(responseContent.indexOf(FAST_ANCHOR), FAST_ANCHOR);
        List<Pair<Integer, String>> pairs = new ArrayList<>();
        pairs.add(bankPair);
        pairs.add(onlinePair);
        pairs.add(fastPair);
        // Subtraction is safe as a comparator here, since every index lies between -1 and the
        // string length.
        Collections.sort(pairs, (o1, o2) -> o1.first - o2.first);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pairs.size(); i++) {
            list.add(pairs.get(i).second);
        }
        return list;

    }

    /**
     * Maps a group display name through PayType.fromName; an unknown name leaves type unchanged.
     */
    public void initType(String type) {
        PayType payType = PayType.fromName(type);
        if (payType == null) {
            return;
        }
        this.type = payType.getType();
    }

    /**
     * Re-inserts the online and bank rows so their order follows the response keys; only the first
     * two anchors are read, since the third is implied. Example: bank, fast, online puts bank at
     * index 0 and appends online after every other child.
     */
    private void processPayWaySort(NetworkResult result) {
        // Removing them first lets them be added again at a chosen index; adding a view that still
        // has a parent throws.
        ll_pay_way_list.removeView(rlOnline);
        ll_pay_way_list.removeView(rlPayBank);
        List<String> sortAnchorList = getPayWaySortAnchorList(result.getContent());
        // An anchor at index 0 of the list places its row at the top; when the second anchor is
        // the other fixed row, that row goes at index 1, directly beneath it.
        switch (sortAnchorList.get(0)) {
            case BANK_ANCHOR:
                ll_pay_way_list.addView(rlPayBank, 0);

                switch (sortAnchorList.get(1)) {
                    case ONLINE_ANCHOR:
                        ll_pay_way_list.addView(rlOnline, 1);

                        break;
                    case FAST_ANCHOR:
                        ll_pay_way_list.addView(rlOnline);

                        break;
                }
                break;
            case ONLINE_ANCHOR:
                ll_pay_way_list.addView(rlOnline, 0);

                switch (sortAnchorList.get(1)) {
                    case BANK_ANCHOR:
                        ll_pay_way_list.addView(rlPayBank, 1);

                        break;
                    case FAST_ANCHOR:
                        ll_pay_way_list.addView(rlPayBank);

                        break;
                }
                break;
            // Fast first: neither row goes to the top, and both are appended after the existing
            // children in the order the second anchor gives.
            case FAST_ANCHOR:
                switch (sortAnchorList.get(1)) {
                    case BANK_ANCHOR:
                        ll_pay_way_list.addView(rlPayBank);
                        ll_pay_way_list.addView(rlOnline);

                        break;
                    case ONLINE_ANCHOR:
                        ll_pay_way_list.addView(rlOnline);
                        ll_pay_way_list.addView(rlPayBank);

                        break;
                }
                break;
        }
    }

    /**
     * Sets the current row's icon and tip and returns the tip with HTML stripped. Example: code
     * USDT with a non-empty usdt tip shows that tip; with an empty usdt tip it shows the fallback
     * passed in as content.
     */
    public String setImageResourceAndContent(String payCode, String content, String icon) {
        // A blank fallback becomes "", so the text set below is never built from null.
        if (Utils.isEmptyString(content)) content = "";
        String contents ="";
        switch (payCode) {
            case WE_CHAT:
                setImageDrawable(R.drawable.ic_pay_wap_wechat, R.drawable.ic_pay_wechat);
                contents = sysConfig.getPay_tips_deposit_weixin();
                break;
            case ALI_PAY:
                setImageDrawable(R.drawable.ic_pay_wap_alipay, R.drawable.ic_pay_alipay);
                contents = sysConfig.getPay_tips_deposit_alipay();
                break;
            case WE_CHAT_AND_ALI_PAY:
                setImageDrawable(R.drawable.ic_pay_wap_wechat_alipay, R.drawable.ic_pay_wechat_alipay);
                contents = sysConfig.getPay_tips_deposit_weixin_alipay();
                break;
            case YUN_PAY:
                setImageDrawable(R.drawable.ic_pay_wap_yunpay, R.drawable.ic_pay_yunpay);
                contents = sysConfig.getPay_tips_deposit_yunshanfu();
                break;
            case MEITUAN_PAY:
                setImageDrawable(R.drawable.ic_pay_wap_meituan, R.drawable.ic_pay_meituan);
                contents = sysConfig.getPay_tips_deposit_meituan();
                break;
            case TX_QQ_PAY:
                setImageDrawable(R.drawable.ic_pay_wap_qq, R.drawable.ic_pay_qq);
                contents = sysConfig.getPay_tips_deposit_qq();
                break;
            case USDT:
                setImageDrawable(R.drawable.ic_pay_wap_usdt, R.drawable.ic_pay_usdt);
                contents = sysConfig.getPay_tips_deposit_usdt();
                break;
            case PAYPAL:
                setImageDrawable(R.drawable.ic_pay_wap_paypal, R.drawable.ic_pay_paypal);
                contents = sysConfig.getPay_tips_deposit_paypal();
                break;
            case GOPAY:
                setImageDrawable(R.drawable.ic_pay_wap_gopay, R.drawable.ic_pay_gopay);
                contents = sysConfig.getPay_tips_deposit_gopay();
                break;
            case OKPAY:
                setImageDrawable(R.drawable.ic_pay_wap_okpay, R.drawable.ic_pay_okpay);
                contents = sysConfig.getPay_tips_deposit_okpay();
                break;
            case OTHER_PAY:
                setImageDrawable(R.drawable.ic_pay_wap_other, R.drawable.ic_pay_default);
                break;
            // Unknown code: loads the icon URL into the row, then replaces it with the default
            // drawable when the icon is not a valid URL.
            default:
                LoadImageUtil.loadPicImage(this, itemImageView, icon);
                if (!AppHelper.isValidUrl(icon)) {
                    setImageDrawable(R.drawable.ic_pay_wap_default, R.drawable.ic_pay_default);
                }
                break;
        }
        // Themed icons are tinted here in every branch, including the one that loaded an image
        // from a URL.
        if (!use_wap_icons) {
            itemImageView.setColorFilter(ThemeHelper.getThemeColorFilter());
        }
        // The group-specific tip wins when non-empty; OTHER_PAY never sets one, so its row always
        // shows the fallback tip.
        if (!TextUtils.isEmpty(contents)){
            content=contents;
        }
            tvContent.setText(Utils.clearHtml(content));
        tvContent.setTextColor(getTipsTextColor());
        // Returns the same stripped text shown in the row, which the click handler passes to the
        // deposit screen.
        return Utils.clearHtml(content);
    }

    /**
     * Chooses between the wap drawable and the themed resource for itemImageView, the icon of the
     * row currently being built.
     */
    public void setImageDrawable(int wapDrawableId, int themeDrawableId) {
        if (use_wap_icons) {
            itemImageView.setImageDrawable(getResDrawable(wapDrawableId));
        } else {
            setThemeDrawable(themeDrawableId);
        }
    }

    public Drawable getResDrawable(int id) {
        return getResources().getDrawable(id);
    }

    /**
     * Hands the resource to the inherited dynamicAddView under the "src" attribute of the current
     * row's icon.
     */
    public void setThemeDrawable(int key) {
        dynamicAddView(itemImageView, "src", key);
    }

    /**
     * Posts to the member info endpoint; on success it stores the access token and shows the
     * account and formatted balance, and on failure it shows the server message.
     */
    private void getUserData() {
        // nextDouble lies in [0,1), so floor(nextDouble * 9E15) plus 1E15 ranges from
        // 1000000000000000 up to just below 10000000000000000, always a 16-digit value.
        long times = (long) Math.floor(new Random().nextDouble() * 9E15) + 1000000000000000L;
        ApiParams params = new ApiParams();
        params.put("times", times);

        HttpUtil.postForm(act, "/native/meminfo.do", params, false, result -> {
            if (result.isSuccess()) {
                Log.d("RequestManager", "this url = , back SESSION received");
                // The access token is stored before the content is parsed, so it is saved even
                // when the content parses to null.
                YiboPreference.instance(this).setToken(result.getAccessToken());
                meminfo = new Gson().fromJson(result.getContent(), Meminfo.class);
                // A null parse keeps the previous account and balance texts and the previous
                // meminfo is replaced with null.
                if (meminfo == null) {
                    return;
                }
                txtPhone.setText(meminfo.getAccount());
                txtBalance.setText("余额：" + Mytools.getMoney(meminfo.getBalance(), true));
            } else {
                MyToast(result.getMsg());
            }
        });
    }


    /**
     * Every click, including the "more" area, only shows a toast until either channel response has
     * been parsed.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (payMethodResult == null && payWayNewBean == null) {
            MyToast("未获取到充值方式");
            return;
        }
        // Mode is read again from config at click time to pick which parsed result supplies the
        // online and bank lists.
        String pageMode = UsualMethod.getConfigFromJson(this).getCharge_page_mode_switch();
        switch (v.getId()) {
            case R.id.layoutMore://更多
                Intent intent = new Intent(act, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rlOnline:
                Intent onlineIntent = new Intent(this, PayOnlineActivity.class);
                // "v2" mode means the flat result is the one loaded; any other mode means the
                // grouped result.
                if (pageMode.equalsIgnoreCase("v2")) {
                    onlineIntent.putExtra("beanList", payMethodResult.getOnline());
                } else {
                    onlineIntent.putExtra("beanList", payWayNewBean.getOnline());
                }
                onlineIntent.putExtra(IS_DEPOSIT_TUTORIAL_DEVELOP,isDepositTutorialDevelop);
                startActivity(onlineIntent);
                break;
            case R.id.rlPayBank:
                Intent bankIntent = new Intent(this, BankTransferV2Activity.class);
                // Passes the account label and the bank tip as currently shown on screen.
                bankIntent.putExtra("accountName", txtPhone.getText().toString());
                bankIntent.putExtra("txtTipsBank", txtTipsBank.getText().toString());
                if (pageMode.equalsIgnoreCase("v2")) {
                    bankIntent.putExtra("beanList", payMethodResult.getBank());
                } else {
                    bankIntent.putExtra("beanList", payWayNewBean.getBank());
                }
                bankIntent.putExtra(IS_DEPOSIT_TUTORIAL_DEVELOP,isDepositTutorialDevelop);
                startActivity(bankIntent);
                break;
            case R.id.rlAlipay:
                // Fixed fast rows take their lists from the flat result only; codes 1 to 11 tell
                // the next screen which channel it is, e.g. 2 for rlAlipay and 1 for rlWeChat.
                RechargeWechatOrAlipayActivity.createIntent(act, 2, payMethodResult.getFast2(), meminfo, txtTipsAlipay.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlWeChat:
                RechargeWechatOrAlipayActivity.createIntent(act, 1, payMethodResult.getFast(), meminfo, txtTipsWechat.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlQQ:
                RechargeWechatOrAlipayActivity.createIntent(act, 3, payMethodResult.getFast_qq(), meminfo, txtTipsQQ.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlYunShanFu:
                RechargeWechatOrAlipayActivity.createIntent(act, 4, payMethodResult.getFast_ysf(), meminfo, txtTipsYun.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlMeituan:
                RechargeWechatOrAlipayActivity.createIntent(act, 5, payMethodResult.getFast_meituan(), meminfo, txtTipsMeituan.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlwa:
                // Only this tip is stripped of HTML once more before it is sent on.
                RechargeWechatOrAlipayActivity.createIntent(act, 6, payMethodResult.getWeixin_alipay(), meminfo, Utils.clearHtml(txtTipswa.getText().toString()),isDepositTutorialDevelop);
                break;
            case R.id.rlUSDT:
                RechargeWechatOrAlipayActivity.createIntent(act, 7, payMethodResult.getFast_usdt(), meminfo, txtTipsUSDT.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlPaypal:
                RechargeWechatOrAlipayActivity.createIntent(act, 8, payMethodResult.getFast_paypal(), meminfo, txtTipsPaypal.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlGopay:// gopay
                RechargeWechatOrAlipayActivity.createIntent(act, 9, payMethodResult.getFast_gopay(), meminfo, txtTipsGopay.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlOkpay:// okpay
                RechargeWechatOrAlipayActivity.createIntent(act, 10, payMethodResult.getFast_okpay(), meminfo, txtTipsOkpay.getText().toString(),isDepositTutorialDevelop);
                break;
            case R.id.rlOtherPay:// 其他
                RechargeWechatOrAlipayActivity.createIntent(act, 11, payMethodResult.getFast_other(), meminfo, txtTipsOtherPay.getText().toString(),isDepositTutorialDevelop);
                break;



            default:
                break;
        }
    }

    /**
     * Each start deletes logtest.html from the log directory if it exists; the result of delete is
     * not checked.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String path = Utils.createFilepath(Utils.DIR_CATEGORY.LOG, "logtest.html");
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Fills each fixed row's tip from its own config key with HTML stripped, falling back to the
     * stripped generic fast tip when that key is empty. Example: an empty weixin tip and a
     * non-empty fast tip show the stripped fast tip on the WeChat row.
     */
    private void setTipsFromConfig() {
        // A blank stripped result is turned into "" so the fallback rows get empty text rather
        // than null.
        String tips = Utils.clearHtml(sysConfig.getPay_tips_deposit_fast());
        if (Utils.isEmptyString(tips)) tips = "";
        txtTipsOnline.setText(!Utils.isEmptyString(sysConfig.getPay_tips_deposit_third()) ? Utils.clearHtml(sysConfig.getPay_tips_deposit_third()) : "");
        txtTipsBank.setText(!Utils.isEmptyString(sysConfig.getPay_tips_deposit_general()) ? Utils.clearHtml(sysConfig.getPay_tips_deposit_general()) : "");
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_weixin())) {
            txtTipsWechat.setText(tips);
        } else {
            txtTipsWechat.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_weixin()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_alipay())) {
            txtTipsAlipay.setText(tips);
        } else {
            txtTipsAlipay.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_alipay()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_meituan())) {
            txtTipsMeituan.setText(tips);
        } else {
            txtTipsMeituan.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_meituan()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_qq())) {
            txtTipsQQ.setText(tips);
        } else {
            txtTipsQQ.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_qq()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_yunshanfu())) {
            txtTipsYun.setText(tips);
        } else {
            txtTipsYun.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_yunshanfu()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_weixin_alipay())) {
            txtTipswa.setText(tips);
        } else {
            txtTipswa.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_weixin_alipay()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_usdt())) {
            txtTipsUSDT.setText(tips);
        } else {
            txtTipsUSDT.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_usdt()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_paypal())) {
            txtTipsPaypal.setText(tips);
        } else {
            txtTipsPaypal.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_paypal()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_gopay())) {
            txtTipsGopay.setText(tips);
        } else {
            txtTipsGopay.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_gopay()));
        }
        if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_okpay())) {
            txtTipsOkpay.setText(tips);
        } else {
            txtTipsOkpay.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_okpay()));
        }if (TextUtils.isEmpty(sysConfig.getPay_tips_deposit_fast())) {
            // The other-pay row reads the generic fast key itself, so both branches show the
            // stripped fast tip, or empty text when it is blank.
            txtTipsOtherPay.setText(tips);
        } else {
            txtTipsOtherPay.setText(Utils.clearHtml(sysConfig.getPay_tips_deposit_fast()));
        }


    }

    /**
     * White on the blur theme and red otherwise; used for every tip label.
     */
    private int getTipsTextColor() {
        return ThemeHelper.isBlurTheme() ? Color.WHITE : Color.RED;
    }
}
