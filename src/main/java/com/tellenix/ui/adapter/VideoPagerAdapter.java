/*
 * Builds one pager page per ListBean. Each page is a new ListView backed by a VideoSubsListAdapter
 * over that bean's subs, and the page title is the bean's parent title. The package-private
 * context is read by VideoSubsListAdapter and SubItemClickListener to inflate rows and start
 * activities.
 */
package com.tellenix.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tellenix.bean.VideoBean;

import java.util.List;

public class VideoPagerAdapter extends PagerAdapter {
    private List<VideoBean.ListBean> pages;
    Context context;
    public VideoPagerAdapter(Context context,List<VideoBean.ListBean> list){
        this.context=context;
        this.pages=list;
    }
    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ListView)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListView listView=new ListView(this.context);
        listView.setAdapter(new VideoSubsListAdapter(this,this.pages.get(position)));
        // The two -1 values are MATCH_PARENT, so the list fills the pager in both dimensions.
        container.addView(listView,-1,-1);
        return listView;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.pages.get(position).getParentTitle();
    }

}
