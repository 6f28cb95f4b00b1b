/*
 * Receives download SDK callbacks for one DownloadInfo and updates its progress, state and text in
 * memory. It posts that object on the EventBus default bus. Cancel, exception and status callbacks
 * queue background tasks that read this listener's context and downloadInfo fields to write the
 * database.
 */
package com.tellenix.common.store;

import android.content.Context;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ThreadUtil;
import com.tellenix.video.util.DownloadNotifier;
import com.tellenix.video.util.FileSizeFormatter;
import com.tellenix.video.model.DownloadInfo;

import org.greenrobot.eventbus.EventBus;

public class DownloadProgressListener implements DownloadListener {


    /**
     * Package-visible so the update tasks can read them directly.
     */
    Context context;
    DownloadInfo downloadInfo;

    public DownloadProgressListener(Context context, DownloadInfo downloadInfo) {
        this.context = context;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void handleCancel(String videoId) {
        ThreadUtil.runInBackground(new CancelUpdateTask(this));

    }

    @Override
    public void handleException(DreamwinException ex, int progress) {
        LogUtils.logException(DownloadProgressListener.class, ex);
        downloadInfo.setState(4);
        ThreadUtil.runInBackground(new ExceptionUpdateTask(this));
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void handleProcess(long downsize, long filesize, String videoId) {
        // Rounds to the nearest percent: 1234 of 10000 gives 12.34 + 0.5, truncated to 12. A
        // filesize of 0 gives Infinity, cast to Integer.MAX_VALUE, or NaN, cast to 0, when
        // downsize is also 0.
        int downRatio = (int) ((double) downsize * 100 / filesize + 0.5);
        // Only a rise above the stored progress rewrites the text and posts, so repeated callbacks
        // at one percent post once.
        if (downRatio > downloadInfo.getProgress() && downRatio % 1 == 0) {
            String progressText = FileSizeFormatter.formatSize(downsize)
                    .concat(" M / ")
                    .concat(FileSizeFormatter.formatSize(filesize).concat(" M"));

            downloadInfo.setProgress(downRatio);
            downloadInfo.setProgressText(progressText);
            LogUtils.info(downloadInfo.getTitle(), "progress:" + downRatio);
            EventBus.getDefault().post(downloadInfo);
        }

        // Fires on every callback while the ratio sits at a multiple of 30, not just once.
        if (downRatio % 30 == 0) {
            DownloadNotifier.notifyDownload(downloadInfo.getTitle());
        }
    }

    @Override
    public void handleStatus(String filePath, int statusCode) {
        downloadInfo.setState(statusCode);
        // The class lock covers only queuing the task, not its database write.
        synchronized (DownloadProgressListener.class){
            ThreadUtil.runInBackground(new StatusUpdateTask(this, statusCode));
        }
        if (statusCode == 400) {
            DownloadNotifier.notifyDownload(downloadInfo.getTitle());
        }
    }

}
