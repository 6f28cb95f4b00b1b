/*
 * Names the log table and its four columns, and builds the CREATE TABLE statement that
 * DatabaseHelper.onCreate runs and whose table onUpgrade drops.
 */
package com.tellenix.database;

/**
 * 日志表
 */

public final class LogTableContract {

    /**
     * 表名
     */
    public static final String TABLE_NAME = "EverStarLog";
    /**
     * 日志时间
     */
    public static final String COLUMN_CREATE_TIME = "CreateTime";
    /**
     * 记录是否已经上传
     */
    public static final String COLUMN_HAS_UPLOAD = "HasUpload";
    /**
     * log类型
     */
    public static final String COLUMN_LOG_TYPE = "LogType";
    /**
     * log实体
     */
    public static final String COLUMN_LOG_BEAN = "LogBean";

    /**
     * No primary key is declared, so rows are identified only by SQLite's rowid. By SQLite's
     * affinity rules, the long and boolean columns get NUMERIC affinity and the VARCHAR columns
     * get TEXT.
     */
    public static final String SQL_CREATE_TABLE = SqlConstants.CREATE_TABLE_PREFIX
            + TABLE_NAME
            + "("
            + COLUMN_CREATE_TIME
            + " long ,"
            + COLUMN_HAS_UPLOAD
            + " boolean" +
            " ,"
            + COLUMN_LOG_TYPE
            + " VARCHAR" +
            ", "
            + COLUMN_LOG_BEAN
            + " VARCHAR)";
}
