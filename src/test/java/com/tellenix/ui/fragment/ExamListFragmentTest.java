/*
 * Opens PapersActivity on the mock exam page set and checks its ExamListFragment. The title must
 * end in the total question count. A paid paper must show a VIP dialog instead of starting
 * anything. A free paper must record a current index and open TopicModeActivity. From there the
 * test button must send a TopicDoorBell for the same paper in exam mode, with the mock exam
 * entrance number.
 */
package com.tellenix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.enumerate.TopicMode;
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
public class ExamListFragmentTest extends WithServer {

    @Rule
    public final TestPack pack = new TestPack();

    @Test
    public void aPaidPaperAsksForVipAndAFreeOneOpensAnExam() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PapersActivity papers = Robolectric.buildActivity(PapersActivity.class,
                new Intent(app, PapersActivity.class).putExtra("PageSet", PageSet.MockExam)).setup().get();
        AppHost.runFor(500);
        // The toolbar title must end with （共4题）, the question total shown for the listed papers.
        assertTrue(((Toolbar) papers.findViewById(R.id.mToolbar)).getTitle().toString().endsWith("（共4题）"));
        // The fragment is looked up by the tag it was added under, and its expandable list is read
        // directly.
        ExpandableListView list = ((ExamListFragment) papers.getSupportFragmentManager()
                .findFragmentByTag("ExamListFragment")).listView;

        FreeTopicFragmentTest.tapItem(papers, list, 1);
        // Group 1 holds the paid paper, so no activity starts and the VIP dialog is the latest one
        // shown.
        assertNull(shadowOf(papers).getNextStartedActivity());
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("购买VIP，更多精选题目，即可拥有，提分尽在指尖！", message.getText().toString());
        // Group 1 is collapsed so that the next tapItem starts from a list with no section open.
        list.collapseGroup(1);

        FreeTopicFragmentTest.tapItem(papers, list, 0);
        // Tapping a free paper stores a current index for it in the database before
        // TopicModeActivity starts.
        assertTrue(DbAdapter.hasCurrentIndex(app, TestPack.MOCK_TEST));
        // The Intent recorded by the paper list is replayed into a real TopicModeActivity, so the
        // test button can be pressed.
        TopicModeActivity topicMode = Robolectric.buildActivity(TopicModeActivity.class,
                shadowOf(papers).getNextStartedActivity()).setup().get();
        TestPack.tap(topicMode.findViewById(R.id.btn_test));
        TopicDoorBell doorBell = (TopicDoorBell) shadowOf(topicMode).getNextStartedActivity()
                .getSerializableExtra("TopicDoorBell");
        assertEquals(TestPack.MOCK_TEST, doorBell.getChaperId());
        assertEquals(TopicMode.Exam, doorBell.getTopicMode());
        // The entrance number carried through must be MockExam's value, the page set the list was
        // opened with.
        assertEquals(PageSet.MockExam.getValue(), doorBell.getEntranceNumber());
    }
}
