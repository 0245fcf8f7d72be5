/*
 * Wraps an HTML fragment in a page with a device-width viewport and styles that scale images down
 * and wrap long words. It also opens links in an external app, showing a toast when none can
 * handle them.
 */
package com.norvino.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

public class WebUtil {
    /** Shows an HTML fragment fitted to the screen width (images scale down to fit). */
    public static void loadHtmlFitWidth(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /** Opens url in the phone's browser. */
    public static void viewLink(Context context, String url) {
        if (url == null || url.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity requires a new task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有找到可以打开链接的浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
