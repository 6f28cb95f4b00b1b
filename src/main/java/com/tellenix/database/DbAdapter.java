package com.tellenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.tellenix.bean.AnswerBean;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Static helpers over the app's SQLite tables. Writers serialise on dbLock, and failures are
 * logged and turned into default return values instead of being thrown.
 */
public class DbAdapter {

    public static final String allTestNumKey = "AllTestNum";
    public static final String mainTestItemKey = "MainTestItem";
    public static final String timeDateKey = "TimeDate";
    public static final String favoriteKey = "Favorite";
    public static final String notesNumKey = "NotesNum";
    public static final String wrongsNumKey = "WrongsNum";
    public static final String allDoneNumKey = "AllDosNum";
    public static final String allFavoritesNumKey = "AllFavoritesNum";
    public static final String chapterIdKey = "ChartperId";
    public static final String loginTimeKey = "LoginTime";
    public static final String exitTimeKey = "ExitTime";
    public static final String exerciseTimeKey = "ExerciseTime";
    public static final String listenTimeKey = "ListenTime";
    public static final String exerciseIdKey = "ExerciseID";
    public static final String listenIdKey = "ListenID";
    public static final String dataBaseTestTable = "DataBaseTest";
    public static final String memCurIndexTable = "MemCurIndex";
    public static final String myRankingTable = "MyRanking";
    public static final String userInfoTable = "UserInfo";
    public static final String myFavoriteTable = "MyFavorite";
    public static final String myNoteTable = "MyNote";
    public static final String myWrongSetTable = "MyWrongSet";
    public static final String tableTestNumber = "TestNumber";
    public static final String dataBaseVersionKey = "DataBaseVersion";
    public static final String tableUserInfoUpload = "UserInfoUpload";
    public static final String testScheduleUploadTable = "TestScheduleUpload";
    public static final String testNetRankTable = "TestNetRank";
    public static final String learnTimeKey = "LearnTime";

    public static final String testIdColumn = "TestID";
    public static final String testSubjectColumn = "TestSubject";
    public static final String preTestSubjectColumn = "PreTestSubject";
    public static final String commonTestSubjectColumn = "CommonTestSubject";
    public static final String testAnswerColumn = "TestAnswer";
    public static final String answerAColumn = "AnswerA";
    public static final String answerBColumn = "AnswerB";

    public static final String ANSWER_C_COLUMN = "AnswerC";
    public static final String ANSWER_D_COLUMN = "AnswerD";
    public static final String ANSWER_E_COLUMN = "AnswerE";
    public static final String ANALYSIS_COLUMN = "Analysis";
    public static final String TEST_ANSWER_OPTION_TABLE = "TestAnswerOption";
    public static final String testNumberListColumn = "TestNumberList";
    /**
     * These column names are non-final statics, and every query reads their current value when it
     * runs.
     */
    public static String myTestAnswerColumn = "MyTestAnswer";
    /**
     * Only the string value reaches SQL, so the constant can be renamed, but its text has to keep
     * matching the column name.
     */
    public static String myPracticeAnswerColumn = "MyPraticeAnswer";
    public static String questionAnswerColumn = "QuestionAnswer";
    public static String questionTypeColumn = "QuestionType";
    public static String questionIdColumn = "QuestionId";
    public static String subQuestionIdColumn = "SubQuestionId";
    public static String questionMaxNumColumn = "QuestionMaxNum";
    public static String favoriteFlagColumn = "FavoriteFlag";
    public static String wrongSetFlagColumn = "WrongSetFlag";
    public static String analysisColumn = "Analysis";
    public static String pointsColumn = "Points";
    public static String pointsFlagColumn = "PointsFlag";
    public static String populateWrongSetColumn = "populateWrongSet";
    public static String populateFavoriteColumn = "populateFavorite";
    public static String backupOneColumn = "Backup_1";
    public static String backupTwoColumn = "Backup_2";
    public static String backupThreeColumn = "Backup_3";
    public static String backupFourColumn = "Backup_4";
    public static String backupFiveColumn = "Backup_5";
    public static String backupSixColumn = "Backup_6";
    public static String lastMyAnswerColumn = "LastMyAnswer";
    public static String doFlagColumn = "DoFlag";
    public static String myNoteFlagColumn = "MyNoteFlag";
    public static String dbVersionColumn = "DBVersion";
    public static String lastTimeColumn = "LastTime";
    public static String dataBaseTypeColumn = "DataBaseType";
    public static String curTestIndexColumn = "CurTestIndex";
    public static String curPracticeIndexColumn = "CurPracticeIndex";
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
    public static String learningProgressColumn = "LearningProgress";
    public static String myAnswerColumn = "MyAnswer";
    public static String myNoteColumn = "MyNote";
    public static String elapseTimeColumn = "ElapseTime";
    public static String creditPositionColumn = "CreditPosition";

