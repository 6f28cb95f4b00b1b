/*
 * Holds one LearnTime row in public fields and exposes them under other names: getChapterId
 * returns exerciseId, getLearnTime returns listenTime and getTestTime returns exerciseTime.
 */
package com.tellenix.database;

/**
 * One row of the LearnTime table: a session's start and end, and the time spent on exercises and
 * on listening (videos), with the chapter and video last used.
 */
public class LearnTimeRecord {

    /**
     * A fixed code, not stored in the row; every record returns it from getProductType.
     */
    private static final String PRODUCT_TYPE = "KUAIJICONGYE";

    public int id;
    public long loginTime;
    public long exitTime;
    public long exerciseTime;
    public long listenTime;
    public String exerciseId;
    public String listenId;

    public int getId() {
        return id;
    }

    public String getProductType() {
        return PRODUCT_TYPE;
    }

    /**
     * The chapter (question set) practised in the session.
     */
    public String getChapterId() {
        return exerciseId;
    }

    /**
     * Time spent listening to lessons.
     */
    public long getLearnTime() {
        return listenTime;
    }

    /**
     * Time spent on the questions.
     */
    public long getTestTime() {
        return exerciseTime;
    }

    public long getStartTime() {
        return loginTime;
    }

    public long getEndTime() {
        return exitTime;
    }
}
