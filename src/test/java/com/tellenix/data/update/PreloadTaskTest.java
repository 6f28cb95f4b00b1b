/*
 * Tests how the app gets its question pack when none is installed: from the main screen's download
 * prompt, from clearing the cache in the settings, and from the reset on the data-repair screen.
 * Each path must leave four free-practice questions and stop the prompt from coming back. The
 * server-down tests break the network by pointing the HTTP proxy at a closed port, then wait for
 * the failure message. The helpers promptShown, showsSoon and shows search the live dialog or
 * screen for exact text.
 */
package com.tellenix.data.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.TextView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.TopicEntity;
import com.tellenix.biz.download.ResourceDownloadListener;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.database.DbAdapter;
import com.tellenix.database.StudyRecord;
import com.tellenix.enumerate.PageSet;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.activity.Login2ActivityTest;
import com.tellenix.ui.activity.SafetyWarningActivity;
import com.tellenix.ui.activity.Setting2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreloadTaskTest extends WithServer {

    /** The app's database outlives a test (a static helper): each test starts with no pack. */
    @Before
    public void noPackInstalled() {
        DatabaseHelper.getInstance(app()).getWritableDatabase().execSQL("DROP TABLE IF EXISTS DataBaseTest");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static File resourceDir() {
        // The unpacked resources sit under productPath, the path the kaodiansuji page is checked
        // against.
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
        // False when no dialog was ever shown or the latest one has been dismissed.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "请下载资源文件");
    }

    private static void pressPromptButton() {
        assertTrue(promptShown());
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void promptButtonDownloadsAndInstallsThePack() throws Exception {
        launchMain();
        pressPromptButton();
        // Three seconds of main-looper time lets the download and the install finish before the
        // checks run.
        AppHost.runFor(3000);

        // Four questions belong to the downloaded pack's free-practice item, not to TestPack,
        // which this class never installs.
        assertEquals(4, DbAdapter.getTestNumByMainItem(app(), PageSet.FreeTopic.getValue()));
        List<TopicEntity> topics = new DbAdapter(app()).loadTopics(101, 6, 0);
        assertEquals(2, topics.size());
        assertEquals("下列各项中，属于会计基本职能的是（ ）。", topics.get(0).TestSubject);
        assertEquals("B.会计核算", topics.get(0).options.get(1));
        // chapter 102: analysis question 1004, then judgement 1003
        topics = new DbAdapter(app()).loadTopics(102, 6, 0);
        assertEquals("可靠性、相关性、可理解性、可比性、实质重于形式、重要性、谨慎性和及时性。", topics.get(0).tip);
        assertEquals("法律主体必然是会计主体，会计主体不一定是法律主体。", topics.get(1).tip);
        assertTrue(DbAdapter.hasCurrentIndex(app(), 401));
        assertEquals("会计基础章节练习", PageSet.FreeTopic.getStr());
        assertEquals("会计基础考前预测", PageSet.ForecastTopic.getStr());
        assertTrue(new File(resourceDir(), "assets/kaodiansuji/会计要素.html").isFile());

        // A fresh main screen, opened after the install, must not show the prompt again.
        Robolectric.buildActivity(Main2Activity.class).setup();
        AppHost.runFor(500);
        assertFalse(promptShown());
    }

    @Test
    public void clearCacheInstallsThePackAgainAndKeepsTheFavourites() throws Exception {
        // Lets anything still pending on the main looper run before the direct load.
        AppHost.runFor(100);
        // Installs the pack straight away without a listener, so the cache clear below has an
        // installed pack and a favourite to keep.
        new PreloadTask(app(), (ResourceDownloadListener) null).load();
        StudyRecord favourite = new StudyRecord();
        // This favourite is the row checked below as MyFavorite QuestionId = 1.
        favourite.setCount2(1);
        DbAdapter.addFavorite(app(), favourite, false);
        // A file in the cache directory, so the clear has something to delete and the size
        // afterwards proves it was deleted.
        new File(app().getCacheDir(), "picture.png").createNewFile();

        Setting2Activity settings = Robolectric.buildActivity(Setting2Activity.class).setup().get();
        settings.findViewById(R.id.clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppHost.runFor(3000);

        assertEquals(4, DbAdapter.getTestNumByMainItem(app(), PageSet.FreeTopic.getValue()));
        assertEquals(1, DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance(app()).getReadableDatabase(),
                "MyFavorite", "QuestionId = 1"));
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        // The size label reads "0B" once the cache directory is empty.
        assertEquals("0B", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
        Robolectric.buildActivity(Main2Activity.class).setup();
        AppHost.runFor(500);
        assertFalse(promptShown());
    }

    /** The data-repair screen, opened from the settings through their warning. */
    private static SafetyWarningActivity openRepair() throws Exception {
        AppHost.runFor(100);
        Robolectric.buildActivity(Setting2Activity.class).setup().get().findViewById(R.id.safety_warning).performClick();
        // TestPack.tap lets the main looper run after the click, which turns ButterKnife's click
        // debounce back on for later taps.
        TestPack.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        return Login2ActivityTest.next(SafetyWarningActivity.class);
    }

    @Test
    public void repairInstallsThePackAgainAndShowsItsVersion() throws Exception {
        SafetyWarningActivity repair = openRepair();
        repair.findViewById(R.id.btn_reset_resource).performClick();

        assertTrue(showsSoon(repair, "重置资源成功,资源版本号:1.0"));
        // The progress dialog is closed again once the reset has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, DbAdapter.getTestNumByMainItem(app(), PageSet.FreeTopic.getValue()));
    }

    @Test
    public void repairWithTheServerDownEndsInTheFailureMessage() throws Exception {
        SafetyWarningActivity repair = openRepair();

        // Only the failure message is checked; the message text differs from the one on the main
        // screen.
        assertTrue(showsWithServerDown(repair, repair.findViewById(R.id.btn_reset_resource), "重置资源失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableServerEndsInTheFailureMessage() throws Exception {
        Activity main = launchMain();
        assertTrue(promptShown());

        assertTrue(showsWithServerDown(main, ShadowDialog.getLatestDialog().findViewById(android.R.id.button1), "下载失败"));
        // No free-practice questions: the failed download left nothing installed.
        assertEquals(0, DbAdapter.getTestNumByMainItem(app(), 1));
    }

    /** Clicks button with the stand-in out of reach; whether screen showed text within 5 s. */
    private static boolean showsWithServerDown(Activity screen, View button, String text) throws Exception {
        // Requests go through the port set in http.proxyPort; a port that was free and is now
        // closed makes every request fail, and the old value is put back in finally.
        String proxyPort = System.getProperty("http.proxyPort");
        ServerSocket free = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
        free.close();
        try {
            button.performClick();
            return showsSoon(screen, text);
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    /** Whether screen shows text within 5 s (a Snackbar stays 1.5 s). */
    private static boolean showsSoon(Activity screen, String text) throws Exception {
        // 50 steps of 100 ms give 5 s, longer than the 1.5 s a Snackbar stays, so a message is not
        // missed while it is showing.
        for (int i = 0; i < 50; i++) {
            AppHost.runFor(100);
            if (shows(screen.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        for (TextView shown : AppHost.findAll(view, TextView.class)) {
            // The match is exact on the whole text, so a text that only contains the wanted string
            // does not count.
            if (text.equals(shown.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
