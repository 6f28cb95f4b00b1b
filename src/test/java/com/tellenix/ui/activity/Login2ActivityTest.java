/*
 * Tests the login screen against the test server and provides steps that other screen tests reuse:
 * starting the app as an account or as the guest, opening the next started screen, opening
 * settings or login from the toolbar, submitting credentials and confirming dialogs. Before each
 * test the instance subscribes to the default EventBus, and it unsubscribes after. UserEvent posts
 * are collected in a list so login notifications can be asserted. The helpers are static and use
 * RuntimeEnvironment's application, so other test classes call them without an instance.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.event.UserEvent;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest extends WithServer {

    /**
     * Filled by onUserEvent for every UserEvent posted while this test is registered; each test
     * instance has its own list, so no events carry over between tests.
     */
    private final List<UserEvent> events = new ArrayList<UserEvent>();

    @Before
    public void register() {
        // Registration must happen before the test body, or events posted during login would be
        // missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering stops the default bus from holding this finished test object and
        // delivering later events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUserEvent(UserEvent event) {
        events.add(event);
    }

    /** Saves the account as the logged-in one (null: the guest) and starts the app to its main screen. */
    public static Activity startAs(String phone, String password) throws Exception {
        UserInfo user = EverStarApplication.userInfo;
        // Resetting first clears any account left from an earlier step, so a null phone leaves the
        // guest.
        user.resetUserInfo(RuntimeEnvironment.getApplication());
        if (phone != null) {
            user.setPhoneNum(phone);
            user.setPassword(password);
            // Saves the account so the app launched below reads it as signed in.
            user.updateUserInfo(user, RuntimeEnvironment.getApplication());
        }
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        return AppHost.launch(Main2Activity.class);
    }

    /** The next screen the app started, opened. */
    public static <T extends Activity> T next(Class<T> screen) {
        // Reads from the application's shadow, so it finds a start made by any activity; each call
        // consumes one recorded intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails here if the next started screen is of another class, which pins down the order in
        // which screens were started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens the settings from the main screen's toolbar on its last tab. */
    public static Setting2Activity openSettings(Activity main) {
        ViewPager pager = AppHost.findPager(main.getWindow().getDecorView());
        // The settings item is on the last page's toolbar, so the pager is moved there before the
        // click.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return next(Setting2Activity.class);
    }

    /** Starts the app as the guest and opens the login screen from the main screen's toolbar. */
    static Login2Activity openLogin() throws Exception {
        shadowOf(startAs(null, null)).clickMenuItem(R.id.main_action_login);
        return next(Login2Activity.class);
    }

    public static void submit(Login2Activity login, String user, String password) throws Exception {
        login.mUserNameAcet.setText(user);
        login.mPasswordAcet.setText(password);
        TestPack.tap(login.mBtnLogin);
        // Gives the login request 1500 ms of looper time so the server reply is handled before the
        // caller asserts.
        AppHost.runFor(1500);
    }

    /** The latest dialog's message; asserts it, then presses its positive button. */
    public static void confirm(String message) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text is read from the standard android message view of the AlertDialog.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the positive button may send a request, so the looper runs again before the
        // next step.
        AppHost.runFor(1500);
    }

    @Test
    public void loginStoresTheUserAndPostsTheLoginEvent() throws Exception {
        Login2Activity login = openLogin();
        submit(login, "13800000001", "abc12345");

        UserInfo user = EverStarApplication.userInfo;
        assertTrue(user.hasLogin());
        assertEquals("13800000001", user.getPhoneNum());
        // The user info is saved in shared preferences named UserInfo.Tag under the same key, and
        // the saved text must contain the phone.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(UserInfo.Tag, 0)
                .getString(UserInfo.Tag, "").contains("13800000001"));
        assertTrue(events.contains(UserEvent.Login));
        // A successful login closes the screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsTheMessageAndStopsLoading() throws Exception {
        Login2Activity login = openLogin();
        submit(login, "", "abc12345");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        submit(login, "13800000001", "wrong999");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // After a failed login the loading view is hidden and the button is enabled again, so the
        // user can retry.
        assertEquals(View.GONE, login.mLoading.getVisibility());
        assertTrue(login.mBtnLogin.isEnabled());
        assertFalse(EverStarApplication.userInfo.hasLogin());
    }

    @Test
    public void unknownUserIsOfferedRegistration() throws Exception {
        Login2Activity login = openLogin();
        submit(login, "13899999999", "abc12345");

        confirm("该用户名不存在，是否注册？");
        // Confirming the dialog must start the register screen, which next checks by class.
        next(Register2Activity.class);
    }

    @Test
    public void phoneBoundElsewhereIsOfferedUnbindWhichFreesItAndLogsIn() throws Exception {
        Login2Activity login = openLogin();
        submit(login, "13800000003", "bound0003");
        confirm("该账号已在其他手机上绑定，是否解除绑定？");
        // The first confirm makes the server clear the phone's bound device before the second
        // dialog appears.
        assertEquals("", AppHost.server.profile("13800000003").get("boundDevice"));

        // Confirming the success dialog completes the login with the freed phone.
        confirm("手机解绑定成功！解绑次数有限，请不要频繁更换手机。");
        assertEquals("13800000003", EverStarApplication.userInfo.getPhoneNum());
    }
}
