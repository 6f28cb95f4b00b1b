/*
 * Toolbar navigation handler for the topic screen: a click is passed to Topic3Activity.exitTopic
 * and does not finish the activity here.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import com.tellenix.mvp.presenter.activity.Topic3Activity;

class NavigationClickListener implements View.OnClickListener{
    final TopicViewControler controller;

    NavigationClickListener(TopicViewControler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        ((Topic3Activity) controller.activity).exitTopic();
    }
}
