/*
 * Drives the betting screen: it builds the money chip row and wires the buttons, then hands bet
 * submission and money totals to a PeiLvPresenter. A cell tap posts UPDATE_LISTVIEW to MyHandler,
 * which queues PeilvCalRunnable on TouzhuThreadPool. That runnable groups the selected
 * PeilvWebResult items into selectNumListAll, turns each group into orders with
 * lhcLogic.calcOrder, and posts CALC_ORDERS back so the main thread can redraw the bottom bar.
 * When selectRuleCode is "cl_changlong" the list switches to PeilvCLAdapter instead. That mode
 * filters rules by the spinner count and runs a one-second Rx timer that closes expiring rules. It
 * submits the selected odds as Gson JSON to "/native/doClBet.do".
 */
package com.lansanex.yiboapp.ui.bet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvino.base.BaseFragment;
import com.norvino.utils.DisplayUtil;
import com.norvino.utils.WindowUtil;
import com.norvino.view.RecycleEmptyView;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.adapter.OddsLayoutStyle;
import com.lansanex.yiboapp.adapter.OuterRecycleViewCallback;
import com.lansanex.yiboapp.adapter.PlayRuleExpandAdapter;
import com.lansanex.yiboapp.adapter.SubPlayAdapter;
import com.lansanex.yiboapp.data.TouzhuThreadPool;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.entify.CLBetResponse;
import com.lansanex.yiboapp.entify.ChangLongOrder;
import com.lansanex.yiboapp.entify.ChangLongRule;
import com.lansanex.yiboapp.entify.CpNameBean;
import com.lansanex.yiboapp.entify.HonestResult;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.entify.PeilvOrder;
import com.lansanex.yiboapp.entify.PeilvWebResult;
import com.lansanex.yiboapp.enums.LotteryType;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.listener.NumbetSelectListener;
import com.lansanex.yiboapp.listener.PeilvListener;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.ui.dialog.ChangLongBetDialog;
import com.lansanex.yiboapp.ui.vipcenter.chasenumquery.QueryActivity;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.CustomTouzhuSeekBar;
import com.lansanex.yiboapp.view.EmptyListView;
import com.lansanex.yiboapp.view.LimitEditText;
import com.lansanex.yiboapp.view.RuleExpandFrameLayout;

import crazy_wrapper.Crazy.CrazyDialog;
import crazy_wrapper.Crazy.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投注models fragment层
 */
public class BetFragment extends BaseFragment implements PeiLvContract.View, NumbetSelectListener, EmptyListView.EmptyListviewListener, OuterRecycleViewCallback {
    public static final int MIN_CLICK_DELAY_TIME = 100;
    public static long lastClickTime;
    private LinearLayout historyRecordTV, moneyLayout;
    private RecycleEmptyView subPlayRecycleView;
    private RecyclerView recyclerViewMenu;
    private View pull_img_layout;
    public TextView lot_name;
    private TextView txtBetMoney, txtZhuShu;
    private LinearLayout linearCLOptions;
    private Spinner spinnerCL;
    private LimitEditText moneyTV;
    private TextView zhushuMoneyTV;
    private EmptyListView emptyListView; // 错误提示页面
    private PeilvListener peilvListener;
    private PlayRuleExpandAdapter.RuleSelectCallback ruleSelectCallback;
    private SysConfig sysConfig;
    private PeiLvPresenter mPresenter;
    /**
     * Index into selectPlay; the CLEAR_DATA handler uses it to reload the play area, and it is
     * forwarded to the presenter here or in initData.
     */
    private int mSelectPlayPos;
    private List<HonestResult> odds; // 赔率数据
    /**
     * While true, the normal confirmClick path shows a message and stops; only setFenpaning
     * changes it, and the ChangLong path ignores it.
     */
    private boolean fenpaning = false; // 是否封盘

    private PeilvCLAdapter clAdapter; //  长龙adapter
    /**
     * Set once in initView for the simple theme; updateZhuShuAndMoney uses it to pick which bottom
     * bar to write.
     */
    private boolean isSimple = false;
    private LinearLayout betPlaySwitchView;
    private LinearLayout llBottomBet; // 计算注数金额的底部
    private LinearLayout simpleBottom; // 计算注数金额的底部
    private CustomTouzhuSeekBar customTouzhuSeekBar; // 返点拖拽条
    private HorizontalScrollView horizontal_scroll_view; // 快选
    private SubPlayAdapter subPlayAdapter;
    private TextView txtFastAmount; // 底部click打开快选金额
    /**
     * Each inner list is one group of selected results sharing a parentCode (and item name for
     * "zuxuansan"/"zuxuanliu"); PeilvCalRunnable rebuilds it on a pool thread and the CLEAR_DATA
     * handler empties it on the main thread.
     */
    private List<List<PeilvWebResult>> selectNumListAll = Collections.synchronizedList(new ArrayList<List<PeilvWebResult>>()); // 所有已选列表,并发容器
    /**
     * Written by PeilvCalRunnable as the total number of computed orders and exposed through
     * getTotalZhuShu.
     */
    private int totalZhushu; // 注数
    /**
     * Only grows: each selected item gets the next value when a cell is tapped (three taps stamp
     * 1, 2, 3; a deselect does not lower it), and actionRestore resets it to 0.
     */
    private int sortWhenSelectPeilvNumber; // 每当选中号码时进行一次记录，取消选中时不记录，记录号码的选中次序
    /**
     * One instance is reused for every recalculation, so each queued task recomputes from the
     * current selection state.
     */
    private PeilvCalRunnable peilvCalRunnable = new PeilvCalRunnable(BetFragment.this);

    private boolean firstButtonState = false; // 第一个快钱按钮是否为开启状态
    private List<ChangLongRule> originalCLRules = new ArrayList<>();  // 长龙规则
    private List<ChangLongRule> clRules = new ArrayList<>();  // 按连开期数过滤后的长龙规则
    /**
     * Filled on the first onCellNumSelect(boolean) call from the first child of choosedPlay, and
     * kept after that.
     */
    private List<PeilvWebResult> peilvs = null;
    /**
     * Handle of the running ChangLong timer; stopCLCountDown disposes it and sets it to null.
     */
    private Disposable disposableTimer;
    private Meminfo meminfo;

