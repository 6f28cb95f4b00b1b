/*
 * Signs in, opens settings from the main screen and logs out through the confirmation dialog. It
 * then checks that the user is the guest again, that the logout row is hidden and that the main
 * screen's account label shows the not-signed-in text. The start, navigation and dialog steps come
 * from Login2ActivityTest's helpers.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Setting2ActivityTest extends WithServer {

    @Test
    public void logoutReturnsToTheGuest() throws Exception {
        Activity main = Login2ActivityTest.startAs("13800000001", "abc12345");
        Setting2Activity settings = Login2ActivityTest.openSettings(main);
        // Clicking the row only opens the dialog; the logout happens when confirm presses the
        // positive button.
        settings.logoutLayout.performClick();
        Login2ActivityTest.confirm("退出之前会同步个人记录到蓝海云端，您确定要退出登录吗？");

        assertFalse(EverStarApplication.userInfo.hasLogin());
        // After logout the row is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, settings.logoutLayout.getVisibility());
        // the logout event reached the mine tab
        assertEquals(main.getString(R.string.not_login),
                ((TextView) main.findViewById(R.id.tvAccount)).getText().toString());
    }
}
