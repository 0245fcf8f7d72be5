/*
 * Static helpers shared across the app, with no state of their own: debug logging, string checks
 * and splitting, HTML stripping, time and dp formatting, MD5 hex digests, device and app facts,
 * url domains, the WebView session cookie, a shake animation, files-directory paths and a blocking
 * request for the device's address. shakeView builds on dip2px, and getIp must run off the main
 * thread.
 */
package com.lansanex.yiboapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;

import androidx.core.text.HtmlCompat;

import com.lansanex.yiboapp.BuildConfig;
import com.lansanex.yiboapp.data.Urls;
import com.lansanex.yiboapp.data.YiboPreference;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Utils {

    /** Folders under the app's files directory. */
    public enum DIR_CATEGORY {
        LOG
    }

    public static void LOG(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.d(tag, msg);
    }

    public static boolean isEmptyString(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNumeric(String s) {
        // Needs at least one digit and nothing else: "007" is true, while "", "-1", "1.5" and null
        // are false.
        return s != null && s.matches("\\d+");
    }

    public static List<String> splitString(String s, String separator) {
        if (TextUtils.isEmpty(s)) return new ArrayList<>();
        // The separator is a regular expression, so "." must be escaped; trailing empty pieces are
        // dropped, so "1,2,," split on "," gives [1, 2].
        return new ArrayList<>(Arrays.asList(s.split(separator)));
    }

    public static String clearHtml(String html) {
        if (html == null) return "";
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static String formatTime(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTime(long time, String pattern) {
        // A new formatter is made per call, since SimpleDateFormat must not be shared across
        // threads; time is in epoch milliseconds.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 5 dp at density 2.75 is 13.75, plus 0.5 is
        // 14.25, cast to 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getMD5(String s) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        // Each of the 16 digest bytes becomes two lowercase hex digits, so the result is always 32
        // characters long.
        for (byte b : digest) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Falls back to the build's own version name when the package reports none.
            return TextUtils.isEmpty(name) ? BuildConfig.VERSION_NAME : name;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static String getBuildModel() {
        return Build.MODEL;
    }

    public static boolean isSystemYoungerAndroidM() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /** scheme://host[:port] of a url, or the url itself when it has no host. */
    public static String getDomainFromUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null) return url;
        // getPort() is -1 when the url names no port, so only an explicit port is kept, as
        // ":8080"; path and query are dropped.
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
    }

    /** Gives the web pages of the domain the app's session, as the SESSION cookie. */
    public static void syncCookie(Context context, String domain) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // flush writes the cookie to storage at once, so the next page load sends it.
        cookieManager.setCookie(domain, "SESSION=" + YiboPreference.instance(context).getToken());
        cookieManager.flush();
    }

    public static void shakeView(Context context, View view) {
        TranslateAnimation shake = new TranslateAnimation(0, dip2px(context, 5), 0, 0);
        shake.setDuration(500);
        // CycleInterpolator(4) swings the 5 dp offset back and forth four times within the 500 ms.
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    public static String createFilepath(DIR_CATEGORY category, String fileName) {
        // Locale.ROOT keeps the folder name independent of the device language, so LOG always
        // gives "log".
        File dir = new File(com.blankj.utilcode.util.Utils.getApp().getFilesDir(), category.name().toLowerCase(Locale.ROOT));
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * The device's address as the app's own server sees it: JSON with ip1 and ip2. Blocks; call it
     * off the main thread. Empty when the server does not answer.
     */
    public static String getIp() {
        Request request = new Request.Builder().url(Urls.BASE_URL + "/native/getIp.do").build();
        // The body is returned whatever the status code; a malformed url or a failed connection
        // gives an empty string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body() != null ? response.body().string() : "";
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
