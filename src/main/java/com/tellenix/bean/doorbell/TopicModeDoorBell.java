/*
 * Holds the details of one chapter entry: year, type, provider, total score, how many people
 * finished it, note count, chapter id and name. Unlike the other doorbell classes, it extends God
 * rather than BaseDoorBell and has no knockTheDoor. The constructor sets every field except
 * entranceNum, which stays 0 until setEntranceNum is called. The setters change fields with no
 * validation.
 */
package com.tellenix.bean.doorbell;

import com.tellenix.bean.God;

@SuppressWarnings("unused")
public class TopicModeDoorBell extends God
{
    // 年份
    private String year;
    // 章节类型
    private String topicType;
    private String serviceProvide;

    //总分
    private int totalScore;

    //已完成人数
    private long howMucyPeopleDone;

    //笔记数量
    private long howMuchNotes;

    private int entranceNum;

    private int chapterId;

    private String chaperName;


    /**
     * The parameter order differs from the field order: serviceProvide comes after totalScore, and
     * the two long counts come before chapterId and chaperName, so positional calls must follow
     * this signature.
     */
    public TopicModeDoorBell(String year, String topicType, int totalScore, String serviceProvide
            , long howMucyPeopleDone, long howMuchNotes, int chapterId, String chaperName)
    {

        this.year = year;
        this.topicType = topicType;
        this.totalScore = totalScore;
        this.serviceProvide = serviceProvide;
        // The people-done and note counts are long, so values beyond the int range are kept as
        // given.
        this.howMucyPeopleDone = howMucyPeopleDone;
        this.howMuchNotes = howMuchNotes;
        this.chapterId = chapterId;
        this.chaperName = chaperName;
    }

    public String getChaperName()
    {
        return chaperName;
    }

    public int getChapterId()
    {
        return chapterId;
    }

    public int getEntranceNum()
    {
        return entranceNum;
    }

    public long getHowMuchNotes()
    {
        return howMuchNotes;
    }

    public long getHowMucyPeopleDone()
    {
        return howMucyPeopleDone;
    }

    public String getServiceProvide()
    {
        return serviceProvide;
    }

    public String getTopicType()
    {
        return topicType;
    }

    public int getTotalScore()
    {
        return totalScore;
    }

    public String getYear()
    {
        return year;
    }

    public void setChaperName(String chaperName)
    {
        this.chaperName = chaperName;
    }

    public void setChapterId(int chapterId)
    {
        this.chapterId = chapterId;
    }

    public void setEntranceNum(int entranceNum)
    {
        this.entranceNum = entranceNum;
    }

    public void setHowMuchNotes(long howMuchNotes)
    {
        this.howMuchNotes = howMuchNotes;
    }

    public void setHowMucyPeopleDone(long howMucyPeopleDone)
    {
        this.howMucyPeopleDone = howMucyPeopleDone;
    }

    public void setServiceProvide(String serviceProvide)
    {
        this.serviceProvide = serviceProvide;
    }

    public void setTopicType(String topicType)
    {
        this.topicType = topicType;
    }

    public void setTotalScore(int totalScore)
    {
        this.totalScore = totalScore;
    }

    public void setYear(String year)
    {
        this.year = year;
    }
}
