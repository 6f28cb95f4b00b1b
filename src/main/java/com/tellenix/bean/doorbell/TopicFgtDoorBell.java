/*
 * Bundles what one topic page needs: its position and the total count, the TopicDoorBell that
 * opened the screen, the topic entity and list item, the shared TopicUiConfig and whether to show
 * the answer. It has only a default constructor, so references start null, ints start 0 and the
 * flag starts false until their setters run. Getters return the stored references directly.
 * knockTheDoor returns null.
 */
package com.tellenix.bean.doorbell;

import android.content.Context;
import android.content.Intent;

import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.TopicUiConfig;

@SuppressWarnings("unused")
public class TopicFgtDoorBell extends BaseDoorBell
{
    private int index;

    /**
     * 数组大小
     */
    private int size;

    private TopicDoorBell mTopicDoorBell;

    private TopicEntity mTopicEntity;

    private ChaperInfoNew.ListBean mTopicInfo;

    private boolean isShowAnswer;

    private TopicUiConfig topicUiConfig;

    public int getIndex()
    {
        return index;
    }

    public int getSize()
    {
        return size;
    }

    public TopicDoorBell getTopicDoorBell()
    {
        return mTopicDoorBell;
    }

    public TopicEntity getTopicEntity()
    {
        return mTopicEntity;
    }

    public ChaperInfoNew.ListBean getTopicInfo()
    {
        return mTopicInfo;
    }

    public TopicUiConfig getTopicUiConfig()
    {
        return topicUiConfig;
    }

    public boolean isShowAnswer()
    {
        return isShowAnswer;
    }

    @Override
    public Intent knockTheDoor(Context context)
    {
        return null;
    }

    /**
     * The argument position is stored as index, so setIndex(3) makes getIndex() return 3.
     */
    public void setIndex(int position)
    {
        this.index = position;
    }

    public void setShowAnswer(boolean showAnswer)
    {
        isShowAnswer = showAnswer;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setTopicDoorBell(TopicDoorBell topicDoorBell)
    {
        mTopicDoorBell = topicDoorBell;
    }

    public void setTopicEntity(TopicEntity topicEntity)
    {
        mTopicEntity = topicEntity;
    }

    public void setTopicInfo(ChaperInfoNew.ListBean topicInfo)
    {
        mTopicInfo = topicInfo;
    }

    public void setTopicUiConfig(TopicUiConfig topicUiConfig)
    {
        this.topicUiConfig = topicUiConfig;
    }
}
