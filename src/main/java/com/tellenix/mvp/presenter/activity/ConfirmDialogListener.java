/*
 * Handles the positive button of the dialog built by ResourceDownloadPrompt; any click, whatever
 * its index, calls Main2Activity.initCacheService.
 */
package com.tellenix.mvp.presenter.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final ResourceDownloadPrompt parent;

    ConfirmDialogListener(ResourceDownloadPrompt resourceDownloadPrompt) {
        parent = resourceDownloadPrompt;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.initCacheService();
    }
}
