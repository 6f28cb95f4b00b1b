/*
 * Binds the news channel grid. Item count and contents come from the layout's channels list, each
 * image address is the layout's basePath plus the channel's image path, and each bind creates a
 * ChannelClickListener for taps. The list is read on every call, so the adapter must be notified
 * after layout.channels changes for the grid to match.
 */
package com.tellenix.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.tellenix.R;
import com.tellenix.bean.NewsFgtBean$ChannelsBean;

public class NewsChannelAdapter extends RecyclerView.Adapter {
    final NewsFgtTopLayout layout;

    public NewsChannelAdapter(NewsFgtTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public int getItemCount() {
        return layout.channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsFgtBean$ChannelsBean channelsBean = layout.channels.get(position);
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        Picasso.with(layout.getContext())
                .load(layout.basePath + channelsBean.getImg())
                .error(R.drawable.def_newsicon_bg)
                .placeholder(R.drawable.def_newsicon_bg)
                .fit()
                .into(viewHolder.image);
        viewHolder.title.setText(channelsBean.getTitle());

        // A new listener is made on each bind because a recycled holder must point at the channel
        // now at its position.
        viewHolder.container.setOnClickListener(new ChannelClickListener(this, channelsBean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflated root gets no layout params from the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.news_fgt_channel_item, null);
        return new ChannelViewHolder(layout, view);
    }
}
