/*
 * Abstract base holding counters for a set of questions: total, answered, correct, unanswered and
 * elapsed time. Subclasses fill these from a TopicEntity list through calclateTopicCountInfo.
 * getAnswerCount and getAnsweredCount read the same field, and setAnswerCount and setAnsweredCount
 * both write it.
 */
package com.tellenix.bean;

import java.util.List;

public abstract class DoTopicInfo extends God {

    /**
     * These private fields are reached only through the accessors here; a subclass that overrides
     * those accessors with fields of its own leaves them untouched.
     */
    private int mTopicCount;// 总共的题目量

    private int mAnswerCount;// 总共的已作题目量

    private int mCorrectCount;// 总共的正确题目量

    private int mNotAnswerCount;// 总共的未作题目数量

    private long mElapsedTime;// 时间

    public abstract void calclateTopicCountInfo(List<TopicEntity> list);

    public long getElapsedTime() {
        return mElapsedTime;
    }

    public int getTopicCount() {
        return mTopicCount;
    }

    public int getAnswerCount() {
        return mAnswerCount;
    }

    public int getAnsweredCount() {
        return mAnswerCount;
    }

    public int getCorrectCount() {
        return mCorrectCount;
    }

    public int getNotAnswerCount() {
        return mNotAnswerCount;
    }

    public void setTopicCount(int topicCount) {
        mTopicCount = topicCount;
    }

    public void setAnswerCount(int doCount) {
        mAnswerCount = doCount;
    }

    public void setAnsweredCount(int doCount) {
        mAnswerCount = doCount;
    }

    public void setCorrectCount(int correctCount) {
        mCorrectCount = correctCount;
    }

    public void setNotAnswerCount(int notAnswerCount) {
        mNotAnswerCount = notAnswerCount;
    }

    public void setElapsedTime(long elapsedTime) {
        this.mElapsedTime = elapsedTime;
    }

}
