/*
 * A settings screen that keeps nine on/off preferences in boolean fields, shows each as a checkbox
 * image, and offers actions for route choice, cache clearing, update checks and logout. initView
 * binds the views and creates the handler, initListener sends every row's clicks to onClick, and
 * initData loads each flag from YiboPreference and draws its image. Each toggle flips its field,
 * writes it back to preferences and redraws through setImageCheck, which onThemeUpdate also
 * re-runs so that checked icons take the new theme color. An update check either posts a form and
 * handles the reply in a lambda, or starts a request whose reply comes back to onResponse and is
 * matched by CHECK_UPDATE_REQUEST.
 */
package com.lansanex.yiboapp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.anuo.immodule.eventbus.RefreshFloatMenuEvent;
import com.example.anuo.immodule.utils.SysConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseDataActivity;
import com.lansanex.yiboapp.data.CacheRepository;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.data.YiboPreference;
import com.lansanex.yiboapp.entify.CheckUpdateBean;
import com.lansanex.yiboapp.entify.CheckUpdateV2Bean;
import com.lansanex.yiboapp.entify.CheckUpdateWraper;
import com.lansanex.yiboapp.entify.RouteResponse;
import com.lansanex.yiboapp.eventbus.RefreshFloatWindowEvent;
import com.lansanex.yiboapp.helper.ThemeHelper;
import com.lansanex.yiboapp.network.ApiParams;
import com.lansanex.yiboapp.network.HttpUtil;
import com.lansanex.yiboapp.route.LDNetActivity.RouteCheckingActivity;
import com.lansanex.yiboapp.utils.DialogUtil;
import com.lansanex.yiboapp.utils.Mytools;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.GesturePswViewSet;
import com.lansanex.yiboapp.view.dialog.RouteChooseDialog;
import com.lansanex.yiboapp.view.dialog.chooselottery.DialogChooseLotteryType;

import crazy_wrapper.Crazy.CrazyResult;
import crazy_wrapper.Crazy.RequestQueue;
import crazy_wrapper.Crazy.request.CrazyRequest;
import crazy_wrapper.Crazy.response.SessionResponse;
import crazy_wrapper.RequestManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing the session listener lets requests started through RequestManager with this
 * activity deliver their replies to onResponse.
 */
public class AppSettingActivity extends BaseDataActivity implements SessionResponse.Listener<CrazyResult<Object>> {

    /**
     * The checked icon is tinted with the theme color only when it is drawn, so every checkbox is
     * redrawn from its current flag after a theme change. The exit button is recolored for the
     * same reason.
     */
    @Override
    public void onThemeUpdate() {
        super.onThemeUpdate();
        setImageCheck(imgFloatWindowCheck, isFloatWindowCheck);
        setImageCheck(imgLogoCheck, islogCheck);
        setImageCheck(imgShakeCheck, isShakeCheck);
        setImageCheck(imgSoundCheck, isSoundCheck);
        setImageCheck(imgNoticeCheck, isNoticeCheck);
        setImageCheck(imgEmailNoticeCheck, isEmailNoticeCheck);
        setImageCheck(imgFloatCheck, isFloatCheck);
        setImageCheck(imgMessagePushCheck, isMessagePushCheck);
        setImageCheck(imgNetworkCheck, isNetworkCheck);
        exitBtn.setBackgroundColor(ThemeHelper.getThemeColor());
    }

    /**
     * Posts the cache-cleared toast back onto the looper of the thread that built the handler,
     * which is initView's thread, because the disk clear finishes on a worker thread.
     */
    private final class MyHandler extends Handler {
        private WeakReference<AppSettingActivity> mReference;
        private AppSettingActivity ap;

        public MyHandler(AppSettingActivity ap) {
            mReference = new WeakReference<>(ap);
            this.ap = mReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // ap is read from the weak reference once, in the constructor, so this check only
            // covers the case where it was already null at that point.
            if (ap == null) {
                return;
            }
            // The message's what value is not read. Any message sent here means the disk cache
            // clear has finished.
            MyToast(R.string.clear_cache_success);
        }
    }

    /**
     * Glide's clearDiskCache must run off the main thread, so this runnable does the clear on its
     * own thread and then signals myHandler to show the toast.
     */
    private final class ClearGlideRunnale implements Runnable {
        Context context;

