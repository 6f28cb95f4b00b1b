/*
 * Every show alias ends in show, and every close alias ends in dismiss. All of them work on the
 * one dialog field, which is built on the first show, kept across dismisses, and thrown away only
 * by reset.
 */
package com.tellenix.util.tools;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Keeps one progress dialog for a screen: show its message while work runs (a download, an
 * install, a clear or a sign-in), change the message as the work reports progress, and close it
 * when the work ends. Must be used on the main thread with an Activity context.
 */
public class AppHelper {

    private final Context context;
    /**
     * Null until the first show and again after reset; isShowing treats null as not showing.
     */
    private ProgressDialog dialog;

    public AppHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog with this message; when it is already showing only the message changes, so
     * repeated calls report progress in the same dialog.
     */
    public void show(CharSequence message) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            // Indeterminate, because only the message reports progress; the bar shows activity,
            // not a percentage.
            dialog.setIndeterminate(true);
            // The work behind it decides when it closes.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        // Calling show again on a dialog that is already showing is skipped, so repeated message
        // updates do not stack.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showProgress(String message) {
        show(message);
    }

    public void showLoading(String message) {
        show(message);
    }

    public void showMessage(String message) {
        show(message);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * True once nothing is shown any more.
     */
    public boolean isFinished() {
        return !isShowing();
    }

    public void dismiss() {
        // The check makes dismiss do nothing when no dialog was ever built or it is already
        // closed, so calling it before any show, or twice, has no effect.
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissProgress() {
        dismiss();
    }

    public void dismissLoading() {
        dismiss();
    }

    public void hide() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    /**
     * Closes the dialog and drops it; the next show builds a new one.
     */
    public void reset() {
        dismiss();
        dialog = null;
    }
}
