package com.lansanex.yiboapp.view;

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
import com.norvino.view.loadmore.LoadMoreRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled single-choice list of strings on the bet page (e.g. the sound effect); the chosen row
 * is marked in the theme colour and a tap goes to the item listener.
 */
public class RandomBetChooseDialog extends Dialog {
    private final LoadMoreRecyclerAdapter adapter = new LoadMoreRecyclerAdapter(new ItemAdapter());
    private final List<String> beanList = new ArrayList<>();
    private LoadMoreRecyclerAdapter.OnItemClickListener onItemClickListener;
    private TextView titleView;
    private CharSequence title;
    private int choosePosition = -1;

    public RandomBetChooseDialog(Context context, EDialogChooseType type) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public void setBeanList(List<String> list) {
        beanList.clear();
        beanList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickLitener(LoadMoreRecyclerAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setChoosePostionSingle(int position) {
        choosePosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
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
            item.setText(beanList.get(position));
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
