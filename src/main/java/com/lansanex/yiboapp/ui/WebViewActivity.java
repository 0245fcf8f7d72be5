/*
 * Shows a web page or an HTML snippet inside a bridge WebView. The content is chosen from Intent
 * extras that the static createIntent overloads write and loadUrl reads back. The page clients
 * decide whether each followed link stays in the WebView, goes to another app or is blocked. After
 * some rule and help pages load, the clients rewrite them by injecting JavaScript. Uploads use a
 * system chooser: onShowFileChooser stores the WebView callback and onActivityResult answers it,
 * while downloads are passed to an outside browser. The back key walks WebView history unless the
 * exit flag was set at launch.
 */
package com.lansanex.yiboapp.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.norvino.utils.LogUtil;
import com.norvino.view.webview.BridgeWebView;
import com.norvino.view.webview.WebUtil;
import com.norvino.widget.AppManager;
import com.norvino.widget.ToastUtil;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.base.BaseDataActivity;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.utils.Utils;
import com.lansanex.yiboapp.view.TopTitleView;

public class WebViewActivity extends BaseDataActivity {
    /**
     * Intent extra keys. When both are present, URL takes precedence over HTML in loadUrl. Callers
     * never pass PT themselves; createIntent sets it when the play code is pt.
     */
    public static final String URL = "url";
    public static final String HTML = "html";
    public static final String TITLE = "title";
    public static final String EXIT = "exit";
    public static final String PLAYCODE = "playcode";
    public static final String PT = "pt";

    private BridgeWebView webView;
    private ProgressBar loading;
    private String url = "";
    private boolean isLoadFinsh = false;
    /**
     * Copied from the EXIT extra in loadUrl. When true, the back key calls AppManager's AppExit
     * instead of navigating history.
     */
    private boolean exit = false;
    private static final String TAG = "WebViewActivity";
    /**
     * Pending upload callbacks, answered and then cleared in onActivityResult. The array form is
     * the one stored by onShowFileChooser.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request codes that let onActivityResult route a chooser result to the matching callback
     * field.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private final static int FILECHOOSER_RESULTCODE_ANDROID5 = 2;

    /**
     * 跳转web
     *
     * @param html      跳转类型数据
     * @param title     标题游戏名字
     * @param playcode  播放类型
     */
    public static void createIntent(Context context, String html, String title, String playcode) {
        // Delegates with an empty url, so the seven-argument overload leaves URL out and loadUrl
        // builds the page from the HTML extra.
        createIntent(context, html, "", title, playcode);
    }

    /**
     * 跳转web
     *
     * @param html  跳转类型数据
     * @param title 标题游戏名字
     */
    public static void createIntent(Context context, String html, String title) {
        // Passes an empty play code, which the next overloads skip, so neither PLAYCODE nor PT is
        // set.
        createIntent(context, html, title, "");
    }

    public static void createIntent(Context context, String html, String title, String playcode, boolean isExit) {
        // Unlike the other overloads, this one writes every extra even when empty and never sets
        // URL or outside. As a result loadUrl always takes the HTML branch.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(HTML, html);
        intent.putExtra(TITLE, title);
        intent.putExtra(EXIT, isExit);
        intent.putExtra(PLAYCODE, playcode);
        context.startActivity(intent);
    }

    public static void createIntent(Context context, String html, String url, String title, String playcode) {
        // Defaults outside and isExit to false, so links open inside this WebView and back walks
        // history.
        createIntent(context,html,url,title,playcode,false,false);
    }

