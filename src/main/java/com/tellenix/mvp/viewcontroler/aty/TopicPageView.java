/*
 * Loading wrapper around the topic pager that fills in BuyStatusView's hooks. The content it shows
 * is the controller's pager, its data comes from Topic3Activity.getTopicState, and getErrorMessage
 * supplies the no-question-data text. onLoadSuccess does the real set-up: it starts the timer,
 * creates the pager adapter, jumps to the presenter's current topic and updates the controller's
 * buttons.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tellenix.R;
import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.mvp.presenter.activity.Topic3Activity;
import com.tellenix.ui.adapter.TopicPagerAdapter;
import com.tellenix.ui.view.BuyStatusView;
import com.tellenix.database.DbAdapter;

class TopicPageView extends BuyStatusView {
    final boolean examMode;
    final TopicPlayerPresenter presenter;
    final TopicViewControler controller;

    TopicPageView(TopicViewControler controller, Context context, boolean isExamMode, TopicPlayerPresenter presenter) {
        super(context);
        this.controller = controller;
        this.examMode = isExamMode;
        this.presenter = presenter;
    }

    @Override
    public View createContentView() {
        return controller.viewPager;
    }

    @Override
    public Object loadData() {
        return ((Topic3Activity) controller.activity).getTopicState();
    }

    @Override
    public void onLoadSuccess() {
        // Exam sessions resume the timer from the elapsed time stored in the database for this
        // chapter id.
        if (examMode) {
            controller.mTimer.setRecordingTime(DbAdapter.getElapseTime(controller.getContext(), presenter.getDoorBell().getChaperId()));
        }

        // setExamLayout hid the timer, and it is shown again only for the Exam topic mode.
        if (presenter.getDoorBell().getTopicMode() == TopicMode.Exam)
            controller.mTimer.setVisibility(View.VISIBLE);

        controller.mTimer.startTimer();

        // The adapter is created here (or in resetPager), so TopicViewControler.adapter is null
        // until loading succeeds. The next lines also need the activity to implement
        // ViewPager.OnPageChangeListener, or the cast fails.
        controller.adapter = new TopicPagerAdapter(((Topic3Activity) controller.activity).getSupportFragmentManager(), presenter);
        controller.viewPager.setAdapter(controller.adapter);
        controller.viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) controller.activity);
        controller.mBottmArea.setVisibility(View.VISIBLE);

        //跳转到当前题目
        controller.viewPager.setCurrentItem(presenter.getCurrentIndex());

        // Runs after setCurrentItem, so the collect state and the nav buttons match the topic the
        // pager jumped to.
        controller.updateCollectState(presenter);
        controller.updateNavButtons(presenter);

    }

    @Override
    public CharSequence getErrorMessage() {
        return ((Topic3Activity) controller.activity).getApplicationContext().getString(R.string.no_question_data);
    }
}
