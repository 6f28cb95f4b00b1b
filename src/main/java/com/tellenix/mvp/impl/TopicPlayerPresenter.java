/*
 * Holds the state of one question session for Topic3Activity: the launch parameters, the topic
 * list, the current position, timing and score info, and a per-session log record. onCreate must
 * run first; it reads the parameters from the Intent, picks exam or practice bookkeeping and
 * inserts the log record. loadTopics then fills the list and restores the position, after which
 * the activity reads and changes state through the getters. saveCurrentIndex, submitExam and
 * submitChapterInfo write progress to the database, with SaveIndexRunnable and SaveTopicsTask
 * reading the package-private fields directly.
 */
package com.tellenix.mvp.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.tellenix.bean.ChaperInfoNew;
import com.tellenix.bean.DoTopicInfo;
import com.tellenix.bean.ExamInfo;
import com.tellenix.bean.PracticeInfo;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.TopicUiConfig;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.bean.eslog.UserChapterInfo;
import com.tellenix.data.repository.TopicRepository;
import com.tellenix.database.DbAdapter;
import com.tellenix.everstar.db.ChapterDbHelper;
import com.tellenix.enumerate.PageSet;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.impl.base.BasePresenter;
import com.tellenix.mvp.presenter.activity.Topic3Activity;
import com.tellenix.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link Topic3Activity} 的从属，负责做题状态的保存和读取等
 */
public class TopicPlayerPresenter extends BasePresenter<Topic3Activity> {

    /**
     * Package-private, like topics, currentIndex and topicInfo, because SaveIndexRunnable and
     * SaveTopicsTask read it directly.
     */
    TopicDoorBell doorBell;
    private TopicUiConfig uiConfig;
    ArrayList<TopicEntity> topics = new ArrayList<>();
    /**
     * Chapter details keyed by string, replaced as a whole by loadTopics when the repository
     * returns a map.
     */
    public ConcurrentHashMap<String, ChaperInfoNew.ListBean> chapterListMap = new ConcurrentHashMap<>();
    /**
     * Index into topics; loadTopics clamps it to the last element when the list is non-empty.
     */
    int currentIndex;

    /**
     * ExamInfo or PracticeInfo, chosen in onCreate from the topic mode.
     */
    DoTopicInfo topicInfo;

    /**
     * 本次做题信息的统计（已做题数、错题数等）
     */
    private UserChapterInfo chapterInfo;


