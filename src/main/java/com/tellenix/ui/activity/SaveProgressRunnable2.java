/*
 * Saves the topic screen's progress to the database: the current question index, the accumulated
 * time spent, and, during an unsubmitted exam, the chronometer reading. run calls saveTimerValue
 * first when it applies, then saveCurrentPosition, then saveElapsedTime. An exception in any of
 * these skips the steps after it and is only printed.
 */
package com.tellenix.ui.activity;

import android.util.Log;

import com.tellenix.database.DbAdapter;
import com.tellenix.util.LogUtils;

/**
 * 保存考试或者练习进度的任务
 */
public class SaveProgressRunnable2 implements Runnable {

    final TopicActivity activity;

    public SaveProgressRunnable2(TopicActivity activity){
        this.activity=activity;
    }

    private void saveCurrentPosition() {
        // Exam and practice progress are written with different codes (0 and 12) for the same
        // selectId, so the two modes keep separate positions.
        if(activity.topicState.examMode){
            //保存考试进度
            Log.d("SaveCurIndexToDatabase", "mPosition:" + activity.currentIndex);
            DbAdapter.updateMemCurIndex(activity.getApplicationContext(),
                    activity.topicState.selectId,0, ""+ activity.currentIndex,""
            );
        }else{
            //保存练习进度
            Log.d("SaveCurIndexToDatabase", "mPosition:" + activity.currentIndex);
            DbAdapter.updateMemCurIndex(activity.getApplicationContext(),
                    activity.topicState.selectId, 12,""+activity.currentIndex ,""
            );
        }
    }

    private void saveElapsedTime() {
        //保存当前耗时
        long l_time=System.currentTimeMillis();
        // Whole seconds since activity.startTime; a startTime 95,400 ms ago gives 95. This is
        // added to the total already stored for selectId and written back.
        activity.position = (int) ((l_time- activity.startTime)/1000);
        int latest= activity.position + DbAdapter.getHeapTime(activity.getApplicationContext(),
                activity.topicState.selectId);
        String position= latest+"";
        DbAdapter.updateHeapTime(activity.getApplicationContext(),
                activity.topicState.selectId, position);
    }

    /**
     * Stops the timer, then reads its displayed text rather than its base. "1:02:05" splits into
     * three parts and gives (3600+120+5)*1000 = 3,725,000 ms; "12:30" gives (720+30)*1000 =
     * 750,000 ms. The result is stored as a string under code 10, and the method always returns 0.
     */
    int saveTimerValue() {
        if(activity.mTimer!=null) {
            activity.mTimer.stop();
            LogUtils.info("UserdTime","base:"+ activity.mTimer.getBase());
            String times[]=activity.mTimer.getText().toString().split(":");
            if(times.length==3) {
                long hours = Long.parseLong(times[0]);
                long minutes = Long.parseLong(times[1]);
                long seconds = Long.parseLong(times[2]);
                activity.elapsedMillis = (hours * 3600 + minutes * 60 + seconds) * 1000;

            }else {
                long minutes=Long.parseLong(times[0]);
                long seconds=Long.parseLong(times[1]);
                activity.elapsedMillis=(minutes*60+seconds)*1000;
            }
            String elapsed=activity.elapsedMillis+"";
            DbAdapter.updateMemCurIndex(activity.getApplicationContext(),
                    activity.topicState.selectId, 10,elapsed,"");
            LogUtils.info("UserdTime","mbase:"+ activity.elapsedMillis);
        }
        return 0;
    }

    @Override
    public void run() {
        try {
            // The timer is saved only during an unsubmitted exam; the position and elapsed time
            // are saved in every case.
            if(!activity.isSubmitted){
                //正在考试
                if(activity.topicState.examMode){
                    //保存已考用时
                    saveTimerValue();
                }
            }
            //保存至DB
            saveCurrentPosition();
            saveElapsedTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
