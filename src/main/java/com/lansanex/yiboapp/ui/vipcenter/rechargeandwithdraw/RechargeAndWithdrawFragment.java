/*
 * Shows one paged list of recharge or withdrawal records, chosen by the type argument, with a
 * collapsible filter panel for date range, order number, user name, status and an include
 * checkbox. initView builds the views and adapters, initListener wires the buttons and pull
 * gestures, and initData reads the type, fills default dates and makes the first request. Every
 * load goes through getData, which reads the filter views and the committed startTime/endTime,
 * calls the record list endpoint, and then either replaces or appends rows depending on
 * pageNumber. pageNumber is shared state: refresh and confirm reset it to 1, load-more raises it,
 * and a failed load lowers it again.
 */
package com.lansanex.yiboapp.ui.vipcenter.rechargeandwithdraw;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvino.base.BaseFragment;
import com.norvino.utils.DateUtil;
import com.norvino.view.SwipeRefreshLayoutExtend;
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;
import com.norvino.widget.skinlibrary.utils.SkinResourcesUtils;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.enummodle.EDialogChooseType;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean;
import com.lansanex.yiboapp.modle.vipcenter.RechargeRecordBean;
import com.lansanex.yiboapp.modle.vipcenter.RechargeWithdrawBean;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.utils.AnimateUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.view.dialog.DateDialog;
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType;

import java.util.List;

public class RechargeAndWithdrawFragment extends BaseFragment {
    private EditText edtOrder;
    private TextView dateStart;
    private TextView dateEnd;
    private DateDialog startTimeDialog;
    private DateDialog endTimeDialog;
    private RecyclerView recyclerView;
    private SwipeRefreshLayoutExtend swipeRefreshLayout;
    /**
     * Record type read from the arguments; it is sent with every request and given to the adapter,
     * and a value of 0 also turns on the progress display for the first load.
     */
    private int type = 0;
    private ConstraintLayout layoutFilter;
    private CheckBox checkBox;
    /**
     * Measured height of the filter panel, used as the target height when the panel is animated
     * open.
     */
    private int toY;
    /**
     * Page to request, starting at 1; while it is 1, a successful response replaces the list
     * instead of appending to it.
     */
    private int pageNumber = 1;
    private RechargeAndWithdrawAdapter adapter;
    private LoadMoreRecyclerAdapter loadMoreAdapter;
    /**
     * Committed date range sent to the server; it changes only on confirm, so dates picked in the
     * dialogs but not confirmed are ignored by refresh and load-more.
     */
    private String startTime;
    private String endTime;
    EditText et_name;
    TextView tv_choose_state;
    protected DialogChooseLotteryType lotteryDialog;
    /**
     * Index last picked in the status dialog, restored each time the dialog opens.
     */
    int selectPosition = 0;
    LinearLayout ll_name, ll_state;

