/*
 * Renders one row per draw result, with the period number and either the drawn numbers or a text
 * message. onBindViewHolder checks the item's raw number string and its parsed number list. When
 * numbers exist, it builds a nested horizontal list and picks the ball layout from cpBianHao.
 * Otherwise it shows the raw string or a waiting notice. cpType and cpVersion come from the
 * constructor, but cpBianHao is set only by setter, so call setCpBianHao before binding to get the
 * right layout.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.view.RecycleEmptyView;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.entify.BcLotteryData;
import com.lansanex.yiboapp.helper.AppHelper;
import com.lansanex.yiboapp.utils.Utils;

import java.util.List;

public class OpenResultAdapter extends BaseRecyclerAdapter<BcLotteryData> {
    String cpType;
    /**
     * Read only to choose the ball layout. Its value is null until setCpBianHao runs, and the PK
     * and six-mark checks then get null.
     */
    String cpBianHao;
    String cpVersion;

    public OpenResultAdapter(Context ctx, String cpType, String cpVersion) {
        super(ctx);
        this.cpType = cpType;
        this.cpVersion = cpVersion;
    }

    public OpenResultAdapter(Context ctx, List<BcLotteryData> list, String cpType, String cpVersion) {
        super(ctx, list);
        this.cpType = cpType;
        this.cpVersion = cpVersion;
    }

    public void setCpType(String cpType) {
        this.cpType = cpType;
    }

    public void setCpVersion(String cpVersion) {
        this.cpVersion = cpVersion;
    }

    public void setCpBianHao(String cpBianHao) {
        this.cpBianHao = cpBianHao;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.open_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder holder1 = (ViewHolder) holder;
        BcLotteryData bcLotteryData = getList().get(position);
        // An empty raw number string means the draw has not been held yet. Go to the "等待开奖" text
        // at the bottom.
        if (!Utils.isEmptyString(bcLotteryData.getHaoMa())) {
            List<String> nums = bcLotteryData.getNumbers();
            // If the raw string is present but parses to no numbers, the raw string itself is
            // shown as plain text instead of balls.
            if (nums != null && nums.size() > 0) {
                holder1.emptyView.setVisibility(View.GONE);
                holder1.numbersView.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are created on every bind, so a recycled row
                // never keeps the previous row's numbers.
                LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false);
                layoutManager.setAutoMeasureEnabled(true);
                holder1.numbersView.setLayoutManager(layoutManager);
                holder1.numbersView.setNestedScrollingEnabled(false);
                int layoutRes;

                if (AppHelper.isPk(cpBianHao)) {
                    layoutRes = R.layout.touzhu_number_gridview_item_tittle;
                } else if (UsualMethod.isSixMark(ctx, cpBianHao)) {
                    //六合彩开奖结果没有+号，加上
                    if (!bcLotteryData.isAddPlus()) {
                        // Inserts a blank entry before the last number. For example, 7 numbers
                        // become 8, with "" at index 6. The addPlus flag on the item keeps later
                        // rebinds of the same row from inserting a second blank.
                        nums.add(nums.size() - 1, "");
                        bcLotteryData.setAddPlus(true);
                    }
                    layoutRes = R.layout.touzhu_number_gridview_item_lhc;
                } else {
                    layoutRes = R.layout.number_gridview_item;
                }
                // cpType is passed through String.valueOf, so a null type becomes the text "null"
                // rather than failing here.
                NumbersRecyclerAdapter numbersAdapter = new NumbersRecyclerAdapter(ctx, nums, cpVersion, String.valueOf(cpType), true, layoutRes, bcLotteryData.getDate());
                holder1.numbersView.setAdapter(numbersAdapter);
            } else {
                holder1.emptyView.setVisibility(View.VISIBLE);
                holder1.numbersView.setVisibility(View.GONE);
                holder1.emptyView.setText(bcLotteryData.getHaoMa());
            }
        } else {
            holder1.emptyView.setVisibility(View.VISIBLE);
            holder1.numbersView.setVisibility(View.GONE);
            holder1.emptyView.setText("等待开奖");
        }

        // Runs in every branch, so the period label is always refreshed, even for rows still
        // waiting for a draw.
        holder1.qihao.setText(String.format("第%s期", UsualMethod.trimQihao(bcLotteryData.getQiHao())));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView qihao;
        TextView emptyView;
        RecycleEmptyView numbersView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.qihao = (TextView) itemView.findViewById(R.id.qihao);
            this.emptyView = (TextView) itemView.findViewById(R.id.empty_txt);
            this.numbersView = (RecycleEmptyView) itemView.findViewById(R.id.numbers);
        }
    }
}
