/*
 * Confirm handler for the clear-answers dialog. It resets the topic screen's index, counters and
 * submitted flag, then starts ClearAnswersTask2 for the current selectId, in exam mode when
 * topicState.examMode is set and in practice mode otherwise.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

import com.tellenix.enumerate.TopicMode;

class ClearAnswersDialogListener implements DialogInterface.OnClickListener {

    final TopicActivity activity;

    ClearAnswersDialogListener(TopicActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // These fields are reset on the UI thread before the task starts, so the background work
        // and its completion callback see a fresh session.
        activity.currentIndex=0;
        activity.correctCount=0;
        activity.unansweredCount=0;
        activity.isSubmitted=false;
        activity.topicState.answersCleared=false;
        //执行异步任务
        new ClearAnswersTask2(this,activity.topicState.examMode ? TopicMode.Exam : TopicMode.Practice,activity.topicState.selectId).execute();
    }
}
