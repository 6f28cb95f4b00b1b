/*
 * Bridges resource download callbacks to Main2Activity's UI. Each callback wraps its arguments in
 * a small Runnable and posts it with runOnUiThread, so UI work runs on the main thread whatever
 * thread calls back. Progress, finish and reset messages go to the shared AppHelper, and failures
 * go to a Snackbar.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.biz.download.ResourceDownloadListener;
import com.tellenix.util.tools.AppHelper;

class DownloadProgressListener implements ResourceDownloadListener {
    final Main2Activity activity;
    /**
     * Shared by the posted runnables, which write messages on it and dismiss it when the download
     * finishes.
     */
    final AppHelper progressHandler;

    DownloadProgressListener(Main2Activity main2Activity, AppHelper appHelper) {
        activity = main2Activity;
        progressHandler = appHelper;
    }

    @Override
    public void onFailed(boolean isDownload) {
        activity.runOnUiThread(new DownloadResultRunnable(this, isDownload));
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(new DownloadFinishRunnable(this));
    }

    @Override
    public void onInstall() {
        activity.runOnUiThread(new InstallResourceTask(this));
    }

    @Override
    public void onResetStart() {
        activity.runOnUiThread(new ResetResourcesRunnable(this));
    }

    @Override
    public void onResetProgress(float f) {
        activity.runOnUiThread(new ResetResourceSnackbarTask(this, f));
    }

    @Override
    public void onDownloadProgress(float f, long j) {
        activity.runOnUiThread(new DownloadProgressRunnable(this, f));
    }
}
