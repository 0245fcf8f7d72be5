/*
 * Opens Alipay, WeChat or QQ for a payment. Each public method builds an Intent for its app and
 * hands it to start, which launches it in a new task and turns any failure to launch into a toast
 * naming the app. hasInstalledAlipayClient lets a caller check for Alipay before trying.
 */
package com.lansanex.yiboapp.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Opens the wallet apps for a QR payment.
 */
public class MyPayUtil {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static boolean hasInstalledAlipayClient(Context context) {
        try {
            // Throws NameNotFoundException when the package is not installed, or not visible to
            // this app under the package-visibility rules from Android 11.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Alipay with the decoded QR payment url. */
    public static void startAlipayClient(Context context, String qrCodeUrl) {
        // The QR url is percent-encoded, so its own ? and & stay inside the qrcode parameter.
        start(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(qrCodeUrl))), "支付宝");
    }

    /** WeChat's scanner. */
    public static void toWeChatScan(Context context) {
        // Targets WeChat's launcher activity by component, with a scanner extra; if that activity
        // does not exist, startActivity throws and start shows the toast.
        Intent intent = new Intent()
                .setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_PACKAGE + ".ui.LauncherUI"))
                .putExtra("LauncherUI.From.Scaner.Shortcut", true)
                .setAction(Intent.ACTION_VIEW);
        start(context, intent, "微信");
    }

    public static void startQQClient(Context context) {
        // getLaunchIntentForPackage returns null when QQ is not installed; start treats null as a
        // failure.
        start(context, context.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE), "QQ");
    }

    private static void start(Context context, Intent intent, String appName) {
        try {
            // A null intent goes to the same catch as ActivityNotFoundException, which is a
            // RuntimeException, so both give the same toast.
            if (intent == null) throw new IllegalStateException();
            // NEW_TASK allows a non-activity context, such as the application, to start the app.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            ToastUtils.showShort("没有检测到" + appName + "客户端");
        }
    }
}
