/*
 * Click listener, one per channel, that starts NewsListActivity with that channel's id as a string
 * and its title.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.view.View;

import com.tellenix.bean.NewsFgtBean$ChannelsBean;
import com.tellenix.mvp.presenter.activity.NewsListActivity;

/**
 * Opens the news list of the tapped channel.
 */
class ChannelClickListener implements View.OnClickListener {
    final NewsChannelAdapter adapter;
    final NewsFgtBean$ChannelsBean channel;

    ChannelClickListener(NewsChannelAdapter adapter, NewsFgtBean$ChannelsBean channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        // The adapter's layout context is cast to Activity, so the channel row must sit in an
        // Activity; the numeric id is turned into text with String.valueOf.
        NewsListActivity.start((Activity) adapter.layout.getContext(), String.valueOf(channel.getId()),
                channel.getTitle());
    }
}
