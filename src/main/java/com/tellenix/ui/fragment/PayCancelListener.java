/*
 * Negative-button handler for ExamListFragment's VIP purchase dialog; it only dismisses, and the
 * clicked test stays closed.
 */
package com.tellenix.ui.fragment;

import android.content.DialogInterface;

class PayCancelListener implements DialogInterface.OnClickListener {
    final ExamListFragment fragment;

    PayCancelListener(ExamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
