/*
 * Runnable that opens TopicPayActivity from the TopicLibFragment's activity, so whoever runs it
 * can post or defer the navigation.
 */
package com.tellenix.ui.fragment;

import com.tellenix.ui.activity.TopicPayActivity;
import com.tellenix.util.tools.ActivityNavigator;

class OpenPayPageRunnable implements Runnable {
    final TopicLibFragment fragment;

    OpenPayPageRunnable(TopicLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ActivityNavigator.start(fragment.activity, TopicPayActivity.class);
    }
}