    public static String lastCreditColumn = "lastCredit";
    public static String evenCreditColumn = "evenCredit";
    public static String memBackupTwoColumn = "MemBackup_2";
    public static String memBackupThreeColumn = "MemBackup_3";
    public static String memBackupFourColumn = "MemBackup_4";
    public static String memBackupFiveColumn = "MemBackup_5";
    public static String memBackupSixColumn = "MemBackup_6";
    public static String heapTimeColumn = "heapTime";
    public static String creditColumn = "Credit";
    public static String doTestTimeColumn = "DoTestTime";
    public static String userIdColumn = "UserId";
    public static String userNameColumn = "UserName";
    public static String columnPassWord = "PassWord";
    public static String vipLevelColumn = "VIPLevel";
    public static String infoTableName = "InfoTable";
    public static String operFlagColumn = "OperFlag";

    /**
     * This one static lock is shared by every writing method here and is reentrant. Readers do not
     * take it.
     */
    public static Lock dbLock = new ReentrantLock();

    private Context context;

    SQLiteDatabase database;
    private DatabaseHelper dbHelper;

    public DbAdapter(Context context) {
        this.context = context;
    }

    /**
     * Calculate the total count
     *
     * @param dataBaseType database record type
     */
    public static int countRowsByType(int dataBaseType,
                                      Context context) {
        SQLiteDatabase db; // 定义一个数据库对象
        String sql; // 定义一个字符串
        Cursor cursor = null; // 定义一个数据窗口，用以接收查询的记录
        int rtnInt = 0;
        try {
            db = DatabaseHelper.getHelper(context).getReadableDatabase();
            sql = "DataBaseType=" + dataBaseType;
            // Only the row count is used, so a single column is projected.
            cursor = db.query(myRankingTable, new String[]{DbAdapter.creditColumn}, sql, null, null, null, null);
            rtnInt = cursor.getCount();
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Errors are logged and give 0, so a failed query looks the same as no rows.
        return rtnInt;
    }

    /**
     * Count the test Ids
     */
    public static int countTestIds(Context context, int dataBaseType, int mood) {

        SQLiteDatabase db;
        Cursor cursor = null;
        String selection;
        int rtnInt = 0;
        String[] pProjectionColumn;
        // A negative page-set result returns 0 without opening the database.
        if (ExamConfig.findPageSetByRecord(context, dataBaseType) >= 0) {// the
            // type
            // has
            // record
            try {
                db = DatabaseHelper.getHelper(context).getReadableDatabase();
                // Mood 0 counts every row of the type, and any other mood counts only rows with
                // DoFlag=1.
                if (mood == 0) {
                    selection = "DataBaseType=" + dataBaseType;
                } else {
                    selection = "DataBaseType=" + dataBaseType + " and " + DbAdapter.doFlagColumn + "=1";
                }
                pProjectionColumn = new String[]{testIdColumn};
                // The table is only queried when the page set is exactly 1. Other non-negative
                // values leave the cursor null and return 0.
                if (ExamConfig.findPageSetByRecord(context, dataBaseType) == 1) {
                    cursor = db.query(dataBaseTestTable, pProjectionColumn, selection, null, null, null, null);
                }
                rtnInt = (cursor == null ? 0 : cursor.getCount());
            } catch (Exception ex) {
                LogUtils.logException("DBAdapter", ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return rtnInt;
    }

    /**
     * Get current index
     */
    public static int getCurIndex(Context context, int dataBaseType, boolean mood) {
        SQLiteDatabase db;
        Cursor cursor = null;
        int rtnIndex = 0;
        String selection;
        try {
            db = DatabaseHelper.getHelper(context).getReadableDatabase();
            selection = DbAdapter.dataBaseTypeColumn + "=" + dataBaseType;
            // True reads the test index and false reads the practice index, both from the row of
            // this DataBaseType.
            if (mood) {
                cursor = db.query(memCurIndexTable, new String[]{DbAdapter.curTestIndexColumn}, selection, null, null, null, null);
            } else {
                cursor = db.query(memCurIndexTable, new String[]{DbAdapter.curPracticeIndexColumn}, selection, null, null, null, null);
            }
            cursor.moveToFirst();
            // With no row for this type the index is 0, and getInt is never called on an empty
            // cursor.
            if (cursor.getCount() != 0) {
                if (mood == true) {
                    rtnIndex = cursor.getInt(cursor.getColumnIndex(DbAdapter.curTestIndexColumn));
                } else {
                    rtnIndex = cursor.getInt(cursor.getColumnIndex(DbAdapter.curPracticeIndexColumn));
                }
            } else {
                rtnIndex = 0;
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rtnIndex;
    }

    /**
     * Update my answers
     */
    public static int updateMyAnswers(final Context context,
                                      ArrayList<AnswerBean> joArray) {
        int maxQuestionId = 0;
        if (joArray != null) {
            LogUtils.log("updateMyAnswerBatch", "开始读取JSON");
            String sql = "";
            String sqlAnswer = "";
            SQLiteStatement sqLiteStatement;
            SQLiteDatabase database = null;
            try {
                // All writes share the static dbLock, and the whole batch runs in one transaction.
                // setTransactionSuccessful is only reached if every item succeeds, so one bad
                // item, such as a non-numeric id that makes parseInt throw, rolls back the entire
                // batch.
                dbLock.lock();
                database = DatabaseHelper.getInstance(context).getWritableDatabase();
                database.beginTransaction();
                for (int i = 0; i < joArray.size(); i++) {
                    AnswerBean jo = joArray.get(i);
                    String myAnswer = jo.getAnsow();
                    String questionId = jo.getQuestionId();
                    String questionIdB = jo.getQuestionBId();
                    Log.i("updateMyAnswerBatch", "开始写");
                    // Kstype "2" writes the test answer column and "1" writes the practice answer
                    // column.
                    if (jo.getKstype().compareTo("2") == 0) {
                        // A sub-question id of "" or "0" means no sub-question, so the update then
                        // hits every row with that QuestionId.
                        if (questionIdB.compareTo("") != 0 && questionIdB.compareTo("0") != 0) {
                            sql = "UPDATE "
                                    + dataBaseTestTable
                                    + " SET "
                                    + DbAdapter.myTestAnswerColumn
                                    + "=? WHERE "
                                    + DbAdapter.questionIdColumn
                                    + "="
                                    + Integer.parseInt(questionId)
                                    + " and "
                                    + DbAdapter.subQuestionIdColumn
                                    + "="
                                    + Integer.parseInt(questionIdB);
                        } else {
                            sql = "UPDATE "
                                    + dataBaseTestTable
                                    + " SET "
                                    + DbAdapter.myTestAnswerColumn
                                    + "=? WHERE "
                                    + DbAdapter.questionIdColumn
                                    + "="
                                    + Integer.parseInt(questionId);
                        }
                        sqlAnswer = String.valueOf(myAnswer);
                    } else if (jo.getKstype().compareTo("1") == 0) {
                        if (questionIdB.compareTo("") != 0 && questionIdB.compareTo("0") != 0) {
                            sql = "UPDATE "
                                    + dataBaseTestTable
                                    + " SET "
                                    + DbAdapter.myPracticeAnswerColumn
                                    + "=? WHERE "
                                    + DbAdapter.questionIdColumn
                                    + "="
                                    + Integer.parseInt(questionId)
                                    + " and "
                                    + DbAdapter.subQuestionIdColumn
                                    + "="
                                    + Integer.parseInt(questionIdB);
                        } else {
                            sql = "UPDATE "
                                    + dataBaseTestTable
                                    + " SET "
                                    + DbAdapter.myPracticeAnswerColumn
                                    + "=? WHERE "
                                    + DbAdapter.questionIdColumn
                                    + "="
                                    + Integer.parseInt(questionId);
                        }
                        sqlAnswer = String.valueOf(myAnswer);
                    }
                    // The return value is the largest QuestionId seen. A null or empty list
                    // returns 0.
                    if (maxQuestionId < Integer.parseInt(questionId)) {
                        maxQuestionId = Integer.parseInt(questionId);
                    }
                    // The ids are part of the SQL text, so a new statement is compiled for each
                    // item. Only the answer is bound as a parameter.
                    sqLiteStatement = database.compileStatement(sql);
                    sqLiteStatement.bindString(1, sqlAnswer);
                    sqLiteStatement.execute();
                    sqLiteStatement.clearBindings();
                    Log.i("updateMyAnswerBatch", "数据库写完");
                }
                Log.i("updateMyAnswerBatch", "开始完成");
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                LogUtils.logException("DBAdapter", ex);
            } finally {
                database.endTransaction();
                dbLock.unlock();
            }
        }
        return maxQuestionId;
    }

    /**
     * Get current date and time
     *
     * @return Date and time
     */
    public static String getCurrentTimeText() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so January is 0 before this step.
        month += 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        String timeText = year + "年" + month + "月" + day + "日" + hour + ":";
        // Only the minute is padded to two digits. 9:05 becomes "9:05", and the hour keeps one
        // digit.
        if (minute < 10) {
            timeText = timeText + "0" + minute;
        } else {
            timeText += minute;
        }
        return timeText;
    }

    /**
     * Hex to utf-8
     */
    public static String hexToUtf8(String inHexString) {
        // Null input returns an empty string rather than throwing.
        String result = "";
        if (inHexString != null) {
            int j = 0;
            byte[] src = new byte[inHexString.length() / 2];
            // The second bound stops before a lone trailing character, so charAt(i + 1) stays in
            // range. A 7-character input fills 3 bytes and ignores the last character, matching
            // the array size of 7 / 2 = 3.
            for (int i = 0; i < inHexString.length() && i < inHexString.length() - 1; i += 2) {
                src[j] = (byte) ExamConfig.hexPairToInt(
                        ExamConfig.mapHexDigit(inHexString.charAt(i)),
                        ExamConfig.mapHexDigit(inHexString.charAt(i + 1)));
                j++;
            }
            try {
                result = new String(src, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result = "";
            }
        }
        return result;
    }

    /**
     * Construct the answers by different test type.
     *
     * @return String concatenated answers
     */
    public static String formatAnswerText(String testType, String QuestionAnswer,
                                          String AnswerA, String AnswerB, String AnswerC, String AnswerD, String AnswerE, String Analysis) {
        String realAnswer = "";
        if (testType.compareTo("V") == 0) {
            String[] AnswerList = AnswerA.split("@");
            for (int i = 0; i < QuestionAnswer.length(); i++) {
                // For type V, AnswerA holds all option texts joined by "@", and the text before
                // the first "@" is never used. So 'A' reads segment 1, and an answer of "BD"
                // yields segments 2 and 4, each followed by ";".
                realAnswer += AnswerList[QuestionAnswer.charAt(i) - 'A' + 1];
                realAnswer += ";";
            }
        } else if (testType.compareTo("E") == 0) {
            realAnswer = Analysis;
        } else if (testType.compareTo("F") == 0) {
            // For type F only "A" and "B" are recognised; any other answer leaves the result
            // empty.
            if (QuestionAnswer.compareTo("A") == 0) {
                realAnswer = "A.对";
            } else if (QuestionAnswer.compareTo("B") == 0) {
                realAnswer = "B.错";
            }
        } else {
            // Any character other than A to D falls through to AnswerE. Each option is followed by
            // ";", so "AC" gives AnswerA + ";" + AnswerC + ";".
            for (int i = 0; i < QuestionAnswer.length(); i++) {
                realAnswer += (QuestionAnswer.charAt(i) == 'A' ? AnswerA
                        : QuestionAnswer.charAt(i) == 'B' ? AnswerB
                        : QuestionAnswer.charAt(i) == 'C' ? AnswerC
                        : QuestionAnswer.charAt(i) == 'D' ? AnswerD
                        : AnswerE);
                realAnswer += ";";
            }
        }
        return realAnswer;
    }

    /**
     * Query the question item
     *
     * @return List of study records
     */
    public static List<StudyRecord> queryQuestions(final Context context,
                                                   String queryString) {
        Cursor cursor = null;
        List<StudyRecord> studyRecords = new ArrayList<StudyRecord>();
        String[] pProjectionColumn = new String[]{
                commonTestSubjectColumn, testSubjectColumn,
                questionIdColumn, answerAColumn, answerBColumn,
                ANSWER_C_COLUMN, ANSWER_D_COLUMN, ANSWER_E_COLUMN,
                questionAnswerColumn, questionTypeColumn, ANALYSIS_COLUMN,
                mainTestItemKey};
        // The caller's text is wrapped in parentheses and used as the IN list for QuestionID.
        queryString = "(" + queryString + ")";
        String sql = " QuestionID" + " in " + queryString;
        try {
            cursor = DatabaseHelper.getHelper(context).getReadableDatabase().query(dataBaseTestTable, pProjectionColumn, sql,
                    null, null, null, null);
            // An empty cursor is already after the last row, so the result is an empty list, never
            // null.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String QuestionAnswer = cursor.getString(cursor
                        .getColumnIndex(DbAdapter.questionAnswerColumn));
                String QuestionType = cursor.getString(cursor
                        .getColumnIndex(DbAdapter.questionTypeColumn));
                // Text columns are read through hexToUtf8, while QuestionAnswer and QuestionType
                // are read as stored.
                String Analysis = hexToUtf8(cursor.getString(cursor
                        .getColumnIndex(DbAdapter.ANALYSIS_COLUMN)));
                String AnswerA = hexToUtf8(cursor.getString(cursor
                        .getColumnIndex(DbAdapter.answerAColumn)));
                String AnswerB = hexToUtf8(cursor.getString(cursor
                        .getColumnIndex(DbAdapter.answerBColumn)));
                String AnswerC = hexToUtf8(cursor.getString(cursor
                        .getColumnIndex(DbAdapter.ANSWER_C_COLUMN)));
                String AnswerD = hexToUtf8(cursor.getString(cursor
                        .getColumnIndex(DbAdapter.ANSWER_D_COLUMN)));
                String AnswerE = hexToUtf8(cursor.getString(cursor
                        .getColumnIndex(DbAdapter.ANSWER_E_COLUMN)));
                String realAnswer = formatAnswerText(QuestionType,
                        QuestionAnswer, AnswerA, AnswerB, AnswerC,
                        AnswerD, AnswerE, Analysis);
                int QuestionId = cursor.getInt(cursor
                        .getColumnIndex(DbAdapter.questionIdColumn));
                StudyRecord studyRecord = new StudyRecord();
                // Count2 holds the question id, Name2 the common subject, Code2 the subject and
                // Label2 the formatted answer text.
                studyRecord.setCount2(QuestionId);
                studyRecord.setName2(hexToUtf8(cursor.getString(cursor
                        .getColumnIndex(DbAdapter.commonTestSubjectColumn))));
                studyRecord.setCode2(hexToUtf8(cursor.getString(cursor
                        .getColumnIndex(DbAdapter.testSubjectColumn))));
                studyRecord.setLabel2(realAnswer);
                studyRecords.add(studyRecord);
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return studyRecords;
    }

    /**
     * Query question order
     *
     * @return Map of questionId and order
     */
    public static Map<Integer, Integer> queryQuestionOrder(final Context context, int flag) {
        SQLiteDatabase db;
        Cursor cursor = null;
        // The test number list is pasted straight into the IN clause, so it has to be a
        // comma-separated id list.
        String testIDList = "(" + getTestNumberList(context, flag) + ")";
        // LinkedHashMap keeps the SQL row order, so iterating the map follows QuestionType and
        // then QuestionId order.
        Map<Integer, Integer> orderMap = new LinkedHashMap<Integer, Integer>();
        int index = 0;
        try {
            db = DatabaseHelper.getHelper(context).getReadableDatabase();
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT ");
            builder.append(questionIdColumn);
            builder.append(" FROM ");
            builder.append(dataBaseTestTable);
            builder.append(" WHERE ");
            builder.append(questionIdColumn);
            builder.append(" in ");
            builder.append(testIDList);
            builder.append(" ORDER BY ");
            builder.append(questionTypeColumn);
            builder.append("  ASC, ");
            builder.append(questionIdColumn);
            builder.append("  ASC");
            cursor = db.rawQuery(builder.toString(), null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The value is the 0-based row position. For example, ids 3 and 7 of type A and id
                // 5 of type B map to 3→0, 7→1, 5→2. If an id appears on two rows, the key keeps
                // its first place but takes the later position, so ids 3, 3, 7 give 3→1, 7→2.
                orderMap.put(cursor.getInt(cursor
                        .getColumnIndex(DbAdapter.questionIdColumn)), index);
                index++;
                cursor.moveToNext();
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return orderMap;
    }

    /**
     * Insert user info
     */
    public static void insertUserInfo(ContentValues cv, final Context context) {
        SQLiteDatabase db;
        try {
            dbLock.lock();
            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // The row id returned by insert is ignored, and exceptions are only logged.
            db.insert(userInfoTable, null, cv);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * Rebuild the question database table
     */
    public static void rebuildDatabase(final Context context) {
        SQLiteDatabase db;
        try {
            dbLock.lock();
            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // The old table is dropped first so that "create table ... as select" does not fail on
            // an existing name. Dropping it also removes its index, which frees the index name
            // recreated below.
            String sql = "DROP TABLE IF EXISTS "
                    + dataBaseTestTable;
            db.execSQL(sql);
            // The bundled question file is attached under the alias mydb only long enough to copy
            // its table, then detached.
            sql = "attach database '"
                    + EverStarApplication.productPath
                    + "Resource/KUAIJICONGYE.db' as mydb";
            db.execSQL(sql);
            // SQLite's CREATE TABLE ... AS SELECT copies rows and column names but no indexes, so
            // the index has to be built again after the copy.
            sql = "create table " + dataBaseTestTable
                    + " as select * from mydb."
                    + dataBaseTestTable;
            db.execSQL(sql);
            sql = "detach database mydb";
            db.execSQL(sql);
            // This index covers the QuestionId / SubQuestionId pair, which is the pair the UPDATE
            // statements in updateMyAnswers filter on.
            sql = "create index QuestionSubIndex on "
                    + dataBaseTestTable + "("
                    + DbAdapter.questionIdColumn + ","
                    + DbAdapter.subQuestionIdColumn + ")";
            db.execSQL(sql);
        } catch (Exception ex) {
            Log.e("DBAdapter", Log.getStackTraceString(ex));
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * insert test index to the database.
     */
    public static void insertMemCurIndex(final Context context, ContentValues cv) {
        SQLiteDatabase db;
        try {
            dbLock.lock();
            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // A row that clashes with an existing one on a unique constraint replaces it instead
            // of failing, so saving an index twice keeps a single row.
            db.insertWithOnConflict(memCurIndexTable, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
    }

}
