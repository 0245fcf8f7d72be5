/*
 * Wraps a BGABanner carousel in an inflated layout and fills it from one of two data sources.
 * setBannerData shows promotional items and loads each image by URL. Tapping one opens its link,
 * or routes by its jump type to a screen, an event or a web page. setRegisterBannerData shows
 * registration notices in a fixed-size banner, where a tap opens a link, removes the notice or
 * shows a toast. Both hide the whole view on a null or empty list, and each call replaces the
 * adapter, click delegate and data, so the last call decides what is shown.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norvino.utils.DisplayUtil;
import com.norvino.view.webview.WebUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.LunboResult;
import com.lansanex.yiboapp.entify.RegisterImagesBean;
import com.lansanex.yiboapp.eventbus.LunboActivityEvent;
import com.lansanex.yiboapp.ui.ActiveStationActivity;
import com.lansanex.yiboapp.ui.AppDownloadActivity;
import com.lansanex.yiboapp.ui.BigTurntableActivity;
import com.lansanex.yiboapp.ui.DirectChargeActivity;
import com.lansanex.yiboapp.ui.JijinActivity;
import com.lansanex.yiboapp.ui.MainActivity;
import com.lansanex.yiboapp.ui.QuotaConvertActivity;
import com.lansanex.yiboapp.ui.ShowActiveDetailActivity;
import com.lansanex.yiboapp.ui.WebViewActivity;
import com.lansanex.yiboapp.ui.vipcenter.bonusdeficit.BonusDeficitActivityKt;
import com.lansanex.yiboapp.ui.vipcenter.minerecommend.TabMineRecommendActivity;
import com.lansanex.yiboapp.ui.vipcenter.promotionlink.PopularizeManagerActivity;
import com.lansanex.yiboapp.ui.vipcenter.signin.SignInActivity;
import com.lansanex.yiboapp.ui.vipcenter.withdraw.WithdrawActivity;
import com.lansanex.yiboapp.utils.LoadImageUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.StartActivityUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerView extends FrameLayout {
    private BGABanner banner;
    private ImageView cancel;
    /**
     * Construction context, used for image loading, links and sizing; the click routing in
     * setBannerData uses getContext() instead.
     */
    private Context ctx;

    public BannerView(Context context) {
        super(context);
        Init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Init(context);
    }

    /**
     * Shared by all three constructors: inflates view_banner with this view as parent, so banner
     * and cancel exist before any setter is called.
     */
    private void Init(Context context) {
        this.ctx = context;
        View viewRoot = inflate(context, R.layout.view_banner, this);
        banner = viewRoot.findViewById(R.id.banner_content);
        cancel = findViewById(R.id.img_cancel);
        // Closing only hides this view and keeps its data; a later setBannerData or
        // setRegisterBannerData with items makes it visible again.
        cancel.setOnClickListener(view -> this.setVisibility(GONE));
    }

    public void setCancelable(){
        // Only reveals the close button; its click handler was already attached in Init.
        cancel.setVisibility(VISIBLE);
    }

    private void setBannerViewHeight(){
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height is 1.8 tenths of the value DisplayUtil.getDensityWidth returns: for 360 that is
        // 360 / 10 * 1.8 = 64.8, truncated to 64.
        layoutParams.height = (int) (DisplayUtil.getDensityWidth(ctx) / 10 * 1.8);
        banner.setLayoutParams(layoutParams);
    }

    private void setBannerViewWidth(){
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Width is 2.5 tenths of the same value: for 360 that is 360 / 10 * 2.5 = 90.
        layoutParams.width = (int) (DisplayUtil.getDensityWidth(ctx) / 10 * 2.5);
        banner.setLayoutParams(layoutParams);
    }

    public void setBannerData(List<LunboResult> mList, int autoPlayInterval){
        // A null or empty list hides the view and leaves the previous adapter and data on the
        // banner.
        if(null == mList || mList.isEmpty()){
            this.setVisibility(GONE);
        }else {
            this.setVisibility(VISIBLE);

            banner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    // Items are cast to LunboResult and the item view to ImageView, so the list
                    // must hold LunboResult and the root of item_banner_image must be an
                    // ImageView.
                    LunboResult info = (LunboResult) model;
                    ImageView itemImage = (ImageView) itemView;
                    LoadImageUtil.loadPicImage(ctx, itemImage, info.getTitleImg(), R.drawable.shap_transparent);
                }
            });
            banner.setDelegate(new BGABanner.Delegate<View, Object>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    LunboResult info = (LunboResult) model;
                    if(!TextUtils.isEmpty(info.getTitleUrl())){
                        //有titleUrl时跳转到跳转链接
                        WebUtil.viewLink(ctx,info.getTitleUrl());
                    }else{
                        //没有titleUrl时跳转到jumpType
                        Context context = getContext();
                        UsualMethod.getConfigFromJson(context);

                        // Switching on a String needs a non-null jump type; an unlisted value
                        // matches no case and the tap does nothing.
                        switch (info.getJumpType()){
                            case "czOne" ://跳转充值页面
                            case "czTwo" ://跳转充值页面
                                StartActivityUtil.startRechargeActivity(context);
                                break;
                            case "directCharge" ://跳转第三方充值页面
                                context.startActivity(new Intent(context, DirectChargeActivity.class));
                                break;
                            case "txOne" ://跳转线上取款页面
                                // Withdrawal stops only when Mytools.shiwan is true and
                                // Mytools.shiwanFromManualAdd is false; every other combination
                                // opens WithdrawActivity.
                                if (!Mytools.shiwanFromManualAdd(getContext()) && Mytools.shiwan(getContext())) {
                                    return ;
                                }
                                getContext().startActivity(new Intent(getContext(), WithdrawActivity.class));
                                break;
                            case "edzh" ://额度转换
                                // Quota conversion here, and the fund entry below, stop silently
                                // whenever Mytools.shiwan is true.
                                if (Mytools.shiwan(context))
                                    return ;
                                QuotaConvertActivity.createIntent(context);
                                break;
                            case "sign" ://签到
                                context.startActivity(new Intent(context, SignInActivity.class));
                                break;
                            case "dzp" ://转盘
                                context.startActivity(new Intent(context, BigTurntableActivity.class));
                                break;
                            case "yesj" ://应援基金
                                if (Mytools.shiwan(context))
                                    return ;
                                context.startActivity(new Intent(context, JijinActivity.class));
                                break;
                            case "hongbao" ://红包
                                StartActivityUtil.startActivityByCode(context, "hb_item", null);
                                break;
                            case "treasureChest" ://宝箱
                                // Opens only when the host is MainActivity and tipLogin(true)
                                // returns true.
                                if (!(context instanceof MainActivity) || !((MainActivity) context).tipLogin(true)) {
                                    return ;
                                }
                                // The cookie is written before the web page is opened, so requests
                                // to the treasure URL carry SESSION set to the stored token with
                                // path /; sync pushes it to the cookie store.
                                CookieSyncManager.createInstance(context);
                                CookieManager cookieManager = CookieManager.getInstance();
                                cookieManager.setAcceptCookie(true);
                                StringBuilder sb = new StringBuilder();
                                sb.append("SESSION=");
                                sb.append(YiboPreference.instance(context).getToken());
                                sb.append("; path=/;");
                                cookieManager.setCookie(Urls.BASE_URL + Urls.TREASURE_URL, sb.toString());
                                CookieSyncManager.getInstance().sync();
                                WebViewActivity.createIntent(context, "", Urls.BASE_URL + Urls.TREASURE_URL, "宝箱", "");
                                break;
                            case "appxz" ://app下载
                                AppDownloadActivity.createIntent(context);
                                break;
                            case "yhhd" ://优惠活动
                                // Posts an event instead of starting a screen, so the result
                                // depends on whichever subscriber handles LunboActivityEvent.
                                EventBus.getDefault().post(new LunboActivityEvent());
                                break;
                            case "wdtj" ://我的推荐
                                getContext().startActivity(new Intent(getContext(), TabMineRecommendActivity.class));
                                break;
                            case "tglj" ://推广链接
                                context.startActivity(new Intent(context, PopularizeManagerActivity.class));
                                break;
                            case "hddt" ://活动大厅
                                ActiveStationActivity.createIntent(context);
                                break;
                            case "weekDeficit" ://周亏损
                                BonusDeficitActivityKt.Companion.createIntent(context, 1);
                                break;
                        }
                    }
                }
            });
            // Auto play only with more than one item, so a single banner stays still.
            banner.setAutoPlayAble(mList.size()>1);
            banner.setAutoPlayInterval(autoPlayInterval);
            // setData comes last, after the adapter and delegate are set, so the new items are
            // bound and clicked through them.
            banner.setData(R.layout.item_banner_image, mList, null);
        }
    }

    /**
     * mList is edited in place when a notice is dismissed, so the caller's list shrinks too;
     * vg_register_notice_images is the outer container, hidden once no notices remain.
     */
    public void setRegisterBannerData(List<RegisterImagesBean.ContentBean.AfsListBean> mList, View vg_register_notice_images){
        if(null == mList || mList.isEmpty()){
            this.setVisibility(GONE);
        }else {
            this.setVisibility(VISIBLE);
            // Auto play is switched off while the adapter and delegate are replaced, then switched
            // back on below with a very long interval.
            banner.setAutoPlayAble(false);

            banner.setAdapter((banner1, itemView, model, position) -> {
                RegisterImagesBean.ContentBean.AfsListBean info = (RegisterImagesBean.ContentBean.AfsListBean) model;
                // Unlike setBannerData, the image is looked up by id, so
                // item_register_banner_image must contain a view with id Bannerimage.
                ImageView itemImage = (ImageView) itemView.findViewById(R.id.Bannerimage);
                LoadImageUtil.loadPicImage(ctx, itemImage, info.getImgUrl(), R.drawable.shap_transparent);
            });
            banner.setDelegate((banner12, itemView, model, position) -> {

                RegisterImagesBean.ContentBean.AfsListBean info = (RegisterImagesBean.ContentBean.AfsListBean) model;
                if(!TextUtils.isEmpty(info.getLinkUrl())){
                    //有linkUrl时跳转到跳转链接
                    ShowActiveDetailActivity.createIntent(ctx, "","", info.getLinkUrl());
                }else if(info.getLinkType() == 3){
                    // Link type 3 dismisses the tapped notice: tapping position 1 of three notices
                    // removes it and rebinds the remaining two.
                    mList.remove(position);
                    banner12.setData(R.layout.item_register_banner_image, mList, null);
                    if(mList.size() == 0){
                        vg_register_notice_images.setVisibility(GONE);
                    }
                }else{
                    // Any other notice without a link only shows a short toast.
                    Toast.makeText(getContext(),"当前图片没有链接",Toast.LENGTH_SHORT).show();
                }
            });
            // Both sizes derive from screen width, giving a height to width ratio of 1.8 to 2.5.
            setBannerViewHeight();
            setBannerViewWidth();
            banner.setAutoPlayAble(true);
            // Integer.MAX_VALUE as the interval keeps automatic paging from advancing in practice,
            // while swiping stays enabled on the next line.
            banner.setAutoPlayInterval(Integer.MAX_VALUE);
            banner.setAllowUserScrollable(true);
            banner.setData(R.layout.item_register_banner_image, mList, null);
        }
    }
}
