/*
 * Dialog button handler that closes the topic screen: it casts the controller's activity to
 * Topic3Activity and finishes it, and leaves the dialog itself alone.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.content.DialogInterface;

import com.tellenix.mvp.presenter.activity.Topic3Activity;

class FinishActivityClickListener implements DialogInterface.OnClickListener{
    final TopicViewControler controller;

    FinishActivityClickListener(TopicViewControler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Topic3Activity) controller.activity).finish();
    }
}
