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

    @Override
    protected Map resetAnswer(Integer... params) {
        parent.activity.presenter.clearAnswers();
        SystemClock.sleep(500);
        return super.resetAnswer(params);
    }

    protected void showLoadResult(Map result) {
        parent.activity.viewController.resetPager(parent.activity.presenter);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return resetAnswer((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showLoadResult((Map) result);
    }

    @Override
    protected void onPreExecute() {
        parent.activity.viewController.showMessage("正在清除数据...");
    }
}
