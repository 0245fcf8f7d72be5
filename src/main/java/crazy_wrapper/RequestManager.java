package crazy_wrapper;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crazy_wrapper.Crazy.CrazyDialog;
import crazy_wrapper.Crazy.CrazyResult;
import crazy_wrapper.Crazy.RequestQueue;
import crazy_wrapper.Crazy.dialog.LoadingDialog;
import crazy_wrapper.Crazy.request.CrazyRequest;
import crazy_wrapper.Crazy.response.SessionResponse;

/**
 * Starts CrazyRequests, showing a loading dialog per url while a request that asks for one runs.
 * The dialog closes when its reply arrives, or earlier through dismissCrazyDialog.
 */
public class RequestManager {
    private static RequestManager instance;
    private final Map<String, LoadingDialog> dialogs = new HashMap<>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) instance = new RequestManager();
        return instance;
    }

    /** The reply goes to ctx, which implements SessionResponse.Listener. */
    @SuppressWarnings("unchecked")
    public <T> void startRequest(Context ctx, CrazyRequest<T> request) {
        startRequest(ctx, request, (SessionResponse.Listener<CrazyResult<T>>) ctx);
    }

    public <T> void startRequest(Context ctx, CrazyRequest<T> request,
                                 SessionResponse.Listener<CrazyResult<T>> listener) {
        if (request.isShowDialog() && ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            showDialog(ctx, request.getUrl(), request.getLoadingText());
        }
        RequestQueue.getInstance().add(request, response -> {
            dismissCrazyDialog(response.url);
            listener.onResponse(response);
        });
    }

    public void afterRequest(SessionResponse<?> response) {
        if (response != null) dismissCrazyDialog(response.url);
    }

    public void dismissCrazyDialog(String url) {
        LoadingDialog dialog = dialogs.remove(url);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void showDialog(Context ctx, String url, String text) {
        dismissCrazyDialog(url);
        LoadingDialog dialog = (LoadingDialog) new CrazyDialog.LoadingDialogBuilder(ctx).createDialog();
        if (text != null) dialog.content(text);
        dialog.show();
        dialogs.put(url, dialog);
    }
}
