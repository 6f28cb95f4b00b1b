/*
 * Writes rows straight into the database to mark questions as favourites, wrong answers and a
 * note. It then launches the main screen and checks the counts on its question bank tab. Each tile
 * must start PapersActivity with its PageSet. The wrong-topic tile must start FavoriteShowList
 * with entrance number 5.
 */
package com.tellenix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.FavoriteShow;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.enumerate.PageSet;
import com.tellenix.exam.FavoriteShowList;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.activity.PapersActivity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicLibFragmentTest extends WithServer {

    @Rule
    public final TestPack pack = new TestPack();

    @Test
    public void questionBankTabCountsTheListsAndItsTilesOpenThem() throws Exception {
        // The rows go through the same DatabaseHelper instance the app uses, before the main
        // screen is launched and counts them.
        SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Two favourites and one wrong answer give the counts 2 and 1 checked below.
        TestPack.mark(db, "MyFavorite", 1, 1);
        TestPack.mark(db, "MyFavorite", 2, 1);
        TestPack.mark(db, "MyWrongSet", 3, 1);
        // A note row for question 999 is written, yet the note count below must still read 0.
        TestPack.mark(db, "MyNote", 999, 1);
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        Activity main = AppHost.launch(Main2Activity.class);

        assertEquals("2", ((TextView) main.findViewById(R.id.tv_my_collection_count)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_my_wrong_count)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_my_note_count)).getText().toString());

        // tiles and pages are parallel arrays: tile i must start PapersActivity with pages[i], so
        // rl_topic_rank leads to ForecastTopic.
        int[] tiles = {R.id.rl_chapter_practice, R.id.rl_mockexam, R.id.rl_history_topic, R.id.rl_topic_rank};
        PageSet[] pages = {PageSet.FreeTopic, PageSet.MockExam, PageSet.HistoryTopic, PageSet.ForecastTopic};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            AppHost.runFor(50);
            // getNextStartedActivity takes the Intent off the recorded queue, so each tile's check
            // sees only its own start.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(PapersActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pages[i], next.getSerializableExtra("PageSet"));
        }
        main.findViewById(R.id.rl_mywrong_topic).performClick();
        AppHost.runFor(50);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoriteShowList.class.getName(), list.getComponent().getClassName());
        // The FavoriteShow extra for the wrong-topic list must carry entrance number 5.
        assertEquals(5, ((FavoriteShow) list.getSerializableExtra("FavoriteShow")).getEntranceNum());
    }
}
