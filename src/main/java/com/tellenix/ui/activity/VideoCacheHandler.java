/*
 * Shows a snackbar on the video pager for any message that arrives, telling how many lessons are
 * waiting to be cached. Its action opens the download list.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;

class VideoCacheHandler extends Handler {
    final com.tellenix.ui.activity.VideoActivity activity;

    VideoCacheHandler(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Snackbar.make(activity.viewPager, activity.downloadingCount + "节课程等待缓存", Snackbar.LENGTH_SHORT).setAction("继续", new VideoContinueClickListener(VideoCacheHandler.this)).show();
    }
}
