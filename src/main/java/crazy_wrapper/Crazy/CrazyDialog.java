/*
 * Creates the request layer's loading dialog; createDialog builds a new LoadingDialog with the
 * stored context on every call and does not show it.
 */
package crazy_wrapper.Crazy;

import android.app.Dialog;
import android.content.Context;

import crazy_wrapper.Crazy.dialog.LoadingDialog;

/** Builders of the request layer's dialogs. */
public class CrazyDialog {

    public static class LoadingDialogBuilder {
        private final Context context;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public Dialog createDialog() {
            return new LoadingDialog(context);
        }
    }
}
