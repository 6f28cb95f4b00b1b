/*
 * Opens the feed discussion for the news item shown in NewsDetailActivity. If the item already
 * carries a feed id, FeedDetailActivity starts at once with it under "feed_id". If the id is null
 * or empty, a NewsFeedLookupTask is stored on the activity and run, and that task fetches the id
 * and opens the same screen.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.commm.ui.activities.FeedDetailActivity;

class FeedOpenRunnable implements Runnable {
    final NewsDetailActivity activity;

    FeedOpenRunnable(
            NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String feedId = activity.doorBell.getNewsItem().getFeedId();
        if (TextUtils.isEmpty(feedId)) {
            activity.asyncTask = new NewsFeedLookupTask(
                    activity);
            activity.asyncTask.execute();
        } else {
            Intent intent = new Intent(activity.context,
                    FeedDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("feed_id", feedId);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
