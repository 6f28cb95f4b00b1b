package com.tellenix.mvp.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.Collections;
import java.util.List;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.ui.activity.Login2ActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest extends WithServer {

    @Test
    public void savedLoginIsCheckedAtStartAndAStalePasswordLogsOutAndAsksToLogIn() throws Exception {
        Activity main = Login2ActivityTest.startAs("13800000001", "changed-elsewhere");
        // Gives the startup login over the socket time to reach the server and be answered.
        AppHost.runFor(1000);
        assertTrue(AppHost.server.requests().contains("SOCKET USERLOGIN 13800000001"));
        // The rejected password clears the saved login before the prompt appears.
        assertFalse(EverStarApplication.userInfo.hasLogin());

        Login2ActivityTest.confirm(main.getString(R.string.login_first_tips));
        Login2ActivityTest.next(Login2Activity.class);
    }

    @Test
    public void aRecreatedMainScreenFetchesTheUserDataOnceForALogin() throws Exception {
        Activity main = Login2ActivityTest.startAs(null, null);
        // the user info outlives each test's screens: count against a login before the recreate
        int before = userDataFetches("13800000001", "abc12345");
        // If a recreated screen added its own fetch on each login, the count for the second login
        // would be larger than the first.
        main.recreate();
        AppHost.runFor(500);
        assertEquals(before, userDataFetches("13800000002", "pass6789"));
    }

    private static int userDataFetches(String phone, String password) throws Exception {
        // Only requests sent after this index are counted, so earlier traffic in the same test is
        // ignored.
        int from = AppHost.server.requests().size();
        Login2ActivityTest.submit(Robolectric.setupActivity(Login2Activity.class), phone, password);
        List<String> sent = AppHost.server.requests();
        // Counts exact matches of the user-info GET for this phone, e.g. 1 when a single screen
        // reacts to the login.
        return Collections.frequency(sent.subList(from, sent.size()), "GET " + ApiUrls.getUserInfoUrl(phone, "KUAIJICONGYE"));
    }
}
