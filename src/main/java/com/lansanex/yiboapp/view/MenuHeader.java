/*
 * Custom FrameLayout for a menu header: it inflates a fixed layout, shows the member's account,
 * balance and level, the daily win and unsettled figures, and five collapsible sections of text
 * entries. Construction runs init, which finds the views, wires clicks, applies config-driven
 * visibility, fills the sections and tints them. Member data arrives later through setMeminfo or
 * syncHeaderWebDatas, and both end in updateAccount. onClick either opens a page named by an
 * entry's text, toggles a section through closeOpened and openIndex, or handles the top buttons.
 * The hosting context must be a SkinBaseActivity, and logout also expects a MainActivity.
 */
package com.lansanex.yiboapp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.norvino.utils.DisplayUtil;
import com.norvino.view.SkinLeftTextView;
import com.norvino.widget.ToastUtil;
import com.norvino.widget.skinlibrary.base.SkinBaseActivity;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.DailyWinResult;
import com.lansanex.yiboapp.entify.Meminfo;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpCallBack;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.network.NetworkResult;
import com.lansanex.yiboapp.ui.MainActivity;
import com.lansanex.yiboapp.ui.vipcenter.userinfo.UserInfoActivity;
import com.lansanex.yiboapp.ui.vipcenter.withdraw.WithdrawActivity;
import com.lansanex.yiboapp.utils.AnimateUtil;
import com.lansanex.yiboapp.utils.DialogUtil;
import com.lansanex.yiboapp.utils.LoadImageUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.StartActivityUtil;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.recycleanim.ExpandableViewHoldersUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements OnClickListener itself, so the avatar, buttons, section titles and every generated
 * entry share the single onClick dispatcher.
 */
public class MenuHeader extends FrameLayout implements View.OnClickListener {
    /**
     * Kept from the constructor and used for every inflate, resource, preference and request call;
     * it stays null when the view is built in the layout editor.
     */
    private Context context;
    /**
     * Avatar image, public so the host can reach it; upDataHeaderImage loads the user picture into
     * it, and a tap opens the user info page.
     */
    public ImageView header;
    private ImageView imageBg;
    /**
     * Made visible in place of imageBg only when the configured background image fails to load.
     */
    private ImageView imageBgFailure;
    private TextView accountTV;
    private TextView balanceTV;
    private LinearLayout levelLayout;
    private LinearLayout btnsLayout;
    private FrameLayout chargeBtn;
    private FrameLayout withdrawBtn;
    private TextView levelTV;
    private ImageView levelIcon;

    private LinearLayout llBettingRecordsItem;
    private ImageView imageBetting;
    private LinearLayout llManagerReportItem;
    private ImageView imageManagerReport;
    private LinearLayout llManagerAccountItem;
    private ImageView imageManagerAccount;
    private FrameLayout managerAgentTitle;
    private LinearLayout llManagerAgentItem;
    private ImageView imageManagerAgent;
    private LinearLayout llManagerMessageItem;
    private ImageView imageManagerMessage;
    private ImageView imageRefresh;
    /**
     * Index 0 to 4 of the one expanded section, matching the cases in onClick and closeOpened, or
     * -1 when every section is collapsed.
     */
    private int openIndex = -1;
    /**
     * Filled by syncDailyWinData together with txtUnBetMoney.
     */
    private TextView txtDailyWin;
    private TextView txtUnBetMoney;
    /**
     * Last member info received; updateAccount renders it and does nothing while it is null.
     */
    private Meminfo meminfo;
    private String accountName;
    private String leftMoneyName;

    public MenuHeader(Context context) {
        super(context);
        // Skips init in the layout editor, where inflating and reading preferences, config and
        // network would run with no app behind them; the same guard sits in every constructor.
        if (isInEditMode()) return;
        this.context = context;
        init();
    }

