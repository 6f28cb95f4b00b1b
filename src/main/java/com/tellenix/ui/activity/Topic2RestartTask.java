/*
 * Extends ResetAnswerTask only with its ending on the main thread. It closes the wait message
 * RestartConfirmListener showed, finishes this screen, and starts a new one with the same
 * doorBell.
 */
package com.tellenix.ui.activity;

import com.tellenix.enumerate.TopicMode;
import com.tellenix.task.ResetAnswerTask;

import java.util.Map;

/**
 * Resets the chapter's stored answers, then opens the questions again from the first one.
 */
class Topic2RestartTask extends ResetAnswerTask {

    final Topic2Activity activity;

    Topic2RestartTask(Topic2Activity activity, TopicMode topicMode, int chapterId) {
        super(topicMode, chapterId);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Map result) {
        activity.appHelper.dismiss();
        activity.finish();
        Topic2Activity.start4(activity, activity.doorBell);
    }
}
