package com.tellenix.ui.widget;

import android.content.DialogInterface;

/**
 * The confirm button of DialogHelper.showIconConfirmDialog: closes the dialog and runs the caller's
 * runnable, if one was given.
 */
final class RunnableClickListener2 implements DialogInterface.OnClickListener {
    final Runnable runnable;

    RunnableClickListener2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
