/*
 * Describes how a topic screen is entered: chapter id, entrance number, topic mode, start index
 * and whether the caller is the papers screen. The constructor fills all of these, while sourceId
 * stays 0 until setSourceId runs. isExamMode delegates to the stored TopicMode, and knockTheDoor
 * returns null, so no Intent is built here.
 */
package com.tellenix.bean.doorbell;

import android.content.Context;
import android.content.Intent;

import com.tellenix.enumerate.TopicMode;

@SuppressWarnings("unused")
public class TopicDoorBell extends BaseDoorBell
{
    private int chaperId;

    private int sourceId;

    private int entranceNumber;

    private int topicIndex;

    private TopicMode mTopicMode;

    private boolean isFromPapersActivity;

    /**
     * topicMode is stored without a check, so passing null here makes a later isExamMode call
     * throw NullPointerException.
     */
    public TopicDoorBell(int chaperId, int entranceNumber, TopicMode topicMode, boolean isFromPapersActivity, int topicIndex)
    {

        this.chaperId = chaperId;
        this.entranceNumber = entranceNumber;
        mTopicMode = topicMode;
        this.isFromPapersActivity = isFromPapersActivity;
        this.topicIndex = topicIndex;
    }

    public int getChaperId()
    {
        return chaperId;
    }

    public int getEntranceNumber()
    {
        return entranceNumber;
    }

    public int getSourceId()
    {
        return sourceId;
    }

    public int getTopicIndex()
    {
        return topicIndex;
    }

    public TopicMode getTopicMode()
    {
        return mTopicMode;
    }

    /**
     * 是否为考试模式
     *
     * @return 是，返回true;否则，返回false
     */
    public boolean isExamMode()
    {
        // The result follows the current mode, so calling setTopicMode changes what later calls
        // return.
        return mTopicMode.isExamMode();
    }

    public boolean isFromPapersActivity()
    {
        return isFromPapersActivity;
    }

    @Override
    public Intent knockTheDoor(Context context)
    {
        return null;
    }

    public void setChaperId(int chaperId)
    {
        this.chaperId = chaperId;
    }

    public void setEntranceNumber(int entranceNumber)
    {
        this.entranceNumber = entranceNumber;
    }

    public void setFromPapersActivity(boolean fromPapersActivity)
    {
        isFromPapersActivity = fromPapersActivity;
    }

    public void setSourceId(int sourceId)
    {
        this.sourceId = sourceId;
    }

    public void setTopicIndex(int topicIndex)
    {
        this.topicIndex = topicIndex;
    }

    public void setTopicMode(TopicMode topicMode)
    {
        mTopicMode = topicMode;
    }
}
