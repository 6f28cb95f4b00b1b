/*
 * Stores and reads an exam-practice app's SQLite data through static helpers, plus one instance
 * loader and two deprecated instance methods that use the stored Context. The DataBaseTest table
 * holds the questions and the learner's exam and practice answers. MyFavorite, MyNote and
 * MyWrongSet mark single questions, and MemCurIndex keeps progress, credits and timings for each
 * database type. TestNumber and TestNetRank hold comma-separated question id lists that other
 * queries splice into IN clauses, while UserInfoUpload and TestScheduleUpload queue changes for a
 * later upload. Writers take the shared dbLock and open the database through
 * DatabaseHelper.getInstance, often inside a transaction; readers use DatabaseHelper.getHelper
 * without the lock, and most methods catch Exception, log it and return a default.
 */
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
import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.global.UserInfo;
import com.tellenix.bean.ChaperInfo;
import android.text.TextUtils;
import com.tellenix.bean.UserLearnTime;
import com.tellenix.enumerate.TopicType;

/**
 * Apart from the Context, database and helper references this class keeps no per-instance state,
 * so nearly every call passes its own Context and works on the shared database directly.
 */
public class DbAdapter {


    /**
     * These key strings are real SQL identifiers (column or table names). Several methods also
     * spell the same names as literals, such as "MainTestItem" and "AllTestNum", so renaming one
     * here does not rename those uses.
     */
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
    /**
     * Table names. Many queries also write these names out literally ("MyRanking", "MyNote",
     * "TestScheduleUpload"), so a table rename has to cover both the constant and the literals.
     */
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

    /**
     * Column names of the question table DataBaseTest. Text columns such as the subject and answer
     * options are stored encoded and are read through hexToUtf8.
     */
    public static final String testIdColumn = "TestID";
    public static final String testSubjectColumn = "TestSubject";
    public static final String preTestSubjectColumn = "PreTestSubject";
    public static final String commonTestSubjectColumn = "CommonTestSubject";
    public static final String testAnswerColumn = "TestAnswer";
    public static final String answerAColumn = "AnswerA";
    public static final String answerBColumn = "AnswerB";

    /**
     * Option and analysis columns under upper-case names; they hold the same strings as the
     * lower-case column fields used elsewhere in this class.
     */
    public static final String ANSWER_C_COLUMN = "AnswerC";
    public static final String ANSWER_D_COLUMN = "AnswerD";
    public static final String ANSWER_E_COLUMN = "AnswerE";
    public static final String ANALYSIS_COLUMN = "Analysis";
    public static final String TEST_ANSWER_OPTION_TABLE = "TestAnswerOption";
    public static final String testNumberListColumn = "TestNumberList";
    /**
     * The column names from here on are non-final statics. Reassigning one at runtime changes
     * every query this class builds from it after that point.
     */
    public static String myTestAnswerColumn = "MyTestAnswer";
    /**
     * The stored column name is spelled MyPraticeAnswer, matching the CREATE statements in
     * recreateTables, createTables and resetUserTables; only the field name has the longer
     * spelling.
     */
    public static String myPracticeAnswerColumn = "MyPraticeAnswer";
    public static String questionAnswerColumn = "QuestionAnswer";
    public static String questionTypeColumn = "QuestionType";
    public static String questionIdColumn = "QuestionId";
    /**
     * A sub-question id of 0 stands for a question without sub-questions throughout this class,
     * and matching then uses QuestionId alone.
     */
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
    /**
     * Seven Credit/CreditTime pairs form numbered slots in MemCurIndex. updateMemCurIndex writes
     * slot N for flags 1 to 7, rescheduleTest cycles through them, and getCreditSummary and
     * getAverageCredit read all seven back.
     */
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

    /**
     * lastCredit mirrors the value most recently written to any credit slot by updateMemCurIndex
     * or saveCreditOne.
     */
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
    /**
     * UserInfo columns. The writers here update only the row whose UserId is 1, so the table is
     * used as a single-user record.
     */
    public static String userIdColumn = "UserId";
    public static String userNameColumn = "UserName";
    public static String columnPassWord = "PassWord";
    public static String vipLevelColumn = "VIPLevel";
    /**
     * InfoTable and OperFlag key the upload queue: InfoTable 1 is favourites, 2 notes, 3 wrong
     * set, 4 correctly answered; OperFlag 1 adds and 2 removes, going by how the methods below
     * fill them.
     */
    public static String infoTableName = "InfoTable";
    public static String operFlagColumn = "OperFlag";

    /**
     * Writing methods take this process-wide lock so their writes run one at a time; readers do
     * not take it. Methods that also queue an upload record release it before calling
     * saveUploadInfo, which takes it again on its own.
     */
    public static Lock dbLock = new ReentrantLock();

    /**
     * Only the instance methods loadTopics and openDatabase read this; the static methods take a
     * Context argument instead.
     */
    private Context context;

    /**
     * Set by openDatabase and closed by closeDatabase; no static method touches it.
     */
    SQLiteDatabase database;
    private DatabaseHelper dbHelper;

