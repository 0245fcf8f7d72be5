/*
 * Shows a paged list of bet records for one game category chosen by the launching intent, with a
 * collapsible filter panel for dates, order number, username, platform and sub-account inclusion.
 * initData reads the extras and then takes one of two paths: it enters PT mode and queries at
 * once, or it fetches the platform list first and queries from that callback. Every query goes
 * through loadGameData, which picks an endpoint from platform and type. All endpoints share
 * handleData, which fills the adapter, the totals row and the empty view. pageNumber is shared by
 * refresh, load-more, confirm and handleData: a new query resets it to 1, and on page 1 the list
 * is replaced rather than appended.
 */
package com.lansanex.yiboapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvino.view.RecycleEmptyView;
import com.norvino.view.SwipeRefreshLayoutExtend;
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;
import com.norvino.widget.skinlibrary.utils.SkinResourcesUtils;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseFiltrateActvitiy;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.entify.RecordsResultWraper;
import com.lansanex.yiboapp.modle.RecordsPlatformWraper;
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.utils.AnimateUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.view.TopTitleView;
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * startTime, endTime, startTimeDialog, endTimeDialog, topView, MyToast and setEmptyView are not
 * declared here and are inherited from BaseFiltrateActvitiy.
 */
public class RecordsActivity extends BaseFiltrateActvitiy {
    /**
     * Chooses the platform-list slice, the title and the endpoint. A value outside 0–5 matches no
     * branch, so it gets no title, no platform slice and no request.
     */
    private int type = 0;//0 真人 1电子 2棋牌 3捕鱼 4电竞 5三方体育

    private LinearLayout llContent;
    private ConstraintLayout layoutFilter;
    private RecycleEmptyView recyclerView;

    private EditText edtOrderNum, edtUserName;
    private TextView dateStart, dateEnd, txtTotal, txtAllPay, txtAllInCome, txtAllWin, txtPlatform;
    private SwipeRefreshLayoutExtend swipeRefreshLayout;
    private RecordsAdapter adapter;
    private LoadMoreRecyclerAdapter loadMoreAdapter;
    /**
     * Stays null until getPlatformData gets a successful, parsed response. In PT mode it is never
     * fetched, so the platform dialog only shows a toast.
     */
    private RecordsPlatformWraper platformWraper;
    /**
     * One-based page index sent with every request; when it is 1, handleData clears the list
     * before adding rows.
     */
    private int pageNumber = 1;
    /**
     * Only getEgameData reads it, to choose between the generic, PT and QT electronic-game
     * endpoints.
     */
    private String egameTag;
    /**
     * Sent as the "platform" parameter, as "" when null or empty. initData overwrites the ""
     * default with the extra, which is null when no platformCode was passed. A value equal to "PT"
     * in any case routes every load to the PT endpoint.
     */
    private String platform = "";
    private String platformName = "";
    private CheckBox checkboxSub;
    /**
     * Built lazily on first open and then reused, so its list and current selection carry over
     * between openings.
     */
    private DialogChooseLotteryType choosePlatformDialog;

    /**
     * pt投注记录
     */
    private TextView ptTypeFilter;//pt投注记录类型選擇
    /**
     * Sent as gameType by getPtData only; holds the value of the bean last picked in
     * showPtTypeDialog.
     */
    private String ptType = "";
    private DialogChooseLotteryType ptTypeDialog;

    private static final String CP_NAME = "cp_name";

    private static final String RECORD_TYPE_KEY = "recordType";
    private static final String BALL_TYPE_KEY = "ballType";

