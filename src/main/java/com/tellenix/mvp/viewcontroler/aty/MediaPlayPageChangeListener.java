/*
 * Shows or hides the bottom bar as the media tabs change. For non-VIP users the bar is hidden on
 * the last page and shown on every other page; with three tabs, selecting index 2 hides it. For
 * VIP users the listener returns early and changes nothing.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.support.v4.view.ViewPager;
import android.view.View;

class MediaPlayPageChangeListener implements ViewPager.OnPageChangeListener{
    final MediaPlayContentView contentView;

    MediaPlayPageChangeListener(MediaPlayContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if(contentView.presenter.getVideoDetail().isVip()){
            return;
        }
        if (i == (contentView.viewController.mViewpager.getAdapter().getCount() - 1)){
            contentView.viewController.mLlBottom.setVisibility(View.GONE);
        }else{
            contentView.viewController.mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
