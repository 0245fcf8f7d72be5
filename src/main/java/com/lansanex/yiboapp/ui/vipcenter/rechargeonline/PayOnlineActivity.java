/*
 * Runs the online deposit screen: it lists payment ways, channels and cashier bank codes, takes an
 * amount, posts it to /onlinePay/pay.do and opens whatever payment page the server sends back. Two
 * config switches shape it. native_charge_version picks the layout and sets isV1, and
 * mobilepay_version picks the flow. With mobilepay_version "V1", getPayWays, getPayChannel and
 * getFixAmount load the data, and a throttled confirm click calls onLinePayV1 with onlineListBean.
 * Otherwise channels come from the intent's "beanList", updateChannelView and getPayBank fill the
 * grids, and onClick calls onLinePayV2 with payWayBean and subBankList. Both paths end in
 * httpPost, which shares the isPost flag with onClick, onResume and the failure branches.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvino.utils.LogUtil;
import com.norvino.utils.WindowUtil;
import com.norvino.view.webview.WebUtil;
import com.norvino.widget.ToastUtil;
import com.norvino.widget.skinlibrary.utils.SkinResourcesUtils;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.adapter.ChannelsNewAdapter;
import com.lansanex.yiboapp.adapter.RechargeTutorialBtnAdapter;
import com.lansanex.yiboapp.base.BaseDataActivity;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.delegate.RechargeDelegate;
import com.lansanex.yiboapp.delegate.RechargeType;
import com.lansanex.yiboapp.entify.OnlinePayBankBean;
import com.lansanex.yiboapp.entify.PayChannelDetailsBean;
import com.lansanex.yiboapp.entify.PayWayNewChannel;
import com.lansanex.yiboapp.entify.PayWayXinBean;
import com.lansanex.yiboapp.extensions.StringExtensionsKt;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.interfaces.OnPayWaySelectListener;
import com.lansanex.yiboapp.modle.OnLinePayResultBean;
import com.lansanex.yiboapp.modle.PayOnlineParams;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.recharge.PayChildrenItem;
import com.lansanex.yiboapp.recharge.TutorialUrlItem;
import com.lansanex.yiboapp.ui.WebViewActivity;
import com.lansanex.yiboapp.utils.DialogUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.dialog.CommonDialog;
import com.lansanex.yiboapp.view.dialog.DialogChooseExplorer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Activity whose views, adapters and selection fields are filled in stages by initView, initData
 * and the network callbacks. Most fields below stay null on the flow that does not use them, so
 * each method assumes its own mobilepay_version path.
 */
public class PayOnlineActivity extends BaseDataActivity {

    private LinearLayout linearLayout;
    private RecyclerView recyclerView, channels;
    private ImageView imageArrow1, imageArrow2;
    /**
     * Never assigned, so it keeps the int default of 0. The same value launches
     * SelectPendingAmountActivity in refreshSelectAmount and is matched in onActivityResult.
     */
    private static int SELECT_PENDING_AMOUNT_REQUEST_CODE;
    /**
     * Full cashier bank-code list parsed in getPayBank. subBankList below is the part of it
     * currently shown in adapter.
     */
    private List<String> bankList;
    /**
     * Backs both adapter and the bank choice in onLinePayV2, which indexes it by
     * adapter.getSelectPosition(). getPayWays replaces it with the server's pay-type list on the
     * V1 flow.
     */
    private List<String> subBankList = new ArrayList<>();
    /**
     * Sub-bank codes for the "OTHER" pay type, loaded by getBankList. Its click listener reads an
     * entry from this list by position.
     */
    private List<String> OrtherbankList;
    private List<PayChildrenItem> online;
    /**
     * This same list instance is handed to ChannelsAdapter in updateChannelView. Clearing and
     * refilling it, followed by notifyDataSetChanged, is how the channel grid is collapsed or
     * expanded.
     */
    private final List<PayChildrenItem> subOnline = new ArrayList<>();
    View bankLayout;
    private PayOnLineBankAdapter adapter;
    private PayOnLineBankListAdapter bankAdapter;
    private RecyclerView recyclerBank;
    /**
     * isExpand1 and isExpand2 record whether the channel grid and the bank grid show every item. A
     * tap on the arrow flips the value.
     */
    private boolean isExpand1 = true;//箭头状态，true则向上
    private boolean isExpand2 = true;
    /**
     * Comes from native_charge_version, not from mobilepay_version. When true, the grids are never
     * collapsed to six items, and "OTHER" opens the sub-bank list in getPayChannel.
     */
    private boolean isV1 = true;
    private ChannelsAdapter channelsAdapter;
    private ChannelsNewAdapter channelsNewAdapter;
    private PayOnLineFixedAmountAdapter fixedAmountAdapter;
    private RecyclerView recyclerViewFixed;
    private View line0, line1;
    private TextView txtTips;
    RechargeDelegate rechargeDelegate;

    private EditText edtTransferAmount;
    LinearLayout thirdWalletInfoLayout;
    private View thirdTipLayout;
    private TextView thirdTipText;
    private RecyclerView tutorialBtnRecycleView;
    /**
     * Stays false unless the launching intent sets
     * RechargeOnlineActivity.IS_DEPOSIT_TUTORIAL_DEVELOP. While it is false, refreshTutorialBtn
     * keeps the tutorial buttons hidden.
     */
    private boolean isDepositTutorialDevelop = false;

    /**
     * Reads the config on every call and assigns isV1 as a side effect. initView,
     * updateChannelView and getPayBank all read that value afterwards. Any value other than "V1"
     * (case-insensitive) selects the v2 layout.
     */
    @Override
    protected int setContentViewRes() {
        SysConfig configBean = UsualMethod.getConfigFromJson(this);
        String native_charge_version = configBean.getNative_charge_version();
        isV1 = "V1".equalsIgnoreCase(native_charge_version);
        if (isV1) {
            return R.layout.activity_pay_online;
        }
        return R.layout.activity_pay_online_v2;
    }


    @Override
    protected void onResume() {
        // Clearing isPost when the screen comes back lets the v2 confirm button submit again after
        // the user returns from a payment page.
        super.onResume();
        isPost = false;
        // Set only by the third-wallet link click. Refreshing here reloads the wallet address and
        // balance after the wallet page closes, and nulling the field makes this happen once per
        // visit.
        if (recheckThirdWalletInfo != null) {
            showThirdWalletInfo(recheckThirdWalletInfo.first, recheckThirdWalletInfo.second);
            recheckThirdWalletInfo = null;
        }
    }

    private View lineArrow1;
    private View lineArrow2;
    private TextView txtRechargeTips;
    private TextView txtRechargeremark;
    private View remakeLayout;
    String mobilepay_version;

