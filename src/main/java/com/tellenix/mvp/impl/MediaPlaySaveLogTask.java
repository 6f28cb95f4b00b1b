/*
 * Runnable that writes the presenter's play-info cache to the video database through
 * VideoDbManager.saveVideoPlayInfos and logs the returned number of saved records.
 */
package com.tellenix.mvp.impl;

import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.util.LogUtils;
import com.tellenix.video.db.VideoDbManager;

class MediaPlaySaveLogTask implements Runnable {
    final MediaPlayPresenter presenter;

    MediaPlaySaveLogTask(MediaPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        LogUtils.info(MediaPlayActivity.class, "保存了" + VideoDbManager.getInstance(presenter.view.getApplicationContext
                ()).saveVideoPlayInfos(presenter.playInfoCache) + "条视频播放记录");
    }
}
