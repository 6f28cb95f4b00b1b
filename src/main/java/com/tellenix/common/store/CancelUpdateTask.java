/*
 * Runnable that writes the listener's current DownloadInfo to the video database, queued in the
 * background when a download is cancelled.
 */
package com.tellenix.common.store;

import com.tellenix.video.db.VideoDbManager;

class CancelUpdateTask implements Runnable{
    final DownloadProgressListener listener;

    CancelUpdateTask(DownloadProgressListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {

        VideoDbManager.getInstance(listener.context).updateDownloadInfo(listener.downloadInfo);

    }
}
