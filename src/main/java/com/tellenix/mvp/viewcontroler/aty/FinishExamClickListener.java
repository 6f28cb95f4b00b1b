/*
 * Dialog button handler for ending a session: it finishes the controller's Topic3Activity and then
 * dismisses the dialog whose button was clicked.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.content.DialogInterface;

import com.tellenix.mvp.presenter.activity.Topic3Activity;

class FinishExamClickListener implements DialogInterface.OnClickListener{
    final TopicViewControler controller;
    FinishExamClickListener(TopicViewControler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Topic3Activity) controller.activity).finish();
        dialog.dismiss();
    }
}
