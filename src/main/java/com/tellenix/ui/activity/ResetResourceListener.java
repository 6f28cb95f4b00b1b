/*
 * Adapts the reset's download callbacks, which may arrive off the main thread, into Runnables
 * posted with runOnUiThread, so the dialog is only touched on the main thread. Dialog steps go to
 * ResetResourceDialogTask. Install and reset-progress events go to InstallResourcePackTask and
 * ResetResourceSuccessTask, which share this listener's dialog and activity.
 */
package com.tellenix.ui.activity;

import android.app.ProgressDialog;

import com.tellenix.biz.download.ResourceDownloadListener;

/**
 * Progress of the data-repair screen's resource reset, shown in a progress dialog and, at the
 * end, in a Snackbar on the screen (main thread).
 */
class ResetResourceListener implements ResourceDownloadListener {

    final SafetyWarningActivity activity;

    /**
     * Created on the main thread with the listener.
     */
    final ProgressDialog loadingDialog;

    ResetResourceListener(SafetyWarningActivity activity) {
        this.activity = activity;
        this.loadingDialog = new ProgressDialog(activity);
        // Not cancelable, so the user cannot close it with back before DISMISS or FAILED arrives.
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onFailed(boolean isDownload) {
        // isDownload is not passed on, so every failure shows the same message.
        activity.runOnUiThread(new ResetResourceDialogTask(this, ResetResourceDialogTask.FAILED, 0f));
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(new ResetResourceDialogTask(this, ResetResourceDialogTask.DISMISS, 0f));
    }

    @Override
    public void onInstall() {
        activity.runOnUiThread(new InstallResourcePackTask(this));
    }

    @Override
    public void onResetStart() {
        activity.runOnUiThread(new ResetResourceDialogTask(this, ResetResourceDialogTask.START, 0f));
    }

    @Override
    public void onResetProgress(float version) {
        // The value named version is handed to ResetResourceSuccessTask unchanged.
        activity.runOnUiThread(new ResetResourceSuccessTask(this, version));
    }

    @Override
    public void onDownloadProgress(float progress, long total) {
        // Only the progress value reaches the dialog; total is not passed.
        activity.runOnUiThread(new ResetResourceDialogTask(this, ResetResourceDialogTask.PROGRESS, progress));
    }
}
