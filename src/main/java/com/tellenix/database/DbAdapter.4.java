package com.tellenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.tellenix.bean.ChaperInfo;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.UserInfo;
import com.tellenix.util.LogUtils;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Static helpers over the app database. Methods that write take dbLock. loadUserInfo, getWrongSet
 * and getCreditSummary read without it.
 */
public class DbAdapter {
    // 数据表类型定义
    public static final String dataBaseTestTable = "DataBaseTest";
    public static final String memCurIndexTable = "MemCurIndex";
    public static final String myRankingTable = "MyRanking";
    public static final String dataBaseVersionKey = "DataBaseVersion";
    public static final String answerAColumn = "AnswerA";
    public static final String testNumberListColumn = "TestNumberList";

    // 数据表列名称定义
    public static String questionIdColumn = "QuestionId";
    public static String favoriteFlagColumn = "FavoriteFlag";
    public static String populateFavoriteColumn = "populateFavorite";
    public static String dbVersionColumn = "DBVersion";

    public static String lastTimeColumn = "LastTime";
    public static String dataBaseTypeColumn = "DataBaseType";
    public static String curTestIndexColumn = "CurTestIndex";
    public static String creditOneColumn = "CreditOne";
    public static String creditTimeOneColumn = "CreditTimeOne";
    public static String creditTwoColumn = "CreditTwo";
    public static String creditTimeTwoColumn = "CreditTimeTwo";
    public static String creditThreeColumn = "CreditThree";
    public static String creditTimeThreeColumn = "CreditTimeThree";
    public static String creditFourColumn = "CreditFour";
    public static String creditTimeFourColumn = "CreditTimeFour";
    public static String creditFiveColumn = "CreditFive";
    public static String creditTimeFiveColumn = "CreditTimeFive";
    public static String creditSixColumn = "CreditSix";
    public static String creditTimeSixColumn = "CreditTimeSix";
    public static String creditSevenColumn = "CreditSeven";
    public static String creditTimeSevenColumn = "CreditTimeSeven";
    public static String netWorkingRankingColumn = "NetWorkingRanking";
    public static String learningProgressColumn = "LearningProgress"; //学习进度
    public static String elapseTimeColumn = "ElapseTime";
    public static String creditPositionColumn = "CreditPosition";
    public static String lastCreditColumn = "lastCredit";
    //用户信息相关
    public static String userNameColumn = "UserName";
    public static String columnPassWord = "PassWord";
    public static String vipLevelColumn = "VIPLevel";
    /**
     * One lock shared by every caller in the process, so writes from these helpers never overlap.
     * It is reentrant, so a thread already holding it can call another helper that locks again.
     */
    public static Lock dbLock = new ReentrantLock();


