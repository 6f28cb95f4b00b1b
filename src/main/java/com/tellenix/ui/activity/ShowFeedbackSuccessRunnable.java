/*
 * Runnable that FeedbackSubmitRunnable posts to the UI thread; it shows the feedback-thanks toast
 * through ToastUtil with duration argument 0.
 */
package com.tellenix.ui.activity;

import com.tellenix.util.ToastUtil;

class ShowFeedbackSuccessRunnable implements Runnable{

    final FeedbackSubmitRunnable submitTask;

    ShowFeedbackSuccessRunnable(FeedbackSubmitRunnable submitTask){
        this.submitTask=submitTask;
    }

    @Override
    public void run() {
        ToastUtil.show("反馈成功，感谢您的支持",0);
    }
};