    /**
     * Only stores the Context; no database is opened until openDatabase or loadTopics runs.
     */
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
            // Counts MyRanking rows of one type by projecting a single column and reading the
            // cursor size rather than running COUNT; an exception leaves the count at 0.
            sql = "DataBaseType=" + dataBaseType;
            cursor = db.query(myRankingTable, new String[]{DbAdapter.creditColumn}, sql, null, null, null, null);
            rtnInt = cursor.getCount();
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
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
        // ExamConfig.findPageSetByRecord gates the count: a negative result returns 0 without
        // opening the database, and only a result of exactly 1 runs the query, so any other
        // non-negative result also gives 0.
        if (ExamConfig.findPageSetByRecord(context, dataBaseType) >= 0) {// the
            // type
            // has
            // record
            try {
                db = DatabaseHelper.getHelper(context).getReadableDatabase();
                // mood 0 counts every question row of the type; any other mood counts only rows
                // whose DoFlag is 1, e.g. 40 questions of which 12 are flagged give 12.
                if (mood == 0) {
                    selection = "DataBaseType=" + dataBaseType;
                } else {
                    selection = "DataBaseType=" + dataBaseType + " and " + DbAdapter.doFlagColumn + "=1";
                }
                pProjectionColumn = new String[]{testIdColumn};
                if (ExamConfig.findPageSetByRecord(context, dataBaseType) == 1) {
                    cursor = db.query(dataBaseTestTable, pProjectionColumn, selection, null, null, null, null);
                }
                // The cursor stays null when the query was skipped, so the count falls back to 0.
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
            // true reads the exam position CurTestIndex, false the practice position
            // CurPracticeIndex. Both columns are text in the table definition and are read with
            // getInt.
            if (mood) {
                cursor = db.query(memCurIndexTable, new String[]{DbAdapter.curTestIndexColumn}, selection, null, null, null, null);
            } else {
                cursor = db.query(memCurIndexTable, new String[]{DbAdapter.curPracticeIndexColumn}, selection, null, null, null, null);
            }
            // A type without a MemCurIndex row yields index 0, which callers receive as the
            // starting position.
            cursor.moveToFirst();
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
        // Largest question id seen in the batch, returned to the caller; e.g. ids "12", "7" and
        // "30" give 30, and a null list gives 0.
        int maxQuestionId = 0;
        if (joArray != null) {
            LogUtils.info("updateMyAnswerBatch", "开始读取JSON");
            String sql = "";
            String sqlAnswer = "";
            SQLiteStatement sqLiteStatement;
            SQLiteDatabase database = null;
            try {
                // All answer updates run in one transaction under the write lock, so an exception
                // on any item skips setTransactionSuccessful and endTransaction rolls back every
                // update in the list.
                dbLock.lock();
                database = DatabaseHelper.getInstance(context).getWritableDatabase();
                database.beginTransaction();
                for (int i = 0; i < joArray.size(); i++) {
                    AnswerBean jo = joArray.get(i);
                    String myAnswer = jo.getAnsow();
                    String questionId = jo.getQuestionId();
                    String questionIdB = jo.getQuestionBId();
                    Log.i("updateMyAnswerBatch", "开始写");
                    // Kstype "2" writes the exam answer column and "1" the practice answer column.
                    // A sub-question id of "" or "0" means no sub-question, so only QuestionId is
                    // matched; otherwise both ids must match.
                    if (jo.getKstype().compareTo("2") == 0) {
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
                        // The answer text is bound as a parameter, while the ids are spliced in
                        // after Integer.parseInt, so a non-numeric id throws and aborts the whole
                        // batch.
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
                    if (maxQuestionId < Integer.parseInt(questionId)) {
                        maxQuestionId = Integer.parseInt(questionId);
                    }
                    // A new statement is compiled for every item because the SQL text differs with
                    // each id pair.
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
        // Calendar.MONTH counts from 0, so one is added to get the calendar month number.
        int month = cal.get(Calendar.MONTH);
        month += 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // Builds year, month and day with Chinese unit characters between them, followed by the
        // hour; the hour is not padded.
        String timeText = year + "年" + month + "月" + day + "日" + hour + ":";
        // Minutes are zero-padded to two digits, so hour 9 and minute 5 end the text with "9:05"
        // while minute 42 ends it with "9:42".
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
        // A null input returns the empty string without any decoding.
        String result = "";
        if (inHexString != null) {
            int j = 0;
            // Two input characters make one byte, so the array holds length/2 bytes: a 6-character
            // string gives 3 bytes, and a 7-character string also gives 3 because the loop bound
            // never reads its last character.
            byte[] src = new byte[inHexString.length() / 2];
            for (int i = 0; i < inHexString.length() && i < inHexString.length() - 1; i += 2) {
                // Each character is mapped by ExamConfig.mapHexDigit, the pair is combined by
                // ExamConfig.hexPairToInt and the result is narrowed to a byte.
                src[j] = (byte) ExamConfig.hexPairToInt(
                        ExamConfig.mapHexDigit(inHexString.charAt(i)),
                        ExamConfig.mapHexDigit(inHexString.charAt(i + 1)));
                j++;
            }
            try {
                // The bytes are decoded as UTF-8; UTF-8 is a charset every Java runtime must
                // support, so the catch branch is not expected to run.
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
        // Type "V": AnswerA holds every option joined by '@' with a leading piece that is skipped,
        // and each answer letter picks piece letter - 'A' + 1; answer "AC" with AnswerA "q@x@y@z"
        // gives "x;z;".
        if (testType.compareTo("V") == 0) {
            String[] AnswerList = AnswerA.split("@");
            for (int i = 0; i < QuestionAnswer.length(); i++) {
                realAnswer += AnswerList[QuestionAnswer.charAt(i) - 'A' + 1];
                realAnswer += ";";
            }
        } else if (testType.compareTo("E") == 0) {
            // Type "E" has no option letters, so the analysis text stands in for the answer.
            realAnswer = Analysis;
        } else if (testType.compareTo("F") == 0) {
            // Type "F" is true/false: "A" and "B" map to fixed labels and any other answer leaves
            // the result empty.
            if (QuestionAnswer.compareTo("A") == 0) {
                realAnswer = "A.对";
            } else if (QuestionAnswer.compareTo("B") == 0) {
                realAnswer = "B.错";
            }
        } else {
            // Every other type appends the option text for each answer letter followed by ';';
            // "BD" gives AnswerB + ";" + AnswerD + ";", and any letter other than A to D falls
            // through to AnswerE.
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
        // queryString is spliced into an IN list as is, so it must already be comma-separated
        // numeric ids such as "3,8,15".
        queryString = "(" + queryString + ")";
        String sql = " QuestionID" + " in " + queryString;
        try {
            cursor = DatabaseHelper.getHelper(context).getReadableDatabase().query(dataBaseTestTable, pProjectionColumn, sql,
                    null, null, null, null);
            // Every text column except QuestionAnswer and QuestionType is stored encoded and goes
            // through hexToUtf8 before formatAnswerText or the record uses it.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String QuestionAnswer = cursor.getString(cursor
                        .getColumnIndex(DbAdapter.questionAnswerColumn));
                String QuestionType = cursor.getString(cursor
                        .getColumnIndex(DbAdapter.questionTypeColumn));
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
                // Each record carries the question id, the decoded common stem, the decoded stem
                // and the formatted answer, built the same way as in queryQuestionList.
                StudyRecord studyRecord = new StudyRecord();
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
        // The ids come from the TestNumber row keyed by flag, wrapped in parentheses for the IN
        // clause.
        String testIDList = "(" + getTestNumberList(context, flag) + ")";
        // LinkedHashMap keeps insertion order, so iterating the map walks questions in the sorted
        // display order.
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
            // Sorting by QuestionType then QuestionId matches loadTopics and queryQuestionList, so
            // the rank stored here equals the question's position in those lists when they load
            // the same ids.
            builder.append(" ORDER BY ");
            builder.append(questionTypeColumn);
            builder.append("  ASC, ");
            builder.append(questionIdColumn);
            builder.append("  ASC");
            cursor = db.rawQuery(builder.toString(), null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Each question id maps to its 0-based rank; if the sorted rows come back as ids
                // 14, 9 and 22, they map to 0, 1 and 2.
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
            // Plain insert of the caller's values under the write lock; a failed insert is only
            // logged.
            dbLock.lock();
            db = DatabaseHelper.getInstance(context).getWritableDatabase();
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
            // Steps run in this order: drop the local question table, attach the bundled database
            // file found under productPath as mydb, copy its DataBaseTest with CREATE TABLE AS
            // SELECT, detach it, then create the index. Any answers stored in the old table are
            // lost.
            String sql = "DROP TABLE IF EXISTS "
                    + dataBaseTestTable;
            db.execSQL(sql);
            sql = "attach database '"
                    + EverStarApplication.productPath
                    + "Resource/KUAIJICONGYE.db' as mydb";
            db.execSQL(sql);
            // CREATE TABLE AS SELECT copies columns and rows but not indexes, which is why the
            // index is created again after the copy.
            sql = "create table " + dataBaseTestTable
                    + " as select * from mydb."
                    + dataBaseTestTable;
            db.execSQL(sql);
            sql = "detach database mydb";
            db.execSQL(sql);
            // The index covers QuestionId and SubQuestionId, the two columns the answer updates in
            // this class filter on.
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
            // CONFLICT_REPLACE lets a second insert for the same DataBaseType (the primary key in
            // recreateTables' definition) replace the existing progress row instead of failing.
            db.insertWithOnConflict(memCurIndexTable, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * 保存答案到数据库
     * @param context
     * @param item       试题实体
     * @param status     区分练习模式还是考试模式，等于0为考试模式，否则为练习模式
     */
    public static void saveAnswer(Context context, TopicEntity item, int status) {
        // A null item returns at once, before the lock is taken.
        if(item ==null){
            return ;
        }
        SQLiteDatabase db =null;
        try {
            dbLock.lock();

            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // The answer update and, in exam mode, the upload-queue row commit together in one
            // transaction under the write lock.
            db.beginTransaction();

            // status 0 is exam mode: MyTestAnswer is updated, then the same answer is queued in
            // TestScheduleUpload with its question, sub-question and database type.
            if(status ==0){
                String testAnswerSql ="";
                String testAnswerScheduleSql ="";
                String testAnswer = String.valueOf(item.getMyTestAnswer());
                // Sub-question id 0 matches on QuestionId alone; a non-zero id also matches
                // SubQuestionId.
                if(item.getSubquestionId() ==0){
                    testAnswerSql = "UPDATE "+dataBaseTestTable+" SET "+
                            myTestAnswerColumn+"=?"+
                            " WHERE "+questionIdColumn+"="+item.getquestionId();

                }else{
                    testAnswerSql = "UPDATE "+dataBaseTestTable+" SET "+
                            myTestAnswerColumn+"=?"+
                            " WHERE "+questionIdColumn+"="+item.getquestionId()+
                            " and "+subQuestionIdColumn+"="+item.getSubquestionId();
                }
                db.execSQL(testAnswerSql, new Object[]{testAnswer});

                // TestScheduleUpload's primary key is (QuestionId, SubQuestionId), so answering
                // the same question again overwrites its pending row instead of adding a second
                // one.
                testAnswerScheduleSql = "insert or replace into "+testScheduleUploadTable+
                        "("+questionIdColumn+","+subQuestionIdColumn+","+dataBaseTypeColumn+","+myTestAnswerColumn+
                        ")values ("+item.getquestionId()+","+item.getSubquestionId()+","+
                        item.getdatabaseType()+",?)";
                SQLiteStatement testAnswerScheduleStatement =db.compileStatement(testAnswerScheduleSql);
                testAnswerScheduleStatement.bindString(1, testAnswer);
                testAnswerScheduleStatement .execute();
                testAnswerScheduleStatement.clearBindings();
            }else{
                // Practice answers only update DataBaseTest and are not queued in
                // TestScheduleUpload by this method.
                String practiceSql ="";
                if(item.getSubquestionId() ==0){
                    practiceSql = "UPDATE "+dataBaseTestTable+" SET "+
                            myPracticeAnswerColumn+"=?"+
                            " WHERE "+questionIdColumn+"="+item.getquestionId();
                }else{
                    practiceSql = "UPDATE "+dataBaseTestTable+" SET "+
                            myPracticeAnswerColumn+"=?"+
                            " WHERE "+questionIdColumn+"="+item.getquestionId()+
                                " and "+subQuestionIdColumn+"="+item.getSubquestionId();
                }
                SQLiteStatement practiceStatement = db.compileStatement(practiceSql);
                practiceStatement.bindString(1, String.valueOf(item.getMyPracticeAnswer()));
                practiceStatement .execute();
                practiceStatement.clearBindings();
            }
            db.setTransactionSuccessful();
       }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            db.endTransaction();
            dbLock.unlock();
       }
    }

    /**
     * Maps the boolean to saveAnswer's status codes: true becomes 0 (exam), false becomes 1
     * (practice).
     */
    public static void saveTestAnswer(Context context,TopicEntity item,boolean testMode) {
        saveAnswer(context, item, testMode ? 0 : 1);
    }

    /**
     * 保存用户错题集里面的数据
     * @param context
     *          程序上下文
     * @param items
     *          需要保存的数据结合
     */
    public static void saveWrongSet(Context context, List<TopicEntity> items) {

        // A null or empty list returns before taking the lock.
        if(items== null || items.size() ==0){
            return;
        }
        SQLiteDatabase db =null;
        try {
            dbLock.lock();

            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();
            // Each item writes two rows: the wrong-set entry with its MainTestItem, and an
            // upload-queue entry with InfoTable 3 and OperFlag 1, the codes this class uses for
            // adding to the wrong set.
            for(int i =0;i <items.size();i++){
                String myWrongSetSql =
                        "insert or replace into MyWrongSet("+questionIdColumn+","+"MainTestItem)values ("+items.get(i).getquestionId()+","+
                                items.get(i).getMainTestItem()+")";
                SQLiteStatement myWrongWetStatement= db.compileStatement(myWrongSetSql);
                myWrongWetStatement.execute();
                myWrongWetStatement.clearBindings();
                // The upload row carries an empty note; its primary key (QuestionId, InfoTable)
                // makes a repeated question overwrite its pending row.
                String userInfoUploadSql =
                        "insert or replace into UserInfoUpload("+questionIdColumn+","+infoTableName+
                                ","+operFlagColumn+","+myNoteColumn+")values ("+items.get(i).getquestionId()+","+
                                "3,1,"+"\"\")";
                SQLiteStatement UserInfoUploadStatement= db.compileStatement(userInfoUploadSql);
                UserInfoUploadStatement.execute();
                UserInfoUploadStatement.clearBindings();
            }
            // One commit covers the whole list, so an exception on any item rolls back every item.
            db.setTransactionSuccessful();
           }catch (Exception e) {
             LogUtils.logException("DBAdapter",e);
        }finally{
            db.endTransaction();
            dbLock.unlock();
        }
    }

    /**
     * 保存答案到数据库
     * @param context 程序上下文
     * @param items   批量保存的数据集合
     * @param topicMode  区分练习模式还是考试模式
     */
    public static void saveAnswers(Context context, List<TopicEntity> items, TopicMode topicMode)
    {
        // A null list returns before taking the lock; an empty list opens and commits an empty
        // transaction.
        if(items ==null){
            return ;
        }
        SQLiteDatabase db =null;
        try {
            dbLock.lock();
            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();
            // Same per-item update as saveAnswer, run for the whole list in one transaction and
            // without queueing TestScheduleUpload rows.
            for (int i = 0;i < items.size();i++){
                /*
                 * 考试模式
                 * */

                String myAnswerSql = "";
                String answerText;
                SQLiteStatement statement;
                // TopicMode.Exam writes MyTestAnswer; any other mode writes MyPraticeAnswer.
                if(topicMode== TopicMode.Exam){
                    answerText = String.valueOf(items.get(i).getMyTestAnswer());
                    if(items.get(i).getSubquestionId()==0){
                        myAnswerSql =
                                " UPDATE "+dataBaseTestTable
                                        +" SET "+myTestAnswerColumn+" =?"
                                        +" WHERE "+questionIdColumn+" = "+items.get(i).getQuestionId();

                    }else{
                        myAnswerSql =
                                " UPDATE "+dataBaseTestTable
                                        +" SET "+myTestAnswerColumn+" =?"
                                        +" WHERE "+questionIdColumn+" = "+items.get(i).getQuestionId()+
                                        " and "+subQuestionIdColumn+" = "+items.get(i).getSubquestionId();
                    }
                } else {
                     /*
                 *   练习模式
                 *   */
                    answerText = String.valueOf(items.get(i).getMyPracticeAnswer());
                    if(items.get(i).getSubquestionId()==0){
                        myAnswerSql =
                                " UPDATE "+dataBaseTestTable
                                        +" SET "+myPracticeAnswerColumn+" =?"
                                        +" WHERE "+questionIdColumn+" = "+items.get(i).getQuestionId();

                    }else{
                        myAnswerSql =
                                " UPDATE "+dataBaseTestTable
                                        +" SET "+myPracticeAnswerColumn+" =?"
                                        +" WHERE "+questionIdColumn+" = "+items.get(i).getQuestionId()+
                                        " and "+subQuestionIdColumn+" = "+items.get(i).getSubquestionId();
                    }
                }

                LogUtils.info("dbAdapter","保存答案:"+myAnswerSql);
                statement = db.compileStatement(myAnswerSql);
                statement.bindString(1, answerText);
                statement.execute();
                statement.clearBindings();
            }
            // Reached only after every item executed; an exception before this leaves the
            // transaction unmarked so endTransaction rolls it back.
            db.setTransactionSuccessful();
            LogUtils.info("DbAdapter","保存答案成功");
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            db.endTransaction();
            dbLock.unlock();
        }
    }


    /**
     * 保存收藏集到本地数据库
     * @param context
     *          程序上下文
     * @param arrays
     *          需要保存的收藏集数据
     */
    public static void saveFavorites(Context context, String[] arrays) {
        if(arrays ==null){
            return ;
        }
        SQLiteDatabase db =null;
        try {
            dbLock.lock();

            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();
            // The statement is compiled once and rebound for each id; bindLong replaces the
            // previous binding of parameter 1.
            String SQL = "INSERT OR REPLACE INTO MyFavorite ("+questionIdColumn+") VALUES(?)";

            SQLiteStatement statement = db.compileStatement(SQL);
            for (int i=0;i<arrays.length;i++) {

                    // Each entry must parse as a long. A non-numeric entry throws, and the
                    // transaction then rolls back every id already written from the array.
                    statement.bindLong(1,Long.parseLong(arrays[i]));
                    statement.executeInsert();
            }
            db.setTransactionSuccessful();
          }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);

       }finally{
            db.endTransaction();
            dbLock.unlock();
        }
    }

    /**
     * 更新积分排名
     * @param position     数据库类型
     * @param credit       积分
     * @param context      程序上下文
     */
    @Deprecated
    public static boolean updateRankingCredit(int position,int credit,Context context) {
        ContentValues args = new ContentValues();
        args.clear();
        // Stores the credit and a readable timestamp from getCurrentTimeText on the MyRanking row
        // whose DataBaseType equals position.
        args.put(creditColumn, credit);
        args.put(doTestTimeColumn, getCurrentTimeText());


        String whereString = dataBaseTypeColumn+"="+position;
        try {
            dbLock.lock();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // Update only: when no row has that DataBaseType nothing is written; insertRanking
            // creates rows.
            db.update("MyRanking", args, whereString, null);
            return true;
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return true;
    }

    /**
     * 保存试题当前答案到本地数据库
     * @param context
     *              程序上下文
     * @param type
     *             数据库类型
     * @param questionId
     *             题目的id
     * @param subquestionId
     *             子题目的id，为0时表示没有子题目
     * @param answerText
     *             当前的答案文本
     * @param isTest
     *             提示当前模式，等于0为考试模式，否则为练习模式
     *
     * @return  返回保存是否成功
     */
    public static boolean saveScheduleAnswers(Context context,  int type, int questionId,int subquestionId, String answerText, int isTest)
    {
        ContentValues values = new ContentValues();
        values.clear();
        // 答案的每个字符之间用逗号分隔
        String text = "";
        // Puts a comma between answer characters, e.g. "ABD" becomes "A,B,D"; a single character
        // stays as it is and an empty answer stays empty.
        for(int i=0;i<answerText.length();i++){
            text = text +answerText.charAt(i);
            if(i<(answerText.length()-1)){
                text +=",";
            }
        }
        answerText = text;

        // isTest 0 targets the exam answer column; any other value targets the practice column.
        if(isTest ==0){
            values.put(myTestAnswerColumn, answerText);
        }else{
            values.put(myPracticeAnswerColumn, answerText);
        }
        String whereString = "";
        // Sub-question id 0 matches on QuestionId alone, as in saveAnswer.
        if(subquestionId ==0){
            whereString = questionIdColumn+"="+questionId;
        }else{
            whereString = questionIdColumn+"="+questionId+" and "+subQuestionIdColumn+"="+subquestionId;
        }
        Cursor mCursor = null;
        try {
            dbLock.lock();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            mCursor = db.query(testScheduleUploadTable, new String[]{questionIdColumn}, whereString, null, null, null,
                    null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
            // When a pending row for the question exists it is updated; otherwise a new row is
            // inserted.
            if(mCursor.getCount() !=0){
                db.update(testScheduleUploadTable, values, whereString, null);
            }else{
                // Only a new row gets DataBaseType and the ids; the update path leaves the stored
                // type alone.
                values.put(dataBaseTypeColumn,type);
                values.put(questionIdColumn,questionId);
                values.put(subQuestionIdColumn,subquestionId);
                db.insert(testScheduleUploadTable, null, values);
            }
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
       } finally {
            // The nested finally releases the lock even if closing the cursor throws.
            try {
                if (mCursor != null) {
                    mCursor.close();
                }
            } finally {
                dbLock.unlock();
            }
        }
        return true;
    }
    /**
     * 重置做题记录中的答案
     *
     * @param context 程序上下文
     * @param dataBaseType 数据库类型
     * @param topicMode 区分练习模式还是考试模式
     * @param hasRecord 是否同时写入待上传的做题记录
     *
     * @return 更新是否成功
     */
    public static boolean resetTopicAnswers(Context context, int dataBaseType, TopicMode topicMode, boolean hasRecord)
    {
        // The questions to reset are those in the TestNumber list for dataBaseType, wrapped in
        // parentheses for the IN clauses below.
        String mainTestItems = "("+getTestNumberList(context,dataBaseType)+")";
        String sql ="";
        SQLiteDatabase db =null;
        try {
            dbLock.lock();

            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();
            sql = "";
            if(topicMode == TopicMode.Exam){
                // Resetting writes "N", the same marker updateRightAndWrongBatch treats as
                // unanswered.
                sql ="UPDATE "+ dataBaseTestTable+" SET "+myTestAnswerColumn+"=\"N\" WHERE "+questionIdColumn+" in "+
                        mainTestItems;
            }else if(topicMode==TopicMode.Practice){
                sql ="UPDATE "+ dataBaseTestTable+" SET "+myPracticeAnswerColumn+"=\"N\" WHERE "+questionIdColumn+" in "+
                        mainTestItems;
            }
            SQLiteStatement statement =null;

            statement =db.compileStatement(sql);
            statement.execute();
            statement.clearBindings();

            // With hasRecord, both answer columns of every reset question are copied into
            // TestScheduleUpload through INSERT ... SELECT, so the reset is queued for upload
            // under the caller's dataBaseType.
            if(hasRecord){
                sql ="INSERT OR REPLACE INTO TestScheduleUpload ("+questionIdColumn+","+subQuestionIdColumn+","+
                        dataBaseTypeColumn+","+myTestAnswerColumn+","+myPracticeAnswerColumn+") select "+ questionIdColumn+","+
                        subQuestionIdColumn+","+dataBaseType+","+myTestAnswerColumn+","+myPracticeAnswerColumn+" from "+
                        dataBaseTestTable+" where "+dataBaseTestTable+"."+questionIdColumn+" in "+mainTestItems;
                statement =db.compileStatement(sql);
                statement.execute();
                statement.clearBindings();
            }
            // The reset and the copy commit together; an exception in either rolls both back.
            db.setTransactionSuccessful();
        }catch (Exception e) {
              LogUtils.logException("DBAdapter",e);
        }finally{
            db.endTransaction();
            dbLock.unlock();
        }
        return true;
    }

    /**
     * 在中心记录当前的位置信息
     * @param context
     * @param type
     *             数据库类型
     * @param flag
     *             需要更新的字段
     * @param value
     *             需要保存的值
     * @param creditPosition
     *             积分的位置
     */
    public static boolean updateMemCurIndex(
            Context context,
            int type,
            int flag,
            String value,
            String creditPosition)
    {
        String column ="";
        String whereString ="";
        ContentValues args = new ContentValues();

        SQLiteDatabase db = null;
        // flag selects the column: 0 CurTestIndex, 1 to 7 the matching Credit slot, 8
        // NetWorkingRanking, 9 LearningProgress, 10 ElapseTime, 11 CreditPosition, 12
        // CurPracticeIndex.
        if (flag == 0) {
            column = curTestIndexColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        } else if (flag ==1 ){
            // Credit slots also store creditPosition, copy the value into lastCredit and stamp the
            // slot's CreditTime with getCurrentTimeText, so lastCredit always equals the slot
            // written last.
            column = creditOneColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeOneColumn, getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 2){
            column = creditTwoColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeTwoColumn, getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 3){
            column = creditThreeColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeThreeColumn,getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 4)
        {
            column = creditFourColumn;

            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeFourColumn,  getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 5)
        {
            column = creditFiveColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeFiveColumn,  getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 6)
        {
            column = creditSixColumn;

            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeSixColumn,  getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 7)
        {
            column = creditSevenColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeSevenColumn,  getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 8)
        {
            // Flags 0 and 8 to 12 write only their single column; the creditPosition argument is
            // not used for them.
            column = netWorkingRankingColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 9)
        {
            column = learningProgressColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 10)
        {
             column = elapseTimeColumn;
             args.put(column, value);
             whereString = dataBaseTypeColumn+"="+type;
        }else if(flag ==11){
            column = creditPositionColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag ==12){
             column = curPracticeIndexColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        }
        else
        {
            // Any other flag returns false without opening the database or taking the lock.
            return false;
        }
        try {
            dbLock.lock();

            if (db==null) {
                db = DatabaseHelper.getInstance(context).getWritableDatabase();
            }
            // Update only: a type without a MemCurIndex row stays without one; insertMemCurIndex
            // creates rows.
            db.update("MemCurIndex", args, whereString, null);
            return true ;
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return  true ;
    }

    /**
     * 更新各个模块的用时
     * @param context
     *             程序上下文
     * @param type
     *             数据库类型
     * @param elapseTime
     *             需要保存的用时
     *
     * @return 更新是否成功
     */
    public static boolean updateElapseTime(Context context, int type, long elapseTime)
    {
        ContentValues args = new ContentValues();
        args.clear();
        // The long is stored in the ElapseTime column, which getElapseTime reads back with
        // getLong.
        args.put(elapseTimeColumn, elapseTime);
        String whereString = dataBaseTypeColumn+"="+type;
        try {
            dbLock.lock();

            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            db.update("MemCurIndex", args, whereString, null);
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return true ;
    }

    /**
     * 更新各个试卷的心跳时间
     * @param context
     *       程序上下文
     * @param type
     *       数据库的类型
     * @param timeDate
     *       心跳的时间
     *
     * @return
     *       更新结果
     */
    public static boolean updateHeapTime(Context context, int type, String timeDate)
    {
        ContentValues args = new ContentValues();
        args.clear();
        // Writes the caller's text into heapTime; getHeapTime later reads the same column with
        // getInt.
        args.put(heapTimeColumn, timeDate);
        String whereString = dataBaseTypeColumn+"="+type;
        try {
            dbLock.lock();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.update("MemCurIndex", args, whereString, null);
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return true ;
    }

    /**
     * 更新试题的错题集标识
     * @param context
     *              程序上下文
     * @param questionId
     *              表示问题的id
     * @param flagAnswer
     *              表示答案
     * @param type
     *              数据库的类型
     *
     * @return  更新是否成功
     */
    public static boolean updateWrongSetFlag(Context context, int questionId, String flagAnswer, int type)
    {
        ContentValues values = new ContentValues();
        // Alongside the flag, lastTime is stamped with getCurrentTimeText.
        values.put(wrongSetFlagColumn, flagAnswer);
        values.put(lastTimeColumn,getCurrentTimeText());
        String where = questionIdColumn+"="+questionId+" and "+dataBaseTypeColumn+"="+type;
        try {
            dbLock.lock();

            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // The row must match both question id and DataBaseType, and the write happens only
            // when findPageSetByRecord returns 1, the same gate countTestIds uses.
            if(ExamConfig.findPageSetByRecord(
                    context,
                    type)==1)
            {
                db.update(dataBaseTestTable, values, where, null);
            }
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return true ;
    }

    /**
     * 把用户记录保存到本地数据库
     * @param context
     *              程序上下文
     * @param note
     *              用户记录的实体类
     *              @see StudyRecord
     *
     * @return  保存是否成功
     */
    public static boolean saveNote(Context context, StudyRecord note)
    {
        // rc turns true for any non-null note before the database work; only a null note gives
        // false.
        boolean rc = false;
        if(note!=null)
        {
            rc = true;
            ContentValues value = new ContentValues();
            value.clear();
            value.put(myNoteColumn, note.note);
            String where = questionIdColumn+"="+note.count;
            Cursor mCursor = null;
            try {
                dbLock.lock();
                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
                mCursor = db.query("MyNote", new String[] {
                        myNoteColumn
                }, where, null, null, null, null);
                if (mCursor != null) {
                    mCursor.moveToFirst();
                }
                // An existing note row gets only the new text; a new row also stores MainTestItem
                // from note.position and zero for TimeDate and Favorite.
                if(mCursor.getCount() !=0){
                    db.update("MyNote", value, where, null);
                }else
                {
                    value.clear();
                    value.put(questionIdColumn, note.count);
                    value.put(myNoteColumn, note.note);
                    value.put("MainTestItem", note.position);
                    value.put("TimeDate", 0);
                    value.put("Favorite", 0);
                    db.insert("MyNote", null, value);
                }
            }catch (Exception e) {
                LogUtils.logException("DBAdapter",e);
               } finally
            {
                try {
                    if (mCursor != null) {
                        mCursor.close();
                    }
                } finally {
                    dbLock.unlock();
                }
            }

            // After the lock is released, the change is queued with InfoTable 2 (notes) and
            // OperFlag 1 (add), carrying the note text.
            UploadRecord info = new UploadRecord();
            info.questionId = note.count;
            info.infoTable = 2;
            info.operFlag = 1;
            info.myNote = note.note;
            saveUploadInfo(context,info);
        }
        return rc;
    }
	/**
	 * Holds the same column name as myPracticeAnswerColumn under another field name; saveSchedule
	 * builds its practice SQL from this one.
	 */
	public static String myPraticeAnswerColumn = "MyPraticeAnswer";// 我的练习答案

	/**
	 * 
	 * 函数功能：添加到收藏 入口参数：pItem：要添加的题，notify：是否同时记录待上传信息 出口参数：bRet：是否成功
	 */
	public static boolean addFavorite(Context context, StudyRecord pItem,
			boolean notify) {
		if (pItem == null) {
			return false;
		}
		ContentValues args = new ContentValues();
		args.clear();
		// The favourite row holds the question id and, as MainTestItem, the record's position.
		args.put(questionIdColumn, pItem.count);// 试题的id
		args.put("MainTestItem", pItem.position);// 收藏的位置
		int iretInsert = 0;
		Cursor cursor = null;
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			String[] tempCols = new String[] { questionIdColumn };
			String where = questionIdColumn + "=" + pItem.count;
			cursor = db.query("MyFavorite", tempCols, where, null, null,
					null, null);
			if (cursor != null) {
				cursor.moveToFirst();
			}
			// The insert happens only when the question is not yet a favourite, so a duplicate
			// leaves the existing row as it is and iretInsert stays 0.
			if (cursor.getCount() == 0) {
				db.insert("MyFavorite", null, args);// 插入一条记录到本地数据库
				iretInsert = 1;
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

		// An upload record (InfoTable 1, OperFlag 1) is queued only after a real insert and only
		// when notify is set.
		if (iretInsert == 1 && notify) {
			UploadRecord info = new UploadRecord();
			info.questionId = pItem.count;
			info.infoTable = 1;
			info.operFlag = 1;
			info.myNote = "";
			saveUploadInfo(context, info);
		}
		return true;
	}

	/**
	 * 函数功能：保存试题的注释 入口参数：pTag：注释对象 出口参数：bRet：是否成功
	 */
	public static boolean saveNote(Context context, ExamRecord pTag) {
		if (pTag == null) {
			return false;
		}
		ContentValues args = new ContentValues();
		args.clear();
		// This overload is keyed by pTag.index; its update path also rewrites Favorite and
		// TimeDate from the tag, and unlike the StudyRecord overload it queues no upload record.
		args.put(myNoteColumn, pTag.tag);// 注释
		args.put("Favorite", pTag.total);// 收藏标志
		args.put("TimeDate", pTag.timestamp);// 时间戳
		String where = questionIdColumn + "=" + pTag.index;
		Cursor cursor = null;
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			String[] tempCols = new String[] { myNoteColumn };
			cursor = db.query("MyNote", tempCols, where, null, null, null,
					null);// 查看笔记是否已经存在
			if (cursor != null) {
				cursor.moveToFirst();
			}
			if (cursor.getCount() != 0) {// 已存在则更新
				db.update("MyNote", args, where, null);
			} else {// 不存在则插入新的
				// The insert path rebuilds the values so the key column is set, and stores
				// MainTestItem as 0.
				args.clear();
				args.put(questionIdColumn, pTag.index);
				args.put(myNoteColumn, pTag.tag);
				args.put("TimeDate", pTag.timestamp);
				args.put("Favorite", pTag.total);
				args.put("MainTestItem", 0);
				db.insert("MyNote", null, args);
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
	 * 函数功能：保存待上传的用户信息，包括用户笔记、收藏等 入口参数：pUser：上传用户信息的对象 出口参数：bRet：是否成功
	 */

	public static boolean saveUploadInfo(Context context, UploadRecord pUser) {
		if (pUser == null) {
			return false;
		}
		ContentValues args = new ContentValues();// 保存数据的类似字典的容器
		args.clear();
		// The queue holds one row per (QuestionId, InfoTable) pair. An existing row keeps its key
		// and only OperFlag and MyNote change, so a later remove (OperFlag 2) overwrites an
		// earlier pending add (OperFlag 1) for the same item.
		args.put(operFlagColumn, pUser.operFlag);// 操作标志
		args.put(myNoteColumn, pUser.myNote);// 注释
		Cursor cursor = null;
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();// 获得数据库对象
			// Both question id and info table are numeric and spliced into the WHERE clause.
			String where = questionIdColumn + "=" + pUser.questionId + " and "
					+ infoTableName + "=" + pUser.infoTable;
			String[] tempCols = new String[] { questionIdColumn, infoTableName };
			cursor = db.query("UserInfoUpload", tempCols, where, null, null,
					null, null);
			if (cursor != null) {
				cursor.moveToFirst();
			}
			if (cursor.getCount() != 0) {
				db.update("UserInfoUpload", args, where, null);
			} else {
				// The insert path rebuilds the values so the two key columns are included.
				args.clear();
				args.put(questionIdColumn, pUser.questionId);
				args.put(infoTableName, pUser.infoTable);
				args.put(operFlagColumn, pUser.operFlag);
				args.put(myNoteColumn, pUser.myNote);
				db.insert("UserInfoUpload", null, args);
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
	 * 函数功能：更新笔记的时间戳 入口参数：hashCodes，以逗号分隔的试题编号，timeDate，新的时间戳
	 * 出口参数：bRet：是否成功
	 */
	public static boolean updateNoteTime(Context context, String hashCodes,
			Long timeDate) {
		ContentValues args = new ContentValues();// 保存数据的类似字典的容器
		args.clear();
		args.put("TimeDate", timeDate);// 时间戳
		try {
			dbLock.lock();
			// Each comma-separated id becomes one bound parameter after trimming, e.g. "3, 7,9"
			// gives "QuestionID in (?,?,?)" with arguments "3", "7" and "9".
			String[] ids = hashCodes.split(",");
			StringBuilder placeholders = new StringBuilder();
			for (int i = 0; i < ids.length; i++) {
				ids[i] = ids[i].trim();
				if (i > 0) {
					placeholders.append(",");
				}
				placeholders.append("?");
			}
			// Matching on bound text arguments lets SQLite compare them with the integer
			// QuestionId column through its type affinity.
			String where = " QuestionID in (" + placeholders + ")";
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();// 获得数据库对象
			db.update("MyNote", args, where, ids);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return true;
	}

	/**
	 * 函数功能：保存用户答题情况到待上传表，kc为0时保存考试答案，否则保存练习答案
	 */
	public static boolean saveSchedule(Context context,
			List<AnswerRecord> testList, int kc) {
		// A null or empty list returns false before taking the lock; otherwise the method returns
		// true.
		if (testList == null || testList.size() == 0) {
			return false;
		}
		SQLiteDatabase database = null;
		try {
			dbLock.lock();
			database = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			database.beginTransaction();
			int length = testList.size();
			for (int index = 0; index < length; index++) {
				SQLiteStatement statement = null;
				// kc 0 queues exam answers and any other value practice answers; ids arrive as
				// strings and go through Integer.parseInt, so one bad id throws and rolls back the
				// whole list.
				if (kc == 0) {
					String sql = "insert or replace into TestScheduleUpload("
							+ questionIdColumn + "," + subQuestionIdColumn
							+ "," + dataBaseTypeColumn + ","
							+ myTestAnswerColumn + ")" + "values ("
							+ Integer.parseInt(testList.get(index).getQuestionId())
							+ ","
							+ Integer.parseInt(testList.get(index).getSubQuestionId())
							+ ","
							+ testList.get(index).getDataBaseType() + ",?)";
					statement = database.compileStatement(sql);
				} else {
					String sql = "insert or replace into TestScheduleUpload("
							+ questionIdColumn + "," + subQuestionIdColumn
							+ "," + dataBaseTypeColumn + ","
							+ myPraticeAnswerColumn + ")" + "values ("
							+ Integer.parseInt(testList.get(index).getQuestionId())
							+ ","
							+ Integer.parseInt(testList.get(index).getSubQuestionId())
							+ ","
							+ testList.get(index).getDataBaseType() + ",?)";
					statement = database.compileStatement(sql);
				}
				// 答案作为参数绑定，而不是拼接到SQL中
				statement.bindString(1, String.valueOf(testList.get(index).getAnswer()));
				// Each row is keyed by (QuestionId, SubQuestionId), so a repeated pair within the
				// list leaves only the last answer.
				statement.execute();
				statement.clearBindings();
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			database.endTransaction();
			dbLock.unlock();
		}
		return true;
	}

	/**
	 * 函数功能：保存用户信息 入口参数：info:用户信息 出口参数：bRet：是否成功
	 */
	public static boolean saveUserInfo(UserInfo info, Context context) {
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase(); // 获得数据库对象
			ContentValues args = new ContentValues();
			args.clear();
			// The phone number is stored as the user name, and the VIP level is stored as given.
			args.put(userNameColumn, info.getPhoneNum());// 设置用户名
			args.put(columnPassWord, info.getPassword());// 设置密码
			args.put(vipLevelColumn, info.getVIPLevel());// 设置登陆结果（VIP级别）
			// Only the row with UserId 1 is updated; when it does not exist nothing is written
			// (insertUserInfo creates rows).
			String where = userIdColumn + "=1";
			db.update("UserInfo", args, where, null);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
			return false;
		} finally {
			dbLock.unlock();
		}

		return false;
	}

	/**
	 * 函数功能：保存用户密码 入口参数：password:用户密码 出口参数：bRet：是否成功
	 */
	@Deprecated
	public static boolean savePassword(String password, Context context) {
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase(); // 获得数据库对象
			ContentValues args = new ContentValues();
			args.clear();
			args.put(columnPassWord, password);// 设置密码
			// Same single-row convention as saveUserInfo: only the row with UserId 1 changes.
			String where = userIdColumn + "=1";
			db.update("UserInfo", args, where, null);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
			return true;
		} finally {
			dbLock.unlock();
		}

		return true;
	}

	public static int getHeapTime(Context context, int subjectId) {
		Cursor cursor = null;
		int heapTime;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context)
					.getReadableDatabase();
			String where = dataBaseTypeColumn + "=" + subjectId;
			String tempCols[] = new String[] { heapTimeColumn };
			cursor = db.query(memCurIndexTable, tempCols, where, null, null,
					null, null);
			// A type with no MemCurIndex row gives 0; otherwise heapTime of the first row is read
			// as an int, and any exception also gives 0.
			if ((null != cursor) && (cursor.getCount() == 0)) {
				heapTime = 0;
			} else {
				cursor.moveToFirst();
				heapTime = cursor.getInt(cursor.getColumnIndex(heapTimeColumn));
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
			heapTime = 0;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return heapTime;
	}

	/**
	 * 重新设置当前答题位置
	 * 
	 * @param context
	 * @param databaseType
	 *            题目所在的数据库
	 */
	public static int rescheduleTest(Context context, int databaseType,
			String schedule) {
		// The stored CreditPosition, 1 when the type has no row, doubles as the updateMemCurIndex
		// flag.
		int nowPos = getCreditPosition(context, databaseType);// 当前位置
		// Positions 1 to 7 write the schedule into that Credit slot and advance to nowPos % 7 + 1:
		// position 3 writes CreditThree and moves to 4, position 7 writes CreditSeven and wraps to
		// 1. The method returns 0 on every path.
		updateMemCurIndex(context, databaseType, nowPos, schedule, ""
				+ (nowPos % 7 + 1));
		return 0;
	}

	/**
	 * 获得笔记的内容
	 * 
	 * @param index
	 *            试题编号
	 * @return 笔记的内容
	 */
	public static String getNoteContent(int index, Context context) {
		String noteContent = "";
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context)
					.getReadableDatabase();
			String where = questionIdColumn + "=" + index;
			String[] noteColumn = new String[] { myNoteColumn };
			cursor = db.query("MyNote", noteColumn, where, null, null, null,
					null);
			if (cursor != null) {
				cursor.moveToFirst();
			}
			// A question without a note returns the empty string.
			if (cursor.getCount() != 0) {
				noteContent = cursor.getString(cursor.getColumnIndex(myNoteColumn));// 获得当前的笔记
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return noteContent;
	}

	/**
	 * 函数功能：获取一系列带标志的试题(收藏，错题，普遍收藏，普遍做错，笔记)
	 * 
	 * 入口参数：IndexType，为1时查询试题表，否则不查询；type，1：收藏，2：错题，3：普遍收藏，4：普遍做错，其他：笔记
	 * 
	 * 每道题表示为 #QuestionId#DataBaseType#@TestSubject@QuestionAnswer@AnswerA@AnswerB@AnswerC
	 * 接着是 AnswerD@AnswerE@FavoriteFlag@WrongSetFlag@MyAnswer@MyNote@Analysis@PreTestSubject@CommonTestSubject
	 * 
	 * 返回值：result,试题列表
	 */
	public static List<String> getQuestionList(Context context, int IndexType,
			int type) {
		List<String> result = new ArrayList<String>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context)
					.getReadableDatabase();
			String[] cols = new String[] { "TestID", "CommonTestSubject",
					"PreTestSubject", "TestSubject", questionIdColumn,
					answerAColumn, "AnswerB", "AnswerC", "AnswerD",
					"AnswerE", questionAnswerColumn, questionTypeColumn,
					dataBaseTypeColumn, myAnswerColumn, favoriteFlagColumn,
					wrongSetFlagColumn, populateFavoriteColumn,
					populateWrongSetColumn, myNoteColumn, analysisColumn };
			// type picks the flag column in DataBaseTest: 1 FavoriteFlag, 2 WrongSetFlag, 3
			// populateFavorite, 4 populateWrongSet, anything else MyNoteFlag.
			String reference;
			if (type == 1) {
				reference = "FavoriteFlag=1";
			} else if (type == 2) {
				reference = "WrongSetFlag=1";
			} else if (type == 3) {
				reference = "populateFavorite=1";
			} else if (type == 4) {
				reference = "populateWrongSet=1";
			} else {
				reference = "MyNoteFlag=1";
			}
			// Only IndexType 1 queries the question table; any other value ends with an empty
			// list.
			if (IndexType == 1) {
				cursor = db.query(dataBaseTestTable, cols, reference, null,
						null, null, null);
			} else {
				cursor = null;
			}
			// 获取数据
			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				// Each entry is "#id#type#@" followed by '@'-separated text columns in the order
				// the method comment lists. Values are the raw stored strings, not passed through
				// hexToUtf8, and a NULL column appears as "null".
				StringBuilder tempInfo = new StringBuilder();
				tempInfo.append("#")
						.append(cursor.getString(cursor
								.getColumnIndex(questionIdColumn)))
						.append("#")
						.append(cursor.getString(cursor
								.getColumnIndex(dataBaseTypeColumn)))
						.append("#@")
						.append(cursor.getString(cursor
								.getColumnIndex("TestSubject")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(questionAnswerColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(answerAColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("AnswerB")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("AnswerC")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("AnswerD")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("AnswerE")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(favoriteFlagColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(wrongSetFlagColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(myAnswerColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(myNoteColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex(analysisColumn)))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("PreTestSubject")))
						.append("@")
						.append(cursor.getString(cursor
								.getColumnIndex("CommonTestSubject")));
				result.add(tempInfo.toString());
				cursor.moveToNext();
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return result;
	}

	public static boolean tableHasColumn(Context context, String tableName,
			String columnName) {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context)
					.getReadableDatabase();
			// Reads the table's CREATE statement from sqlite_master by bound table name; a missing
			// table returns false.
			cursor = db.rawQuery("select sql from sqlite_master where type='table' and name=?",
					new String[] { tableName });
			if (cursor.moveToNext()) {
				String sql = cursor.getString(0);
				// The check is a substring search over the whole statement text, not a parse of
				// its column list.
				if (sql.contains(columnName)) {
					return true;
				}
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Plain insert of the caller's values into MyRanking under the write lock; failures are only
	 * logged.
	 */
	public static void insertRanking(ContentValues initialValues, Context context) {
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase(); // 获得数据库对象
			db.insert("MyRanking", null, initialValues);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
	}


    @Deprecated
    public static void recreateTables(Context context) {
        try {
            dbLock.lock();
            SQLiteDatabase dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
            // Drops the progress, version, favourite, note, wrong-set, id-list, upload-queue,
            // net-rank and learn-time tables with all their rows, then recreates each one empty;
            // DataBaseTest, MyRanking and UserInfo are not touched.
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

            // MemCurIndex keeps one row per DataBaseType, its primary key, and stores every value
            // as text, including credits and timestamps.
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
                    + "evenCredit text, "
                    + "MemBackup_2 text, "
                    + "MemBackup_3 text,  "
                    + "MemBackup_4 text,  "
                    + "MemBackup_5 text, "
                    + "MemBackup_6 text"
                    + ")"
                    + ";");
            // DataBaseVersion holds a single row in practice; saveDataBaseVersion inserts ID 1 and
            // updates it afterwards.
            dbRW.execSQL("create table if not exists DataBaseVersion (ID integer primary key autoincrement, DBVersion text);");
            dbRW.execSQL("create table if not exists MyFavorite (QuestionId integer primary key, MainTestItem int);");
            dbRW.execSQL("create table if not exists MyNote (QuestionId integer  primary key, MainTestItem integer, MyNote text, TimeDate long, Favorite integer);");
            dbRW.execSQL("create table if not exists MyWrongSet (QuestionId integer primary key, MainTestItem int);");
            dbRW.execSQL("create table if not exists TestNumber (DataBaseType integer  primary key, TestNumberList text, AllTestNum int);");
            // The composite keys of UserInfoUpload and TestScheduleUpload let the INSERT OR
            // REPLACE writers in this class overwrite a pending row instead of adding a duplicate.
            dbRW.execSQL("create table if not exists UserInfoUpload (QuestionId integer, InfoTable integer, OperFlag integer, MyNote text, primary key (QuestionId, InfoTable));");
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
                    // Integer.valueOf throws for a non-numeric id, which aborts the loop and rolls
                    // back every chapter already written.
                    int questionId = Integer.valueOf(oneChapter.getQuestionId());
                    int notes = oneChapter.getNotes();
                    int wrongs = oneChapter.getWrongs();
                    int dos = oneChapter.getDos();
                    int favorites = oneChapter.getFavorites();
                    // The four counters are ints spliced into the SQL; the NotesNum, WrongsNum,
                    // AllDosNum and AllFavoritesNum columns are the ones addDataBaseTestColumns
                    // adds.
                    String updateSql = "UPDATE " + dataBaseTestTable + " SET NotesNum=" + notes + ",WrongsNum=" + wrongs + ",AllDosNum=" + dos + ",AllFavoritesNum=" + favorites
                            + " WHERE " + questionIdColumn
                            + "=" + questionId;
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
     * A null array does nothing; otherwise all ids are written in one transaction under the write
     * lock.
     */
    public static void insertWrongSetIds(Context context, String[] wrongsIdes) {
        if (wrongsIdes != null) {
            SQLiteDatabase dbRW = null;
            SQLiteStatement sql = null;
            try {
                dbLock.lock();

                dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();

                dbRW.beginTransaction();
                // Each row carries only the question id; MainTestItem is not set and no upload
                // record is queued.
                String compiledSql = "INSERT OR REPLACE INTO MyWrongSet (" + questionIdColumn +
                        ") VALUES(?)";
                sql = dbRW.compileStatement(compiledSql);
                for (int i = 0; i < wrongsIdes.length; i++) {
                    // Long.parseLong throws on a non-numeric entry, and the transaction then rolls
                    // back every id written so far.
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
            // Copies the first UserInfo row into the caller's object; with no row the object is
            // left unchanged.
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
            // populateFavorite is set to "1" for the question of that type only when
            // findPageSetByRecord returns 1; getQuestionList type 3 reads this flag and
            // resetFavoriteFlags clears it.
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
        // Same gate as markPopulatedFavorite, but it writes the given FavoriteFlag and stamps
        // lastTime.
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
     * The note row is deleted whether or not one exists; failures are only logged.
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
        // When isHistoryPaper is true the delete is queued with InfoTable 2 and OperFlag 2, which
        // overwrites any pending add for the same note.
        if (isHistoryPaper) {
            UploadRecord uploadRecord = new UploadRecord();
            uploadRecord.questionId = questionId;
            uploadRecord.infoTable = 2;
            uploadRecord.operFlag = 2;
            uploadRecord.myNote = "";
            saveUploadInfo(context, uploadRecord);
        }
        return true;
    }

    public static boolean insertWrongQuestion(Context context, StudyRecord studyRecord) {
        if (studyRecord == null) {
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.clear();
        cv.put(questionIdColumn, studyRecord.count);
        cv.put("MainTestItem", studyRecord.position);
        boolean isInserted = false;
        Cursor cursor = null;
        try {
            dbLock.lock();
            SQLiteDatabase dbRW = DatabaseHelper.getInstance(context).getWritableDatabase();
            // The check and the insert happen under one lock hold, so a question already in the
            // wrong set is left as it is and nothing is queued.
            cursor = dbRW.query("MyWrongSet", new String[]{questionIdColumn}, questionIdColumn + "=" + studyRecord.count, null, null, null, null);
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
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                dbLock.unlock();
            }
        }
        // Only a new entry queues an upload row (InfoTable 3, OperFlag 1).
        if (isInserted) {
            UploadRecord uploadRecord = new UploadRecord();
            uploadRecord.questionId = studyRecord.count;
            uploadRecord.infoTable = 3;
            uploadRecord.operFlag = 1;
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
            // The version is kept in one row: an existing row is updated with no WHERE clause,
            // otherwise a row with ID 1 is inserted.
            if (cursor.getCount() != 0) {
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

    public static StudyRecord getWrongSet(int questionId, Context context) {
        Cursor cursor = null;
        StudyRecord data = null;
        try {
            SQLiteDatabase dbRead = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = dbRead.query("MyWrongSet", new String[]{questionIdColumn, "MainTestItem"}, questionIdColumn + "=" + questionId, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // null when the question is not in the wrong set; otherwise a record with count set to
            // the question id and position to MainTestItem.
            if (cursor.getCount() != 0) {
                data = new StudyRecord();
                data.count = cursor.getInt(cursor.getColumnIndex(questionIdColumn));
                data.position = cursor.getInt(cursor.getColumnIndex("MainTestItem"));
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
            // More columns are projected than are appended; only the seven credit pairs and
            // lastCredit reach the summary.
            String[] columnsAll = new String[]{dataBaseTypeColumn, curTestIndexColumn, creditOneColumn, creditTimeOneColumn,
                    creditTwoColumn, creditTimeTwoColumn, creditThreeColumn, creditTimeThreeColumn, creditFourColumn,
                    creditTimeFourColumn, creditFiveColumn, creditTimeFiveColumn, creditSixColumn, creditTimeSixColumn,
                    creditSevenColumn, creditTimeSevenColumn, netWorkingRankingColumn, learningProgressColumn, elapseTimeColumn,
                    creditPositionColumn, lastCreditColumn};
            SQLiteDatabase dbRead = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = dbRead.query(memCurIndexTable, columnsAll, dataBaseTypeColumn + "=" + dataBaseType, null, null, null, null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                // Produces 15 values framed by '#', as "#c1#t1#c2#t2#...#c7#t7#last#"; a NULL
                // column appears as "null", and a missing row gives the empty string.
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

	/**
	 * 获取考试列表
	 * 
	 * @param context
	 *            上下文对象
	 * @param mainTestItem
	 *            主考试项，0 表示全部
	 * @param loadType
	 *            加载的类型：1：收藏；2：错题；3、4：指定题目序列；5：笔记
	 */
	public static List<StudyRecord> queryQuestionList(Context context, int mainTestItem, int loadType) {
		Cursor c = null;
		String selectSql = "";

		String questionAnswer = null;
		String questionType;

		List<StudyRecord> tempList = new ArrayList<StudyRecord>();
		try {

			DatabaseHelper datbasehelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = datbasehelper.getReadableDatabase();

			// loadType 1, 2 and 5 inner-join favourites, wrong set or notes so only marked
			// questions return; a non-zero mainTestItem is added to the join condition, which for
			// an inner join filters like a WHERE.
			if (loadType == 1) {
				if (mainTestItem == 0) {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyFavorite ON " + dataBaseTestTable + "." + questionIdColumn + "="
							+ "MyFavorite." + questionIdColumn + " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, "
							+ dataBaseTestTable + "." + questionIdColumn + "  ASC";
				} else {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyFavorite ON " + dataBaseTestTable + ".MainTestItem = "
							+ mainTestItem + " and " + dataBaseTestTable + "." + questionIdColumn + "=" + "MyFavorite." + questionIdColumn
							+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
							+ "  ASC";
				}
			} else if (loadType == 2) {
				if (mainTestItem == 0) {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyWrongSet ON " + dataBaseTestTable + "." + questionIdColumn + "="
							+ "MyWrongSet." + questionIdColumn + " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, "
							+ dataBaseTestTable + "." + questionIdColumn + "  ASC";
				} else {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyWrongSet ON " + dataBaseTestTable + ".MainTestItem = "
							+ mainTestItem + " and " + dataBaseTestTable + "." + questionIdColumn + "=" + "MyWrongSet." + questionIdColumn
							+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
							+ "  ASC";

				}
			} else if (loadType == 3) {
				// loadType 3 and 4 take their id lists from TestNetRank rows 1 and 2.
				String qustionStr2 = "(" + queryTestNumberListFromNetRank(context, 1) + ")";

				selectSql = "SELECT * FROM DataBaseTest WHERE " + questionIdColumn + " in " + qustionStr2 + " ORDER BY " + dataBaseTestTable + "."
						+ questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn + "  ASC";

			} else if (loadType == 4) {
				String qustionStr3 = "(" + queryTestNumberListFromNetRank(context, 2) + ")";

				selectSql = "SELECT * FROM DataBaseTest WHERE " + questionIdColumn + " in " + qustionStr3 + " ORDER BY " + dataBaseTestTable + "."
						+ questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn + "  ASC";

			} else if (loadType == 5) {
				if (mainTestItem == 0) {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyNote ON " + dataBaseTestTable + "." + questionIdColumn + "="
							+ "MyNote." + questionIdColumn + " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, "
							+ dataBaseTestTable + "." + questionIdColumn + "  ASC";
				} else {
					selectSql = "SELECT * FROM " + dataBaseTestTable + " INNER JOIN MyNote ON " + dataBaseTestTable + ".MainTestItem = "
							+ mainTestItem + " and " + dataBaseTestTable + "." + questionIdColumn + "=" + "MyNote." + questionIdColumn + " ORDER BY "
							+ dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn + "  ASC";
				}
			}

			// Any other loadType leaves the SQL empty; rawQuery then throws and the empty list is
			// returned.
			c = db.rawQuery(selectSql, null);

			c.moveToFirst();

			while (!c.isAfterLast()) {
				// Records are built as in queryQuestions: answer and type stay raw, the other text
				// columns are decoded, and formatAnswerText builds the label.
				questionAnswer = c.getString(c.getColumnIndex(questionAnswerColumn));
				questionType = c.getString(c.getColumnIndex(questionTypeColumn));
				String analysis = hexToUtf8(c.getString(c.getColumnIndex("Analysis")));

				String a = hexToUtf8(c.getString(c.getColumnIndex("AnswerA")));
				String b = hexToUtf8(c.getString(c.getColumnIndex("AnswerB")));
				String d = hexToUtf8(c.getString(c.getColumnIndex("AnswerC")));
				String e = hexToUtf8(c.getString(c.getColumnIndex("AnswerD")));
				String f = hexToUtf8(c.getString(c.getColumnIndex("AnswerE")));
				// 题目和答案放在label里面
				String questionAndAnswer = formatAnswerText(questionType, questionAnswer, a, b, d, e, f, analysis);

				int qId = c.getInt(c.getColumnIndex(questionIdColumn));

				StudyRecord rd = new StudyRecord();

				rd.setCount2(qId);
				rd.setName2(hexToUtf8(c.getString(c.getColumnIndex("CommonTestSubject"))));
				rd.setCode2(hexToUtf8(c.getString(c.getColumnIndex("TestSubject"))));
				rd.setLabel2(questionAndAnswer);

				tempList.add(rd);

				c.moveToNext();
			}

		} catch (Exception e1) {
			LogUtils.logException("DBAdapter", e1);
		} finally {
			// 关闭Cursor
			if (c != null) {
				c.close();
			}

		}

		return tempList;
	}

	/**
	 * 更新该题为已生成到错题集
	 */
	public static boolean markQuestionPopulated(int sCate, int qId, Context context) {
		try {

			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = datbasehelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.clear();
			// populateWrongSet is set to "1"; resetWrongSetFlags later clears it on every row.
			values.put(populateWrongSetColumn, "1");

			String selections = questionIdColumn + "=" + qId + " and " + dataBaseTypeColumn + "=" + sCate;

			int storeTestBank = ExamConfig.findPageSetByRecord(context, sCate);

			// The update runs only when findPageSetByRecord returns 1 for sCate, as in
			// markPopulatedFavorite.
			if (storeTestBank == 1)
				db.update(dataBaseTestTable, values, selections, null);

			return false;
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return false;
	}

	/**
	 * 重置收藏标志
	 */
	public static boolean resetFavoriteFlags(Context context) {
		try {
			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = datbasehelper.getWritableDatabase();

			ContentValues values = new ContentValues();

			values.clear();
			values.put(populateFavoriteColumn, 0);

			String lastTime = getCurrentTimeText();

			values.put(lastTimeColumn, lastTime);
			// No WHERE clause: every DataBaseTest row gets populateFavorite 0 and the same
			// lastTime stamp.
			db.update(dataBaseTestTable, values, null, null);

			return false;
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return false;
	}

	/**
	 * 保存题目序列
	 */
	public static boolean saveTestNumberList(Context context, int dbCatg, String gId) {
		// 每种题库只保留最近一次
		if (gId.endsWith(",")) {
			// One trailing and one leading comma are removed, so ",4,5,6," becomes "4,5,6".
			gId = gId.substring(0, gId.length() - 1);
		}
		if (gId.startsWith(",")) {
			gId = gId.substring(1);
		}

		ContentValues values = new ContentValues();

		// The count stored as AllTestNum is the number of comma-separated pieces, so "4,5,6"
		// stores 3.
		String[] s = gId.split(",");
		values.clear();
		values.put(testNumberListColumn, gId);
		values.put("AllTestNum", s.length);
		Cursor c = null;
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			String[] columns = new String[] { testNumberListColumn };
			String selections = dataBaseTypeColumn + "=" + dbCatg;
			c = db.query("TestNumber", columns, selections, null, null, null, null);

			if (c != null) {
				c.moveToFirst();
			}
			// Upsert by DataBaseType keeps only the most recent list for each type.
			if (c.getCount() != 0) {
				db.update("TestNumber", values, selections, null);
			} else {
				values.clear();
				values.put(dataBaseTypeColumn, dbCatg);
				values.put(testNumberListColumn, gId);
				values.put("AllTestNum", s.length);
				db.insert("TestNumber", null, values);
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (c != null) {
				c.close();
			}
			dbLock.unlock();
		}
		return true;
	}

	/**
	 * 判断表是否存在，
	 */
	public static boolean isTableExists(Context context, String tableName) {
		boolean result = false;
		Cursor c = null;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			// count(*) returns exactly one row, so the loop reads it once and a positive count
			// means the table exists.
			c = db.rawQuery("select count(*) as c from sqlite_master where type='table' and name=?", new String[] { tableName });
			while (c.moveToNext()) {
				int count = c.getInt(0);
				if (count > 0) {
					result = true;
				}
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		}

		return result;
	}

	/**
	 * 批量插入数据
	 */
	public static boolean updateRightAndWrongBatch(Context context, List<TopicEntity> topicEntities) {
		if (topicEntities == null || topicEntities.size() == 0)
			return false;
		SQLiteDatabase mDb = null;
		try {
			dbLock.lock();
			mDb = DatabaseHelper.getInstance(context).getWritableDatabase();
			mDb.beginTransaction(); // 手动设置开始事务
			SQLiteStatement uploadInfo;
			for (int i = 0; i < topicEntities.size(); i++) {
				// 只处理已作答的题目：答对记入上传表，答错再记入错题集
				if (topicEntities.get(i).getMyTestAnswer() != null && topicEntities.get(i).getMyTestAnswer().compareTo("N") != 0
						&& topicEntities.get(i).getMyTestAnswer().compareTo("") != 0) {
					// Unanswered items (null, "N" or empty) are skipped. The comparison with the
					// right answer is exact string equality, so "AB" matches only "AB". A match
					// queues InfoTable 4 with OperFlag 1.
					if (topicEntities.get(i).getMyTestAnswer().compareTo(topicEntities.get(i).getRightAnswer()) == 0) {
						uploadInfo = mDb.compileStatement("insert or replace into UserInfoUpload(" + questionIdColumn + "," + infoTableName + ","
								+ operFlagColumn + "," + myNoteColumn + ")" + "values (" + topicEntities.get(i).getquestionId() + ",4,1,\"\")");
						uploadInfo.execute();
						uploadInfo.clearBindings();
					} else {

						// A wrong answer adds the question to MyWrongSet with its MainTestItem and
						// queues InfoTable 3 with OperFlag 1; both writes share the batch
						// transaction.
						String insertWrongSql = "insert or replace into MyWrongSet(" + questionIdColumn + ",MainTestItem)" + "values ("
								+ topicEntities.get(i).getquestionId() + "," + topicEntities.get(i).getMainTestItem() + ")";

						uploadInfo = mDb.compileStatement(insertWrongSql);
						uploadInfo.execute();
						uploadInfo.clearBindings();

						uploadInfo = mDb.compileStatement("insert or replace into UserInfoUpload(" + questionIdColumn + "," + infoTableName + ","
								+ operFlagColumn + "," + myNoteColumn + ")" + "values (" + topicEntities.get(i).getquestionId() + ",3,1,\"\")");

						uploadInfo.execute();
						uploadInfo.clearBindings();

					}
				}
			}
			mDb.setTransactionSuccessful(); // 一定要最后设置成功, 不然就回滚了
		} catch (Exception e) {
			LogUtils.logException("updateRightAndWrongBatch", e);
		} finally {
			mDb.endTransaction();
			dbLock.unlock();
		}

		return true;
	}

	/**
	 * 获得信用值位置
	 */
	public static int getCreditPosition(Context context, int dbCatg) {
		Cursor c = null;
		// Defaults to 1 when the type has no progress row, which makes rescheduleTest start at
		// CreditOne.
		int tempPos = 1;
		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			String[] columns = new String[] { creditPositionColumn };
			String selections = dataBaseTypeColumn + "=" + dbCatg;
			c = db.query("MemCurIndex", columns, selections, null, null, null, null);
			c.moveToFirst();
			if (c.getCount() != 0) {
				// CreditPosition is text in the table definition and is read with getInt.
				tempPos = c.getInt(c.getColumnIndex(creditPositionColumn));
			} else {
				tempPos = 1;
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return tempPos;
	}

	/**
	 * 录得错题集，如果是正确的则为“”
	 */
	public static String getWrongQuestionId(int qid, int smainTestItem, Context context) {
		Cursor c = null;
		String result = "";

		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			String[] columns = new String[] { questionIdColumn };
			// A match needs both the question id and the MainTestItem; the id comes back as text,
			// or "" when there is no match.
			String selections = questionIdColumn + "=" + qid + " and MainTestItem=" + smainTestItem;
			c = db.query("MyWrongSet", columns, selections, null, null, null, null);
			if (c != null) {
				c.moveToFirst();
			}
			if (c.getCount() != 0) {
				result = c.getString(c.getColumnIndex(questionIdColumn));
			} else {
				result = "";
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return result;
	}

	/**
	 * 检查该题是否是第一次做错
	 */
	@Deprecated
	public static String getFirstWrongQuestionId(int qid, Context context) {
		Cursor c = null;
		String result = "";

		try {
			SQLiteDatabase db = DatabaseHelper.getHelper(context).getReadableDatabase();
			String[] columns = new String[] { questionIdColumn };
			// Same lookup as getWrongQuestionId without the MainTestItem condition.
			String selections = questionIdColumn + "=" + qid;
			c = db.query("MyWrongSet", columns, selections, null, null, null, null);
			if (c != null) {
				c.moveToFirst();
			}
			if (c.getCount() != 0) {
				result = c.getString(c.getColumnIndex(questionIdColumn));
			} else {
				result = "";
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return result;
	}

	/**
	 * 重置错题集
	 */
	public static boolean resetWrongSetFlags(Context context) {
		try {
			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);

			SQLiteDatabase db = datbasehelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.clear();
			values.put(populateWrongSetColumn, 0);

			String lastTime = getCurrentTimeText();
			values.put(lastTimeColumn, lastTime);

			// No WHERE clause: every DataBaseTest row gets populateWrongSet 0 and the same
			// lastTime stamp.
			db.update(dataBaseTestTable, values, null, null);
			return false;
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return false;
	}

	/**
	 * 保存初始信用值
	 */
	public static boolean saveCreditOne(Context context, int dbCatg, int initCredit) {

		ContentValues values = new ContentValues();

		String selections = dataBaseTypeColumn + "=" + dbCatg;
		// The initial credit goes into both CreditOne and lastCredit of the type's progress row;
		// no row is inserted when none exists.
		values.put(creditOneColumn, initCredit);

		values.put(lastCreditColumn, initCredit);

		String where = dataBaseTypeColumn + "=" + dbCatg;
		try {
			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = datbasehelper.getWritableDatabase();

			db.update("MemCurIndex", values, where, null);

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}

		return true;
	}

	/**
	 * 保存到到网络排名
	 */
	public static boolean saveTestNetRank(Context context, int dbCatg, String gId) {
		Cursor c = null;
		ContentValues values = new ContentValues();
		values.clear();
		values.put(testNumberListColumn, gId);
		try {
			dbLock.lock();
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			String[] columns = new String[] { testNumberListColumn };
			// Upsert keyed by InfoTable; rows 1 and 2 are the lists loadTopics and
			// queryQuestionList read for modes 3 and 4.
			String selections = infoTableName + "=" + dbCatg;
			c = db.query("TestNetRank", columns, selections, null, null, null, null);

			if (c != null) {
				c.moveToFirst();
			}
			if (c.getCount() != 0) {
				db.update("TestNetRank", values, selections, null);
			} else {
				values.clear();
				values.put(infoTableName, dbCatg);
				values.put(testNumberListColumn, gId);
				db.insert("TestNetRank", null, values);
			}
		} catch (Exception e) {
			LogUtils.logException("UpdateTestNetRank", e);
		} finally {
			if (c != null) {
				c.close();
			}
			dbLock.unlock();
		}
		return true;
	}

	/**
	 * 更新信用值时间
	 */
	public static int updateCreditTime(Context context, int catg) {

		ContentValues values = new ContentValues();

		String selections = dataBaseTypeColumn + "=" + catg;

		// Only CreditTimeOne is restamped; the method returns 0 on every path.
		values.put(creditTimeOneColumn, getCurrentTimeText());
		try {
			dbLock.lock();
			DatabaseHelper datbasehelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = datbasehelper.getWritableDatabase();

			db.update("MemCurIndex", values, selections, null);

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}

		return 0;
	}

    public static List<String> getRankingList(Context context) {
        List<String> list = new ArrayList<String>();
        Cursor cursor = null;
        SQLiteDatabase database;
        try {
            database = DatabaseHelper.getHelper(context).getReadableDatabase();
            cursor = database.query("MyRanking", new String[]{dataBaseTypeColumn,
                    creditColumn, doTestTimeColumn}, null, null, null, null,
                    "DataBaseType ASC");
            // An empty MyRanking returns null rather than an empty list, so callers must check for
            // null.
            if (cursor.getCount() == 0) {
                list = null;
                return list;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // One "#type#credit#time" string per row, ordered by ascending DataBaseType.
                String record = "#"
                        + cursor.getString(cursor
                        .getColumnIndex(dataBaseTypeColumn)) + "#"
                        + cursor.getString(cursor.getColumnIndex(creditColumn))
                        + "#"
                        + cursor.getString(cursor
                        .getColumnIndex(doTestTimeColumn));
                list.add(record);
                cursor.moveToNext();
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    public static void updateByType(Context context, int level, int flag) {
        // level is passed on as a question id: flag 1 removes it from the wrong set, 2 deletes its
        // note, anything else removes the favourite, and each path queues an upload record.
        switch (flag) {
            case 1:
                removeWrongSet(context, level);
                break;
            case 2:
                deleteNote(context, level, true);
                break;

            default:
                removeFavorite(context, level);
                break;
        }
    }

    /**
     * 判断是否已存在当前进度
     */
    public static boolean hasCurrentIndex(Context context, int level) {
        Cursor cursor = null;
        boolean isHas = false;
        SQLiteDatabase database = null;
        try {
            database = DatabaseHelper.getHelper(context).getReadableDatabase();
            String selection = dataBaseTypeColumn + "=" + level;
            // The query projects every column, but only the presence of a row matters here.
            cursor = database
                    .query(memCurIndexTable, null, selection, null, null, null,
                            null);
            // 能移动到第一条记录即表示存在
            isHas = cursor.moveToNext();
        } catch (Exception ex) {

            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isHas;
    }

    /**
     * 重置题库的收藏标志
     */
    public static boolean resetFavoriteFlag(Context context, int level, int id) {
        SQLiteDatabase ab = null;
        ContentValues values = new ContentValues();
        values.put(favoriteFlagColumn, "0");
        try {
            dbLock.lock();
            ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            // Only level 1 acts, clearing FavoriteFlag on every DataBaseTest row; other levels
            // change nothing.
            switch (level) {
                case 1:
                    ab.update(dataBaseTestTable, values, null, null);
                    break;
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
        return true;
    }

    // 返回用户信息（顺序：用户名、密码、VIP类型）
    public static String[] getUserInfo(Context context) {
        // Order is user name, password, VIP level; all three stay null when UserInfo has no row.
        String[] userInfo = new String[3];
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getHelper(context).getReadableDatabase().query("UserInfo",
                    new String[]{userNameColumn, columnPassWord, vipLevelColumn}, null, null, null, null,
                    null);
            int count = cursor.getCount();
            if (count != 0) {
                cursor.moveToFirst();
                userInfo[0] = cursor.getString(cursor.getColumnIndex(userNameColumn));
                userInfo[1] = cursor.getString(cursor.getColumnIndex(columnPassWord));
                userInfo[2] = cursor.getString(cursor.getColumnIndex(vipLevelColumn));
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return userInfo;
    }

    // 返回平均分
    public static int getAverageCredit(Context context, int level) {
        int[] creditArray = new int[7]; // 存放最佳成绩
        int allCredit = 0; // 累加成绩
        int count = 0; // 测试次数
        int resultCredit = 0; // 平均分
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getHelper(context)
                    .getReadableDatabase()
                    .query(memCurIndexTable,
                            new String[]{creditOneColumn,
                                    creditTwoColumn, creditThreeColumn,
                                    creditFourColumn, creditFiveColumn,
                                    creditSixColumn, creditSevenColumn},
                            dataBaseTypeColumn + "=" + level, null, null,
                            null, null);
            int resultCount = cursor.getCount();

            if (resultCount == 0) {
                return resultCredit;
            } else {
                cursor.moveToFirst();
                creditArray[0] = cursor.getInt(cursor
                        .getColumnIndex(creditOneColumn));
                creditArray[1] = cursor.getInt(cursor
                        .getColumnIndex(creditTwoColumn));
                creditArray[2] = cursor.getInt(cursor
                        .getColumnIndex(creditThreeColumn));
                creditArray[3] = cursor.getInt(cursor
                        .getColumnIndex(creditFourColumn));
                creditArray[4] = cursor.getInt(cursor
                        .getColumnIndex(creditFiveColumn));
                creditArray[5] = cursor.getInt(cursor
                        .getColumnIndex(creditSixColumn));
                creditArray[6] = cursor.getInt(cursor
                        .getColumnIndex(creditSevenColumn));

                // 遍历存放最佳成绩的数组，累加成绩（999 表示无成绩）
                for (int i = 0; i < creditArray.length; i++) {
                    // 999 marks an empty slot and is left out, so the average covers only the
                    // filled slots; all seven at 999 give 0.
                    if (creditArray[i] != 999) {
                        allCredit += creditArray[i];
                        count++;
                    }
                }
                // Integer division with a remainder check: 80, 81 and 81 sum to 242 over 3,
                // remainder 2 exceeds 3/2 = 1, so the result is 81; 80 and 81 sum to 161 over 2,
                // remainder 1 does not exceed 1, so the result is 80.
                if (0 == count) {
                    resultCredit = 0;
                } else {
                    // 进行四舍五入处理
                    if (allCredit % count > count / 2) {
                        resultCredit = allCredit / count + 1;
                    } else {
                        resultCredit = allCredit / count;
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultCredit;
    }

    // 返回最新的题库版本
    public static String getDataBaseVersion(Context context) {
        String version = "";
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper
                    .getHelper(context)
                    .getReadableDatabase()
                    .query(dataBaseVersionKey, new String[]{dbVersionColumn},
                            null, null, null, null, null);
            if (cursor != null) {
                // 如果游标不为空，确保游标是从头开始遍历
                cursor.moveToFirst();
                int resultCount = cursor.getCount();
                // Empty string when no version row exists.
                if (resultCount != 0) {
                    version = cursor.getString(cursor
                            .getColumnIndex(dbVersionColumn));
                }
            }
        } catch (Exception ex) {

            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return version;
    }

    /**
     * 清空某一类型的笔记，收藏或错题集
     *
     * @param level 为0时清空全部
     * @param flag  flag为1,则操纵错题集；flag为2则操纵笔记；flag为3则操纵收藏夹
     */
    public static boolean deleteByType(Context context, int level, int flag) {
        SQLiteDatabase ab = null;
        try {
            dbLock.lock();
            ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            // level 0 empties the whole table; any other level deletes only rows with that
            // MainTestItem.
            String where = "MainTestItem = " + level;
            // flag values other than 1, 2 and 3 delete nothing, and no path queues upload records.
            if (flag == 1) {
                if (level == 0) {
                    ab.delete("MyWrongSet", null, null);
                } else {
                    ab.delete("MyWrongSet", where, null);

                }
            } else if (flag == 2) {
                if (level == 0) {
                    ab.delete("MyNote", null, null);
                } else {
                    ab.delete("MyNote", where, null);
                }
            } else if (flag == 3) {
                if (level == 0) {
                    ab.delete("MyFavorite", null, null);
                } else {
                    ab.delete("MyFavorite", where, null);
                }
            }

        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
        return true;
    }

    // 返回进度时间
    public static long getElapseTime(Context context, int level) {
        long elapseTime = 0;
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getHelper(context)
                    .getReadableDatabase()
                    .query(memCurIndexTable,
                            new String[]{elapseTimeColumn},
                            dataBaseTypeColumn + "=" + level, null, null, null,
                            null);
            cursor.moveToFirst();
            int resultCount = cursor.getCount();
            if (resultCount != 0) {
                // 0 when the type has no progress row.
                elapseTime = cursor.getLong(cursor
                        .getColumnIndex(elapseTimeColumn));
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return elapseTime;
    }

    // 返回上传信息表中全部的记录
    public static List<UploadRecord> getUploadRecords(Context context) {
        // Returns every queued row in table order; deleteUploadRecord removes rows by category and
        // flag.
        List<UploadRecord> arr = new ArrayList<UploadRecord>();
        String[] tableColumns = new String[]{questionIdColumn, infoTableName,
                operFlagColumn, myNoteColumn};
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getHelper(context).getReadableDatabase()
                    .query(tableUserInfoUpload, tableColumns, null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                UploadRecord record = new UploadRecord();
                // Each row maps field by field onto an UploadRecord.
                record.questionId = cursor.getInt(cursor.getColumnIndex(questionIdColumn));
                record.infoTable = cursor.getInt(cursor.getColumnIndex(infoTableName));
                record.operFlag = cursor.getInt(cursor.getColumnIndex(operFlagColumn));
                record.myNote = cursor.getString(cursor.getColumnIndex(myNoteColumn));
                arr.add(record);
                cursor.moveToNext();
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arr;
    }

    // 根据表名和操作标识删除某一条记录
    public static boolean deleteUploadRecord(Context context, int infoTable, int operFlag) {
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            // Deletes queued rows with this InfoTable and OperFlag across all question ids, e.g.
            // (1, 2) clears every queued favourite removal.
            String where = infoTableName + "=" + infoTable + " and " + operFlagColumn + "=" + operFlag;
            ab.delete(tableUserInfoUpload, where, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
        return true;
    }

    public static boolean clearFavorites(Context context) {
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();

            // Empties MyFavorite without queuing upload records, unlike removeFavorite.
            ab.delete("MyFavorite", null, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();

        }
        return true;
    }

    public static boolean removeFavorite(Context context, int questionId) {
        try {
            String whereClause = questionIdColumn + "=" + questionId;

            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            ab.delete("MyFavorite", whereClause, null);

        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();
        }
        // The removal is queued after the lock is released, even when no favourite row matched;
        // saveUploadInfo turns any pending add for the question into a remove.
        UploadRecord record = new UploadRecord();
        record.questionId = questionId;
        record.infoTable = 1;
        record.operFlag = 2;
        record.myNote = "";
        saveUploadInfo(context, record);
        return true;
    }

    public static boolean updateNotesNum(Context context, int questionId, int notesNum) {
        ContentValues cv = new ContentValues();
        cv.clear();
        // Writes the NotesNum counter column that addDataBaseTestColumns adds to DataBaseTest.
        cv.put("NotesNum", notesNum);
        String where = questionIdColumn + "=" + questionId;
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            ab.update(dataBaseTestTable, cv, where, null);

        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();

        }
        return true;
    }


    public static boolean clearWrongSet(Context context) {
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();

            // Empties MyWrongSet without queuing upload records, unlike removeWrongSet.
            ab.delete("MyWrongSet", null, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {

            dbLock.unlock();

        }
        return true;
    }

    /**
     * 从错题集中删除一条记录
     */
    public static boolean removeWrongSet(Context context, int questionId) {
        try {
            String whereClause = questionIdColumn + "=" + questionId;

            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            ab.delete("MyWrongSet", whereClause, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();

        }
        // Queued as InfoTable 3, OperFlag 2, the wrong-set removal codes.
        UploadRecord record = new UploadRecord();
        record.questionId = questionId;
        record.infoTable = 3;
        record.operFlag = 2;
        record.myNote = "";
        saveUploadInfo(context, record);
        return true;
    }

    // 返回历史试卷
    public static String getTestNumberList(Context context, int level) {
        String result = "";
        Cursor cursor = null;
        try {
            // Returns the comma-separated id list stored for the key, or "" when none exists;
            // callers wrap it in parentheses for an IN clause. After rebuildTestNumberTable the
            // keys are chapter ids.
            cursor = DatabaseHelper
                    .getHelper(context)
                    .getReadableDatabase()
                    .query(tableTestNumber,
                            new String[]{"TestNumberList"},
                            dataBaseTypeColumn + "=" + level, null, null, null,
                            null);
            if (cursor != null) {
                // 如果游标不为空，确保游标是从头开始遍历
                cursor.moveToFirst();
                int resultCount = cursor.getCount();
                if (resultCount != 0) {
                    result = cursor.getString(cursor
                            .getColumnIndex("TestNumberList"));
                }
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 清空历史试卷
     */
    public static boolean clearTestNumbers(Context context) {
        try {
            dbLock.lock();
            SQLiteDatabase ab = DatabaseHelper.getInstance(context).getWritableDatabase();
            // Deletes every TestNumber row; the table itself stays.
            ab.delete(tableTestNumber, null, null);
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            dbLock.unlock();

        }
        return true;
    }

    // 返回上传信息表中全部的记录数
    public static int getUploadCount(Context context) {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        int count = 0;
        String[] tableColumns = new String[]{questionIdColumn};
        try {
            database = DatabaseHelper.getHelper(context).getReadableDatabase();
            // Counts queue rows through the cursor size; 0 on any failure.
            cursor = database.query(tableUserInfoUpload, tableColumns, null,
                    null, null, null, null);
            if (cursor == null) {
                return count;
            }
            count = cursor.getCount();
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }


    // 返回该类型试卷保存的 AllTestNum 值
    public static int getAllTestNum(Context context, int level) {
        int result = 0;
        Cursor cursor = null;
        try {
            // 0 when no TestNumber row exists for the key.
            cursor = DatabaseHelper
                    .getHelper(context)
                    .getReadableDatabase()
                    .query(tableTestNumber, new String[]{"AllTestNum"},
                            dataBaseTypeColumn + "=" + level, null, null, null,
                            null);
            if (cursor != null) {
                // 如果游标不为空，确保游标是从头开始遍历
                cursor.moveToFirst();
                int resultCount = cursor.getCount();
                if (resultCount != 0) {
                    result = cursor.getInt(cursor
                            .getColumnIndex("AllTestNum"));
                }
            }
        } catch (Exception ex) {
            LogUtils.logException("DBAdapter", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
	// 保存用户学习时间信息
	public static final String learnTimeTable = "LearnTime";

	/**
	 * 查询笔记表中最新的笔记时间
	 */
	public static Long queryLatestNoteTime(Context context) {

		Cursor cursor = null;
		long qid = 0;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			// MAX returns a single row whose column is named by the expression text, which is why
			// the name "Max(TimeDate)" is used to read it; the result starts at 0.
			cursor = db.rawQuery("select Max(TimeDate) from MyNote", null);

			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				qid = cursor.getLong(cursor.getColumnIndex("Max(TimeDate)"));
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return qid;
	}

	/**
	 * 按类型(1收藏,2错题,5笔记)查询题号，以逗号分隔返回
	 */
	public static String queryQuestionIdsByType(Context context, int type) {

		Cursor cursor = null;
		String qidList = "";
		try {
			String[] desColumns = { questionIdColumn };
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// type 1 reads favourites, 2 the wrong set, 5 notes; any other type leaves the cursor
			// null and the method returns "".
			if (type == 1) {
				cursor = db.query("MyFavorite",
						desColumns, null, null, null, null, null);
			} else if (type == 2) {
				cursor = db.query("MyWrongSet",
						desColumns, null, null, null, null, null);
			} else if (type == 5) {
				cursor = db.query("MyNote",
						desColumns, null, null, null, null, null);
			}

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				qidList += cursor.getString(cursor
						.getColumnIndex(questionIdColumn));
				cursor.moveToNext();
				// A comma is added only when another row follows, so ids 4, 9 and 12 give "4,9,12"
				// with no trailing comma.
				if (cursor.isAfterLast() == false) {
					qidList += ",";
				}
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return qidList;
	}



	/**
	 * 按MainTestItem查询题号，以逗号分隔返回
	 */
	public static String queryQuestionIdsByMainItem(Context context, int maintestItem) {

		Cursor cursor = null;
		String qidList = "";
		try {
			String[] desColumn = { questionIdColumn };
			// Lists every question id of one MainTestItem in the same comma-joined form as
			// queryQuestionIdsByType.
			String findMainTestItemWhere = "MainTestItem" + "=" + maintestItem;
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db.query(dataBaseTestTable, desColumn,
					findMainTestItemWhere, null, null, null, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				qidList += cursor.getString(cursor
						.getColumnIndex(questionIdColumn));
				cursor.moveToNext();
				if (cursor.isAfterLast() == false) {
					qidList += ",";
				}
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return qidList;
	}



	/**
	 * 创建所需的数据表
	 *
	 * @param context
	 */
	@Deprecated
	public static void createTables(Context context) {
		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			final String tableNoteExist = "MyNote";// 笔记表
			final String tableFavoriteExist = "MyFavorite";// 收藏表
			final String tableWrongSetExist = "MyWrongSet";// 错题集表

			// Each table is created only if it is absent, so calling this again keeps existing
			// rows.
			final String findMyFavoriteExist = "create table if not exists "
					+ tableFavoriteExist + " (QuestionId integer primary key, "
					+ "MainTestItem int);";
			db.execSQL(findMyFavoriteExist);
			final String findMyNoteTestExist = "create table if not exists "
					+ tableNoteExist + " (QuestionId integer  primary key, "
					+ "MainTestItem integer, MyNote text, TimeDate long, Favorite integer);";
			db.execSQL(findMyNoteTestExist);
			final String findWrongSetExist = "create table if not exists "
					+ tableWrongSetExist
					+ " (QuestionId integer primary key, MainTestItem int);";
			db.execSQL(findWrongSetExist);

			final String findNumberExist = "create table if not exists "
					+ "TestNumber"
					+ " (DataBaseType integer  primary key, TestNumberList text, AllTestNum int);";
			db.execSQL(findNumberExist);

			final String findNetRankTableExist = "create table if not exists "
					+ "UserInfoUpload"
					+ " (QuestionId integer, InfoTable integer, OperFlag integer, MyNote text"
					+ ", primary key (QuestionId, InfoTable));";
			db.execSQL(findNetRankTableExist);

			final String findScheduleTableExist = "create table if not exists "
					+ "TestScheduleUpload"
					+ " (DataBaseType integer, QuestionId integer, SubQuestionId integer, "
					+ "MyTestAnswer text, MyPraticeAnswer text, primary key (QuestionId, SubQuestionId));";
			db.execSQL(findScheduleTableExist);

			// 用来存储学习时间
			final String findLearnTimeTableExist = "create table if not exists "
					+ learnTimeTable
					+ " (ID integer primary key autoincrement"
					+ ", LoginTime long, ExitTime long, ExerciseTime long, ListenTime long, ExerciseID text, ListenID text);";
			db.execSQL(findLearnTimeTableExist);

			// 用来存储网络排名
			final String findTestNetTableExist = "create table if not exists "
					+ "TestNetRank"
					+ " (InfoTable integer primary key"
					+ ", TestNumberList text);";
			db.execSQL(findTestNetTableExist);

			// EverStarLog is created here only; no method in this class reads or writes it.
			final String findStarLogTableExist = "CREATE TABLE IF NOT EXISTS "
					+ "EverStarLog(" + "CreateTime long ,"
					+ "HasUpload boolean ," + "LogType VARCHAR, "
					+ "LogBean VARCHAR" + ")";
			db.execSQL(findStarLogTableExist);

			// MemCurIndex is dropped and recreated only when its stored definition lacks
			// CurPracticeIndex, which discards all progress rows in that case.
			if (!tableHasColumn(context, "MemCurIndex", curPracticeIndexColumn)) {
				//如果没有这个字段，重新建表。
				db.execSQL("DROP TABLE IF EXISTS " + "MemCurIndex");
				// 存储当前记忆试卷
				final String memCurIndexTableExist = "create table if not exists "
						+ "MemCurIndex"
						+ " ("
						+ dataBaseTypeColumn
						+ " integer  primary key,"
						+ "DataBaseTypeName text,  CurTestIndex text, "
						+ curPracticeIndexColumn
						+ " text, CreditOne text, CreditTimeOne text, "
						+ "CreditTwo text, CreditTimeTwo text, "
						+ "CreditThree text, CreditTimeThree text, "
						+ "CreditFour text, CreditTimeFour text, "
						+ "CreditFive text, CreditTimeFive text, "
						+ "CreditSix text, CreditTimeSix text, "
						+ "CreditSeven text, CreditTimeSeven text, "
						+ "NetWorkingRanking text,"
						+ "LearningProgress text, ElapseTime text, "
						+ "CreditPosition text, lastCredit text, heapTime text, "
						+ "evenCredit text" + "MemBackup_2 text, "
						+ "MemBackup_3 text,  MemBackup_4 text,  "
						+ "MemBackup_5 text, MemBackup_6 text);";
				db.execSQL(memCurIndexTableExist);
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}

	}


	/**
	 * 查询上传答案表中所有不同的试题类型
	 *
	 * @param context
	 *            上下文
	 * @return 试题类型列表
	 */
	public static List<String> queryDistinctDataBaseTypes(Context context) {

		List<String> dataBaseTypeList = new ArrayList<String>();

		Cursor cursor = null;

		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// One entry per distinct type in the answer upload queue, read as a long and turned to
			// text, e.g. types 3 and 7 give "3" and "7".
			cursor = db.rawQuery("select distinct " + dataBaseTypeColumn
					+ " from " + "TestScheduleUpload", null);

			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				String strDbType = Long.toString(cursor
						.getLong(cursor.getColumnIndex(dataBaseTypeColumn)));
				dataBaseTypeList.add(strDbType);
			}

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return dataBaseTypeList;
	}

	/**
	 * 为导航标识获取题号列表
	 *
	 * @param context
	 *            上下文
	 * @param infoTable
	 *            用户信息表的类型
	 * @return 题号列表
	 */
	public static String queryTestNumberListFromNetRank(Context context,
			int infoTable) {
		Cursor cursor = null;

		String testNumberList = "";
		try {
			String[] desColumn = { "TestNumberList" };
			// InfoTable selects the list; loadTopics and queryQuestionList use 1 and 2. "" when no
			// row exists.
			String searchStr = infoTableName + " = " + infoTable;

			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db
					.query("TestNetRank", desColumn, searchStr, null, null, null, null);

			if (null != cursor)
				cursor.moveToFirst();

			/**
			 * 要判断下数据库里无数据的情况
			 */
			if (cursor.getCount() != 0) {
				testNumberList = cursor.getString(cursor
						.getColumnIndex("TestNumberList"));
			}
		} catch (Exception e) {
			LogUtils.logException("GetTestListNumFromNetRank", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return testNumberList;
	}

	/**
	 * 清空分数导航表里的所有数据，表本身保留
	 *
	 * @param context
	 *            上下文
	 * @param infoTable
	 *            未使用
	 * @return 总是true
	 */
	public static boolean clearNetRank(Context context, int infoTable) {
		boolean result = true;
		dbLock.lock();
		try {

			// Deletes every TestNetRank row whatever infoTable is given; the table itself stays.
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();

			// 使用清空表的方式清空所有的内容
			dbWriter.delete("TestNetRank", null, null);
		} catch (Exception e) {
			result = true;
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
		return result;
	}

	/**
	 * 查询题目所属的MainTestItem
	 *
	 * @param context
	 *            上下文
	 * @param questionId
	 *            题号
	 * @return MainTestItem，查不到时为0
	 */
	public static int queryMainTestItem(Context context, int questionId) {
		Cursor cursor = null;

		int mainTestItem = 0;
		try {
			String[] desColumn = new String[] { "MainTestItem" };
			String whereStr = questionIdColumn + " = " + questionId;

			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db.query(dataBaseTestTable, desColumn, whereStr, null, null,
					null, null);

			if (null != cursor)
				cursor.moveToFirst();

			/**
			 * 要判断下数据库里无数据的情况
			 */
			if (cursor.getCount() != 0) {
				// 0 when the question is not found.
				mainTestItem = cursor.getInt(cursor
						.getColumnIndex("MainTestItem"));
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return mainTestItem;
	}

	/**
	 * 在DataBaseTest表中加入NotesNum、WrongsNum、AllDosNum和AllFavoritesNum列
	 *
	 * @param context
	 */
	public static void addDataBaseTestColumns(Context context) {

		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			String addNotesNumColumn = "alter table " + dataBaseTestTable
					+ " add NotesNum integer";
			String addWrongsNumColumn = "alter table " + dataBaseTestTable
					+ " add WrongsNum integer";
			String addAllDosNumColumn = "alter table " + dataBaseTestTable
					+ " add AllDosNum integer";
			String addAllFavoritesNumColumn = "alter table " + dataBaseTestTable
					+ " add AllFavoritesNum integer";
			// Columns are added one at a time; if one already exists its ALTER throws, the
			// exception is logged and the ALTERs after it do not run.
			dbWriter.execSQL(addNotesNumColumn);
			dbWriter.execSQL(addWrongsNumColumn);
			dbWriter.execSQL(addAllDosNumColumn);
			dbWriter.execSQL(addAllFavoritesNumColumn);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
	}

	/**
	 * 查询数据库中的前一次用户做过的选择
	 *
	 * @param context
	 *            上下文
	 * @param dataBaseType
	 *            数据库类型
	 * @return 用户答案记录
	 */
	public static List<AnswerRecord> queryTestSchedules(Context context,
			int dataBaseType) {
		List<AnswerRecord> testSchedule = new ArrayList<AnswerRecord>();

		Cursor cursor = null;

		try {
			// Only exam answers are read; the practice column is not returned.
			String[] desColumns = { questionIdColumn, subQuestionIdColumn,
					myTestAnswerColumn };
			String whereMyTest = "" + dataBaseTypeColumn + "=" + dataBaseType;

			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			cursor = db.query("TestScheduleUpload", desColumns, whereMyTest,
					null, null, null, null);

			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				AnswerRecord answerRecord = new AnswerRecord();
				answerRecord.questionId = String.valueOf(cursor.getInt(cursor
						.getColumnIndex(questionIdColumn)));
				int iSubQuestionId;

				iSubQuestionId = cursor.getInt(cursor
						.getColumnIndex(subQuestionIdColumn));
				// Sub-question 0 becomes "", the same form updateMyAnswers treats as having no
				// sub-question.
				if (iSubQuestionId == 0)
					answerRecord.subQuestionId = "";
				else
					answerRecord.subQuestionId = String.valueOf(cursor.getInt(cursor
							.getColumnIndex(subQuestionIdColumn)));
				String strMyTestAnswer = cursor.getString(cursor
						.getColumnIndex(myTestAnswerColumn));
				answerRecord.myTestAnswer = strMyTestAnswer;
				testSchedule.add(answerRecord);
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return testSchedule;
	}

	/**
	 * 在TestNumber表中加入AllTestNum列
	 *
	 * @param context
	 *            上下文
	 */
	public static void addTestNumberColumn(Context context) {

		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			String addAllTestNumColumn = "alter table " + "TestNumber"
					+ " add AllTestNum integer";
			// Fails with a logged exception if AllTestNum already exists.
			dbWriter.execSQL(addAllTestNumColumn);

		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}
	}

	/**
	 * 查询待上传的答案记录条数
	 *
	 * @param context
	 *            应用上下文
	 * @return 上传的试题条数
	 */
	public static int getUploadTestScheduleCount(Context context) {
		String[] desColumns = { questionIdColumn };
		Cursor cursor = null;
		int iCount = 0;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Counts pending answers through the cursor size; 0 on failure.
			cursor = db.query("TestScheduleUpload", desColumns, null, null,
					null, null, null);
			if (cursor == null)
				iCount = 0;
			else
				iCount = cursor.getCount();
		} catch (Exception e) {
			LogUtils.logException("GetUploadTestScheduleCount", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return iCount;
	}

	/**
	 * 删除数据库中提交成功的选择的内容
	 *
	 * @param context
	 *            上下文
	 * @param dataBaseType
	 *            数据库类型
	 * @return boolean值
	 */
	public static boolean deleteTestSchedules(Context context, int dataBaseType) {
		String whereMyTest = "" + dataBaseTypeColumn + "=" + dataBaseType;

		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			// Removes every queued answer for the type.
			dbWriter.delete("TestScheduleUpload", whereMyTest, null);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			dbLock.unlock();
		}

		return true;
	}

	/**
	 * 删除并重建用户信息相关的表
	 *
	 * @param context
	 *            上下文
	 */
	public static void resetUserTables(Context context) {
		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			// Drops and recreates the favourites, notes, wrong set and both upload queues,
			// discarding all their rows; DataBaseTest, MemCurIndex and TestNumber keep theirs.
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "MyFavorite");
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "MyNote");
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "MyWrongSet");
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "UserInfoUpload");
			dbWriter.execSQL("DROP TABLE IF EXISTS " + "TestScheduleUpload");

			// The recreated definitions match those in recreateTables, including the composite
			// keys of the two queues.
			final String findFavoriteExist = "create table if not exists "
					+ "MyFavorite" + " ("
					+ questionIdColumn + " integer primary key, "
					+ "MainTestItem int);";
			dbWriter.execSQL(findFavoriteExist);
			final String findNoteExist = "create table if not exists "
					+ "MyNote" + " (" + questionIdColumn
					+ " integer  primary key, " + "MainTestItem integer, "
					+ "MyNote text, TimeDate long, Favorite integer);";
			dbWriter.execSQL(findNoteExist);
			final String findWrongSetExist = "create table if not exists "
					+ "MyWrongSet" + " ("
					+ questionIdColumn + " integer primary key, "
					+ "MainTestItem int);";
			dbWriter.execSQL(findWrongSetExist);
			final String findInfoTableExist = "create table if not exists "
					+ "UserInfoUpload"
					+ " (QuestionId integer, InfoTable integer, OperFlag integer, MyNote text"
					+ ", primary key (QuestionId, InfoTable));";
			dbWriter.execSQL(findInfoTableExist);
			final String findScheduleTableExist = "create table if not exists "
					+ "TestScheduleUpload"
					+ " (DataBaseType integer, QuestionId integer, SubQuestionId integer, "
					+ "MyTestAnswer text, MyPraticeAnswer text, primary key (QuestionId, SubQuestionId));";
			dbWriter.execSQL(findScheduleTableExist);

		} catch (Exception e) {
			LogUtils.logException("DelUserInfoData", e);
		} finally {
			dbLock.unlock();
		}
	}

	/**
	 * 查询数据库对应试卷类型下面的试题数
	 *
	 * @param context
	 *            上下文
	 * @param mainTestItem
	 *            试卷类型
	 * @return 试题数目
	 */
	public static long getTestNumByMainItem(Context context, int mainTestItem) {
		long count = 0;
		Cursor cursor = null;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// COUNT returns one row, read through the column named by its expression text.
			String mSearch = "select count(" + questionIdColumn
					+ ") from " + dataBaseTestTable + " Where "
					+ "MainTestItem" + " = " + mainTestItem;

			cursor = db.rawQuery(mSearch, null);

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// The loop runs once, since an aggregate without GROUP BY returns a single row.
				count = cursor
						.getLong(cursor.getColumnIndex("count(" + questionIdColumn + ")"));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			LogUtils.logException("GetTestNumByMainTestItem", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 查询数据库中对应章节 的试题数目
	 *
	 * @param context
	 *            上下文
	 * @param chartperId
	 *            章节ID
	 * @return 试题数
	 */
	public static long getTestNumByChapterId(Context context, int chartperId) {
		long count = 0;
		Cursor cursor = null;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Same count as getTestNumByMainItem, filtered on the ChartperId column instead.
			String mSearch = "select count(" + questionIdColumn
					+ ") from " + dataBaseTestTable + " Where "
					+ "ChartperId" + " = " + chartperId;

			cursor = db.rawQuery(mSearch, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				count = cursor
						.getLong(cursor.getColumnIndex("count(" + questionIdColumn + ")"));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			LogUtils.logException("GetTestNumByChapterId", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return count;
	}

	/**
	 * 按章节重建导航题号表TestNumber
	 *
	 * @param context
	 *            上下文
	 */
	public static void rebuildTestNumberTable(Context context) {

		dbLock.lock();
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();

			// 先删除原有的表
			String dropTestNumber = "DROP TABLE IF EXISTS " + "TestNumber";
			// The old table and its lists are dropped first, so every previous key is replaced by
			// chapter keys.
			dbWriter.execSQL(dropTestNumber);

			// 下面是根据所有的题库按章节重新构建表
			String buildTestNumber = "create table "
					+ "TestNumber"
					+ " as select "
					+ "ChartperId"
					+ " as "
					+ dataBaseTypeColumn
					+ ","
					+ "group_concat( "
					+ questionIdColumn
					+ " ) as TestNumberList , count(*) as AllTestNum from "
					+ dataBaseTestTable
					+ " where "
					+ "ChartperId"
					+ " is not null group by " + "ChartperId";

			dbWriter.execSQL(buildTestNumber);

		} catch (Exception e) {
			LogUtils.logException("UpdateTestNumCount", e);
		} finally {
			dbLock.unlock();
		}
	}
	public static final String TEST_ANSWER_OPTION = "TestAnswerOption";
	
	
	/**
	 * 将本次学习时间记录插入数据库
	 * 
	 * @param context
	 */
	public static void insertLearnTime(Context context){
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			// Takes a snapshot of the static UserLearnTime fields; an empty exercise or listen id
			// is stored as "0".
			String ExerciseID = UserLearnTime.ExerciseID;
			if (TextUtils.isEmpty(ExerciseID)) {
				ExerciseID = "0";
			}
			String ListenID = UserLearnTime.ListenID;
			if (TextUtils.isEmpty(ListenID)) {
				ListenID = "0";
			}
			// The four times are spliced in as numbers and the two ids are bound as parameters.
			sqliteDB.execSQL("insert into LearnTime(LoginTime,ExitTime,ExerciseTime,ListenTime,ExerciseID,ListenID)"
					+ "values ("
					+ UserLearnTime.LoginTime
					+ ","
					+ UserLearnTime.ExitTime
					+ ","
					+ UserLearnTime.ExerciseTime
					+ ","
					+ UserLearnTime.ListenTime
					+ ",?,?)",
					new Object[] { ExerciseID, ListenID });
		} catch (Exception e) {
			LogUtils.logException("InsertLearnTime", e);
		}finally{
			dbLock.unlock();
		}
	}
	/**
	 * 插入一条学习时间记录
	 * 
	 */
	public static void insertLearnTimeRecord(Context context){
		// Inserts the same row as insertLearnTime, from the same static fields.
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			String ExerciseID = UserLearnTime.ExerciseID;
			if (TextUtils.isEmpty(ExerciseID)) {
				ExerciseID = "0";
			}
			String ListenID = UserLearnTime.ListenID;
			if (TextUtils.isEmpty(ListenID)) {
				ListenID = "0";
			}
			sqliteDB.execSQL("insert into LearnTime(LoginTime,ExitTime,ExerciseTime,ListenTime,ExerciseID,ListenID)"
					+ "values ("
					+ UserLearnTime.LoginTime
					+ ","
					+ UserLearnTime.ExitTime
					+ ","
					+ UserLearnTime.ExerciseTime
					+ ","
					+ UserLearnTime.ListenTime
					+ ",?,?)",
					new Object[] { ExerciseID, ListenID });
		} catch (Exception e) {
			LogUtils.logException("InsertLearnTime", e);
		}finally{
			dbLock.unlock();
		}
	}
	
	/**
	 * 根据ID删除一条学习时间记录
	 * 
	 * @param ID
	 */
	public static void deleteLearnTimeById(Context context , int ID){
		// ID is numeric and spliced into the WHERE clause; an unknown ID deletes nothing.
		String where = "ID="+ ID;
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			sqliteDB.delete("LearnTime", where, null);		
		} catch (Exception e) {
			LogUtils.logException("DeleteLearnTimeByID", e);
		}finally{
			dbLock.unlock();
		}
	}
	/**
	 * 修改最后一条记录
	 * 
	 */
	public static void updateLastLearnTime(Context context){
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			String ExerciseID = UserLearnTime.ExerciseID;
			if (TextUtils.isEmpty(ExerciseID)) {
				ExerciseID = "0";
			}
			String ListenID = UserLearnTime.ListenID;
			if (TextUtils.isEmpty(ListenID)) {
				ListenID = "0";
			}
			// Overwrites the row with the largest ID, the one inserted last since ID is
			// autoincrement, with the current UserLearnTime values; empty ids become "0" as on
			// insert.
			sqliteDB.execSQL(" update   LearnTime set "
					+ "LoginTime = " + UserLearnTime.LoginTime 
					+ ",ExitTime = "+ UserLearnTime.ExitTime
					+",ExerciseTime = " + UserLearnTime.ExerciseTime 
					+ ",ListenTime = " + UserLearnTime.ListenTime
					+ ",ExerciseID =?"
					+ ",ListenID = ?"
					+" where ID = (select max(ID) from LearnTime ) ;",
					new Object[] { ExerciseID, ListenID });
		} catch (Exception e) {
			LogUtils.logException("updateLearnTimeLastLine", e);
		}finally{
			dbLock.unlock();
		}
	}
	/**
	 * 获得全部学习时间记录
	 * 
	 */
	public static List<LearnTimeRecord> getAllLearnTimes(Context context){
		List<LearnTimeRecord> lists = new ArrayList<LearnTimeRecord>();
		
		Cursor cur = null;
		String sql = "select ID,LoginTime ,ExitTime ,ExerciseTime ,ListenTime ,ExerciseID ,ListenID from LearnTime";
		try {
			SQLiteDatabase sqliteDB = DatabaseHelper.getHelper(context).getReadableDatabase();
			cur = sqliteDB.rawQuery(sql, null);
			for (cur.moveToFirst();!cur.isAfterLast() ;cur.moveToNext()) {
				LearnTimeRecord record = new LearnTimeRecord();
				// Columns are read by position, matching the order in the SELECT above.
				record.id = cur.getInt(0);
				record.loginTime = cur.getLong(1);
				record.exitTime = cur.getLong(2);
				record.exerciseTime = cur.getLong(3);
				record.listenTime = cur.getLong(4);
				record.exerciseId = cur.getString(5);
				record.listenId = cur.getString(6);
				lists.add(record);
			}
		} catch (Exception e) {
			LogUtils.logException("GetAllLearnTime", e);
		}finally{
			if (cur!=null) {
				cur.close();
			}
		}
		return lists;
	}
	/**
	 * 获得最后一条记录
	 * 
	 */
	public static LearnTimeRecord getLastLearnTime(Context context){
		Cursor cur = null;
		// The subquery picks the row with the highest ID, the most recent insert.
		String sql = " select * from LearnTime where ID = ( select max(ID) from  LearnTime);";
		LearnTimeRecord record = null;
		try {
			SQLiteDatabase sqliteDB = DatabaseHelper.getHelper(context).getReadableDatabase();
			cur = sqliteDB.rawQuery(sql, null);
			// select * is read by position, so this relies on LearnTime's column order ID,
			// LoginTime, ExitTime, ExerciseTime, ListenTime, ExerciseID, ListenID; null when the
			// table is empty.
			if (cur.moveToNext()) {
				record = new LearnTimeRecord();
				record.id = cur.getInt(0);
				record.loginTime = cur.getLong(1);
				record.exitTime = cur.getLong(2);
				record.exerciseTime = cur.getLong(3);
				record.listenTime = cur.getLong(4);
				record.exerciseId = cur.getString(5);
				record.listenId = cur.getString(6);
			}
		} catch (Exception e) {
			LogUtils.logException("getLearnTimeLastLine", e);
		}finally{
			if (cur!=null) {
				cur.close();
			}
		}
		return record;
	}
	

	/**
	 * 如果LearnTime表不存在则创建
	 * 
	 * @param context
	 */
	@Deprecated
	public static void createLearnTimeTable(Context context) {
		try {
			dbLock.lock();
			DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(context);
			SQLiteDatabase sqliteDB = mDatabaseHelper.getWritableDatabase();
			// Creates the table only if absent, with the same definition as recreateTables and
			// createTables.
			String mString = "create table if not exists LearnTime (ID integer primary key autoincrement, LoginTime long, ExitTime long, ExerciseTime long, ListenTime long, ExerciseID text, ListenID text);";
			sqliteDB.execSQL(mString);
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		}finally{
			dbLock.unlock();
		}
	}
	
	/**
	 * Builds one TopicEntity per question for display, numbering them from nMyExamCount + 1. mode
	 * picks the set: 1 favourites, 2 wrong set, 5 notes, 3 and 4 the TestNetRank lists, anything
	 * else the TestNumber list for chapterId. Each query joins MyNote for the note text and
	 * MyFavorite aliased as MyFavorite, sorted by QuestionType then QuestionId.
	 */
	public List<TopicEntity> loadTopics(int chapterId, int mode, int nMyExamCount) {
		List<TopicEntity> mList = new ArrayList<TopicEntity>();
		
		String sql;
		// 1: 收藏, 2: 错题, 5: 笔记, 3/4: 按题号列表, 其他: 按章节题号列表
		if (mode == 1) {
			// For modes 1, 2 and 5, chapterId 0 loads everything, and any other value filters on
			// MainTestItem rather than ChartperId.
			if (chapterId == 0) {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable +" INNER JOIN MyFavorite ON "+dataBaseTestTable+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			} else {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable +" INNER JOIN MyFavorite ON "+dataBaseTestTable+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + ".MainTestItem = " + chapterId
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			}
		} else if (mode == 2) {
			if (chapterId == 0) {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+ " FROM " + dataBaseTestTable 
						+ " INNER JOIN MyWrongSet" 
						+ " ON " +dataBaseTestTable+"."+questionIdColumn
						+"=MyWrongSet."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyNote."+questionIdColumn
						+" LEFT JOIN MyFavorite ON "+dataBaseTestTable
						+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			} else {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+ " FROM " + dataBaseTestTable 
						+ " INNER JOIN MyWrongSet" 
						+ " ON " +dataBaseTestTable+"."+questionIdColumn
						+"=MyWrongSet."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyNote."+questionIdColumn
						+" LEFT JOIN MyFavorite ON "+dataBaseTestTable
						+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + ".MainTestItem = " + chapterId
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			}
		} else if (mode == 3) {
			// Modes 3 and 4 read TestNetRank rows 1 and 2 and left-join both mark tables, so
			// unmarked questions are included.
			String nowIDList = "("
					+ DbAdapter.queryTestNumberListFromNetRank(context, 1) + ")";
			sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" LEFT JOIN MyFavorite" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + "." + questionIdColumn + " in " + nowIDList + " ORDER BY "
						+ dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
						+ "  ASC";
		} else if (mode == 4) {
			String nowIDList = "("
					+ DbAdapter.queryTestNumberListFromNetRank(context, 2) + ")";
			sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" LEFT JOIN MyFavorite" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + "." + questionIdColumn + " in " + nowIDList + " ORDER BY "
						+ dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
						+ "  ASC";
		} else if (mode == 5) {
			if (chapterId == 0) {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" INNER JOIN MyNote" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyNote."+questionIdColumn
						+" LEFT JOIN MyFavorite ON "+dataBaseTestTable+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			} else {
				sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" INNER JOIN MyNote" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyNote."+questionIdColumn
						+" LEFT JOIN MyFavorite ON "+dataBaseTestTable+"."+questionIdColumn+"=MyFavorite."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + ".MainTestItem = " + chapterId
						+ " ORDER BY " + dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable
						+ "." + questionIdColumn + "  ASC";
			}
		} else {
			// The default branch uses chapterId as the TestNumber key, which after
			// rebuildTestNumberTable is a chapter id.
			String strTestNumberList = "(" + DbAdapter.getTestNumberList(context, chapterId) + ")";
			sql = "SELECT " + dataBaseTestTable + ".* ,MyNote." + myNoteColumn
						+ " ,MyFavorite." + questionIdColumn + " as MyFavorite"
						+" FROM " + dataBaseTestTable 
						+" LEFT JOIN MyFavorite" 
						+" ON "+dataBaseTestTable+"."+questionIdColumn
						+"=MyFavorite."+questionIdColumn
						+" LEFT JOIN MyNote ON "+dataBaseTestTable+"."+questionIdColumn+"=MyNote."+questionIdColumn
						+ " WHERE " + dataBaseTestTable + "." + questionIdColumn + " in " + strTestNumberList + " ORDER BY "
						+ dataBaseTestTable + "." + questionTypeColumn + "  ASC, " + dataBaseTestTable + "." + questionIdColumn
						+ "  ASC";
		}
		Cursor mCursor = null;
		try {
			SQLiteDatabase mSQLiteDatabase = DatabaseHelper.getHelper(context).getReadableDatabase();
			mCursor = mSQLiteDatabase.rawQuery(sql, null);
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
				TopicEntity topicEntity = new TopicEntity();
				// index and the number in the title both follow the running count, so a call with
				// nMyExamCount 10 numbers its topics 11, 12 and so on.
				topicEntity.index = nMyExamCount + 1;
				// The topic's database type is taken from its ChartperId column.
				topicEntity.setdatabaseType(mCursor.getInt(mCursor.getColumnIndex("ChartperId")));
				topicEntity.questionId = mCursor.getInt(mCursor.getColumnIndex(questionIdColumn));
				topicEntity.subquestionId = mCursor.getInt(mCursor.getColumnIndex(subQuestionIdColumn));
				topicEntity.MainTestItem = mCursor.getInt(mCursor.getColumnIndex("MainTestItem"));
				String questionType = mCursor.getString(mCursor.getColumnIndex(questionTypeColumn));
				topicEntity.QuestionType = questionType;
				String testSubject = hexToUtf8(mCursor.getString(mCursor.getColumnIndex("TestSubject")));
				topicEntity.TestSubject = testSubject;
				String preTestSubject = mCursor.getString(mCursor.getColumnIndex("PreTestSubject"));
				String commonTestSubject = mCursor.getString(mCursor.getColumnIndex("CommonTestSubject"));
				topicEntity.rightAnswer = mCursor.getString(mCursor.getColumnIndex(questionAnswerColumn));
				topicEntity.myNote = mCursor.getString(mCursor.getColumnIndex(myNoteColumn));
				// MyFavorite is the joined favourite id, so it holds the question id when the
				// question is in MyFavorite.
				topicEntity.myFavorite = mCursor.getInt(mCursor.getColumnIndex("MyFavorite"));
				topicEntity.myNotesNum = mCursor.getInt(mCursor.getColumnIndex("NotesNum"));
				topicEntity.WrongsNum = mCursor.getInt(mCursor.getColumnIndex("WrongsNum"));
				topicEntity.AllDosNum = mCursor.getInt(mCursor.getColumnIndex("AllDosNum"));
				topicEntity.AllFavoritesNum = mCursor.getInt(mCursor.getColumnIndex("AllFavoritesNum"));
				// Analysis-type ("E") questions show a fixed "see analysis" text in place of the
				// right answer.
				if (questionType.compareTo("E") == 0) {
					topicEntity.rightAnswer = "见解析";
				}
				topicEntity.options = new ArrayList<String>();
				// V options come from AnswerA split on '@', skipping piece 0 and labelling the
				// rest from 'A' (char 65); pieces "", "x", "y" give "A.x" and "B.y".
				if (questionType.compareTo("V") == 0) {
					String optionString = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(answerAColumn)));
					String[] split = optionString.split("@");
					topicEntity.options = new ArrayList<String>();
					for (int i = 1; i < split.length; i++) {
						String string = String.valueOf((char) (i - 1 + 65));
						String optionAnswer = string + "." + split[i];
						topicEntity.options.add(optionAnswer);
					}
				} else if (questionType.compareTo("F") == 0) {
					topicEntity.options.add("A.对");
					topicEntity.options.add("B.错");
				} else {
					topicEntity.options = new ArrayList<String>();
					String strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(answerAColumn)));
					// Other types list an option only when its decoded text is non-empty and not a
					// "none" placeholder, so a four-option question gets four entries.
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("A.none") != 0) {
						topicEntity.options.add("A." + strAnswer);
					}
					strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex("AnswerB")));
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("B.none") != 0) {
						topicEntity.options.add("B." + strAnswer);
					}
					strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_C_COLUMN)));
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("C.none") != 0) {
						topicEntity.options.add("C." + strAnswer);
					}
					strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_D_COLUMN)));
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("D.none") != 0) {
						topicEntity.options.add("D." + strAnswer);
					}
					strAnswer = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_E_COLUMN)));
					if (strAnswer.compareTo("") != 0 && strAnswer.compareTo("none") != 0 && strAnswer.compareTo("E.none") != 0) {
						topicEntity.options.add("E." + strAnswer);
					}
				}
				// optionA to optionE are set for every type, empty and placeholder options
				// included, each with its letter prefix.
				topicEntity.optionA = "A." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex(answerAColumn)));
				topicEntity.optionB = "B." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex("AnswerB")));
				topicEntity.optionC = "C." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_C_COLUMN)));
				topicEntity.optionD = "D." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_D_COLUMN)));
				topicEntity.optionE = "E." + hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANSWER_E_COLUMN)));
				topicEntity.setMyTestAnswer(mCursor.getString(mCursor.getColumnIndex(myTestAnswerColumn)));
				topicEntity.myPracticeAnswer = (mCursor.getString(mCursor.getColumnIndex(myPracticeAnswerColumn)));
				topicEntity.tip = hexToUtf8(mCursor.getString(mCursor.getColumnIndex(ANALYSIS_COLUMN)));
				// Type B builds a bracketed heading; single or multiple choice follows from
				// whether the right answer has one letter.
				if (questionType.compareTo("B") == 0) {// 配伍
					// A raw CommonTestSubject longer than 8 characters counts as a shared stem and
					// is decoded and placed before the question; otherwise the raw PreTestSubject
					// goes into the heading. PreTestSubject is not passed through hexToUtf8 on any
					// path.
					if (commonTestSubject.length() > 8) {
						topicEntity.CommonSubject = hexToUtf8(commonTestSubject);
						String CommonSubject = topicEntity.CommonSubject;
						if (CommonSubject.compareTo("") != 0) {
							CommonSubject += "\n";
						}
						String title = "【配伍选择题】\n" + String.valueOf(nMyExamCount + 1) + ". " + CommonSubject + preTestSubject + ". "
								+ testSubject;
						topicEntity.title = title;
					} else {
						String title = "【配伍选择题" + preTestSubject + "】\n" + String.valueOf(nMyExamCount + 1) + ". " + testSubject;
						topicEntity.title = title;
					}
					if (topicEntity.rightAnswer.length() == 1) {
						topicEntity.type = TopicType.SINGLE_CHOICE;
					} else {
						topicEntity.type = TopicType.MULTIPLE_CHOICE;
					}
				} else if (questionType.compareTo("C") == 0) {
					if (commonTestSubject.length() > 8) {
						topicEntity.CommonSubject = hexToUtf8(commonTestSubject);
						String CommonSubject = topicEntity.CommonSubject;
						if (CommonSubject.compareTo("") != 0) {
							CommonSubject = CommonSubject + "\n";
						}
						if (preTestSubject.compareTo("") != 0) {
							preTestSubject = preTestSubject + "\n";
						}
						topicEntity.title = preTestSubject + String.valueOf(nMyExamCount + 1) + ". " + CommonSubject + testSubject;
					} else {
						topicEntity.title = preTestSubject + "\n" + String.valueOf(nMyExamCount + 1) + ". " + testSubject;
					}
					if (topicEntity.rightAnswer.length() == 1) {
						topicEntity.type = TopicType.SINGLE_CHOICE;
					} else {
						topicEntity.type = TopicType.MULTIPLE_CHOICE;
					}
				} else if (questionType.compareTo("V") == 0) {// 案例
					if (commonTestSubject.length() > 8) {
						topicEntity.CommonSubject = hexToUtf8(commonTestSubject);
						String CommonSubject = topicEntity.CommonSubject;
						if (CommonSubject.compareTo("") != 0) {
							CommonSubject = CommonSubject + "\n";
						}
						String title = "【案例分析题】\n" + String.valueOf(nMyExamCount + 1) + ". " + CommonSubject
								+ preTestSubject + ". " + testSubject;
						topicEntity.title = title;
					} else {
						String title = "【案例分析题" + preTestSubject + "】\n" + String.valueOf(nMyExamCount + 1) + ". "
								+ testSubject;
						topicEntity.title = title;
					}
					topicEntity.type = TopicType.MULTIPLE_CHOICE;
				} else if (questionType.compareTo("E") == 0) {// 分析
					if (preTestSubject.compareTo("") != 0) {
						preTestSubject = preTestSubject + "\n";
					}
					topicEntity.title = preTestSubject + String.valueOf(nMyExamCount + 1) + ". " + testSubject;
					topicEntity.type = TopicType.ANALYSIS;
				} else {// 单选
					if (preTestSubject.compareTo("") != 0) {
						preTestSubject = preTestSubject + "\n";
					}
					topicEntity.title = preTestSubject + String.valueOf(nMyExamCount + 1) + ". " + testSubject;
					topicEntity.type = TopicType.SINGLE_CHOICE;
				}
				// D is checked after the chain, so a D question, titled by the default branch,
				// ends up as multiple choice.
				if (questionType.compareTo("D") == 0) {
					topicEntity.type = TopicType.MULTIPLE_CHOICE;
				}
				mList.add(topicEntity);
				nMyExamCount++;
			}
		} catch (Exception e) {
			LogUtils.logException("DBAdapter", e);
		} finally {
			if (mCursor != null) {
				mCursor.close();
				mCursor = null;
			}
		}
		return mList;
	}
	/**
	 * Used only by the deprecated openDatabase and closeDatabase pair.
	 */
	private DatabaseHelper helper;

	/**
	 * A second set of names for the same tables and columns as the fields above; the values are
	 * identical, e.g. MY_PRACTICE_ANSWER equals myPracticeAnswerColumn.
	 */
	public static final String TABLE_DATA_BASE_TEST = "DataBaseTest";
	public static final String TABLE_MEM_CUR_INDEX = "MemCurIndex";
	public static final String TABLE_MY_RANKING = "MyRanking";
	public final static String TABLE_TEST_SCHEDULE_UPLOAD = "TestScheduleUpload";
	public static String MY_TEST_ANSWER = "MyTestAnswer";
	public static String MY_PRACTICE_ANSWER = "MyPraticeAnswer";
	public static String QUESTION_ANSWER = "QuestionAnswer";
	public static String QUESTION_TYPE = "QuestionType";
	public static String QUESTION_ID = "QuestionId";
	public static String SUB_QUESTION_ID = "SubQuestionId";
	public static String MY_NOTE = "MyNote";
	
	/**
	 * 打开数据库
	 */
	@Deprecated
	public void openDatabase() {

		helper = DatabaseHelper.getInstance(context);
		try {
			// Falls back to a readable handle when a writable one cannot be opened.
			database = helper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
			database = helper.getReadableDatabase();
		}
	}

	/**
	 * 关闭数据库
	 */
	@Deprecated
	public void closeDatabase() {
		// Closes the handle, then the helper; openDatabase must have run first, since database is
		// only set there.
		database.close();
		if(null!=helper){
			helper.close();
		}
	}
}