    /**
     * clAdapter exists only after initData, so the timer restarts here only once the ChangLong
     * adapter has been built; the timer itself does nothing unless that adapter is showing.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (clAdapter != null) {
            startCLCountDown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopCLCountDown();
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_bet;
    }

    @Override
    protected void initView() {
        // Holds the fast-money chip list and the kickback-bar switch that initView and
        // initBottomChip read.
        sysConfig = UsualMethod.getConfigFromJson(act);
        lot_name = findViewById(R.id.lot_name);
        betPlaySwitchView = findViewById(R.id.switch_bar);
        linearCLOptions = findViewById(R.id.linearCLOptions);
        spinnerCL = findViewById(R.id.spinnerCL);
        subPlayRecycleView = findViewById(R.id.recyclerView);
        recyclerViewMenu = findViewById(R.id.recyclerViewMenu);
        subPlayRecycleView.setVisibility(View.VISIBLE);
        // The custom manager lets setOuterRecycleViewScroll turn scrolling on and off for nested
        // lists.
        subPlayRecycleView.setLayoutManager(new CustomLinerLayoutManager(getActivity()));//解决嵌套recyclerview滑动问题

        emptyListView = findViewById(R.id.empty);
        emptyListView.findViewById(R.id.img).setVisibility(View.GONE);
        emptyListView.setShowText("暂未支持,敬请期待");
        emptyListView.toggleRetry(false);
        // The empty view is shown automatically when the adapter has no items; setEmptyView also
        // forces it visible.
        subPlayRecycleView.setEmptyView(emptyListView);
        historyRecordTV = findViewById(R.id.history_record);
        pull_img_layout = findViewById(R.id.pull_img_layout);
        moneyLayout = findViewById(R.id.money_layout);

        txtFastAmount = findViewById(R.id.txtFastAmount);
        txtFastAmount.setText(Html.fromHtml(getString(R.string.bet_bottom_fast_amount)));
        flExpand = findViewById(R.id.flExpand);
        zhushuMoneyTV = findViewById(R.id.touzhu_money_txt);
        // Worker runnables post their results through this handler, so it must exist before any
        // cell selection or clean task runs.
        myHandler = new MyHandler(BetFragment.this);
        llBottomBet = findViewById(R.id.bottom_func);
        simpleBottom = findViewById(R.id.simpleBottom);
        txtBetMoney = findViewById(R.id.txtBetMoney);
        txtZhuShu = findViewById(R.id.txtZhuShu);
        // The simple and standard themes use different bottom bars, so the seekbar, chip scroller
        // and money field are taken from whichever layout is visible; the rest of the class uses
        // these fields without knowing which one they point to.
        if (ThemeHelper.isSimpleTheme()) {
            isSimple = true;
            simpleBottom.setVisibility(View.VISIBLE);
            llBottomBet.setVisibility(View.GONE);
            customTouzhuSeekBar = findViewById(R.id.customSeekbarSimple);
            horizontal_scroll_view = findViewById(R.id.horizontal_scroll_view_simple);
            moneyTV = findViewById(R.id.edtInputMoney);
        } else {
            simpleBottom.setVisibility(View.GONE);
            llBottomBet.setVisibility(View.VISIBLE);
            horizontal_scroll_view = findViewById(R.id.horizontal_scroll_view);
            customTouzhuSeekBar = findViewById(R.id.custom_seekbar);
            moneyTV = findViewById(R.id.money_input);
        }
        // The rebate seekbar is visible only when this config flag is "on"; showRakeBackBar
        // applies the same rule later.
        if ("on".equalsIgnoreCase(sysConfig.getHide_kickbackbar_simple_betpage())) {
            customTouzhuSeekBar.setVisibility(View.VISIBLE);
        } else {
            customTouzhuSeekBar.setVisibility(View.GONE);
        }
        customTouzhuSeekBar.setOfficialVersion(false); // 默认均为普通版
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must exist before the sound block below reads mPresenter.currentVolume and
        // before any listener runs.
        initPresenter();
        initBottomChip(); // 快钱
        if (ThemeHelper.isColorTheme()) {
            findViewById(R.id.confirm).setBackgroundTintList(ThemeHelper.getThemeColorTintList());
        }
        {
            // A pool with one stream plays a single click sound at a time; the loaded sample id is
            // kept on the presenter so playSound and switchVolume can replace it.
            buttonPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
            mPresenter.buttonAudioID = buttonPool.load(act, mPresenter.currentVolume, 1);
        }
    }

    private SoundPool buttonPool; //押注按钮音效池


    /**
     * Builds one tappable chip per comma-separated value in the fast-money setting; a null setting
     * makes split throw, and the built-in default list is used instead.
     */
    private void initBottomChip() {
        String fast_money_setting = sysConfig.getFast_money_setting();
        String[] fastAmounts;
        try {
            fastAmounts = fast_money_setting.split(",");
        } catch (Exception e) {
            e.printStackTrace();
            fast_money_setting = "10,20,50,100,200,500,1000,2000,5000";
            fastAmounts = fast_money_setting.split(",");
        }
        LinearLayout linearLayout = new LinearLayout(act);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Clearing the scroller first keeps a second call from stacking another row of chips.
        horizontal_scroll_view.removeAllViews();
        horizontal_scroll_view.addView(linearLayout);

        for (final String s : fastAmounts) {
            TextView textView = new TextView(act);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Each chip is a 35dp square with 10px side margins, and setChipBackground picks its
            // image.
            layoutParams.width = DisplayUtil.dip2px(act, 35);
            layoutParams.height = DisplayUtil.dip2px(act, 35);
            layoutParams.rightMargin = 10;
            layoutParams.leftMargin = 10;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(Color.BLACK);
            // Tapping a chip writes its value into the money field and recomputes the total; an
            // empty or non-numeric segment fails Float.parseFloat and the field is cleared
            // instead.
            textView.setOnClickListener(v -> {
                try {
                    setMoneyText(s.trim());
                    try {
                        float inputMoney = Float.parseFloat(s.trim());
                        mPresenter.countTotalMoney(inputMoney);
                        // In normal (per-item money) mode the chip value is also copied onto every
                        // selected result, and the order calculation is queued again so the totals
                        // follow.
                        if (mPresenter.isNormalTouzhu) {
                            for (List<PeilvWebResult> peilvWebResults : selectNumListAll) {
                                for (PeilvWebResult peilvWebResult : peilvWebResults) {
                                    peilvWebResult.setInputMoney(Float.parseFloat(s.trim()));
                                }
                            }
                            subPlayAdapter.notifyDataSetChanged();
                            TouzhuThreadPool.getInstance().addTask(peilvCalRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setMoneyText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            setChipBackground(textView, s.trim());
            linearLayout.addView(textView);
        }
    }

    /**
     * Picks a chip image by numeric range: 15 gives chip_5, 300 gives chip_10, and 800 gives
     * chip_11 with smaller text. Any value the earlier branches don't match, such as 0 or a
     * negative number, falls to chip_13. A non-integer such as "2.5" gets chip_1 through the
     * NumberFormatException path.
     */
    public void setChipBackground(TextView textView, String chip) {
        textView.setText(chip);
        textView.getPaint().setFakeBoldText(true);
        int action = 0;
        try {
            action = Integer.parseInt(chip);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            textView.setBackgroundResource(R.mipmap.chip_1);
            return;
        }
        if (action == 1) {
            textView.setBackgroundResource(R.mipmap.chip_1);
        } else if (action == 2) {
            textView.setBackgroundResource(R.mipmap.chip_2);
        } else if (action > 2 && action <= 5) {
            textView.setBackgroundResource(R.mipmap.chip_3);
        } else if (action > 5 && action <= 10) {
            textView.setBackgroundResource(R.mipmap.chip_4);
        } else if (action > 10 && action <= 20) {
            textView.setBackgroundResource(R.mipmap.chip_5);
        } else if (action > 20 && action <= 25) {
            textView.setBackgroundResource(R.mipmap.chip_6);
        } else if (action > 5 && action <= 50) {
            textView.setBackgroundResource(R.mipmap.chip_7);
        } else if (action > 50 && action <= 100) {
            textView.setBackgroundResource(R.mipmap.chip_8);
        } else if (action > 100 && action <= 200) {
            textView.setBackgroundResource(R.mipmap.chip_9);
        } else if (action > 200 && action <= 500) {
            textView.setBackgroundResource(R.mipmap.chip_10);
        } else if (action > 500 && action <= 1000) {
            // Four-digit and larger chips shrink their text to 10, and then to 9, so the label
            // fits the 35dp circle.
            textView.setTextSize(10);
            textView.setBackgroundResource(R.mipmap.chip_11);
        } else if (action > 1000 && action <= 5000) {
            textView.setTextSize(10);
            textView.setBackgroundResource(R.mipmap.chip_12);
        } else {
            textView.setTextSize(9);
            textView.setBackgroundResource(R.mipmap.chip_13);
        }
    }

    @Override
    protected void initListener() {
        emptyListView.setListener(this);
        historyRecordTV.setOnClickListener(this);
        txtFastAmount.setOnClickListener(this);
        findViewById(R.id.txtReset).setOnClickListener(this);
        findViewById(R.id.clear_jixuan).setOnClickListener(this);
        findViewById(R.id.txtFast).setOnClickListener(this);
        lot_name.setOnClickListener(this);

        // 投注按钮，500ms内只响应第一次点击，防止重复提交
        RxView.clicks(findViewById(R.id.confirm)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> confirmClick()).isDisposed();
        RxView.clicks(findViewById(R.id.txtBet)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> confirmClick()).isDisposed();
        // Each seekbar move cancels the pending UPDATE_BY_SEEKBAR and posts a new one 300 ms
        // later, so only the last value in a quick drag reaches syncOddsWhenSeekbarChange.
        customTouzhuSeekBar.setSeekbarChangeEvent((current, currentMin, currentMax) -> {
            myHandler.removeMessages(UPDATE_BY_SEEKBAR);
            myHandler.sendMessageDelayed(myHandler.obtainMessage(UPDATE_BY_SEEKBAR, currentMax), 300);
        });
        // 展开布局
        flExpand.setListener(view -> {
            // Only flips the presenter's flag; the pull handle below drives the actual animation.
            mPresenter.isExpanded = !mPresenter.isExpanded;
        });
        pull_img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses when the left layout is showing and expands otherwise; the second
                // argument is false when there is exactly one play rule.
                if (((RuleExpandFrameLayout) (flExpand)).showLeftLayout) {
                    flExpand.startAnimat(false, mPresenter.playRules.size() != 1);
                } else {
                    flExpand.startAnimat(true, mPresenter.playRules.size() != 1);
                }
            }
        });
        bindMoneyEvent();//金额输入框事件
    }

    public PeiLvPresenter getmPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        // The adapter is built over the presenter's listDatas, so presenter updates appear after a
        // notify without rebinding.
        subPlayAdapter = new SubPlayAdapter(mPresenter.listDatas, this, this);
        subPlayAdapter.setLotteryType(LotteryType.getByLotType(mPresenter.cpCode));
        subPlayRecycleView.setAdapter(subPlayAdapter);
        ruleExpandAdapter = new PlayRuleExpandAdapter(act, mPresenter.playRules);
        ruleExpandAdapter.setCallback(ruleSelectCallback);
        ruleExpandAdapter.setTimeCallback(new PlayRuleExpandAdapter.SyncServerTimeCallback() {
            @Override
            public void onTimeSync() {
                mPresenter.startSyncLhcServerTime();
            }
        });
        // The list width is usually still 0 at this point, so the CL adapter gets its real width
        // on the first layout pass. The listener removes itself so that happens only once, and
        // clAdapter is assigned below before that pass runs.
        subPlayRecycleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                subPlayRecycleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                clAdapter.setOddsViewSize(subPlayRecycleView.getWidth());
            }
        });
        int recycleWidth = subPlayRecycleView.getWidth();
        clAdapter = new PeilvCLAdapter(act, clRules, recycleWidth, new PeilvCLAdapter.ClRuleListener() {
            @Override
            public void onOddsClicked(int rulePosition, int oddsPosition, boolean selected) {
                playSound(selected);
                ChangLongRule.OddsEntity oddsEntity = clRules.get(rulePosition).getOddsArr().get(oddsPosition);
                oddsEntity.setSelected(!oddsEntity.isSelected());
                clAdapter.notifyItemChanged(rulePosition);
                countCLZhushuAndMoney(clRules);
            }
        });
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(act));
        recyclerViewMenu.setAdapter(ruleExpandAdapter);
        // cpBianHao may have been set through setCpBianHao before the presenter existed, so it is
        // copied over here.
        mPresenter.cpBianHao = cpBianHao;
        mPresenter.setSelectPlayPos(mSelectPlayPos);
        mPresenter.startSyncLhcServerTime();
        setBalance();
    }

    private void initPresenter() {
        mPresenter = new PeiLvPresenter(act);
        mPresenter.setView(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_jixuan:
            case R.id.txtReset:
                // Both reset buttons clear ChangLong selections in that mode; otherwise
                // onPlayClean(false) runs, and its false signal makes the handler show the
                // clean-success toast.
                if ("cl_changlong".equalsIgnoreCase(mPresenter.selectRuleCode)) { // 长龙规则清除长龙选号
                    clearCLOrders(true);
                } else {
                    onPlayClean(false);
                }
                break;
            case R.id.history_record:
                QueryActivity.createIntent(getActivity(), 1);
                break;
            case R.id.lot_name:
                // The host activity must implement BetContract.View, because this cast throws
                // otherwise.
                if (isAdded()) {
                    ((BetContract.View) act).onDrawLotMenu();
                }
                break;
            case R.id.txtFast:
            case R.id.txtFastAmount:
                mPresenter.showFastAmountDialog();
                break;
        }
    }

    /**
     * In ChangLong mode the money must be a whole number with no decimal point, and at least one
     * open odds must be selected. The confirmation dialog then hands the orders to doChangLongBet.
     * In the normal mode the raw money text and the seekbar's current rebate go to confirmTouzhu.
     */
    private void confirmClick() {
        if (isChangLongRule()) {
            final String money = moneyTV.getText().toString().trim();
            if (money.isEmpty() || money.contains(".") || !Utils.isNumeric(money)) {
                showMsg("请输入整数金额");
                return;
            }
            // Every collected order uses this same per-order amount.
            final List<ChangLongOrder> orders = collectCLOrders(Integer.parseInt(money));
            if (orders.isEmpty()) {
                showMsg("请先选择号码");
                return;
            }
            final ChangLongBetDialog dialog = new ChangLongBetDialog(act, orders);
            dialog.setBetListener(new ChangLongBetDialog.CLBetListener() {
                @Override
                public void onCancelClicked() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClicked(List<ChangLongOrder> orders) {
                    dialog.dismiss();
                    doChangLongBet(orders);
                }
            });
            dialog.show();
        } else {
            if (fenpaning) {
                showMsg("当前尚未开盘");
                return;
            }
            final String money = moneyTV.getText().toString().trim();
            mPresenter.confirmTouzhu(money, customTouzhuSeekBar.getCurrentRateback());
        }
    }

    @Override
    public int getTotalZhuShu() {
        return totalZhushu;
    }

    @Override
    public List<List<PeilvWebResult>> getSelectAllList() {
        return selectNumListAll;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToastWithGravity(act, msg, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showSolfKeyboard() {
        moneyTV.requestFocus();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(act.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setRuleSelectCallback(PlayRuleExpandAdapter.RuleSelectCallback ruleSelectCallback) {
        this.ruleSelectCallback = ruleSelectCallback;
    }

    /**
     * Adapter callback for a grid cell: fromPosition picks the group in listDatas and position
     * picks the result within it. For code "tmb3" the displayed name is stored on the result. A
     * selected result gets the next value of the selection counter before the recalculation is
     * posted.
     */
    @Override
    public void onCellNumSelect(int fromPosition, int position, boolean checked, String numName) {
        playSound(checked);
        if (null != mPresenter && null != mPresenter.listDatas) {
            PeilvWebResult peilvWebResult = mPresenter.listDatas.get(fromPosition).getPeilvs().get(position);
            if (peilvWebResult.getCode().equalsIgnoreCase("tmb3"))
                peilvWebResult.setNumName(numName);
            if (peilvWebResult.isSelected()) {
                peilvWebResult.setSelectedPosSortWhenClick(++sortWhenSelectPeilvNumber);
            }
        }
        myHandler.obtainMessage(UPDATE_LISTVIEW, fromPosition, position).sendToTarget();
    }

    /**
     * Variant for a single flat list: every currently selected result is stamped again on each
     * tap, so with two selected items both receive new counter values.
     */
    @Override
    public void onCellNumSelect(boolean checked) {
        playSound(checked);
        if (peilvs == null) {
            peilvs = mPresenter.choosedPlay.getChildren().get(0).getPeilvs();
        }
        if (null != mPresenter && peilvs.size() > 0) {
            for (PeilvWebResult peilvWebResult : peilvs) {
                if (peilvWebResult.isSelected()) {
                    peilvWebResult.setSelectedPosSortWhenClick(++sortWhenSelectPeilvNumber);
                }
            }
        }
        myHandler.obtainMessage(UPDATE_LISTVIEW).sendToTarget();
    }

    /**
     * 播放赔率按钮音效
     *
     * @param checked 是否选中
     */
    private void playSound(boolean checked) {
        if (checked && YiboPreference.instance(getActivity()).isButtonSoundAllow()) {
            if (mPresenter.buttonAudioID == 0)
                mPresenter.buttonAudioID = buttonPool.load(act, mPresenter.currentVolume, 1);
            buttonPool.play(mPresenter.buttonAudioID, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Loads the sample for the requested volume level and replaces the id playSound uses; nothing
     * is loaded while sounds are turned off.
     */
    public void switchVolume(int vo) {
        if (!YiboPreference.instance(act).isButtonSoundAllow()) {
            return;
        }
        mPresenter.buttonAudioID = buttonPool.load(act, mPresenter.getCurrentVolume(vo), 1);
    }


    /**
     * Setting the adapter again resets the scroll position, so the layout manager's state is saved
     * first and restored after the refresh. This also replaces the ChangLong adapter when it was
     * the one showing.
     */
    @Override
    public void refreshPaneAndClean(boolean clean) {
        if (null == subPlayAdapter)
            return;
        Parcelable recycleState = null;
        RecyclerView.LayoutManager layoutManager = subPlayRecycleView.getLayoutManager();
        if (layoutManager != null) {
            recycleState = layoutManager.onSaveInstanceState();
        }
        subPlayRecycleView.setAdapter(subPlayAdapter);
        emptyListView.setVisibility(View.GONE);
        subPlayRecycleView.setVisibility(View.VISIBLE);
        // lhcLogic decides between a one-item-per-row layout and a grid for the current play.
        subPlayAdapter.setOddsLayoutStyle(mPresenter.lhcLogic.isSingleLineLayout() ? OddsLayoutStyle.SingleLine : OddsLayoutStyle.Grid);
        subPlayAdapter.setLotteryType(LotteryType.getByLotType(mPresenter.cpCode));
        // 更换玩法，刷新adapter即可，包括默认的所有玩法也是同样操作
        subPlayAdapter.notifyDataSetChanged();
        if (null != recycleState) {
            subPlayRecycleView.getLayoutManager().onRestoreInstanceState(recycleState);
        }
    }


    /**
     * Detaching the adapter and hiding the list leaves only the placeholder text visible.
     */
    @Override
    public void setEmptyView() {
        emptyListView.setVisibility(View.VISIBLE);
        emptyListView.setShowText("暂未支持，敬请期待");
        subPlayRecycleView.setAdapter(null);
        subPlayRecycleView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayCleanWhenSwitchMethod() {
        TouzhuThreadPool.getInstance().addTask(new PeilvCleanRunable(selectNumListAll, true, true)); // 清除选号，不提示清除成功
    }

    @Override
    public void refreshPeiLvAdapter() {
        if (subPlayAdapter != null) {
            subPlayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void firstButtonState(boolean isOpen) {
        firstButtonState = isOpen;
    }

    /**
     * ChangLong mode computes its own totals in countCLZhushuAndMoney, so presenter results are
     * ignored there; a detached fragment is skipped because getString needs an attached one.
     */
    @Override
    public void onBottomUpdate(final int totalZhuShu, final float totalPayMoney) {
        if (isAdded() && !isChangLongRule()) {
            mPresenter.totalPayMoney = totalPayMoney;
            updateZhuShuAndMoney(totalZhuShu, totalPayMoney);
        }
    }

    /**
     * The simple bar also refreshes the balance and uses a string resource; the standard bar
     * formats as "%d注,%s元". Money text is produced by Mytools.getMoney with 3 as its last
     * argument.
     */
    private void updateZhuShuAndMoney(int totalZhuShu, float totalPayMoney) {
        if (isSimple) {
            setBalance();
            if (null != txtZhuShu)
                txtZhuShu.setText(Html.fromHtml(getString(R.string.bet_simple_bottom_txt, totalZhuShu + "", Mytools.getMoney(totalPayMoney + "", false, 3))));
        } else {
            if (null != zhushuMoneyTV)
                zhushuMoneyTV.setText(String.format("%d注,%s元", totalZhuShu, Mytools.getMoney(totalPayMoney + "", false, 3)));
        }
    }

    /**
     * Shows "0" until setMeminfo has supplied member info.
     */
    private void setBalance() {
        if (txtBetMoney != null) {
            if (isAdded())
                txtBetMoney.setText(Html.fromHtml(getString(R.string.bet_account_bottom_balance, (meminfo != null ? Mytools.getMoney(meminfo.getBalance()) : "0"))));
        }
    }

    public void setMeminfo(Meminfo meminfo) {
        this.meminfo = meminfo;
        setBalance();
    }

    @Override
    public void refreshPlayAdapter() {
        subPlayAdapter.notifyDataSetChanged();
        subPlayRecycleView.setVisibility(View.VISIBLE);
    }

    /**
     * A rebate of 0 hides the bar and sends 0f through the same delayed UPDATE_BY_SEEKBAR path a
     * drag uses, so the odds are synced to that value.
     */
    @Override
    public void refreshTouzhuSeekBar(float rebate) {
        customTouzhuSeekBar.switchAwardTV(false);
        customTouzhuSeekBar.setupLogic(rebate, 0, 0);
        if (rebate == 0) {
            customTouzhuSeekBar.setVisibility(View.GONE);
            myHandler.sendMessageDelayed(myHandler.obtainMessage(UPDATE_BY_SEEKBAR, 0f), 300);
        }
    }

    /**
     * Only hides the switch bar; nothing here shows it again.
     */
    @Override
    public void isShowBetSwitchView(boolean show) {
        if (!show) {
            betPlaySwitchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMoneyText(String money) {
        moneyTV.setText(money);
    }

    /**
     * Builds a new non-cancelable dialog on each call and skips showing it when the activity is
     * finishing; dismissLoadDialog closes the latest one.
     */
    @Override
    public void showLoadDialog() {
        loadingDialog = (LoadingDialog) new CrazyDialog
                .LoadingDialogBuilder(act)
                .createDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.content("正在计算投注，请稍后...");
        if (!act.isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private LoadingDialog loadingDialog;

    private RuleExpandFrameLayout flExpand;
    private MyHandler myHandler;

    /**
     * Returns at once when nothing is selected; otherwise the clean task runs on the pool, and
     * signal true suppresses the success toast.
     */
    public void onPlayClean(boolean signal) {
        if (selectNumListAll.isEmpty()) {
            return;
        }
        TouzhuThreadPool.getInstance().addTask(new PeilvCleanRunable(selectNumListAll, true, signal));
    }

    /**
     * An empty odds list keeps the previous odds, so the clean handler can pass the stored odds
     * back in later.
     */
    public void updatePlayArea(BcLotteryPlay playItem, List<HonestResult> odds) {
        subPlayRecycleView.setAdapter(subPlayAdapter);
        if (!odds.isEmpty()) {
            BetFragment.this.odds = odds;
        }
        mPresenter.updatePlayArea(playItem, odds, false);
    }

    private boolean isChangLongRule() {
        return "cl_changlong".equalsIgnoreCase(mPresenter.selectRuleCode);
    }

    /**
     * Converts each rule's server-clock strings to the device clock as now + (time − serverTime).
     * For example, serverTime 12:00:00 and closing 12:00:30 give closeTime = now + 30000. A
     * missing next start time becomes now + 24 h. Any parse failure drops to the catch, shows a
     * message, and stops the setup, so the list, timer and spinner are not installed.
     */
    public void showChangLongPlayArea(List<ChangLongRule> rules) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            for (ChangLongRule rule : rules) {
                long serverTime = sdf.parse(rule.getPeriod().getServerTime()).getTime();
                long start = sdf.parse(rule.getPeriod().getFstarttime()).getTime();
                rule.setStartTime(System.currentTimeMillis() + (start - serverTime));
                long close = sdf.parse(rule.getPeriod().getFclosetime()).getTime();
                rule.setCloseTime(System.currentTimeMillis() + (close - serverTime)); // 累加offset
                String nextStartTime = rule.getPeriod().getFnextstarttime();
                if (TextUtils.isEmpty(nextStartTime)) {
                    rule.setNextOpenTime(System.currentTimeMillis() + 24 * 3600 * 1000);
                } else {
                    long next = sdf.parse(nextStartTime).getTime();
                    rule.setNextOpenTime(System.currentTimeMillis() + (next - serverTime)); // 累加offset
                }
            }
            // originalCLRules keeps every rule for the timer and the spinner, and clRules is the
            // filtered view the adapter shows.
            originalCLRules = rules;
            int clCount = getSelectedCLCount();
            clRules = filterCLRulesByCount(originalCLRules, clCount);
            resetCLAdapter();

            startCLCountDown(); // 开启计时
            countCLZhushuAndMoney(clRules); // 先计算一下数据
            linearCLOptions.setVisibility(View.VISIBLE);
            findViewById(R.id.dividerCL).setVisibility(View.VISIBLE);
            betPlaySwitchView.setVisibility(View.GONE);
            // A new spinner choice stops the timer, filters the rules again, swaps the list,
            // restarts the timer and recounts.
            spinnerCL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    stopCLCountDown();
                    int clCount = getSelectedCLCount();
                    clRules = filterCLRulesByCount(originalCLRules, clCount);
                    resetCLAdapter();
                    startCLCountDown();
                    countCLZhushuAndMoney(clRules);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            showMsg("处理长龙信息时发生错误");
            e.printStackTrace();
        }
    }

    /**
     * Reads the spinner's selected count and falls back to 4 when the item can't be cast or
     * parsed, resetting the spinner to its first entry.
     */
    private int getSelectedCLCount() {
        int clCount = 4;
        try {
            clCount = Integer.parseInt((String) spinnerCL.getSelectedItem());
        } catch (Exception e) {
            e.printStackTrace();
            spinnerCL.setSelection(0);
        }
        return clCount;
    }

    /**
     * Keeps rules whose run count reaches the threshold. With clCount 5, a rule with 6 stays and
     * one with 4 is dropped. Dropped rules also lose their selections, so raising the threshold
     * later does not bring back earlier picks.
     */
    private List<ChangLongRule> filterCLRulesByCount(List<ChangLongRule> origins, int clCount) {
        List<ChangLongRule> filters = new ArrayList<>();
        for (ChangLongRule rule : origins) {
            if (rule.getCl() >= clCount) {
                filters.add(rule);
            } else {
                for (ChangLongRule.OddsEntity entity : rule.getOddsArr()) {
                    entity.setSelected(false);
                }
            }
        }
        return filters;
    }

    private void resetCLAdapter() {
        clAdapter.setList(clRules);
        subPlayRecycleView.setAdapter(clAdapter);
    }

    /**
     * Hides the ChangLong options, stops the timer and empties the adapter's list.
     */
    public void clearChangLongPlayArea() {
        linearCLOptions.setVisibility(View.GONE);
        findViewById(R.id.dividerCL).setVisibility(View.GONE);
        stopCLCountDown();
        clAdapter.getList().clear();
    }

    /**
     * The bar appears only when the caller asks for it and the config flag is "on".
     */
    public void showRakeBackBar(boolean show) {
        if (show && "on".equalsIgnoreCase(sysConfig.getHide_kickbackbar_simple_betpage())) {
            customTouzhuSeekBar.setVisibility(View.VISIBLE);
        } else {
            customTouzhuSeekBar.setVisibility(View.GONE);
        }
    }

    /**
     * Ticks first after 400 ms and then every second, and the map step runs off the main thread.
     * When the ChangLong list is showing, a rule more than 10 s past its next open time makes the
     * listener reload odds, and the scan stops for that tick. Otherwise a shown, still-open rule
     * that is closing is marked closed and its selections are cleared. The step returns whether
     * any rule closed.
     */
    private void startCLCountDown() {
        // Calling stop first means a second start never leaves two timers running.
        stopCLCountDown(); // 再次执行一下，防止未停止
        Observable.interval(400, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).map(new Function<Long, Boolean>() {
            @Override
            public Boolean apply(Long aLong) throws Exception {
                boolean closeSome = false;
                if (subPlayRecycleView.getAdapter() instanceof PeilvCLAdapter) { // 是长龙数据
                    for (ChangLongRule rule : originalCLRules) {
                        if (System.currentTimeMillis() > (rule.getNextOpenTime() + 10 * 1000) && peilvListener != null) { // 下一次开盘时间若小于当前，说明当前已经开盘了，加10s容错
                            // 过去10s后再回调刷新界面和赔率数据
                            act.runOnUiThread(() -> {
                                peilvListener.onPeilvAcquire(mPresenter.selectPlayPos, true);
                            });
                            break;
                        }
                        if (clRules.contains(rule) && !rule.hasClosed() && rule.isRuleClosing()) { // clRules含有此条规则并且正在封盘
                            closeSome = true;
                            rule.setClosed(true); // 切换封盘状态
                            for (ChangLongRule.OddsEntity entity : rule.getOddsArr()) { // 封盘了将之前选中的取消选中
                                entity.setSelected(false);
                            }
                        }
                    }
                }
                return closeSome;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposableTimer = d;
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Each tick redraws the list, and it recounts only when a rule closed; once the
                // activity is gone the timer stops itself.
                if (act != null && !act.isFinishing()) {
                    if (subPlayRecycleView.getAdapter() instanceof PeilvCLAdapter) {
                        clAdapter.notifyDataSetChanged();
                        if (aBoolean) { // 若封盘，则重新计算一次注数金额
                            countCLZhushuAndMoney(clRules);
                        }
                    }
                } else {
                    stopCLCountDown();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Safe to call more than once: it disposes only a live subscription and always clears the
     * handle.
     */
    private void stopCLCountDown() {
        if (disposableTimer != null && !disposableTimer.isDisposed()) {
            disposableTimer.dispose();
        }
        disposableTimer = null;
    }

    /**
     * Deselects every odds in the filtered rules on a computation thread. On the main thread the
     * list is then redrawn when signal is true, and the totals are always recomputed.
     */
    private void clearCLOrders(final boolean signal) {
        Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (ChangLongRule rule : clRules) {
                    for (ChangLongRule.OddsEntity entity : rule.getOddsArr()) {
                        entity.setSelected(false);
                    }
                }
                return signal;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean needUpdate) throws Exception {
                if (needUpdate && clAdapter != null) {
                    clAdapter.notifyDataSetChanged();
                }
                countCLZhushuAndMoney(clRules); // 每次清除后更新投注数据
            }
        });
    }

    /**
     * Counts selected odds in rules that are still open and multiplies by the money field when
     * Utils.isNumeric accepts it. Three selections with "10" give 3 bets and 30; non-numeric money
     * gives 0. An empty rule list returns early and leaves the bottom bar as it was.
     */
    private void countCLZhushuAndMoney(final List<ChangLongRule> rules) {
        if (rules.isEmpty()) return;
        int selectedCount = 0, totalMoneyCost;
        for (ChangLongRule rule : rules) {
            if (rule.hasClosed()) continue; // 封盘之后的规则，忽略不计算
            List<ChangLongRule.OddsEntity> odds = rule.getOddsArr();
            for (ChangLongRule.OddsEntity entity : odds) {
                if (entity.isSelected()) {
                    selectedCount++;
                }
            }
        }
        String moneyString = moneyTV.getText().toString();
        totalMoneyCost = (!moneyString.isEmpty() && Utils.isNumeric(moneyString)) ? selectedCount * Integer.parseInt(moneyString) : 0;
        updateZhuShuAndMoney(selectedCount, totalMoneyCost);
    }

    /**
     * Builds one order for each selected odds of every open rule in clRules, all with the given
     * amount. Each order's dueTime is the rule's device-clock close time, which doChangLongBet
     * checks again.
     */
    private List<ChangLongOrder> collectCLOrders(int amount) {
        List<ChangLongOrder> list = new ArrayList<>();
        for (ChangLongRule rule : clRules) {
            List<ChangLongRule.OddsEntity> odds = rule.getOddsArr();
            for (ChangLongRule.OddsEntity entity : odds) {
                if (!rule.hasClosed() && entity.isSelected()) {
                    ChangLongOrder order = new ChangLongOrder();
                    order.setOdd(entity.getOdd());
                    order.setPeriod(rule.getPeriod().getFnumberofperiod());
                    order.setLotCode(rule.getLotCode());
                    order.setRuleName(rule.getLotName());
                    order.setPlayName(rule.getPlayName());
                    order.setRuleCode(rule.getPlayCode());
                    order.setOddCode(entity.getCode());
                    order.setOddName(entity.getName());
                    order.setAmount(amount);
                    order.setDueTime(rule.getCloseTime());
                    list.add(order);
                }
            }
        }
        return list;
    }

    /**
     * The dialog may stay open past a rule's close, so due times are checked again and one expired
     * order cancels the whole batch. The orders go as one JSON array in the orderList parameter.
     * Success shows a dialog and clears selections, and failure shows the server's message or a
     * default one.
     */
    private void doChangLongBet(List<ChangLongOrder> list) {
        for (ChangLongOrder order : list) { // 下注前再检查一次是否有封盘的
            if (order.getDueTime() <= System.currentTimeMillis()) {
                showMsg("部份彩种已停止下注，请重选注单");
                return;
            }
        }
        String jsonList = new Gson().toJson(list); // 序列化
        // 下注
        ApiParams params = new ApiParams();
        params.put("orderList", jsonList);
        HttpUtil.get(act, "/native/doClBet.do", params, true, "下注中...", result -> {
            CLBetResponse response = new Gson().fromJson(result.getContent(), CLBetResponse.class);
            if (response.isSuccess()) {
                showBetCLSuccessDialog();
                clearCLOrders(true); // 清除选号
            } else {
                showBetCLFailureDialog(TextUtils.isEmpty(response.getMsg()) ? "下注失败" : response.getMsg());
            }
        });
    }

    /**
     * The confirm button only closes the dialog; the other button opens bet records through the
     * host activity.
     */
    private void showBetCLSuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle("投注成功").setMessage("预祝您中奖").setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setNegativeButton("查看记录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((BetContract.View) act).openBetRecordsPage();
            }
        });
        builder.create().show();
    }

    private void showBetCLFailureDialog(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle("下注失败").setMessage(msg).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * The presenter generates count random bets using the seekbar's current rebate.
     */
    public void randomBet(int count) {
        mPresenter.randomBet(count, customTouzhuSeekBar.getCurrentRateback());
    }

    // 可禁止滚动的LayoutManager
    static class CustomLinerLayoutManager extends LinearLayoutManager {

        /**
         * When false, both scroll directions report false; otherwise the base manager's
         * orientation decides.
         */
        boolean isScrollEnabled = true;

        CustomLinerLayoutManager(Context context) {
            super(context);
        }

        CustomLinerLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        CustomLinerLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }

        @Override
        public boolean canScrollHorizontally() {
            return isScrollEnabled && super.canScrollHorizontally();
        }

        void setScrollEnabled(boolean b) {
            isScrollEnabled = b;
        }
    }

    /**
     * Retry from the empty view asks the listener to fetch odds again for the current play
     * position.
     */
    @Override
    public void onEmptyListviewClick() { // 重新获取赔率数据
        if (peilvListener != null) {
            peilvListener.onPeilvAcquire(mPresenter.selectPlayPos, false); // 赔率数据获取失败过，则重新获取
        }
    }

    public void setFenpaning(boolean fenpaning) {
        this.fenpaning = fenpaning;
    }

    /**
     * Redraws both adapters and the expand layout after a theme change.
     */
    public void refreshTheme() {
        subPlayAdapter.notifyDataSetChanged();
        ruleExpandAdapter.notifyDataSetChanged();
        flExpand.refreshTheme();
    }

    /**
     * 设置获取赔率数据的回调
     */
    public void setPeilvListener(PeilvListener listener) {
        this.peilvListener = listener;
    }

    /**
     * 设置当前选中的玩法位置
     *
     * @param selectPlayPos 玩法位置
     */
    public void setSelectPlayPos(int selectPlayPos) {
        this.mSelectPlayPos = selectPlayPos;
        if (null != mPresenter) {
            mPresenter.setSelectPlayPos(mSelectPlayPos);
        }
    }

    /**
     * 恢复默认的投注模式
     */
    public void resetBetModle() {
        mPresenter.isNormalTouzhu = false; // 先赋值，再操作属性
        syncPageWhenSwitchTouzhuMethod(false, false);
    }

    // 投注模式切换
    public void syncPageWhenSwitchTouzhuMethod(boolean isNormalTouzhu, boolean update) {
        mPresenter.isNormalTouzhu = isNormalTouzhu;
        if (isNormalTouzhu) {
            moneyLayout.setVisibility(View.GONE);
            horizontal_scroll_view.setVisibility(View.GONE);
            historyRecordTV.setVisibility(View.VISIBLE);
        } else {
            moneyLayout.setVisibility(View.VISIBLE);
            horizontal_scroll_view.setVisibility(View.VISIBLE);
            historyRecordTV.setVisibility(View.GONE);
        }
        if (subPlayAdapter != null) {
            subPlayAdapter.setNormal(isNormalTouzhu);
            if (update) {
                subPlayAdapter.notifyDataSetChanged();
            }
        }
    }

    private PlayRuleExpandAdapter ruleExpandAdapter;
    /**
     * Latest rule groups passed to updatePlayRules; the clean task, the CLEAR_DATA handler and the
     * six-mark sync read them.
     */
    private List<BcLotteryPlay> selectPlay;

    /**
     * 切换玩法时，传入对应玩法动态更新规则组列表
     *
     * @param data 玩法数据
     */
    public void updatePlayRules(List<BcLotteryPlay> data) {
        if (data != null) {
            mPresenter.playRules.clear();
            mPresenter.playRules.addAll(data);
        }
        selectPlay = data;
        ruleExpandAdapter.setPosition(0);
        ruleExpandAdapter.notifyDataSetChanged();
        if (data.size() == 1) {
            flExpand.startAnimat(false, false);
        } else {
            flExpand.startAnimat(true, true);
        }
    }


    /**
     * Returns the pane to a fresh state: redraws the list, empties money, resets the sub-play
     * position and code, restarts the selection counter and clears lhcLogic's index list.
     */
    private void actionRestore() {
        refreshPaneAndClean(false);
        moneyTV.setText("");
        mPresenter.secondLittlePlayPos = 0;
        mPresenter.selectedSubPlayCode = "";
        sortWhenSelectPeilvNumber = 0;
        mPresenter.lhcLogic.getIndexList().clear();
    }

    /**
     * 选择不同的规则item时回调,改变底部和上层界面内容
     *
     * @param ruleCode
     * @param itemName
     * @param playCode
     */
    public void onPlayRuleSelected(String cpCode, String ruleCode, String itemName, String playCode, String cpName, String cpVersion, String iconUrl, boolean needShowLoading) {
        if (moneyTV != null && mPresenter != null) {
            mPresenter.cpCode = cpCode;
            mPresenter.selectRuleCode = ruleCode;
            mPresenter.selectSubPlayName = itemName;
            mPresenter.cpName = cpName;
            mPresenter.lotteryIcon = iconUrl;
            mPresenter.cpVersion = cpVersion;
            mPresenter.selectNumList.clear();
            if (null != peilvListener) {
                peilvListener.onPeilvAcquire(mPresenter.selectPlayPos, true); // 只重置了选中的玩法，未重置组位置
            }
        }
    }


    /**
     * 设置标题
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCpNameEvent(CpNameBean message) {
        lot_name.setText(message.getName());
    }

    /**
     * 设置列表是否可滚动，解决嵌套RecyclerView的滑动冲突
     *
     * @param scroll
     */
    @Override
    public void setOuterRecycleViewScroll(boolean scroll) {
        subPlayRecycleView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (subPlayRecycleView.getLayoutManager() != null && subPlayRecycleView.getLayoutManager() instanceof CustomLinerLayoutManager) {
                    ((CustomLinerLayoutManager) subPlayRecycleView.getLayoutManager()).setScrollEnabled(scroll);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public int getChildRecycleViewSize() {
        // Reports the list's current height to the nested adapters.
        return subPlayRecycleView.getHeight();
    }

    private boolean isHx() {
        return mPresenter.lhcLogic.playCode.equals("hx");
    }

    /**
     * Rebuilds selectNumList from every selected result in listDatas, stamping parent code, item
     * name, indexes, odds and the current play code and name. Six-mark lotteries use the group
     * name as parent code; others use parentCode and fall back to the name. For "lm" a group stops
     * adding once 12 items are collected, and a warning is shown on the UI thread, so the 13th is
     * left out.
     */
    private void updateListData() {
        // 轮询每个组内部
        for (BcLotteryPlay data : mPresenter.listDatas) {
            // 每个赔率循环
            if (data.getPeilvs() != null) {
                for (PeilvWebResult peilvWebResult : data.getPeilvs()) {
                    if (peilvWebResult.isSelected()) {
                        if (UsualMethod.isSixMark(getContext(), mPresenter.cpBianHao))
                            peilvWebResult.setParentCode(data.getName());
                        else
                            peilvWebResult.setParentCode(data.getParentCode() == null ? data.getName() : data.getParentCode());
                        if (!TextUtils.isEmpty(data.getName()))
                            peilvWebResult.setItemName(data.getName());
                        boolean break_ = false;
                        if (mPresenter.lhcLogic.playCode.equals("lm")) {
                            if (mPresenter.selectNumList.size() > 11) {
                                break_ = true;

                                Activity activity = getActivity();
                                if (activity != null) {
                                    getActivity().runOnUiThread(() -> MyToast("最多只能选择12个号码,超过则不计算注数！"));
                                }
                            }
                        }
                        if (break_)
                            break;
                        peilvWebResult.setFirstIndex(mPresenter.firstIndex);
                        peilvWebResult.setSecondIndex(mPresenter.secondIndex);
                        peilvWebResult.setOdds(odds);
                        peilvWebResult.setCurrentSelectPlayCode(mPresenter.selectRuleCode);
                        peilvWebResult.setCurrentSelectPlayName(mPresenter.selectSubPlayName);
                        mPresenter.selectNumList.add(peilvWebResult);
                    }
                }
            }
        }
    }

    /**
     * Merges one new group into selectNumListAll; an empty list, or an empty first group, just
     * appends it. Otherwise it scans for a group with the same parentCode. For hx, a group is
     * replaced when its first code equals firstName. For "zuxuansan"/"zuxuanliu" it is replaced
     * when its item name matches. Other plays replace on a parent match alone. Reaching the last
     * group without a replacement appends. Example: existing [A, B] with new B replaces index 1,
     * and new C is appended.
     */
    private void addListData(List<PeilvWebResult> list, String firstName) {
        // 全局多个任务
        if (selectNumListAll.size() == 0 || selectNumListAll.get(0).size() == 0) {
            selectNumListAll.add(list);
        } else {
            for (int index = 0; index < selectNumListAll.size(); index++) {
                List<PeilvWebResult> rules = selectNumListAll.get(index); // 获取一个任务组看看
                if (rules.size() > 0) {
                    String ruleNew = rules.get(0).getCode();
                    String ruleNewParent = rules.get(0).getParentCode();
                    String itemName = rules.get(0).getCurrentSelectPlayName();
                    // 同一规则则替换之前的组，遍历到最后仍未找到相同规则则追加
                    if (ruleNewParent.equals(list.get(0).getParentCode())) {
                        // hx玩法特殊处理
                        if (isHx()) {
                            if (firstName.equals(ruleNew)) {
                                if (index >= selectNumListAll.size()) break;
                                selectNumListAll.set(index, list);
                                break;
                            } else if (index == selectNumListAll.size() - 1) {
                                selectNumListAll.add(list);
                                break;
                            }
                        } else {
                            if (ruleNewParent.equalsIgnoreCase("zuxuansan") || ruleNewParent.equalsIgnoreCase("zuxuanliu")) {
                                if (rules.get(0).getItemName().equalsIgnoreCase(list.get(0).getItemName())) {
                                    if (index >= selectNumListAll.size()) break;
                                    selectNumListAll.set(index, list);
                                    break;
                                } else if (index == selectNumListAll.size() - 1) {
                                    selectNumListAll.add(list);
                                    break;
                                }
                            } else {
                                if (index >= selectNumListAll.size()) break;
                                selectNumListAll.set(index, list);
                                break;
                            }
                        }
                    } else if (index == selectNumListAll.size() - 1) {
                        selectNumListAll.add(list);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Six-mark lotteries keep two copies of the results: the shown pane in listDatas and the rule
     * groups in selectPlay. This copies each selected state from the first to the second. It
     * matches on code plus numName, or on playCode when code is null.
     */
    private void updatePlayDatasSeleted() {
        if (UsualMethod.isSixMark(getContext(), mPresenter.cpBianHao)) {
            for (BcLotteryPlay data : mPresenter.listDatas) {
                // 每个赔率循环
                if (data.getPeilvs() != null) {
                    for (PeilvWebResult webResult : data.getPeilvs()) {
                        for (BcLotteryPlay play : selectPlay) {
                            if (play.getChildren() != null)
                                for (BcLotteryPlay p : play.getChildren()) {
                                    if (p.getPeilvs() != null)
                                        for (PeilvWebResult peilvWebResult : p.getPeilvs()) {
                                            if (webResult.getCode() != null) {
                                                if (webResult.getCode().equals(peilvWebResult.getCode()) && webResult.getNumName().equals(peilvWebResult.getNumName())) {
                                                    peilvWebResult.setSelected(webResult.isSelected());
                                                }
                                            } else {
                                                if (webResult.getPlayCode() != null && webResult.getPlayCode().equals(peilvWebResult.getPlayCode())) {
                                                    peilvWebResult.setSelected(webResult.isSelected());
                                                }
                                            }
                                        }
                                }
                        }
                    }

                }
            }
        }
    }

    /**
     * 计算注数金额
     */
    private final class PeilvCalRunnable implements Runnable {
        private WeakReference<BetFragment> weakReference;
        /**
         * Holds the fragment passed at construction, which is this outer fragment, so fragment.x
         * and direct outer access reach the same object.
         */
        private BetFragment fragment;

        public PeilvCalRunnable(BetFragment fragment) {
            weakReference = new WeakReference<>(fragment);
            this.fragment = weakReference.get();
        }

        @Override
        public void run() {

            // Key used by addListData and the hx pruning: the first group's name, or the first
            // result's code for hx on six-mark lotteries; other lotteries use the first group's
            // parentCode.
            String firstName = "";
            if (UsualMethod.isSixMark(BetFragment.this.getContext(), fragment.mPresenter.cpBianHao)) {
                firstName = fragment.mPresenter.listDatas.get(0).getName();
                if (isHx())
                    firstName = fragment.mPresenter.listDatas.get(0).getPeilvs().get(0).getCode();
            } else {
                firstName = fragment.mPresenter.listDatas.get(0).getParentCode();
            }

            updatePlayDatasSeleted(); // 更新大类与子类数据同步选中

            ruleExpandAdapter.setSixMark(UsualMethod.isSixMark(getContext(), mPresenter.cpBianHao));
            // Clearing before updateListData means deselected results simply aren't added back.
            fragment.mPresenter.selectNumList.clear();
            updateListData();
            List<PeilvWebResult> selectList = fragment.mPresenter.selectNumList;

            // 把选中的号码按parentCode分组
            List<List<PeilvWebResult>> groups = new ArrayList<>();
            List<PeilvWebResult> finalList = null;
            {
                List<PeilvWebResult> sortList = new ArrayList<>();
                sortList.addAll(selectList);
                // Sorting only by parentCode, with a stable sort, brings equal parents together
                // while keeping their original order inside each parent.
                Collections.sort(sortList, (o1, o2) -> {
                    if (!o1.getParentCode().equals(o2.getParentCode())) {
                        return o1.getParentCode().compareTo(o2.getParentCode());
                    } else {
                        return 0;
                    }
                });

                for (int position = 0; position < sortList.size(); position++) {
                    // 只从每组的第一个号码开始收集同组号码
                    if (position == 0 || !((sortList.get(position).getParentCode().equals(sortList.get(position - 1).getParentCode())) && (!sortList.get(position).getParentCode().equalsIgnoreCase("zuxuansan") && !sortList.get(position).getParentCode().equalsIgnoreCase("zuxuanliu") || sortList.get(position).getItemName().equals(sortList.get(position - 1).getItemName())))) {
                        finalList = new ArrayList<>();
                        finalList.add(sortList.get(position));
                        for (int index = position + 1; index <= sortList.size() - 1; index++) {
                            if (sortList.get(position).getParentCode().equals(sortList.get(index).getParentCode())) {
                                if (sortList.get(position).getParentCode().equalsIgnoreCase("zuxuansan") || sortList.get(position).getParentCode().equalsIgnoreCase("zuxuanliu")) {
                                    if (sortList.get(position).getItemName().equals(sortList.get(index).getItemName())) {
                                        finalList.add(sortList.get(index));
                                    }
                                } else {
                                    finalList.add(sortList.get(index));
                                }
                            }
                        }
                        groups.add(finalList);
                    }
                }
            }
            // 合并分组后的子任务到全局中
            for (List<PeilvWebResult> list : groups)
                addListData(list, firstName);

            // 过滤取消选中后没有元素的列表
            Iterator<List<PeilvWebResult>> iterator = selectNumListAll.iterator();
            while (iterator.hasNext()) {
                List<PeilvWebResult> list = iterator.next();
                if (list.size() == 0) {
                    iterator.remove();
                    continue;
                }
                if (selectList.size() == 0 && isHx() && firstName.equals(list.get(0).getCode())) {
                    iterator.remove();
                    continue;
                }

                Iterator<PeilvWebResult> iterator1 = list.iterator();
                while (iterator1.hasNext()) {
                    PeilvWebResult item = iterator1.next();
                    if (!item.isSelected()) {
                        iterator1.remove();
                        if (list.size() == 0) iterator.remove();
                    }
                }
            }
            ruleExpandAdapter.setSelectAllListData(selectNumListAll);
            mPresenter.setSelectNumListAll(selectNumListAll);
            // 清除之前的计算结果
            fragment.mPresenter.totalOrdersAll.clear();
            for (List<PeilvWebResult> list : selectNumListAll) {
                List<PeilvOrder> orders = mPresenter.lhcLogic.calcOrder(list);
                if (orders != null) {
                    fragment.mPresenter.totalOrdersAll.add(orders);
                }
            }
            // 刷新列表上的注数和底部数据
            int zhushu = 0;
            float totalPayMoney = 0;
            // Counting works on a copy of the order lists; the bet count is the total number of
            // orders across all groups.
            ArrayList<List<PeilvOrder>> clone = (ArrayList<List<PeilvOrder>>) fragment.mPresenter.totalOrdersAll.clone();
            for (List<PeilvOrder> list : clone) zhushu += list.size(); // 注数总数
            fragment.totalZhushu = zhushu;

            // 单式投注累加每注的金额
            if (fragment.mPresenter.isNormalTouzhu) {
                for (List<PeilvOrder> list : clone) { // 所有的订单
                    for (PeilvOrder o : list)  // 每个订单
                        totalPayMoney += o.getA();
                }
            } else {
                String stringMoney = moneyTV.getText().toString().trim(); //单笔投注模式,每注乘以所有的表格注数
                if (Utils.isNumeric(stringMoney)) { // 是数字才计算
                    if (!Utils.isEmptyString(stringMoney))
                        totalPayMoney = Float.parseFloat(stringMoney);
                    totalPayMoney *= zhushu;
                }
            }
            // 底部数据统计
            Message message = myHandler.obtainMessage(CALC_ORDERS, totalPayMoney);
            message.arg1 = zhushu;
            message.sendToTarget();
        }

    }

    /**
     * What-codes understood by MyHandler.
     */
    public static final int CALC_ORDERS = 1;
    public static final int CLEAR_DATA = 2;
    public static final int UPDATE_LISTVIEW = 4;
    public static final int UPDATE_BY_SEEKBAR = 5;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 清除选号
     */
    private final class PeilvCleanRunable implements Runnable {
        List<List<PeilvWebResult>> datas;
        boolean clear;
        // 为true时不提示清除成功
        boolean clearAfterBetSuccess;

        PeilvCleanRunable(List<List<PeilvWebResult>> datas, boolean clear, boolean signal) {
            this.datas = datas;
            this.clear = clear;
            this.clearAfterBetSuccess = signal;
        }

        @Override
        public void run() {
            // Every result in the groups is deselected with its money zeroed, then every result
            // under selectPlay is deselected too, so both copies agree.
            if (clear) {
                // 取消所有选择
                for (List<PeilvWebResult> list : datas) { // 所有的订单
                    for (PeilvWebResult o : list) { // 每个订单
                        o.setSelected(false);
                        o.setInputMoney(0);
                    }
                }
                if (null != selectPlay) {
                    for (BcLotteryPlay play : selectPlay) {
                        if (null != play.getChildren()) {
                            for (BcLotteryPlay p : play.getChildren()) {
                                if (null != p.getPeilvs()) {
                                    for (PeilvWebResult o : p.getPeilvs()) {
                                        o.setSelected(false);
                                    }
                                }
                            }

                        }
                    }
                }
                myHandler.obtainMessage(CLEAR_DATA, clearAfterBetSuccess).sendToTarget();
            }
        }
    }

    /**
     * Created in initView on the main thread, so its messages are handled there. CALC_ORDERS
     * updates the bottom bar, and UPDATE_LISTVIEW queues a recalculation. UPDATE_BY_SEEKBAR syncs
     * odds to the seekbar value. CLEAR_DATA shows a toast unless it was suppressed, clears the
     * presenter lists and selectNumListAll, and resets the pane and totals. It then redraws the
     * rules and reloads the play area from selectPlay at mSelectPlayPos with the stored odds.
     */
    private final class MyHandler extends Handler {

        //弱引用持有外部类对象
        private WeakReference<BetFragment> mReference;
        private BetFragment fragment;

        public MyHandler(BetFragment fragment) {
            mReference = new WeakReference<BetFragment>(fragment);
            this.fragment = mReference.get();
        }

        @Override
        public void handleMessage(final Message msg) {
            // Guards against a null fragment reference before any message is handled.
            if (fragment == null) return;
            switch (msg.what) {
                case CALC_ORDERS:
                    int count = msg.arg1;
                    float money = (float) msg.obj;
                    fragment.onBottomUpdate(count, money);
                    break;
                case CLEAR_DATA:
                    boolean needUpdate = (boolean) msg.obj;
                    // 清除所有任务和已选的注单
                    if (!needUpdate) fragment.showMsg(act.getString(R.string.clean_success));
                    fragment.mPresenter.selectNumList.clear();
                    selectNumListAll.clear();
                    fragment.mPresenter.totalOrdersAll.clear();
                    fragment.actionRestore();
                    fragment.onBottomUpdate(0, 0);
                    ruleExpandAdapter.notifyDataSetChanged();
                    // 刷新adapter和top的赔率数据
                    updatePlayArea(selectPlay.get(mSelectPlayPos), odds);
                    break;
                case UPDATE_LISTVIEW:
                    TouzhuThreadPool.getInstance().addTask(peilvCalRunnable); // 点击赔率,更新注数和金额task
                    break;
                case UPDATE_BY_SEEKBAR:
                    mPresenter.syncOddsWhenSeekbarChange((float) msg.obj);
                    break;
            }
        }
    }

    /**
     * May be called before the presenter or adapter exist, in which case initData passes the value
     * on later; the adapter's lottery type is refreshed only once the adapter exists.
     */
    public void setCpBianHao(String cpBianHao) {
        this.cpBianHao = cpBianHao;
        if (null != mPresenter)
            mPresenter.cpBianHao = cpBianHao;
        if (null != subPlayAdapter)
            subPlayAdapter.setLotteryType(LotteryType.getByLotType(mPresenter.cpCode));
    }

    /**
     * The presenter keeps the version as a string, so the int is converted when forwarded.
     */
    public void setCpVersion(int cpVersion) {
        this.cpVersion = cpVersion;
        if (null != mPresenter)
            mPresenter.cpVersion = "" + cpVersion;
    }

    private String cpBianHao;
    private int cpVersion;

    /**
     * The keyboard's action key hides the keyboard at once and submits the current money 200 ms
     * later through the view's queue. Returning false lets the editor's default action handling
     * continue.
     */
    private void bindMoneyEvent() {
        moneyTV.setOnEditorActionListener((v, actionId, event) -> {
            WindowUtil.hideSoftInput(act, moneyTV);
            String money = moneyTV.getText().toString().trim();
            // 下面操作有先后顺序
            moneyTV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.confirmTouzhu(money, customTouzhuSeekBar.getCurrentRateback());
                }
            }, 200);
            return false;
        });

        moneyTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ChangLong mode recounts from its own rules. Otherwise empty or non-numeric text
                // counts as 0. A parse failure clears the field, and the change that triggers runs
                // this method again with empty text.
                if (isChangLongRule()) {
                    countCLZhushuAndMoney(clRules);
                } else {
                    // 未输入或输入的不是数字时金额按0计算
                    if (TextUtils.isEmpty(s.toString()) || !Utils.isNumeric(s.toString())) {
                        mPresenter.countTotalMoney(0);
                    } else {
                        try {
                            float inputMoney = Float.parseFloat(s.toString());
                            mPresenter.countTotalMoney(inputMoney);
                        } catch (Exception e) {
                            e.printStackTrace();
                            moneyTV.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
