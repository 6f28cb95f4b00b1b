/*
 * Names the ranking table and its columns as created by SQL_CREATE_MY_RANKING, where ID
 * autoincrements and DataBaseType is not null.
 */
package com.tellenix.database;

/**
 * MyRanking表
 */

public final class MyRankingContract {

    public static final String TABLE_NAME = "MyRanking";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_DATA_BASE_TYPE = "DataBaseType";
    /**
     * 积分
     */
    public static final String COLUMN_CREDIT = "Credit";

    public static final String COLUMN_DO_TEST_TIME = "DoTestTime";

}
