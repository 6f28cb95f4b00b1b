/*
 * Puts a fixed question pack in place and wipes the user's records between tests, so each test
 * starts from the same database and chapter file. install is the entry point, used by the rule's
 * before and directly by tests that need no rule; clear resets the user and empties the record
 * tables, and after undoes everything install created. The constants are the ids tests use to
 * reach rows, and they must match the ids in the XML and in the question rows. tap, login and mark
 * are helpers that tests call while a pack is installed.
 */
package com.tellenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.View;

import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * A small installed question pack for the tests, put in place the way the app keeps one: the
 * DataBaseTest rows in the app's database, TestNumber built by the app's own
 * rebuildTestNumberTable, and the chapter file at productPath + "Resource/ChapterInfo.xml".
 * Free practice: section 10 (free) item 101 holds one question of each type, section 11 (share,
 * 2 shares) item 111, section 12 (pay) item 121. Mock exams: exam 20 (free) test 201, exam 21
 * (pay) test 211. As a rule ({@code @Rule public final TestPack pack = new TestPack();}) it installs
 * the pack for a guest before each test and takes it and the user's records away after it: the
 * app's statics (the database helper, the user) outlive a test under Robolectric.
 */
public final class TestPack extends ExternalResource {

    /**
     * Id of the free item; the four CHAPTER rows and item 101 in the XML share it.
     */
    public static final int CHAPTER = 101;
    public static final int SHARE_ITEM = 111;
    public static final int PAY_ITEM = 121;
    public static final int MOCK_TEST = 201;
    public static final int PAY_TEST = 211;

    /**
     * Single quotes keep the XML inside one Java string; chapters 3 and 4 are present but hold no
     * sections.
     */
    private static final String XML = "<chapters>"
            + "<chapter id='1' name='章节练习'>"
            + "<section id='10' name='第一章' role='1' extvalue='0'><item id='101' name='第一节'/></section>"
            + "<section id='11' name='第二章' extname='QQ群' role='2' extvalue='2'><item id='111' name='第二节'/></section>"
            + "<section id='12' name='第三章' role='4' extvalue='0'><item id='121' name='第三节'/></section>"
            + "</chapter>"
            + "<chapter id='2' name='模拟考试'>"
            + "<exam id='20' name='模拟一' score='100' hardness='3' role='1'><test id='201' name='第一套'/></exam>"
            + "<exam id='21' name='模拟二' score='100' hardness='3' role='4'><test id='211' name='第二套'/></exam>"
            + "</chapter>"
            + "<chapter id='3' name='历年精选'/><chapter id='4' name='高频考题'/>"
            + "</chapters>";

    /**
     * Every table whose rows clear deletes; TestNumber is emptied here too, and install rebuilds
     * it afterwards from the new questions.
     */
    private static final String[] USER_TABLES = {"MemCurIndex", "MyRanking", "MyFavorite", "MyNote",
            "MyWrongSet", "UserInfoUpload", "TestScheduleUpload", "TestNetRank", "EverStarLog", "TestNumber"};

