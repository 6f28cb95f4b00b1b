/*
 * Dialog button handler that always dismisses the dialog and then runs the stored runnable; a null
 * runnable just closes the dialog.
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;

/**
 * The confirm button of DialogHelper's dialogs: closes the dialog and runs the caller's
 * runnable, if one was given. RunnableClickListener2 and 3 are the same button.
 */
class RunnableClickListener implements DialogInterface.OnClickListener {
    final Runnable runnable;

    RunnableClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the runnable runs with this dialog already closed.
        dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
