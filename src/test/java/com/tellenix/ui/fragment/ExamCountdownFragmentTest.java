/*
 * Opens the main screen, takes its ExamCountdownFragment and checks the news list in several
 * steps. First it expects a header plus the first five items, then the channel and indicator
 * counts inside the header. Next it taps the 考试大纲 row, which must start ExamGuideListActivity.
 * Loading more after a failed try must still add the next page. A top refresh with nothing newer
 * must show the already-latest toast and leave the list unchanged. newsTab is public static and
 * needs nothing from a test instance.
 */
package com.tellenix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.activity.ExamGuideListActivity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamCountdownFragmentTest extends WithServer {

    /** Opens the main screen and returns its news tab. */
    public static ExamCountdownFragment newsTab() throws Exception {
        // Set before the launch so that Main2Activity starts with the first-launch flag already
        // off.
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        // a tall phone's height, so that the list has room under the exam countdown header
        RuntimeEnvironment.setQualifiers("+h800dp");
        AppCompatActivity main = (AppCompatActivity) AppHost.launch(Main2Activity.class);
        // Searches the attached fragments by type. If no ExamCountdownFragment is attached the
        // method returns null, and the caller fails on first use.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamCountdownFragment) {
                return (ExamCountdownFragment) f;
            }
        }
        return null;
    }

    @Test
    public void listsTheFirstPageAndLoadMoreAppendsTheNextOneEvenAfterAFailedTry() throws Exception {
        ExamCountdownFragment news = newsTab();
        // The news list is taken as the first RecyclerView found under the fragment's view.
        RecyclerView list = AppHost.findAll(news.getView(), RecyclerView.class).get(0);
        // header + 5 items of page 1; the header shows the 3 channels under one indicator
        assertEquals(6, list.getAdapter().getItemCount());
        View top = list.getChildAt(0);
        assertEquals(3, ((RecyclerView) top.findViewById(R.id.rvChannels)).getAdapter().getItemCount());
        assertEquals(1, ((LinearLayout) top.findViewById(R.id.llIndicator)).getChildCount());
        // the exam countdown header: its 考试大纲 row opens the guide, whose page ships with the app
        news.getView().findViewById(R.id.rl_guide_one).performClick();
        // The guide row's click is recorded as an Intent and then replayed into a real
        // ExamGuideListActivity to read its list.
        Intent guide = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals("考试大纲", guide.getStringExtra("ItemtextView"));
        ListView pages = (ListView) Robolectric.buildActivity(ExamGuideListActivity.class, guide).setup().get()
                .findViewById(R.id.lv_exam_guide);
        assertEquals("00", pages.getAdapter().getItem(0));

        // The failed first load-more must not be counted as a loaded page. The retry then appends
        // page 2's two items, taking the count from 6 to 8.
        AppHost.loadMoreAfterAFailedTry(news);
        assertEquals(8, list.getAdapter().getItemCount());

        // A TOP refresh after page 2 finds nothing newer, so it shows the toast and keeps all 8
        // rows.
        news.onRefresh(SwipyRefreshLayoutDirection.TOP);
        AppHost.runFor(300);
        assertEquals(news.getString(R.string.tip_already_latest_news), ShadowToast.getTextOfLatestToast());
        assertEquals(8, list.getAdapter().getItemCount());
    }
}
