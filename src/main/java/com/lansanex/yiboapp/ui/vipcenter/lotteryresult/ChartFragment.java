/*
 * Builds a trend table for one number position of a lottery result and hands it to TrendChartView.
 * newInstance packs the bean, the position index and a source type into the arguments, and
 * initData reads them back and calls processBeanData. That method tallies per-code miss streaks,
 * hit runs and counts, then assembles the rows. The fragment registers with EventBus in initView
 * and unregisters in onDestroy; while registered, an update event rebuilds the table and a theme
 * event re-binds the chart's skin color.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult;

import android.os.Bundle;

import com.norvino.base.BaseFragment;
import com.norvino.utils.DisplayUtil;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.enummodle.FetchType;
import com.lansanex.yiboapp.eventbus.AppThemeChangedEvent;
import com.lansanex.yiboapp.eventbus.LotteryResultMoreEvent;
import com.lansanex.yiboapp.modle.vipcenter.ChartBean;
import com.lansanex.yiboapp.modle.vipcenter.CodeNums;
import com.lansanex.yiboapp.modle.vipcenter.CodeRankBean;
import com.lansanex.yiboapp.modle.vipcenter.HistoryListBean;
import com.lansanex.yiboapp.modle.vipcenter.LotteryResultBean;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.view.SpringBackScrollView;
import com.lansanex.yiboapp.view.TrendChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 走势图电子表格
 */
public class ChartFragment extends BaseFragment {

    private SpringBackScrollView scrollView;
    private TrendChartView trendChartView;
    /**
     * Position inside each drawn result that the table describes; kept so update events rebuild
     * the same position.
     */
    private int codeRankIndex;
    /**
     * Appended to on the first load and on each update event; the table itself is built only from
     * the bean passed to processBeanData.
     */
    private List<HistoryListBean> historyList = new ArrayList<>();

    /**
     * The bean goes in as a Parcelable, and initData reads it back with the same BundleKeys.
     */
    public static ChartFragment newInstance(LotteryResultBean bean, int codeRankIndex, int fromType) {
        ChartFragment fragment = new ChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BundleKeys.codeRankIndex, codeRankIndex);
        bundle.putInt(BundleKeys.fromType, fromType);
        bundle.putParcelable(BundleKeys.bean, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy, so events arrive only while the fragment exists.
        EventBus.getDefault().register(this);
        scrollView = (SpringBackScrollView) findViewById(R.id.scrollView);
        trendChartView = (TrendChartView) findViewById(R.id.chartView);
    }

    @Override
    protected void initListener() {
        // Tells the chart how far down content is visible: a scroll offset of 300 and a returned
        // height of 1920 give a maxY of 2220.
        scrollView.setScrollViewListener((x, y, oldX, oldY) ->
                trendChartView.setMaxY(y + DisplayUtil.getDensityHeight(requireActivity())));
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt(BundleKeys.fromType);
            codeRankIndex = bundle.getInt(BundleKeys.codeRankIndex);
            LotteryResultBean bean = bundle.getParcelable(BundleKeys.bean);
            if (bean != null) {
                // The bean's history list must be non-null, or addAll throws.
                historyList.addAll(bean.getHistory().getList());
                processBeanData(codeRankIndex, bean);
            }
        }
    }

    /**
     * Rows come out as occurrence counts, max miss, max run, the code header, then one row per
     * history entry in the list's own order. History rows are pushed from the last entry to the
     * first and the four extra rows after them, so the final reverse yields that order.
     */
    private void processBeanData(int codeRankIndex, LotteryResultBean bean) {
        Stack<ChartBean> chartList = new Stack<>();
        CodeRankBean codeRankBean = bean.getCodeRank().get(codeRankIndex);
        List<CodeNums> codeNums = codeRankBean.getCodeNums();
        List<HistoryListBean> charts = bean.getHistory().getList();
        // missing[j] counts draws since code j last hit; miss[j] keeps the largest value it has
        // reached.
        int[] missing = new int[codeNums.size()], miss = new int[codeNums.size()];  // 遗漏、最大遗漏
        // continuous[j] is the current run of consecutive hits; mostContinuous[j] is the longest
        // run seen.
        int[] mostContinuous = new int[codeNums.size()], continuous = new int[codeNums.size()];  // 最大连出、连出
        int[] times = new int[codeNums.size()];
        ChartBean head = new ChartBean();
        for (int i = 0; i < codeNums.size(); i++) {
            CodeNums codeNum = codeNums.get(i);
            head.getNumList().add(new ChartBean.Num(codeNum.getCode()));
        }
        // Plain code list so a drawn number can be mapped to its column with indexOf.
        List<Integer> codeNumList = new ArrayList<>();
        for (int i = 0; i < codeNums.size(); i++) codeNumList.add(codeNums.get(i).getCode());
        for (int i = charts.size() - 1; i >= 0; i--) {
            String period = charts.get(i).getPeriod();
            // Keeps at most the last six characters of the period, so "1234567890" becomes
            // 第567890期 and shorter periods stay whole.
            ChartBean chartBean = new ChartBean("第" + period.substring(Math.max(0, period.length() - 6)) + "期");
            List<Integer> resultList = Mytools.getNumList(charts.get(i).getResult());
            // Each result must hold more numbers than codeRankIndex.
            int resultNum = resultList.get(codeRankIndex);
            // Every drawn number must be one of the codes; otherwise indexOf gives -1 and the next
            // line throws ArrayIndexOutOfBoundsException.
            int index = codeNumList.indexOf(resultNum);
            ++times[index];
            for (int j = 0; j < codeNums.size(); j++) {
                CodeNums codeNum = codeNums.get(j);
                boolean hit = false;
                // With draws 3, 3, 5, code 3's cells read 3, 3, 1: its run reaches 2, becomes its
                // max run, and resets on the miss.
                if (resultNum == codeNum.getCode()) {
                    missing[j] = 0;
                    ++continuous[j];
                    mostContinuous[j] = Math.max(mostContinuous[j], continuous[j]);
                    hit = true;
                } else {
                    ++missing[j];
                    miss[j] = Math.max(miss[j], missing[j]);
                    continuous[j] = 0;
                }
                // A cell is zero-missing only on a hit, so hits show the drawn number and misses
                // show the current miss count.
                chartBean.getNumList().add(new ChartBean.Num(missing[j] == 0 ? resultNum : missing[j], hit));
            }
            chartList.push(chartBean);
        }
        chartList.push(head);
        chartList.push(new ChartBean("最大连出", mostContinuous));
        chartList.push(new ChartBean("最大遗漏", miss));
        chartList.push(new ChartBean("出现次数", times));
        Collections.reverse(chartList);
        trendChartView.setBeanList(act, new ArrayList<>(chartList));
    }

    @Subscribe
    public void onEvent(LotteryResultMoreEvent event) {
        // Only Update events with a bean rebuild the table, and the new table comes from the
        // event's bean alone.
        if (event.getFetchType() == FetchType.Update && event.getBean() != null) {
            historyList.addAll(event.getBean().getHistory().getList());
            processBeanData(codeRankIndex, event.getBean());
        }
    }

    @Subscribe
    public void onEvent(AppThemeChangedEvent event) {
        ((SkinBaseActivity) act).dynamicAddView(trendChartView, "chratViewColor", R.color.color_dialog_txt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keys shared by newInstance and initData, which must match for the arguments to round-trip.
     */
    private static class BundleKeys {
        private static final String fromType = "fromType";
        private static final String codeRankIndex = "codeRankIndex";
        private static final String bean = "bean";
    }
}
