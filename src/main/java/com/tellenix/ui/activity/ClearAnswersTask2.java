/*
 * Background task that wipes the stored answers of the topic screen and restarts it. onPreExecute
 * shows a loading indicator. doInBackground delegates to resetAnswer, which blanks the exam or
 * practice answer of each loaded topic, clears the saved index and time in DbAdapter, and runs the
 * superclass reset. onPostExecute hands the result to onClearDone, which refreshes the adapter,
 * resets the timer and pager, relaunches TopicActivity and posts a delayed scroll to the first
 * question.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.SystemClock;

import com.tellenix.bean.TopicEntity;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.task.ResetAnswerTask;

import java.util.Map;

/**
 * 清空本地答案记录的异步任务
 */
class ClearAnswersTask2 extends ResetAnswerTask{
    /**
     * Every step reaches the activity's state through listener.activity.
     */
    final ClearAnswersDialogListener listener;

    ClearAnswersTask2(ClearAnswersDialogListener listener,TopicMode testType,int selectId){
        super(testType,selectId);
        this.listener=listener;
    }
    protected Map resetAnswer(Integer... params) {
        SystemClock.sleep(500);
        //清空题目答案
        if(listener.activity.topicState.examMode){
            //考试模式
            for (TopicEntity item : listener.activity.topics) {
                item.setMyTestAnswer("");
            }
        }else{
            for (TopicEntity item : listener.activity.topics) {
                //练习模式
                item.setMyPracticeAnswer("");
            }
        }
        DbAdapter.updateMemCurIndex(listener.activity.getApplicationContext(),
                listener.activity.topicState.selectId, 10,"", "");
        DbAdapter.updateHeapTime(listener.activity.getApplicationContext(),
                listener.activity.topicState.selectId, "");
        // This calls super.doInBackground explicitly because this class overrides doInBackground
        // to call resetAnswer; calling the unqualified method would recurse.
        return super.doInBackground(params);
    }

    @Override
    protected void onPreExecute() {
        listener.activity.loadingHelper.show("正在清除答案");
    }

    protected void onClearDone(Map params) {
        listener.activity.topicAdapter.notifyDataSetChanged();
        //重新显示第一题
        listener.activity.mTimer.setBase(SystemClock.elapsedRealtime());
        listener.activity.loadingHelper.dismiss();
        listener.activity.viewPager.setCurrentItem(0,false);
        listener.activity.currentIndex=0;
        // The activity is finished and started again with the same doorBell, so the new screen
        // loads from the cleared data.
        listener.activity.finish();
        TopicActivity.start(listener.activity,listener.activity.doorBell);
        // The Handler is created in onPostExecute on the UI thread. ScrollToFirstRunnable2 runs
        // 500 ms later and animates this activity's pager back to item 0.
        new Handler().postDelayed(new ScrollToFirstRunnable2(this), 500);
    }

    @Override
    protected Map doInBackground(Integer... params) {
        return resetAnswer(params);
    }

    @Override
    protected void onPostExecute(Map result) {
        onClearDone(result);
    }

}
