/*
 * Click listener for one of PapersRankActivity's two tabs: a click moves the ViewPager to this
 * listener's tabIndex and recolors the tab labels. Index 1 gives tabLeft #6496d8 and tabRight
 * #ffffff, and any other index does the reverse.
 */
package com.tellenix.ui.activity;

import android.graphics.Color;
import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PapersRankActivity activity;
    private int tabIndex = 0;

    /**
     * The constructor applies the same coloring at once, so whichever listener is created last
     * sets the label colors until the first click or page change.
     */
    public TabClickListener(PapersRankActivity activity, int index) {
        this.activity = activity;
        tabIndex = index;
        if (this.tabIndex == 1) {
            activity.tabLeft.setTextColor(Color.parseColor("#6496d8"));
            activity.tabRight.setTextColor(Color
                    .parseColor("#ffffff"));
        } else {
            activity.tabRight.setTextColor(Color.parseColor("#6496d8"));
            activity.tabLeft.setTextColor(Color
                    .parseColor("#ffffff"));
        }
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(tabIndex);
        if (tabIndex == 1) {
            activity.tabLeft.setTextColor(Color.parseColor("#6496d8"));
            activity.tabRight.setTextColor(Color
                    .parseColor("#ffffff"));
        } else {
            activity.tabRight.setTextColor(Color.parseColor("#6496d8"));
            activity.tabLeft.setTextColor(Color
                    .parseColor("#ffffff"));
        }
    }
}
