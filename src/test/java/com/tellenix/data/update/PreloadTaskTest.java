package com.tellenix.data.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.bean.TopicEntity;
import com.tellenix.biz.download.ResourceDownloadListener;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.PageSet;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.activity.Setting2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreloadTaskTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer();
    }

    /** The app's database outlives a test (a static helper): each test starts with no pack. */
    @Before
    public void noPackInstalled() {
        DatabaseHelper.getInstance(app()).getWritableDatabase().execSQL("DROP TABLE IF EXISTS DataBaseTest");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static File resourceDir() {
        return new File(EverStarApplication.productPath + "Resource");
    }

    /** A later launch (past the guide) to the main screen. */
    private static Activity launchMain() throws Exception {
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        return AppHost.launch(Main2Activity.class);
    }

    /** Whether the main screen's "please download the resource file" prompt is showing. */
    private static boolean promptShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "请下载资源文件");
    }

    private static void pressPromptButton() {
        assertTrue(promptShown());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void promptButtonDownloadsAndInstallsThePack() throws Exception {
        launchMain();
        pressPromptButton();
        AppHost.runFor(3000);

        assertEquals(4, DbAdapter.getTestNumByMainItem(app(), PageSet.FreeTopic.getValue()));
        List<TopicEntity> topics = new DbAdapter(app()).loadTopics(101, 6, 0);
        assertEquals(2, topics.size());
        assertEquals("下列各项中，属于会计基本职能的是（ ）。", topics.get(0).TestSubject);
        assertEquals("B.会计核算", topics.get(0).options.get(1));
        assertTrue(DbAdapter.hasCurrentIndex(app(), 401));
        assertEquals("会计基础章节练习", PageSet.FreeTopic.getStr());
        assertEquals("会计基础考前预测", PageSet.ForecastTopic.getStr());
        assertTrue(new File(resourceDir(), "assets/kaodiansuji/会计要素.html").isFile());

        Robolectric.buildActivity(Main2Activity.class).setup();
        AppHost.runFor(500);
        assertFalse(promptShown());
    }

    @Test
    public void clearCacheRemovesThePackAndThePromptReturns() throws Exception {
        AppHost.runFor(100);
        new PreloadTask(app(), (ResourceDownloadListener) null).load();
        assertTrue(DbAdapter.getTestNumByMainItem(app(), 1) > 0);
        new File(app().getCacheDir(), "picture.png").createNewFile();

        Setting2Activity settings = Robolectric.buildActivity(Setting2Activity.class).setup().get();
        settings.findViewById(R.id.clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppHost.runFor(1000);

        assertFalse(resourceDir().exists());
        assertEquals(0, DbAdapter.getTestNumByMainItem(app(), 1));
        assertEquals("0B", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
        Robolectric.buildActivity(Main2Activity.class).setup();
        AppHost.runFor(500);
        assertTrue(promptShown());
    }

    @Test
    public void unreachableServerEndsInTheFailureMessage() throws Exception {
        Activity main = launchMain();
        String proxyPort = System.getProperty("http.proxyPort");
        ServerSocket free = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
        free.close();
        boolean failureShown = false;
        try {
            pressPromptButton();
            // the Snackbar stays 1.5 s
            for (int i = 0; i < 50 && !failureShown; i++) {
                AppHost.runFor(100);
                failureShown = shows(main.getWindow().getDecorView(), "下载失败");
            }
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
        assertTrue(failureShown);
        assertEquals(0, DbAdapter.getTestNumByMainItem(app(), 1));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
