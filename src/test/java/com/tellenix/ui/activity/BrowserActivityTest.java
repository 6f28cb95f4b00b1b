/*
 * Drives two browser paths end to end under Robolectric. The exam-guide list opens a local HTML
 * page from the unpacked resource pack, and the report row on the mine tab opens a hosted page
 * inside a browser fragment. Each step builds the next activity from the intent the previous
 * screen recorded as started, so the screens must be set up in this order.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.biz.download.ResourceDownloadListener;
import com.tellenix.data.update.PreloadTask;
import com.tellenix.exam.ExamConfig;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.fragment.BrowserFragment;
import com.tellenix.ui.fragment.MineFragment;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest extends WithServer {

    @Test
    public void aGuidePageShowsFromThePackAndAWebRowOpensItsPage() throws Exception {
        // Clearing the first-launch flag makes the launch land on the main screen rather than the
        // guide.
        PreferenceUtil.putBoolean(PrefKeys.FIRST_LAUNCH, false);
        AppCompatActivity main = (AppCompatActivity) AppHost.launch(Main2Activity.class);
        Application app = RuntimeEnvironment.getApplication();
        // The resources must be unpacked under the storage root before the guide list is built,
        // because the expected URL points into that unpacked tree. The null listener means no
        // progress callbacks are made.
        new PreloadTask(app, (ResourceDownloadListener) null).load();

        ExamGuideListActivity guide = Robolectric.buildActivity(ExamGuideListActivity.class,
                new Intent(app, ExamGuideListActivity.class).putExtra("ItemtextView", "考试大纲")).setup().get();
        ListView pages = (ListView) guide.findViewById(R.id.lv_exam_guide);
        // Clicking row 0 makes the list activity start the browser; the recorded intent is fetched
        // and built below rather than launched by the system.
        pages.performItemClick(pages.getChildAt(0), 0, 0);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        WebView page = (WebView) browser.findViewById(R.id.broswer_webview);
        assertEquals("file://" + ExamConfig.storageRootPath + "Resource/assets/kaoshidagang/会计基础考试大纲.html",
                shadowOf(page).getLastLoadedUrl());

        // The mine fragment is found by type among the main screen's fragments, and only its
        // report row is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.rlReport).performClick();
            }
        }
        Browser2Activity help = Robolectric.buildActivity(Browser2Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets queued looper work run so the fragment is attached and has loaded its page before
        // it is looked up by its class-name tag.
        AppHost.runFor(200);
        BrowserFragment fragment = (BrowserFragment) help.getSupportFragmentManager()
                .findFragmentByTag(BrowserFragment.class.getSimpleName());
        // The web view is taken as the first child of the fragment's root view.
        WebView web = (WebView) ((ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals("http://www.exam-app.example/product/answer_android.html", shadowOf(web).getLastLoadedUrl());
    }
}
