/*
 * Opens a banner's link when its image is tapped. The click reads the activity from the pager
 * container's context and launches Browser2Activity with a Broswer2DoorBell built from the
 * banner's getZhuanye and getLink values.
 */
package com.tellenix.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.bean.doorbell.Broswer2DoorBell;
import com.tellenix.ui.activity.Browser2Activity;

class BannerClickListener implements View.OnClickListener {
    final VideoBannerPagerAdapter adapter;
    final ViewGroup container;
    final VideoHomePageBean.BannerItemBean banner;

    BannerClickListener(VideoBannerPagerAdapter adapter, ViewGroup container, VideoHomePageBean.BannerItemBean bean) {
        this.adapter = adapter;
        this.container = container;
        this.banner = bean;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the container to sit inside an Activity; any other context type throws
        // ClassCastException here.
        Activity activity = (Activity) container.getContext();
        Browser2Activity.launch(activity, new Broswer2DoorBell(banner.getZhuanye(), banner.getLink()));
    }
}
