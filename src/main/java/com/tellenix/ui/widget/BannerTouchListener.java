/*
 * Pauses the banner's auto-play while a finger is down and resumes it on lift. Returning false
 * leaves the same touch to the ViewPager for swiping.
 */
package com.tellenix.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final Banner banner;

    BannerTouchListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            banner.setAutoPlay(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            banner.setAutoPlay(true);
        }
        return false;
    }
}