    /**
     * Passes only a category. With no platform code, initData fetches the platform list and the
     * first query goes out with an empty platform.
     */
    public static void createIntent(Context context, int type) {
        Intent intent = new Intent(context, RecordsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * platCode is stored both as platformCode and as egameTag. Passing "PT" therefore puts the
     * screen into PT mode.
     */
    public static void createIntent(Context context, int type, String platCode, String name) {
        Intent intent = new Intent(context, RecordsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("platformCode", platCode);
        intent.putExtra("platformName", name);
        intent.putExtra("egameTag", platCode);
        context.startActivity(intent);
    }

    public static void createIntent(Context context, String cpname, int type, int ballType, boolean fromSportBetPage) {
        Intent intent = new Intent(context, RecordsActivity.class);
        intent.putExtra(CP_NAME, cpname);
        intent.putExtra(RECORD_TYPE_KEY, type);
        intent.putExtra(BALL_TYPE_KEY, ballType);
        intent.putExtra("fromSportBetPage", fromSportBetPage);
        context.startActivity(intent);
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_caipiao_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right-hand title text is the toggle for the filter panel; its listener is set in
        // initListener.
        topView.setRightText(R.string.filtrate);
        layoutFilter = findViewById(R.id.layoutFilter);

        edtOrderNum = findViewById(R.id.edtOrderNum);
        txtPlatform = findViewById(R.id.txtPlatform);
        ptTypeFilter = findViewById(R.id.pt_type_filter);
        dateStart = findViewById(R.id.dateStart);
        dateEnd = findViewById(R.id.dateEnd);
        txtTotal = findViewById(R.id.txtTotal);
        txtAllPay = findViewById(R.id.txtAllPay);
        llContent = findViewById(R.id.llContent);
        txtAllInCome = findViewById(R.id.txtAllInCome);
        txtAllWin = findViewById(R.id.txtAllWin);
        edtUserName = findViewById(R.id.edtUserName);
        checkboxSub = findViewById(R.id.checkboxSub);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // The records adapter is wrapped in LoadMoreRecyclerAdapter, and the wrapper is what the
        // list shows. Refreshes are therefore announced through
        // loadMoreAdapter.notifyDataSetChangedHF.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordsAdapter(this);
        loadMoreAdapter = new LoadMoreRecyclerAdapter(adapter);
        recyclerView.setAdapter(loadMoreAdapter);
    }

    @Override
    protected void initListener() {
        // The activity is the click listener for these views; onClick dispatches on the view id
        // after the base class has handled it.
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        txtPlatform.setOnClickListener(this);
        ptTypeFilter.setOnClickListener(this);
        dateStart.setOnClickListener(this);
        dateEnd.setOnClickListener(this);
        topView.setRightListener(new TopTitleView.OnTopRightListener() {
            @Override
            public void onClick(View view) {
                // An open panel is animated closed to zero height and set GONE. Otherwise it is
                // opened to the R.dimen.layout_filter_height height, with 300 passed to
                // AnimateUtil.layoutAnimate.
                if (layoutFilter.getVisibility() == View.VISIBLE) {
                    AnimateUtil.layoutAnimate(llContent, layoutFilter, 0, 0,
                            0, View.GONE);
                } else {
                    int height = getResources().getDimensionPixelSize(R.dimen.layout_filter_height);
                    AnimateUtil.layoutAnimate(llContent, layoutFilter, 1, height,
                            300, 0);
                }
            }
        });
        swipeRefreshLayout.setmRefreshListener(new SwipeRefreshLayoutExtend.onRefrshListener() {
            @Override
            public void onPullDownRefresh() {
                // Pull-down restarts at page 1 without the loading dialog, so handleData replaces
                // the rows instead of appending them.
                pageNumber = 1;
                loadGameData(type, false);
            }

            @Override
            public void onPullupLoadMore() {
                // pageNumber is advanced before the request and rolled back if the request fails.
                pageNumber++;
                loadGameData(type, false);
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter type must be set and platform read before any request, because platform
        // decides PT mode and type decides the endpoint.
        type = getIntent().getIntExtra("type", 0);
        platformName = getIntent().getStringExtra("platformName");
        egameTag = getIntent().getStringExtra("egameTag");
        if (!TextUtils.isEmpty(platformName)) {
            txtPlatform.setText(platformName);
        }
        platform = getIntent().getStringExtra("platformCode");
        adapter.setType(type);
        // PT mode skips the platform-list fetch, so platformWraper stays null and the title comes
        // from initPtRecord instead of getPlatformData.
        if (platform != null && platform.equalsIgnoreCase("PT")) {//独立的PT投注记录
            initPtRecord();
        } else {
            getPlatformData();
        }
        // The sub-account checkbox is visible only when the proxy-view config switch is "on" (in
        // any case) and the account is an agent. Every request still sends its isChecked() value,
        // even when the box is hidden.
        if ("on".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getOn_off_proxy_view())
                && Mytools.isAccountAgent(this)) {
            checkboxSub.setVisibility(View.VISIBLE);
        } else {
            checkboxSub.setVisibility(View.GONE);
        }
    }

    private void initPtRecord() {
        topView.setTitle("PT投注记录");
        // Hides the category-selection row and shows the PT type filter. It queries at once with
        // the loading dialog, since PT mode needs no platform list.
        findViewById(R.id.llType).setVisibility(View.INVISIBLE);
        findViewById(R.id.pt_type_layout).setVisibility(View.VISIBLE);
        loadGameData(type, true);
    }

    @Override
    protected void setTimeViewData() {
        dateStart.setText(startTime);
        dateEnd.setText(endTime);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnConfirm:
                // Confirm takes the dates from the views, resets to page 1 and reloads with the
                // loading dialog, so the new filter replaces the list.
                startTime = dateStart.getText().toString();
                endTime = dateEnd.getText().toString();
                pageNumber = 1;
                loadGameData(type, true);
            // Cancel collapses the panel without reloading. Dates picked since the last Confirm
            // stay in the views but are not copied into startTime or endTime.
            case R.id.btnCancel:
                AnimateUtil.layoutAnimate(llContent, layoutFilter, 0, 0,
                        0, View.GONE);
                break;
            case R.id.dateStart:
                startTimeDialog.show(dateStart);
                break;
            case R.id.dateEnd:
                endTimeDialog.show(dateEnd);
                break;
            case R.id.txtPlatform:
                showChoosePlatformDialog();
                break;
            case R.id.pt_type_filter:
                showPtTypeDialog();
                break;
        }
    }

    private void showChoosePlatformDialog() {
        // The platform list arrives asynchronously, and the dialog cannot be built before it does.
        if (platformWraper == null) {
            MyToast("未获取到平台数据");
            return;
        }
        if (choosePlatformDialog == null) {
            List<LotteryTypeBean> data = null;
            // Uses the same type-to-slice mapping as getPlatformData, so the dialog lists the
            // platforms the adapter was given.
            if (type == 0) {
                data = platformWraper.getReal();
            } else if (type == 1) {
                data = platformWraper.getEgame();
            } else if (type == 2) {
                data = platformWraper.getChess();
            } else if (type == 3) {
                data = platformWraper.getFish();
            } else if (type == 4) {
                data = platformWraper.getEsport();
            } else if (type == 5) {
                data = platformWraper.getThirdSport();
            }
            // An "所有" entry is inserted at index 0 of the list obtained from platformWraper and is
            // selected by default. This happens only once, because the dialog is then cached.
            LotteryTypeBean lotteryTypeBean = new LotteryTypeBean("所有");
            data.add(0, lotteryTypeBean);
            choosePlatformDialog = new DialogChooseLotteryType(this, "选择平台", data);
            choosePlatformDialog.setDefaultChoosePosition(0);
        }
        if (!choosePlatformDialog.isShowing()) {
            choosePlatformDialog.show();
        }
        // The listener is set again on every open. A pick only updates the label and platform;
        // nothing reloads until Confirm.
        choosePlatformDialog.setOnItemClickLitener(new LoadMoreRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LoadMoreRecyclerAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                choosePlatformDialog.dismiss();
                LotteryTypeBean bean = choosePlatformDialog.setChoosePostion(position);
                txtPlatform.setText(bean.getName());
                // loadGameData tests platform on every call, so picking a bean whose value is "PT"
                // sends later queries to the PT endpoint.
                platform = bean.getValue();
            }
        });
    }

    private void showPtTypeDialog() {
        if (ptTypeDialog == null) {
            // Three fixed options: a catch-all first, then PT electronic games ("EGAME") and PT
            // live ("LIVE"), whose values become gameType.
            List<LotteryTypeBean> data = new ArrayList<>();
            data.add(new LotteryTypeBean("全部类型"));
            LotteryTypeBean typeBean = new LotteryTypeBean("PT电子");
            typeBean.setValue("EGAME");
            data.add(typeBean);
            typeBean = new LotteryTypeBean("PT真人");
            typeBean.setValue("LIVE");
            data.add(typeBean);

            ptTypeDialog = new DialogChooseLotteryType(this, "选择类型", data);
            ptTypeDialog.setDefaultChoosePosition(0);
        }
        if (!ptTypeDialog.isShowing()) {
            ptTypeDialog.show();
        }
        ptTypeDialog.setOnItemClickLitener(new LoadMoreRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LoadMoreRecyclerAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                ptTypeDialog.dismiss();
                LotteryTypeBean bean = ptTypeDialog.setChoosePostion(position);
                ptTypeFilter.setText(bean.getName());
                ptType = bean.getValue();
            }
        });
    }

