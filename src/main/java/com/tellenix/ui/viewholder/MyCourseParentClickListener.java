/*
 * Click handler for a course parent row. It builds a MediaPlayDoorBell from the holder's course
 * price and from the video bean captured when the listener was made, then opens MediaPlayActivity.
 */
package com.tellenix.ui.viewholder;

import android.app.Activity;
import android.view.View;

import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.video.model.VideoPlayInfoBean;

import fm.jiecao.jcvideoplayer_lib.ad;

class MyCourseParentClickListener implements View.OnClickListener {
    final MyCourseParentViewHolder holder;
    final VideoPlayInfoBean bean;

    MyCourseParentClickListener(MyCourseParentViewHolder holder, VideoPlayInfoBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        MediaPlayDoorBell bell = new MediaPlayDoorBell();
        VideoHomePageBean.PricesBean price = holder.course.getPrice();
        // The ad instance takes the price id as a string, together with the bean's title and
        // position and Integer.MAX_VALUE. The bean's video id is then passed to it through a,
        // before it is attached with setVideoInfo.
        ad source = new ad("" + price.getId(), bean.getTitle(), bean.getPosition(), Integer.MAX_VALUE);
        source.a(bean.getVideoId());
        bell.setLocalPlay(false)
                .setPriceId("" + price.getId())
                .setPrice(price.getPrice())
                .setProduceName(price.getName())
                .setCouldBuyOnPhone(price.isGoumai())
                .setPrimaryPage(1)
                .setVideoInfo(source);
        // holder.context must be an Activity, or the cast fails.
        MediaPlayActivity.start((Activity) holder.context, bell);
    }

}