    /**
     * Views are looked up in one of two places. For mobilepay_version "V1" they come from the
     * inflated ViewStub layout; otherwise they come from the activity layout. The layout flag isV1
     * separately decides whether the expand arrows exist at all.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        rechargeDelegate = new RechargeDelegate(this, getLifecycle(), contentView);
        topView.setTitle("在线支付");
        SysConfig bean = UsualMethod.getConfigFromJson(this);
        mobilepay_version = bean.getMobilepay_version();
        LinearLayout paywayLayout = findViewById(R.id.ll_pay_way);
        txtRechargeTips = findViewById(R.id.txtRechargeTips);
        txtRechargeTips.setVisibility(View.GONE);
        txtRechargeremark = findViewById(R.id.txtRechargeremark);
        remakeLayout = findViewById(R.id.remark_layout);
        remakeLayout.setVisibility(View.GONE);
        thirdTipLayout = findViewById(R.id.third_tip_layout);
        thirdTipText = findViewById(R.id.third_tip);
        txtTips = findViewById(R.id.txtTips);

        line0 = findViewById(R.id.line0);
        line1 = findViewById(R.id.line1);
        TextView payWayView = findViewById(R.id.tv_pay_way);
        findViewById(R.id.btnConfirm).setBackgroundColor(ThemeHelper.getThemeColor());
        recyclerViewFixed = findViewById(R.id.recyclerViewFixed);
        recyclerViewFixed.setNestedScrollingEnabled(false);
        fixedAmountAdapter = new PayOnLineFixedAmountAdapter(this);
        recyclerViewFixed.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewFixed.setAdapter(fixedAmountAdapter);

        tv_warm_prompt = findViewById(R.id.tv_warm_prompt_money);
        edtTransferAmount = findViewById(R.id.edtTransferAmount);
        edtTransferAmount.setHintTextColor(SkinResourcesUtils.getColor(R.color.color_txt_hint));
        thirdWalletInfoLayout = findViewById(R.id.pay_online_third_wallet_info_layout);

        selectPendingAmount = findViewById(R.id.pay_online_select_pending_amount);

        tutorialBtnRecycleView = findViewById(R.id.btnTutorialRecycleView);

        // This equalsIgnoreCase call is on the config value itself, so it relies on
        // getMobilepay_version() returning a non-null string.
        if (mobilepay_version.equalsIgnoreCase("V1")) {
            paywayLayout.setVisibility(View.GONE);
            ViewStub viewStub = findViewById(R.id.viewStub);
            // inflate() replaces the stub with its layout, and the lookups below search inside
            // that layout first.
            linearLayout = (LinearLayout) viewStub.inflate();
            recyclerView = linearLayout.findViewById(R.id.recyclerView);
            recyclerBank = linearLayout.findViewById(R.id.recyclerBank);
            bankLayout = linearLayout.findViewById(R.id.other_bank_layout);
            // Some layouts put the sub-bank grid outside the stub. When the stub has none, the
            // lookup falls back to the whole activity. recyclerBank can still end up null, which
            // the check further down allows for.
            if (recyclerBank == null) {
                recyclerBank = findViewById(R.id.recyclerBank);
                bankLayout = findViewById(R.id.other_bank_layout);
            }
            channels = linearLayout.findViewById(R.id.channels);
            String payTips = bean.getPay_tips_deposit_third_detail();
            // The third-party deposit tip shows only when the config text is non-empty. Otherwise
            // the tip layout keeps its layout-defined visibility.
            if (payTips != null && !payTips.isEmpty()) {
                thirdTipText.setText(payTips);
                thirdTipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            paywayLayout.setVisibility(View.VISIBLE);
            recyclerView = findViewById(R.id.recyclerView);
            channels = findViewById(R.id.channels);
        }
        if (isV1) {
            if (mobilepay_version.equalsIgnoreCase("V1")) {
                payWayView.setText("支付方式");
            } else {
                payWayView.setText("支付通道");
            }
        } else {
            // Arrow views exist only in the v2 layout. On the "V1" flow they live inside the
            // inflated stub, so they must be looked up through linearLayout.
            if (mobilepay_version.equalsIgnoreCase("V1")) {
                imageArrow1 = linearLayout.findViewById(R.id.imageArrow1);
                imageArrow2 = linearLayout.findViewById(R.id.imageArrow2);
                lineArrow1 = linearLayout.findViewById(R.id.lineArrow1);
                lineArrow2 = linearLayout.findViewById(R.id.lineArrow2);
            } else {
                imageArrow1 = findViewById(R.id.imageArrow1);
                imageArrow2 = findViewById(R.id.imageArrow2);
                lineArrow1 = findViewById(R.id.lineArrow1);
                lineArrow2 = findViewById(R.id.lineArrow2);
            }
            imageArrow1.setOnClickListener(this);
            imageArrow2.setOnClickListener(this);
        }
        // One three-column grid serves both flows. It shows pay types on the "V1" flow and cashier
        // bank codes on the other.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PayOnLineBankAdapter(this, mobilepay_version);
        recyclerView.setAdapter(adapter);

        // bankAdapter stays null when no sub-bank grid was found. getBankList uses it without a
        // check, inside its try block.
        if (recyclerBank != null) {
            recyclerBank.setNestedScrollingEnabled(false);
            recyclerBank.setLayoutManager(new GridLayoutManager(this, 3));
            bankAdapter = new PayOnLineBankListAdapter(this, mobilepay_version);
            bankAdapter.bindRechargeDelegate(rechargeDelegate);
            recyclerBank.setAdapter(bankAdapter);
        }
        channels.setNestedScrollingEnabled(false);
        channels.setLayoutManager(new GridLayoutManager(this, 3));
        // ChannelsNewAdapter serves only the "V1" flow. On the other flow, updateChannelView
        // replaces it with a ChannelsAdapter.
        channelsNewAdapter = new ChannelsNewAdapter(this);
        channels.setAdapter(channelsNewAdapter);
        String newUI = UsualMethod.getConfigFromJson(this).getSwitch_webpay_guide();
        // Only the value "on" (any case) loads the deposit-guide images and the top-bar entry.
        if (newUI.equalsIgnoreCase("on")) {
            initSaveGuide();
        }
    }

    private List<String> imageList;

    private void initSaveGuide() {
        initGuideDialog();
    }

    /**
     * Requests banner type 8 and parses the content as a list of image strings. The top-bar text
     * appears only when that list is non-empty. Clicks are throttled to one per second, so a
     * double tap opens a single dialog.
     */
    private void initGuideDialog() {
        ApiParams params = new ApiParams();
        params.put("bannerType", 8);
        HttpUtil.get(this, "/native/getRechargeIntroPic.do", params, true, result -> {
            if (result.isSuccess()) {
                Gson gson = new Gson();
                imageList = gson.fromJson(result.getContent(), new TypeToken<List<String>>
                        () {
                }.getType());
                if (imageList.size() == 0) {
                    topView.setRightText("");
                } else {
                    topView.setRightText("存款指南");
                    RxView.clicks(topView.getTvRightText())
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(o -> showDialog()).isDisposed();
                }
            } else {
                topView.setRightText("");
            }
        });
    }

