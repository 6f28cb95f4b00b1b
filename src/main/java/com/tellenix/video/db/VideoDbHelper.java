/*
 * Opens the local SQLite database and builds two tables in it. One is a download table whose
 * columns match what VideoDbManager reads and writes, and the other is the play-info table whose
 * statement comes from VideoPlayInfoTable.
 */
package com.tellenix.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoDbHelper extends SQLiteOpenHelper {
    private static VideoDbHelper instance;
    public static final String downloadTable = "downloadinfo";
    private static final int databaseVersion = 20;
    private static final String databaseName = "VideoDB";
    private static final String videoPositionTable = "videoposition";
    private static final String createDownloadTableSql = "CREATE TABLE IF NOT EXISTS " + downloadTable +
            "(id INTEGER PRIMARY KEY AUTOINCREMENT, videoId VERCHAR, title VERCHAR, progress INTEGER, progressText VERCHAR, status INTEGER, createTime DATETIME, definition INTEGER)";


    private VideoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Only the first call builds the helper, so the context passed then is kept and later contexts
     * are ignored.
     */
    public static VideoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VideoDbHelper(context, databaseName, null, databaseVersion);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建视频下载数据表结构
        db.execSQL(createDownloadTableSql);
        // 创建视频播放信息数据表结构
        db.execSQL(VideoPlayInfoTable.createTableSql());
    }

    /**
     * Runs the same CREATE TABLE IF NOT EXISTS statements as onCreate, so an upgrade only adds
     * missing tables and leaves existing tables and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(createDownloadTableSql);
        db.execSQL(VideoPlayInfoTable.createTableSql());
    }
}
