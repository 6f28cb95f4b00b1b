/*
 * Opens PapersActivity on the free topic page set and taps the first item of each section in
 * FreeTopicFragment's expandable list. A share section shows a dialog asking for two shares, and
 * opens TopicModeActivity once two shares are recorded for it. A pay section stays locked for a
 * guest. A plain section records a current index and leads, through the practice button, to a
 * TopicDoorBell in practice mode. tapItem is also used by the other paper list tests.
 */
package com.tellenix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.TopicRole;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.bean.doorbell.TopicModeDoorBell;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.ui.activity.PapersActivity;
import com.tellenix.ui.activity.TopicModeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FreeTopicFragmentTest extends WithServer {

    @Rule
    public final TestPack pack = new TestPack();

    /** Taps the first item of a section in the list, as the user does. */
    static View tapItem(PapersActivity papers, ExpandableListView list, int group) throws Exception {
        // The group is expanded first, because a collapsed group has no child rows to tap.
        list.expandGroup(group);
        AppHost.runFor(200);
        // The child's packed position is turned into a flat position that counts group headers and
        // expanded children. For example, with group 0 collapsed, child 0 of group 1 sits at flat
        // position 2.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        // getChildAt counts only the rows on screen, so the first visible position is subtracted.
        // A row scrolled out of view gives null.
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        // performItemClick gets the same row, flat position and id that a real tap would report to
        // the list's listener.
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        AppHost.runFor(200);
        // The row is returned so callers can read the tags on its views.
        return row;
    }

    @Test
    public void sectionsOpenByTheirRolesIntoTopicModeAndPractice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PapersActivity papers = Robolectric.buildActivity(PapersActivity.class,
                new Intent(app, PapersActivity.class).putExtra("PageSet", PageSet.FreeTopic)).setup().get();
        AppHost.runFor(500);
        // The title must end with （共6题）, the question total of the free topic sections.
        assertTrue(((Toolbar) papers.findViewById(R.id.mToolbar)).getTitle().toString().endsWith("（共6题）"));
        ExpandableListView list = ((FreeTopicFragment) papers.getSupportFragmentManager()
                .findFragmentByTag("FreeTopicFragment")).listView;

        // a share section asks for shares until they are made
        tapItem(papers, list, 1);
        // Until the shares are made, no activity starts, and the dialog states how many shares are
        // still needed.
        assertNull(shadowOf(papers).getNextStartedActivity());
        View message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("分享到2个QQ群解锁本套试题", ((TextView) message).getText().toString());
        // Recording two shares for id 11 meets the dialog's requirement of 2, so the same tap now
        // starts TopicModeActivity.
        TopicRoleType.addShareCountInSp(app, 11, 2);
        list.collapseGroup(1);
        tapItem(papers, list, 1);
        assertEquals(TestPack.SHARE_ITEM, ((TopicModeDoorBell) shadowOf(papers).getNextStartedActivity()
                .getSerializableExtra("TopicModeDoorBell")).getChapterId());
        // Collapsed before each new tap, so every tapItem expands its section from the same
        // layout.
        list.collapseGroup(1);

        // a pay section stays locked for a guest
        View pay = tapItem(papers, list, 2);
        // Any Intent left by the pay tap is drained here. That way the Intent read after tapping
        // section 0 belongs to that tap.
        shadowOf(papers).getNextStartedActivity();
        // The lock is read from the TopicRole tag on the row's image view, whose type must be Pay.
        assertEquals(TopicRoleType.Pay, ((TopicRole) pay.findViewById(R.id.rb_item_image_view).getTag()).getTopicRoleType());
        list.collapseGroup(2);

        tapItem(papers, list, 0);
        Intent mode = shadowOf(papers).getNextStartedActivity();
        // Opening a plain section stores a current index for the chapter before TopicModeActivity
        // runs.
        assertTrue(DbAdapter.hasCurrentIndex(app, TestPack.CHAPTER));
        TopicModeActivity topicMode = Robolectric.buildActivity(TopicModeActivity.class, mode).setup().get();
        TestPack.tap(topicMode.findViewById(R.id.btn_practice));
        TopicDoorBell doorBell = (TopicDoorBell) shadowOf(topicMode).getNextStartedActivity()
                .getSerializableExtra("TopicDoorBell");
        assertEquals(TestPack.CHAPTER, doorBell.getChaperId());
        assertEquals(TopicMode.Practice, doorBell.getTopicMode());
        // The entrance number carried through must be FreeTopic's value, the page set the list was
        // opened with.
        assertEquals(PageSet.FreeTopic.getValue(), doorBell.getEntranceNumber());
    }
}
