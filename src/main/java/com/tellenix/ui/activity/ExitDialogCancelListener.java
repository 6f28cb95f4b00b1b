/*
 * Closes the exit dialog and leaves the question screen open; the stored activity is kept but
 * never read in onClick.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the exit dialog: stays on the questions.
 */
class ExitDialogCancelListener implements DialogInterface.OnClickListener {

    final TopicActivity activity;

    ExitDialogCancelListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
