/*
 * Runnable that hands the presenter's shared play-info cache to DownloadNotifier.encryptVideos and
 * logs the returned count as the number of videos encrypted.
 */
package com.tellenix.mvp.impl;

import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.util.LogUtils;
import com.tellenix.video.util.DownloadNotifier;

class MediaPlayEncryptLogTask implements Runnable {
    final MediaPlayPresenter presenter;

    MediaPlayEncryptLogTask(MediaPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        LogUtils.info(MediaPlayActivity.class, "加密了" + DownloadNotifier.encryptVideos(presenter
                .playInfoCache) + "部视频");
    }
}
