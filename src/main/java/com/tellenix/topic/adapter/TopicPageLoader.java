/*
 * Loads question lists from DbAdapter for a page set, stores their count in the static
 * ExamConfig.TOPIC_COUNT, and can reset each answer to "N". loadTopics maps the page set to
 * DbAdapter arguments. The other two methods call it or DbAdapter directly, then update that
 * shared count.
 */
package com.tellenix.topic.adapter;

import android.content.Context;

import com.tellenix.bean.TopicEntity;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.exam.ExamConfig;
import com.tellenix.util.tools.BaseHelper;

import java.util.List;

public class TopicPageLoader extends BaseHelper {

    public TopicPageLoader(Context appContext){
        super(appContext);
    }


    /**
     * true maps to 0, false to 1.
     */
    public  static int booleanToIndex(boolean bool) {
        return bool ? 0 : 1;
    }

    public List<TopicEntity> loadTopics(int pageSetId) {
        List<TopicEntity> topics = null;
        DbAdapter adapter = new DbAdapter(context);
        // For the wrong-topic, note and collection sets, both branches pass the current
        // legacyStatus, zero or not, with mode 2, 5 or 1.
        if (pageSetId == PageSet.MyWrongTopic.getValue()) {
            //我的错题
            if (ExamConfig.legacyStatus != 0) {
                topics = adapter.loadTopics(ExamConfig.legacyStatus, 2, 0);
            } else {
                //statusBook 是0
                topics = adapter.loadTopics(0, 2, 0);
            }
        } else if (pageSetId == PageSet.MyNote.getValue()) {
            //我的笔记
            if (ExamConfig.legacyStatus != 0) {
                topics = adapter.loadTopics(ExamConfig.legacyStatus, 5, 0);
            } else {
                //statusBook 是0
                topics = adapter.loadTopics(0, 5, 0);
            }
        } else if (pageSetId == PageSet.MyCollection.getValue()) {
            //我的收藏
            if (ExamConfig.legacyStatus != 0) {
                topics = adapter.loadTopics(ExamConfig.legacyStatus, 1, 0);
            } else {
                //statusBook 是0
                topics = adapter.loadTopics(0, 1, 0);
            }
        } else if (pageSetId == PageSet.TopicRank.getValue()) {
            //排名
            if (ExamConfig.legacyStatus == (0)) {
                topics = adapter.loadTopics(1, 4, 0);
            }
            else {
                topics = adapter.loadTopics(1, 3, 0);
            }
        }
        // Null for any page set id not matched above.
        return topics;

    }

    public List<TopicEntity> loadTopicsForPage(boolean isReserve, int pageSetId) {
        List<TopicEntity> topics = loadTopics(pageSetId);
        // TOPIC_COUNT is set to the topic count. A null result from loadTopics throws
        // NullPointerException here.
        ExamConfig.TOPIC_COUNT = topics.size();


        // Marks every loaded topic's answer as "N" in place; the list order is unchanged.
        if (isReserve) {
            for (int i = 0; i < topics.size(); i++) {
                TopicEntity topic1 = topics.get(i);
                topic1.setMyTestAnswer("N");
            }
        }
        return topics;
    }

    public List<TopicEntity> loadRandomTopics(boolean isReverse, int pageSetId) {
        // Here pageSetId itself is the first DbAdapter argument, with mode 6.
        List<TopicEntity> topics = new DbAdapter(context).loadTopics(pageSetId, 6, 0);
        // Writes the same global count as loadTopicsForPage, so the last loader called sets it.
        ExamConfig.TOPIC_COUNT = topics.size();
        if (isReverse) {
            for (int i = 0; i < topics.size(); i++) {
                TopicEntity topic1 = topics.get(i);
                topic1.setMyTestAnswer("N");
            }
        }
        return topics;
    }

}