    /**
     * The type goes into the arguments bundle so initData can read it back.
     */
    public static RechargeAndWithdrawFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RechargeAndWithdrawFragment fragment = new RechargeAndWithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onTvChooseStateClick() {
        // The dialog is built once and reused; the item listener is set again on every open, and a
        // pick only updates the label and selectPosition, without reloading.
        if (lotteryDialog == null) {
            lotteryDialog = new DialogChooseLotteryType(act, EDialogChooseType.TYPE_RECHARGE);
        }
        lotteryDialog.show();
        lotteryDialog.setOnItemClickLitener((adapter,holder,position) -> {
            lotteryDialog.dismiss();
            LotteryTypeBean bean = lotteryDialog.setChoosePostion(position);
            tv_choose_state.setText(bean.getName());
            selectPosition = position;
        });
        // Marks the previous choice after show, so reopening highlights what the label currently
        // says.
        lotteryDialog.setChoosePostion(selectPosition);
    }


    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_recharge_withdraw;
    }

    @Override
    protected void initView() {
        et_name = getRootView().findViewById(R.id.et_name);//用户名
        tv_choose_state = getRootView().findViewById(R.id.tv_choose_state);//选择状态
        ll_name = getRootView().findViewById(R.id.ll_name);
        ll_state = getRootView().findViewById(R.id.ll_state);

        ll_name.setVisibility(View.VISIBLE);
        ll_state.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_include).setVisibility(View.VISIBLE);
        checkBox = findViewById(R.id.checkbox_include);
        layoutFilter = findViewById(R.id.layoutFilter);
        layoutFilter.setVisibility(View.VISIBLE);
        // The panel is made visible first so it gets a real height on the first layout; the
        // listener stores that height in toY, removes itself so later layouts do not hide the
        // panel again, then hides it.
        ViewTreeObserver vto = layoutFilter.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toY = layoutFilter.getHeight();
                layoutFilter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutFilter.setVisibility(View.GONE);
            }
        });
        dateStart = findViewById(R.id.dateStart);
        dateEnd = findViewById(R.id.dateEnd);
        edtOrder = findViewById(R.id.edtOrder);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false));
        adapter = new RechargeAndWithdrawAdapter(act);
        // The record adapter is wrapped in the load-more adapter, so list refreshes must go
        // through loadMoreAdapter.notifyDataSetChangedHF, as getData does.
        loadMoreAdapter = new LoadMoreRecyclerAdapter(adapter);
        recyclerView.setAdapter(loadMoreAdapter);
        startTimeDialog = new DateDialog(act);
        endTimeDialog = new DateDialog(act);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setBackgroundTintList(ThemeHelper.getThemeColorTintList());
        dateStart.setOnClickListener(this);
        dateEnd.setOnClickListener(this);
        swipeRefreshLayout.setmRefreshListener(new SwipeRefreshLayoutExtend.onRefrshListener() {
            @Override
            public void onPullDownRefresh() {
                pageNumber = 1;
                getData(false);
            }

            @Override
            public void onPullupLoadMore() {
                // pageNumber is raised before the request, and it is lowered again if the request
                // fails.
                pageNumber += 1;
                getData(false);
            }
        });

        tv_choose_state.setOnClickListener(v -> {
            onTvChooseStateClick();
        });

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("type");
            adapter.setType(type);
        }
        startTime = DateUtil.getYearMothDayFirst();
        endTime = DateUtil.getYearMothDayLatest();
        dateStart.setText(startTime);
        dateEnd.setText(endTime);
        // Only type 0 shows the progress display on this first load; pull gestures never show it
        // and confirm always does.
        getData(type == 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dateStart:
                startTimeDialog.show(dateStart);
                break;
            case R.id.dateEnd:
                endTimeDialog.show(dateEnd);
                break;
            case R.id.btnConfirm:
                // Copies the labels, which the date dialogs were given to fill, into the committed
                // range before reloading from page 1.
                startTime = dateStart.getText().toString();
                endTime = dateEnd.getText().toString();
                pageNumber = 1;
                getData(true);
                // confirming also hides the filter
            case R.id.btnCancel:
                AnimateUtil.layoutAnimate(swipeRefreshLayout, layoutFilter, 0, 0, 0, View.GONE);
                break;
        }
    }

    /**
     * Closing runs with zero duration, while opening animates from height 1 to the measured toY
     * over 300.
     */
    public void setLayoutFilterVisibility() {
        if (layoutFilter.getVisibility() == View.VISIBLE) {
            AnimateUtil.layoutAnimate(swipeRefreshLayout, layoutFilter, 0, 0, 0, View.GONE);
        } else {
            AnimateUtil.layoutAnimate(swipeRefreshLayout, layoutFilter, 1, toY, 300, View.VISIBLE);
        }
    }

    /**
     * Maps a status label to server code 1 to 4 by exact match; for example getStates("成功")
     * returns 2, and any unmatched label falls back to 1.
     */
    public int getStates(String str) {
        int states = 1;
        if (str.equals("处理中")) {
            states = 1;
        } else if (str.equals("成功")) {
            states = 2;
        } else if (str.equals("失败")) {
            states = 3;
        } else if (str.equals("已失效")) {
            states = 4;
        }
        return states;
    }


    private void getData(boolean progress) {
        // When Mytools.isEndTimeBig rejects the range, no request is made and the list stays as it
        // is.
        if (!Mytools.isEndTimeBig(act, startTime, endTime)) {
            return;
        }
        ApiParams params = new ApiParams();
        // Both ends of the range are converted by Mytools.getTimeSS before sending.
        params.put("startTime", Mytools.getTimeSS(startTime));
        params.put("endTime", Mytools.getTimeSS(endTime));
        params.put("order", edtOrder.getText().toString());
        params.put("pageNumber", pageNumber);
        // Pages hold 30 rows, and load-more asks for the next 30 by raising pageNumber.
        params.put("pageSize", 30);
        params.put("type", type);
        params.put("username", et_name.getText().toString());//用户名
        params.put("include", checkBox.isChecked());

        String getState = tv_choose_state.getText().toString();
        // The status parameter is left out while the label still shows the all-status text, so the
        // server does not filter by status.
        if (!getState.equals("所有状态")) {
            params.put("status", getStates(getState));//状态1-4
        }

        HttpUtil.get(act, "/native/chargeRecordList.do", params, progress, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                // Ends the pull indicator on success and failure alike.
                swipeRefreshLayout.onRefreshComplete();
                if (result.isSuccess()) {
                    RechargeRecordBean rechargeRecordBean = new Gson().fromJson(result.getContent(), RechargeRecordBean.class);
                    if (null != rechargeRecordBean) {
                        List<RechargeWithdrawBean> list = rechargeRecordBean.getRows();
                        // Page 1 clears the old rows first, so a refresh or confirm replaces the
                        // list while later pages append.
                        if (pageNumber == 1) {
                            adapter.getList().clear();
                        }
                        adapter.addAll(list);
                        loadMoreAdapter.notifyDataSetChangedHF();
                    }
                } else {
                    // Undoes the load-more increment so the same page is asked for next time; page
                    // 1 is never lowered.
                    if (pageNumber > 1) {
                        pageNumber -= 1;
                    }
                    MyToast(result.getMsg());
                }
                // Runs after every response and passes pageNumber, so the empty view is decided
                // against the current page.
                setEmptyView("", pageNumber, SkinResourcesUtils.getDrawable(R.drawable.icon_empty), loadMoreAdapter);
            }
        });
    }


}
