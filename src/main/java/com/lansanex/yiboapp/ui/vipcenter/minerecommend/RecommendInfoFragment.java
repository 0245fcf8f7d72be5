/*
 * Shows the signed-in member's referral details: account, referral code, registered-referral
 * count, per-game rebate rates, a promotion link and a registration QR code. The base fragment
 * calls initView, initListener and initData; the field wiring and the config snapshot come first,
 * then initData sets the tip texts and rebate-row visibility before starting the request. When the
 * request succeeds, setViewData fills the views. It then calls configView, which hides rows whose
 * rebate is zero unless the config allows zero values. The showRebate flags link onOrOffRebate to
 * configView: a row can only be hidden later if onOrOffRebate first made it visible.
 */
package com.lansanex.yiboapp.ui.vipcenter.minerecommend;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.norvino.base.BaseFragment;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.modle.RecommendBean;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.zxing.encoding.EncodingHandler;

/**
 * 推广返点
 */
public class RecommendInfoFragment extends BaseFragment {
    private TextView txtuserName, txtPromotion;
    private LinearLayout llItem_en;
    private TextView txtAppLink, txtAppLinkEn;
    private TextView txtAppLinkTitle;
    private TextView txtLotteryRebate;
    private LinearLayout llRealRebate;
    private TextView txtRealRebate;
    private LinearLayout llEgameRebate;
    private TextView txtEgameRebate;
    private LinearLayout llChessRebate;
    private TextView txtChessRebate;
    private LinearLayout llSportsRebate;
    private TextView txtSportsRebate;
    private TextView txtRecommendAll;
    private TextView txtTipsTop, tipsBottom;
    private ImageView qrPromotion;
    /**
     * Snapshot taken in initView and read by initData; setViewData and configView read their own
     * fresh copies instead.
     */
    private SysConfig config;

    // index：[0]真人返点,[1]电子返点,[2]体育返点,[3]棋牌返点
    private final boolean[] showRebate = {false, false, false, false};
    /**
     * Container of the QR code image; it is shown or hidden by the show_recommend_qrcode setting,
     * not by whether encoding succeeded.
     */
    private View qrCodeLayout;

    @Override
    protected void initView() {
        // May be null, which initData guards against; it must be set before initData reads the tip
        // settings.
        config = UsualMethod.getConfigFromJson(getActivity());
        txtuserName = findViewById(R.id.txtuserName);
        txtPromotion =  findViewById(R.id.txtPromotion);
        llItem_en =  findViewById(R.id.llItem_en);
        txtAppLink =  findViewById(R.id.txtAppLink);
        txtAppLinkEn =  findViewById(R.id.txtAppLink_en);
        txtAppLinkTitle =  findViewById(R.id.link_title);
        txtLotteryRebate =  findViewById(R.id.txtLotteryRebate);
        llRealRebate =  findViewById(R.id.llRealRebate);
        txtRealRebate =  findViewById(R.id.txtRealRebate);
        llEgameRebate =  findViewById(R.id.llEgameRebate);
        txtEgameRebate =  findViewById(R.id.txtEgameRebate);
        llChessRebate =  findViewById(R.id.llChessRebate);
        txtChessRebate =  findViewById(R.id.txtChessRebate);
        llSportsRebate =  findViewById(R.id.llSportsRebate);
        txtSportsRebate =  findViewById(R.id.txtSportsRebate);
        txtRecommendAll =  findViewById(R.id.txtRecommendAll);
        txtTipsTop =  findViewById(R.id.txtTipsTop);
        tipsBottom =  findViewById(R.id.tipsBottom);
        qrPromotion =  findViewById(R.id.qrPromotion);
        qrCodeLayout = findViewById(R.id.qrcode_layout);

        // The lottery rebate row is visible unless lottery is switched off; both branches set it
        // explicitly, whatever the layout default is.
        if (!Mytools.isOFFLottery(getActivity())) {
            findViewById(R.id.ll_lottery_rebate).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_lottery_rebate).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Each listener is this fragment, so taps arrive in onClick below, which dispatches on the
        // view id.
        findViewById(R.id.txtCopyCode).setOnClickListener(this);
        findViewById(R.id.txtCopyLink).setOnClickListener(this);
        findViewById(R.id.txtCopyLink_en).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Falls back to the built-in HTML tips when there is no config or the configured tip text
        // is empty.
        if (config == null || config.getFront_my_recommended_tips().isEmpty()) {
            txtTipsTop.setText(Html.fromHtml(getString(R.string.tips_recommend)));
        } else {
            String tips = config.getFront_my_recommended_tips();
            // The fixed prefix is 6 characters (four for the title, one full-width colon, one
            // newline), so the spans below split exactly at index 6.
            SpannableString msp = new SpannableString("特别提示：\n" + tips);
            // Indices 0 to 5 (the prefix) get the highlight colour; the configured text from index
            // 6 to the end is drawn in black.
            msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_txt_importance)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new ForegroundColorSpan(Color.BLACK), 6, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtTipsTop.setText(msp);
        }

