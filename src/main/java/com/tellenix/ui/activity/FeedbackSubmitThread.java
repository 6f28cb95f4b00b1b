/*
 * Background thread that sends the feedback entered in a FeedbackActivity. It reads the global
 * user info and the activity's content and contact fields, joins them into one message and passes
 * that message to MessageSender.send together with the value 4000.
 */
package com.tellenix.ui.activity;

import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.MessageSender;

/**
 * 提交反馈
 */
class FeedbackSubmitThread extends Thread {
    final FeedbackActivity activity;

    FeedbackSubmitThread(FeedbackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        UserInfo userInfo = EverStarApplication.userInfo;

        // Fields are separated only by '#' after the fixed prefix, so this order (username,
        // password, device id, content, contact) sets the message layout.
        String strXML = "#E@V#E@R#S@T#A@RADVICE#" + userInfo.username + "#" + userInfo.password + "#" + userInfo.getTmDevice() + "#"
                + activity.content + "#" + activity.contact;

        MessageSender.send(4000, strXML);
    }
}
