package com.lansanex.yiboapp.network;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lansanex.yiboapp.data.Urls;

import java.util.HashMap;
import java.util.Map;

import crazy_wrapper.RequestManager;
import crazy_wrapper.Crazy.request.CrazyRequest;

/**
 * The legacy request calls: a GET with the params in the query, or a form POST, to the current
 * route with the session cookie. The reply reaches the callback on the main thread as a
 * NetworkResult.
 */
public class HttpUtil {

    public static CrazyRequest<String> get(Context ctx, String url, ApiParams params, boolean showLoading, HttpCallBack callBack) {
        return request(ctx, url, params, false, showLoading, null, 0, true, callBack);
    }

    /** timeoutMillis of 0 or less keeps the queue's default timeout. */
    public static CrazyRequest<String> get(Context ctx, String url, ApiParams params, boolean showLoading, long timeoutMillis, HttpCallBack callBack) {
        return request(ctx, url, params, false, showLoading, null, Math.max(0, timeoutMillis), true, callBack);
    }

    public static CrazyRequest<String> get(Context ctx, String url, ApiParams params, boolean showLoading, String loadingText, HttpCallBack callBack) {
        return request(ctx, url, params, false, showLoading, loadingText, 0, true, callBack);
    }

    public static CrazyRequest<String> get(Context ctx, String url, ApiParams params, boolean showLoading, String loadingText, long timeoutMillis, HttpCallBack callBack) {
        return request(ctx, url, params, false, showLoading, loadingText, timeoutMillis, true, callBack);
    }

    /** toastOnFailure false: a request that got no reply shows nothing; the callback still hears of it. */
    public static CrazyRequest<String> get(Context ctx, String url, ApiParams params, boolean showLoading, String loadingText, long timeoutMillis, boolean toastOnFailure, HttpCallBack callBack) {
        return request(ctx, url, params, false, showLoading, loadingText, timeoutMillis, toastOnFailure, callBack);
    }

    public static CrazyRequest<String> postForm(Context ctx, String url, ApiParams params, boolean showLoading, HttpCallBack callBack) {
        return request(ctx, url, params, true, showLoading, null, 0, true, callBack);
    }

    public static CrazyRequest<String> postForm(Context ctx, String url, ApiParams params, boolean showLoading, String loadingText, HttpCallBack callBack) {
        return request(ctx, url, params, true, showLoading, loadingText, 0, true, callBack);
    }

    private static CrazyRequest<String> request(Context ctx, String url, ApiParams params, boolean post, boolean showLoading,
                                                String loadingText, long timeoutMillis, boolean toastOnFailure, HttpCallBack callBack) {
        Map<String, String> fields = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                fields.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        CrazyRequest<String> request = new CrazyRequest.Builder<String>()
                .url(url.startsWith("http") ? url : Urls.BASE_URL + url)
                .post(post)
                .headers(Urls.getHeader(ctx, true))
                .params(fields)
                .showDialog(showLoading, loadingText)
                .timeout(timeoutMillis)
                .create();
        RequestManager.getInstance().startRequest(ctx, request, response -> {
            NetworkResult result;
            if (response.result != null && response.result.crazySuccess) {
                result = NetworkResult.parse(response.result.result);
            } else {
                result = NetworkResult.failure("网络连接失败");
                if (toastOnFailure) ToastUtils.showShort(result.getMsg());
            }
            if (callBack != null) callBack.receive(result);
        });
        return request;
    }
}