    private void showDialog() {
        // Guards taps that arrive before any guide images have been parsed.
        if (imageList != null) {
            new CommonDialog(this, imageList).show();
        }
    }

    @Override
    protected void initListener() {
        // A tapped fixed-amount chip puts its value into the amount field and marks only that chip
        // as selected. The cursor then moves to the end of the text, so the field reflects the
        // chosen value.
        fixedAmountAdapter.setItemClickListener((content, position) -> {
            edtTransferAmount.setText(content);
            changeListItemSelector(position);
            if (!TextUtils.isEmpty(content)) {
                edtTransferAmount.setSelection(content.length());
            }
        });
    }

    /**
     * Pair is immutable, so the flags are rebuilt rather than edited in place. Example: tapping
     * position 2 of "100","200","500" yields false/100, false/200, true/500. The adapter's own
     * list is cleared and refilled before it is notified.
     */
    private void changeListItemSelector(int position) {
        List<Pair<Boolean, String>> currList = fixedAmountAdapter.getList();
        List<Pair<Boolean, String>> newList = new ArrayList<>();
        for (int i = 0; i < currList.size(); i++) {
            if (position == i) {
                newList.add(Pair.create(true, currList.get(i).second));
            } else {
                newList.add(Pair.create(false, currList.get(i).second));
            }
        }
        currList.clear();
        currList.addAll(newList);
        fixedAmountAdapter.notifyDataSetChanged();
    }

    /**
     * Channel selected on the non-"V1" flow. setViewData, getPayBank and onLinePayV2 all read it.
     */
    private PayChildrenItem payWayBean;
    private TextView tv_warm_prompt;
    /**
     * True from the moment onLinePayV2 passes its checks until onResume, a comma rejection, a
     * missing link or a failed request resets it. While true, onClick ignores the v2 confirm
     * button.
     */
    private boolean isPost = false;

    @Override
    protected void initData() {
        // Binding the delegate before any list loads lets the adapter use the hot tags and coupon
        // data the delegate fetches.
        rechargeDelegate.fetchOnlinePayHotTag();
        adapter.bindRechargeDelegate(rechargeDelegate);
        setTips();
        isDepositTutorialDevelop = getIntent().getBooleanExtra(
                RechargeOnlineActivity.IS_DEPOSIT_TUTORIAL_DEVELOP, isDepositTutorialDevelop);
        // On the "V1" flow the confirm button is wired later, in getPayChannel. On the other flow
        // it is wired here to onClick.
        if (mobilepay_version.equalsIgnoreCase("V1")) {
            getPayWays();
        } else {
            findViewById(R.id.btnConfirm).setOnClickListener(this);
            online = getIntent().getParcelableArrayListExtra("beanList");
            // The first channel from the intent is preselected. With an empty or absent list no
            // channel is chosen, and onLinePayV2 returns at once.
            if (online != null && online.size() > 0) {
                payWayBean = online.get(0);
                setViewData();
                getPayBank();
            }

            // Runs even with no channels, so the channel grid is hidden in that case.
            updateChannelView();


        }
    }

    /**
     * The tip text is left empty unless the multi-browser switch is "on". In that case it falls
     * back to a string resource when the config gives none, so the prefix always shows.
     */
    private void setTips() {
        String tips = "";
        SysConfig config = UsualMethod.getConfigFromJson(this);
        String multi_broswer_switch = config.getMulti_broswer_switch();
        if ("on".equalsIgnoreCase(multi_broswer_switch)) {
            tips = config.getTip_for_multi_browser_pay();
            if (TextUtils.isEmpty(tips)) {
                tips = getString(R.string.tips_recharge_fast_explorer);
            }
        }
        txtTips.setText(String.format(Locale.CHINA, "温馨提示：%s", tips));
    }

    /**
     * Rebuilds the amount controls for payWayBean and clears any amount typed earlier. When
     * isFixedAmount() is 0 the field stays as it was and the chips are hidden. Any other value
     * with a list such as "100,200,500" gives three chips with the first one selected and copied
     * into the field. The field is then made non-focusable, so only the chips can change it.
     */
    private void setViewData() {
        String strFormat = getString(R.string.tips_recharge_fast_new, String.valueOf(payWayBean.getMinFee()),
                String.valueOf(payWayBean.getMaxFee()));
        tv_warm_prompt.setText(Html.fromHtml(strFormat));
        edtTransferAmount.setText("");
        if (payWayBean.isFixedAmount() == 0) {
            recyclerViewFixed.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        } else {
            //固定值，可下拉选择
            String fixedAmount = payWayBean.getFixedAmount();
            if (!TextUtils.isEmpty(fixedAmount)) {
                try {
                    recyclerViewFixed.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    // A value made only of commas splits to an empty array. fixAmount[0] then
                    // throws, and the catch falls back to free input.
                    String[] fixAmount = fixedAmount.split(",");
                    fixedAmountAdapter.getList().clear();
                    List<Pair<Boolean, String>> fixAmountList = new ArrayList<>();
                    edtTransferAmount.setText(fixAmount[0]);
                    for (int fix = 0; fix < fixAmount.length; fix++) {
                        if (fix == 0) {
                            fixAmountList.add(new Pair(true, fixAmount[fix]));
                        } else {
                            fixAmountList.add(new Pair(false, fixAmount[fix]));
                        }
                    }
                    fixedAmountAdapter.addAll(fixAmountList);
                    edtTransferAmount.setFocusableInTouchMode(false);
                    edtTransferAmount.setFocusable(false);
                } catch (Exception e) {
                    recyclerViewFixed.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    //如果未设置固定值，则设置默认为可编辑
                    edtTransferAmount.setFocusable(true);
                    edtTransferAmount.setFocusableInTouchMode(true);
                }
            } else {
                //如果未设置固定值，则设置默认为可编辑
                edtTransferAmount.setFocusable(true);
                edtTransferAmount.setFocusableInTouchMode(true);
                recyclerViewFixed.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }
        }
        // Hiding the wallet panel first means it shows only when the new channel is a third wallet
        // and showThirdWalletInfo's request succeeds.
        thirdWalletInfoLayout.setVisibility(View.GONE);
        if (payWayBean.getThirdWallet()) {
            showThirdWalletInfo(payWayBean.getIconCss(), payWayBean.getPayName());
        }
    }

