/*
 * Shows that the start-up check task pulls favourites from the server only when the settings sync
 * switch is on. The switch on a built settings screen is toggled between two direct runs of the
 * task. After each run, the test server's request log is searched for the account's favourites
 * request.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.util.tools.ExamDataSyncTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashCheckTaskTest extends WithServer {

    @Test
    public void settingsSyncSwitchDecidesWhetherTheStartPullsOverLocalRecords() throws Exception {
        Context ctx = ExamDataSyncTest.freshInstall();
        StudyRecord favourite = new StudyRecord();
        favourite.setCount2(1);
        // A local favourite is saved first, so a local record exists before either run.
        DbAdapter.addFavorite(ctx, favourite, false);
        SwitchCompat syncSwitch = (SwitchCompat) Robolectric.buildActivity(Setting2Activity.class).setup().get()
                .findViewById(R.id.switch_btn_sync);
        // The splash activity is only created, not started, because the task is run by hand below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The exact request line the server logs when it fetches favourites for this phone.
        String pull = "SOCKET GETMYFAVORITE 13800000001";

        // The off run comes first: if the on run came first, the request would already be in the
        // log and the off check could not fail.
        syncSwitch.setChecked(false);
        new SplashCheckTask(splash).run();
        assertFalse(AppHost.server.requests().contains(pull));

        syncSwitch.setChecked(true);
        new SplashCheckTask(splash).run();
        assertTrue(AppHost.server.requests().contains(pull));
    }
}
