/*
 * Click handler for a course child row. It turns the course price held by the holder into a
 * MediaPlayDoorBell and opens MediaPlayActivity.
 */
package com.tellenix.ui.viewholder;

import android.app.Activity;
import android.view.View;

import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;

class MyCourseChildClickListener implements View.OnClickListener {
    final MyCourseChildViewHolder holder;

    MyCourseChildClickListener(MyCourseChildViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MediaPlayDoorBell bell = new MediaPlayDoorBell();
        // The course is read from the holder at click time, so a recycled holder opens whatever
        // course it holds when tapped. courseBean and its price must be non-null.
        VideoHomePageBean.PricesBean price = holder.courseBean.getPrice();
        bell.setLocalPlay(false)
                .setPriceId("" + price.getId())
                .setPrice(price.getPrice())
                .setProduceName(price.getName())
                .setCouldBuyOnPhone(price.isGoumai());
        // The category id is set only when the holder has a catalog; otherwise the bell carries
        // none.
        if (holder.catalog != null) {
            bell.setVideoCategoryId(holder.catalog.getParentId());
        }
        bell.setPrimaryPage(1);
        // The holder's context must be an Activity, or the cast throws ClassCastException.
        MediaPlayActivity.start((Activity) holder.context, bell);
    }
}
