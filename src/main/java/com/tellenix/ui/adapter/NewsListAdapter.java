/*
 * Shows a flat list of news items in a RecyclerView, each bound with the shared base path through
 * the same bottom view holder and row layout used for the non-header rows of NewsFgtAdapter.
 */
package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.R;
import com.tellenix.bean.NewsFgtBean;
import com.tellenix.ui.viewholder.NewsFgtBottomViewHolder;

import java.util.List;

public class NewsListAdapter extends BaseRecyclerAdapter {
    private List<NewsFgtBean.NewsItemBean> newsItems;
    private String basePath;
    public static final int TYPE_TOP = 0;
    public static final int TYPE_ITEM = 1;


    public NewsListAdapter(List<NewsFgtBean.NewsItemBean> newsItems, String basePath) {
        this.newsItems = newsItems;
        this.basePath = basePath;

    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same view type, so all rows come from one pool of holders.
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound; onCreateViewHolder below only makes this one
        // type.
        if (holder instanceof NewsFgtBottomViewHolder) {
            NewsFgtBottomViewHolder viewHolder = (NewsFgtBottomViewHolder) holder;
            NewsFgtBean.NewsItemBean item = newsItems.get(position);
            viewHolder.setData(item, basePath);
            viewHolder.updateView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_fgt_news_top_child, null);
        NewsFgtBottomViewHolder fvh = new NewsFgtBottomViewHolder(view);
        return fvh;
    }

}
