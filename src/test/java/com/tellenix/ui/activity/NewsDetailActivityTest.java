/*
 * Follows a news item from the countdown fragment's list into the detail screen and checks four
 * effects. The page for the item's id loads in an embedded browser fragment, a view is logged in
 * the local log table, taps on the page reveal an ad area holding exactly one ad, and the bottom
 * bar opens the comment feed for that item. The item id is read from the serialized doorbell in
 * the started intent and used in every later assertion.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.bean.doorbell.NewsDetailDoorBell;
import com.tellenix.database.DatabaseHelper;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.fragment.BrowserFragment;
import com.tellenix.ui.fragment.ExamCountdownFragment;
import com.tellenix.ui.fragment.ExamCountdownFragmentTest;
import com.umeng.commm.ui.activities.FeedDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest extends WithServer {

    @Test
    public void aTappedItemShowsItsPageLogsTheViewAddsOneAdAndOpensItsCommentFeed() throws Exception {
        ExamCountdownFragment news = ExamCountdownFragmentTest.newsTab();
        // Row 1 of the first RecyclerView in the news tab is tapped through its item layout.
        AppHost.findAll(news.getView(), RecyclerView.class).get(0).getChildAt(1)
                .findViewById(R.id.rl_item_news_fgt).performClick();
        Intent intent = shadowOf(news.getActivity()).getNextStartedActivity();
        // The extra is keyed by the doorbell's simple class name and carries the item whose id the
        // later checks use.
        NewsDetailDoorBell doorBell = (NewsDetailDoorBell) intent
                .getSerializableExtra(NewsDetailDoorBell.class.getSimpleName());
        int id = doorBell.getNewsItem().getId();

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        AppHost.runFor(300);
        BrowserFragment page = (BrowserFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(BrowserFragment.class.getSimpleName());
        WebView web = (WebView) ((ViewGroup) page.getView()).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/news/page/" + id + ".html"));
        // The view is logged as a UserInfomation entry, and its bean text must include the item
        // id.
        Cursor logs = DatabaseHelper.getInstance(detail).getReadableDatabase().rawQuery(
                "SELECT LogBean FROM EverStarLog WHERE LogType = 'UserInfomation'", null);
        assertTrue(logs.moveToFirst() && logs.getString(0).contains(String.valueOf(id)));
        logs.close();

        // Two full down-up taps, each followed by 300 ms of looper time. The checks after the loop
        // expect the ad area shown with exactly one child, so the second tap must not add another
        // ad.
        for (int i = 0; i < 2; i++) {
            web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            AppHost.runFor(300);
        }
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_ad_area).getVisibility());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.rl_ad)).getChildCount());

        // A username is set before the bottom bar is tapped, and the feed opening is checked only
        // with this name in place.
        EverStarApplication.userInfo.username = "13800000001";
        detail.findViewById(R.id.ll_bottom).performClick();
        AppHost.runFor(300);
        Intent feed = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), feed.getComponent().getClassName());
        // The feed id is the item id with a news- prefix, so id 7 gives news-7.
        assertEquals("news-" + id, feed.getStringExtra("feed_id"));
    }
}
