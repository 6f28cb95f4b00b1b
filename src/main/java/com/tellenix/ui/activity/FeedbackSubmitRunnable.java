/*
 * Builds a '#'-separated feedback message from the current user, the device id, the feedback
 * screen's data type and question id, and the advice text. It sends the message on 4000 through
 * MessageSender, logs it with the password masked, and then posts ShowFeedbackSuccessRunnable to
 * the UI thread.
 */
package com.tellenix.ui.activity;

import com.tellenix.global.UserInfo;
import com.tellenix.util.LogUtils;
import com.tellenix.util.MessageSender;

class  FeedbackSubmitRunnable implements Runnable{

    final TopicFeedBackActivity activity;
    final String adviceType;
    final String suffix;

    FeedbackSubmitRunnable(TopicFeedBackActivity activity,String adviceType,String suffix){
        this.activity=activity;
        this.adviceType=adviceType;
        this.suffix=suffix;
    }

    @Override
    public void run() {
        final UserInfo userInfo =UserInfo.getInstance();
        // After the fixed prefix the fields are: username, password, device id, then
        // dataType&questionId&adviceType, then the typed text, then the suffix. adviceType and the
        // text are joined with no separator.
        StringBuilder message= new StringBuilder("#E@V#E@R#S@T#A@RADVICE#");
        message.append(userInfo.username)
                .append("#")
                .append(userInfo.password)
                .append("#")
                .append(userInfo.getTmDevice())
                .append("#")
                .append(activity.dataType)
                .append("&")
                .append(activity.questionId)
                .append("&")
                .append(adviceType)
                .append(activity.mEtAdvice.getText().toString())
                .append("#")
                .append(suffix);
        //发送反馈
        MessageSender.send(4000, message.toString());
        //日志中隐去密码
        LogUtils.info("NOVAADVICE:", "Token:" + message.toString().replace("#" + userInfo.password + "#", "#***#"));
        //显示提示
        activity.runOnUiThread(new ShowFeedbackSuccessRunnable(this));
    }
}
