/*
 * Prepares video downloading for Main2Activity. DownloadReporter is set up with the video file
 * path first, then VideoDbManager.pauseDownloading is called through the application context.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.util.FileUtils;
import com.tellenix.video.util.DownloadReporter;
import com.tellenix.video.db.VideoDbManager;

/**
 * 初始化视频下载相关Task
 */
class VideoInitTask implements Runnable {
    final Main2Activity activity;

    VideoInitTask(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DownloadReporter.init(FileUtils.getVideoPath());
        //下载状态恢复至暂停状态
        VideoDbManager.getInstance(activity.getApplicationContext()).pauseDownloading();
    }
}
