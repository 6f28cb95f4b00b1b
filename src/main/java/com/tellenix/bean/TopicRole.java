/*
 * Plain holder pairing a topic set id with a TopicRoleType, a message and a required share count.
 * It has only the default constructor, so every field is null or 0 until its setter runs, and no
 * setter checks its value.
 */
package com.tellenix.bean;

import com.tellenix.enumerate.TopicRoleType;

/*
 * 章节下名称类型
 *
 * */

public class TopicRole
{

    private int tipicSetId;

    private TopicRoleType mTopicRoleType;

    private String message;

    private int requireShareCount;

    public String getMessage()
    {
        return message;
    }

    public int getRequireShareCount()
    {
        return requireShareCount;
    }

    public int getTipicSetId()
    {
        return tipicSetId;
    }

    public TopicRoleType getTopicRoleType()
    {
        return mTopicRoleType;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setRequireShareCount(int requireShareCount)
    {
        this.requireShareCount = requireShareCount;
    }

    public void setTipicSetId(int tipicSetId)
    {
        this.tipicSetId = tipicSetId;
    }

    public void setTopicRoleType(TopicRoleType topicRoleType)
    {
        this.mTopicRoleType = topicRoleType;
    }


}
