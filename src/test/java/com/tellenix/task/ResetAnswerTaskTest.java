/*
 * Runs ResetAnswerTask's background step with no server, after installing the question data,
 * logging in and setting every mock-test answer to "A". The local answers are expected back at
 * "N", and the reset is expected to be kept locally as schedules.
 */
package com.tellenix.task;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.tellenix.TestPack;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.TopicMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResetAnswerTaskTest {

    /** No server here: the reset request fails as it does offline. */
    @Test
    public void offlineExamResetClearsThePaperLocallyAndQueuesTheReset() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TestPack.install(ctx);
        TestPack.login(ctx);
        SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getWritableDatabase();
        db.execSQL("update DataBaseTest set MyTestAnswer = ? where ChartperId = ?", new Object[]{"A", TestPack.MOCK_TEST});

        // doInBackground is called on the test thread, so its work is done before the next line.
        new ResetAnswerTask(TopicMode.Exam, TestPack.MOCK_TEST).doInBackground();

        // Question 21 belongs to the mock test, so its answer goes from "A" back to "N".
        assertEquals("N", DatabaseUtils.stringForQuery(db, "select MyTestAnswer from DataBaseTest where QuestionId = 21", null));
        // The offline reset leaves three schedule rows for the mock test.
        assertEquals(3, DbAdapter.queryTestSchedules(ctx, TestPack.MOCK_TEST).size());
    }
}
