/*
 * Feeds one pager page's ListView with the subs of a single ListBean, showing each sub title in an
 * item_video row. The owning VideoPagerAdapter supplies the context for inflation and, through
 * SubItemClickListener, for starting the detail screen.
 */
package com.tellenix.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellenix.R;
import com.tellenix.bean.VideoBean;

import java.util.List;

class VideoSubsListAdapter extends BaseAdapter {
    final VideoPagerAdapter pagerAdapter;
    private List<VideoBean.ListBean.SubsBean> subs;

    public VideoSubsListAdapter(VideoPagerAdapter videoPagerAdapter, VideoBean.ListBean listBean) {
        this.pagerAdapter = videoPagerAdapter;
        this.subs = listBean.getSubs();
    }

    @Override
    public int getCount() {
        return subs.size();
    }

    @Override
    public Object getItem(int i) {
        return subs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(this.pagerAdapter.context, R.layout.item_video, null);
        }
        TextView titleView = (TextView) view.findViewById(R.id.txt_item_title);
        titleView.setText(((VideoBean.ListBean.SubsBean) this.getItem(i)).getSubTitle());
        // A recycled row gets a new listener with its current position, replacing the one from its
        // previous item, so a click opens the sub now shown.
        view.setOnClickListener(new SubItemClickListener(this, i));
        return view;
    }
}