    @Override
    protected void before() throws Exception {
        install(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        // Clears the records before dropping DataBaseTest and deleting the chapter file, so the
        // next test sees no pack and no user data.
        Context context = RuntimeEnvironment.getApplication();
        clear(context);
        DatabaseHelper.getInstance(context).getWritableDatabase().execSQL("DROP TABLE IF EXISTS DataBaseTest");
        chapterFile(context).delete();
    }

    /**
     * A guest, no records, and ButterKnife's click debounce (static, left off by a tap whose
     * re-enabling runnable an earlier test dropped) turned back on.
     */
    private static void clear(Context context) {
        // Both the username and the click state are static, so they would otherwise carry over
        // from the previous test.
        EverStarApplication.userInfo.username = UserInfo.GUEST;
        AppHost.enableClicks();
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        for (String table : USER_TABLES) {
            // A null where clause deletes every row, but leaves the table and its columns in
            // place.
            db.delete(table, null, null);
        }
    }

    private static File chapterFile(Context context) {
        return new File(ExamConfig.getStoragePath(context) + "Resource/ChapterInfo.xml");
    }

    /** Installs the pack for a guest with no records. */
    public static void install(Context context) throws Exception {
        clear(context);
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        // Dropped and recreated rather than emptied, so the table always has exactly the columns
        // below, whatever a previous test left.
        db.execSQL("DROP TABLE IF EXISTS DataBaseTest");
        db.execSQL("CREATE TABLE DataBaseTest (QuestionId integer, SubQuestionId integer, ChartperId integer,"
                + " MainTestItem integer, DataBaseType integer, TestID integer, QuestionType text,"
                + " QuestionAnswer text, TestSubject text, PreTestSubject text, CommonTestSubject text,"
                + " AnswerA text, AnswerB text, AnswerC text, AnswerD text, AnswerE text, Analysis text,"
                + " MyTestAnswer text, MyPraticeAnswer text, FavoriteFlag text, WrongSetFlag text,"
                + " MyAnswer text, MyNote text, MyNoteFlag text, DoFlag text, LastTime text)");
        // The four CHAPTER rows cover the types A, D, F and E, with the answers "A", "AC", "B" and
        // none.
        question(db, 1, CHAPTER, 1, "A", "A", "单选题一", "甲", "乙", "丙", "", "单选解析");
        question(db, 2, CHAPTER, 1, "D", "AC", "多选题二", "甲", "乙", "丙", "丁", "多选解析");
        question(db, 3, CHAPTER, 1, "F", "B", "判断题三", "", "", "", "", "判断解析");
        question(db, 4, CHAPTER, 1, "E", "", "分析题四", "", "", "", "", "分析解析");
        question(db, 5, SHARE_ITEM, 1, "A", "B", "分享章题", "甲", "乙", "", "", "");
        question(db, 6, PAY_ITEM, 1, "A", "B", "付费章题", "甲", "乙", "", "", "");
        // Mock exam rows use MainTestItem 2, while free-practice rows use 1; counts and filters
        // keyed on MainTestItem tell them apart.
        question(db, 21, MOCK_TEST, 2, "A", "A", "考题一", "甲", "乙", "", "", "考题一解析");
        question(db, 22, MOCK_TEST, 2, "F", "A", "考题二", "", "", "", "", "考题二解析");
        question(db, 23, MOCK_TEST, 2, "A", "B", "考题三", "甲", "乙", "", "", "考题三解析");
        question(db, 31, PAY_TEST, 2, "A", "A", "付费考题", "甲", "乙", "", "", "");
        // Runs after all rows are inserted, since it builds TestNumber from the rows that
        // DataBaseTest holds.
        DbAdapter.rebuildTestNumberTable(context);
        DbAdapter.addDataBaseTestColumns(context);

        // The path comes from ExamConfig's storage path, the same one after uses when it deletes
        // the file.
        File file = chapterFile(context);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(XML.getBytes(StandardCharsets.UTF_8));
        out.close();
        // Gives the file a timestamp one second after the current time.
        file.setLastModified(System.currentTimeMillis() + 1000);
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click listeners ignore further
     * taps (in any test after) until a posted runnable has run.
     */
    public static void tap(View view) throws Exception {
        view.performClick();
        AppHost.runFor(100);
    }

    /** Signs the first stand-in account in, on a device that has an id. */
    public static void login(Context context) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        EverStarApplication.userInfo.username = "13800000001";
        EverStarApplication.userInfo.password = "abc12345";
    }

    /** A row of one of the user's question lists (MyFavorite, MyWrongSet, MyNote). */
    public static void mark(SQLiteDatabase db, String table, int questionId, int mainItem) {
        // Only QuestionId and MainTestItem are set; every other column keeps its default.
        ContentValues cv = new ContentValues();
        cv.put("QuestionId", questionId);
        cv.put("MainTestItem", mainItem);
        db.insert(table, null, cv);
    }

    private static void question(SQLiteDatabase db, int id, int chapter, int mainItem, String type,
                                 String answer, String subject, String a, String b, String c, String d,
                                 String analysis) {
        ContentValues cv = new ContentValues();
        cv.put("QuestionId", id);
        cv.put("SubQuestionId", 0);
        // DataBaseType gets the same chapter id as ChartperId, so a row is found by either column.
        cv.put("ChartperId", chapter);
        cv.put("DataBaseType", chapter);
        cv.put("MainTestItem", mainItem);
        cv.put("QuestionType", type);
        cv.put("QuestionAnswer", answer);
        // Question texts, options and analysis are stored as hex of their UTF-8 bytes; the
        // user-answer columns stay plain empty strings.
        cv.put("TestSubject", hex(subject));
        cv.put("PreTestSubject", "");
        cv.put("CommonTestSubject", "");
        cv.put("AnswerA", hex(a));
        cv.put("AnswerB", hex(b));
        cv.put("AnswerC", hex(c));
        cv.put("AnswerD", hex(d));
        cv.put("AnswerE", "");
        cv.put("Analysis", hex(analysis));
        cv.put("MyTestAnswer", "");
        cv.put("MyPraticeAnswer", "");
        db.insert("DataBaseTest", null, cv);
    }

    /**
     * Two uppercase hex digits for each UTF-8 byte, so "A" gives "41" and an empty string gives an
     * empty string.
     */
    private static String hex(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // The mask turns a negative byte into 0 to 255 before formatting: byte -27 becomes 229
            // and prints as "E5".
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
