/*
 * Builds a three-page swipeable guide from layouts inflated here and handed to GuidePagerAdapter.
 * Only the third page's start button is wired, to GuideStartClickListener.
 */
package com.tellenix.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.tellenix.R;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.adapter.GuidePagerAdapter;
import com.tellenix.util.PreferenceUtil;
import com.tellenix.util.constant.PrefKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 * Shown on the first launch only: a few pages in a ViewPager, the last one holding the start
 * button that opens the main screen. Opening the guide marks the first launch as done, so the
 * splash goes straight to the main screen next time.
 */
public class GuideActivity extends BaseActivity {

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // The flag is cleared as soon as the guide opens, before any page is seen, so leaving it
        // with back still counts as the first launch done.
        PreferenceUtil.putBoolean(getApplicationContext(), PrefKeys.FIRST_LAUNCH, false);

        mViewPager = (ViewPager) findViewById(R.id.vp_guide);

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        List<View> views = new ArrayList<View>();
        // Pages are inflated with no parent because the pager adapter attaches them to its
        // container itself.
        views.add(inflater.inflate(R.layout.layout_guide_page1, null));
        views.add(inflater.inflate(R.layout.layout_guide_page2, null));
        View lastPage = inflater.inflate(R.layout.layout_guide_page3, null);
        // Only the last page gets a listener, so the user can reach the start button only by
        // swiping through.
        lastPage.findViewById(R.id.start_use).setOnClickListener(new GuideStartClickListener(this));
        views.add(lastPage);

        mViewPager.setAdapter(new GuidePagerAdapter(views, mActivity));
    }
}
