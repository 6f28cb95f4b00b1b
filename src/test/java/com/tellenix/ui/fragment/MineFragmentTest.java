/*
 * Starts the main screen with no user and checks that the account field shows the not-logged-in
 * text. It then logs in from that field and checks the profession line. On a fresh launch of
 * Main2Activity, it checks that the account field shows the nickname from the profile fetched at
 * login.
 */
package com.tellenix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.ui.activity.Login2ActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends WithServer {

    @Test
    public void showsTheUserWhoLoggedInFromIt() throws Exception {
        // Null account and password give a main screen with nobody logged in, as the next
        // assertion confirms.
        Activity main = Login2ActivityTest.startAs(null, null);
        TextView account = (TextView) main.findViewById(R.id.tvAccount);
        assertEquals(main.getString(R.string.not_login), account.getText().toString());

        TestPack.tap(account);
        // Tapping the account field starts Login2Activity, which is then submitted with the test
        // account.
        Login2ActivityTest.submit(Login2ActivityTest.next(Login2Activity.class), "13800000001", "abc12345");
        String profession = ((TextView) main.findViewById(R.id.tvProfession)).getText().toString();
        // The profession text must start with the account and a bar. The full text is passed as
        // the failure message so it shows up if the check fails.
        assertTrue(profession, profession.startsWith("13800000001|"));

        // the next start shows the profile fetched after the login
        main = AppHost.launch(Main2Activity.class);
        assertEquals("小林", ((TextView) main.findViewById(R.id.tvAccount)).getText().toString());
    }
}