    public static void createIntent(Context context,String html , String url, String title, String playcode,boolean outside,boolean isExit) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Empty values are left out so that loadUrl's hasExtra checks treat them as absent. For
        // example, createIntent(ctx, "<p>x</p>", "Rules") sets only HTML and TITLE, plus the two
        // false booleans.
        if (!TextUtils.isEmpty(html))
            intent.putExtra(HTML, html);
        if (!TextUtils.isEmpty(title))
            intent.putExtra(TITLE, title);
        if (!TextUtils.isEmpty(url))
            intent.putExtra(URL, url);
        if (!TextUtils.isEmpty(playcode)){
            intent.putExtra(PLAYCODE, playcode);
            // The match ignores case, so "PT" also sets the flag. With the flag set,
            // shouldOverrideUrlLoading appends &swipeUpOff=true to each link it loads.
            if (playcode.equalsIgnoreCase("pt"))
                intent.putExtra(PT,true);
        }
        // Read in shouldOverrideUrlLoading to decide whether clicked links are sent to another
        // app.
        intent.putExtra("outside",outside);
        intent.putExtra(EXIT,isExit);
        context.startActivity(intent);
    }


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loading = findViewById(R.id.loading);
        webView = findViewById(R.id.webView);
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    protected void initListener() {
        topView.setLeftListener(new TopTitleView.OnTopLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.setWebViewClientFromSide(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("ApiHelper", url);
                if (url.contains("sinaweibo://")) {
                    // 拦截微博链接，不做加载
                    return true;
                }
                // In outside mode, each other link goes to whatever app handles ACTION_VIEW for
                // it. If no app exists, a toast is shown and the code falls through to load the
                // link here.
                if(getIntent().getBooleanExtra("outside",false)){
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true ;
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showToast(WebViewActivity.this,"沒有找到程序打开");
                        e.printStackTrace();
                    }
                }
                // Returning true after loading the URL here keeps the WebView from loading the
                // original as well. With PT set, the suffix is added as-is; for example, a?b=1
                // becomes a?b=1&swipeUpOff=true.
                view.loadUrl(getIntent().getBooleanExtra(PT,false) ? url+"&swipeUpOff=true" :url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown at each page start and hidden in onPageFinished, and
                // onProgressChanged fills it in between.
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //后台提供玩法说明页面需要去掉头部
                if (url.contains("/m/v2/index.do#/lot_credit_rule") || url.contains("/m/v2/index.do#/explain") || url.contains(Urls.HELP_CENTER_URL)) {
                    // Runs only after the page has finished, because the header element and #main
                    // must already exist in the DOM. It hides the first element with class header
                    // and pulls #main up by 50px.
                    webView.loadUrl("javascript:(function() {" +
                            "document.getElementsByClassName(\"header\")[0].style.display='none';" +
                            "document.getElementById(\"main\").style.marginTop='-50px';" +
                            "})()");
                    stopProgress();
                }
                // Help description pages get their images fitted to the screen width by imgReset.
                if (url.contains("userHelpDesc")) {
                    imgReset();
                }
                isLoadFinsh = true;
                // Runs for every page, so the bar is hidden even when the page-specific branches
                // above are skipped.
                loading.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loading.setProgress(newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            // For Android 5.0
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                // The callback is kept until onActivityResult answers it. Returning true tells the
                // WebView that the app will answer it, and the chooser allows any MIME type.
                mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE_ANDROID5);
                return true;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the app; the URL is opened by an outside browser.
                downloadByBrowser(url);
            }
        });
    }

    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // BROWSABLE limits the targets to apps that accept links from a browser context.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        loadUrl();
    }

    private void loadUrl() {
        String title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            topView.setTitle(title);
        }
        // Only this exact title pulls the WebView up by 50dp. This depends on the WebView sitting
        // in a LinearLayout, since its params are cast to LinearLayout.LayoutParams.
        if (title != null && title.equals("玩法说明")) {
            LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            layoutparams.setMargins(0, ConvertUtils.dp2px(-50), 0, 0);
            webView.setLayoutParams(layoutparams);
        }
        exit = getIntent().getBooleanExtra(EXIT, false);
        // URL wins whenever its key is present. If that key is present but empty, nothing is
        // loaded and HTML is ignored.
        if (getIntent().hasExtra(URL)) {
            url = getIntent().getStringExtra(URL);
            if(!TextUtils.isEmpty(url)){
                // Cookies for the target domain are synced into the WebView before the load, so
                // the first request already carries them along with the headers from
                // Urls.getHeader.
                String domain = Utils.getDomainFromUrl(url);
                Utils.syncCookie(this, domain);
                webView.loadUrl(url, Urls.getHeader(this, true));
            }
        } else if (getIntent().hasExtra(HTML)) {
            String playCode = getIntent().getStringExtra(PLAYCODE);
            // Only one specific play code changes the requested orientation. The HTML is then
            // loaded fitted to the width through WebUtil.
            if (!TextUtils.isEmpty(playCode) && playCode.equals("bbin")) {
                setRequestedOrientation(10);
            }
            WebUtil.loadHtmlFitWidth(webView, getIntent().getStringExtra(HTML));
        }
    }

    @Override
    protected void onDestroy() {
        // 先从父视图移除再销毁
        ((ViewGroup) webView.getParent()).removeView(webView);
        // Passing true clears the disk cache as well as the memory cache.
        webView.clearCache(true);
        webView.removeAllViews();
        webView.destroy();
        // Nulled after destroy, so nothing may use webView past this point.
        webView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed so the exit flag and history logic apply. Consuming
        // the event stops the default finish.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        // Exit mode ignores WebView history entirely. Otherwise history is used up before the
        // activity closes.
        if (exit) {
            AppManager.getInstance().AppExit();
        } else {
            if (webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_ANDROID5) {
            if (null == mUploadCallbackAboveL) {
                return;
            }
            // A cancelled or empty pick is answered with an empty array rather than left
            // unanswered. The field is then cleared so a later result cannot reach a stale
            // callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (result != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
            }
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Caps every img at 100% width with auto height, which keeps the aspect ratio. It is called
     * from onPageFinished once the images exist in the DOM.
     */
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");

    }

}
