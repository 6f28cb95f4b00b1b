/*
 * Timer callback that writes each tick's value into the presenter's topic info as the elapsed
 * time, so the topic always holds the latest value the timer reported.
 */
package com.tellenix.mvp.viewcontroler.aty;

import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.ui.widget.TimerCallback;

class TopicElapsedTimeListener implements TimerCallback {
    final TopicViewControler controller;
    final TopicPlayerPresenter presenter;

    TopicElapsedTimeListener(TopicViewControler controller, TopicPlayerPresenter presenter) {
        this.controller = controller;
        this.presenter = presenter;
    }

    @Override
    public void onTick(long l) {
        presenter.getTopicInfo().setElapsedTime(l);
    }
}
