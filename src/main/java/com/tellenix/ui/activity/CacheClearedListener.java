/*
 * Receives the reset's progress callbacks and turns each one into a CacheClearedTask posted with
 * runOnUiThread, so the progress dialog is touched only on the main thread whichever thread
 * reports. All steps share this listener's activity and dialog helper.
 */
package com.tellenix.ui.activity;

import com.tellenix.biz.download.ResourceDownloadListener;
import com.tellenix.util.tools.AppHelper;

/**
 * Progress of the settings screen's cache clearing (a resource reset), shown in the progress
 * dialog on the main thread.
 */
class CacheClearedListener implements ResourceDownloadListener {
    final Setting2Activity activity;
    final AppHelper appHelper;

    CacheClearedListener(Setting2Activity activity, AppHelper appHelper) {
        this.activity = activity;
        this.appHelper = appHelper;
    }

    @Override
    public void onFailed(boolean isDownload) {
        activity.runOnUiThread(new CacheClearedTask(this, CacheClearedTask.FAILED, 0f));
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(new CacheClearedTask(this, CacheClearedTask.FINISHED, 0f));
    }

    @Override
    public void onInstall() {
        activity.runOnUiThread(new CacheClearedTask(this, CacheClearedTask.INSTALL, 0f));
    }

    @Override
    public void onResetStart() {
        activity.runOnUiThread(new CacheClearedTask(this, CacheClearedTask.START, 0f));
    }

    @Override
    public void onResetProgress(float version) {
        // A reset progress report is shown as FINISHED: the dialog closes and the cache size is
        // read again.
        activity.runOnUiThread(new CacheClearedTask(this, CacheClearedTask.FINISHED, version));
    }

    @Override
    public void onDownloadProgress(float progress, long total) {
        // The progress value is shown as a percent; total is not passed on.
        activity.runOnUiThread(new CacheClearedTask(this, CacheClearedTask.PROGRESS, progress));
    }
}
