/*
 * Checks ExamDataSync against the test server in both directions. Each test starts with
 * freshInstall, which installs the test pack, signs in and points the socket host at the server.
 * It then fills local tables through DbAdapter (upload queue, notes, exam answers, learn times),
 * runs a sync, and compares what the server recorded with what remains locally. Where the test
 * waits on local state instead of on the call, polling loops of at most 50 × 100 ms follow, and
 * the assertions then report whatever did not finish.
 */
package com.tellenix.util.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.tellenix.AppHost;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.UserLearnTime;
import com.tellenix.bean.doorbell.TopicModeDoorBell;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.database.UploadRecord;
import com.tellenix.exam.ExamConfig;
import com.tellenix.ui.activity.TopicModeActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamDataSyncTest extends WithServer {

    /**
     * The server's per-user collections are read under this number, so it has to be the account
     * freshInstall signs in.
     */
    static final String USER = "13800000001";

    /** The stand-in account signed in on a fresh install of the test pack; the socket host as the app's lookup sets it. */
    public static Context freshInstall() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TestPack.install(ctx);
        TestPack.login(ctx);
        // Assigned after install and login, so whatever those steps left in SERVER_HOST is
        // replaced before any sync opens a socket.
        ExamConfig.SERVER_HOST = AppHost.server.host();
        return ctx;
    }

    /**
     * Adds one upload-queue row with empty content; the tests rely only on its question id, table
     * type and operation flag.
     */
    static void queue(Context ctx, int questionId, int infoTable, int operFlag) {
        UploadRecord record = new UploadRecord();
        record.setTopicId(questionId);
        record.setRecordType(infoTable);
        record.setOperation(operFlag);
        record.setContent("");
        DbAdapter.saveUploadInfo(ctx, record);
    }

    /**
     * Waits at most 5 s for the upload count to reach zero and returns silently on timeout,
     * leaving the caller's assertions to show what was not pushed.
     */
    public static void pushAll(Context ctx) throws Exception {
        new ExamDataSync(ctx).syncAllPending(null);
        for (int i = 0; i < 50 && DbAdapter.getUploadCount(ctx) > 0; i++) {
            Thread.sleep(100);
        }
    }

    static String myTestAnswer(Context ctx, int questionId) {
        // DatabaseUtils.stringForQuery throws when no row matches, so the question must already
        // exist in DataBaseTest.
        return DatabaseUtils.stringForQuery(DatabaseHelper.getInstance(ctx).getReadableDatabase(),
                "select MyTestAnswer from DataBaseTest where QuestionId = ?", new String[]{String.valueOf(questionId)});
    }

    @Test
    public void pendingChangesOfEveryKindArePushedAndTheQueuesEmptied() throws Exception {
        Context ctx = freshInstall();
        // By the assertions below, type 1 is favorites, 3 the wrong set and 4 the right set, and
        // flag 1 adds while 2 deletes. So question 1 ends as the only favorite, question 2 yields
        // only a DELNEWFAVORITE socket request, and 3 and 4 land in their sets.
        queue(ctx, 1, 1, 1);
        queue(ctx, 2, 1, 2);
        queue(ctx, 3, 3, 1);
        queue(ctx, 4, 4, 1);
        // The note for question 21 is saved and question 22's note is deleted, so the server's
        // current notes hold 21 alone, with its Chinese text unchanged.
        StudyRecord note = new StudyRecord();
        note.setCount2(21);
        note.setNote("借贷必相等");
        DbAdapter.saveNote(ctx, note);
        DbAdapter.deleteNote(ctx, 22, true);
        DbAdapter.saveScheduleAnswers(ctx, TestPack.CHAPTER, 1, 0, "B", 0);

        pushAll(ctx);

        assertEquals(Collections.singleton("1"), AppHost.server.favorites(USER));
        assertTrue(AppHost.server.requests().contains("SOCKET DELNEWFAVORITE " + USER));
        assertEquals(Collections.singleton("3"), AppHost.server.wrongSet(USER));
        assertEquals(Collections.singleton("4"), AppHost.server.rightSet(USER));
        assertEquals(Collections.singletonMap("21", "借贷必相等"), AppHost.server.notes(USER));
        assertEquals("B", AppHost.server.answers(USER, String.valueOf(TestPack.CHAPTER)).get(0).get("ansow"));
        // Both local queues must end empty: the upload records and the types listed by
        // queryDistinctDataBaseTypes.
        assertEquals(0, DbAdapter.getUploadCount(ctx));
        assertTrue(DbAdapter.queryDistinctDataBaseTypes(ctx).isEmpty());
    }

    @Test
    public void popularSetsAreKeptInTheNetRank() throws Exception {
        Context ctx = freshInstall();
        ExamDataSync sync = new ExamDataSync(ctx);
        // No polling follows these fetches. NetRank is checked at once by list type (1 favorites,
        // 2 wrong set), as comma-joined question ids compared by prefix.
        sync.fetchFavoritesSync();
        sync.fetchWrongSetSync();
        assertTrue(DbAdapter.queryTestNumberListFromNetRank(ctx, 1).startsWith("1001,1007,1012,1020,1033"));
        assertTrue(DbAdapter.queryTestNumberListFromNetRank(ctx, 2).startsWith("1003,1007,1015,1028"));
    }

    @Test
    public void examAnswersSyncedUpComeBackOnAnotherInstallWhenThePaperIsRefreshed() throws Exception {
        Context ctx = freshInstall();
        DbAdapter.saveScheduleAnswers(ctx, TestPack.MOCK_TEST, 21, 0, "A", 0);
        DbAdapter.saveScheduleAnswers(ctx, TestPack.MOCK_TEST, 23, 0, "B", 0);
        new ExamDataSync(ctx).uploadPendingRecordsSync(null);

        // The second install stands for another device. The answers saved above are expected back
        // in the local paper only through the refresh that follows.
        freshInstall();
        ExamConfig.ensureRecordExists(TestPack.MOCK_TEST, ctx);
        // the paper's card pulled down to refresh
        Robolectric.buildActivity(TopicModeActivity.class, new Intent(ctx, TopicModeActivity.class)
                .putExtra("TopicModeDoorBell", new TopicModeDoorBell("2016年", "模拟考试", 100, "", 0L, 0L,
                        TestPack.MOCK_TEST, "模拟一"))).setup().get().onRefresh();
        // Waits up to 5 s on question 23, the later answer; question 21 is then assumed to have
        // arrived with it.
        for (int i = 0; i < 50 && !"B".equals(myTestAnswer(ctx, 23)); i++) {
            Thread.sleep(100);
        }

        assertEquals("A", myTestAnswer(ctx, 21));
        assertEquals("B", myTestAnswer(ctx, 23));
        // the last answered question (23) is second in the paper's order (type, then id)
        assertEquals(1, DbAdapter.getCurIndex(ctx, TestPack.MOCK_TEST, true));
    }

    @Test
    public void learnTimeIsUploadedAndRemovedLocally() throws Exception {
        Context ctx = freshInstall();
        DbAdapter.createLearnTimeTable(ctx);
        // insertLearnTime takes no arguments, so these static fields are what it stores: a session
        // from 1000 to 61000 ms with 40000 ms of exercise. The server must receive that as
        // testTime "40000" under the chapter's id.
        UserLearnTime.LoginTime = 1000L;
        UserLearnTime.ExitTime = 61000L;
        UserLearnTime.ExerciseTime = 40000L;
        UserLearnTime.ExerciseID = String.valueOf(TestPack.CHAPTER);
        DbAdapter.insertLearnTime(ctx);

        // The upload is polled through the local learn-time rows, which must be gone once it is
        // sent.
        new ExamDataSync(ctx).uploadLearnTimesDeprecated(null, true);
        for (int i = 0; i < 50 && !DbAdapter.getAllLearnTimes(ctx).isEmpty(); i++) {
            Thread.sleep(100);
        }

        // Only the last record is checked, so earlier records of the user on the server don't
        // change the outcome.
        List<Map<String, String>> sent = AppHost.server.learnTimes(USER);
        assertEquals(String.valueOf(TestPack.CHAPTER), sent.get(sent.size() - 1).get("chapterId"));
        assertEquals("40000", sent.get(sent.size() - 1).get("testTime"));
        assertTrue(DbAdapter.getAllLearnTimes(ctx).isEmpty());
    }
}
