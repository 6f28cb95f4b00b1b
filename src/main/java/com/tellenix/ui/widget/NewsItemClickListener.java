/*
 * Opens the news detail screen for a clicked headline, passing the news bean's base path with it.
 * The layout's context must be an Activity for the cast to succeed.
 */
package com.tellenix.ui.widget;

import android.app.Activity;

import com.tellenix.bean.NewsFgtBean;
import com.tellenix.bean.doorbell.NewsDetailDoorBell;
import com.tellenix.ui.activity.NewsDetailActivity;
import com.tellenix.ui.view.OnHeadlineClickListener;

class NewsItemClickListener implements OnHeadlineClickListener {
    final NewsFgtTopLayout layout;

    NewsItemClickListener(NewsFgtTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onHeadlineClick(NewsFgtBean.HeadlineBean headline) {
        NewsDetailDoorBell doorBell = new NewsDetailDoorBell(layout.newsBean.getBasepath(), headline);
        NewsDetailActivity.start((Activity) layout.getContext(), doorBell);
    }
}
