/*
 * Builds the online recharge screen. The native charge version picks one of two layouts, and the
 * mobile pay version picks one of two flows. In the "V1" pay flow, payment types come from the
 * server; each type then loads its channels (the "OTHER" type loads a bank list first), each
 * channel loads its amount rules, and confirm goes through onLinePayV1. In the other flow, pay
 * methods come from the host activity's view model: the first is selected, its cashier banks are
 * fetched, and confirm goes through onLinePayV2. Both paths end in httpPost, which submits the
 * order and opens the returned payment page according to the response's return type; the host must
 * be a RechargeActivity, because several methods cast to it.
 */
package com.lansanex.yiboapp.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvino.utils.LogUtil;
import com.norvino.view.webview.WebUtil;
import com.norvino.widget.ToastUtil;
import com.norvino.widget.skinlibrary.base.SkinBaseFragment;
import com.norvino.widget.skinlibrary.utils.SkinResourcesUtils;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.adapter.ChannelsNewAdapter;
import com.lansanex.yiboapp.adapter.RechargeTutorialBtnAdapter;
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
import com.lansanex.yiboapp.ui.WebViewActivity;
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.ChannelsAdapter;
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.PayOnLineBankAdapter;
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.PayOnLineBankListAdapter;
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.PayOnLineFixedAmountAdapter;
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.SelectPendingAmountActivity;
import com.lansanex.yiboapp.ui.vipcenter.rechargeonline.ThirdWalletInfo;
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
 * 用于在线充值
 */
public class OnlineRechargeFragment extends SkinBaseFragment implements View.OnClickListener {

    /**
     * Request code for SelectPendingAmountActivity. It is never assigned, so Java's default of 0
     * is both sent by startActivityForResult and compared in onActivityResult.
     */
    private static int SELECT_PENDING_AMOUNT_REQUEST_CODE;

