/*
 * Keeps PapersRankActivity's tab cursor and label colors in step with the ViewPager. Only page
 * selection is handled: the cursor slides from the old page's slot to the new one in 300 ms, and
 * the labels are recolored the same way as in TabClickListener.
 */
package com.tellenix.ui.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final PapersRankActivity activity;
    int indicatorOffset;

    public TabPageChangeListener(PapersRankActivity activity) {
        this.activity = activity;
        // One slot is the cursor width plus the offset on both sides, since offset << 1 doubles
        // it. Example: cursorWidth 100 and offset 20 give 140, so page 1 sits 140 px right of page
        // 0.
        indicatorOffset = activity.cursorWidth + (activity.offset << 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int index) {
        // The start x must be read from currentIndex before the next line overwrites it with the
        // new index.
        Animation animation = new TranslateAnimation(indicatorOffset
                * activity.currentIndex, indicatorOffset * index, 0, 0);
        activity.currentIndex = index;
        if (activity.currentIndex == 1) {
            activity.tabLeft.setTextColor(Color.parseColor("#6496d8"));
            activity.tabRight.setTextColor(Color
                    .parseColor("#ffffff"));
        } else {
            activity.tabRight.setTextColor(Color.parseColor("#6496d8"));
            activity.tabLeft.setTextColor(Color
                    .parseColor("#ffffff"));
        }
        // Fill-after holds the cursor at its end position; without it the view would jump back to
        // where it started.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.cursorView.startAnimation(animation);
        activity.offsetX = activity.currentIndex;
    }
}
