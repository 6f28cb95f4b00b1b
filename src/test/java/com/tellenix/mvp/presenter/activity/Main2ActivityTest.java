/*
 * Checks that a saved login is checked with the server at startup: a stored password that no
 * longer matches signs the user out. The user is then asked to log in, and confirming leads to
 * Login2Activity.
 */
package com.tellenix.mvp.presenter.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.ui.activity.Login2ActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest extends WithServer {

    @Test
    public void savedLoginIsCheckedAtStartAndAStalePasswordLogsOutAndAsksToLogIn() throws Exception {
        // The password differs from the server's account, so the check at startup fails.
        Activity main = Login2ActivityTest.startAs("13800000001", "changed-elsewhere");
        AppHost.runFor(1000);
        // The server records each request as text; the login check is sent as a socket USERLOGIN
        // command with the username.
        assertTrue(AppHost.server.requests().contains("SOCKET USERLOGIN 13800000001"));
        assertFalse(EverStarApplication.userInfo.hasLogin());

        // confirm and next come from Login2ActivityTest: they accept the dialog with this text and
        // build the activity it starts.
        Login2ActivityTest.confirm(main.getString(R.string.login_first_tips));
        Login2ActivityTest.next(Login2Activity.class);
    }
}
