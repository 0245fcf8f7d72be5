/*
 * Shows transfer records as rows, each with a title bar and a details panel that can be opened or
 * closed. Binding fills the row from the record, turning the status and type codes into labels
 * with UsualMethod. Tapping the title flips the record's open flag and rebinds the row, so the
 * open state lives in the data and survives view recycling. When the tapped row is the last one,
 * an optional listener is asked to scroll to it, so its details stay in view.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.entify.FeeTransferRecordBean;
import com.lansanex.yiboapp.listener.OnScrollToPositionListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BalanceTransferAdapter extends BaseRecyclerAdapter<FeeTransferRecordBean.RowsBean>{
	private OnScrollToPositionListener onScrollToPositionListener;
	public BalanceTransferAdapter(Context ctx) {
		super(ctx);
	}

	public void setOnScrollToPositionListener(OnScrollToPositionListener onScrollToPositionListener){
		this.onScrollToPositionListener=onScrollToPositionListener;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.item_balance_transfer_records, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		ViewHolder viewHolder= (ViewHolder) holder;
		FeeTransferRecordBean.RowsBean rowsBean=getList().get(position);

		//平台
		viewHolder.tvGameType.setText(rowsBean.getPlatformName());
		//金额
		viewHolder.tvTransferMoney.setText(String.valueOf(rowsBean.getMoney()));
		//状态
		viewHolder.tvTransferState.setText(UsualMethod.getTransferState(String.valueOf(rowsBean.getStatus())));
		//单号
		viewHolder.tvTransferAccountNumber.setText(String.valueOf(rowsBean.getOrderId()));
		//转账方式
		viewHolder.tvTransferType.setText(UsualMethod.getTransferWays(String.valueOf(rowsBean.getType())));
		//转账时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The Date constructor reads getCreateDatetime as milliseconds since the epoch, and the
		// text is formatted in the device's default time zone.
		String date = sdf.format(new Date(rowsBean.getCreateDatetime()));
		viewHolder.tvTransferTime.setText(date);

		//是否打开详情
		viewHolder.ll_details.setVisibility(rowsBean.isOpen()?View.VISIBLE:View.GONE);

		//点击事件
		viewHolder.ll_title.setOnClickListener(v -> {
			//是否打开详情
			boolean b=viewHolder.ll_details.getVisibility()==View.GONE;
			// Stores the new state on the record rather than on the view, because the visibility
			// line above reads it back on every bind.
			rowsBean.setOpen(b);
			// Rebinding the row applies the new visibility. The scroll request that follows passes
			// the last index, which equals this row's position only when the tapped row is the
			// last one.
			notifyItemChanged(position);

			//滚动到显示的最大位置
			if (onScrollToPositionListener!=null &&position==getItemCount()-1)
				onScrollToPositionListener.scrollToBottomPosition(getItemCount()-1);
		});
	}

	/**
	 * Looks up the row's child views once, when the holder is created, so binding only sets their
	 * values.
	 */
	class ViewHolder extends RecyclerView.ViewHolder{
		TextView tvGameType;
		TextView tvTransferMoney;
		TextView tvTransferState;
		ImageView ivDetails;
		TextView tvTransferAccountNumber;
		TextView tvTransferType;
		TextView tvTransferTime;
		LinearLayout ll_title;
		LinearLayout ll_details;
		public ViewHolder(View itemView) {
			super(itemView);
			ll_details=itemView.findViewById(R.id.ll_details);
			tvGameType=itemView.findViewById(R.id.tv_game_type);
			tvTransferMoney=itemView.findViewById(R.id.tv_transfer_money);
			tvTransferState=itemView.findViewById(R.id.tv_transfer_state);
			ivDetails=itemView.findViewById(R.id.iv_details);
			tvTransferAccountNumber=itemView.findViewById(R.id.tv_transfer_account_number);
			tvTransferType=itemView.findViewById(R.id.tv_transfer_type);
			tvTransferTime=itemView.findViewById(R.id.tv_transfer_time);
			ll_title=itemView.findViewById(R.id.ll_title);
		}
	}
}
