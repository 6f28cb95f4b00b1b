/*
 * Plain holder for one queued answer. Its public fields are filled directly and read back through
 * getters. getSubQuestionId and getQuestionBId both return subQuestionId, so the two names always
 * agree.
 */
package com.tellenix.database;

/**
 * One answer waiting in TestScheduleUpload to be sent to the server.
 */
public class AnswerRecord {

    public String questionId;

    /**
     * The sub-question's id, empty when the question has none.
     */
    public String subQuestionId;

    public String myTestAnswer;

    /**
     * The question set (chapter) the answer belongs to.
     */
    public int dataBaseType;

    public String getQuestionId() {
        return questionId;
    }

    public String getSubQuestionId() {
        return subQuestionId;
    }

    public String getQuestionBId() {
        return subQuestionId;
    }

    public int getDataBaseType() {
        return dataBaseType;
    }

    public String getAnswer() {
        return myTestAnswer;
    }
}