    @Deprecated
    public static void recreateTables(Context context) {
        try {
            dbLock.lock();
            SQLiteDatabase dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
            dbRW.execSQL("DROP TABLE IF EXISTS MemCurIndex");
            dbRW.execSQL("DROP TABLE IF EXISTS DataBaseVersion");
            dbRW.execSQL("DROP TABLE IF EXISTS MyFavorite");
            dbRW.execSQL("DROP TABLE IF EXISTS MyNote");
            dbRW.execSQL("DROP TABLE IF EXISTS MyWrongSet");
            dbRW.execSQL("DROP TABLE IF EXISTS TestNumber");
            dbRW.execSQL("DROP TABLE IF EXISTS UserInfoUpload");
            dbRW.execSQL("DROP TABLE IF EXISTS TestScheduleUpload");
            dbRW.execSQL("DROP TABLE IF EXISTS TestNetRank");
            dbRW.execSQL("DROP TABLE IF EXISTS LearnTime");

            dbRW.execSQL("create table if not exists MemCurIndex ("
                    + "DataBaseType integer  primary key,"
                    + "DataBaseTypeName text,  "
                    + "CurTestIndex text, "
                    + "CurPracticeIndex text, "
                    + "CreditOne text, "
                    + "CreditTimeOne text, "
                    + "CreditTwo text, "
                    + "CreditTimeTwo text, "
                    + "CreditThree text, "
                    + "CreditTimeThree text, "
                    + "CreditFour text, "
                    + "CreditTimeFour text, "
                    + "CreditFive text, "
                    + "CreditTimeFive text, "
                    + "CreditSix text, "
                    + "CreditTimeSix text, "
                    + "CreditSeven text, "
                    + "CreditTimeSeven text, "
                    + "NetWorkingRanking text,"
                    + "LearningProgress text, "
                    + "ElapseTime text, "
                    + "CreditPosition text, "
                    + "lastCredit text, "
                    + "heapTime text, "
                    + "evenCredit text"
                    + "MemBackup_2 text, "
                    + "MemBackup_3 text,  "
                    + "MemBackup_4 text,  "
                    + "MemBackup_5 text, "
                    + "MemBackup_6 text"
                    + ")"
                    + ";");
            dbRW.execSQL("create table if not exists DataBaseVersion (ID integer primary key autoincrement, DBVersion text);");
            dbRW.execSQL("create table if not exists MyFavorite (QuestionId integer primary key, MainTestItem int);");
            dbRW.execSQL("create table if not exists MyNote (QuestionId integer  primary key, MainTestItem integer, MyNote text, TimeDate long, Favorite integer);");
            dbRW.execSQL("create table if not exists MyWrongSet (QuestionId integer primary key, MainTestItem int);");
            dbRW.execSQL("create table if not exists TestNumber (DataBaseType integer  primary key, TestNumberList text, AllTestNum int);");
            // The key is (QuestionId, InfoTable), so a question holds at most one pending upload
            // row per info table.
            dbRW.execSQL("create table if not exists UserInfoUpload (QuestionId integer, InfoTable integer, OperFlag integer, MyNote text, primary key (QuestionId, InfoTable));");
            // DataBaseType is not part of the key. The same QuestionId and SubQuestionId pair can
            // therefore exist only once across all types.
            dbRW.execSQL("create table if not exists TestScheduleUpload (DataBaseType integer, QuestionId integer, SubQuestionId integer, MyTestAnswer text, MyPraticeAnswer text, primary key (QuestionId, SubQuestionId));");
            dbRW.execSQL("create table if not exists TestNetRank (InfoTable integer primary key, TestNumberList text);");
            dbRW.execSQL("create table if not exists LearnTime (ID integer primary key autoincrement, LoginTime long, ExitTime long, ExerciseTime long, ListenTime long, ExerciseID text, ListenID text);");
        } catch (Exception e) {
            LogUtils.logException("DBAdapter", e);
        } finally {
            dbLock.unlock();
        }
    }


    @Deprecated
    public static void updateChapterInfoNums(Context context, List<ChaperInfo.ListBean> chaperInfo) {
        if (chaperInfo != null) {
            SQLiteDatabase dbRW = null;
            SQLiteStatement sql = null;
            try {
                dbLock.lock();
                dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
                dbRW.beginTransaction();
                for (int i = 0; i < chaperInfo.size(); i++) {
                    ChaperInfo.ListBean oneChapter = chaperInfo.get(i);
                    int questionId = Integer.valueOf(oneChapter.getQuestionId());
                    int notes = oneChapter.getNotes();
                    int wrongs = oneChapter.getWrongs();
                    int dos = oneChapter.getDos();
                    int favorites = oneChapter.getFavorites();
                    String updateSql = "UPDATE " + dataBaseTestTable + " SET NotesNum=" + notes + ",WrongsNum=" + wrongs + ",AllDosNum=" + dos + ",AllFavoritesNum=" + favorites
                            + " WHERE " + questionIdColumn
                            + "=" + questionId;
                    // The counts are written into the SQL text, so a new statement is compiled for
                    // each chapter.
                    sql = dbRW.compileStatement(updateSql);
                    sql.execute();
                    sql.clearBindings();
                }
                dbRW.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.logException("updateOneCharpterInfoNumBatch", e);
            } finally {
                dbRW.endTransaction();
                dbLock.unlock();
            }
        }
    }

    /**
     * Each string is parsed as a long. A single unparsable id rolls back the whole batch. INSERT
     * OR REPLACE lets duplicate ids, or ids already stored, pass without a constraint error. No
     * upload record is queued here, unlike insertWrongQuestion.
     */
    public static void insertWrongSetIds(Context context, String[] wrongsIdes) {
        if (wrongsIdes != null) {
            SQLiteDatabase dbRW = null;
            SQLiteStatement sql = null;
            try {
                dbLock.lock();

                dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();

                dbRW.beginTransaction();
                // The statement is compiled once and rebound for each id.
                String compiledSql = "INSERT OR REPLACE INTO MyWrongSet (" + questionIdColumn +
                        ") VALUES(?)";
                sql = dbRW.compileStatement(compiledSql);
                for (int i = 0; i < wrongsIdes.length; i++) {
                    long questionId = Long.parseLong(wrongsIdes[i]);
                    sql.bindLong(1, questionId);
                    sql.executeInsert();
                }
                dbRW.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.logException("DBAdapter", e);
            } finally {
                dbRW.endTransaction();
                dbLock.unlock();
            }
        }
    }