    /**
     * Fills the totals row only when aggsData is present. Net win is win total minus bet total:
     * for example, win "150" and bet "200" give -50.0, which is then formatted by
     * Mytools.getMoney.
     */
    private void setTotalData(RecordsResultWraper wraper) {
        RecordsResultWraper.AggsData data = wraper.getAggsData();
        if (data != null) {
            txtTotal.setText(wraper.getTotal() + "笔");
            txtAllPay.setText(Mytools.getMoney(data.getBettingMoneyCount(), true));
            txtAllInCome.setText(Mytools.getMoney(data.getWinMoneyCount(), true));
            double count = Mytools.parseDouble(data.getWinMoneyCount()) - Mytools.parseDouble(data.getBettingMoneyCount());
            txtAllWin.setText(Mytools.getMoney(count + "", true));
        }
    }

    private void getPlatformData() {
        // Loads the platform list without a loading dialog. The callback sets the title and issues
        // the first record query whether or not this request succeeds. On failure, platformWraper
        // stays null and the adapter gets no platform slice.
        HttpUtil.get(this, "/native/platform_list.do", null, false, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                if (result.isSuccess()) {
                    platformWraper = new Gson().fromJson(result.getContent(), RecordsPlatformWraper.class);
                }
                if (platformWraper != null) {
                    if (type == 0) {
                        adapter.setPlatformBean(platformWraper.getReal());
                    } else if (type == 1) {
                        adapter.setPlatformBean(platformWraper.getEgame());
                    } else if (type == 2) {
                        adapter.setPlatformBean(platformWraper.getChess());
                    } else if (type == 3) {
                        adapter.setPlatformBean(platformWraper.getFish());
                    } else if (type == 4) {
                        adapter.setPlatformBean(platformWraper.getEsport());
                    } else if (type == 5) {
                        adapter.setPlatformBean(platformWraper.getThirdSport());
                    }
                }
                if (type == 0) {
                    topView.setTitle("真人投注记录");
                } else if (type == 1) {
                    topView.setTitle("电子投注记录");
                } else if (type == 2) {
                    topView.setTitle("棋牌投注记录");
                } else if (type == 3) {
                    topView.setTitle("捕鱼投注记录");
                } else if (type == 4) {
                    topView.setTitle("电竞投注记录");
                } else if (type == 5) {
                    topView.setTitle("三方体育投注记录");
                }
                // The first record query is issued only here, after the platform list. The adapter
                // therefore already has its platform slice when the first rows arrive.
                loadGameData(type, true);
            }
        });
    }

    private void loadGameData(int type, boolean showLoading) {
        // The PT check on platform comes before the type dispatch, so in PT mode type does not
        // affect which endpoint is used.
        if (platform != null && platform.equalsIgnoreCase("PT")) {
            getPtData(showLoading);
        } else {
            if (type == 0) {
                getRealData(showLoading);
            } else if (type == 1) {
                getEgameData(showLoading, egameTag);
            } else if (type == 2) {
                getChessData(showLoading);
            } else if (type == 3) {
                getFishData(showLoading);
            } else if (type == 4) {
                getEsportData(showLoading);
            } else if (type == 5) {
                getThirdSportData(showLoading);
            }
        }

    }

    private void getPtData(boolean showLoading) {
        ApiParams params = new ApiParams();
        // Same common parameters as the other category requests, plus gameType from the PT type
        // filter.
        params.put("platform", TextUtils.isEmpty(platform) ? "" : platform);
        params.put("pageNumber", pageNumber);
        // The page size is fixed at 30 in every request; load-more steps pageNumber by one page of
        // this size.
        params.put("pageSize", 30);
        params.put("startTime", Mytools.getTimeSS(startTime));
        params.put("endTime", Mytools.getTimeSS(endTime));
        params.put("orderId", edtOrderNum.getText().toString().trim());
        params.put("username", edtUserName.getText().toString().trim());
        params.put("isContainSub", checkboxSub.isChecked());
        params.put("gameType", ptType);
        HttpUtil.get(this, "/native/pt_egame_order_list.do", params, showLoading, "正在获取下注记录...", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                handleData(result);
            }
        });
    }

    private void getEgameData(boolean showLoading, String egameTag) {
        ApiParams params = new ApiParams();
        params.put("platform", TextUtils.isEmpty(platform) ? "" : platform);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 30);
        params.put("startTime", Mytools.getTimeSS(startTime));
        params.put("endTime", Mytools.getTimeSS(endTime));
        params.put("orderId", edtOrderNum.getText().toString().trim());
        params.put("username", edtUserName.getText().toString().trim());
        params.put("isContainSub", checkboxSub.isChecked());
        String url = "/native/egame_order_list.do";
        // egameTag picks the endpoint: "PT" and "QT" get their own lists, and null or any other
        // tag uses the generic electronic-game list.
        if (egameTag != null) {
            switch (egameTag) {
                case "PT":
                    url = "/native/pt_egame_order_list.do";
                    break;
                case "QT":
                    url = "/native/qt_egame_order_list.do";
                    break;
            }
        }
        HttpUtil.get(this, url, params, showLoading, "正在获取下注记录...", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                handleData(result);
            }
        });
    }

    private void getChessData(boolean showLoading) {
        ApiParams params = new ApiParams();
        params.put("platform", TextUtils.isEmpty(platform) ? "" : platform);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 30);
        params.put("startTime", Mytools.getTimeSS(startTime));
        // Chess and third-party sport send endTime as the raw view text with ":59" appended. The
        // other categories pass it through Mytools.getTimeSS.
        params.put("endTime", endTime + ":59");
        params.put("orderId", edtOrderNum.getText().toString().trim());
        params.put("username", edtUserName.getText().toString().trim());
        params.put("isContainSub", checkboxSub.isChecked());
        HttpUtil.get(this, "/native/chessOrderList.do", params, showLoading, "正在获取下注记录...", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                handleData(result);
            }
        });
    }

    private void getRealData(boolean showLoading) {
        ApiParams params = new ApiParams();
        params.put("platform", TextUtils.isEmpty(platform) ? "" : platform);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 30);
        params.put("startTime", Mytools.getTimeSS(startTime));
        params.put("endTime", Mytools.getTimeSS(endTime));
        params.put("orderId", edtOrderNum.getText().toString().trim());
        params.put("username", edtUserName.getText().toString().trim());
        params.put("isContainSub", checkboxSub.isChecked());
        HttpUtil.get(this, "/native/real_order_list.do", params, showLoading, "正在获取下注记录...", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                handleData(result);
            }
        });
    }

    private void getFishData(boolean showLoading) {
        ApiParams params = new ApiParams();
        params.put("platform", TextUtils.isEmpty(platform) ? "" : platform);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 30);
        params.put("startTime", Mytools.getTimeSS(startTime));
        params.put("endTime", Mytools.getTimeSS(endTime));
        params.put("orderId", edtOrderNum.getText().toString().trim());
        params.put("username", edtUserName.getText().toString().trim());
        params.put("isContainSub", checkboxSub.isChecked());
        HttpUtil.get(this, "/native/fish/orderList.do", params, showLoading, "正在获取下注记录...", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                handleData(result);
            }
        });
    }

    private void getEsportData(boolean showLoading) {
        ApiParams params = new ApiParams();
        params.put("platform", TextUtils.isEmpty(platform) ? "" : platform);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 30);
        params.put("startTime", Mytools.getTimeSS(startTime));
        params.put("endTime", Mytools.getTimeSS(endTime));
        params.put("orderId", edtOrderNum.getText().toString().trim());
        params.put("username", edtUserName.getText().toString().trim());
        params.put("isContainSub", checkboxSub.isChecked());
        HttpUtil.get(this, "/native/esport/orderList.do", params, showLoading, "正在获取下注记录...", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                handleData(result);
            }
        });
    }

    private void getThirdSportData(boolean showLoading) {
        ApiParams params = new ApiParams();
        params.put("platform", TextUtils.isEmpty(platform) ? "" : platform);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 30);
        params.put("startTime", Mytools.getTimeSS(startTime));
        params.put("endTime", endTime + ":59");
        params.put("orderId", edtOrderNum.getText().toString().trim());
        params.put("username", edtUserName.getText().toString().trim());
        params.put("isContainSub", checkboxSub.isChecked());
        HttpUtil.get(this, "/native/third_sport_order_list.do", params, showLoading, "正在获取下注记录...", new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                handleData(result);
            }
        });
    }

    private void handleData(NetworkResult result) {
        // The refresh or load-more indicator is stopped first, whatever the outcome, so the swipe
        // layout never stays busy.
        swipeRefreshLayout.onRefreshComplete();
        if (result.isSuccess()) {
            RecordsResultWraper data = new Gson().fromJson(result.getContent(), RecordsResultWraper.class);
            // A success response without rows counts as an error. The toast shows the response's
            // "msg" field, or the generic "查询出错" when the content has no such string or is not a
            // JSON object.
            if (data != null && data.getRows() != null) {
                setTotalData(data);
                // Page 1 replaces the list and later pages append. For example, a refresh clears
                // it and loads 30 rows, then load-more at page 2 adds the next 30 after them.
                if (pageNumber == 1) adapter.getList().clear();
                adapter.addAll(data.getRows());
                loadMoreAdapter.notifyDataSetChangedHF();
            } else {
                try {
                    MyToast(new JSONObject(result.getContent()).getString("msg"));
                } catch (JSONException e) {
                    MyToast("查询出错");
                }
            }
        } else {
            // The rollback runs only in this branch, when the request itself failed, and it never
            // takes the page below 1. A success without rows keeps the advanced page number.
            if (pageNumber > 1) {
                pageNumber -= 1;
            }
            if (!TextUtils.isEmpty(result.getMsg())) {
                MyToast(result.getMsg());
            } else {
                MyToast("查询出错");
            }
        }
        // The empty view is re-evaluated after every response, success or failure, using the
        // current page number and the loadMoreAdapter wrapper.
        setEmptyView("", pageNumber, SkinResourcesUtils.getDrawable(R.drawable.icon_empty), loadMoreAdapter);
    }

}
