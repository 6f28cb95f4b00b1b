/*
 * Drives the wrong-question list from start to end: it seeds three MyWrongSet rows, then filters
 * them to mock-exam questions, replays one in Topic3Activity, deletes one with a long press and
 * clears the rest. The empty-tip text shows the list count after each step, and direct SQL counts
 * check what the database kept, including the UserInfoUpload row that records a deletion.
 */
package com.tellenix.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.FavoriteShow;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.enumerate.PageSet;
import com.tellenix.mvp.presenter.activity.Topic3Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoriteShowListTest extends WithServer {

    @Rule
    public final TestPack pack = new TestPack();

    /**
     * Reads the first column of the first row, so it is only for queries that return a single
     * number, such as count(*).
     */
    private static int count(SQLiteDatabase db, String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    private static String tip(FavoriteShowList list) {
        return ((TextView) list.findViewById(R.id.activity_favorite_topic_empty_tip)).getText().toString();
    }

    @Test
    public void wrongSetListFiltersReplaysDeletesAndClears() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = DatabaseHelper.getInstance(app).getWritableDatabase();
        // Question 1 is a free-practice row (MainTestItem 1); questions 21 and 23 are mock-exam
        // rows (MainTestItem 2).
        TestPack.mark(db, "MyWrongSet", 1, 1);
        TestPack.mark(db, "MyWrongSet", 21, 2);
        TestPack.mark(db, "MyWrongSet", 23, 2);
        FavoriteShowList list = Robolectric.buildActivity(FavoriteShowList.class, new Intent(app, FavoriteShowList.class)
                .putExtra("FavoriteShow", new FavoriteShow(PageSet.MyWrongTopic.getValue()))).setup().get();
        AppHost.runFor(300);
        assertEquals("当前错题库数量为：3", tip(list));

        TestPack.tap(list.findViewById(R.id.title_bar_layout_menu));
        // The mock switch in the title menu leaves only the two MainTestItem 2 rows, 21 and 23, so
        // the count drops from 3 to 2.
        TestPack.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_course_switch_mock));
        assertEquals("当前错题库数量为：2", tip(list));

        ListView rows = (ListView) list.findViewById(R.id.activity_favorite_topic_list);
        // Position 1 is the second row of the filtered list, question 23, which the replayed topic
        // must open on.
        rows.performItemClick(null, 1, 0);
        Intent replay = shadowOf(list).getNextStartedActivity();
        Topic3Activity topic = Robolectric.buildActivity(Topic3Activity.class, replay).setup().get();
        AppHost.runFor(1500);
        assertEquals(23, topic.getPresenter().getCurrentTopic().getQuestionId());

        // A long press on position 0, question 21, asks to delete it; the list then counts 1 and
        // the table keeps questions 1 and 23.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppHost.runFor(300);
        assertEquals("当前错题库数量为：1", tip(list));
        assertEquals(2, count(db, "select count(*) from MyWrongSet"));

        // Clearing empties only the filtered list, so question 1 stays; the deletion of question
        // 23 is queued for upload as InfoTable 3, OperFlag 2.
        TestPack.tap(list.findViewById(R.id.activity_favorite_topic_clear_btn));
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppHost.runFor(300);
        assertEquals("无错题记录", tip(list));
        assertEquals(1, count(db, "select count(*) from MyWrongSet where QuestionId=1"));
        assertEquals(1, count(db, "select count(*) from UserInfoUpload where QuestionId=23 and InfoTable=3 and OperFlag=2"));
    }
}
