/*
 * Tests the video course screen, MediaPlayActivity: opening a course from the video tab of the
 * main screen, pausing a trial video at its audition limit, and the layout a paid account gets.
 * openCourse builds the screen directly from a MediaPlayDoorBell with a price id and lets the main
 * looper run while the course loads. tabTitles reads the tab titles from the presenter, and
 * AppHost.server supplies the course data and, through setVip, whether the account has paid.
 */
package com.tellenix.mvp.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.util.Pair;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.TestPack;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import fm.jiecao.jcvideoplayer_lib.d_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayActivityTest extends WithServer {

    private static final String USER = "13800000001";

    private static MediaPlayActivity openCourse(String priceId) throws Exception {
        // The intent extra is keyed by the simple class name of MediaPlayDoorBell.
        Intent intent = new Intent().putExtra(MediaPlayDoorBell.class.getSimpleName(),
                new MediaPlayDoorBell().setPriceId(priceId));
        MediaPlayActivity page = Robolectric.buildActivity(MediaPlayActivity.class, intent).setup().get();
        AppHost.runFor(1000);
        return page;
    }

    private static List<String> tabTitles(MediaPlayActivity page) {
        List<String> titles = new ArrayList<String>();
        for (Pair<String, Fragment> tab : page.getPresenter().getTabs()) {
            titles.add(tab.first);
        }
        return titles;
    }

    @Test
    public void videoTabRowOpensTheCoursePageWithItsDetail() throws Exception {
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        Activity main = AppHost.launch(Main2Activity.class);
        // Page 1 of the main pager is the video tab; 1.5 s lets its list of prices load from the
        // server.
        AppHost.findPager(main.getWindow().getDecorView()).setCurrentItem(1);
        AppHost.runFor(1500);
        RecyclerView prices = (RecyclerView) main.findViewById(R.id.recycler_view);
        assertEquals(2, prices.getAdapter().getItemCount());
        // The RecyclerView creates no child views until it is measured and laid out, so both are
        // done by hand before getChildAt(0).
        prices.measure(0, 0);
        prices.layout(0, 0, 480, 2000);
        prices.getChildAt(0).findViewById(R.id.rl_video_item).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        MediaPlayActivity page = Robolectric.buildActivity(MediaPlayActivity.class, next).setup().get();
        AppHost.runFor(1500);
        assertEquals("财经法规精讲班", page.getPresenter().getVideoDetail().getDetail().getName());
        assertEquals(Arrays.asList("课程介绍", "名师介绍", "试听", "评价"), tabTitles(page));
        // The first trial video of the course is the one whose info is requested and loaded into
        // the player.
        assertEquals("vid-0111-1", page.getPresenter().getPlayInfo().c());
        assertTrue(AppHost.server.requests().contains("GET http://www.courses.example/video/info.jspx?videoId=vid-0111-1"));
    }

    @Test
    public void trialVideoPausesPastItsAuditionForANonVip() throws Exception {
        MediaPlayActivity page = openCourse("1");
        // The activity manager's running tasks are set so that the page is the top activity while
        // the video plays.
        RunningTaskInfo top = new RunningTaskInfo();
        top.topActivity = page.getComponentName();
        shadowOf((ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));

        // t is the player control that starts playback.
        page.viewController.getPlayerControl().t.performClick();
        AppHost.runFor(300);
        // Still playing after 299 s but stopped 2 s later, so the audition limit falls between 299
        // and 301 seconds of playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertTrue(d_2.a().b.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(d_2.a().b.isPlaying());
        // The pause is announced with the charge-time toast.
        assertEquals(page.getString(R.string.toast_video_charge_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipGatesOpenOnlyWhenTheServerSaysTheAccountPaid() throws Exception {
        // Signs in as USER, the account setVip changes below.
        TestPack.login(RuntimeEnvironment.getApplication());
        // While unpaid, the bottom bar stays visible and the third tab is the trial tab.
        MediaPlayActivity unpaid = openCourse("1");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("试听", tabTitles(unpaid).get(2));

        AppHost.server.setVip(USER, true);
        // After setVip the bottom bar is gone and the tabs change: no course intro and no trial
        // tab, but a course tab.
        MediaPlayActivity paid = openCourse("2");
        assertEquals(View.GONE, paid.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(Arrays.asList("名师介绍", "课程", "评价"), tabTitles(paid));
    }
}
