/*
 * Pages through a caller-built list of title/fragment pairs, where list order is page order: each
 * pair's second element becomes the page and its first the tab title. The list is kept by
 * reference, so the caller owns its contents.
 */
package com.tellenix.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;

import com.tellenix.ui.adapter.base.FragmentStateCachePagerAdapter;
import com.tellenix.util.LogUtils;

import java.util.ArrayList;

public class FragmentTitlePagerAdapter extends FragmentStateCachePagerAdapter {

    private ArrayList<Pair<String, Fragment>> titleFragments;

    public FragmentTitlePagerAdapter(FragmentManager fm,
                                     ArrayList<Pair<String, Fragment>> titleFragments) {
        super(fm);
        this.titleFragments = titleFragments;
    }

    @Override
    public int getCount() {
        return titleFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment already stored at this position rather than building one, logging
        // the position and fragment.
        Fragment frg = titleFragments.get(position).second;
        LogUtils.info(getClass(), "position:" + position + " Fragment" + frg);
        return frg;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titleFragments.get(position).first;
        LogUtils.info(getClass(), "position:" + position + " title" + title);
        return title;
    }

}
