/*
 * Shows a short Snackbar on the download activity's root view reporting a successful resource
 * reset along with the version.
 */
package com.tellenix.mvp.presenter.activity;

import android.support.design.widget.Snackbar;

/**
 * 在Snackbar中显示重置资源消息
 */
class ResetResourceSnackbarTask implements Runnable {
    final DownloadProgressListener owner;
    final float version;

    ResetResourceSnackbarTask(DownloadProgressListener owner, float version) {
        this.owner = owner;
        this.version = version;
    }

    @Override
    public void run() {
        // The float is appended with Java's default formatting, so 2f shows as 2.0 and 1.5f as
        // 1.5.
        String msg = "重置资源成功,资源版本号:" + version;
        Snackbar.make(owner.activity.viewController.getRootView(), msg, Snackbar.LENGTH_SHORT).show();
    }
}
