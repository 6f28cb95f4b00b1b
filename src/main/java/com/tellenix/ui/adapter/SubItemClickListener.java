/*
 * Opens VideoDetailActivity for one sub-item in a video list row. The listener keeps the row
 * position and reads the item from its list adapter at click time, using the pager adapter's
 * context to build and start the intent.
 */
package com.tellenix.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tellenix.bean.VideoBean;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.VideoDetailActivity;

class SubItemClickListener implements View.OnClickListener {
    final VideoSubsListAdapter adapter;
    final int position;

    SubItemClickListener(VideoSubsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.pagerAdapter.context, VideoDetailActivity.class);
        // The extras carry the item's sub id and sub title, a fixed PRODUCT_ID, and the username
        // and password of the UserInfo singleton.
        intent.putExtra("CCVIDEO_ID", ((VideoBean.ListBean.SubsBean) this.adapter.getItem(this.position)).getSubId());
        intent.putExtra("PRODUCT_ID", 10021);
        intent.putExtra("VIDEO_LIST", ((VideoBean.ListBean.SubsBean) this.adapter.getItem(this.position)).getSubTitle());
        intent.putExtra("UserName", UserInfo.getInstance().username);
        intent.putExtra("Password", UserInfo.getInstance().password);
        this.adapter.pagerAdapter.context.startActivity(intent);
    }
}
