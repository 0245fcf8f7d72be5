/*
 * Renders lottery number balls as a grid of toggles. The three constructor flags fix the layout
 * and which statistic is shown. In special mode, selection is shown as a theme-tinted number
 * background. Otherwise, the ball image is tinted, and an optional caption shows either the AC
 * value or the MC value. A tap can be vetoed by the caller's jsksLickPosi list. If it is not
 * vetoed, it flips the item's selected flag, asks for the row to be rebound, and notifies
 * PlayItemSelectListener.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.BallListItemInfo;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener;

import java.util.List;

public class ChatJiebaoBallPanAdapter extends BaseRecyclerAdapter<BallListItemInfo> {
	private PlayItemSelectListener playItemSelectListener;
	/**
	 * isSpecial picks both the layout and the bind branch. isShowCodeHot turns the caption on, and
	 * isColdHot chooses AC over MC for its text.
	 */
	private boolean isSpecial;
	private boolean isColdHot;
	private boolean isShowCodeHot;
	private int colorSelect;
	private int colorNomal;

	public ChatJiebaoBallPanAdapter(Context ctx, boolean isSpecial, boolean isColdHot, boolean isShowCodeHot) {
		super(ctx);
		this.isSpecial = isSpecial;
		this.isColdHot = isColdHot;
		this.isShowCodeHot = isShowCodeHot;
		// Both colors are resolved once, here, instead of on every bind.
		colorSelect = ContextCompat.getColor(ctx, R.color.color_txt_white);
		colorNomal = ContextCompat.getColor(ctx, R.color.color_ball);
	}

	public void setPlayItemSelectListener(PlayItemSelectListener playItemSelectListener) {
		this.playItemSelectListener = playItemSelectListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The layout is chosen when each view is created: isSpecial comes first, then the theme at
		// that moment. There is a single view type, so all rows share one layout.
		int layoutItem = isSpecial ? R.layout.jianjin_pan_ball_special_item : (ThemeHelper.isSimpleTheme() ? R.layout.jianjin_pan_ball_simple_item : R.layout.jianjin_pan_ball_item);
		return new ViewHolder(mInflater.inflate(layoutItem, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		final ViewHolder viewHolder = (ViewHolder) holder;
		final BallListItemInfo item = mList.get(position);
		if (!isSpecial) {
			if (isShowCodeHot) {
				viewHolder.txtMore.setVisibility(View.VISIBLE);
				// An AC of "0" hides the caption. The highlight check passes isMinNum into
				// setMoreTextColor's isMax parameter for AC, and isMaxNum for MC.
				if (isColdHot) {
					String ac = item.getAC();
					if ("0".equals(ac)) {//不显示
						viewHolder.txtMore.setVisibility(View.GONE);
					} else {//ac代表遗漏值
						viewHolder.txtMore.setText(item.getAC());
						setMoreTextColor(viewHolder, item.isMinNum());
					}
				} else {//mc代表开奖次数
					viewHolder.txtMore.setText(item.getMC());
					setMoreTextColor(viewHolder, item.isMaxNum());
				}
			} else {
				viewHolder.txtMore.setVisibility(View.GONE);
			}

			//选中效果
			if (item.isSelected()) {
				// The null checks allow for layouts that have no ball_img view.
				if (viewHolder.ballImg != null) {
					ThemeHelper.tintThemeColor(viewHolder.ballImg, false);
				}
				viewHolder.num_btn.setTextColor(colorSelect);
			} else {
				if (viewHolder.ballImg != null) {
					viewHolder.ballImg.getDrawable().setTintList(null);
				}
				viewHolder.num_btn.setTextColor(colorNomal);
			}
			//每第5个，去除右边线
			if ((position + 1) % 5 == 0 && viewHolder.line != null) {
				// (position + 1) % 5 == 0 picks indexes 4, 9 and 14, which is every fifth item.
				// The line view is optional in the layout.
				viewHolder.line.setVisibility(View.GONE);
			}
		} else {
			//选中效果
			if (item.isSelected()) {
				// A selected number gets the theme tint. An unselected one drops the tint, and its
				// skin background is registered again through dynamicAddView.
				viewHolder.num_btn.setBackgroundTintList(ThemeHelper.getThemeColorTintList());
				viewHolder.num_btn.setTextColor(colorSelect);
			} else {
				viewHolder.num_btn.setBackgroundTintList(null);
				viewHolder.num_btn.setTextColor(colorNomal);
				((SkinBaseActivity) ctx).dynamicAddView(viewHolder.num_btn, "background", R.drawable.bet_ball_specail_nomal_bg);
			}
		}

		viewHolder.num_btn.setText(item.getNum());
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is indexed by position and must be longer than any position tapped. An
				// entry of true on an unselected item drops the tap. In every other case, the
				// entry is set to the new selected state.
				if (jsksLickPosi != null) {
					if (jsksLickPosi.get(position) && !item.isSelected()) {//点了还可以再点，没点的话已达上限直接返回
						return;
					} else {//点了本身就是要改变值再点时，正好是改变
						//点了还可以再点，没点的话，没达上限，点了就改成true，点了再点就改成false
						//当true点了就改成false，进入里面的就是false了，false点了再点时就没达到上限，需要改变，改为true
						jsksLickPosi.set(position, !item.isSelected());
					}
				}
				// The listener is called after the rebind request and receives the clicked view,
				// not the item.
				item.setSelected(!item.isSelected());
				ChatJiebaoBallPanAdapter.this.notifyItemChanged(position, "itemView");
				if (playItemSelectListener != null) {
					playItemSelectListener.onViewClick(v);
				}
			}
		});
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private TextView num_btn;
		private TextView txtMore;
		private ImageView ballImg;
		private View line;

		public ViewHolder(View itemView) {
			super(itemView);
			num_btn = (TextView) itemView.findViewById(R.id.num_btn);
			txtMore = (TextView) itemView.findViewById(R.id.txtMore);
			ballImg = (ImageView) itemView.findViewById(R.id.ball_img);
			line = itemView.findViewById(R.id.divider_line_right);
		}
	}

	private void setMoreTextColor(ViewHolder viewHolder, boolean isMax) {
		if (isMax) {
			((SkinBaseActivity) ctx).dynamicAddView(viewHolder.txtMore, "textColor", R.color.color_ball_bg);
		} else {
			viewHolder.txtMore.setTextColor(colorNomal);
		}
	}

	/**
	 * Stays null until it is set. While it is null, taps are never vetoed. The caller's list is
	 * kept by reference, so changes to it in either place are shared.
	 */
	private List<Boolean> jsksLickPosi;

	public void setJsksLickPosi(List<Boolean> selectLotCode) {
		this.jsksLickPosi = selectLotCode;
	}
}
