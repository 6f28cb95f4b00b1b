/*
 * Negative-button handler for ExamListFragment's share-to-unlock dialog; dismissing leaves the
 * test locked and opens nothing.
 */
package com.tellenix.ui.fragment;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnClickListener {
    final ExamListFragment fragment;

    ShareCancelListener(ExamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
