/*
 * Snackbar action that opens the download list screen, reaching the video activity through the
 * handler that created this listener.
 */
package com.tellenix.ui.activity;

import android.view.View;

import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.video.download.DownloadListActivity;

class VideoContinueClickListener implements View.OnClickListener {

    final VideoCacheHandler handler;
    VideoContinueClickListener(VideoCacheHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.navigate(handler.activity, DownloadListActivity.class);
    }

}
