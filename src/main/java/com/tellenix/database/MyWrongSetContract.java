/*
 * Names the wrong-question table and its columns as created by SQL_CREATE_MY_WRONG_SET, keyed by
 * QuestionId.
 */
package com.tellenix.database;

/**
 * 错题集合
 */

public final class MyWrongSetContract {

    public static final String TABLE_NAME = "MyWrongSet";

    public static final String COLUMN_QUESTION_ID = "QuestionId";
    public static final String COLUMN_MAIN_TEST_ITEM = "MainTestItem";

}
