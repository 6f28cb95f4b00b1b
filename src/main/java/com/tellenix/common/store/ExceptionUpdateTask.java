/*
 * Runnable that writes the listener's DownloadInfo, already set to state 4 by handleException, to
 * the video database on a background thread.
 */
package com.tellenix.common.store;

import com.tellenix.video.db.VideoDbManager;

class ExceptionUpdateTask implements Runnable{
    final DownloadProgressListener listener;

    ExceptionUpdateTask(DownloadProgressListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {

        VideoDbManager.getInstance(listener.context).updateDownloadInfo(listener.downloadInfo);

    }
}
