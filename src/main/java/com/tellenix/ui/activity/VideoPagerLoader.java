/*
 * Supplies the video screen's parts to BuyStatusView from static views and data held on
 * VideoActivity; the error text comes from the activity's errorMessage.
 */
package com.tellenix.ui.activity;

import android.content.Context;
import android.view.View;

import com.tellenix.ui.adapter.VideoPagerAdapter;
import com.tellenix.ui.view.BuyStatusView;

class VideoPagerLoader extends BuyStatusView {

    final VideoActivity activity;

    VideoPagerLoader(VideoActivity videoActivity, Context context) {
        super(context);
        this.activity = videoActivity;
    }

    @Override
    public View createContentView() {
        return VideoActivity.videoLayout;
    }

    @Override
    public void onLoadSuccess() {
        // The adapter is built from the static videoList, not from the value loadData returned. It
        // is set on the pager before setupWithViewPager reads it to build the tabs.
        VideoActivity.pagerAdapter = new VideoPagerAdapter(activity, VideoActivity.videoList);
        VideoActivity.viewPager.setAdapter(VideoActivity.pagerAdapter);
        VideoActivity.tabLayout.setupWithViewPager(VideoActivity.viewPager);
        VideoActivity.tabLayout.setTabsFromPagerAdapter(VideoActivity.pagerAdapter);
    }

    @Override
    public Object loadData() {
        return activity.loadVideoList();
    }

    @Override
    public CharSequence getErrorMessage() {
        return activity.errorMessage;
    }


}
