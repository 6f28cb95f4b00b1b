/*
 * Checks the app's crash handler by passing an exception straight to the default uncaught
 * exception handler, which the app has installed by the time the main screen is up. It must write
 * exactly one crash log that holds the exception message, and schedule an alarm whose intent opens
 * SplashActivity.
 */
package com.tellenix.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.tellenix.AppHost;
import com.tellenix.WithServer;
import com.tellenix.exam.ExamConfig;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.activity.SplashActivity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest extends WithServer {

    @Test
    public void aCrashWritesItsLogAndSchedulesTheRestart() throws Exception {
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        AppHost.launch(Main2Activity.class);
        // Called directly on the test thread, so Robolectric never sees a real uncaught exception.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("crash under test"));

        // The log directory is under productPath and is expected to hold only this one file, since
        // a single crash was raised.
        File[] logs = new File(EverStarApplication.productPath + ExamConfig.CRASH_LOG_DIR_NAME).listFiles();
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("crash under test"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        // The alarm's PendingIntent keeps the intent it was made from, and its component names the
        // activity to restart.
        assertEquals(SplashActivity.class.getName(), shadowOf(alarms.getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
    }
}
