/*
 * Sends a push notification click to PushReceiver and follows it through MainActivity. The test
 * checks that the receiver opens MainActivity, that the notification content appears in a dialog,
 * and that the side menu and the free-practice button still work.
 */
package com.tellenix.baidupush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.activity.MainActivity;
import com.tellenix.ui.activity.PapersActivity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;
import com.tellenix.util.tools.SlideMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest extends WithServer {

    @Rule
    public final TestPack pack = new TestPack();

    @Test
    public void aNotificationClickOpensTheOlderHomeWithTheMessage() throws Exception {
        // Turning off FIRST_LAUNCH makes the launch skip the guide.
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        AppHost.launch(Main2Activity.class);
        Application app = RuntimeEnvironment.getApplication();
        // The intent carries the action and extras of a notification click; the receiver gets the
        // application context, not an activity.
        new PushReceiver().onReceive(app, new Intent("com.baidu.android.pushservice.action.notification.CLICK")
                .putExtra("notification_title", "考试提醒").putExtra("notification_content", "报名明天截止"));
        // The receiver starts the activity from the application context, so the intent is recorded
        // on the application, not on Main2Activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        AppHost.runFor(300);
        // The message dialog appears once the main looper has run, and only the content extra, not
        // the title, is checked in its message view.
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("报名明天截止", ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        message.dismiss();

        SlideMenu menu = (SlideMenu) home.findViewById(R.id.slideMenu);
        // Each click on top_menu toggles the menu: the first opens it and the second closes it
        // again.
        home.findViewById(R.id.top_menu).performClick();
        assertFalse(menu.isMenuClosed());
        home.findViewById(R.id.top_menu).performClick();
        assertTrue(menu.isMenuClosed());
        // With the menu closed, the free-practice button starts PapersActivity.
        home.findViewById(R.id.btn_freeTopic).performClick();
        assertEquals(PapersActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
