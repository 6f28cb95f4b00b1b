/*
 * Opens and versions the app's local SQLite database through one shared SQLiteOpenHelper. Table
 * names and CREATE TABLE statements are kept as string constants. onCreate runs the statements for
 * the live tables plus the log table from LogTableContract, and onUpgrade drops tables and then
 * calls onCreate to rebuild them. Callers get the single helper from getInstance or getHelper. The
 * Android framework calls onCreate or onUpgrade only when a database is first opened through
 * getWritableDatabase or getReadableDatabase. The deprecated UserInfo, DataBaseVersion and
 * LearnTime statements are not run by onCreate.
 */
package com.tellenix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tellenix.util.LogUtils;

/**
 * 数据库帮助类
 */

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name passed to SQLiteOpenHelper; the database file is stored under this name in the
     * app's databases directory.
     */
    private static final String DATABASE_NAME = "EVERSTAR_DB";

    // any time you make changes to your database objects,
    // you may have to increase the database version
    private static final int DATABASE_VERSION = 20;

    /**
     * 当前答题进度
     */
    public static final String TABLE_MEM_CUR_INDEX = "MemCurIndex";
    /**
     * 排行
     */
    public static final String TABLE_MY_RANKING = "MyRanking";
    /**
     * 用户
     */
    @Deprecated
    public static final String TABLE_USER_INFO = "UserInfo";
    /**
     * No shown code creates or drops this table, so a copy in an existing database file is left
     * untouched by upgrades.
     */
    @Deprecated
    public static final String TABLE_DATA_BASE_VERSION = "DataBaseVersion";
    /**
     * onCreate does not create this table, but onUpgrade drops it, so a copy left in an older
     * database file is removed on upgrade.
     */
    public static final String TABLE_DATA_BASE_TEST = "DataBaseTest";

    /**
     * Favorites, notes and the wrong-question set are dropped on upgrade only when the stored
     * version is below 4, so their rows survive later upgrades.
     */
    public static final String TABLE_MY_FAVORITE = "MyFavorite";
    public static final String TABLE_MY_NOTE = "MyNote";
    public static final String TABLE_MY_WRONG_SET = "MyWrongSet";
    public static final String TABLE_TEST_NUMBER = "TestNumber";
    // 上传给服务端的用户数据信息表
    public static final String TABLE_USER_INFO_UPLOAD = "UserInfoUpload";
    /**
     * Its create statement keys rows by the pair (QuestionId, SubQuestionId), so one question can
     * hold several rows, one per sub-question.
     */
    public static final String TABLE_TEST_SCHEDULE_UPLOAD = "TestScheduleUpload";
    /**
     * Keyed by InfoTable alone, so each InfoTable value holds a single TestNumberList row.
     */
    public static final String TABLE_TEST_NET_RANK = "TestNetRank";
    @Deprecated
    public static final String TABLE_LEARN_TIME = "LearnTime";

    /**
     * 答题进度表
     */
    public static final String SQL_CREATE_MEM_CUR_INDEX = "create table if not exists " +
        TABLE_MEM_CUR_INDEX + " (" + "DataBaseType" + " integer  primary key,DataBaseTypeName text, " + //数据类型
        " CurTestIndex text, " + "CurPracticeIndex text, " +
        "CreditOne text, " + "CreditTimeOne text, " + "CreditTwo text, " + //单项积分
        "CreditTimeTwo text, " + "CreditThree text, " + "CreditTimeThree text, " +
        "CreditFour text, " + "CreditTimeFour text, " + "CreditFive text, " + "CreditTimeFive text, " +
        "CreditSix text, " + "CreditTimeSix text, " + "CreditSeven text, " + "CreditTimeSeven text, " +
        "NetWorkingRanking text," + // 网络排名
        "LearningProgress text, " +
        "ElapseTime text, " +
        "CreditPosition text, " +
        "lastCredit text, " +
        "heapTime text, " +
        "evenCredit text, " +
        "MemBackup_2 text, " + ///预留
        "MemBackup_3 text,  " + "MemBackup_4 text,  " + "MemBackup_5 text, " +
        "MemBackup_6 text" + ");";

    /**
     * 我的排名明细表
     */
    private static final String SQL_CREATE_MY_RANKING = "create table if not exists " +
        TABLE_MY_RANKING + " (" + "ID integer primary key autoincrement," + "DataBaseType" +
        " text not null,  Credit text, DoTestTime text" + ");";

    /**
     * 用户数据表
     */
    @Deprecated
    private static final String SQL_CREATE_USER_INFO =
        "create table if not exists " + TABLE_USER_INFO + " (" +
            "UserId integer primary key autoincrement," + "UserName text not null, PassWord text, VIPLevel text" + ");";
    /**
     * 数据表
     */
    @Deprecated
    public static final String SQL_CREATE_DATA_BASE_VERSION = "create table if not exists " +
        TABLE_DATA_BASE_VERSION + " (" + "ID integer primary key autoincrement, DBVersion text" + ");";

    /**
     * 收藏表
     */
    public static final String SQL_CREATE_MY_FAVORITE = "create table if not exists " + TABLE_MY_FAVORITE +
        " (" + "QuestionId integer primary key, MainTestItem int" + ");";
    /**
     * 笔记表，
     */
    public static final String SQL_CREATE_MY_NOTE = "create table if not exists " + TABLE_MY_NOTE + " (" +
        "QuestionId integer  primary key, MainTestItem integer, MyNote text, TimeDate long, Favorite integer" +
        ");";
    /**
     * 错题
     */
    public static final String SQL_CREATE_MY_WRONG_SET = "create table if not exists " + TABLE_MY_WRONG_SET +
        " (" + "QuestionId integer primary key, MainTestItem int" + ");";
    /**
     * 测试数量
     */
    public static final String SQL_CREATE_TEST_NUMBER = "create table if not exists " + TABLE_TEST_NUMBER +
        " (" + "DataBaseType integer  primary key, " + "TestNumberList text, " + "AllTestNum int" + ");";
    /**
     * 上传的笔记, 收藏表
     */
    public static final String SQL_CREATE_USER_INFO_UPLOAD = "create table if not exists " + TABLE_USER_INFO_UPLOAD +
        " (" + "QuestionId integer, " + "InfoTable integer, OperFlag integer, MyNote text, primary key (QuestionId, InfoTable)" +
        ");";
    /**
     * 上传基本表
     */
    public static final String SQL_CREATE_TEST_SCHEDULE_UPLOAD = "create table if not exists " +
        TABLE_TEST_SCHEDULE_UPLOAD + " (" + "DataBaseType integer, " + "QuestionId integer, " +
        "SubQuestionId integer, " + "MyTestAnswer text, " + "MyPraticeAnswer text, " + "primary key (" +
        "QuestionId, SubQuestionId)" + ");";

    /**
     * 网络排名
     */
    public static final String SQL_CREATE_TEST_NET_RANK = "create table if not exists " +
        TABLE_TEST_NET_RANK + " (" + "InfoTable integer primary key, " + "TestNumberList text" + ");";
    /**
     * 学习时间
     */
    @Deprecated
    public static final String SQL_CREATE_LEARN_TIME = "create table if not exists " + TABLE_LEARN_TIME + " (" +
        "ID integer primary key autoincrement, " + "LoginTime long, " + "ExitTime long, " + "ExerciseTime long, " +
        "ListenTime long, " + "ExerciseID text, " + "ListenID text" + ");";

    /**
     * Shared helper, created on the first getInstance call and kept in a static field; the Context
     * from that first call is the one the helper is built with, and later contexts are ignored.
     */
    private static DatabaseHelper instance;

    /**
     * Alias for getInstance; both return the same shared helper.
     */
    public static DatabaseHelper getHelper(Context context) {
        return getInstance(context);
    }

    /**
     * 获得helper实例
     *
     * @param context
     * @return
     */
    public static DatabaseHelper getInstance(Context context) {
        // The outer check skips locking once the helper exists. The inner check, made under the
        // class lock, stops two threads that both saw null from building two helpers.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                    // Logs the creation moment in epoch milliseconds.
                    LogUtils.info("DBHelper", String.valueOf(System.currentTimeMillis()));
                }
            }
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance. No file is opened here, because
     * SQLiteOpenHelper waits for the first getWritableDatabase or getReadableDatabase call.
     */
    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * 使用指定的数据库文件名初始化
     *
     * @param context
     * @param name
     * @param factory
     * @param version
     */
    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Lets the file name, cursor factory and version be chosen instead of the fixed
        // DATABASE_NAME and DATABASE_VERSION.
        super(context, name, factory, version);
    }

    /**
     * Runs when the file has no schema version yet, and also at the end of onUpgrade. It creates
     * nine app tables and the log table. Every statement uses "if not exists", so tables that
     * already exist are skipped rather than causing a failure.
     */
    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase) {
        sqliteDatabase.execSQL(SQL_CREATE_MEM_CUR_INDEX);
        sqliteDatabase.execSQL(SQL_CREATE_MY_RANKING);

        sqliteDatabase.execSQL(SQL_CREATE_MY_FAVORITE);
        sqliteDatabase.execSQL(SQL_CREATE_MY_NOTE);
        sqliteDatabase.execSQL(SQL_CREATE_MY_WRONG_SET);

        sqliteDatabase.execSQL(SQL_CREATE_TEST_NUMBER);
        sqliteDatabase.execSQL(SQL_CREATE_USER_INFO_UPLOAD);
        sqliteDatabase.execSQL(SQL_CREATE_TEST_SCHEDULE_UPLOAD);
        sqliteDatabase.execSQL(SQL_CREATE_TEST_NET_RANK);

        sqliteDatabase.execSQL(LogTableContract.SQL_CREATE_TABLE);
    }

    /**
     * Runs when the stored version is below DATABASE_VERSION, and the rows of every table it drops
     * are lost. For a file at version 3, oldVersion < 4 holds, so favorites, notes and the wrong
     * set are dropped too. For a file at 19 those three tables keep their rows, and onCreate skips
     * them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DATA_BASE_TEST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEM_CUR_INDEX);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_RANKING);
        if (oldVersion < 4) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_FAVORITE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_NOTE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_WRONG_SET);
        }
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEST_NUMBER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_INFO_UPLOAD);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEST_SCHEDULE_UPLOAD);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEST_NET_RANK);

        db.execSQL("DROP TABLE IF EXISTS " + LogTableContract.TABLE_NAME);

        // Recreates each dropped table empty; tables kept above already exist, so their create
        // statements do nothing.
        onCreate(db);
    }

}
