/*
 * Tracks the fragments a FragmentStatePagerAdapter has instantiated, indexed by page position, so
 * callers can reach a live page's fragment. Each instantiation stores the fragment and each
 * destruction removes it. Subclasses supply getItem and getCount.
 */
package com.tellenix.ui.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tellenix.util.LogUtils;

import javax.annotation.Nullable;

/**
 * 有缓存Fragment的PagerAdapter
 */

public abstract class FragmentStateCachePagerAdapter extends FragmentStatePagerAdapter {
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateCachePagerAdapter(FragmentManager fm) {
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
        // The state adapter removes the fragment and keeps only its saved state, so the dropped
        // entry must not be used again.
        fragments.remove(position);
        LogUtils.debug(FragmentStateCachePagerAdapter.class, "SparesArray size" + fragments.size());
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a page is destroyed, the superclass builds a new fragment from its saved state,
        // and that new instance replaces the old entry.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
