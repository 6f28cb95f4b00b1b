/*
 * Names the notes table and its five columns as created by DatabaseHelper.SQL_CREATE_MY_NOTE;
 * QuestionId is the primary key, so each question has at most one note row.
 */
package com.tellenix.database;

/**
 * 笔记表
 */
public final class MyNoteContract {

    public static final String TABLE_NAME = "MyNote";
    public static final String COLUMN_QUESTION_ID = "QuestionId";
    public static final String COLUMN_MAIN_TEST_ITEM = "MainTestItem";
    public static final String COLUMN_MY_NOTE = "MyNote";
    public static final String COLUMN_TIME_DATE = "TimeDate";
    public static final String COLUMN_FAVORITE = "Favorite";

}
