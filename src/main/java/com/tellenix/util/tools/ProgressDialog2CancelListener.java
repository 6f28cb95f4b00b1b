/*
 * Closes the progress dialog, then calls onCancel, so the callback sees the dialog already gone.
 * The callback is called without a check and must not be null.
 */
package com.tellenix.util.tools;

import android.content.DialogInterface;

/**
 * The cancel button of a ProgressDialog2.
 */
class ProgressDialog2CancelListener implements DialogInterface.OnClickListener {
    final CancelCallback callback;

    ProgressDialog2CancelListener(CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onCancel();
    }
}
