/*
 * Clears answers in the background and then rebuilds the pager. onPreExecute shows a clearing
 * message, and doInBackground calls resetAnswer. That clears the presenter's answers, sleeps 500
 * ms and then runs ResetAnswerTask's own background work. onPostExecute calls showLoadResult,
 * which resets the pager from the presenter.
 */
package com.tellenix.mvp.presenter.activity;

import android.os.SystemClock;

import com.tellenix.task.ResetAnswerTask;
import com.tellenix.enumerate.TopicMode;

import java.util.Map;

class ClearDataTask extends ResetAnswerTask {
    final ClearDataRunnable parent;

    ClearDataTask(ClearDataRunnable clearDataRunnable, TopicMode topicMode, int i) {
        super(topicMode, i);
        parent = clearDataRunnable;
    }

    protected Map resetAnswer(Integer... params) {
        parent.activity.presenter.resetAnswers();
        SystemClock.sleep(500);
        return super.doInBackground(params);
    }

    protected void showLoadResult(Map result) {
        parent.activity.viewController.resetPager(parent.activity.presenter);
    }

    @Override
    protected Map doInBackground(Integer... params) {
        return resetAnswer(params);
    }

    @Override
    protected void onPostExecute(Map result) {
        showLoadResult(result);
    }

    @Override
    protected void onPreExecute() {
        parent.activity.viewController.showMessage("正在清除数据...");
    }
}