    /**
     * Holds the pay code and name of a third wallet whose page the user opened, so onResume can
     * reload that wallet's info.
     */
    Pair<String, String> recheckThirdWalletInfo = null;

    /**
     * Posts the pay code with type "deposit" and fills the wallet panel from the parsed
     * ThirdWalletInfo: address, balance as money, and a link label. Parse errors are only printed
     * and leave the panel hidden. A failed request shows the server message instead.
     */
    private void showThirdWalletInfo(String payPlatformCode, String name) {

        LinearLayout urlLayout = findViewById(R.id.pay_online_third_wallet_url_layout);
        TextView addrTv = findViewById(R.id.pay_online_third_wallet_addr);
        TextView amountTv = findViewById(R.id.pay_online_third_wallet_amount);
        TextView urlTv = findViewById(R.id.pay_online_third_wallet_url);

        ApiParams thirdWalletParams = new ApiParams();
        thirdWalletParams.put("payCode", payPlatformCode);
        thirdWalletParams.put("type", "deposit");
        HttpUtil.postForm(this, "/native/get_third_wallet_info.do", thirdWalletParams, true, result -> {
            if (result.isSuccess() && !TextUtils.isEmpty(result.getContent())) {
                try {
                    Gson gson = new Gson();
                    ThirdWalletInfo rs = gson.fromJson(result.getContent(), ThirdWalletInfo.class);
                    thirdWalletInfoLayout.setVisibility(View.VISIBLE);
                    addrTv.setText(rs.getAccountAddr());
                    // Calls toString() on the balance before formatting, so this line expects the
                    // response to carry a balance. Otherwise the catch below stops the panel
                    // setup.
                    amountTv.setText(StringExtensionsKt.toMoneyFormat(rs.getBalanceAmount().toString()));
                    urlTv.setText("前往" + name);
                    urlLayout.setOnClickListener(v -> {
                        // The wallet page is loaded from the site's BASE_URL with the same pay
                        // code. Recording the wallet afterwards makes onResume refresh its balance
                        // when the user comes back.
                        WebViewActivity.createIntent(this, null, Urls.BASE_URL + "/native/get_third_wallet_path.do?payCode=" + payPlatformCode + "&type=deposit", name, null);
                        recheckThirdWalletInfo = new Pair<>(payPlatformCode, name);
                    });
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Only the non-"V1" flow sets this activity as the confirm listener. isPost drops taps
            // while a submit is still open.
            case R.id.btnConfirm:
                if (!isPost) {
                    onLinePayV2();
                }
                break;
            // Collapsing keeps the first six channels, two rows of the three-column grid.
            // Expanding restores them all. The arrows are made visible only by updateChannelView
            // and getPayBank, and only when their list holds more than six items.
            case R.id.imageArrow1: {
                //展开或关闭当前控件
                subOnline.clear();
                if (isExpand1) {
                    //设置最多两行的时候
                    isExpand1 = false;
                    dynamicAddView(imageArrow1, "src", R.drawable.icon_double_arrow_down);
                    subOnline.addAll(online.subList(0, 6));
                } else {
                    isExpand1 = true;
                    dynamicAddView(imageArrow1, "src", R.drawable.icon_double_arrow_up);
                    subOnline.addAll(online);
                }
                // subOnline is the adapter's own list, so notifying is enough here. The bank
                // branch below has to clear and refill adapter instead.
                channelsAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.imageArrow2: {
                //展开或关闭当前控件
                subBankList.clear();
                if (isExpand2) {
                    //设置最多两行的时候
                    isExpand2 = false;
                    dynamicAddView(imageArrow2, "src", R.drawable.icon_double_arrow_down);
                    subBankList.addAll(bankList.subList(0, 6));
                } else {
                    isExpand2 = true;
                    dynamicAddView(imageArrow2, "src", R.drawable.icon_double_arrow_up);
                    subBankList.addAll(bankList);
                }
                adapter.getList().clear();
                adapter.addAll(subBankList);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each touch is judged once. WindowUtil decides from the
        // event and the focused view whether to hide the keyboard. The event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 获得当前得到焦点的View
            View v = getCurrentFocus();
            WindowUtil.hideKeyboard(ev, v, this);// 调用方法判断是否需要隐藏键盘
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the channel grid for the non-"V1" flow. The delegate refresh runs for the preselected
     * channel first, then again after every switch.
     */
    private void updateChannelView() {
        if (online == null || online.isEmpty()) {
            channels.setVisibility(View.GONE);
            return;
        }
        rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, payWayBean.getId());
        channels.setNestedScrollingEnabled(false);
        channels.setLayoutManager(new GridLayoutManager(this, 3));
        channelsAdapter = new ChannelsAdapter(this, subOnline);
        channelsAdapter.setPayWayBean(payWayBean);
        channelsAdapter.setPayType(0);
        // A channel switch clears the bank choice, reloads the amount rules and bank codes, and
        // hides the amount field, the pending-amount button and the tutorials. They come back
        // through refreshSelectAmount and refreshTutorialBtn once a bank code is tapped.
        channelsAdapter.setListener((PayChildrenItem item) -> {
            payWayBean = item;
            channelsAdapter.setPayWayBean(payWayBean);
            channelsAdapter.notifyDataSetChanged();
            //切换充值渠道时重置原来的状态
            adapter.setSelectPayName("");
            setViewData();
            getPayBank();
            findViewById(R.id.layout_edtTransferAmount).setVisibility(View.GONE);
            //隐藏待回账按钮
            selectPendingAmount.setVisibility(View.GONE);
            tutorialBtnRecycleView.setVisibility(View.GONE);
            rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, payWayBean.getId());

        });
        // Example: eight channels with the v2 layout show six, with the arrow visible for the
        // remaining two. With the V1 layout all eight show and no arrow is offered.
        if (online.size() > 6 && !isV1) {
            subOnline.addAll(online.subList(0, 6));
            if (imageArrow1 != null) {
                imageArrow1.setVisibility(View.VISIBLE);
                lineArrow1.setVisibility(View.VISIBLE);
            }
        } else {
            subOnline.addAll(online);
            if (imageArrow1 != null) {
                imageArrow1.setVisibility(View.GONE);
                lineArrow1.setVisibility(View.GONE);
            }
        }
        channels.setAdapter(channelsAdapter);
    }

    /**
     * With the multi-browser switch on, a saved default browser opens the URL directly. Without
     * one, DialogChooseExplorer asks the user to pick. With the switch off, WebUtil.viewLink opens
     * it.
     */
    private void showChooseExplorerDialog(String url) {
        String explorerSwitch = UsualMethod.getConfigFromJson(this).getMulti_broswer_switch();
        if ("on".equalsIgnoreCase(explorerSwitch)) {
            String explorerName = YiboPreference.instance(this).getDefaultBrowser();
            if (TextUtils.isEmpty(explorerName)) {
                DialogChooseExplorer dialog = new DialogChooseExplorer(this);
                dialog.setUrl(url);
                dialog.show();
            } else {
                UsualMethod.openExplorer(this, explorerName, url);
            }
        } else {
            WebUtil.viewLink(this, url);
        }
    }

    /**
     * Returns a JSON string, not a URL. It copies the order fields from the pay result into
     * PayOnlineParams, and httpPost sends that as the data for the qrcodeRedirect4App page.
     */
    private String buildQrcodeUrl(OnLinePayResultBean res) {
        PayOnlineParams payOnlineParams = new PayOnlineParams();
        payOnlineParams.setRechargeSubmitFormData(res.getUrl());
        payOnlineParams.setRechargeSubmitOrderId(res.getOrderId());
        payOnlineParams.setRechargeSubmitOrderTime(res.getOrderTime());
        payOnlineParams.setRechargeSubmitPayName(res.getPayName());
        payOnlineParams.setRechargeSubmitPayType(res.getPayType());
        payOnlineParams.setRechargeSubmitPayAmount(res.getPayAmount());
        payOnlineParams.setRechargeSubmitPayFlag(res.getFlag());
        Gson gson = new Gson();
        return gson.toJson(payOnlineParams);
    }

    /**
     * Returns the response's dataMap object as JSON text. Content that is unparseable, or whose
     * dataMap is missing or JSON null, yields "", so the form posts no fields.
     */
    private String buildPostSubmit(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (!jsonObject.isNull("dataMap")) {
                JSONObject dataMap = jsonObject.getJSONObject("dataMap");
                return dataMap.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns dataMap into a query string in JSONObject's key order. Values are URL-encoded but keys
     * are not. Example: a="1 2", b="x" gives a=1+2&b=x, with the trailing '&' removed. An empty,
     * missing or unparseable dataMap gives "".
     */
    private String buildGetParams(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (!jsonObject.isNull("dataMap")) {
                JSONObject child = jsonObject.getJSONObject("dataMap");
                Iterator<String> it = child.keys();
                StringBuilder builder = new StringBuilder();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = child.getString(key);
                    builder.append(key).append("=");
                    builder.append(URLEncoder.encode(value, "utf-8")).append("&");
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    private View selectPendingAmount;

    /**
     * Channel selected on the "V1" flow. The throttled confirm click reads this field when it
     * fires, so it submits whatever channel is selected at that moment.
     */
    PayWayNewChannel.OnlineListBean onlineListBean;

    /**
     * 获取支付平台列表
     */

    private void getPayWays() {
        ApiParams params = new ApiParams();
        params.put("payCode", "online");
        HttpUtil.get(this, "/userCenter/finance/depositListWap.do", params, false, result -> {
            if (!TextUtils.isEmpty(result.getContent())) {
                try {
                    Gson gson = new Gson();
                    subBankList = gson.fromJson(result.getContent(), PayWayXinBean.class).getOnlineList();
                    adapter.getList().clear();
                    adapter.addAll(subBankList);
                    if (subBankList.size() >= 1) {
                        if (bankLayout != null) {
                            bankLayout.setVisibility(View.GONE);
                        }
                        getPayChannel(subBankList.get(0), true);
                    }
                    adapter.setOnItemClickListener((position, payType) -> {
                        if (bankLayout != null) {
                            bankLayout.setVisibility(View.GONE);
                        }
                        getPayChannel(payType, true);
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the sub-banks for the "OTHER" pay type into bankAdapter and then loads channels for
     * the first one. Passing showProgress false keeps getPayChannel from reopening this list, even
     * if a sub-bank code is itself "OTHER". Any failure here shows the bank-list error toast.
     */
    private void getBankList(String payType) {
        ApiParams params1 = new ApiParams();
        params1.put("bank", payType);
        HttpUtil.get(this, "/onlinePay/getBankListByOther.do", params1, false, result -> {
            if (!TextUtils.isEmpty(result.getContent())) {
                try {
                    Gson gson = new Gson();
                    OrtherbankList = gson.fromJson(result.getContent(), OnlinePayBankBean.class).getBankList();
                    bankAdapter.getList().clear();
                    bankAdapter.addAll(OrtherbankList);
                    if (OrtherbankList.size() >= 1) {
                        if (bankLayout != null) {
                            bankLayout.setVisibility(View.VISIBLE);
                        }
                        getPayChannel(OrtherbankList.get(0), false);
                    }
                    bankAdapter.setOnItemClickListener(new OnPayWaySelectListener() {
                        @Override
                        public void onPayWaySelect(int position, String payType) {
                            if (bankLayout != null) {
                                bankLayout.setVisibility(View.VISIBLE);
                            }
                            getPayChannel(OrtherbankList.get(position), false);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(this, "获取银行列表失败");
                }
            }
        });
    }

    private void getPayChannel(String payType, boolean showProgress) {
        // The sub-bank list opens only when all three conditions hold: the type is "OTHER", the
        // call came from the pay-type list, and the V1 layout is in use. Every other call fetches
        // channels.
        if (payType.equals("OTHER") && showProgress && isV1) {
            getBankList(payType);
        } else {
            ApiParams params = new ApiParams();
            params.put("payType", payType);
            HttpUtil.get(PayOnlineActivity.this, "/onlinePay/checkoutCounterByType.do", params, true,
                    result -> {
                        if (!TextUtils.isEmpty(result.getContent())) {
                            Gson gson = new Gson();
                            PayWayNewChannel payWayNewChannel = gson.fromJson(result.getContent(), PayWayNewChannel.class);
                            List<PayWayNewChannel.OnlineListBean> list = payWayNewChannel.getOnlineList();
                            channelsNewAdapter.getList().clear();
                            // The first channel becomes the selection, and its amount rules,
                            // delegate info, pending-amount button and tutorial buttons all load
                            // from it. With no channels, onlineListBean keeps its previous value.
                            if (list.size() >= 1) {
                                list.get(0).setSelected(true);
                                getFixAmount(list.get(0).getId());
                                onlineListBean = list.get(0);
                                rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, onlineListBean.getId());
                                refreshSelectAmount(onlineListBean.isPendingOrder(), onlineListBean.getPayType(), onlineListBean.getPayPlatformCode());
                                refreshTutorialBtn(onlineListBean.getTutorialUrl(), onlineListBean.getTutorialUrls());
                            }
                            channelsNewAdapter.addAll(list);
                            // Throttling drops extra taps within one second, so a double tap
                            // submits once. The lambda reads onlineListBean at click time, not the
                            // channel current when it subscribed.
                            RxView.clicks(findViewById(R.id.btnConfirm))
                                    .throttleFirst(1, TimeUnit.SECONDS)
                                    .subscribe(o -> onLinePayV1(onlineListBean)).isDisposed();

                            // Every flag is cleared before the tapped one is set, so exactly one
                            // channel shows as selected. The tapped channel then reloads the
                            // amount rules, delegate info and pending-amount state, as the first
                            // channel did above.
                            channelsNewAdapter.setOnPayChannelSelectListener((position, bean) -> {
                                for (PayWayNewChannel.OnlineListBean temp : channelsNewAdapter.getList()) {
                                    temp.setSelected(false);
                                }
                                list.get(position).setSelected(true);
                                channelsNewAdapter.getList().clear();
                                channelsNewAdapter.addAll(list);
                                getFixAmount(bean.getId());
                                onlineListBean = bean;
                                rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, onlineListBean.getId());
                                refreshSelectAmount(onlineListBean.isPendingOrder(), onlineListBean.getPayType(), onlineListBean.getPayPlatformCode());
                            });
                            ViewGroup.LayoutParams layoutParams = channels.getLayoutParams();
                            // The height fits whole rows of three at 38dp each. Example: 7
                            // channels give ceil(7/3.0) = 3 rows, so the grid is three times
                            // dp2px(38) tall.
                            layoutParams.height = (int) Math.ceil(list.size() / 3.0) * ConvertUtils.dp2px(38);
                            channels.setLayoutParams(layoutParams);
                        }
                    });
        }
    }

    /**
     * Puts the single tutorial URL first and appends the list after it. Example: "a" plus [b, c]
     * shows three buttons in the order a, b, c. A new adapter is made each time, so old buttons
     * never linger.
     */
    private void refreshTutorialBtn(String tutorialUrl, ArrayList<TutorialUrlItem> tutorialUrls) {
        ArrayList<TutorialUrlItem> allTutorialUrlItems = new ArrayList<>();
        if (!TextUtils.isEmpty(tutorialUrl)) {
            allTutorialUrlItems.add(new TutorialUrlItem(tutorialUrl));
        }
        if (tutorialUrls != null && tutorialUrls.size() > 0) {
            allTutorialUrlItems.addAll(tutorialUrls);
        }
        if (!isDepositTutorialDevelop || allTutorialUrlItems.isEmpty()) {
            tutorialBtnRecycleView.setVisibility(View.GONE);
        } else {
            tutorialBtnRecycleView.setVisibility(View.VISIBLE);
            RechargeTutorialBtnAdapter rechargeTutorialBtnAdapter = new RechargeTutorialBtnAdapter(allTutorialUrlItems);
            tutorialBtnRecycleView.setAdapter(rechargeTutorialBtnAdapter);
        }
    }

    /**
     * Hides both controls and then shows exactly one. The pending-amount button appears when the
     * channel takes pending orders and Mytools.shiwan(this) is false. In every other case the
     * amount field appears.
     */
    private void refreshSelectAmount(boolean pendingOrder, String bankCode, String payPlatformCode) {
        findViewById(R.id.layout_edtTransferAmount).setVisibility(View.GONE);
        selectPendingAmount.setVisibility(View.GONE);
        if (pendingOrder && !Mytools.shiwan(this)) {
            selectPendingAmount.setVisibility(View.VISIBLE);
            //跳转选择待回账金额
            selectPendingAmount.setOnClickListener(v -> {
                Intent i = new Intent(this, SelectPendingAmountActivity.class);
                i.putExtra("bankCode", bankCode);
                i.putExtra("payPlatformCode", payPlatformCode);
                startActivityForResult(i, SELECT_PENDING_AMOUNT_REQUEST_CODE);
            });
        } else {
            findViewById(R.id.layout_edtTransferAmount).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the picked pending amount fills the field. The field is then locked, so the
        // submitted amount matches the chosen order.
        if (requestCode == SELECT_PENDING_AMOUNT_REQUEST_CODE && resultCode == RESULT_OK) {
            //回账订单号
            String pendingOrder = data.getStringExtra("pending_order");
            //回账金额
            String pendingMoney = data.getStringExtra("pending_money");
            findViewById(R.id.layout_edtTransferAmount).setVisibility(View.VISIBLE);
            edtTransferAmount.setText(pendingMoney);
            edtTransferAmount.setFocusableInTouchMode(false);
            edtTransferAmount.setFocusable(false);
        }
    }

    /**
     * Submit for the "V1" flow. It returns quietly when no channel has loaded and requires a
     * non-empty amount. A pay-way selection is also required unless getIsFixedAmount() is 0. The
     * bankCode sent is the channel's own pay type, not the adapter's selection.
     */
    private void onLinePayV1(PayWayNewChannel.OnlineListBean onlineListBean) {
        if (onlineListBean == null) {
            return;
        }
        String amount = edtTransferAmount.getText().toString();
        String bankCode = adapter.getSelectPayName();


        if (TextUtils.isEmpty(amount)) {
            MyToast("请输入充值金额");
            return;
        }
        if (onlineListBean.getIsFixedAmount() == 0) {

        } else {
            if (TextUtils.isEmpty(bankCode)) {
                MyToast("请选择支付方式");
                return;
            }
        }
        isPost = true;
        ApiParams params = new ApiParams();
        rechargeDelegate.attachRechargeCouponId(params);
        params.put("payId", onlineListBean.getId());
        params.put("amount", amount);
        params.put("bankCode", onlineListBean.getPayType());
        httpPost(params);
    }


    /**
     * Loads one channel's details on the "V1" flow. In this response 1 means free input. Any other
     * value with a non-empty list shows chips, split on ',' when the value is 3 and on '!'
     * otherwise. Example: "50!100" with value 2 gives chips 50 (selected) and 100, and the field
     * is locked to 50.
     */
    private void getFixAmount(int payId) {
        ApiParams params = new ApiParams();
        params.put("payId", payId);
        HttpUtil.get(PayOnlineActivity.this, "/m/recharge/getOnlinePayById.do", params, false, result -> {
            if (!TextUtils.isEmpty(result.getContent())) {
                Gson gson = new Gson();
                PayChannelDetailsBean res = gson.fromJson(result.getContent(), PayChannelDetailsBean.class);
                applyAppRemark(res);
                String strFormat = getString(R.string.tips_recharge_fast_new, String.valueOf(res.getMin()),
                        String.valueOf(res.getMax()));
                tv_warm_prompt.setText(Html.fromHtml(strFormat));
                edtTransferAmount.setText("");

                int isFixedAmount = res.getIsFixedAmount();

                if (isFixedAmount == 1) {
                    recyclerViewFixed.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    edtTransferAmount.setFocusableInTouchMode(true);
                    edtTransferAmount.setFocusable(true);
                } else {
                    String fixedAmount = res.getFixedAmount();
                    if (!TextUtils.isEmpty(fixedAmount)) {

                        try {
                            recyclerViewFixed.setVisibility(View.VISIBLE);
                            line1.setVisibility(View.VISIBLE);

                            //支持逗号和！号
                            String[] fixAmount;
                            if (isFixedAmount == 3) {
                                fixAmount = fixedAmount.split(",");
                            } else {
                                fixAmount = fixedAmount.split("!");
                            }
                            fixedAmountAdapter.getList().clear();
                            List<Pair<Boolean, String>> fixAmountList = new ArrayList<>();
                            edtTransferAmount.setText(fixAmount[0]);
                            for (int fix = 0; fix < fixAmount.length; fix++) {
                                if (fix == 0) {
                                    fixAmountList.add(new Pair(true, fixAmount[fix]));
                                } else {
                                    fixAmountList.add(new Pair(false, fixAmount[fix]));
                                }
                            }
                            fixedAmountAdapter.addAll(fixAmountList);
                            edtTransferAmount.setFocusableInTouchMode(false);
                            edtTransferAmount.setFocusable(false);
                        } catch (Exception e) {
                            recyclerViewFixed.setVisibility(View.GONE);
                            line1.setVisibility(View.GONE);
                            //如果未设置固定值，则设置默认为可编辑
                            edtTransferAmount.setFocusable(true);
                            edtTransferAmount.setFocusableInTouchMode(true);
                        }
                    } else {
                        //如果未设置固定值，则设置默认为可编辑
                        edtTransferAmount.setFocusable(true);
                        edtTransferAmount.setFocusableInTouchMode(true);
                        recyclerViewFixed.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                    }
                }
                // Hiding the panel first means it shows only when this channel is a third wallet
                // and showThirdWalletInfo's request succeeds.
                thirdWalletInfoLayout.setVisibility(View.GONE);
                if (res.isThirdWallet()) {
                    showThirdWalletInfo(res.getPayPlatformCode(), res.getPayName());
                }
            }
        });
    }


    /**
     * Clearing subBankList first makes onLinePayV2 stop with the no-cashier message until
     * checkoutCounter.do answers. The two requests run side by side: one fills the remark and the
     * other fills the bank-code grid.
     */
    private void getPayBank() {
        subBankList.clear();
        if (payWayBean == null) {
            return;
        }
        ApiParams params = new ApiParams();
        params.put("payId", payWayBean.getId());

        HttpUtil.get(this, "/m/recharge/getOnlinePayById.do", params, false, p -> {
            if (!TextUtils.isEmpty(p.getContent())) {
                Gson gson = new Gson();
                PayChannelDetailsBean res = gson.fromJson(p.getContent(), PayChannelDetailsBean.class);
                applyAppRemark(res);
            }
        });
        HttpUtil.get(PayOnlineActivity.this, "/onlinePay/checkoutCounter.do", params, true, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                // The grid is hidden when the call reports success, or when the content is empty
                // or exactly "{}". Only other responses are parsed as a list of bank-code strings.
                if (result.isSuccess() || TextUtils.isEmpty(result.getContent()) || result.getContent().equals("{}")) {
                    line0.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    try {
                        Gson gson = new Gson();
                        bankList = gson.fromJson(result.getContent(), new TypeToken<List<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bankList != null && bankList.size() > 0) {
                        line0.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Example with the v2 layout: nine codes show six, and the arrow starts in
                        // the down state with isExpand2 false, so the first tap shows all nine.
                        if (bankList.size() > 6 && !isV1) {
                            subBankList.addAll(bankList.subList(0, 6));
                            if (imageArrow2 != null) {
                                imageArrow2.setVisibility(View.VISIBLE);
                                lineArrow2.setVisibility(View.VISIBLE);
                                //初始化图片资源
                                isExpand2 = false;
                                dynamicAddView(imageArrow2, "src", R.drawable.icon_double_arrow_down);
                            }
                        } else {
                            subBankList.addAll(bankList);

                            if (imageArrow2 != null) {
                                imageArrow2.setVisibility(View.GONE);
                                lineArrow2.setVisibility(View.GONE);
                            }
                        }

                        adapter.getList().clear();
                        adapter.addAll(subBankList);
                        // A bank-code tap sets up the pending-amount button from payWayBean's
                        // pending flag. It passes the tapped code and the channel's iconCss as the
                        // platform code, then refreshes the tutorial buttons.
                        adapter.setOnPayWayForPendingOrderSelectListener((position, bank) -> {
                            refreshSelectAmount(payWayBean.getPendingOrder(), subBankList.get(position), payWayBean.getIconCss());
                            refreshTutorialBtn(payWayBean.getTutorialUrl(), payWayBean.getTutorialUrls());
                        });
                    } else {
                        line0.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * A null or empty remark leaves the text "" and hides the remark layout. Any other remark is
     * shown.
     */
    private void applyAppRemark(PayChannelDetailsBean res) {
        String string = "";

        if (TextUtils.isEmpty(res.getAppRemark())) {
        } else {
            string = res.getAppRemark();
        }
        txtRechargeremark.setText(string);
        if (string.isEmpty()) {
            remakeLayout.setVisibility(View.GONE);
        } else {
            remakeLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 在线支付
     */
    private void onLinePayV2() {

        if (payWayBean == null) {
            return;
        }
        String amount = edtTransferAmount.getText().toString();
        try {
            if (Double.parseDouble(amount) < payWayBean.getMinFee()) {
                MyToast("充值金额不能小于" + payWayBean.getMinFee() + "元! ");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (payWayBean == null) {
            MyToast("未获取到支付方式数据");
            return;
        }
        if (subBankList.isEmpty()) {
            MyToast("没有收银台数据");
            return;
        }
        // The position is read from adapter but used to index subBankList. Both were filled from
        // the same list, so they line up.
        int position = adapter.getSelectPosition();
        if (position < 0) {
            MyToast("请选择一种支付方式");
            return;
        }
        String bankCode = subBankList.get(position);
        if (TextUtils.isEmpty(amount)) {
            MyToast("请输入充值金额");
            return;
        }
        if (payWayBean.isFixedAmount() == 0) {

        } else {
            if (TextUtils.isEmpty(bankCode)) {
                MyToast("请选择支付方式");
                return;
            }
        }
        // Blocks repeat submits from the v2 confirm button until onResume or a rejected request
        // clears the flag.
        isPost = true;
        ApiParams params = new ApiParams();
        rechargeDelegate.attachRechargeCouponId(params);
        params.put("payId", payWayBean.getId());
        params.put("amount", amount);
        params.put("bankCode", bankCode);
        // Only the v2 submit sends the channel's iconCss as the platform code.
        params.put("payPlatformCode", payWayBean.getIconCss());
        httpPost(params);
    }

    /**
     * Posts the order and routes the result. form_method "get" opens the URL with a query built
     * from dataMap. An empty returnType opens the URL through the browser chooser, or toasts when
     * there is none. "href" and "write" open the page directly. Other types, "qrcodeUrl" and
     * "postSubmit" among them, go to pay_safari.do. A successful navigation leaves isPost set
     * until onResume.
     */
    private void httpPost(ApiParams params) {
        if (params.get("amount") != null) {
            // Rejects grouped input such as "1,000" before any request is made, and re-enables the
            // confirm button.
            if (params.get("amount").toString().contains(",")) {
                DialogUtil.showSimpleDialog(this, "金额格式不正确，请重新输入").hideNegativeButton();
                isPost = false;
                return;
            }
        }
        HttpUtil.postForm(this, "/onlinePay/pay.do", params, true, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    OnLinePayResultBean onLinePayResultBean = gson.fromJson(result.getContent(), OnLinePayResultBean.class);
                    if (onLinePayResultBean != null) {
                        try {
                            // The payId refresh is best effort. The cast expects an Integer, and
                            // any exception is ignored so that navigation still happens.
                            if (params.get("payId") != null) {
                                rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, (Integer) params.get("payId"));
                            }
                        } catch (Exception e) {

                        }
                        if (onLinePayResultBean.getForm_method() != null && onLinePayResultBean.getForm_method().equalsIgnoreCase("get")) {
                            String res = buildGetParams(result.getContent());
                            String url = onLinePayResultBean.getUrl() + "?" + res;
                            // The GET form opens with WebUtil.viewLink directly, so it skips the
                            // browser chooser that the other external routes use.
                            WebUtil.viewLink(act, url);
                        } else {

                            String postUrl = "";
                            String postData = "";
                            if (Utils.isEmptyString(onLinePayResultBean.getReturnType())) {
                                if (!Utils.isEmptyString(onLinePayResultBean.getUrl())) {
                                    showChooseExplorerDialog(onLinePayResultBean.getUrl());
                                    return;
                                } else {
                                    // Uses the server message when there is one, otherwise a
                                    // default text. isPost is reset because no payment page was
                                    // opened.
                                    String msg = result.getMsg().isEmpty() ? "没有跳转链接，无法支付" : result.getMsg();
                                    ToastUtil.showToast(act, msg);
                                    isPost = false;
                                    return;
                                }
                            }
                            //1、如果二维码，使用二维码
                            if ("qrcodeUrl".equals(onLinePayResultBean.getReturnType())) {
                                postUrl = Urls.BASE_URL + "/onlinePay/qrcodeRedirect4App.do";
                                postData = buildQrcodeUrl(onLinePayResultBean);
                            } else if ("postSubmit".equals(onLinePayResultBean.getReturnType())) {//2、如果是表单POST形式、拼装数据
                                //使用post表单提交时,用postData参数携带表单字段
                                postData = buildPostSubmit(result.getContent());
                                postUrl = onLinePayResultBean.getUrl();
                            } else {
                                //3、调佣第三方浏览器(href）
                                if (onLinePayResultBean.getReturnType().equalsIgnoreCase("href")) {
                                    WebUtil.viewLink(act, onLinePayResultBean.getUrl());
                                    return;
                                } else if (onLinePayResultBean.getReturnType().equalsIgnoreCase("write")) {
                                    if (!Utils.isEmptyString(onLinePayResultBean.getUrl())) {
                                        // For "write" the url field holds page content, not just a
                                        // link. A leading doctype is shown as HTML in the in-app
                                        // web view. After the HTML cases comes a final branch that
                                        // opens the value as a link.
                                        if (onLinePayResultBean.getUrl().startsWith("<!DOCTYPE") || onLinePayResultBean.getUrl().startsWith("<!doctype")) {//如果返回html页面，内嵌webview显示。
                                            WebViewActivity.createIntent(act, onLinePayResultBean.getUrl(), "支付");
                                        } else if (onLinePayResultBean.getUrl().contains("window.location.href")) {
                                            // Keeps only the first quoted value assigned to
                                            // window.location.href. (?s) lets the match span line
                                            // breaks. Example: "<script>window.location.href =
                                            // '/pay/x';</script>" gives "/pay/x". A string that
                                            // does not match is returned unchanged.
                                            String webUrl = onLinePayResultBean.getUrl().replaceFirst("(?s).*?window\\.location\\.href\\s*=\\s*['\"]([^'\"]*).*", "$1");
                                            WebUtil.viewLink(act, webUrl);
                                        } else if (onLinePayResultBean.getUrl().contains("html")) {
                                            WebViewActivity.createIntent(PayOnlineActivity.this, onLinePayResultBean.getUrl(), "在线支付");
                                        } else {
                                            WebUtil.viewLink(act, onLinePayResultBean.getUrl());
                                        }
                                    }
                                    return;
                                }
                                // Any other returnType falls through with the result URL as the
                                // target and empty post data.
                                postUrl = onLinePayResultBean.getUrl();
                            }
                            try {
                                // All three values are wrapped into a pay_safari.do link on
                                // BASE_URL. Only the data is URL-encoded; the target URL goes in
                                // raw. Example: a "qrcodeUrl" result sends the qrcodeRedirect4App
                                // address as url and the buildQrcodeUrl JSON as data.
                                postUrl = Urls.BASE_URL + "/native/pay_safari.do?url=" + postUrl + "&data=" + URLEncoder.encode(postData, "UTF-8") + "&returnType=" + onLinePayResultBean.getReturnType();
                                LogUtil.e("postUrl", postUrl);
                                showChooseExplorerDialog(postUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // A rejected request re-enables the confirm button and shows the server
                    // message, or a default text when there is none.
                    isPost = false;
                    MyToast(result.getMsg("请求失败"));
                }
            }
        });
    }

}
