/*
 * The Builder collects the settings, create hands them to the private constructor, and
 * RequestQueue reads them through the getters. cancel and setCall share the volatile canceled flag
 * and call field. A cancel from any thread therefore stops the call whether it comes before or
 * after RequestQueue attaches it.
 */
package crazy_wrapper.Crazy.request;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * One HTTP request: the full url, GET (params go into the query) or POST (params go as a form),
 * the headers (the session cookie among them), the action code its reply carries, whether a
 * loading dialog shows meanwhile, and the type Gson parses the reply into (the raw String when
 * none is given).
 */
public class CrazyRequest<T> {
    private final String url;
    private final boolean post;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final int actionCode;
    private final boolean showDialog;
    private final String loadingText;
    private final Type resultType;
    private final long timeoutMillis;
    /**
     * Volatile because cancel may run on a different thread from the one that enqueues the call.
     */
    private volatile boolean canceled;
    private volatile Call call;

    private CrazyRequest(Builder<T> b) {
        url = b.url;
        post = b.post;
        // The request keeps the builder's own maps, not copies, so putting into the builder after
        // create changes the request too.
        headers = b.headers;
        params = b.params;
        actionCode = b.actionCode;
        showDialog = b.showDialog;
        loadingText = b.loadingText;
        resultType = b.resultType;
        timeoutMillis = b.timeoutMillis;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPost() {
        return post;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getActionCode() {
        return actionCode;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public Type getResultType() {
        return resultType;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCall(Call call) {
        this.call = call;
        // Covers a cancel that came before the call existed: the call is stopped as soon as it is
        // attached.
        if (canceled) call.cancel();
    }

    public void cancel() {
        canceled = true;
        // Read once into a local, so the null check and the cancel see the same call.
        Call c = call;
        if (c != null) c.cancel();
    }

    public static class Builder<T> {
        private String url;
        private boolean post;
        /**
         * LinkedHashMap keeps insertion order, so headers and params go out in the order given;
         * putting the same key again replaces its value.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private int actionCode;
        private boolean showDialog;
        private String loadingText;
        private Type resultType;
        private long timeoutMillis;

        public Builder<T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> post(boolean post) {
            this.post = post;
            return this;
        }

        public Builder<T> headers(Map<String, String> headers) {
            // Null maps are ignored; repeated calls merge, and later values win.
            if (headers != null) this.headers.putAll(headers);
            return this;
        }

        public Builder<T> params(Map<String, String> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public Builder<T> actionCode(int actionCode) {
            this.actionCode = actionCode;
            return this;
        }

        public Builder<T> showDialog(boolean showDialog, String loadingText) {
            this.showDialog = showDialog;
            this.loadingText = loadingText;
            return this;
        }

        public Builder<T> resultType(Type resultType) {
            this.resultType = resultType;
            return this;
        }

        /** 0 keeps the queue's default timeout. */
        public Builder<T> timeout(long millis) {
            // RequestQueue treats a negative value like 0 as well.
            this.timeoutMillis = millis;
            return this;
        }

        public CrazyRequest<T> create() {
            return new CrazyRequest<>(this);
        }
    }
}
