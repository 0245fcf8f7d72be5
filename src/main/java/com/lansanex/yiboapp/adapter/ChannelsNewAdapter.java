/*
 * Shows payment channels as selectable tiles with a label and an icon. When the config's pay-name
 * switch is "on", the label is the server alias. Otherwise it is a fixed label for the pay type,
 * followed by a number counting that type among the earlier rows. The shared namelist is scratch
 * state: each bind clears it, then replays getName over rows 0 to position-1 before naming the
 * current row. Icons arrive asynchronously from Glide. Taps pass the position and the channel to
 * OnPayChannelSelectListener.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvino.base.BaseRecyclerAdapter;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.entify.PayWayNewChannel;
import com.lansanex.yiboapp.interfaces.OnPayChannelSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelsNewAdapter extends BaseRecyclerAdapter<PayWayNewChannel.OnlineListBean> {
	private OnPayChannelSelectListener onPayChannelSelectListener;
	public ChannelsNewAdapter(Context ctx) {
		super(ctx);
	}

	public ChannelsNewAdapter(Context ctx, List<PayWayNewChannel.OnlineListBean> list) {
		super(ctx, list);
	}

	/**
	 * Holds the base labels of the rows already counted. setNamelist replaces the list object, but
	 * the next bind clears it, so clear() empties whichever list was passed in.
	 */
	List<String> namelist=new ArrayList<>();
	public void setNamelist(List<String> namelist) {
		this.namelist = namelist;
	}

	public List<String> getNamelist() {
		return namelist;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.channel_name, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		ViewHolder viewHolder= (ViewHolder) holder;
		// namelist is rebuilt from the rows above this one on every bind, so numbering depends
		// only on the row's position in the list.
		namelist.clear();
		// Calls getName only for its side effect of adding each earlier row's label to namelist.
		// The returned names are discarded, and each bind costs one pass over the rows above it.
		for (int i=0;i<position;i++){
			getName(mList.get(i).getPayType());
		}
		PayWayNewChannel.OnlineListBean channel = mList.get(position);
		String name;
		// The config is read again on every bind. An empty alias falls back to the 没有名称
		// placeholder.
		if("on".equals(UsualMethod.getConfigFromJson(ctx).isShowPayName())){
			name= TextUtils.isEmpty(channel.getPayAlias())?"没有名称":channel.getPayAlias();
		}else {
			// getName appends to namelist, which holds the labels of the rows above this one.
			name=getName(channel.getPayType());
		}
		viewHolder.channel.setText(name);
		// Hiding the icon first stops a recycled view from showing the previous row's icon while
		// the new one loads.
		viewHolder.icon.setVisibility(View.GONE);

		// The icon stays hidden until Glide delivers a drawable, so a failed load leaves the row
		// showing text only. A load that lands after the view was rebound to another row is ignored.
		final Object iconSource = channel.getIcon();
		// The tag is checked with reference equality in onResourceReady, so only a result for this
		// exact source object is shown.
		viewHolder.icon.setTag(R.id.icon, iconSource);
		Glide.with(ctx).load(channel.getIcon()).into(new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
				if (viewHolder.icon.getTag(R.id.icon) != iconSource) {
					return;
				}
				viewHolder.icon.setImageDrawable(resource);
				viewHolder.icon.setVisibility(View.VISIBLE);
			}
		});

		//设置背景颜色
		if (channel.isSelected()){
			//设置选中背景色
			((SkinBaseActivity)ctx).dynamicAddView(viewHolder.itemView,"background",R.drawable.pay_select_bg);
		}else {
			//普通背景色
			((SkinBaseActivity)ctx).dynamicAddView(viewHolder.itemView,"background",R.drawable.pay_normal_bg);
		}

		// The value 2 hides the text and leaves only the icon. Both branches set the visibility,
		// because a recycled view may carry the other state.
		if(channel.getIsOnlyShowIcon()==2){
			viewHolder.channel.setVisibility(View.GONE);
		}else {
			viewHolder.channel.setVisibility(View.VISIBLE);
		}

		//点击事件
		viewHolder.itemView.setOnClickListener(v -> {
			// The position and channel are the ones captured at this bind.
			if (onPayChannelSelectListener!=null)
				onPayChannelSelectListener.onPayChannelSelect(position,channel);
		});
	}

	class ViewHolder extends RecyclerView.ViewHolder{
		TextView channel;
		ImageView icon;

		public ViewHolder(View itemView) {
			super(itemView);
			channel=itemView.findViewById(R.id.channel);
			icon=itemView.findViewById(R.id.icon);
		}
	}

	public void setOnPayChannelSelectListener(OnPayChannelSelectListener onPayChannelSelectListener){
		this.onPayChannelSelectListener=onPayChannelSelectListener;
	}


	/**
	 * Maps a pay type to its base label and returns that label with an ordinal from getFinalName.
	 * The label is counted before it is added, so the first match gets 1. For example, with rows
	 * ALIPAY, WEIXIN, ALIPAY, binding position 2 leaves namelist as [支付宝扫码, 微信扫码], and the third
	 * row reads 支付宝扫码2. An unknown or null type returns 在线支付 with no number and is not recorded,
	 * so it never shifts other rows' counts.
	 */
	String  getName(String type){
		String name;
		if("WEIXIN".equals(type)){
			name=getFinalName("微信扫码");
			namelist.add("微信扫码");
		}else if("ALIPAY".equals(type)){
			name=getFinalName("支付宝扫码");
			namelist.add("支付宝扫码");
		}else if("QQPAY".equals(type)){
			name=getFinalName("QQ扫码");
			namelist.add("QQ扫码");
		}else if("JDPAY".equals(type)){
			name=getFinalName("京东扫码");
			namelist.add("京东扫码");
		}else if("BAIDU".equals(type)){
			name=getFinalName("百度扫码");
			namelist.add("百度扫码");
		}else if("UNION".equals(type)){
			name=getFinalName("银联扫码");
			namelist.add("银联扫码");
		}else if("MTPAY".equals(type)){
			name=getFinalName("美团支扫码");
			namelist.add("美团支扫码");
		}else if("QUICKPAY".equals(type)){
			name=getFinalName("快捷支付");
			namelist.add("快捷支付");
		}else if("WEIXINH5".equals(type)){
			name=getFinalName("微信WAP");
			namelist.add("微信WAP");
		}else if("ALIPAYH5".equals(type)){
			name=getFinalName("支付宝转账");
			namelist.add("支付宝转账");
		}else if("QQPAYH5".equals(type)){
			name=getFinalName("QQWAP");
			namelist.add("QQWAP");
		}else if("JDPAYH5".equals(type)){
			name=getFinalName("京东WAP");
			namelist.add("京东WAP");
		}else if("BAIDUH5".equals(type)){
			name=getFinalName("百度WAP");
			namelist.add("百度WAP");
		}else if("UNIONH5".equals(type)){
			name=getFinalName("银联WAP");
			namelist.add("银联WAP");
		}else if("MTPAYH5".equals(type)){
			name=getFinalName("美团WAP");
			namelist.add("美团WAP");
		}else if("QUICKPAYH5".equals(type)){
			name=getFinalName("快捷WAP");
			namelist.add("快捷WAP");
		}else if("WEIXINREVERSE".equals(type)){
			name=getFinalName("微信条码");
			namelist.add("微信条码");
		}else if("ALIPAYREVERSE".equals(type)){
			name=getFinalName("支付宝条码");
			namelist.add("支付宝条码");
		}else if("QQPAYREVERSE".equals(type)){
			name=getFinalName("QQ条码");
			namelist.add("QQ条码");
		}else if("JDPAYREVERSE".equals(type)){
			name=getFinalName("京东条码");
			namelist.add("京东条码");
		}else{
			name="在线支付";
		}
		return name;
	}

	/**
	 * Starts at 1 and adds one for each equal entry already in namelist. For example, two earlier
	 * matches give name+"3".
	 */
	String getFinalName(String name){
		int a=1;
		for (int i=0;i<namelist.size();i++){
			if (namelist.get(i).equals(name)){
				a++;
			}
		}
		return name+a;
	}
}
