/*
 * Names the favorites table and its columns as created by DatabaseHelper.SQL_CREATE_MY_FAVORITE,
 * where QuestionId is the primary key.
 */
package com.tellenix.database;

/**
 * 收藏表
 */
public final class MyFavoriteContract {

    public static final String TABLE_NAME = "MyFavorite";
    public static final String COLUMN_QUESTION_ID = "QuestionId";
    public static final String COLUMN_MAIN_TEST_ITEM = "MainTestItem";

}
