/*
 * Collects per-user totals for the topic library screen. getData creates an empty bean, then fills
 * the note, wrong-question and favourite counts by calling queryCount once per table, in that
 * order. The schedule, today's rank and today's done count are never touched by getData, so they
 * stay 0 until their setters are called. Each count is a single-row SQL count read through
 * DatabaseTemplate.
 */
package com.tellenix.bean;

import android.content.Context;
import android.database.Cursor;

import com.tellenix.database.DatabaseTemplate;
import com.tellenix.database.RowMapper;
import com.tellenix.util.LogUtils;
import com.tellenix.util.NumberUtils;

public class TopicLibFgtBean
{

    private int mySchedule;//进度

    private int myWrongTopicCounts;
    private int myNotesCounts;
    private int myCollecionCounts;

    private int rankToday;//今日排名

    public static TopicLibFgtBean getData(Context context)
    {
        TopicLibFgtBean myData = new TopicLibFgtBean();
        // One try covers all three queries, so a failure skips every query after it. For example,
        // if the MyNote query throws, all three counts stay 0, but the bean is still returned.
        try
        {
            myData.setMyNotesCounts(queryCount(context, "MyNote"));
            myData.setMyWrongTopicCounts(queryCount(context, "MyWrongSet"));
            myData.setMyCollecionCounts(queryCount(context, "MyFavorite"));
        } catch (Exception e)
        {
            LogUtils.logException(TopicLibFgtBean.class, e);
        }
        return myData;
    }


    public static int queryCount(Context context, String tableName)
    {
        // The inner join counts only rows of the given table whose QuestionId also appears in
        // DataBaseTest. For example, 5 MyNote rows of which 4 match give a count of 4.
        String selection = "DataBaseTest INNER JOIN " + tableName + " ON DataBaseTest.QuestionId=" + tableName + ".QuestionId";
        Integer result = (Integer) new DatabaseTemplate(context).queryOne(new RowMapper<Integer>()
        {
            @Override
            public Integer mapRow(Cursor cursor, int position)
            {
                return cursor.getInt(0);
            }
        }, selection, new String[]{" count (*)"}, null, null, null, null, null, null);
        // The boxed result is unwrapped with 0 passed as the default.
        return NumberUtils.integerOrDefault(result, 0);
    }

    private int topicCountDoneToday;//今日做题数量

    public int getMyCollecionCounts()
    {
        return myCollecionCounts;
    }

    public int getMyNotesCounts()
    {
        return myNotesCounts;
    }

    public int getMySchedule()
    {
        return mySchedule;
    }

    public int getMyWrongTopicCounts()
    {
        return myWrongTopicCounts;
    }

    public int getRankToday()
    {
        return rankToday;
    }

    public int getTopicCountDoneToday()
    {
        return topicCountDoneToday;
    }

    public void setMyCollecionCounts(int myCollecionCounts)
    {
        this.myCollecionCounts = myCollecionCounts;
    }

    public void setMyNotesCounts(int myNotesCounts)
    {
        this.myNotesCounts = myNotesCounts;
    }

    public void setMySchedule(int mySchedule)
    {
        this.mySchedule = mySchedule;
    }

    public void setMyWrongTopicCounts(int myWrongTopicCounts)
    {
        this.myWrongTopicCounts = myWrongTopicCounts;
    }

    public void setRankToday(int rankToday)
    {
        this.rankToday = rankToday;
    }

    public void setTopicCountDoneToday(int topicCountDoneToday)
    {
        this.topicCountDoneToday = topicCountDoneToday;
    }
}
