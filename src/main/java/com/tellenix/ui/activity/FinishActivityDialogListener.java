/*
 * Closes the exit dialog, then finishes the question activity it was built with, so the user
 * leaves the questions.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

/**
 * Confirm button of the exit dialog: leaves the questions.
 */
class FinishActivityDialogListener implements DialogInterface.OnClickListener {

    final TopicActivity activity;

    FinishActivityDialogListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
