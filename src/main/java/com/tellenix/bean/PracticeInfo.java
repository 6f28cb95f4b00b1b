/*
 * Tracks practice progress over a TopicEntity list from the practice answers, and keeps a
 * chapter's elapsed time in the database through DbAdapter. The counts are passed to the inherited
 * setters, so they are stored in DoTopicInfo and the inherited getters read them there; the local
 * counter fields only hold the running totals. Elapsed time is loaded on first read and written
 * back only when it changes.
 */
package com.tellenix.bean;

import android.content.Context;
import android.util.Log;

import com.tellenix.database.DbAdapter;

import java.util.List;

/**
 * 练习的做题信息
 */
public class PracticeInfo extends DoTopicInfo {

    private int mTopicCount;// 总共的题目量

    private int mAnswerCount;// 总共的已作题目量

    private int mCorrectCount;// 总共的正确题目量

    private int mNotAnswerCount;// 总共的未作题目数量

    /**
     * Because -1 marks a time not yet loaded, a stored value of -1 would be read from the database
     * again on every call.
     */
    private long mElapsedTime = -1;// 用时,-1表示尚未从数据库读取

    @Override
    public void calclateTopicCountInfo(List<TopicEntity> list) {
        mTopicCount = list.size();
        mCorrectCount = 0;
        mNotAnswerCount = 0;
        for (TopicEntity topicEntity : list) {
            String rightAnswer = topicEntity.getMyPracticeAnswer();
            // myPracticeAnswerIsEmpty catches null and empty answers first, so the equals call
            // below never runs on null; the local rightAnswer holds the practice answer read
            // above.
            if (topicEntity.myPracticeAnswerIsEmpty()) {
                mNotAnswerCount++;
                continue;
            } else if (rightAnswer.equals(topicEntity.getRightAnswer())) {
                mCorrectCount++;
            }
        }
        setTopicCount(mTopicCount);
        setCorrectCount(mCorrectCount);
        setNotAnswerCount(mNotAnswerCount);
        // Answered is derived; for example 10 topics with 4 unanswered gives 6.
        setAnsweredCount(mTopicCount - mNotAnswerCount);
    }

    public long getElapsedTime(Context context, int chapterId) {
        if (mElapsedTime == -1) {
            // Only the first call queries DbAdapter; later calls return the cached value even when
            // passed a different chapterId.
            mElapsedTime = DbAdapter.getHeapTime(context, chapterId);
        }

        return mElapsedTime;
    }

    private void SaveCurIndexToDatabase(Context context, int chapterId, int position) {
        Log.d("SaveCurIndexToDatabase", "mPosition:" + context + "  chapterId:" + chapterId);
        DbAdapter.updateMemCurIndex(context, chapterId, 0, position + "", "");
    }

    /**
     * 用时有变化时写入数据库
     */
    public void setElapsedTime(Context context, int chapterId, long elapsedTime) {
        // An unchanged value causes no database write; the time is stored as its decimal string.
        if (mElapsedTime != elapsedTime) {
            DbAdapter.updateHeapTime(context, chapterId, elapsedTime + "");
        }
        mElapsedTime = elapsedTime;
    }

}
