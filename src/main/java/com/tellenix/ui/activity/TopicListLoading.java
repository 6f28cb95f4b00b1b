/*
 * Decides which questions the older question screens show and where they start. loadTopics never
 * returns null, and startIndex clamps a position into a list of the given size, so it is called
 * with the loaded list's size.
 */
package com.tellenix.ui.activity;

import android.content.Context;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.topic.adapter.TopicPageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the older question screens (TopicActivity, Topic2Activity) get their questions: the
 * user's wrong set, favourites, notes or the popular questions for those entrances, otherwise the
 * questions of the chapter. The loaders also keep the count in ExamConfig.TOPIC_COUNT,
 * which the answer sheet (TcardActivity) reads.
 */
final class TopicListLoading {

    private TopicListLoading() {
    }

    static List<TopicEntity> loadTopics(Context context, TopicDoorBell doorBell) {
        int entrance = doorBell.getEntranceNumber();
        List<TopicEntity> topics;
        // Only these four entrances load by entrance number; every other entrance loads by chapter
        // id.
        if (entrance == PageSet.MyWrongTopic.getValue() || entrance == PageSet.MyCollection.getValue()
                || entrance == PageSet.MyNote.getValue() || entrance == PageSet.TopicRank.getValue()) {
            topics = new TopicPageLoader(context).loadTopicsForPage(false, entrance);
        } else {
            topics = new TopicPageLoader(context).loadRandomTopics(false, doorBell.getChaperId());
        }
        // A null result becomes an empty list, so callers can always take its size.
        return topics == null ? new ArrayList<TopicEntity>() : topics;
    }

    /**
     * The question to start at: the saved one when opened from the papers, else the one asked
     * for; within the list.
     */
    static int startIndex(Context context, TopicDoorBell doorBell, int count) {
        int index;
        if (doorBell.isFromPapersActivity()) {
            index = DbAdapter.getCurIndex(context, doorBell.getChaperId(), doorBell.isExamMode());
        } else {
            index = doorBell.getTopicIndex();
        }
        // Clamps into 0 to count-1: count 10 and index 12 give 9, index -1 gives 0, and count 0
        // gives min(index, -1), then 0.
        return Math.max(0, Math.min(index, count - 1));
    }
}
