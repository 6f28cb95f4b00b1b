/*
 * Seeds the ranking table with question id lists, then checks that the ranking screen shows them
 * in two lists and that tapping an entry replays that question in the topic screen. The rows are
 * written straight into the database before the screen is built, because the screen reads them
 * when it loads.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.tellenix.AppHost;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.mvp.presenter.activity.Topic3Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PapersRankActivityTest extends WithServer {

    /**
     * Applied as a JUnit rule around each test; the question titles asserted below depend on it.
     */
    @Rule
    public final TestPack pack = new TestPack();

    /**
     * Inserts one TestNetRank row: InfoTable selects the list, and TestNumberList holds
     * comma-separated question ids.
     */
    private static void rank(SQLiteDatabase db, int infoTable, String ids) {
        ContentValues cv = new ContentValues();
        cv.put("InfoTable", infoTable);
        cv.put("TestNumberList", ids);
        db.insert("TestNetRank", null, cv);
    }

    @Test
    public void listsThePopularWrongAndFavouriteQuestionsAndReplaysOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = DatabaseHelper.getInstance(app).getWritableDatabase();
        // InfoTable 2 with two ids gives adapter1 its 2 rows, and InfoTable 1 with one id gives
        // adapter2 its 1 row, as the counts below show.
        rank(db, 2, "23,21");
        rank(db, 1, "3");
        PapersRankActivity rank = Robolectric.buildActivity(PapersRankActivity.class).setup().get();
        AppHost.runFor(500);
        assertEquals(2, rank.adapter1.getCount());
        assertEquals(1, rank.adapter2.getCount());
        // Titles are numbered from 1 in list order, so the single entry, question 3, is shown as 1
        // followed by its title.
        assertEquals("1.判断题三", rank.list2.get(0).get("ItemTitle"));

        rank.viewPager.setCurrentItem(1);
        AppHost.runFor(200);
        // The pager holds several list pages, so the page bound to adapter2 is found by identity
        // rather than by position.
        for (int i = 0; i < rank.viewPager.getChildCount(); i++) {
            ListView page = (ListView) rank.viewPager.getChildAt(i);
            if (page.getAdapter() == rank.adapter2) {
                // A null view is enough here because the position alone picks the question.
                page.performItemClick(null, 0, 0);
            }
        }
        Intent replay = shadowOf(rank).getNextStartedActivity();
        Topic3Activity topic = Robolectric.buildActivity(Topic3Activity.class, replay).setup().get();
        AppHost.runFor(1500);
        // The replayed topic screen opens on question 3, the only entry in adapter2.
        assertEquals(3, topic.getPresenter().getCurrentTopic().getQuestionId());
    }
}
