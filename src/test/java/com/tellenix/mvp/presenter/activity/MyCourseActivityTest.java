/*
 * Checks the course list screen against the test server. The account is first marked VIP on the
 * server and its phone number is saved into the app's user info. The activity is then built and
 * its expandable list is read back. Next the server is stopped so that a top refresh fails, then
 * it is restarted and a second refresh is made. Each time the test checks that the error view and
 * the success view are never shown together.
 */
package com.tellenix.mvp.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.bean.MyCourseAtyBean;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest extends WithServer {

    private static final String USER = "13800000002";

    @Test
    public void listsTheCoursesTheServerSaysTheAccountOwnsAndStaysPullable() throws Exception {
        // The server's answer decides what the list holds, so the VIP flag has to be set before
        // the activity sends its first request.
        AppHost.server.setVip(USER, true);
        UserInfo user = EverStarApplication.userInfo;
        user.setPhoneNum(USER);
        // Persists the changed user info, so the screen's request is made for this phone number
        // instead of whatever account was stored before.
        user.updateUserInfo(user, RuntimeEnvironment.getApplication());

        MyCourseActivity page = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        AppHost.runFor(1500);
        ExpandableListView list = (ExpandableListView) page.findViewById(R.id.expandablelistview);
        // The server's reply becomes two course groups, and the first group has exactly one child
        // row.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        MyCourseAtyBean.CourseBean first = (MyCourseAtyBean.CourseBean) list.getExpandableListAdapter().getGroup(0);
        assertEquals("财经法规精讲班", first.getPrice().getName());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // The refresh layout stays enabled after a good load, which is what lets the later
        // onRefresh calls behave like a user pulling down.
        assertTrue(page.findViewById(R.id.swipe_refresh_page).isEnabled());

        // a refresh that fails shows the error alone, and the next that works the courses alone
        AppHost.stopServer();
        page.onRefresh(SwipyRefreshLayoutDirection.TOP);
        AppHost.runFor(1500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_error).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_successview).getVisibility());
        AppHost.startServer();
        // The flag is set again after startServer, so the second refresh sees a VIP account
        // whatever state the restart leaves behind.
        AppHost.server.setVip(USER, true);
        page.onRefresh(SwipyRefreshLayoutDirection.TOP);
        AppHost.runFor(1500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_successview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_error).getVisibility());
    }
}
