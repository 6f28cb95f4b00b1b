/*
 * Checks that a login on a fresh install pulls down study records made on another install. One
 * install saves a favourite with a note and a wrong answer and pushes them to the test server. A
 * second fresh install then triggers the login screen's handler and waits for the screen to close.
 * The assertions read the local database through DbAdapter to find the pulled records.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;

import com.tellenix.AppHost;
import com.tellenix.WithServer;
import com.tellenix.bean.TopicEntity;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.util.tools.ExamDataSyncTest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Login2HandlerTest extends WithServer {

    @Test
    public void loginPullsTheRecordsMadeOnAnotherInstallThenCloses() throws Exception {
        Context ctx = ExamDataSyncTest.freshInstall();
        StudyRecord question = new StudyRecord();
        question.setCount2(2);
        // Question 2 becomes a favourite, and the same record then carries its note.
        DbAdapter.addFavorite(ctx, question, true);
        question.setNote("先借后贷");
        DbAdapter.saveNote(ctx, question);
        TopicEntity wrong = new TopicEntity();
        wrong.setQuestionId(3);
        wrong.setMyTestAnswer("A");
        wrong.setRightAnswer("B");
        // Question 3 is answered A against the right answer B, so it is stored as a wrong answer.
        DbAdapter.updateRightAndWrongBatch(ctx, Collections.singletonList(wrong));
        ExamDataSyncTest.pushAll(ctx);

        // The test starts over from a fresh install, so whatever the queries below find must have
        // come back from the server.
        ExamDataSyncTest.freshInstall();
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // Message 0 starts the pull; the screen finishes when the pull is done.
        login.handler.sendEmptyMessage(0);
        // Polls in 100 ms steps up to 50 times, so at most 5 seconds of looper time, and stops as
        // soon as the screen is finishing.
        for (int i = 0; i < 50 && !login.isFinishing(); i++) {
            AppHost.runFor(100);
        }

        assertTrue(login.isFinishing());
        // Type 1 lists favourites and type 2 lists wrong answers, as ids 2 and 3 saved above show.
        assertEquals("2", DbAdapter.queryQuestionIdsByType(ctx, 1));
        assertEquals("3", DbAdapter.queryQuestionIdsByType(ctx, 2));
        assertEquals("先借后贷", DbAdapter.getNoteContent(2, ctx));
        // The Favorite column of MyNote for question 2 reads 1, so the note and the favourite flag
        // are on the same row.
        assertEquals("1", DatabaseUtils.stringForQuery(DatabaseHelper.getInstance(ctx).getReadableDatabase(),
                "select Favorite from MyNote where QuestionId = ?", new String[]{"2"}));
    }
}
