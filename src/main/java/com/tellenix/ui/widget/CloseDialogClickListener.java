/*
 * Click listener that holds one AlertDialog and dismisses it on any click, doing nothing else.
 */
package com.tellenix.ui.widget;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * The back button of the comment box: closes the dialog (its dismiss listener keeps the draft).
 */
final class CloseDialogClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    CloseDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss rather than cancel, so the dialog's cancel listener does not run.
        dialog.dismiss();
    }
}