        ClearGlideRunnale(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            Glide.get(context).clearDiskCache();
            myHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        imgLogoCheck = findViewById(R.id.imgLogoCheck);
        soundLayout = findViewById(R.id.touzhu_sound);
        imgShakeCheck = findViewById(R.id.imgShakeCheck);
        imgNoticeCheck = findViewById(R.id.imgNoticeCheck);
        imgEmailNoticeCheck = findViewById(R.id.imgEmailNoticeCheck);
        imgSoundCheck = findViewById(R.id.imgSoundCheck);
        imgFloatCheck = findViewById(R.id.imgFloatCheck);
        imgFloatWindowCheck = findViewById(R.id.imgFloatwindow);
        imgMessagePushCheck = findViewById(R.id.imgMessagePushCheck);
        imgNetworkCheck = findViewById(R.id.imgNetworkCheck);
        fl_gesture_psw = findViewById(R.id.fl_gesture_psw);
        exitBtn = findViewById(R.id.exit);
        exitBtn.setBackgroundColor(ThemeHelper.getThemeColor());
        defaultBrowser = findViewById(R.id.defaultBrowser);
        clear_browser_layout = findViewById(R.id.clear_browser_layout);
        tv_choose_route = findViewById(R.id.tv_choose_route);

        // The handler has to exist before the clear-cache row can be tapped, because
        // ClearGlideRunnale posts to it.
        myHandler = new MyHandler(this);
        // When the config reports V11, the theme-switch row is hidden. Its click listener is still
        // attached in initListener, but a hidden view cannot be tapped.
        if (UsualMethod.getConfigFromJson(this).isV11()) {
            findViewById(R.id.changeStyle).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        exitBtn.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        clear_browser_layout.setOnClickListener(this);
        findViewById(R.id.app_auto_login_layout).setOnClickListener(this);
        findViewById(R.id.yaoyiyao).setOnClickListener(this);
        findViewById(R.id.noticeLayout).setOnClickListener(this);
        findViewById(R.id.device_layout).setOnClickListener(this);
        findViewById(R.id.emailNoticeLayout).setOnClickListener(this);
        findViewById(R.id.floatLayout).setOnClickListener(this);
        findViewById(R.id.floatwindolayout).setOnClickListener(this);
        findViewById(R.id.rl_app_setting_version).setOnClickListener(this);
        findViewById(R.id.clear_cache_layout).setOnClickListener(this);
        findViewById(R.id.rl_app_setting_about).setOnClickListener(this);
        findViewById(R.id.changeStyle).setOnClickListener(this);
        findViewById(R.id.fl_message_push).setOnClickListener(this);
        findViewById(R.id.fl_network_check).setOnClickListener(this);
        findViewById(R.id.rl_route_checking).setOnClickListener(this);
        findViewById(R.id.fl_gesture_psw).setOnClickListener(this);
        findViewById(R.id.rl_app_route_choose).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        topView.setTitle(getString(R.string.app_setting));
        // Each flag is loaded from preferences and then drawn straight away, so every field
        // matches its image before any click arrives.
        isFloatWindowCheck = YiboPreference.instance(this).isShowFloatWindow();
        setImageCheck(imgFloatWindowCheck, isFloatWindowCheck);
        islogCheck = YiboPreference.instance(this).isAutoLogin();
        setImageCheck(imgLogoCheck, islogCheck);
        isShakeCheck = YiboPreference.instance(this).isVirateAllow();
        setImageCheck(imgShakeCheck, isShakeCheck);
        isSoundCheck = YiboPreference.instance(this).isButtonSoundAllow();
        setImageCheck(imgSoundCheck, isSoundCheck);
        // This flag stores "no more show notice", so a checked box means notices are suppressed,
        // not shown.
        isNoticeCheck = YiboPreference.instance(this).isNoMoreShowNotice();
        setImageCheck(imgNoticeCheck, isNoticeCheck);
        isEmailNoticeCheck = YiboPreference.instance(this).isShowEmailNotice();
        setImageCheck(imgEmailNoticeCheck, isEmailNoticeCheck);
        isFloatCheck = YiboPreference.instance(this).isShowFloat();
        setImageCheck(imgFloatCheck, isFloatCheck);
        isMessagePushCheck = YiboPreference.instance(this).getMessagePush();
        setImageCheck(imgMessagePushCheck, isMessagePushCheck);
        isNetworkCheck = YiboPreference.instance(this).isStartNetworkService();
        setImageCheck(imgNetworkCheck, isNetworkCheck);
        defaultBrowser.setText(YiboPreference.instance(this).getDefaultBrowser());
        tv_choose_route.setText(YiboPreference.instance(this).getCHOOSE_ROUTE_NAME());

        SysConfig config = UsualMethod.getConfigFromJson(this);
        // Calling equalsIgnoreCase on the literal keeps a null switch value from throwing; null
        // counts as off. With multi-browser on, the browser line is shown and the clear-browser
        // row is hidden.
        if ("on".equalsIgnoreCase(config.getMulti_broswer_switch())) {
            findViewById(R.id.lineBrowser).setVisibility(View.VISIBLE);
            clear_browser_layout.setVisibility(View.GONE);
        }

        // The email-notice row and its divider are shown only when this switch is not "on". A null
        // value also shows them.
        if (!"on".equalsIgnoreCase(config.getOn_off_vip_close_message())) {
            findViewById(R.id.emailNoticeLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.dividerEmail).setVisibility(View.VISIBLE);
        }
    }

    /**
     * These fields mirror stored preferences. Every write path updates the field, the preference
     * and the image together, so changing one without the others leaves the screen out of sync.
     */
    private boolean islogCheck, isShakeCheck, isSoundCheck, isNoticeCheck, isEmailNoticeCheck, isFloatCheck, isFloatWindowCheck, isMessagePushCheck, isNetworkCheck;

    private TextView tv_choose_route;

    @Override
    public void onClick(View v) {
        // Every toggle case follows the same order: flip the field, save it, then redraw from the
        // saved value.
        switch (v.getId()) {
            case R.id.fl_gesture_psw:
                // A gesture password cannot be set for trial accounts, whether they were detected
                // by either Mytools check. All other accounts open the gesture setup screen.
                if (Mytools.shiwanFromManualAdd(act) || Mytools.shiwan(act)) {
                    ToastUtils.showShort("试玩账号不可以设置手势密码");
                } else {
                    startActivity(new Intent(act, GesturePswViewSet.class));
                }
                break;
            //切换主题
            case R.id.changeStyle: {
                ThemeHelper.showThemeChooseDialog(this);
                break;
            }
            //线路切换更新
            case R.id.rl_route_checking:
                RouteCheckingActivity.createIntent(this);
                break;
            //用户意见反馈
            case R.id.device_layout:
                SuggestionFeedbackActivity.createIntent(this);
                break;
            //关于我们
            case R.id.rl_app_setting_about:
                AboutActivity.createIntent(this);
                break;
            //声音
            case R.id.touzhu_sound:
                isSoundCheck = !isSoundCheck;
                YiboPreference.instance(this).setButtonSoundAllow(isSoundCheck);
                setImageCheck(imgSoundCheck, isSoundCheck);
                break;
            //震动提示
            case R.id.yaoyiyao:
                isShakeCheck = !isShakeCheck;
                YiboPreference.instance(this).setVibrateAllow(isShakeCheck);
                setImageCheck(imgShakeCheck, isShakeCheck);
                break;
            //登录状态
            case R.id.app_auto_login_layout:
                islogCheck = !islogCheck;
                YiboPreference.instance(this).setAutoLogin(islogCheck);
                setImageCheck(imgLogoCheck, islogCheck);
                break;
            //不再提示
            case R.id.noticeLayout:
                isNoticeCheck = !isNoticeCheck;
                YiboPreference.instance(this).saveIsNoMoreShowNotice(isNoticeCheck);
                setImageCheck(imgNoticeCheck, isNoticeCheck);
                break;
            //注单推送
            case R.id.emailNoticeLayout:
                isEmailNoticeCheck = !isEmailNoticeCheck;
                YiboPreference.instance(this).saveShowEmailNotice(isEmailNoticeCheck);
                setImageCheck(imgEmailNoticeCheck, isEmailNoticeCheck);
                break;
            //浮动彩票
            case R.id.floatLayout:
                isFloatCheck = !isFloatCheck;
                YiboPreference.instance(this).saveShowFloat(isFloatCheck);
                setImageCheck(imgFloatCheck, isFloatCheck);
                // The float-menu and float-window toggles also post an EventBus event, so any
                // subscribed screen can show or hide the element at once without rereading
                // preferences.
                EventBus.getDefault().post(new RefreshFloatMenuEvent(isFloatCheck));
                break;
            //浮动窗口
            case R.id.floatwindolayout:
                isFloatWindowCheck = !isFloatWindowCheck;
                YiboPreference.instance(this).saveIsShowFloatWindow(isFloatWindowCheck);
                setImageCheck(imgFloatWindowCheck, isFloatWindowCheck);
                EventBus.getDefault().post(new RefreshFloatWindowEvent(isFloatWindowCheck));
                break;
            //检查更新
            case R.id.rl_app_setting_version:
                actionCheckVersion();
                break;
            //开关消息push
            case R.id.fl_message_push:
                isMessagePushCheck = !isMessagePushCheck;
                YiboPreference.instance(this).saveMessagePush(isMessagePushCheck);
                setImageCheck(imgMessagePushCheck, isMessagePushCheck);
                break;
            //开关网络监听服务
            case R.id.fl_network_check:
                isNetworkCheck = !isNetworkCheck;
                YiboPreference.instance(this).setStartNetworkService(isNetworkCheck);
                setImageCheck(imgNetworkCheck, isNetworkCheck);
                break;
            // The route list is stored in preferences as JSON and parsed on each tap. A null
            // result, as when Gson reads a null or empty string, or an empty list, shows a toast
            // and returns before any dialog is built.
            case R.id.rl_app_route_choose:
                //多域名选择
                List<RouteResponse> list = new Gson().fromJson(YiboPreference.instance(this).getAllRouteList(),
                        new TypeToken<ArrayList<RouteResponse>>() {
                        }.getType());
                if (list == null || list.isEmpty()) {
                    MyToast(R.string.no_route_urls);
                    return ;
                }
                // The dialog is created on the first tap with the list parsed then. Later taps
                // reuse the same instance and the list it was built with.
                if (routeChooseDialog == null) {
                    routeChooseDialog = new RouteChooseDialog(this, this.getLifecycle(), list, (routeInfo) -> {
                        // When a route is picked, the label shows its name, or an empty string
                        // when the name is null or empty.
                        tv_choose_route.setText(TextUtils.isEmpty(routeInfo.getName()) ? "" : routeInfo.getName());
                        return null;
                    });
                }
                routeChooseDialog.show();
                break;
            //清除浏览器
            case R.id.clear_browser_layout:
                // Clearing only empties the stored default browser name and its label. The toast
                // is shown before the two writes.
                MyToast("清除成功！");
                defaultBrowser.setText("");
                YiboPreference.instance(this).saveDefaultBrowser("");
                break;
            //清除启动页
            case R.id.clear_cache_layout:
                // The launch image preference is cleared, then Glide's memory cache, which must be
                // cleared on the main thread, and the request queue's cache are emptied in place.
                // The disk cache is cleared on a new thread, so the success toast comes later
                // through myHandler. The chat cache is cleared right after the thread starts.
                YiboPreference.instance(this).setLauncherImg("");
                Glide.get(this).clearMemory();
                RequestQueue.getInstance().getCache().evictAll();
                new Thread(new ClearGlideRunnale(this)).start();
                //清除聊天缓存
                CacheRepository.getInstance().clearData(getApplicationContext());
                break;
            case R.id.exit:
                // Logout runs only from the dialog's click callback, never directly from this tap.
                // The two true flags are passed through to UsualMethod.actionLoginOut.
                DialogUtil.showSimpleDialog(this, "是否确定退出？", (dialog, which) -> UsualMethod.actionLoginOut(act, true, true));
                break;
            default:
                break;
        }
    }

    /**
     * 设置图标选中状态
     *
     * @param im        要设置图标的控件
     * @param isChecked 是否选中
     */
    private void setImageCheck(ImageView im, boolean isChecked) {
        // Only the checked drawable is tinted. If it is a LayerDrawable, layer 0 takes the current
        // theme color. The unchecked drawable is used as loaded.
        Drawable checkDrawable;
        if (isChecked) {
            checkDrawable = ContextCompat.getDrawable(this, R.drawable.ic_checkbox_checked);
            if (checkDrawable instanceof LayerDrawable) {
                ((LayerDrawable) checkDrawable).getDrawable(0).setTint(ThemeHelper.getThemeColor());
            }
        } else {
            checkDrawable = ContextCompat.getDrawable(this, R.drawable.ic_checkbox);
        }
        im.setImageDrawable(checkDrawable);
    }

    ImageView imgLogoCheck, imgShakeCheck, imgMessagePushCheck, imgNoticeCheck, imgEmailNoticeCheck, imgSoundCheck, imgFloatCheck, imgFloatWindowCheck, imgNetworkCheck;
    View soundLayout;
    TextView exitBtn;
    FrameLayout clear_browser_layout, fl_gesture_psw;
    TextView defaultBrowser;
    private DialogChooseLotteryType lotteryDialog;
    private RouteChooseDialog routeChooseDialog;

    //检查更新
    public static final int CHECK_UPDATE_REQUEST = 2;

    /**
     * The config switch picks the path. With "off", the form is posted to updateVersion_v2.do and
     * handled in the lambda. Any other value, including null, builds a CrazyRequest whose reply
     * arrives in onResponse. The params built above are only sent on the v2 path, which reads the
     * version name itself. curVersion and appId are used only by the request branch.
     */
    private void checkUpdate(String curVersion, String appId) {
        ApiParams params = new ApiParams();
        params.put("curVersion", Utils.getVersionName(this));
        params.put("appID", "YOUR_APP_ID");
        params.put("platform", "android");
        String superSign = YiboPreference.instance(this).getCheckUpdateVersion();
        params.put("superSign", superSign);
        if ("off".equalsIgnoreCase(UsualMethod.getConfigFromJson(this).getGo_downpage_when_update_version())) {
            HttpUtil.postForm(this, "/native/updateVersion_v2.do", params, true, result -> {
                // On success, the returned access token is stored before the content is parsed. An
                // empty URL in the bean is read as "no newer version", and a null bean shows
                // nothing.
                if (result.isSuccess()) {
                    YiboPreference.instance(act).setToken(result.getAccessToken());
                    CheckUpdateV2Bean bean = new Gson().fromJson(result.getContent(), CheckUpdateV2Bean.class);
                    if (bean != null) {
                        String url = bean.getUrl();
                        if (Utils.isEmptyString(url)) {
                            ToastUtils.showShort("没有最新版本");
                            return;
                        }
                        UsualMethod.showUpdateContentDialog("V2", act, bean.getVersion(), bean.getContent(), url);
                    }
                } else {
                    // On failure, the server's message is shown as it is.
                    ToastUtils.showShort(result.getMsg());
                }
            });
        } else {
            CrazyRequest request = UsualMethod.checkUpdate(this, curVersion, appId, true, CHECK_UPDATE_REQUEST);
            RequestManager.getInstance().startRequest(this, request);
        }
    }

    /***
     * 检查版本更新
     */
    private void actionCheckVersion() {
        // Reads the installed version name and passes it with the app id to checkUpdate. The id is
        // used only on the request path.
        String curVersion = Utils.getVersionName(this);
        String appId = "YOUR_APP_ID";
        checkUpdate(curVersion, appId);
    }

    @Override
    public void onResponse(SessionResponse<CrazyResult<Object>> response) {
        // Request bookkeeping and the progress indicator are cleared before the finishing and null
        // checks, so they are released even when the reply arrives after the screen is closing.
        RequestManager.getInstance().afterRequest(response);
        stopProgress();
        if (isFinishing()) return;
        if (response == null) return;
        if (response.action == CHECK_UPDATE_REQUEST) {
            CrazyResult<Object> result = response.result;
            if (result == null) {
                MyToast(R.string.check_version_fail);
                return;
            }
            if (!result.crazySuccess) {
                MyToast(R.string.check_version_fail);
                return;
            }
            // The cast assumes that a successful reply for this action carries a
            // CheckUpdateWraper.
            CheckUpdateWraper checkUpdateWraper = (CheckUpdateWraper) result.result;
            // Only a successful wrapper goes on to read the update content. Every failure returns
            // after showing a message.
            if (checkUpdateWraper.isSuccess()) {
                //成功后会返回token
                YiboPreference.instance(this).setToken(checkUpdateWraper.getAccessToken());
            } else {
                // The server's message is preferred. An empty one falls back to the generic
                // check-failed text.
                String msg = checkUpdateWraper.getMsg();
                if (!Utils.isEmptyString(msg)) {
                    MyToast(msg);
                } else {
                    MyToast(getString(R.string.check_version_fail));
                }
                // Code 0 is handled as an invalid session, and re-login is started after the
                // message has been shown.
                if (checkUpdateWraper.getCode() == 0) {
                    //重新登录
                    UsualMethod.loginWhenSessionInvalid(this);
                }
                return;
            }
            // A null content shows the check-failed toast. A bean with an empty URL shows a retry
            // toast. Otherwise the update dialog opens with the "V1" tag.
            CheckUpdateBean updateBean = checkUpdateWraper.getContent();
            if (updateBean != null) {
                String url = updateBean.getUrl();
                if (Utils.isEmptyString(url)) {
                    MyToast("没有新版本的更新地址，请重试");
                    return;
                }
                String content = updateBean.getContent();
                UsualMethod.showUpdateContentDialog("V1", this, updateBean.getVersion(), content, url);
            } else {
                MyToast(R.string.check_version_fail);
            }
        }
    }

    /**
     * Created in initView and used by ClearGlideRunnale to get back to the handler's thread.
     */
    MyHandler myHandler;

    /**
     * Opens this screen from any context. No extras are needed, because everything is loaded from
     * preferences and config in initData.
     */
    public static void createIntent(Context context) {
        Intent intent = new Intent(context, AppSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets this run whether or not the activity was ever subscribed to
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int setContentViewRes() {
        // This layout must contain every id that initView and initListener look up, or
        // findViewById returns null and the later calls fail.
        return R.layout.activity_app_setting;
    }

}
