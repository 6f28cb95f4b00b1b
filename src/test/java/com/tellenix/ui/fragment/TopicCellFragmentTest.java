/*
 * Logs in and opens Topic3Activity on a free-topic chapter in practice mode, then finds the
 * TopicCellFragment for question 1. Tapping its comments count must start the community's
 * FeedDetailActivity with a feed id for that question. In that screen, a posted comment must
 * appear as the list's only row, prefixed with the posting account.
 */
package com.tellenix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.mvp.presenter.activity.Topic3Activity;
import com.umeng.commm.ui.activities.FeedDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicCellFragmentTest extends WithServer {

    @Rule
    public final TestPack pack = new TestPack();

    @Test
    public void commentsOpenTheQuestionsFeedWhereAPostedCommentIsListed() throws Exception {
        TestPack.login(RuntimeEnvironment.getApplication());
        // The TopicDoorBell travels under its simple class name and carries the chapter, the
        // FreeTopic entrance value and practice mode.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Topic3Activity.class).putExtra(
                TopicDoorBell.class.getSimpleName(), new TopicDoorBell(TestPack.CHAPTER,
                        PageSet.FreeTopic.getValue(), TopicMode.Practice, true, 0));
        Topic3Activity activity = Robolectric.buildActivity(Topic3Activity.class, open).setup().get();
        // The questions are read only after 1.5 seconds have run, giving the activity time to
        // attach its cell fragments.
        AppHost.runFor(1500);
        TopicCellFragment first = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Several cell fragments can be attached at once, so only the one for question 1 is
            // kept. If none matches, first stays null and the tap below throws.
            if (fragment instanceof TopicCellFragment && ((TopicCellFragment) fragment).topicEntity.getQuestionId() == 1) {
                first = (TopicCellFragment) fragment;
            }
        }
        TestPack.tap(first.getView().findViewById(R.id.tv_comments));
        AppHost.runFor(1500);

        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), feed.getComponent().getClassName());
        // The feed id ends in -1, matching the question id of the tapped cell.
        assertEquals("q10021-1", feed.getStringExtra("feed_id"));

        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, feed).setup().get();
        View root = detail.getWindow().getDecorView();
        // The feed screen's controls are found by type: the first EditText, Button and ListView
        // under the decor view.
        AppHost.findAll(root, EditText.class).get(0).setText("这题选甲");
        AppHost.findAll(root, Button.class).get(0).performClick();
        AppHost.runFor(500);
        ListView list = AppHost.findAll(root, ListView.class).get(0);
        assertEquals(1, list.getAdapter().getCount());
        // Each row reads as the account, a colon and a space, then the comment text.
        assertEquals("13800000001: 这题选甲", list.getAdapter().getItem(0));
    }
}
