/*
 * Shows a short Snackbar on Main2Activity's root view when a download or a resource reset fails.
 * The flag passed to onFailed picks which of the two messages appears.
 */
package com.tellenix.mvp.presenter.activity;

import android.support.design.widget.Snackbar;

class DownloadResultRunnable implements Runnable {
    final DownloadProgressListener listener;
    final boolean isDownload;

    DownloadResultRunnable(DownloadProgressListener downloadProgressListener, boolean z) {
        listener = downloadProgressListener;
        isDownload = z;
    }

    @Override
    public void run() {
        // true表示下载失败，false表示重置资源失败
        Snackbar.make(listener.activity.viewController.getRootView(), isDownload ? "下载失败" : "重置资源失败", Snackbar
                .LENGTH_SHORT).show();
    }
}
