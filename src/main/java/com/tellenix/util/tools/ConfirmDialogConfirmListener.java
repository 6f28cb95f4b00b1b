/*
 * Positive-button listener. It closes the dialog before calling onConfirm, so the callback can
 * open another dialog. The callback is called without a null check, so it must be set.
 */
package com.tellenix.util.tools;

import android.content.DialogInterface;

/**
 * The confirm button of a ConfirmDialog: closes it and tells the callback.
 */
class ConfirmDialogConfirmListener implements DialogInterface.OnClickListener {
    final DialogCallback callback;

    ConfirmDialogConfirmListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
