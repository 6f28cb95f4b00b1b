/*
 * Runnable that persists the listener's DownloadInfo after a status change, then, for status 400
 * only, posts it on the EventBus if its progress has reached 99 or more.
 */
package com.tellenix.common.store;

import org.greenrobot.eventbus.EventBus;

import com.tellenix.video.db.VideoDbManager;

class StatusUpdateTask implements Runnable {


    final DownloadProgressListener listener;
    final int status;

    StatusUpdateTask(DownloadProgressListener listener, int status){
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void run() {
        VideoDbManager.getInstance(listener.context).updateDownloadInfo(listener.downloadInfo);
        if (status == 400) {
            if (listener.downloadInfo.getProgress() >= 99) {
                EventBus.getDefault().post(listener.downloadInfo);
            }
        }

    }
}
