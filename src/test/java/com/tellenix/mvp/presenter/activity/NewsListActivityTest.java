/*
 * Follows a news channel from the exam countdown fragment's news tab into the news list screen.
 * The intent started by the channel tap is reused to build NewsListActivity, so the channel id
 * reaches it through the same extra the app sets. The test then forces a load-more that fails
 * first. It checks that the retried request still asks for page 2 and that the list keeps its
 * three items.
 */
package com.tellenix.mvp.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.mvp.presenter.newslist.NewsListFragmentPresenter;
import com.tellenix.ui.fragment.ExamCountdownFragment;
import com.tellenix.ui.fragment.ExamCountdownFragmentTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest extends WithServer {

    @Test
    public void aTappedChannelListsItsOwnNewsAndAFailedLoadMoreSkipsNoPage() throws Exception {
        ExamCountdownFragment news = ExamCountdownFragmentTest.newsTab();
        // The channel strip lives inside the first child of the first RecyclerView found under the
        // tab's view.
        RecyclerView channels = (RecyclerView) AppHost.findAll(news.getView(), RecyclerView.class).get(0)
                .getChildAt(0).findViewById(R.id.rvChannels);
        // Child 1 is the second channel, and its id "2" is what the intent must carry.
        channels.getChildAt(1).performClick();
        Intent intent = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("channelId"));

        NewsListActivity screen = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        AppHost.runFor(500);
        // The fragment is looked up by its class's simple name, the tag under which the activity
        // adds it.
        NewsListFragmentPresenter page = (NewsListFragmentPresenter) screen.getSupportFragmentManager()
                .findFragmentByTag(NewsListFragmentPresenter.class.getSimpleName());
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());

        // The last request must still name page 2 after the failed try, so a failure does not move
        // the page number on; the guest phone appears because no one is logged in.
        AppHost.loadMoreAfterAFailedTry(page);
        List<String> requests = AppHost.server.requests();
        assertTrue(requests.get(requests.size() - 1).endsWith("channelId=2&phone=guestKuaiJiCongYe&page=2"));
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
    }
}