    public TopicPlayerPresenter(Topic3Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.doorBell = (TopicDoorBell) activity.getIntent().getSerializableExtra(TopicDoorBell.class.getSimpleName());
        // Without launch parameters the screen closes and the other fields stay unset, so no other
        // method may run after this return.
        if (this.doorBell == null) {
            activity.finish();
            return;
        }
        uiConfig = new TopicUiConfig();
        // Swiping between pages is allowed only outside exam mode.
        uiConfig.setSlipPage(!doorBell.isExamMode());

        // Only the Exam and Practice modes assign topicInfo.
        switch (doorBell.getTopicMode()) {
            case Exam:
                topicInfo = new ExamInfo();
                break;
            case Practice:
                topicInfo = new PracticeInfo();
                break;
        }

        // The log record is created once per presenter, stamped with the start time and the
        // chapter id converted by Integer.valueOf, and inserted at once so submitChapterInfo can
        // later update it.
        if (chapterInfo == null) {
            chapterInfo = new UserChapterInfo(System.currentTimeMillis());
            chapterInfo.setChapterId(Integer.valueOf(doorBell.getChaperId()));
            ChapterDbHelper.insertLog(getContext(), chapterInfo);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public TopicEntity getCurrentTopic() {
        // Requires a loaded, non-empty list; an index outside it makes ArrayList throw
        // IndexOutOfBoundsException.
        return topics.get(currentIndex);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public DoTopicInfo getTopicInfo() {
        return topicInfo;
    }

    public ArrayList<TopicEntity> getTopics() {
        return topics;
    }

    public void saveCurrentIndex() {
        if (doorBell.isFromPapersActivity()) {
            // Only sessions opened from the papers screen save their position; Thread.run()
            // executes the runnable on the calling thread, so the save finishes before this method
            // returns.
            new Thread(new SaveIndexRunnable(this)).run();
        }
    }

    public ConcurrentHashMap<String, ChaperInfoNew.ListBean> getChapterListMap() {
        return chapterListMap;
    }

    /**
     * 重新做这些题
     */
    public void resetAnswers() {
        // Only the answer field of the active mode is blanked, leaving the other mode's answers as
        // they were.
        if (doorBell.isExamMode()) {
            for (TopicEntity topic : topics) {
                topic.setMyTestAnswer("");
            }
        } else {
            for (TopicEntity topic : topics) {
                topic.setMyPracticeAnswer("");
            }
        }
        // Back to the first topic, with the stored index and heap time reset to match.
        currentIndex = 0;
        DbAdapter.updateMemCurIndex(getContext(), Integer.valueOf(doorBell.getChaperId()), 10, "", "");
        DbAdapter.updateHeapTime(getContext(), Integer.valueOf(doorBell.getChaperId()), "");
    }

    public Context getContext() {
        return activity.getApplicationContext();
    }

    public Object loadTopics() {
        // Sleeps half a second, blocking whichever thread calls it, before querying.
        SystemClock.sleep(500);
        TopicRepository topicRepository = new TopicRepository(getContext());

        // Exam sessions prepare their topic set before the session is reset and fetched.
        if (doorBell.isExamMode()) {
            topicRepository.prepareTopics(doorBell.getTopicMode(),
                    doorBell.isFromPapersActivity(), doorBell.getChaperId());
        }

        topicRepository.resetTopicSession(doorBell.getChaperId());

        List<TopicEntity> topicEntities = topicRepository.fetchTopics(doorBell.isFromPapersActivity(), doorBell.getTopicMode(),
                doorBell.getChaperId(), doorBell.getEntranceNumber(), doorBell.getSourceId());
        // Clears and refills the same list instance, so references obtained from getTopics stay
        // valid.
        topics.clear();
        topics.addAll(topicEntities);

        // Chapter details are fetched only for a non-empty result and replace the map only when
        // non-null, so an empty or null fetch keeps the previous entries.
        if (!CollectionUtils.isEmpty(topicEntities)) {
            Map<String, ChaperInfoNew.ListBean> stringListBeanMap = topicRepository.fetchChapterInfo(doorBell.isFromPapersActivity(), doorBell.getChaperId(),
                    topicEntities, EverStarApplication.userInfo.getPhoneNum(), EverStarApplication.userInfo.getTmDevice());

            if (stringListBeanMap != null) {
                chapterListMap.clear();
                chapterListMap.putAll(stringListBeanMap);
            }
        }

        // Papers sessions restore the stored position for the current mode; others start at the
        // index given in the launch parameters.
        if (doorBell.isFromPapersActivity()) {
            currentIndex = DbAdapter.getCurIndex(getContext(), doorBell.getChaperId(), doorBell.isExamMode());
        } else {
            currentIndex = doorBell.getTopicIndex();
        }

        if (!CollectionUtils.isEmpty(topics)) {
            // For example a stored index of 30 with 20 topics becomes 19; with an empty list the
            // index is left as read.
            currentIndex = Math.min(currentIndex, topics.size() - 1);
        }

        // Returned as Object, but the value is the same list held in topics.
        return topics;
    }

    /**
     * 保存考试各项成绩
     */
    public void submitExam() {
        // The cast requires topicInfo to be an ExamInfo, that is, an Exam-mode session.
        ExamInfo examInfo = (ExamInfo) getTopicInfo();
        // Counts must be calculated before the score is read on the next lines.
        examInfo.calclateTopicCountInfo(getTopics());

        DbAdapter.rescheduleTest(activity.getApplicationContext(), doorBell.getChaperId(), examInfo.getScore() + "");
        examInfo.setHasSubmit(true);
        // After submission the session returns to the first topic with its timer zeroed.
        currentIndex = 0;
        getTopicInfo().setElapsedTime(0);

        // The score is uploaded through the repository unless the session was entered as a free
        // topic set.
        if (getDoorBell().getEntranceNumber() != PageSet.FreeTopic.getValue()) {
            TopicRepository topicRepository = new TopicRepository(activity.getApplicationContext());
            topicRepository.submitScore(doorBell.getChaperId(), examInfo.getScore());
        }

        // The batch write runs on a new thread and reads topics after this method has returned.
        new SaveTopicsTask(this).start();
    }

    public void submitChapterInfo() {
        chapterInfo.setQcount(topicInfo.getAnsweredCount());
        // The wrong count is answered minus correct, e.g. 12 answered and 9 correct record 3
        // wrong.
        chapterInfo.setWcount(topicInfo.getAnsweredCount() - topicInfo.getCorrectCount());
        chapterInfo.setEndTime(System.currentTimeMillis());
        // Requires the chapterInfo created in onCreate; the record is written with its upload flag
        // set to false.
        ChapterDbHelper.updateUploadState(getContext(), false, chapterInfo);
    }

    public void setTopics(ArrayList<TopicEntity> topics) {
        // Replaces the list reference, so lists previously returned by getTopics are no longer the
        // ones the presenter uses.
        this.topics = topics;
    }

    public void setChapterListMap(ConcurrentHashMap<String, ChaperInfoNew.ListBean> chapterListMap) {
        this.chapterListMap = chapterListMap;
    }

    public UserChapterInfo getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(UserChapterInfo chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public TopicDoorBell getDoorBell() {
        return doorBell;
    }

    public void setDoorBell(TopicDoorBell doorBell) {
        this.doorBell = doorBell;
    }

    public TopicUiConfig getUiConfig() {
        return uiConfig;
    }

    public void setUiConfig(TopicUiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void toggleFavorite() {
        TopicEntity topic = topics.get(currentIndex);
        // The repository is updated first, then the in-memory topic is changed to match; marking a
        // favorite stores the topic's question id on it.
        if (topic.isFavorite()) {
            new TopicRepository(getContext()).removeFavorite(topic);
            topic.cancelMyFavorite();
        } else {
            new TopicRepository(getContext()).addFavorite(topic);
            topic.setMyFavorite(topic.getquestionId());
        }

    }
}
