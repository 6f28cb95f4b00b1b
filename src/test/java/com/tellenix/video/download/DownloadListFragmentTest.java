/*
 * Tests the video download list. The first test holds a transfer on the server, then taps its row
 * in DownloadListActivity to pause it (state 200 to 300). After release, a second tap resumes it
 * to completion (400), leaving a 52 KB file and an empty list. The second test makes the user VIP
 * and downloads from the chapter tab of MediaPlayActivity. It then opens the finished file from
 * the download list and deletes it through the context menu. DownloadCache outlives each test, so
 * every test ends by stopping all downloads.
 */
package com.tellenix.video.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.bean.VideoDetailBean.ListBean;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.common.store.DownloadAction;
import com.tellenix.common.store.DownloadCache;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.service.DownloadService;
import com.tellenix.ui.fragment.VideoListFragment;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.util.VideoFileUtil;

import fm.jiecao.jcvideoplayer_lib.ad;

import java.io.File;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DownloadListFragmentTest extends WithServer {

    private static final String USER = "13800000002";

    @After
    public void stopDownloads() {
        // The download cache is a singleton that outlives a test.
        DownloadCache.getInstance(RuntimeEnvironment.getApplication()).stopAll();
    }

    @Test
    public void tappingADownloadingRowPausesItAndTappingAgainResumesIt() throws Exception {
        // The stand-in holds the transfer, so the download stays in state 200 until released.
        AppHost.server.holdDownloads(true);
        DownloadService.startDownload(RuntimeEnvironment.getApplication(), ListBean.create(
                new DownloadInfo("vid-0111-2", "会计工作管理体制", 0, "", 100, new Date(), 0)), DownloadAction.download);
        // Lets the service start the transfer before the list is built, so its first row already
        // shows state 200.
        AppHost.runFor(500);
        DownloadListActivity downloads = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        AppHost.runFor(500);
        ListView rows = AppHost.findAll(downloads.getWindow().getDecorView(), ListView.class).get(0);
        VideoDbManager db = VideoDbManager.getInstance(downloads);
        assertEquals(200, ((DownloadInfo) rows.getAdapter().getItem(0)).getState());

        // The click passes a row view freshly built from the adapter for position 0. Its effect is
        // read back from the adapter item and the database.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        AppHost.runFor(500);
        assertEquals(300, ((DownloadInfo) rows.getAdapter().getItem(0)).getState());
        // Checking VideoDbManager as well makes a pause kept only in the list fail.
        assertEquals(300, db.getDownloadInfo("vid-0111-2").getState());

        // Released before the second tap, so the resumed transfer can finish within the following
        // 2 s.
        AppHost.server.holdDownloads(false);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        AppHost.runFor(2000);
        assertEquals(400, db.getDownloadInfo("vid-0111-2").getState());
        assertEquals(52 * 1024, new File(VideoFileUtil.getFilePath("会计工作管理体制")).length());
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void ownedVideoDownloadsToState400AndShowsInTheDownloadList() throws Exception {
        // Making this number VIP on the server and writing it into the app's user info lets the
        // signed-in user download the course's videos.
        AppHost.server.setVip(USER, true);
        UserInfo user = EverStarApplication.userInfo;
        user.setPhoneNum(USER);
        user.updateUserInfo(user, RuntimeEnvironment.getApplication());

        Intent intent = new Intent().putExtra(MediaPlayDoorBell.class.getSimpleName(),
                new MediaPlayDoorBell().setPriceId("1"));
        MediaPlayActivity page = Robolectric.buildActivity(MediaPlayActivity.class, intent).setup().get();
        AppHost.runFor(1500);
        // The second tab's fragment (the pair's second element) is the chapter list. Its first
        // group's first child carries the rl_action button that downloads vid-0111-1.
        VideoListFragment chapters = (VideoListFragment) page.getPresenter().getTabs().get(1).second;
        ExpandableListView list = AppHost.findAll(chapters.getView(), ExpandableListView.class).get(0);
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.rl_action).performClick();
        // Three seconds cover the whole 48 KB transfer, after which the record must be in state
        // 400.
        AppHost.runFor(3000);
        assertEquals(400, VideoDbManager.getInstance(page).getDownloadInfo("vid-0111-1").getState());
        File file = new File(VideoFileUtil.getFilePath("会计法律制度的构成"));
        assertEquals(48 * 1024, file.length());

        // Opened only after the download finished; the finished video must be its one row.
        DownloadListActivity downloads = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        AppHost.runFor(500);
        ListView rows = AppHost.findAll(downloads.getWindow().getDecorView(), ListView.class).get(0);
        assertEquals(1, rows.getAdapter().getCount());
        final View row = rows.getAdapter().getView(0, null, rows);
        rows.performItemClick(row, 0, 0);
        AppHost.runFor(500);
        ad played = (ad) shadowOf(downloads).getNextStartedActivity().getSerializableExtra(ad.class.getSimpleName());
        assertTrue(played.g());
        assertEquals(file.getPath(), played.f());

        // Overridden so the fragment receives an AdapterContextMenuInfo for position 0 with the
        // row built above, as a long press on that row would supply.
        RoboMenuItem delete = new RoboMenuItem() {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(row, 0, 0);
            }
        };
        delete.setGroupId(20000000);
        // The menu item goes straight to the fragment, found by its tag, instead of through the
        // activity.
        downloads.getSupportFragmentManager().findFragmentByTag("DownloadListFragment").onContextItemSelected(delete);
        AppHost.runFor(500);
        // Deleting must remove the database record, the file on disk and the list row together.
        assertNull(VideoDbManager.getInstance(page).getDownloadInfo("vid-0111-1"));
        assertFalse(file.exists());
        assertEquals(0, rows.getAdapter().getCount());
    }
}
