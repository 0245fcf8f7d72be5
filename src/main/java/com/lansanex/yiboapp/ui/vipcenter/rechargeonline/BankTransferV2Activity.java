/*
 * Runs the offline bank-transfer deposit screen. Receiving bank accounts arrive as an intent extra
 * and are shown in a three-column grid, and the first one is selected. Picking an account through
 * the adapter's click listener sets `selectBean`. That refreshes the account text, QR code area,
 * Alipay jump card, tutorial buttons and limit prompt. The transfer type comes from a choice
 * dialog and is held in `clickData`. The confirm button posts the amount, depositor name, selected
 * account id and transfer type as a form, then opens `ConfirmPayActivity` with the returned order
 * id. The static QR helpers take the activity and view as arguments and keep no instance state.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeonline;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvino.utils.LogUtil;
import com.norvino.view.webview.WebUtil;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.adapter.RechargeTutorialBtnAdapter;
import com.lansanex.yiboapp.base.BaseDataActivity;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.delegate.RechargeDelegate;
import com.lansanex.yiboapp.delegate.RechargeType;
import com.lansanex.yiboapp.entify.OfflineRechargeResponse;
import com.lansanex.yiboapp.enummodle.EDialogChooseType;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.recharge.PayChildrenItem;
import com.lansanex.yiboapp.recharge.TutorialUrlItem;
import com.lansanex.yiboapp.ui.ConfirmPayActivity;
import com.lansanex.yiboapp.utils.BitMapUtil;
import com.lansanex.yiboapp.utils.DownLoadUtil;
import com.lansanex.yiboapp.utils.LoadImageUtil;
import com.lansanex.yiboapp.utils.MyPayUtil;
import com.lansanex.yiboapp.utils.QRCodeDecoder;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.dialog.CommonDialog;
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType;

import crazy_wrapper.Crazy.dialog.ActionSheetDialog;
import crazy_wrapper.Crazy.dialog.OnOperItemClickL;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BankTransferV2Activity extends BaseDataActivity {

    /**
     * Full account list from the `beanList` intent extra. It is null or empty when nothing was
     * passed, and then no account is selected.
     */
    private ArrayList<PayChildrenItem> bankList;
    private BankTransferV2Adapter adapter;
    private String accountName;
    /**
     * The list instance handed to the adapter through `setList`. The expand toggle clears and
     * refills this same object and only calls `notifyDataSetChanged`, so it must stay the list the
     * adapter was given.
     */
    private final List<PayChildrenItem> subBankList = new ArrayList<>();
    private EditText edtTransferAmount;
    private EditText edtName;
    /**
     * Currently chosen receiving account. It stays null until `initData` finds a non-empty list,
     * and every method that reads it checks for null first or runs only after a selection.
     */
    private PayChildrenItem selectBean;
    private TextView txtAccount;
    private TextView txtName;
    private TextView txtBank;
    private TextView txtBankAddr;
    /**
     * True while the grid shows all accounts instead of the first six; flipped by the `imgExpend`
     * click.
     */
    private boolean isExpend = false;
    private ImageView imgExpend;
    private LinearLayout qrcode_area;
    private ImageView qrcode;
    private TextView txtTransferType;
    private String txtTipsBank;
    private TextView txtRechargeTips1;
    /**
     * Set in `initData` when the config's charge version is V1 (case-insensitive). It hides
     * several tip views and shows every account without the expand arrow.
     */
    private boolean isV1 = false;
    private RecyclerView recyclerView;
    private LinearLayout topTips1;
    private TextView onliesev;
    private DialogChooseLotteryType lotteryTypeDialog;
    private LotteryTypeBean clickData;// 选中的转账类型
    private TextView textViewTitle;
    private View view;
    private LinearLayout ll_info;
    private CardView card_view_jump_to_ali;
    private LinearLayout llClickToAli;
    private RecyclerView tutorialBtnRecycleView;// 充值教程
    private boolean isDepositTutorialDevelop = false; //充值教程功能开发中
    private TextView secondTips;
    private TextView moneyTip;
    private TextView tv_warm_prompt;
    private TextView txtRechargeTips;
    private LinearLayout topTips;
    /**
     * Deposit-guide image URLs filled by the guide request; stays null until that request
     * succeeds.
     */
    private List<String> imageList;

    /**
     * Created in `initData`. `setBankInfo` and `postRecharge` both call it, so it must exist
     * before either runs.
     */
    RechargeDelegate rechargeDelegate;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_bank_transfer_v2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topView.setTitle("银行转账");
        qrcode_area = findViewById(R.id.qrcode_area);
        ll_info = findViewById(R.id.ll_info);
        qrcode = findViewById(R.id.qrcode);
        topTips = findViewById(R.id.topTips);
        secondTips= findViewById(R.id.secondTips);
        txtRechargeTips = findViewById(R.id.txtRechargeTips);
        moneyTip = findViewById(R.id.moneyTip);
        recyclerView = findViewById(R.id.recyclerView);
        imgExpend = findViewById(R.id.imgExpend);
        txtAccount = findViewById(R.id.txtAccount);
        txtName = findViewById(R.id.txtName);
        txtTransferType = findViewById(R.id.txtTransferType);
        txtBank = findViewById(R.id.txtBank);
        txtBankAddr = findViewById(R.id.txtBankAddr);
        edtTransferAmount = findViewById(R.id.edtTransferAmount);
        edtName = findViewById(R.id.edtName);
        tv_warm_prompt = findViewById(R.id.tv_warm_prompt);
        textViewTitle = findViewById(R.id.tv_title);
        view = findViewById(R.id.view);
        llClickToAli = findViewById(R.id.ll_click_jump_ali);
        card_view_jump_to_ali = findViewById(R.id.card_view_jump_to_ali);

        txtRechargeTips1 = findViewById(R.id.txtRechargeTips1);
        topTips1 = findViewById(R.id.topTips1);
        // 在线客服
        onliesev = findViewById(R.id.onliesev);
        // Tutorial buttons for the selected account; `refreshTutorialBtn` fills it and switches
        // its visibility.
        tutorialBtnRecycleView = (RecyclerView) findViewById(R.id.btnTutorialRecycleView);
        // Nested scrolling is off so the grid scrolls together with the enclosing layout instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(BankTransferV2Activity.this, 3));
        adapter = new BankTransferV2Adapter(BankTransferV2Activity.this);
        recyclerView.setAdapter(adapter);
        onliesev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UsualMethod.viewService(act);
            }
        });
        // The deposit-guide request is made only when the config switch equals "on", ignoring
        // case.
        if (UsualMethod.getConfigFromJson(BankTransferV2Activity.this).getSwitch_webpay_guide().equalsIgnoreCase("on")) {
            initSaveGuide();
        }
        // 新支付方式开启时隐藏收款信息
        if ("on".equals(UsualMethod.getConfigFromJson(this).getOnoff_new_pay_mode())) {
            ll_info.setVisibility(View.GONE);
        } else {
            ll_info.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 存款指南
     */
    private void initSaveGuide() {
        // 请求存款指南
        initGuideDialog();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setBackgroundColor(ThemeHelper.getThemeColor());
        findViewById(R.id.copyAccount).setOnClickListener(this);
        findViewById(R.id.copyName).setOnClickListener(this);
        findViewById(R.id.copyBank).setOnClickListener(this);
        findViewById(R.id.copyBankAddr).setOnClickListener(this);
        findViewById(R.id.copyBtn).setOnClickListener(this);
        imgExpend.setOnClickListener(this);
        txtTransferType.setOnClickListener(this);
        // Order matters: the adapter learns the new selection before the grid redraws. The text
        // fields are refreshed first, and the QR and Alipay areas read `selectBean` after it has
        // been replaced.
        adapter.setClickListener((data, position) -> {
            //点击事件
            selectBean = (PayChildrenItem) data;
            adapter.setSelectBean(selectBean);
            setBankInfo();
            adapter.notifyDataSetChanged();
            setQrcodeImage();
            setAliPay();
        });
        // A long press offers saving the QR image or decoding it. Returning false leaves the event
        // unconsumed.
        qrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showChooseDialog(BankTransferV2Activity.this, selectBean, qrcode);
                return false;
            }
        });

    }

    /**
     * The QR area is shown only when three things hold: the `onoff_payment_show_info` config is
     * "on", an account is selected, and that account has a QR image URL. Otherwise the area is
     * hidden.
     */
    public void setQrcodeImage() {
        boolean qrcodeOpenFont = UsualMethod.getConfigFromJson(act).getOnoff_payment_show_info().equals("on");
        if (qrcodeOpenFont && selectBean != null && !Utils.isEmptyString(selectBean.getQrCodeImg())) {
            LoadImageUtil.loadPicImage(this, qrcode, selectBean.getQrCodeImg());
            qrcode_area.setVisibility(View.VISIBLE);
        } else {
            qrcode_area.setVisibility(View.GONE);
        }
    }

    /**
     * Position 0 ("save image") only saves and shows a toast. Position 1 ("decode QR in image")
     * saves first and then decodes, because `saveQrCode` is called with `position == 1` as its
     * decode flag.
     */
    static void showChooseDialog(BaseDataActivity act, PayChildrenItem selectBean, ImageView qrcode) {
        final ActionSheetDialog dialog = new ActionSheetDialog(act, new String[]{"保存图片", "识别图中二维码"}, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                saveQrCode(act, selectBean, qrcode, position == 1);
            }
        });
    }


    /**
     * Builds the button list with the single `tutorialUrl` first, then every entry of
     * `tutorialUrls`. For example, one URL plus a list of two gives three buttons. The view is
     * shown only when the feature flag is true and the list is non-empty; in all other cases it is
     * hidden.
     */
    static void refreshTutorialBtn(RecyclerView tutorialBtnRecycleView, boolean isDepositTutorialDevelop, String tutorialUrl, ArrayList<TutorialUrlItem> tutorialUrls) {
        ArrayList<TutorialUrlItem> tutorialList = new ArrayList<>();
        if (!TextUtils.isEmpty(tutorialUrl)) {
            tutorialList.add(new TutorialUrlItem(tutorialUrl));
        }
        if (tutorialUrls != null && tutorialUrls.size() > 0) {
            tutorialList.addAll(tutorialUrls);
        }

        if (isDepositTutorialDevelop && !tutorialList.isEmpty()) {
            tutorialBtnRecycleView.setVisibility(View.VISIBLE);
            RechargeTutorialBtnAdapter rechargeTutorialBtnAdapter = new RechargeTutorialBtnAdapter(tutorialList);
            tutorialBtnRecycleView.setAdapter(rechargeTutorialBtnAdapter);
        } else {
            tutorialBtnRecycleView.setVisibility(View.GONE);
        }
    }


    /**
     * 请求存款指南
     */
    private void initGuideDialog() {
        // Requests the guide image list with `bannerType` 7. The result is handled on the
        // callback.
        ApiParams params = new ApiParams();
        params.put("bannerType", 7);
        HttpUtil.get(this, "/native/getRechargeIntroPic.do",params, true, result -> {
            if (result.isSuccess()) {
                Gson gson = new Gson();
                 // The response content is parsed as a JSON array of strings. An empty array
                 // clears the right title text instead of offering the guide.
                 imageList = gson.fromJson(result.getContent(), new TypeToken<List<String>>() {
                }.getType());
                if (imageList.size() == 0) {
                    topView.setRightText("");
                } else {
                    topView.setRightText("存款指南");
                    // `throttleFirst` lets through only the first tap in any one-second window, so
                    // rapid taps open a single dialog.
                    RxView.clicks(topView.getTvRightText()).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                        showDialog();
                    });
                }
            } else {
                topView.setRightText("");
            }
        });

    }

    /**
     * 存款指南
     */
    private void showDialog() {
        // Guards taps that arrive before the guide request has filled the list.
        if (imageList == null){
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this, imageList);
        commonDialog.show();
    }


    /**
     * 保存二维码
     */
    static void saveQrCode(BaseDataActivity act, PayChildrenItem selectBean, ImageView qrcode, final boolean needdecoder) {
        // Loads the URL through Glide, converts the drawable to a bitmap and then to bytes, and
        // writes it with `DownLoadUtil`. Decoding starts only if that save returns true. Any
        // exception during conversion or saving produces a failure toast instead.
        if (selectBean == null) return;
        final String picurl = selectBean.getQrCodeImg();
        if (Utils.isEmptyString(picurl)) {
            act.MyToast("二维码地址为空，无法保存");
            return;
        }
        // 1 拿到bitmap对象
        Glide.with(act).load(UsualMethod.getGlide(act, picurl)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Bitmap bitmap = BitMapUtil.drawableToBitmap(resource);
                try {
                    byte[] bytes = BitMapUtil.Bitmap2Bytes(bitmap);
                    if (DownLoadUtil.saveQrCodeImage(act, bytes)) {
                        if (!needdecoder) {
                            ToastUtil.showToastLong(act, "二维码图片已保存到本地");
                        } else {
                            // Decoding reads the drawable currently shown in the `qrcode` view,
                            // not the bitmap just loaded here.
                            decoderQRFromPic(act, qrcode);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    act.MyToast("二维码保存失败");
                }
            }

        });
    }

    //解析图中二维码
    static void decoderQRFromPic(BaseDataActivity act, ImageView qrcode) {
        // The QR decode runs on an IO thread and the result is handled on the main thread. When
        // decoding yields an empty string nothing is emitted, so the consumer never runs and the
        // user sees no message.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Drawable drawable = qrcode.getDrawable();
                Bitmap newMap = BitMapUtil.drawableToBitmap(drawable);
                String decode = QRCodeDecoder.syncDecodeQRCode(newMap);
                if (TextUtils.isEmpty(decode)) {
                    return;
                } else {
                    emitter.onNext(decode);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                LogUtil.e("decoderQRFromPic", s);
                if (!TextUtils.isEmpty(s)) {
                    //解析成功,微信二维码打开微信扫描二维码界面，支付宝打开支付宝，qq二维码打开qq打开窗口
                    if (s.contains("wxp")) {
                        MyPayUtil.toWeChatScan(act);
                    } else if (s.contains("ALIPAY") || s.contains("alipay")) {
                        if (MyPayUtil.hasInstalledAlipayClient(act)) {
                            MyPayUtil.startAlipayClient(act, s);
                        } else {
                            act.MyToast("没有检测到支付宝客户端");
                        }
                    } else if (s.contains("qq.com")) {
                        MyPayUtil.startQQClient(act);
                    } else {
                        WebUtil.viewLink(act, s);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The delegate is bound to this activity's lifecycle and content view; it is used to
        // refresh extra info for the selected account and to attach a coupon id when submitting.
        this.rechargeDelegate = new RechargeDelegate(this, getLifecycle(), this.contentView);
        // In V1 mode the first tips block, second tips, title and divider are hidden, and the
        // alternate tips block `topTips1` is shown.
        if ("V1".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getNative_charge_version())) {
            isV1 = true;
            topTips.setVisibility(View.GONE);
            secondTips.setVisibility(View.GONE);
            textViewTitle.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            topTips1.setVisibility(View.VISIBLE);
        }
        txtRechargeTips.setText(Utils.clearHtml(UsualMethod.getConfigFromJson(this).getPay_tips_deposit_general()));
        bankList = getIntent().getParcelableArrayListExtra("beanList");
        accountName = getIntent().getStringExtra("accountName");
        txtTipsBank = getIntent().getStringExtra("txtTipsBank");
        // Keeps the field's default of false when the extra is missing.
        isDepositTutorialDevelop = getIntent().getBooleanExtra(RechargeOnlineActivity.IS_DEPOSIT_TUTORIAL_DEVELOP, isDepositTutorialDevelop);
        if (txtTipsBank != null) txtRechargeTips1.setText(Utils.clearHtml(txtTipsBank));
        // With more than six accounts and not V1, only the first six are listed and the expand
        // arrow appears; otherwise all are listed. For example, 9 accounts give 6 cells plus the
        // arrow, or all 9 in V1. The first listed account becomes the default selection.
        if (bankList != null && bankList.size() > 0) {
            if (bankList.size() > 6 && !isV1) {
                imgExpend.setVisibility(View.VISIBLE);
                subBankList.addAll(bankList.subList(0, 6));
            } else {
                imgExpend.setVisibility(View.GONE);
                subBankList.addAll(bankList);
            }
            selectBean = subBankList.get(0);
            setBankInfo();//刷新银行卡信息
            adapter.setSelectBean(selectBean);
            adapter.setList(subBankList);
        }
        // 初始化转账方式
        lotteryTypeDialog = new DialogChooseLotteryType(BankTransferV2Activity.this, EDialogChooseType.TYPE_TRANSFER);
        clickData = (LotteryTypeBean) lotteryTypeDialog.getBeanList().get(0);
        txtTransferType.setText(clickData.getName());
        setQrcodeImage();
        setAliPay();
    }


    /**
     * The Alipay jump card is shown only when the selected account's `aliQrcodeStatus` equals 2.
     * The click handler reads `selectBean` at click time, so it follows later selections. An empty
     * link shows a toast instead of opening the browser.
     */
    private void setAliPay() {
        if (selectBean != null && selectBean.getAliQrcodeStatus() == 2) {
            llClickToAli.setVisibility(View.VISIBLE);
            card_view_jump_to_ali.setOnClickListener(view -> {
                if (Utils.isEmptyString(selectBean.getAliQrcodeLink())) {
                    ToastUtils.showShort("支付链接不存在，请联系客服");
                    return;
                }
                ToastUtils.showShort("正在调起外部浏览器，请稍等...");
                UsualMethod.viewLink(this, selectBean.getAliQrcodeLink());
            });
        } else {
            llClickToAli.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each copy case trims the field text and shows the success toast only when
            // `UsualMethod.copy` returns true.
            case R.id.txtTransferType://选择转帐类型
                showChooseTransferTypeDialog();
                break;
            case R.id.copyAccount:
                if (UsualMethod.copy(txtAccount.getText().toString().trim(), act)) MyToast("复制成功");
                break;
            case R.id.copyName:
                if (UsualMethod.copy(txtName.getText().toString().trim(), act)) MyToast("复制成功");
                break;
            case R.id.copyBank:
                if (UsualMethod.copy(txtBank.getText().toString().trim(), act)) MyToast("复制成功");
                break;
            case R.id.copyBankAddr:
                if (UsualMethod.copy(txtBankAddr.getText().toString().trim(), act)) MyToast("复制成功");
                break;
            case R.id.btnConfirm:
                postRecharge();
                break;
            case R.id.copyBtn:
                if (UsualMethod.copy(edtName.getText().toString().trim(), act)) MyToast("复制成功");
                break;
            // The arrow is visible only when there are more than six accounts outside V1, so
            // `subList(0, 6)` here always has six items to take. Collapsing keeps the first six,
            // and expanding restores the full list. The arrow icon switches between down and up to
            // match.
            case R.id.imgExpend:
                subBankList.clear();
                if (isExpend) {
                    isExpend = false;
                    dynamicAddView(imgExpend, "src", R.drawable.icon_double_arrow_down);
                    subBankList.addAll(bankList.subList(0, 6));
                } else {
                    isExpend = true;
                    dynamicAddView(imgExpend, "src", R.drawable.icon_double_arrow_up);
                    subBankList.addAll(bankList);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Fills the receiving account's card number, name, bank name and address from the selection
     * and rebuilds its tutorial buttons. The extra info for this bank account id is refreshed
     * through the delegate.
     */
    private void setBankInfo() {
        if (selectBean != null) {
            rechargeDelegate.refreshRechargeExtraInfo(RechargeType.BANK, selectBean.getId());
            txtAccount.setText(selectBean.getBankCard());
            txtName.setText(selectBean.getReceiveName());
            txtBank.setText(selectBean.getPayName());
            txtBankAddr.setText(selectBean.getBankAddress());
            refreshTutorialBtn(tutorialBtnRecycleView, isDepositTutorialDevelop, selectBean.getTutorialUrl(), selectBean.getTutorialUrls());
            //remark 为空只显示单笔限额
            if (!Utils.isEmptyString(selectBean.getRemark())) {
                tv_warm_prompt.setText(Html.fromHtml(getString(R.string.tips_recharge_fast_new, String.valueOf(selectBean.getMinFee()), String.valueOf(selectBean.getMaxFee()))
                        + "<br>备注：" + selectBean.getRemark()));
            } else {
                tv_warm_prompt.setText(Html.fromHtml(getString(R.string.tips_recharge_fast_new, String.valueOf(selectBean.getMinFee()), selectBean.getMaxFee() + "")));
            }
            // 加上存款提示
            boolean isShowPayTt = !TextUtils.isEmpty(UsualMethod.getConfigFromJson(this).getPay_tips_deposit_general_tt());
            if (isShowPayTt) {
                moneyTip.setText(String.format(Locale.CHINA, "温馨提示：%s", UsualMethod.getConfigFromJson(this).getPay_tips_deposit_general_tt()));
            } else {
                moneyTip.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Each time the dialog opens, the default position is reset to 0. Tapping an item closes the
     * dialog, marks that position and makes its bean the new `clickData` and label.
     */
    private void showChooseTransferTypeDialog() {
        lotteryTypeDialog.setDefaultChoosePosition(0);
        lotteryTypeDialog.show();
        lotteryTypeDialog.setOnItemClickLitener((adapter, holder, i) -> {
            lotteryTypeDialog.dismiss();
            LotteryTypeBean bean = lotteryTypeDialog.setChoosePostion(i);
            clickData = bean;
            txtTransferType.setText(bean.getName());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both inputs are emptied on every resume, including when returning from the confirmation
        // screen.
        if (edtTransferAmount != null) edtTransferAmount.setText("");
        if (edtName != null) edtName.setText("");
    }

    /**
     * 提交转帐信息
     */
    public void postRecharge() {
        // Without a selected account nothing is submitted.
        if (selectBean == null) {
            MyToast("未获取到银行卡信息");
            return;
        }
        String amount = edtTransferAmount.getText().toString();
        String depositName = edtName.getText().toString();
        try {
            if (Utils.isEmptyString(amount)) {
                MyToast("请输入转账金额");
                return;
            }
            // An empty amount, or one that parses to zero, such as "0" or "000", stops with the
            // amount prompt. A value `Long.parseLong` cannot read, such as "12.5", throws, is
            // caught and printed, and submission goes on with the raw text.
            if (Long.parseLong(amount) == 0) {
                MyToast("请输入转账金额");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (clickData == null) {
            MyToast("请选择转账类型");
            return;
        }
        // The delegate adds its coupon id before the fixed fields are written. `payCode` is
        // "bank", `belongsBank` is sent empty, and `bankWay` is the chosen transfer type's user
        // type.
        ApiParams params = new ApiParams();
        rechargeDelegate.attachRechargeCouponId(params);
        params.put("payCode","bank");
        params.put("amount",amount);
        params.put("payId",selectBean.getId());
        params.put("bankWay",clickData.getUserType());
        params.put("belongsBank","");
        params.put("depositName",depositName);
        HttpUtil.postForm(this,"/native/save_offline_charge_new.do",params,true, result -> {
            if(result.isSuccess()) {
                // On success the response's access token replaces the stored one. The account's
                // extra info is then refreshed, because the submission may have changed it.
                YiboPreference.instance(act).setToken(result.getAccessToken());
                MyToast("订单提交成功");
                rechargeDelegate.refreshRechargeExtraInfo(RechargeType.BANK, selectBean.getId());
                Gson gson1 = new Gson();
                OfflineRechargeResponse pojo = gson1.fromJson(result.getContent(), OfflineRechargeResponse.class);
                //生成订单并跳转 参数为 orderNumber, accountName, amount, pay, owner, num, desc
                String pay = selectBean.getPayName();
                String owner = selectBean.getReceiveName();
                String num = selectBean.getBankCard();
                String img_url = selectBean.getQrCodeImg();
                ConfirmPayActivity.createIntent(act, pojo.getOrderid(), accountName, amount, pay, owner, num, depositName, null, img_url, 2, "", "");
            } else {
                // On failure only the server message is shown, and the inputs keep their values.
                MyToast(result.getMsg());
            }
        });
    }

}
