/*
 * Fetches TopicActivity's questions in loadData, off the main thread, and installs them in
 * onLoadSuccess. The result passes between the two through the volatile field, so the main thread
 * sees what the loading thread wrote. On success it fills the activity's list, sets a new pager
 * adapter, starts the answer timer and jumps to the start question.
 */
package com.tellenix.ui.activity;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.tellenix.R;
import com.tellenix.bean.TopicEntity;
import com.tellenix.ui.view.BuyStatusView;

import java.util.List;

/**
 * Loads the questions of the question screen off the main thread, then shows them in its pager.
 */
class TopicLoader extends BuyStatusView {

    final TopicActivity activity;
    private volatile List<TopicEntity> loaded;

    TopicLoader(TopicActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The pager's layout (it has no parent yet, so it goes into this view).
     */
    @Override
    public View createContentView() {
        View parent = (View) activity.viewPager.getParent();
        return parent != null ? parent : activity.viewPager;
    }

    @Override
    public Object loadData() {
        loaded = TopicListLoading.loadTopics(activity.getApplicationContext(), activity.doorBell);
        return loaded;
    }

    @Override
    public void onLoadSuccess() {
        // The list is refilled in place because the new adapter holds this same list object.
        activity.topics.clear();
        activity.topics.addAll(loaded);
        activity.topicAdapter = new TopicListPagerAdapter(activity.getSupportFragmentManager(),
                activity.topics, activity.doorBell, activity.chapterInfoMap);
        activity.viewPager.setAdapter(activity.topicAdapter);
        activity.viewPager.addOnPageChangeListener(activity);
        activity.mBottmArea.setVisibility(View.VISIBLE);

        // Timing starts only once the questions are shown, not when the screen opens.
        activity.startTime = System.currentTimeMillis();
        activity.mTimer.setBase(SystemClock.elapsedRealtime());
        activity.mTimer.start();

        // The start index is worked out after the list is filled, since it is clamped to the
        // list's size.
        int index = TopicListLoading.startIndex(activity.getApplicationContext(), activity.doorBell,
                activity.topics.size());
        activity.viewPager.setCurrentItem(index, false);
        if (index == 0) {
            // setCurrentItem(0) on a new adapter reports no page change
            activity.onPageSelected(0);
        }
    }

    @Override
    public CharSequence getErrorMessage() {
        return activity.getString(R.string.no_question_data);
    }
}
