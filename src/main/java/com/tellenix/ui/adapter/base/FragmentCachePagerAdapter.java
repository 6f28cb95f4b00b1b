/*
 * Keeps a map from page position to the fragment a FragmentPagerAdapter currently has in place, so
 * callers can reach a page's fragment. An entry is added whenever the pager instantiates a page
 * and removed when it destroys one. Subclasses still supply getItem and getCount.
 */
package com.tellenix.ui.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tellenix.util.LogUtils;

import javax.annotation.Nullable;

/**
 * 有缓存Fragment的PagerAdapter
 */

public abstract class FragmentCachePagerAdapter extends FragmentPagerAdapter {
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentCachePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 获取Fragment
     *
     * @return 若已经销毁了，则返回null
     */
    @Nullable
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // FragmentPagerAdapter only detaches the fragment, but the entry is dropped so getFragment
        // returns null until the page is instantiated again.
        fragments.remove(position);
        LogUtils.debug(FragmentCachePagerAdapter.class, "SparesArray size" + fragments.size());
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The superclass returns an existing fragment from the manager when there is one, so the
        // map always holds the live instance for the position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
