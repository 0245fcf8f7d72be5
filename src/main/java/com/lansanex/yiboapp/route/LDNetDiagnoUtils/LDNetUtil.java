package com.lansanex.yiboapp.route.LDNetDiagnoUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The device's connection, for the route dialog.
 */
public class LDNetUtil {

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** WIFI, MOBILE, ETHERNET, or NONE when there is no connection. */
    public static String getNetWorkType(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null) return "NONE";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "MOBILE";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ETHERNET";
        return "UNKNOWN";
    }
}
