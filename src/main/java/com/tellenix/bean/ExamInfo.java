/*
 * Scores a mock exam from the test answers of its TopicEntity list. calclateTopicCountInfo counts
 * correct and unanswered questions, then derives the answered count and a whole-number percent
 * score. All the getters are overridden to read this class's own fields, so the same-named fields
 * in DoTopicInfo are not what callers see. The submitted flag is stored as given and never derived
 * here.
 */
package com.tellenix.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 模拟考试的信息
 */
public class ExamInfo extends DoTopicInfo {

    private int mTopicCount;// 总共的题目量

    private int mAnsweredCount;// 总共的已作题目量

    private int mCorrectCount;// 总共的正确题目量

    private int mNotAnswerCount;// 总共的未作题目数量

    private long mElapsedTime;// 时间

    private int mScore;// 总共的得分

    private boolean mHasSubmit;

    public boolean isHasSubmit() {
        return mHasSubmit;
    }

    public void setHasSubmit(boolean hasSubmit) {
        mHasSubmit = hasSubmit;
    }

    @Override
    public void calclateTopicCountInfo(List<TopicEntity> list) {
        // setTopicCount is overridden in this class, so this writes the local mTopicCount that the
        // score below divides by.
        setTopicCount(list.size());
        mCorrectCount = 0;
        mNotAnswerCount = 0;
        for (TopicEntity topicEntity : list) {
            // A null, empty or N answer counts as unanswered; any other answer counts as correct
            // only if it equals rightAnswer exactly, so a wrong answer adds to neither counter.
            if (!TextUtils.isEmpty(topicEntity.getMyTestAnswer()) && !topicEntity.getMyTestAnswer().equals("N")) {
                if (TextUtils.equals(topicEntity.getMyTestAnswer(), topicEntity.getRightAnswer())) {
                    mCorrectCount++;
                }
            } else {
                mNotAnswerCount++;
            }
        }
        // Answered is derived rather than counted; for example 20 topics with 3 unanswered gives
        // 17.
        mAnsweredCount = mTopicCount - mNotAnswerCount;
        if (mTopicCount != 0) {
            // Integer division truncates, so 7 correct out of 9 gives 700 / 9 = 77; with an empty
            // list the score keeps its previous value.
            mScore = mCorrectCount * 100 / mTopicCount;
        }
    }

    @Override
    public long getElapsedTime() {
        return mElapsedTime;
    }

    @Override
    public int getTopicCount() {
        return mTopicCount;
    }

    @Override
    public int getAnswerCount() {
        return mAnsweredCount;
    }

    @Override
    public int getAnsweredCount() {
        return mAnsweredCount;
    }

    @Override
    public int getCorrectCount() {
        return mCorrectCount;
    }

    @Override
    public int getNotAnswerCount() {
        return mNotAnswerCount;
    }

    @Override
    public void setTopicCount(int topicCount) {
        mTopicCount = topicCount;
    }

    @Override
    public void setAnsweredCount(int doCount) {
        mAnsweredCount = doCount;
    }

    @Override
    public void setCorrectCount(int correctCount) {
        mCorrectCount = correctCount;
    }

    @Override
    public void setNotAnswerCount(int notAnswerCount) {
        mNotAnswerCount = notAnswerCount;
    }

    @Override
    public void setElapsedTime(long elapsedTime) {
        this.mElapsedTime = elapsedTime;
    }

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        mScore = score;
    }
}