    //支付方式
    private LinearLayout linearLayout;
    /**
     * Grid backed by adapter. In the "V1" pay flow it lists the server's payment types; in the
     * other flow it lists the cashier bank codes of the selected pay method.
     */
    private RecyclerView recyclerView;
    /**
     * Grid of banks for the "OTHER" payment type. It stays null if neither the inflated stub nor
     * the main layout has it, which is why every use is guarded.
     */
    private RecyclerView recyclerBank;
    /**
     * Container of recyclerBank. getBankList shows it, and picking a top-level payment type hides
     * it again.
     */
    View bankLayout;
    /**
     * Channel grid. The "V1" pay flow binds it to channelsNewAdapter; in the other flow,
     * updateChannelView swaps in chanelsAdapter.
     */
    private RecyclerView channels;
    private ChannelsNewAdapter channelsNewAdapter;
    /**
     * Channel currently selected in the "V1" pay flow. The throttled confirm subscription reads
     * this field when each click arrives, so it submits the latest selection.
     */
    PayWayNewChannel.OnlineListBean onlineListBean;
    private PayOnLineBankAdapter adapter;
    private PayOnLineBankListAdapter bankAdapter;
    private ChannelsAdapter chanelsAdapter;
    private PayOnLineFixedAmountAdapter fixedAmountAdapter;
    private RecyclerView recyclerViewFixed;
    private View line0, line1;
    private EditText etAmount;
    private TextView tv_warm_prompt;
    /**
     * Entries the adapter grid shows in the non-"V1" flow: the first six bank codes when
     * collapsed, otherwise all of them. onLinePayV2 indexes it by the adapter's selected position.
     * In the "V1" pay flow, getPayWays replaces it with the server's list of payment types.
     */
    private List<String> subBankList = new ArrayList<>();
    /**
     * Shared by reference with ChannelsAdapter, so clearing and refilling it and then calling
     * notifyDataSetChanged redraws the channel grid. Being final keeps that shared reference
     * stable.
     */
    private final List<PayChildrenItem> subOnline = new ArrayList<>();
    private ImageView imageArrow1, imageArrow2;
    private View lineArrow1, lineArrow2;
    /**
     * Expansion state of the channel grid (1) and the bank grid (2). onClick flips each flag and
     * refills its grid with either the full list or the first six entries.
     */
    private boolean isExpand1 = true, isExpand2 = true;
    /**
     * Selected pay method in the non-"V1" flow. It stays null until initData finds at least one
     * method, and onLinePayV2 does nothing while it is null.
     */
    private PayChildrenItem payWayBean;
    private View contentView;
    /**
     * Full list of cashier bank codes, parsed from the checkout-counter response in getPayBank.
     */
    private List<String> bankList;
    /**
     * Pay methods taken from the host activity's view model. updateChannelView hides the channel
     * grid when this is null or empty.
     */
    private List<PayChildrenItem> online;
    /**
     * Set just before a pay request and cleared only in onResume. The non-"V1" confirm button
     * ignores taps while it is true, so a second order waits until the user comes back to the
     * fragment.
     */
    private boolean isPost = false;
    private TextView textViewTitle;
    private TextView txtRechargeremark;
    private View remakeLayout;
    private View thirdTipLayout;
    private TextView thirdTipText;
    private TextView txtTips;
    private TextView txtRechargeTips;
    /**
     * True when the native charge version is "V1". It selects the older layout, and it turns off
     * the six-item truncation of the channel and bank grids.
     */
    private boolean isV1 = true;
    /**
     * Read from the host's view model in initData. Tutorial buttons appear only when this is true.
     */
    private boolean isDepositTutorialDevelop = false;
    private RecyclerView tutorialBtnRecycleView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // "V1", compared ignoring case, selects activity_pay_online. Any other value, including
        // null, selects the v2 layout.
        String nativeChargeVersion = UsualMethod.getConfigFromJson(requireContext()).getNative_charge_version();
        isV1 = "V1".equalsIgnoreCase(nativeChargeVersion);
        int resourceId = isV1 ? R.layout.activity_pay_online : R.layout.activity_pay_online_v2;
        contentView = inflater.inflate(resourceId, container, false);
        // initView must run first, because initListener and initData use the adapters and views it
        // creates.
        initView();
        initListener();
        initData();
        return contentView;
    }

    RechargeDelegate rechargeDelegate;
    String mobilepay_version;

    private void initView() {
        // The delegate gets the context, the fragment lifecycle and the root view. Later it
        // supplies hot tags, refreshes channel extra info and attaches the coupon id to pay
        // requests.
        rechargeDelegate = new RechargeDelegate(requireContext(), getLifecycle(), contentView);
        SysConfig sysConfig = UsualMethod.getConfigFromJson(requireContext());
        // This value decides the flow everywhere below. It is called with equalsIgnoreCase
        // directly, so the config must supply a non-null value.
        mobilepay_version = sysConfig.getMobilepay_version();
        LinearLayout ll_pay_way = contentView.findViewById(R.id.ll_pay_way);
        txtRechargeTips = contentView.findViewById(R.id.txtRechargeTips);
        txtRechargeTips.setVisibility(View.GONE);
        txtRechargeremark = contentView.findViewById(R.id.txtRechargeremark);
        remakeLayout = contentView.findViewById(R.id.remark_layout);
        remakeLayout.setVisibility(View.GONE);
        thirdTipLayout = contentView.findViewById(R.id.third_tip_layout);
        thirdTipText = contentView.findViewById(R.id.third_tip);
        txtTips = contentView.findViewById(R.id.txtTips);
        line0 = contentView.findViewById(R.id.line0);
        line1 = contentView.findViewById(R.id.line1);
        TextView tv_pay_type = contentView.findViewById(R.id.tv_pay_way);
        // Tints the confirm button with the current theme colour.
        contentView.findViewById(R.id.btnConfirm).setBackgroundColor(ThemeHelper.getThemeColor());
        recyclerViewFixed = contentView.findViewById(R.id.recyclerViewFixed);
        recyclerViewFixed.setNestedScrollingEnabled(false);
        fixedAmountAdapter = new PayOnLineFixedAmountAdapter(requireContext());
        // Fixed amounts are laid out four per row.
        recyclerViewFixed.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recyclerViewFixed.setAdapter(fixedAmountAdapter);
        tv_warm_prompt = contentView.findViewById(R.id.tv_warm_prompt_money);
        etAmount = contentView.findViewById(R.id.edtTransferAmount);
        etAmount.setHintTextColor(SkinResourcesUtils.getColor(R.color.color_txt_hint));
        thirdWalletInfoLayout = contentView.findViewById(R.id.pay_online_third_wallet_info_layout);
        selectPendingAmount = contentView.findViewById(R.id.pay_online_select_pending_amount);
        tutorialBtnRecycleView = contentView.findViewById(R.id.btnTutorialRecycleView);
        // In the "V1" pay flow the static pay-way section is hidden. The stub is inflated, and its
        // grids replace those of the main layout.
        if (mobilepay_version.equalsIgnoreCase("V1")) {
            ll_pay_way.setVisibility(View.GONE);
            linearLayout = (LinearLayout) ((ViewStub) contentView.findViewById(R.id.viewStub)).inflate();
            recyclerView = linearLayout.findViewById(R.id.recyclerView);
            bankLayout = linearLayout.findViewById(R.id.other_bank_layout);
            recyclerBank = linearLayout.findViewById(R.id.recyclerBank);
            // Fallback for stub layouts that have no bank grid: both the grid and its container
            // are then looked up in the main layout.
            if (recyclerBank == null) {
                recyclerBank = contentView.findViewById(R.id.recyclerBank);
                bankLayout = contentView.findViewById(R.id.other_bank_layout);
            }

            channels = linearLayout.findViewById(R.id.channels);
            String deposit_tips = sysConfig.getPay_tips_deposit_third_detail();
            // The third-party deposit tip is shown only when the config text is non-empty.
            // Otherwise the tip layout keeps its default visibility.
            if (deposit_tips != null && !deposit_tips.isEmpty()) {
                thirdTipText.setText(deposit_tips);
                thirdTipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ll_pay_way.setVisibility(View.VISIBLE);
            recyclerView = contentView.findViewById(R.id.recyclerView);
            channels = contentView.findViewById(R.id.channels);
        }
        // In the older layout only the label changes with the pay version: "支付方式" for the "V1" pay
        // flow and "支付通道" otherwise.
        if (isV1) {
            if (mobilepay_version.equalsIgnoreCase("V1")) {
                tv_pay_type.setText("支付方式");
            } else {
                tv_pay_type.setText("支付通道");
            }
        } else {
            // The v2 layout has collapse arrows. They are taken from the inflated stub in the "V1"
            // pay flow, the only case where linearLayout is set, and from the main layout
            // otherwise.
            if (mobilepay_version.equalsIgnoreCase("V1")) {
                imageArrow1 = linearLayout.findViewById(R.id.imageArrow1);
                imageArrow2 = linearLayout.findViewById(R.id.imageArrow2);
                lineArrow1 = linearLayout.findViewById(R.id.lineArrow1);
                lineArrow2 = linearLayout.findViewById(R.id.lineArrow2);
            } else {
                imageArrow1 = contentView.findViewById(R.id.imageArrow1);
                imageArrow2 = contentView.findViewById(R.id.imageArrow2);
                lineArrow1 = contentView.findViewById(R.id.lineArrow1);
                lineArrow2 = contentView.findViewById(R.id.lineArrow2);
            }

            // Both arrows go to onClick, which tells them apart by view id.
            imageArrow1.setOnClickListener(this);
            imageArrow2.setOnClickListener(this);
        }
        recyclerView.setNestedScrollingEnabled(false);
        // Three columns per row. The same adapter holds payment types or bank codes, depending on
        // the flow.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new PayOnLineBankAdapter(requireContext(), mobilepay_version);
        recyclerView.setAdapter(adapter);


        // Binds the delegate to the bank adapter only when a bank grid exists.
        if (recyclerBank != null) {
            recyclerBank.setNestedScrollingEnabled(false);
            recyclerBank.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            bankAdapter = new PayOnLineBankListAdapter(requireContext(), mobilepay_version);
            bankAdapter.bindRechargeDelegate(rechargeDelegate);
            recyclerBank.setAdapter(bankAdapter);
        }

        channels.setNestedScrollingEnabled(false);
        channels.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // This adapter serves the "V1" pay flow. In the other flow, updateChannelView replaces it
        // on the same RecyclerView.
        channelsNewAdapter = new ChannelsNewAdapter(requireContext());
        channels.setAdapter(channelsNewAdapter);
        String switch_webpay_guide = UsualMethod.getConfigFromJson(requireContext()).getSwitch_webpay_guide();
        // The deposit guide is loaded only when the switch is "on". The value is dereferenced
        // directly, so it must not be null.
        if (switch_webpay_guide.equalsIgnoreCase("on")) {
            initSaveGuide();
        }
    }

    private View selectPendingAmount;
    LinearLayout thirdWalletInfoLayout;

    private void initSaveGuide() {
        initGuideDialog();
    }

    /**
     * Guide image addresses from the server. showDialog reads them, and stays a no-op until they
     * have arrived.
     */
    private List<String> imageList;

    private void initGuideDialog() {
        ApiParams params = new ApiParams();
        params.put("bannerType", 8);
        // On success with at least one image, the host's top bar shows "存款指南" on the right, and
        // taps on it (at most one per second) open showDialog. An empty list or a failed request
        // clears the right text, which removes that entry point.
        HttpUtil.get(requireContext(), "/native/getRechargeIntroPic.do", params, true, result -> {
            if (result.isSuccess()) {
                Gson gson = new Gson();
                imageList = gson.fromJson(result.getContent(), new TypeToken<List<String>>() {
                }.getType());
                if (imageList.size() == 0) {
                    ((RechargeActivity) requireActivity()).topView.setRightText("");
                    return;
                }
                ((RechargeActivity) requireActivity()).topView.setRightText("存款指南");
                RxView.clicks(((RechargeActivity) requireActivity()).topView.getTvRightText())
                        .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showDialog()).isDisposed();
            } else {
                ((RechargeActivity) requireActivity()).topView.setRightText("");
            }
        });
    }

    /**
     * Opens the guide dialog with the loaded images, or does nothing before they have loaded.
     */
    private void showDialog() {
        if (imageList != null) {
            CommonDialog dialog = new CommonDialog(requireContext(), imageList);
            dialog.show();
        }
    }

    private void initListener() {
        // Tapping a fixed amount copies it into the amount field, marks that cell selected and
        // moves the cursor to the end of the text.
        fixedAmountAdapter.setItemClickListener((t, position) -> {
            etAmount.setText(t);
            changeListItemSelector(position);
            if (!TextUtils.isEmpty(t))
                etAmount.setSelection(t.length());
        });
    }

    /**
     * Pair is immutable, so the whole list is rebuilt with only the tapped index true. For
     * example, [(true,"100"),(false,"200"),(false,"500")] at position 2 becomes
     * [(false,"100"),(false,"200"),(true,"500")]. The adapter's own list object is refilled and
     * then notified.
     */
    private void changeListItemSelector(int position) {
        List<Pair<Boolean, String>> mList = fixedAmountAdapter.getList();
        List<Pair<Boolean, String>> nList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String string = mList.get(i).second;
            nList.add(Pair.create(position == i, string));
        }
        mList.clear();
        mList.addAll(nList);
        fixedAmountAdapter.notifyDataSetChanged();

    }

    private void initData() {
        // Starts the hot-tag fetch before the adapter is bound to the same delegate.
        rechargeDelegate.fetchOnlinePayHotTag();
        adapter.bindRechargeDelegate(rechargeDelegate);
        setTips();
        isDepositTutorialDevelop = ((RechargeActivity) requireActivity()).getViewmodel().isDepositTutorialDevelop();
        // The "V1" pay flow is fully asynchronous from getPayWays, and its confirm click is wired
        // later, in getPayChannel. The other flow reads the view model's current value
        // synchronously and wires confirm through onClick.
        if (mobilepay_version.equalsIgnoreCase("V1")) {
            getPayWays();
        } else {
            contentView.findViewById(R.id.btnConfirm).setOnClickListener(this);
            RechargePayMethodResponse rechargePayMethod = ((RechargeActivity) requireActivity()).getViewmodel().getPayMethodFlow().getValue();
            online = rechargePayMethod.getOnline();
            // The first pay method is preselected, its amount section is filled and its banks are
            // fetched. updateChannelView runs even without methods, so the channel grid gets
            // hidden.
            if (online != null && online.size() > 0) {
                payWayBean = online.get(0);
                setViewData();
                getPayBank();
            }
            updateChannelView();
        }
    }

    /**
     * With the multi-browser switch "on", the tip uses the config text, or the string resource if
     * that text is empty. With any other value, only the "温馨提示：" prefix is shown, followed by an
     * empty string.
     */
    private void setTips() {
        SysConfig sysConfig = UsualMethod.getConfigFromJson(requireContext());
        String multiBrowserSwitch = sysConfig.getMulti_broswer_switch();
        String tipForMultiBrowserPay = "";
        if ("on".equalsIgnoreCase(multiBrowserSwitch)) {
            tipForMultiBrowserPay = sysConfig.getTip_for_multi_browser_pay();
            if (TextUtils.isEmpty(tipForMultiBrowserPay)) {
                tipForMultiBrowserPay = getString(R.string.tips_recharge_fast_explorer);
            }
        }
        String msg = String.format(Locale.CHINA, "温馨提示：%s", tipForMultiBrowserPay);
        txtTips.setText(msg);
    }

    /**
     * 设置界面显示数据
     */
    private void setViewData() {
        // Shows the method's minimum and maximum through an HTML string resource, and clears any
        // previous amount before the fixed-amount rules are applied.
        tv_warm_prompt.setText(Html.fromHtml(
                getString(R.string.tips_recharge_fast_new, String.valueOf(payWayBean.getMinFee()), String.valueOf(payWayBean.getMaxFee()))));
        etAmount.setText("");
        // A flag of 0 hides the fixed-amount grid and its divider. Here the field's focusability
        // is left as it was.
        if (payWayBean.isFixedAmount() == 0) {
            recyclerViewFixed.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        } else {
            String fixedAmount = payWayBean.getFixedAmount();
            if (!TextUtils.isEmpty(fixedAmount)) {
                try {
                    recyclerViewFixed.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    // Fixed amounts are comma-separated, and the first one is preselected and put
                    // in the field. For example, "100,200,500" gives three cells with "100"
                    // selected. The field is made non-focusable, so the amount can only be chosen
                    // from the grid.
                    String[] amounts = fixedAmount.split(",");
                    fixedAmountAdapter.getList().clear();
                    List<Pair<Boolean, String>> data = new ArrayList<>();
                    etAmount.setText(amounts[0]);
                    for (int i = 0; i < amounts.length; i++) {
                        if (i == 0)
                            data.add(new Pair<>(true, amounts[i]));
                        else
                            data.add(new Pair<>(false, amounts[i]));
                    }
                    fixedAmountAdapter.addAll(data);
                    etAmount.setFocusableInTouchMode(false);
                    etAmount.setFocusable(false);
                } catch (Exception e) {
                    recyclerViewFixed.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    etAmount.setFocusable(true);
                    etAmount.setFocusableInTouchMode(true);
                }
            } else {
                etAmount.setFocusable(true);
                etAmount.setFocusableInTouchMode(true);
                recyclerViewFixed.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }
        }
        // The wallet panel is hidden first. It is shown again only after showThirdWalletInfo
        // succeeds for a third-wallet method.
        thirdWalletInfoLayout.setVisibility(View.GONE);
        if (payWayBean.getThirdWallet()) {
            showThirdWalletInfo(payWayBean.getIconCss(), payWayBean.getPayName());
        }
    }

    /**
     * Set when the user opens the wallet page. onResume reloads the wallet info once and clears
     * this, so the balance shown is fetched again after returning.
     */
    Pair<String, String> recheckThirdWalletInfo = null;

    private void showThirdWalletInfo(String iconCss, String payName) {
        LinearLayout thirdWalletUrlLayout = contentView.findViewById(R.id.pay_online_third_wallet_url_layout);
        TextView thirdWalletAddr = contentView.findViewById(R.id.pay_online_third_wallet_addr);
        TextView thirdWalletAmount = contentView.findViewById(R.id.pay_online_third_wallet_amount);
        TextView thirdWalletUrl = contentView.findViewById(R.id.pay_online_third_wallet_url);
        ApiParams params = new ApiParams();
        params.put("payCode", iconCss);
        params.put("type", "deposit");
        // Posts the pay code with type "deposit". On success the panel shows the account address,
        // the balance formatted by toMoneyFormat and a link labelled "前往" plus the pay name. Parse
        // errors are only logged. A failed request shows the server message as a toast.
        HttpUtil.postForm(requireContext(), "/native/get_third_wallet_info.do", params, true, result -> {
            if (result.isSuccess() && !TextUtils.isEmpty(result.getContent())) {
                try {
                    ThirdWalletInfo thirdWalletInfo = (new Gson()).fromJson(result.getContent(), ThirdWalletInfo.class);
                    thirdWalletInfoLayout.setVisibility(View.VISIBLE);
                    thirdWalletAddr.setText(thirdWalletInfo.getAccountAddr());
                    String infoAmount = StringExtensionsKt.toMoneyFormat(thirdWalletInfo.getBalanceAmount().toString());
                    thirdWalletAmount.setText(infoAmount);
                    thirdWalletUrl.setText("前往" + payName);

                    // The link opens the wallet page in WebViewActivity for the same pay code. It
                    // also records the code and name, so the next onResume refreshes the panel.
                    thirdWalletUrlLayout.setOnClickListener(v -> {
                        WebViewActivity.createIntent(requireContext(), null,
                                Urls.BASE_URL + "/native/get_third_wallet_path.do?payCode=" + iconCss + "&type=deposit",
                                payName, null);
                        recheckThirdWalletInfo = new Pair<>(iconCss, payName);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrow is only made visible when there are more than six channels, which keeps
            // subList(0, 6) in range. The shared subOnline list is refilled in place before the
            // adapter is notified.
            case R.id.imageArrow1:
                subOnline.clear();
                if (isExpand1) {
                    isExpand1 = false;
                    dynamicAddView(imageArrow1, "src", R.drawable.icon_double_arrow_down);
                    subOnline.addAll(online.subList(0, 6));
                } else {
                    isExpand1 = true;
                    dynamicAddView(imageArrow1, "src", R.drawable.icon_double_arrow_up);
                    subOnline.addAll(online);
                }
                chanelsAdapter.notifyDataSetChanged();
                break;

            // Same toggle for the bank grid. subBankList is rebuilt, then copied into the
            // adapter's list. getPayBank shows this arrow only for more than six banks.
            case R.id.imageArrow2:
                subBankList.clear();
                if (isExpand2) {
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
            // Only the non-"V1" flow registers this click, and isPost drops taps while a
            // submission is outstanding.
            case R.id.btnConfirm:
                if (!isPost)
                    onLinePayV2();
                break;
            default:
                break;
        }
    }

    private void updateChannelView() {
        // With no pay methods the channel grid is hidden and nothing else is set up.
        if (online == null || online.isEmpty()) {
            channels.setVisibility(View.GONE);
            return;
        }
        // Loads extra info (such as coupons) for the preselected method before the grid is built.
        // This runs once from initData, so subOnline starts empty.
        rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, payWayBean.getId());
        channels.setNestedScrollingEnabled(false);
        channels.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        chanelsAdapter = new ChannelsAdapter(requireContext(), subOnline);
        chanelsAdapter.setPayWayBean(payWayBean);
        chanelsAdapter.setPayType(0);
        // Picking a channel stores it, redraws the selection, clears the selected bank name,
        // reloads the amount rules and fetches that channel's banks. The amount input,
        // pending-amount selector and tutorial buttons stay hidden until a bank is picked, because
        // the bank handler in getPayBank shows them again.
        chanelsAdapter.setListener(payWayBean -> {
            this.payWayBean = payWayBean;
            chanelsAdapter.setPayWayBean(payWayBean);
            chanelsAdapter.notifyDataSetChanged();
            adapter.setSelectPayName("");
            setViewData();
            getPayBank();
            contentView.findViewById(R.id.layout_edtTransferAmount).setVisibility(View.GONE);
            selectPendingAmount.setVisibility(View.GONE);
            tutorialBtnRecycleView.setVisibility(View.GONE);
            rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, this.payWayBean.getId());
        });
        // The v2 layout shows only six channels plus an expand arrow when there are more than six.
        // The older layout always shows all of them.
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
        channels.setAdapter(chanelsAdapter);
    }

    /**
     * 在系统内置浏览器或者第三方打开支付URL
     **/
    private void showChooseExplorerDialog(String url) {
        // With the multi-browser switch "on", a saved default browser opens the address directly;
        // with none saved, a dialog lets the user choose. With the switch off, WebUtil.viewLink
        // opens it.
        String multiBroswerSwitch = UsualMethod.getConfigFromJson(requireContext()).getMulti_broswer_switch();
        if ("on".equalsIgnoreCase(multiBroswerSwitch)) {
            String defaultBrowser = YiboPreference.instance(requireContext()).getDefaultBrowser();
            if (TextUtils.isEmpty(defaultBrowser)) {
                DialogChooseExplorer dialogChooseExplorer = new DialogChooseExplorer(requireContext());
                dialogChooseExplorer.setUrl(url);
                dialogChooseExplorer.show();
            } else {
                //使用用户默认浏览器打开
                UsualMethod.openExplorer(requireContext(), defaultBrowser, url);
            }
        } else {
            //系统内置浏览器打开
            WebUtil.viewLink(requireContext(), url);
        }
    }

    /**
     * Copies the order fields of the pay response into PayOnlineParams and serialises them as
     * JSON. The result becomes the data parameter of the pay_safari page for the "qrcodeUrl"
     * return type, with the response's url carried as form data.
     */
    private String buildQrcodeUrl(OnLinePayResultBean data) {
        PayOnlineParams payOnlineParams = new PayOnlineParams();
        payOnlineParams.setRechargeSubmitFormData(data.getUrl());
        payOnlineParams.setRechargeSubmitOrderId(data.getOrderId());
        payOnlineParams.setRechargeSubmitOrderTime(data.getOrderTime());
        payOnlineParams.setRechargeSubmitPayName(data.getPayName());
        payOnlineParams.setRechargeSubmitPayType(data.getPayType());
        payOnlineParams.setRechargeSubmitPayAmount(data.getPayAmount());
        payOnlineParams.setRechargeSubmitPayFlag(data.getFlag());
        return new Gson().toJson(payOnlineParams);
    }

    /**
     * Returns the "dataMap" object of the raw response as a JSON string. For example,
     * {"dataMap":{"a":"1"}} gives {"a":"1"}. A missing dataMap or unparsable content gives "".
     */
    private String buildPostSubmit(String content) {
        JSONObject datas = null;
        try {
            datas = new JSONObject(content);
            if (!datas.isNull("dataMap")) {
                JSONObject dataMap = datas.getJSONObject("dataMap");
                return dataMap.toString();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Joins the "dataMap" entries as key=value pairs separated by "&". Values are URL-encoded as
     * UTF-8; keys are not. For example, {"dataMap":{"a":"1 2","b":"x"}} gives "a=1+2&b=x". The
     * trailing "&" is dropped, and an empty or missing dataMap or a parse error gives "".
     */
    private String buildGetParams(String content) {
        JSONObject datas = null;
        try {
            datas = new JSONObject(content);
            if (!datas.isNull("dataMap")) {
                JSONObject dataMap = datas.getJSONObject("dataMap");
                Iterator<String> iterator = dataMap.keys();
                StringBuilder stringBuilder = new StringBuilder();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = dataMap.getString(key);
                    stringBuilder.append(key).append("=").append(URLEncoder.encode(value, "utf-8")).append("&");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                return stringBuilder.toString();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * V1请求数据
     */
    private void getPayWays() {
        // Requests payment types with payCode "online". Empty content is ignored, and parse errors
        // are only logged.
        ApiParams params = new ApiParams();
        params.put("payCode", "online");
        HttpUtil.get(requireContext(), "/userCenter/finance/depositListWap.do", params, false, result -> {
            if (TextUtils.isEmpty(result.getContent())) {
                return;
            }
            try {
                Gson gson = new Gson();
                PayWayXinBean payWayBean = gson.fromJson(result.getContent(), PayWayXinBean.class);
                // The server's type list becomes subBankList and fills the adapter. The first type
                // is selected automatically, and taps follow the same path. Both pass isRquestBank
                // true, so "OTHER" can branch to its bank list.
                subBankList = payWayBean.getOnlineList();
                adapter.getList().clear();
                adapter.addAll(subBankList);
                if (subBankList.size() >= 1) {
                    if (bankLayout != null) bankLayout.setVisibility(View.GONE);
                    getPayChannel(subBankList.get(0), true);
                }
                adapter.setOnItemClickListener((position, payType) -> {
                    if (bankLayout != null) bankLayout.setVisibility(View.GONE);
                    getPayChannel(payType, true);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Banks of the "OTHER" type. bankAdapter positions index into it.
     */
    private List<String> OrtherbankList;

    /**
     * 获取其他银行列表
     */
    private void getBankList(String type) {
        // Fetches the banks for the given type and fills the bank grid. It then shows the bank
        // container and loads the first bank's channels. Passing false makes getPayChannel look up
        // channels directly instead of requesting a bank list again. A parse failure shows
        // "获取银行列表失败".
        ApiParams params = new ApiParams();
        params.put("bank", type);
        HttpUtil.get(requireContext(), "/onlinePay/getBankListByOther.do", params, false, result -> {
            if (TextUtils.isEmpty(result.getContent())) {
                return;
            }
            try {
                Gson gson = new Gson();
                OnlinePayBankBean payWayBean = gson.fromJson(result.getContent(), OnlinePayBankBean.class);
                OrtherbankList = payWayBean.getBankList();
                bankAdapter.getList().clear();
                bankAdapter.addAll(OrtherbankList);
                if (OrtherbankList.size() >= 1) {
                    if (bankLayout != null) bankLayout.setVisibility(View.VISIBLE);
                    getPayChannel(OrtherbankList.get(0), false);
                }
                bankAdapter.setOnItemClickListener(new OnPayWaySelectListener() {

                    @Override
                    public void onPayWaySelect(int position, String payType) {
                        if (bankLayout != null) bankLayout.setVisibility(View.VISIBLE);
                        // Uses the tapped position into OrtherbankList rather than the payType
                        // argument.
                        getPayChannel(OrtherbankList.get(position), false);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(requireContext(), "获取银行列表失败");
            }
        });
    }

    private void getPayChannel(String bankCode, boolean isRquestBank) {
        // In the older layout with the "V1" pay flow, the "OTHER" type opens its bank list instead
        // of a channel lookup. Every other code, or a call with isRquestBank false, goes straight
        // to the channel request.
        if (bankCode.equals("OTHER") && isRquestBank && isV1) {
            getBankList(bankCode);
            return;
        }
        ApiParams params = new ApiParams();
        params.put("payType", bankCode);
        HttpUtil.get(requireContext(), "/onlinePay/checkoutCounterByType.do", params, true, result -> {
            if (TextUtils.isEmpty(result.getContent())) {
                return;
            }
            Gson gson = new Gson();
            PayWayNewChannel payWayBean = gson.fromJson(result.getContent(), PayWayNewChannel.class);
            List<PayWayNewChannel.OnlineListBean> onlineList = payWayBean.getOnlineList();
            channelsNewAdapter.getList().clear();
            // The first channel is marked selected, and its amount rules, extra info,
            // pending-amount state and tutorial buttons are loaded before the list is shown.
            if (onlineList.size() >= 1) {
                onlineList.get(0).setSelected(true);
                getFixAmount(onlineList.get(0).getId());
                onlineListBean = onlineList.get(0);
                rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, onlineListBean.getId());
                refreshSelectAmount(onlineListBean.isPendingOrder(), onlineListBean.getPayType(), onlineListBean.getPayPlatformCode());
                refreshTutorialBtn(onlineListBean.getTutorialUrl(), onlineListBean.getTutorialUrls());
            }
            channelsNewAdapter.addAll(onlineList);
            // Confirm clicks are throttled to one per second and submit whatever onlineListBean
            // holds at that moment.
            RxView.clicks(contentView.findViewById(R.id.btnConfirm)).
                    throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onLinePayV1(onlineListBean)).isDisposed();
            // A channel tap clears every selection flag, marks the tapped entry, reloads the grid
            // and refreshes amount rules, extra info and pending-amount state for that channel.
            channelsNewAdapter.setOnPayChannelSelectListener((position, payWayBean1) -> {
                for (PayWayNewChannel.OnlineListBean listBean : channelsNewAdapter.getList()) {
                    listBean.setSelected(false);
                }
                onlineList.get(position).setSelected(true);
                channelsNewAdapter.getList().clear();
                channelsNewAdapter.addAll(onlineList);
                getFixAmount(payWayBean1.getId());
                this.onlineListBean = payWayBean1;
                rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, this.onlineListBean.getId());
                refreshSelectAmount(this.onlineListBean.isPendingOrder(), this.onlineListBean.getPayType(), this.onlineListBean.getPayPlatformCode());
            });
        });
    }

    /**
     * The main tutorial address comes first, followed by the extra items. For example, an empty
     * main address with two extras gives two buttons. The row is shown only when the tutorial flag
     * is on and at least one button exists.
     */
    private void refreshTutorialBtn(String mainTutorialUrl, ArrayList<TutorialUrlItem> tutorialUrlsList) {
        ArrayList<TutorialUrlItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(mainTutorialUrl)) {
            items.add(new TutorialUrlItem(mainTutorialUrl));
        }
        if (tutorialUrlsList != null && tutorialUrlsList.size() > 0) {
            items.addAll(tutorialUrlsList);
        }

        if (isDepositTutorialDevelop && !items.isEmpty()) {
            tutorialBtnRecycleView.setVisibility(View.VISIBLE);
            tutorialBtnRecycleView.setAdapter(new RechargeTutorialBtnAdapter(items));
        } else {
            tutorialBtnRecycleView.setVisibility(View.GONE);
        }
    }

    private void refreshSelectAmount(boolean pendingOrder, String bankCode, String payPlatformCode) {
        // The manual amount input and the pending-amount selector are both hidden first, so
        // exactly one of them ends up visible.
        contentView.findViewById(R.id.layout_edtTransferAmount).setVisibility(View.GONE);
        selectPendingAmount.setVisibility(View.GONE);

        // When pendingOrder is true and Mytools.shiwan returns false, the selector is shown. It
        // opens SelectPendingAmountActivity with the bank and platform codes, and onActivityResult
        // applies the choice. In every other case the manual input is shown.
        if (pendingOrder && !Mytools.shiwan(requireContext())) {
            //显示可选金额
            selectPendingAmount.setVisibility(View.VISIBLE);
            selectPendingAmount.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), SelectPendingAmountActivity.class);
                intent.putExtra("bankCode", bankCode);
                intent.putExtra("payPlatformCode", payPlatformCode);
                startActivityForResult(intent, SELECT_PENDING_AMOUNT_REQUEST_CODE);
            });
        } else {
            contentView.findViewById(R.id.layout_edtTransferAmount).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPost = false;
        if (recheckThirdWalletInfo != null) {
            showThirdWalletInfo(recheckThirdWalletInfo.first, recheckThirdWalletInfo.second);
            recheckThirdWalletInfo = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result, the picked pending amount goes into the field. The field is locked so
        // that amount cannot be edited, and data is used without a null check.
        if (requestCode == SELECT_PENDING_AMOUNT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data.getStringExtra("pending_order");
            String PendingMoney = data.getStringExtra("pending_money");
            contentView.findViewById(R.id.layout_edtTransferAmount).setVisibility(View.VISIBLE);
            etAmount.setText(PendingMoney);
            etAmount.setFocusableInTouchMode(false);
            etAmount.setFocusable(false);
        }
    }

    /**
     * V1在线支付
     */
    private void onLinePayV1(PayWayNewChannel.OnlineListBean onlineBean) {
        // Checks in order: a channel must be present, the amount must be non-empty, and
        // fixed-amount channels need a selected pay name from the adapter. The request sends the
        // channel id, the amount, the channel's payType as bankCode and the delegate's coupon id.
        if (onlineBean == null) return;
        String etAmount = this.etAmount.getText().toString();
        String selectPayName = adapter.getSelectPayName();
        if (TextUtils.isEmpty(etAmount)) {
            ToastUtils.showShort("请输入充值金额");
            return;
        }
        if (onlineBean.getIsFixedAmount() != 0 && TextUtils.isEmpty(selectPayName)) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }

        // Set before the request, so it stays set until onResume.
        isPost = true;

        ApiParams params = new ApiParams();
        rechargeDelegate.attachRechargeCouponId(params);
        params.put("payId", onlineBean.getId());
        params.put("amount", etAmount);
        params.put("bankCode", onlineBean.getPayType());
        httpPost(params);
    }

    /**
     * 获取指定通道的固额信息
     */
    private void getFixAmount(int id) {
        // Loads one channel's details, applies its remark and amount limits, and clears the amount
        // field.
        ApiParams params = new ApiParams();
        params.put("payId", id);
        HttpUtil.get(requireContext(), "/m/recharge/getOnlinePayById.do", params, false, result -> {
            if (TextUtils.isEmpty(result.getContent())) {
                return;
            }
            Gson gson = new Gson();
            PayChannelDetailsBean payChannelBean = gson.fromJson(result.getContent(), PayChannelDetailsBean.class);
            applyAppRemark(payChannelBean);
            tv_warm_prompt.setText(Html.fromHtml(
                    getString(R.string.tips_recharge_fast_new, String.valueOf(payChannelBean.getMin()), String.valueOf(payChannelBean.getMax()))));
            etAmount.setText("");
            int isFixedAmount = payChannelBean.getIsFixedAmount();
            // In this response, isFixedAmount 1 means free entry. The value 3 means a
            // comma-separated list, and any other value is split on "!". For example, "50!100"
            // with the value 2 gives cells "50" (selected) and "100", and locks the field.
            if (isFixedAmount == 1) {
                recyclerViewFixed.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                etAmount.setFocusableInTouchMode(true);
                etAmount.setFocusable(true);
            } else {
                String fixedAmount = payChannelBean.getFixedAmount();
                if (!TextUtils.isEmpty(fixedAmount)) {
                    try {
                        recyclerViewFixed.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.VISIBLE);
                        String[] amounts = null;
                        if (isFixedAmount == 3)
                            amounts = fixedAmount.split(",");
                        else
                            amounts = fixedAmount.split("!");
                        fixedAmountAdapter.getList().clear();
                        List<Pair<Boolean, String>> data = new ArrayList<>();
                        etAmount.setText(amounts[0]);
                        for (int i = 0; i < amounts.length; i++) {
                            if (i == 0)
                                data.add(new Pair<>(true, amounts[i]));
                            else
                                data.add(new Pair<>(false, amounts[i]));
                        }
                        fixedAmountAdapter.addAll(data);
                        etAmount.setFocusableInTouchMode(false);
                        etAmount.setFocusable(false);
                    } catch (Exception e) {
                        recyclerViewFixed.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        etAmount.setFocusable(true);
                        etAmount.setFocusableInTouchMode(true);
                    }
                } else {
                    etAmount.setFocusable(true);
                    etAmount.setFocusableInTouchMode(true);
                    recyclerViewFixed.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                }
            }
            thirdWalletInfoLayout.setVisibility(View.GONE);
            // Third-wallet channels load wallet info by their pay platform code.
            if (payChannelBean.isThirdWallet()) {
                showThirdWalletInfo(payChannelBean.getPayPlatformCode(), payChannelBean.getPayName());
            }
        });
    }

    /**
     * 接口：获取支付银行列表
     */
    private void getPayBank() {
        // Clearing subBankList first removes the old bank codes even when no method is selected.
        // The two requests below use the same payId, run independently, and may complete in either
        // order.
        subBankList.clear();
        if (payWayBean == null) {
            return;
        }
        ApiParams params = new ApiParams();
        params.put("payId", payWayBean.getId());
        HttpUtil.get(requireContext(), "/m/recharge/getOnlinePayById.do", params, false, result -> {
            if (TextUtils.isEmpty(result.getContent())) {
                return;
            }
            Gson gson = new Gson();
            PayChannelDetailsBean payChannelBean = gson.fromJson(result.getContent(), PayChannelDetailsBean.class);
            // The detail request is used here only for the channel remark.
            applyAppRemark(payChannelBean);
        });
        HttpUtil.get(requireContext(), "/onlinePay/checkoutCounter.do", params, true, result -> {
            if (result.isSuccess() || TextUtils.isEmpty(result.getContent()) || result.getContent().equals("{}")) {
                line0.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                return;
            }
            // A parse failure is only logged and leaves bankList as it was before.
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
                // The v2 layout shows six banks with a down arrow and records the collapsed state,
                // so the first arrow tap expands the grid.
                if (bankList.size() > 6 && !isV1) {
                    subBankList.addAll(bankList.subList(0, 6));
                    if (imageArrow2 != null) {
                        imageArrow2.setVisibility(View.VISIBLE);
                        lineArrow2.setVisibility(View.VISIBLE);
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
                // Picking a bank refreshes the pending-amount state, using the method's pending
                // flag, the chosen bank code and the method's icon css as platform code. It also
                // rebuilds the method's tutorial buttons.
                adapter.setOnPayWayForPendingOrderSelectListener((position, payType) -> {
                    refreshSelectAmount(payWayBean.getPendingOrder(), subBankList.get(position), payWayBean.getIconCss());
                    refreshTutorialBtn(payWayBean.getTutorialUrl(), payWayBean.getTutorialUrls());
                });
            } else {
                line0.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null or empty remark clears the text and hides the remark row. Any other text is shown.
     */
    private void applyAppRemark(PayChannelDetailsBean payChannelBean) {
        String appRemark = "";
        if (!TextUtils.isEmpty(payChannelBean.getAppRemark())) {
            appRemark = payChannelBean.getAppRemark();
        }
        txtRechargeremark.setText(appRemark);
        if (appRemark.isEmpty()) {
            remakeLayout.setVisibility(View.GONE);
        } else {
            remakeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 接口：在线支付
     */
    private void onLinePayV2() {
        // Checks run in the order below and stop at the first toast. An amount below the minimum
        // fee, such as "5" against a minimum of 10, stops here. Parse failures, including an empty
        // field, are only logged and continue to the later checks.
        if (payWayBean == null) return;

        String etAmount = this.etAmount.getText().toString();

        try {
            double amount = Double.parseDouble(etAmount);
            if (amount < payWayBean.getMinFee()) {
                ToastUtils.showShort("充值金额不能小于" + payWayBean.getMinFee() + "元! ");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (payWayBean == null) {
            ToastUtils.showShort("未获取到支付方式数据");
            return;
        }
        if (subBankList.isEmpty()) {
            ToastUtils.showShort("没有收银台数据");
            return;
        }
        if (adapter.getSelectPosition() < 0) {
            ToastUtils.showShort("请选择一种支付方式");
            return;
        }
        // subBankList is exactly what the adapter displays, so the selected position maps to the
        // shown bank code.
        String selectPayName = subBankList.get(adapter.getSelectPosition());
        if (TextUtils.isEmpty(etAmount)) {
            ToastUtils.showShort("请输入充值金额");
            return;
        }
        if (payWayBean.isFixedAmount() != 0 && TextUtils.isEmpty(selectPayName)) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }

        // Blocks further confirm taps until onResume clears the flag.
        isPost = true;

        ApiParams params = new ApiParams();
        rechargeDelegate.attachRechargeCouponId(params);
        params.put("payId", payWayBean.getId());
        params.put("amount", etAmount);
        params.put("bankCode", selectPayName);
        // The platform code is the method's icon css, the same value used for third-wallet
        // lookups.
        params.put("payPlatformCode", payWayBean.getIconCss());
        httpPost(params);
    }

    private void httpPost(final ApiParams params) {
        // An amount containing a comma, such as "1,000", is rejected with a dialog before any
        // request is made.
        if (params.get("amount") != null && params.get("amount").toString().contains(",")) {
            DialogUtil.showSimpleDialog(requireContext(), "金额格式不正确，请重新输入").hideNegativeButton();
            return;
        }
        // Posts the order. A success response tells how to reach the payment page: through
        // form_method, returnType and url.
        HttpUtil.postForm(requireContext(), "/onlinePay/pay.do", params, true, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                if (result.isSuccess()) {
                    OnLinePayResultBean data = (new Gson()).fromJson(result.getContent(), OnLinePayResultBean.class);
                    if (data != null) {
                        try {
                            // Refreshes extra info for the paid channel. A payId that is not an
                            // Integer fails the cast, and the exception is swallowed.
                            if (params.get("payId") != null) {
                                //payId不一定是整型，转换失败时忽略
                                rechargeDelegate.refreshRechargeExtraInfo(RechargeType.ONLINE, (Integer) params.get("payId"));
                            }
                        } catch (Exception ignore) {
                        }

                        // A GET form opens url + "?" + encoded dataMap directly. For example,
                        // dataMap {"a":"1"} appends "?a=1".
                        if (data.getForm_method() != null && data.getForm_method().equalsIgnoreCase("get")) {
                            String getParams = buildGetParams(result.getContent());
                            String url = data.getUrl() + "?" + getParams;
                            WebUtil.viewLink(requireContext(), url);
                            return;
                        }
                        // Without a return type, the url is required. If it is missing, the server
                        // message is shown, or "没有跳转链接，无法支付" when that message is empty; otherwise
                        // the url goes to the browser chooser.
                        if (Utils.isEmptyString(data.getReturnType())) {
                            if (Utils.isEmptyString(data.getUrl())) {
                                String showText = "没有跳转链接，无法支付";
                                if (!result.getMsg().isEmpty()) {
                                    showText = result.getMsg();
                                }
                                ToastUtil.showToast(requireContext(), showText);
                                return;
                            }
                            showChooseExplorerDialog(data.getUrl());
                            return;
                        }

                        String postUrl = "";
                        String returnType = data.getReturnType();
                        String postParams = "";
                        // "qrcodeUrl" posts the order JSON to the app redirect page. "postSubmit"
                        // posts dataMap to the returned url. Both then go through pay_safari
                        // below.
                        if ("qrcodeUrl".equals(returnType)) {
                            postUrl = Urls.BASE_URL + "/onlinePay/qrcodeRedirect4App.do";
                            postParams = buildQrcodeUrl(data);
                        } else if ("postSubmit".equals(returnType)) {
                            postUrl = data.getUrl();
                            postParams = buildPostSubmit(result.getContent());
                        } else {
                            // "href" opens the url as is. "write" carries page text in url: a
                            // doctype document is rendered in WebViewActivity titled "支付"; a
                            // script that sets window.location.href is reduced to its target
                            // address; other text containing "html" is rendered under "在线支付";
                            // anything else is opened as an address.
                            if (data.getReturnType().equalsIgnoreCase("href")) {
                                WebUtil.viewLink(requireContext(), data.getUrl());
                                return;
                            } else if (data.getReturnType().equalsIgnoreCase("write")) {
                                if (!Utils.isEmptyString(data.getUrl())) {
                                    if (data.getUrl().startsWith("<!DOCTYPE") || data.getUrl().startsWith("<!doctype")) {
                                        WebViewActivity.createIntent(requireContext(), data.getUrl(), "支付");
                                    } else if (data.getUrl().contains("window.location.href")) {
                                        // This takes the quoted address assigned to
                                        // window.location.href, in single or double quotes: for
                                        // "window.location.href='http…';" that yields the bare
                                        // http address.
                                        String actualUrl = data.getUrl().replaceFirst("(?s).*?window\\.location\\.href\\s*=\\s*['\"]([^'\"]*).*", "$1");
                                        WebUtil.viewLink(requireContext(), actualUrl);
                                    } else if (data.getUrl().contains("html")) {
                                        WebViewActivity.createIntent(requireContext(), data.getUrl(), "在线支付");
                                    } else {
                                        WebUtil.viewLink(requireContext(), data.getUrl());
                                    }
                                }
                                return;
                            } else {
                                // Any other return type posts to the url with empty data through
                                // pay_safari.
                                postUrl = data.getUrl();
                            }
                        }
                        //通过pay_safari页提交支付数据
                        try {
                            // The pay_safari page receives the target url unencoded, the data
                            // URL-encoded and the return type. For example, data {"a":"1"} is sent
                            // as data=%7B%22a%22%3A%221%22%7D. The result opens through the
                            // browser chooser.
                            String url = Urls.BASE_URL + "/native/pay_safari.do?url=" + postUrl + "&data=" + URLEncoder.encode(postParams, "UTF-8") + "&returnType=" + data.getReturnType();
                            LogUtil.e("postUrl", url);
                            showChooseExplorerDialog(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A failed request shows a short toast built from result.getMsg with "请求失败" as
                    // its argument.
                    ToastUtils.showShort(result.getMsg("请求失败"));
                }
            }
        });
    }
}
