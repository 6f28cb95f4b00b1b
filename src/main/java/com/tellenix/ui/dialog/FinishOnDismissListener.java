/*
 * Dismiss listener that finishes the activity hosting the result dialog, skipping the call when
 * the activity is already finishing, as after the confirm button has finished it.
 */
package com.tellenix.ui.dialog;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final ExamResultDialog dialog;

    FinishOnDismissListener(ExamResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!dialog.getActivity().isFinishing()) {
            dialog.getActivity().finish();
        }
    }
}
