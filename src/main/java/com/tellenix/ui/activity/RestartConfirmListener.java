/*
 * Positive action of the restart dialog. It resets the activity's counters and the in-memory
 * answers of the current mode, clears stored state through DbAdapter, and shows a wait message. It
 * then starts Topic2RestartTask, which dismisses that message and reopens the screen.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

import com.tellenix.bean.TopicEntity;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.TopicMode;

/**
 * 重新开始答题: clears the answers of this mode, the exam time and the chapter time, then
 * Topic2RestartTask resets the stored answers and opens the questions again.
 */
class RestartConfirmListener implements DialogInterface.OnClickListener {

    final Topic2Activity activity;

    RestartConfirmListener(Topic2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The counters are set back to a fresh start, so nothing from the earlier attempt shows
        // before the screen is reopened.
        activity.currentIndex = 0;
        activity.correctCount = 0;
        activity.unansweredCount = 0;
        activity.isSubmitted = false;
        boolean examMode = activity.topicState.isExamMode;
        // Only the answer of the current mode is blanked; the other mode's answers stay in memory.
        for (TopicEntity topic : activity.topics) {
            if (examMode) {
                topic.setMyTestAnswer("");
            } else {
                topic.setMyPracticeAnswer("");
            }
        }
        // Flag 10 is the same slot SaveProgressRunnable writes the exam time into, so the saved
        // exam time is blanked together with the answers.
        DbAdapter.updateMemCurIndex(activity.getApplicationContext(), activity.topicState.exerciseId, 10, "", "");
        DbAdapter.updateHeapTime(activity.getApplicationContext(), activity.topicState.exerciseId, "");
        // The dialog stays up until Topic2RestartTask.onPostExecute dismisses it.
        activity.appHelper.show("正在清除答案");
        new Topic2RestartTask(activity, examMode ? TopicMode.Exam : TopicMode.Practice,
                activity.topicState.exerciseId).execute();
    }
}
