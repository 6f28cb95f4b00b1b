/*
 * Serves the question screen from the local question database through DbAdapter: fetchTopics picks
 * the question list by entrance, fetchChapterInfo turns each question's stored counts into a
 * counters bean keyed by id, and the other methods write scores and favourites or set session
 * state. Each call opens its own DbAdapter or uses static helpers, so nothing is held between
 * calls except the context and UserLearnTime's static exercise id.
 */
package com.tellenix.data.repository;

import android.content.ContentValues;
import android.content.Context;

import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.UserLearnTime;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.exam.ExamConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Where the question screen (TopicPlayerPresenter) gets and keeps its data: the questions of a
 * chapter or of the user's lists, their counters, the scores and the favourites. Runs on the
 * caller's thread.
 */
public class TopicRepository {

    private final Context context;

    public TopicRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Before an exam of a paper opened from the papers list: its progress row (index, time,
     * scores) has to exist.
     */
    public void prepareTopics(TopicMode topicMode, boolean fromPapers, int chapterId) {
        // Only an exam opened from the papers list needs the row; practice and other entrances
        // leave the database untouched.
        if (fromPapers && topicMode == TopicMode.Exam) {
            ExamConfig.ensureRecordExists(chapterId, context);
        }
    }

    /**
     * A new practice session of the chapter begins: it is the chapter the learning time is
     * counted for.
     */
    public void resetTopicSession(int chapterId) {
        // Sets a static field, so it stays in effect for the whole process until another chapter
        // session overwrites it.
        UserLearnTime.ExerciseID = String.valueOf(chapterId);
    }

    /**
     * The questions to show: the user's wrong set, favourites or notes, or the popular questions,
     * for those entrances (sourceId filters them by MainTestItem, 0 for all); otherwise the
     * questions of the chapter.
     */
    public List<TopicEntity> fetchTopics(boolean fromPapers, TopicMode topicMode, int chapterId,
                                         int entranceNumber, int sourceId) {
        DbAdapter adapter = new DbAdapter(context);
        List<TopicEntity> topics;
        // The user's lists ignore chapterId and filter by sourceId; the popular list passes 1 and
        // picks its query mode by whether sourceId is 0. Any other entrance loads the chapter by
        // chapterId.
        if (entranceNumber == PageSet.MyWrongTopic.getValue()) {
            topics = adapter.loadTopics(sourceId, 2, 0);
        } else if (entranceNumber == PageSet.MyNote.getValue()) {
            topics = adapter.loadTopics(sourceId, 5, 0);
        } else if (entranceNumber == PageSet.MyCollection.getValue()) {
            topics = adapter.loadTopics(sourceId, 1, 0);
        } else if (entranceNumber == PageSet.TopicRank.getValue()) {
            topics = adapter.loadTopics(1, sourceId == 0 ? 4 : 3, 0);
        } else {
            topics = adapter.loadTopics(chapterId, 6, 0);
        }
        // A null from the database becomes an empty ArrayList, so callers never get null.
        return topics == null ? new ArrayList<TopicEntity>() : topics;
    }

    /**
     * The counters of each question (comments, favourites, wrong answers, answers and the
     * difficulty worked out from them), keyed by question id, from the counts the question
     * bank keeps.
     */
    public Map<String, ChaperInfoNew.ListBean> fetchChapterInfo(boolean fromPapers, int chapterId,
                                                                List<TopicEntity> topics, String phone, String tmDevice) {
        Map<String, ChaperInfoNew.ListBean> result = new HashMap<String, ChaperInfoNew.ListBean>();
        if (topics == null) {
            return result;
        }
        for (TopicEntity topic : topics) {
            ChaperInfoNew.ListBean bean = new ChaperInfoNew.ListBean();
            bean.setQuestionId(String.valueOf(topic.getQuestionId()));
            bean.setNotes(topic.getMyNotesNum());
            bean.setFavorites(topic.getAllFavoritesNum());
            bean.setWrongs(topic.getWrongsNum());
            bean.setDos(topic.getAllDosNum());
            // Difficulty is set only for answered questions: 3 wrong of 10 gives 0.3*5 = 1.5
            // stars, 0 wrong is raised to 1, and more wrongs than answers is capped at 5; with no
            // answers none is set.
            if (topic.getAllDosNum() > 0) {
                // 1 to 5 stars by the share of wrong answers
                float wrongShare = (float) topic.getWrongsNum() / topic.getAllDosNum();
                bean.setDifficulty(Math.max(1f, Math.min(5f, wrongShare * 5f)));
            }
            // Questions with the same id overwrite each other, the last one in the list winning.
            result.put(bean.getQuestionId(), bean);
        }
        return result;
    }

    /**
     * Keeps an exam's score in the user's ranking of the paper.
     */
    public void submitScore(int chapterId, int score) {
        // The first score for a paper inserts a ranking row with the current time; later scores
        // update that row instead of adding another.
        if (DbAdapter.countRowsByType(chapterId, context) > 0) {
            DbAdapter.updateRankingCredit(chapterId, score, context);
        } else {
            ContentValues cv = new ContentValues();
            cv.put(DbAdapter.dataBaseTypeColumn, chapterId);
            cv.put(DbAdapter.creditColumn, score);
            cv.put(DbAdapter.doTestTimeColumn, DbAdapter.getCurrentTimeText());
            DbAdapter.insertRanking(cv, context);
        }
    }

    /**
     * Adds the question to the favourites (and queues the change for the server).
     */
    public void addFavorite(TopicEntity topic) {
        StudyRecord record = new StudyRecord();
        // count2 holds the question id and position its MainTestItem for the favourite record.
        record.setCount2(topic.getquestionId());
        record.setPosition(topic.getMainTestItem());
        DbAdapter.addFavorite(context, record, true);
    }

    /**
     * Removes the question from the favourites (and queues the change for the server).
     */
    public void removeFavorite(TopicEntity topic) {
        DbAdapter.removeFavorite(context, topic.getquestionId());
    }
}
