/*
 * Keeps one shared manager that queues CrazyRequests on RequestQueue and tracks each request's
 * LoadingDialog in a map. startRequest may open a dialog and then queues the request with a
 * callback that takes the dialog out of the map and closes it before passing the reply on.
 * dismissCrazyDialog and afterRequest close dialogs early by url, so a later callback finds no
 * entry and closes nothing.
 */
package crazy_wrapper;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import crazy_wrapper.Crazy.CrazyDialog;
import crazy_wrapper.Crazy.CrazyResult;
import crazy_wrapper.Crazy.RequestQueue;
import crazy_wrapper.Crazy.dialog.LoadingDialog;
import crazy_wrapper.Crazy.request.CrazyRequest;
import crazy_wrapper.Crazy.response.SessionResponse;

/**
 * Starts CrazyRequests, showing a loading dialog while a request that asks for one runs. The
 * dialog closes when the request ends (answered, failed or canceled), or earlier through
 * dismissCrazyDialog; a canceled request's reply is not delivered.
 */
public class RequestManager {
    private static RequestManager instance;
    /**
     * Only requests whose dialog was shown have an entry; for any other request, remove yields
     * null, which dismiss skips.
     */
    private final Map<CrazyRequest<?>, LoadingDialog> dialogs = new HashMap<>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) instance = new RequestManager();
        return instance;
    }

    /** The reply goes to ctx, which implements SessionResponse.Listener. */
    @SuppressWarnings("unchecked")
    public <T> void startRequest(Context ctx, CrazyRequest<T> request) {
        // If ctx does not implement SessionResponse.Listener, this cast throws ClassCastException
        // before anything is queued.
        startRequest(ctx, request, (SessionResponse.Listener<CrazyResult<T>>) ctx);
    }

    public <T> void startRequest(Context ctx, CrazyRequest<T> request,
                                 SessionResponse.Listener<CrazyResult<T>> listener) {
        // A non-Activity context or a finishing Activity gets no dialog, because a dialog needs a
        // live Activity window.
        if (request.isShowDialog() && ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            showDialog(ctx, request);
        }
        RequestQueue.getInstance().add(request, response -> {
            // The dialog closes even for a canceled request, but the reply reaches listener only
            // if the request was not canceled by then.
            dismiss(dialogs.remove(request));
            if (!request.isCanceled()) listener.onResponse(response);
        });
    }

    public void afterRequest(SessionResponse<?> response) {
        // A null response closes nothing.
        if (response != null) dismissCrazyDialog(response.url);
    }

    public void dismissCrazyDialog(String url) {
        Iterator<Map.Entry<CrazyRequest<?>, LoadingDialog>> it = dialogs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<CrazyRequest<?>, LoadingDialog> e = it.next();
            // Every dialog whose request has this url is closed, not just the first. Removing
            // through the iterator keeps the loop free of ConcurrentModificationException.
            if (e.getKey().getUrl().equals(url)) {
                dismiss(e.getValue());
                it.remove();
            }
        }
    }

    private void showDialog(Context ctx, CrazyRequest<?> request) {
        LoadingDialog dialog = (LoadingDialog) new CrazyDialog.LoadingDialogBuilder(ctx).createDialog();
        if (request.getLoadingText() != null) dialog.content(request.getLoadingText());
        dialog.show();
        // The dialog is stored after show, so the queue callback or dismissCrazyDialog can find it
        // and close it.
        dialogs.put(request, dialog);
    }

    private static void dismiss(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
