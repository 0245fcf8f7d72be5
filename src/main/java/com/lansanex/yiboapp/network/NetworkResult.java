package com.lansanex.yiboapp.network;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server's reply envelope: success, msg, code, accessToken, the content as JSON text, and the
 * agent rebate mode that the recommendation reply carries beside it.
 */
public class NetworkResult {
    private boolean success;
    private String msg = "";
    private int code;
    private String accessToken = "";
    private String content = "";
    private String proxy_rebate_mode = "";

    /** Reads a reply body; a body that is no JSON object gives a failed result carrying the text. */
    public static NetworkResult parse(String body) {
        NetworkResult result = new NetworkResult();
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            result.success = json.has("success") && json.get("success").getAsBoolean();
            result.msg = text(json.get("msg"));
            result.code = json.has("code") && json.get("code").isJsonPrimitive() ? json.get("code").getAsInt() : 0;
            result.accessToken = text(json.get("accessToken"));
            result.content = text(json.get("content"));
            result.proxy_rebate_mode = text(json.get("proxy_rebate_mode"));
        } catch (RuntimeException e) {
            result.msg = body;
        }
        return result;
    }

    /** A failed result for a request that got no reply. */
    public static NetworkResult failure(String msg) {
        NetworkResult result = new NetworkResult();
        result.msg = msg;
        return result;
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) return "";
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    /** The server's message, or the given one when the server sent none. */
    public String getMsg(String defaultMsg) {
        return TextUtils.isEmpty(msg) ? defaultMsg : msg;
    }

    public int getCode() {
        return code;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getContent() {
        return content;
    }

    public String getProxy_rebate_mode() {
        return proxy_rebate_mode;
    }
}