    public MenuHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        this.context = context;
        init();
    }

    public MenuHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        this.context = context;
        init();
    }

    /**
     * Order matters: every findViewById must run before initListener and the config and item steps
     * that use these fields, and refreshThemeColor runs last so it tints drawables that are
     * already in place.
     */
    private void init() {
        View.inflate(context, R.layout.menu_header, this);
        header = findViewById(R.id.header);
        accountTV = findViewById(R.id.name);
        imageRefresh = findViewById(R.id.imageRefresh);
        balanceTV = findViewById(R.id.left_money);
        imageBg = findViewById(R.id.imageBg);
        imageBgFailure = findViewById(R.id.imageBgFailure);
        levelLayout = findViewById(R.id.level_layout);
        levelIcon = findViewById(R.id.level_icon);
        levelTV = findViewById(R.id.level);
        btnsLayout = findViewById(R.id.btns);
        chargeBtn = findViewById(R.id.charge);
        withdrawBtn = findViewById(R.id.tikuan);

        llBettingRecordsItem = findViewById(R.id.llBettingRecordsItem);
        imageBetting = findViewById(R.id.imageBetting);
        llManagerReportItem = findViewById(R.id.llManagerReportItem);
        imageManagerReport = findViewById(R.id.imageManagerReport);
        llManagerAccountItem = findViewById(R.id.llManagerAccountItem);
        imageManagerAccount = findViewById(R.id.imageManagerAccount);
        managerAgentTitle = findViewById(R.id.managerAgentTitle);
        llManagerAgentItem = findViewById(R.id.llManagerAgentItem);
        imageManagerAgent = findViewById(R.id.imageManagerAgent);
        llManagerMessageItem = findViewById(R.id.llManagerMessageItem);
        imageManagerMessage = findViewById(R.id.imageManagerMessage);
        txtDailyWin = findViewById(R.id.txtDailyWin);
        txtUnBetMoney = findViewById(R.id.txtUnBetMoney);
        initListener();
        hideUIByConfig();
        addItemView();
        upDataHeaderImage();
        refreshThemeColor();
    }

    private void upDataHeaderImage() {
        UsualMethod.updateUserHeader(context, header);
    }

    /**
     * Public so the host can rebuild the sections; each add method clears its container first, so
     * repeated calls do not duplicate entries.
     */
    public void addItemView() {
        addBettingRecordsItemView();
        addManagerReportItemView();
        addManagerAccountItemView();
        // Only agent accounts get the agent section title and its entries.
        if (Mytools.isAccountAgent(context)) {
            managerAgentTitle.setVisibility(View.VISIBLE);
            addManagerAgentItemView();
        } else {
            managerAgentTitle.setVisibility(View.GONE);
        }
        addManagerMessageItemView();
    }

    /**
     * Registers this view as listener for all fixed controls; the generated entries get the same
     * listener in getItemView.
     */
    private void initListener() {
        header.setOnClickListener(this);
        chargeBtn.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);
        imageRefresh.setOnClickListener(this);
        // With the lottery switched off the betting-records title gets a different label, but its
        // click handler is the same either way.
        if (Mytools.isOFFLottery(context)) {
            TextView textView = findViewById(R.id.txtBettingRecords);
            textView.setText("游戏记录");
        }
        findViewById(R.id.txtBettingRecords).setOnClickListener(this);
        findViewById(R.id.txtManagerReport).setOnClickListener(this);
        findViewById(R.id.txtManagerAccount).setOnClickListener(this);
        findViewById(R.id.txtManagerAgent).setOnClickListener(this);
        findViewById(R.id.txtManagerMessage).setOnClickListener(this);
        findViewById(R.id.txtLoginOut).setOnClickListener(this);
        ((TextView) findViewById(R.id.txtLoginOut)).setTextColor(ThemeHelper.getThemeColor());
    }

    /**
     * Each optional game type below adds its divider together with its entry, so a switched-off
     * type leaves neither entry nor line.
     */
    private void addBettingRecordsItemView() {
        llBettingRecordsItem.removeAllViews();
        if (!Mytools.isOFFLottery(context)) {
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.lot_query_string)));
            llBettingRecordsItem.addView(getItemLineView());
            // Zuihao records are offered only inside the lottery block, so they disappear when the
            // lottery is off.
            if (Mytools.onOrOffZuihao(context)) {
                llBettingRecordsItem.addView(getItemView(context.getString(R.string.zuihao_query_string)));
            }
        }
        if (Mytools.onOrOffReal(context)) {
            llBettingRecordsItem.addView(getItemLineView());
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.real_records)));
        }
        if (Mytools.onOrOffDianZi(context)) {
            llBettingRecordsItem.addView(getItemLineView());
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.dianzi_records)));
        }
        if (Mytools.onOrOffQipai(context)) {
            llBettingRecordsItem.addView(getItemLineView());
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.qipai_records)));
        }
        if (Mytools.onOrOffPTDianZi(context)) {
            llBettingRecordsItem.addView(getItemLineView());
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.pt_records)));
        }
        if (Mytools.onOrOffQTDianZi(context)) {
            llBettingRecordsItem.addView(getItemLineView());
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.qt_dianzi_records)));
        }
        if (Mytools.onOrOffQipai(context)) {
            llBettingRecordsItem.addView(getItemLineView());
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.buyu_records)));
        }
        if (Mytools.onOrOffSport(context)) {
            llBettingRecordsItem.addView(getItemLineView());
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.sport_records)));
        }
        if (Mytools.onOrOffSBSport(context)) {
            llBettingRecordsItem.addView(getItemLineView());
            llBettingRecordsItem.addView(getItemView(context.getString(R.string.third_sport_records)));
        }
    }

    /**
     * Unlike the betting list, every entry here is followed by its divider, including the last.
     */
    private void addManagerReportItemView() {
        llManagerReportItem.removeAllViews();
        llManagerReportItem.addView(getItemView(context.getString(R.string.money_record_string)));
        llManagerReportItem.addView(getItemLineView());
        llManagerReportItem.addView(getItemView(context.getString(R.string.person_report_string)));
        llManagerReportItem.addView(getItemLineView());
        // Team report is agent-only and takes its divider with it.
        if (Mytools.isAccountAgent(context)) {
            llManagerReportItem.addView(getItemView(context.getString(R.string.team_report_string)));
            llManagerReportItem.addView(getItemLineView());
        }
        llManagerReportItem.addView(getItemView(context.getString(R.string.account_report_string)));
        llManagerReportItem.addView(getItemLineView());
    }

    private void addManagerAccountItemView() {
        UsualMethod.getConfigFromJson(context);
        llManagerAccountItem.removeAllViews();
        llManagerAccountItem.addView(getItemView(context.getString(R.string.person_total_summary_string)));
        llManagerAccountItem.addView(getItemLineView());
        llManagerAccountItem.addView(getItemView(context.getString(R.string.pwd_modify_string)));
        llManagerAccountItem.addView(getItemLineView());
        String walletManagementText = context.getString(R.string.wallet_management_string);
        llManagerAccountItem.addView(getItemView(walletManagementText));
        llManagerAccountItem.addView(getItemLineView());
        llManagerAccountItem.addView(getItemView(context.getString(R.string.user_info_change)));
        llManagerAccountItem.addView(getItemLineView());
        // The lot message entry depends on the lottery switch, but the divider after it is added
        // either way.
        if (!Mytools.isOFFLottery(context)) {
            llManagerAccountItem.addView(getItemView(context.getString(R.string.lot_message_string)));
        }
        llManagerAccountItem.addView(getItemLineView());
    }

    private void addManagerAgentItemView() {
        llManagerAgentItem.removeAllViews();
        llManagerAgentItem.addView(getItemView(context.getString(R.string.team_summary_string)));
        llManagerAgentItem.addView(getItemLineView());
        llManagerAgentItem.addView(getItemView(context.getString(R.string.userlist_string)));
        llManagerAgentItem.addView(getItemLineView());
        SysConfig sysConfig = UsualMethod.getConfigFromJson(context);
        // The register manager entry shows unless dynamic odds are off and the fixed rate model is
        // on: dynamic off with fixed on hides it, while dynamic on shows it whatever the fixed
        // setting is. A null setting compares false with "on", so it counts as off.
        boolean isDynamicOdds = "on".equalsIgnoreCase(sysConfig.getLottery_dynamic_odds());
        boolean isFixedRateModelOn = "on".equalsIgnoreCase(sysConfig.getFixed_rate_model());
        if (isDynamicOdds || !isFixedRateModelOn) {
            llManagerAgentItem.addView(getItemView(context.getString(R.string.register_manager_string)));
            llManagerAgentItem.addView(getItemLineView());
        }
    }

    /**
     * The message section is fixed: station messages and website notices, each with a trailing
     * divider.
     */
    private void addManagerMessageItemView() {
        llManagerMessageItem.removeAllViews();
        llManagerMessageItem.addView(getItemView(context.getString(R.string.station_message_string)));
        llManagerMessageItem.addView(getItemLineView());
        llManagerMessageItem.addView(getItemView(context.getString(R.string.website_notice_string)));
        llManagerMessageItem.addView(getItemLineView());
    }

    /**
     * Builds one clickable menu entry with 20dp left and 10dp vertical padding, registered with
     * the skin activity for its text colour and left circle drawable, plus the theme tint and a
     * press selector. The dynamicAddView casts require the context to be a SkinBaseActivity, or a
     * ClassCastException is thrown.
     */
    private TextView getItemView(String title) {
        SkinLeftTextView textView = new SkinLeftTextView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(DisplayUtil.dip2px(context, 20), DisplayUtil.dip2px(context, 10), 0, DisplayUtil.dip2px(context, 10));
        textView.setText(title);
        ((SkinBaseActivity) context).dynamicAddView(textView, "textColor", R.color.color_txt_center);
        textView.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 10));
        ((SkinBaseActivity) context).dynamicAddView(textView, "drawableLeft", R.drawable.shape_circle_menu);
        // Tints the left drawable registered just above with the current theme colour.
        ApiCompatHelper.setCompoundDrawableTintList(textView, ThemeHelper.getThemeColorTintList());
        textView.setBackgroundResource(R.drawable.default_view_press_selector);
        textView.setOnClickListener(this);
        // marks menu items so onClick opens the page by their text
        textView.setTag("id");
        return textView;
    }

    /**
     * A 0.5dp divider indented 20dp to line up with the 20dp left padding of the entry text.
     */
    private View getItemLineView() {
        View lineView = new View(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 0.5f));
        layoutParams.setMargins(DisplayUtil.dip2px(context, 20), 0, 0, 0);
        lineView.setLayoutParams(layoutParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eb));
        return lineView;
    }

    /**
     * Fetches member info and renders it through updateAccount; isTips decides whether a failed
     * request shows its message. The context parameter shadows the field and is the one used for
     * the request, the token store and the toast.
     */
    public void syncHeaderWebDatas(final Context context, final boolean isTips) {
        // random 16-digit value sent along with the request
        long v = (long) Math.floor(new Random().nextDouble() * 9000000000000000L) + 1000000000000000L;
        ApiParams apiParams = new ApiParams();
        apiParams.put("times", v);
        HttpUtil.postForm(context, "/native/meminfo.do", apiParams, false, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                // Stops the rotation started by the refresh button, whatever the outcome.
                imageRefresh.clearAnimation();
                if (result.isSuccess()) {
                    // The response token is stored before the body is parsed, so it is kept even
                    // if rendering afterwards throws.
                    YiboPreference.instance(context).setToken(result.getAccessToken());
                    meminfo = new Gson().fromJson(result.getContent(), Meminfo.class);
                    updateAccount();
                } else {
                    if (isTips)
                        ToastUtil.showToast(context, result.getMsg());
                }
            }
        });
    }

    /**
     * Success is judged only by a non-empty body, which is parsed into both labels; an empty body
     * toasts the result message instead.
     */
    public void syncDailyWinData() {
        HttpUtil.get(context, "/m/v2/getDailyWinInfo.do", null, false, new HttpCallBack() {
            @Override
            public void receive(NetworkResult result) {
                if (!TextUtils.isEmpty(result.getContent())) {
                    DailyWinResult dailyWinResult = new Gson().fromJson(result.getContent(), DailyWinResult.class);
                    txtDailyWin.setText("今日输赢：" + dailyWinResult.getDailyWin());
                    txtUnBetMoney.setText("未结算：" + dailyWinResult.getUnBetMoney());
                } else {
                    ToastUtil.showToast(context, result.getMsg());
                }
            }
        });
    }

    /**
     * Runs once from init. It hides the charge and withdraw buttons when the stored account mode
     * equals 6, then loads the member page background if a config with that URL exists.
     */
    private void hideUIByConfig() {
        if (YiboPreference.instance(context).getAccountMode() == 6) {
            btnsLayout.setVisibility(View.GONE);
        } else {
            btnsLayout.setVisibility(View.VISIBLE);
        }
        SysConfig sysConfig = UsualMethod.getConfigFromJson(context);
        // Without config the background stays as the layout defines it.
        if (null == sysConfig) return;
        if (!TextUtils.isEmpty(sysConfig.getMember_page_bg_url())) {
            // The image load gets the application context, but the callbacks still touch this
            // view's fields.
            LoadImageUtil.loadActiveImage(context.getApplicationContext(), imageBg, sysConfig.getMember_page_bg_url(), -1, new LoadImageUtil.OnLoadImageListener() {
                @Override
                public void onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    try {
                        imageBg.setVisibility(View.VISIBLE);
                        imageBgFailure.setVisibility(View.GONE);
                        imageBg.setImageDrawable(resource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    super.onLoadFailed(e, model, target, isFirstResource);
                    // On failure the fallback image takes the background's place.
                    imageBg.setVisibility(View.GONE);
                    imageBgFailure.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        UsualMethod.getConfigFromJson(context);
        // Generated entries carry this tag and are routed by their displayed text, so the label
        // string itself is what StartActivityUtil receives; renaming a string resource changes
        // what is passed.
        if ("id".equals(view.getTag())) {
            StartActivityUtil.startActviityByStr(context, ((TextView) view).getText().toString());
            return;
        }
        switch (view.getId()) {
            case R.id.header:
                context.startActivity(new Intent(context, UserInfoActivity.class));
                break;
            case R.id.charge:
                // Charge and withdraw proceed only when shiwanFromManualAdd is true or shiwan is
                // false; otherwise the tap does nothing.
                if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context))
                    StartActivityUtil.startRechargeActivity(context);
                break;
            case R.id.tikuan:
                if (Mytools.shiwanFromManualAdd(context) || !Mytools.shiwan(context))
                    context.startActivity(new Intent(context, WithdrawActivity.class));
                break;
            case R.id.txtBettingRecords:
                closeOpened(0, llBettingRecordsItem, imageBetting);
                break;
            case R.id.txtManagerReport:
                closeOpened(1, llManagerReportItem, imageManagerReport);
                break;
            case R.id.txtManagerAccount:
                closeOpened(2, llManagerAccountItem, imageManagerAccount);
                break;
            case R.id.txtManagerAgent:
                closeOpened(3, llManagerAgentItem, imageManagerAgent);
                break;
            case R.id.txtManagerMessage:
                closeOpened(4, llManagerMessageItem, imageManagerMessage);
                break;
            case R.id.txtLoginOut:
                String msg = "是否确定退出？";
                // The MainActivity cast runs only after the user confirms, closing the drawers
                // before logging out.
                DialogUtil.showSimpleDialog(context, msg, (dialog, which) -> {
                    ((MainActivity) context).closeDrawers();
                    UsualMethod.actionLoginOut(context, true, false);
                });
                break;
            case R.id.imageRefresh:
                // Requests run only for a logged-in user; the header request's callback is what
                // stops this rotation.
                AnimateUtil.startRotateAnim(getContext(), imageRefresh);
                if (YiboPreference.instance(context).isLogin()) {
                    syncHeaderWebDatas(getContext(), true);
                    syncDailyWinData();
                }
                break;
            default:
                break;
        }
    }

    // collapses the open section, then expands the tapped one unless it was the one just closed
    private void closeOpened(int index, LinearLayout itemLayout, ImageView expandIcon) {
        // With nothing open, tapping section 2 skips this block, opens 2 and sets openIndex to 2.
        // Tapping 2 again closes it here, skips the open because openIndex equals index, and
        // resets it to -1. Tapping 3 while 2 is open closes 2, opens 3 and stores 3.
        if (openIndex != -1) {
            switch (openIndex) {
                case 0:
                    openOrCloseView(llBettingRecordsItem, imageBetting, true);
                    break;
                case 1:
                    openOrCloseView(llManagerReportItem, imageManagerReport, true);
                    break;
                case 2:
                    openOrCloseView(llManagerAccountItem, imageManagerAccount, true);
                    break;
                case 3:
                    openOrCloseView(llManagerAgentItem, imageManagerAgent, true);
                    break;
                case 4:
                    openOrCloseView(llManagerMessageItem, imageManagerMessage, true);
                    break;
            }
        }
        if (openIndex == -1 || openIndex != index) {
            openOrCloseView(itemLayout, expandIcon, false);
        }
        // The same index clears the state to -1; any other index becomes the open one.
        openIndex = openIndex == index ? -1 : index;
    }

    /**
     * The expand icon rotates from 0 to 90 degrees when opening and back when closing, alongside
     * the layout animation.
     */
    private void openOrCloseView(LinearLayout view, ImageView imageIcon, boolean isClose) {
        if (isClose) {
            AnimateUtil.closeView(view);
            ExpandableViewHoldersUtil.rotateExpandIcon(imageIcon, 90f, 0f);
        } else {
            AnimateUtil.openView(view);
            ExpandableViewHoldersUtil.rotateExpandIcon(imageIcon, 0f, 90f);
        }
    }

    /**
     * An empty account name falls back to a placeholder label, while an empty balance leaves the
     * previously shown text in place.
     */
    private void updateAccount() {
        if (meminfo == null)
            return;
        if (!Utils.isEmptyString(meminfo.getAccount())) {
            accountName = meminfo.getAccount();
        } else {
            accountName = "暂无名称";
        }
        accountTV.setText(accountName);

        if (!Utils.isEmptyString(meminfo.getBalance())) {
            leftMoneyName = meminfo.getBalance();
            balanceTV.setText(Mytools.getMoney(leftMoneyName, true));
        }

        SysConfig sysConfig = UsualMethod.getConfigFromJson(context);
        // The level shows only when the config switch is on, in any letter case, and the member
        // has a non-empty level; the icon then appears only if its URL is non-empty.
        Boolean showLevel = sysConfig.getSwitch_level_show().equalsIgnoreCase("on") && !meminfo.getLevel().isEmpty();

        if (showLevel) {
            levelLayout.setVisibility(View.VISIBLE);
            levelTV.setText(meminfo.getLevel());
            if (!Utils.isEmptyString(meminfo.getLevel_icon())) {
                levelIcon.setVisibility(View.VISIBLE);
                LoadImageUtil.loadPicImage(context, levelIcon, meminfo.getLevel_icon());
            } else {
                levelIcon.setVisibility(View.GONE);
            }
        } else {
            levelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the host push info it already has and renders it at once, without a request.
     */
    public void setMeminfo(Meminfo meminfo) {
        this.meminfo = meminfo;
        updateAccount();
    }

    /**
     * Reapplies the current theme colour to the drawables of the section titles and the two header
     * buttons, the two stat icons and the logout text. It is public and reads the colour on each
     * call, so running it again picks up a new theme.
     */
    public void refreshThemeColor() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(findViewById(R.id.menu_header_with_draw));
        textViews.add(findViewById(R.id.menu_header_recharge));
        textViews.add(findViewById(R.id.txtBettingRecords));
        textViews.add(findViewById(R.id.txtManagerReport));
        textViews.add(findViewById(R.id.txtManagerAccount));
        textViews.add(findViewById(R.id.txtManagerAgent));
        textViews.add(findViewById(R.id.txtManagerMessage));
        for (int i = 0; i < textViews.size(); i++) {
            // getCompoundDrawables returns four slots, left, top, right and bottom, and unused
            // slots are null, hence the check.
            Drawable[] compoundDrawables = textViews.get(i).getCompoundDrawables();
            for (Drawable drawable : compoundDrawables) {
                if (drawable != null) {
                    drawable.setColorFilter(ThemeHelper.getThemeColorFilter());
                }
            }
        }
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(findViewById(R.id.imgDailyWin));
        imageViews.add(findViewById(R.id.imageUnBetMoney));
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setColorFilter(ThemeHelper.getThemeColorFilter());
        }
        ((TextView) findViewById(R.id.txtLoginOut)).setTextColor(ThemeHelper.getThemeColor());
    }
}
