/*
 * Writes the progress value from onDownloadProgress as percentage text on the shared AppHelper;
 * for example 42.5 becomes "下载完成42.5%" through plain float-to-string concatenation.
 */
package com.tellenix.mvp.presenter.activity;

class DownloadProgressRunnable implements Runnable {
    final DownloadProgressListener listener;
    final float progress;

    DownloadProgressRunnable(DownloadProgressListener downloadProgressListener, float f) {
        listener = downloadProgressListener;
        progress = f;
    }

    @Override
    public void run() {
        listener.progressHandler.showMessage("下载完成" + progress +
                "%");
    }
}
