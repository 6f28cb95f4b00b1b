/*
 * Saves the question screen's progress through DbAdapter in a fixed order. The exam timer is saved
 * first, and only while an exam runs and is not handed in; then the current index; then the added
 * chapter time. Each step reads fields the activity shares with its timer and pager. A single try
 * covers all three, so an exception, such as timer text that does not parse, skips the later steps
 * and is only logged.
 */
package com.tellenix.ui.activity;

import com.tellenix.database.DbAdapter;
import com.tellenix.util.LogUtils;

/**
 * 保存考试或者练习进度的任务
 * Stores where the user is (exam or practice index), the exam time used so far while the exam is
 * not handed in, and the time spent on the chapter.
 */
class SaveProgressRunnable implements Runnable {

    final Topic2Activity activity;

    SaveProgressRunnable(Topic2Activity activity) {
        this.activity = activity;
    }

    private void saveCurrentPosition() {
        // flag 0: the exam index, 12: the practice index
        int flag = activity.topicState.isExamMode ? 0 : 12;
        DbAdapter.updateMemCurIndex(activity.getApplicationContext(),
                activity.topicState.exerciseId, flag, "" + activity.currentIndex, "");
    }

    private void saveElapsedTime() {
        // Whole seconds since startTime, truncated: 2,999 ms counts as 2 s. They are added to the
        // stored total and written back as text.
        int seconds = (int) ((System.currentTimeMillis() - activity.startTime) / 1000);
        int total = seconds + DbAdapter.getHeapTime(activity.getApplicationContext(),
                activity.topicState.exerciseId);
        DbAdapter.updateHeapTime(activity.getApplicationContext(), activity.topicState.exerciseId, total + "");
    }

    /**
     * The timer shows "mm:ss" or "hh:mm:ss"; flag 10 stores the exam time used in milliseconds.
     */
    private void saveTimerValue() {
        if (activity.mTimer == null) {
            return;
        }
        // Stopping first keeps the text from changing while it is read.
        activity.mTimer.stop();
        String[] times = activity.mTimer.getText().toString().split(":");
        long millis;
        // Example: "1:02:03" gives (3600 + 120 + 3) × 1000 = 3,723,000 ms; "05:30" gives (300 +
        // 30) × 1000 = 330,000 ms.
        if (times.length == 3) {
            millis = (Long.parseLong(times[0]) * 3600 + Long.parseLong(times[1]) * 60
                    + Long.parseLong(times[2])) * 1000;
        } else {
            millis = (Long.parseLong(times[0]) * 60 + Long.parseLong(times[1])) * 1000;
        }
        DbAdapter.updateMemCurIndex(activity.getApplicationContext(),
                activity.topicState.exerciseId, 10, millis + "", "");
    }

    @Override
    public void run() {
        try {
            // After hand-in the exam time is no longer saved, so the stored value stays as it was
            // at submission.
            if (!activity.isSubmitted && activity.topicState.isExamMode) {
                saveTimerValue();
            }
            saveCurrentPosition();
            saveElapsedTime();
        } catch (Exception e) {
            LogUtils.logException(SaveProgressRunnable.class, e);
        }
    }
}
