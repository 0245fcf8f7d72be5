/*
 * add builds an OkHttp call from a CrazyRequest, stores the call on the request so that cancel can
 * reach it, and enqueues it. The callback turns a reply, a network failure or a cache hit into a
 * CrazyResult through parse or failure. deliver then wraps that result in a SessionResponse and
 * posts it to the main thread. All requests share the singleton's client, cache and handler.
 */
package crazy_wrapper.Crazy;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import crazy_wrapper.Crazy.request.CrazyRequest;
import crazy_wrapper.Crazy.response.SessionResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs CrazyRequests on OkHttp and hands each outcome (a canceled request's too) to its listener
 * on the main thread. The
 * bodies of successful GET replies are kept in the cache, and a GET that fails on the network is
 * answered from there when it holds the same url.
 */
public class RequestQueue {
    /**
     * A call timeout covers the whole call, from connecting to reading the body; a request's own
     * positive timeout replaces it.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 20_000;
    private static RequestQueue instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .callTimeout(DEFAULT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .build();
    /**
     * Holds at most 64 bodies, counted as entries and keyed by the full url including its query
     * string.
     */
    private final LruCache<String, String> cache = new LruCache<>(64);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized RequestQueue getInstance() {
        if (instance == null) instance = new RequestQueue();
        return instance;
    }

    public LruCache<String, String> getCache() {
        return cache;
    }

    public <T> void add(CrazyRequest<T> request, SessionResponse.Listener<CrazyResult<T>> listener) {
        Call call = clientFor(request).newCall(buildRequest(request));
        // Set before enqueueing, so a cancel that came earlier stops the call at once.
        request.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // POST replies are never cached, so a failed POST always reports the error; a
                // failed GET replays the last stored body, parsed again.
                String cached = request.isPost() ? null : cache.get(call.request().url().toString());
                if (cached != null) {
                    deliver(request, listener, parse(request, cached));
                } else {
                    deliver(request, listener, failure(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                CrazyResult<T> result;
                try (ResponseBody body = response.body()) {
                    // The body is read on OkHttp's thread, and try-with-resources closes it on
                    // every path.
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        if (!request.isPost()) cache.put(call.request().url().toString(), text);
                        result = parse(request, text);
                    } else {
                        // A non-2xx reply reports only its status, such as "HTTP 404", and its
                        // body is not cached.
                        result = failure("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    result = failure(e.getMessage());
                }
                deliver(request, listener, result);
            }
        });
    }

    private OkHttpClient clientFor(CrazyRequest<?> request) {
        if (request.getTimeoutMillis() <= 0) return client;
        // newBuilder shares the default client's connection pool and dispatcher and changes only
        // the timeout.
        return client.newBuilder().callTimeout(request.getTimeoutMillis(), TimeUnit.MILLISECONDS).build();
    }

    private Request buildRequest(CrazyRequest<?> request) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
            // Null header values are skipped; header replaces an earlier value of the same name.
            if (h.getValue() != null) builder.header(h.getKey(), h.getValue());
        }
        if (request.isPost()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : request.getParams().entrySet()) {
                // A null param is sent as an empty form field, whereas on GET addQueryParameter
                // adds the name without a value.
                form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            }
            return builder.url(request.getUrl()).post(form.build()).build();
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed url, synchronously inside
        // add.
        HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
        for (Map.Entry<String, String> p : request.getParams().entrySet()) {
            url.addQueryParameter(p.getKey(), p.getValue());
        }
        return builder.url(url.build()).get().build();
    }

    @SuppressWarnings("unchecked")
    private <T> CrazyResult<T> parse(CrazyRequest<T> request, String text) {
        CrazyResult<T> result = new CrazyResult<>();
        try {
            // With no result type, the text itself is the result and T must be String; Gson
            // returns null for empty text, which still counts as a success.
            result.result = request.getResultType() == null ? (T) text : gson.fromJson(text, request.getResultType());
            result.crazySuccess = true;
        } catch (RuntimeException e) {
            result.error = e.getMessage();
        }
        return result;
    }

    private static <T> CrazyResult<T> failure(String error) {
        CrazyResult<T> result = new CrazyResult<>();
        result.error = error;
        return result;
    }

    private <T> void deliver(CrazyRequest<T> request, SessionResponse.Listener<CrazyResult<T>> listener,
                             CrazyResult<T> result) {
        SessionResponse<CrazyResult<T>> response = new SessionResponse<>();
        response.action = request.getActionCode();
        response.url = request.getUrl();
        response.result = result;
        // Posting keeps listeners on the main thread, whichever OkHttp thread produced the result.
        mainHandler.post(() -> listener.onResponse(response));
    }
}
