/*
 * Shows the given views as the two pages of the ranking. The views are created once, and the
 * adapter adds or removes them from the container as the pager pages.
 */
package com.tellenix.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The two list pages of the question ranking.
 */
class PapersRankPagerAdapter extends PagerAdapter {

    final PapersRankActivity activity;
    private final List<View> views;

    PapersRankPagerAdapter(PapersRankActivity activity, List<View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself is the key returned by instantiateItem, so a page matches only its own
        // view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // Adding a view that already has a parent would throw, so one still attached is returned
        // as it is.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
