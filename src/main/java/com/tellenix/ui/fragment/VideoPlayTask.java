/*
 * Asks the host MediaPlayActivity to play the given player. Only if it accepts is the video's
 * polyv id marked as selected in the list adapter, and the list is invalidated so its rows redraw.
 */
package com.tellenix.ui.fragment;

import com.tellenix.bean.VideoDetail;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;

import fm.jiecao.jcvideoplayer_lib.ad;

class VideoPlayTask implements Runnable {
    final VideoListFragment fragment;
    final ad player;
    final VideoDetail.VideoCategory.ChaptersBean.VideoItemBean video;

    VideoPlayTask(VideoListFragment fragment, ad player, VideoDetail.VideoCategory.ChaptersBean.VideoItemBean video) {
        this.fragment = fragment;
        this.player = player;
        this.video = video;
    }

    @Override
    public void run() {
        // hostActivity must be a MediaPlayActivity, or this cast throws ClassCastException.
        if (((MediaPlayActivity) fragment.hostActivity).handlePlay(player)) {
            fragment.adapter.setSelectedId(video.getPolyvId());
            fragment.adapter.notifyDataSetInvalidated();
        }
    }
}
