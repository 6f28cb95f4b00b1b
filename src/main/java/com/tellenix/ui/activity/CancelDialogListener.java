/*
 * Closes the dialog when its cancel button is pressed and changes nothing else on the topic
 * screen.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the restart dialog.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final TopicActivity activity;

    CancelDialogListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
