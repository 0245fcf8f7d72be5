package com.lansanex.yiboapp.view.dialog.chooselottery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.enummodle.EDialogChooseType;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean;
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled single-choice list of LotteryTypeBean: either given by the caller, or the fixed list of
 * a chooser type (record status, bank transfer way, user type). The chosen row is marked in the
 * theme colour; a tap goes to the item listener, which picks the row with setChoosePostion.
 */
public class DialogChooseLotteryType extends Dialog {
    private final String title;
    private final List<LotteryTypeBean> beanList;
    private final LoadMoreRecyclerAdapter adapter;
    private LoadMoreRecyclerAdapter.OnItemClickListener onItemClickListener;
    private int choosePosition = -1;

    public DialogChooseLotteryType(Context context, String title, List<LotteryTypeBean> data) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.beanList = data;
        adapter = new LoadMoreRecyclerAdapter(new ItemAdapter());
    }

    public DialogChooseLotteryType(Context context, EDialogChooseType type) {
        this(context, titleOf(type), beansOf(type));
    }

    private static String titleOf(EDialogChooseType type) {
        switch (type) {
            case TYPE_RECHARGE:
                return "选择状态";
            case TYPE_TRANSFER:
                return "选择转账方式";
            default:
                return "选择用户类型";
        }
    }

    /**
     * userType carries the value sent for the choice: the user type (2 agent, 1 member) or the
     * bank transfer way.
     */
    private static List<LotteryTypeBean> beansOf(EDialogChooseType type) {
        List<LotteryTypeBean> list = new ArrayList<>();
        switch (type) {
            case TYPE_RECHARGE:
                for (String state : new String[]{"所有状态", "处理中", "成功", "失败", "已失效"}) {
                    list.add(new LotteryTypeBean(state));
                }
                break;
            case TYPE_TRANSFER:
                String[] ways = {"网银转账", "ATM自动柜员机", "ATM现金入款", "银行柜台转账", "手机银行转账", "其他"};
                for (int i = 0; i < ways.length; i++) {
                    list.add(bean(ways[i], i + 1));
                }
                break;
            case TYPE_AGENT:
                list.add(bean("代理", 2));
                list.add(bean("会员", 1));
                break;
            case TYPE_AGENT_ONLY:
                list.add(bean("代理", 2));
                break;
            case TYPE_MEMBER_ONLY:
                list.add(bean("会员", 1));
                break;
            default:
                break;
        }
        return list;
    }

    private static LotteryTypeBean bean(String name, int userType) {
        LotteryTypeBean bean = new LotteryTypeBean(name);
        bean.setUserType(userType);
        return bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(12), 0, dp(12));
        titleView.setBackgroundColor(ThemeHelper.getThemeColor());
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public List<LotteryTypeBean> getBeanList() {
        return beanList;
    }

    public void setOnItemClickLitener(LoadMoreRecyclerAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDefaultChoosePosition(int position) {
        choosePosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the row at position as chosen and returns its bean.
     */
    public LotteryTypeBean setChoosePostion(int position) {
        setDefaultChoosePosition(position);
        return beanList.get(position);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(0, dp(12), 0, dp(12));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView item = (TextView) holder.itemView;
            item.setText(beanList.get(position).getName());
            item.setTextColor(position == choosePosition ? ThemeHelper.getThemeColor() : Color.DKGRAY);
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, holder, holder.getBindingAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }
    }
}
