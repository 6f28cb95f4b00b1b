/*
 * Pages a fixed list of ready-made guide views. Each view is added to the pager when instantiated
 * and removed when destroyed, and the page object is the view itself, matched by identity. Only
 * the last page gets a listener, on its start_use button, which leaves the guide.
 */
package com.tellenix.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.R;

import java.util.List;

/**
 * 引导页适配器
 */
public class GuidePagerAdapter extends PagerAdapter {
    private List<View> views;
    private Activity activity;
    public GuidePagerAdapter(List<View> views,Activity activity){
        this.views=views;
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=views.get(position);
        // A last page without a start_use view would throw here, since findViewById returns null.
        if(position==getCount()-1){
            views.get(position).findViewById(R.id.start_use).setOnClickListener(new GuideButtonClickListener(this,container));
        }
        container.addView(view);
        return view;
    }

}
