/*
 * Dialog button listener that first finishes the owning Topic2Activity and then dismisses the
 * dialog, for any button index passed in.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

class FinishDialogListener implements android.content.DialogInterface.OnClickListener {

    final Topic2Activity activity;

    FinishDialogListener(Topic2Activity topic2activity) {
        activity = topic2activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
        dialoginterface.dismiss();
    }
}