    @Deprecated
    public static void loadUserInfo(UserInfo userInfo, Context context) {
        Cursor cursor = null;
        try {
            SQLiteDatabase dbRead = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = dbRead.query("UserInfo", new String[]{userNameColumn, columnPassWord, vipLevelColumn}, null, null, null, null, null);
            if (cursor.getCount() != 0) {
                //读取用户信息
                cursor.moveToFirst();
                userInfo.username = cursor.getString(cursor.getColumnIndex(userNameColumn));
                userInfo.password = cursor.getString(cursor.getColumnIndex(columnPassWord));
                userInfo.VIPLevel = cursor.getString(cursor.getColumnIndex(vipLevelColumn));
            }

        } catch (Exception e) {
            LogUtils.logException("DBAdapter", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * populateFavorite is set to "1" only when ExamConfig.findPageSetByRecord returns 1 for this
     * type. For any other page set nothing is written. Errors are logged.
     */
    public static boolean markPopulatedFavorite(int dataBaseType, int questionId, Context context) {
        try {
            dbLock.lock();
            SQLiteDatabase dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
            ContentValues cv = new ContentValues();
            String favoritePopulateFlag = "1";
            cv.clear();
            cv.put(populateFavoriteColumn, favoritePopulateFlag);
            String whereClause = questionIdColumn + "=" + questionId + " and " + dataBaseTypeColumn + "=" + dataBaseType;
            //更新数据库
            int pageSet = ExamConfig.findPageSetByRecord(context, dataBaseType);
            if (pageSet == 1) {
                dbRW.update(dataBaseTestTable, cv, whereClause, null);
            }
        } catch (Exception e) {
            LogUtils.logException("DBAdapter", e);
            return false;
        } finally {
            dbLock.unlock();
        }
        return false;
    }

    @Deprecated
    public static boolean updateFavoriteFlag(Context context, int questionId, String favoriteFlag, int dataBaseType) {
        ContentValues cv = new ContentValues();
        cv.put(favoriteFlagColumn, favoriteFlag);
        cv.put(lastTimeColumn, getCurrentTimeText());
        String whereClause = questionIdColumn + "=" + questionId + " and " + dataBaseTypeColumn + "=" + dataBaseType;
        dbLock.lock();
        SQLiteDatabase dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
        //更新数据库
        int pageSet = ExamConfig.findPageSetByRecord(context, dataBaseType);
        if (pageSet == 1) {
            dbRW.update(dataBaseTestTable, cv, whereClause, null);
        }
        dbLock.unlock();
        return true;
    }

    /**
     * The note is deleted by question id alone, across all types. For a history paper, an upload
     * record with infoTable 2 and operationFlag 2 is queued. This happens even if the delete
     * threw. The record is saved after the lock is released.
     */
    public static boolean deleteNote(Context context, int questionId, boolean isHistoryPaper) {
        String whereClause = questionIdColumn + "=" + questionId;
        try {
            dbLock.lock();
            SQLiteDatabase dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
            dbRW.delete("MyNote", whereClause, null);
        } catch (Exception e) {
            LogUtils.logException("DBAdapter", e);
        } finally {
            dbLock.unlock();
        }
        if (isHistoryPaper) {
            UploadRecord uploadRecord = new UploadRecord();
            uploadRecord.questionId = questionId;
            uploadRecord.infoTable = 2;
            uploadRecord.operationFlag = 2;
            uploadRecord.myNote = "";
            saveUploadInfo(context, uploadRecord);
        }
        return true;
    }

    /**
     * The row is inserted only if the question is not already in MyWrongSet. The upload record
     * (infoTable 3, operationFlag 1) is queued only after a new insert, so repeated calls don't
     * queue it twice. A null record returns false. Every other path returns true, including an
     * existing row or a logged error.
     */
    public static boolean insertWrongQuestion(Context context, StudyRecord studyRecord) {
        if (studyRecord == null) {
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.clear();
        cv.put(questionIdColumn, studyRecord.questionId);
        cv.put("MainTestItem", studyRecord.mainTestItem);
        boolean isInserted = false;
        Cursor cursor = null;
        try {
            dbLock.lock();
            SQLiteDatabase dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
            cursor = dbRW.query("MyWrongSet", new String[]{questionIdColumn}, questionIdColumn + "=" + studyRecord.questionId, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            if (cursor.getCount() == 0) {
                dbRW.insert("MyWrongSet", null, cv);
                isInserted = true;
            }
        } catch (Exception e) {
            LogUtils.logException("DBAdapter", e);
        } finally {
            // The nested finally releases the lock even if closing the cursor throws.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                dbLock.unlock();
            }
        }
        if (isInserted) {
            UploadRecord uploadRecord = new UploadRecord();
            uploadRecord.questionId = studyRecord.questionId;
            uploadRecord.infoTable = 3;
            uploadRecord.operationFlag = 1;
            uploadRecord.myNote = "";
            saveUploadInfo(context, uploadRecord);
        }
        return true;
    }

    /**
     * 存储数据库版本号
     */
    public static boolean saveDataBaseVersion(Context context, String dataBaseVersion) {

        if (dataBaseVersion == null) {
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.clear();
        cv.put(dbVersionColumn, dataBaseVersion);
        Cursor cursor = null;
        try {
            dbLock.lock();
            SQLiteDatabase dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
            cursor = dbRW.query(dataBaseVersionKey, new String[]{dbVersionColumn}, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            if (cursor.getCount() != 0) {
                // A null where clause updates all rows in the table.
                dbRW.update(dataBaseVersionKey, cv, null, null);
            } else {
                cv.clear();
                cv.put("ID", 1);
                cv.put(dbVersionColumn, dataBaseVersion);
                dbRW.insert(dataBaseVersionKey, null, cv);
            }
        } catch (Exception e) {
            LogUtils.logException("DBAdapter", e);
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                dbLock.unlock();
            }
        }
        return true;
    }

    /**
     * Returns null when the question is not in MyWrongSet or when the query fails.
     */
    public static StudyRecord getWrongSet(int questionId, Context context) {
        Cursor cursor = null;
        StudyRecord data = null;
        try {
            SQLiteDatabase dbRead = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = dbRead.query("MyWrongSet", new String[]{questionIdColumn, "MainTestItem"}, questionIdColumn + "=" + questionId, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            if (cursor.getCount() != 0) {
                data = new StudyRecord();
                data.questionId = cursor.getInt(cursor.getColumnIndex(questionIdColumn));
                data.mainTestItem = cursor.getInt(cursor.getColumnIndex("MainTestItem"));
            }
        } catch (Exception e) {
            LogUtils.logException("DBAdapter", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }


    /**
     * 读取 MemCurIndex 表中的 CreditSummary
     */
    public static String getCreditSummary(Context context, int dataBaseType) {
        Cursor cursor = null;
        String creditSummary = "";
        try {
            String[] columnsAll = new String[]{dataBaseTypeColumn, curTestIndexColumn, creditOneColumn, creditTimeOneColumn,
                    creditTwoColumn, creditTimeTwoColumn, creditThreeColumn, creditTimeThreeColumn, creditFourColumn,
                    creditTimeFourColumn, creditFiveColumn, creditTimeFiveColumn, creditSixColumn, creditTimeSixColumn,
                    creditSevenColumn, creditTimeSevenColumn, netWorkingRankingColumn, learningProgressColumn, elapseTimeColumn,
                    creditPositionColumn, lastCreditColumn};
            SQLiteDatabase dbRead = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = dbRead.query(memCurIndexTable, columnsAll, dataBaseTypeColumn + "=" + dataBaseType, null, null, null, null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditOneColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditTimeOneColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditTwoColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditTimeTwoColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditThreeColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditTimeThreeColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditFourColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditTimeFourColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditFiveColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditTimeFiveColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditSixColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditTimeSixColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditSevenColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(creditTimeSevenColumn));
                creditSummary += "#" + cursor.getString(cursor.getColumnIndex(lastCreditColumn)) + "#";
            } else {
                creditSummary = "";
            }
        } catch (Exception e) {
            LogUtils.logException("DBAdapter", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return creditSummary;
    }

}
