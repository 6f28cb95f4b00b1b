/*
 * Holds one queued change in four public fields, reachable under several names. getQuestionId,
 * getId and getItemId all return questionId; getType returns infoTable; getAction and getOperFlag
 * both return operFlag. The setters write the same fields, so values set by either naming read
 * back the same.
 */
package com.tellenix.database;

/**
 * One row of the upload queue (UserInfoUpload): a change to a favourite, note, wrong-set or
 * right-set entry that still has to be sent to the server.
 */
public class UploadRecord {

    /**
     * The question the change is about.
     */
    public int questionId;

    /**
     * What changed: 1 favourite, 2 note, 3 wrong set, 4 right set.
     */
    public int infoTable;

    /**
     * The operation: 1 add, 2 delete.
     */
    public int operFlag;

    /**
     * The note text (empty for the other kinds).
     */
    public String myNote;

    public int getQuestionId() {
        return questionId;
    }

    public int getId() {
        return questionId;
    }

    public int getItemId() {
        return questionId;
    }

    public int getType() {
        return infoTable;
    }

    public int getAction() {
        return operFlag;
    }

    public int getOperFlag() {
        return operFlag;
    }

    public String getNote() {
        return myNote;
    }

    /**
     * For example, setTopicId(12), setRecordType(2) and setOperation(1) describe adding a note to
     * question 12, with its text set through setContent.
     */
    public void setTopicId(int topicId) {
        this.questionId = topicId;
    }

    public void setRecordType(int recordType) {
        this.infoTable = recordType;
    }

    public void setOperation(int operation) {
        this.operFlag = operation;
    }

    public void setContent(String content) {
        this.myNote = content;
    }
}
