/*
 * Covers the register screen in both of its uses: creating a new account from the login screen,
 * and changing a password from settings. Both go through submit, which reads the verification code
 * back from the SMSSDK log tag. The code request must therefore be logged before the code field is
 * filled.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.global.EverStarApplication;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Register2ActivityTest extends WithServer {

    /** Asks for a code, types the one the SMSSDK stand-in sent, the password twice, and submits. */
    static void submit(Register2Activity screen, String phone, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.et_username)).setText(phone);
        screen.findViewById(R.id.btn_get_verification_code).performClick();
        // Takes the last SMSSDK log entry, so a code from an earlier request is not used.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMSSDK");
        // The code is the first run of digits between a colon-space and a space; a message
        // containing ": 4821 " yields 4821.
        Matcher code = Pattern.compile(": (\\d+) ").matcher(sms.get(sms.size() - 1).msg);
        // Fails if the latest log entry has no code in that shape.
        assertTrue(code.find());
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(code.group(1));
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_twice)).setText(password);
        screen.findViewById(R.id.btn_config).performClick();
        // Gives the server reply 1500 ms of looper time before the caller asserts.
        AppHost.runFor(1500);
    }

    @Test
    public void registersANewAccountWithTheSmsCode() throws Exception {
        Login2Activity login = Login2ActivityTest.openLogin();
        // The register link on the login screen starts the register screen, which next then opens
        // by class.
        TestPack.tap(login.mTvRegister);
        Register2Activity register = Login2ActivityTest.next(Register2Activity.class);
        submit(register, "13811112222", "newpass1");

        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // The test server keeps the password in the profile for that phone.
        assertEquals("newpass1", AppHost.server.profile("13811112222").get("password"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void changesThePasswordFromSettingsAndTheNewOneLogsIn() throws Exception {
        Activity main = Login2ActivityTest.startAs("13800000002", "pass6789");
        // The register row in settings opens the same screen, used here to change the password of
        // the signed-in phone.
        Login2ActivityTest.openSettings(main).findViewById(R.id.register).performClick();
        submit(Login2ActivityTest.next(Register2Activity.class), "13800000002", "newpass2");

        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass2", AppHost.server.profile("13800000002").get("password"));
        // Logging in again with the new password shows that the change reached the server.
        Login2ActivityTest.submit(Login2ActivityTest.openLogin(), "13800000002", "newpass2");
        assertTrue(EverStarApplication.userInfo.hasLogin());
    }
}