        // This only ever makes the bottom tips visible; otherwise they keep whatever visibility
        // the layout gives them.
        if (config != null && "on".equals(config.getFront_my_recommended_show_commission_rules())) {
            tipsBottom.setVisibility(View.VISIBLE);
        }
        // Default wording, which getData replaces when the server reports a rebate mode.
        tipsBottom.setText(Html.fromHtml(getString(R.string.tips_recommend_bottom, "次日凌晨6点")));
        // Runs before the request is sent, so the showRebate flags are already set when configView
        // reads them.
        onOrOffRebate();
        getData();
    }

    @Override
    public void onClick(View v) {
        // Lets the base fragment handle the click first, then handles this fragment's own copy
        // buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txtCopyCode:
                // The toast appears only when copy reports success; each button copies the text
                // currently shown in its view.
                if (UsualMethod.copy(txtPromotion.getText().toString(), act)) {
                    MyToast("推广码复制成功");
                }
                break;
            case R.id.txtCopyLink:
                if (UsualMethod.copy(txtAppLink.getText().toString(), act)) {
                    MyToast("链接复制成功");
                }
                break;
            case R.id.txtCopyLink_en:
                if (UsualMethod.copy(txtAppLinkEn.getText().toString(), act)) {
                    MyToast("链接复制成功");
                }
                break;
        }

    }

    /**
     * 返点开关设置
     */
    private void onOrOffRebate() {
        // Each check below only shows a row and its divider and sets its flag; nothing here hides
        // a row.
        if (Mytools.onOrOffReal(act)) {
            llRealRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line).setVisibility(View.VISIBLE);
            showRebate[0] = true;
        }

        if (Mytools.onOrOffDianZi(act)) {
            llEgameRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);
            showRebate[1] = true;
        }

        // The sports row appears if either of the two sports switches is on.
        if (Mytools.onOrOffSport(act) || Mytools.onOrOffSBSport(act)) {
            llSportsRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line2).setVisibility(View.VISIBLE);
            showRebate[2] = true;
        }

        if (Mytools.onOrOffQipai(act)) {
            llChessRebate.setVisibility(View.VISIBLE);
            findViewById(R.id.line8).setVisibility(View.VISIBLE);
            showRebate[3] = true;
        }
    }

    /**
     * 设置数据显示
     *
     * @param bean
     */
    private void setViewData(RecommendBean bean) {
        txtuserName.setText(bean.getUserAccount());
        txtPromotion.setText(bean.getLinkKey());
        // Shows the server's register count with a people suffix, e.g. 12 becomes "12人".
        txtRecommendAll.setText(bean.getRegisterNum() + "人");

        // Each rate is shown in per mille, e.g. a value of 5 is shown as "5‰", inside the shared
        // HTML item template.
        txtLotteryRebate.setText(Html.fromHtml(getString(R.string.item_money_theme, "一级下线", bean.getCpRolling() + "‰")));
        txtRealRebate.setText(Html.fromHtml(getString(R.string.item_money_theme, "一级下线", bean.getRealRebate() + "‰")));
        txtEgameRebate.setText(Html.fromHtml(getString(R.string.item_money_theme, "一级下线", bean.getEgameRebate() + "‰")));
        txtChessRebate.setText(Html.fromHtml(getString(R.string.item_money_theme, "一级下线", bean.getChessRebate() + "‰")));
        txtSportsRebate.setText(Html.fromHtml(getString(R.string.item_money_theme, "一级下线", bean.getSportRebate() + "‰")));

        // Runs after the texts are set, so rows with zero rebates can be hidden on top of the
        // switch-based visibility.
        configView(bean);

        // In mode "v1" the link row shows the configured Android download link and hides the
        // English link row. In any other mode both rows show the server's referral URLs.
        SysConfig config = UsualMethod.getConfigFromJson(getActivity());
        if ("v1".equalsIgnoreCase(config.getPromp_link_mode_switch())) {
            txtAppLinkTitle.setText("App链接:");
            txtAppLink.setText(config.getApp_download_link_android());
            llItem_en.setVisibility(View.GONE);
        } else {
            txtAppLinkTitle.setText("推广链接:");
            txtAppLink.setText(bean.getLinkUrl());
            llItem_en.setVisibility(View.VISIBLE);
            txtAppLinkEn.setText(bean.getLinkUrlEn());
        }
        // 推广注册二维码
        String contents = Urls.BASE_URL + "/qr/" + bean.getLinkKey() + ".do";
        if (!Utils.isEmptyString(contents)) {
            try {
                // The QR code is encoded at 350dp converted to pixels. The same bitmap is reused
                // by the enlarge dialog on tap.
                final Bitmap bitmap = EncodingHandler.createQRCode(contents, Utils.dip2px(act, 350));
                qrPromotion.setImageBitmap(bitmap);

                qrPromotion.setOnClickListener(v -> imgMax(bitmap));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        // 二维码显示开关
        if ("on".equalsIgnoreCase(config.getShow_recommend_qrcode())) {
            qrCodeLayout.setVisibility(View.VISIBLE);
        } else {
            qrCodeLayout.setVisibility(View.GONE);
        }
    }


    // 0返点选项配置
    private void configView(RecommendBean bean) {
        // With zero rebates allowed, the method returns early and the rows keep the visibility set
        // by onOrOffRebate.
        if ("on".equalsIgnoreCase(UsualMethod.getConfigFromJson(act).getShow_rateback_when_zero())) {
            return;
        }

        // Example: the live-casino switch is on and the real rebate parses to 0. The row and its
        // divider are hidden, and the flag is cleared so the state matches the screen.
        if (showRebate[0] && Mytools.parseDouble(bean.getRealRebate()) == 0) {
            llRealRebate.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
            showRebate[0] = false;
        }

        if (showRebate[1] && Mytools.parseDouble(bean.getEgameRebate()) == 0) {
            llEgameRebate.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
            showRebate[1] = false;
        }

        if (showRebate[2] && Mytools.parseDouble(bean.getSportRebate()) == 0) {
            llSportsRebate.setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
            showRebate[2] = false;
        }
    }

    private void getData() {
        // GET request with no parameters; the callback runs the success or failure branch on the
        // returned result.
        HttpUtil.get(act, "/native/app_agent_recommend.do", null, true, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                if (result.isSuccess()) {
                    // The response content is parsed into the bean; a null parse skips filling the
                    // views but still applies the rebate-mode text.
                    RecommendBean bean = new Gson().fromJson(result.getContent(), RecommendBean.class);
                    if (bean != null) {
                        setViewData(bean);
                    }

                    // A known rebate mode replaces the default bottom tip. An empty or
                    // unrecognised mode leaves the text set in initData.
                    if (!result.getProxy_rebate_mode().isEmpty()) {
                        switch (result.getProxy_rebate_mode()) {
                            case "timely":
                                tipsBottom.setText(Html.fromHtml(getString(R.string.tips_recommend_bottom, "时时自动返点")));
                                break;
                            case "auto":
                                tipsBottom.setText(Html.fromHtml(getString(R.string.tips_recommend_bottom, "第二天自动返点")));
                                break;
                            case "manual":
                                tipsBottom.setText(Html.fromHtml(getString(R.string.tips_recommend_bottom, "第二天手动返点")));
                                break;
                        }
                    }
                } else {
                    // On failure, the server's message is shown as a toast and the views keep
                    // their initial state.
                    MyToast(result.getMsg());
                }
            }
        });
    }

    public void imgMax(final Bitmap bitmap) {
        // Opens a transparent dialog showing the QR bitmap full size; tapping anywhere on the
        // dialog's view cancels it.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo_entry, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DialogTransparent).create();
        ImageView large_image = view.findViewById(R.id.large_image);

        large_image.setImageBitmap(bitmap);
        dialog.setView(view);
        dialog.show();
        view.setOnClickListener(v -> dialog.cancel());
    }

    @Override
    protected int setContentViewRes() {
        // Layout inflated by the base fragment before initView looks up the views by id.
        return R.layout.fragment_recommend_info;
    }
}
