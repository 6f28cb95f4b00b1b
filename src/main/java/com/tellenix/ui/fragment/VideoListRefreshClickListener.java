package com.tellenix.ui.fragment;

import android.view.View;

/**
 * Click handler that makes VideoListFragment show its category dialog by calling
 * showCategoryDialog. The clicked view itself is not read.
 */
class VideoListRefreshClickListener implements View.OnClickListener {
    final VideoListFragment fragment;

    VideoListRefreshClickListener(VideoListFragment videoListFragment) {
        fragment = videoListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showCategoryDialog();
    }
}
