/*
 * Dismisses the shared progress helper once a download finishes; DownloadProgressListener.onFinish
 * posts it to the UI thread.
 */
package com.tellenix.mvp.presenter.activity;

class DownloadFinishRunnable implements Runnable {
    final DownloadProgressListener listener;

    DownloadFinishRunnable(DownloadProgressListener downloadProgressListener) {
        listener = downloadProgressListener;
    }

    @Override
    public void run() {
        listener.progressHandler.dismiss();
    }
}
