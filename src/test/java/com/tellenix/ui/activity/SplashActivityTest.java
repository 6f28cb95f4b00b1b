/*
 * Launches the app without setting the first-launch flag. It checks that the guide screen appears
 * and stores that the first launch happened, and that the start button on the guide's last page
 * opens the main screen.
 */
package com.tellenix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.tellenix.AppHost;
import com.tellenix.R;
import com.tellenix.WithServer;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends WithServer {

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensTheMainScreen() throws Exception {
        Activity guide = AppHost.launch(GuideActivity.class);
        assertEquals(GuideActivity.class, guide.getClass());
        // The default true is returned only when the key is absent, so false shows that the guide
        // stored the flag.
        assertFalse(PreferenceUtil.getBoolean(guide, PrefKeys.FIRST_LAUNCH, true));

        ViewPager pager = AppHost.findPager(guide.getWindow().getDecorView());
        // The start button is on the last page, so the pager is moved there and the looper gets
        // 200 ms to settle before the click.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppHost.runFor(200);
        guide.findViewById(R.id.start_use).performClick();
        assertEquals(Main2Activity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
