/*
 * Drives the main tabbed pager, tying each page to the MainTab enum constant at the same index:
 * that constant supplies the tab label and icon, while the page fragment comes from the list given
 * at construction.
 */
package com.tellenix.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.enumerate.MainTab;
import com.tellenix.ui.fragment.base.BaseFragment2;

import java.util.ArrayList;

public class MainTabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment2> fragments;

    private Context context;

    public MainTabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment2> _fragments,
            Context context) {
        super(fm);
        this.fragments = _fragments;
        this.context = context;
    }

    /**
     * Builds a custom tab view from the item layout, filling its text and image from the MainTab
     * constant at this position; it is inflated without a parent, so the caller attaches it.
     */
    public View createTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_maintab_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_content);
        tv.setText(context.getString(MainTab.values()[position].getResName()));
        ImageView iv = (ImageView) view.findViewById(R.id.imageView);
        iv.setImageResource(MainTab.values()[position].getResIcon());
        return view;
    }

    @Override
    public int getCount() {
        // The count comes from MainTab, not the fragment list, so the list needs one fragment per
        // constant, in enum order.
        return MainTab.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(MainTab.values()[position].getResName());
    }
}
