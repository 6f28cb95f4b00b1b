/*
 * Shows the resetting-resources message on the shared AppHelper when
 * DownloadProgressListener.onResetStart fires.
 */
package com.tellenix.mvp.presenter.activity;

class ResetResourcesRunnable implements Runnable {
    final DownloadProgressListener listener;

    ResetResourcesRunnable(DownloadProgressListener downloadProgressListener) {
        listener = downloadProgressListener;
    }

    @Override
    public void run() {
        listener.progressHandler.showMessage("正在重置资源");
    }
}
