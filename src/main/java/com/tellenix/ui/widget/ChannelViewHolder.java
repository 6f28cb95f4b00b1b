/*
 * Holds the container, image and title views of one news channel item, looked up once by id so
 * NewsChannelAdapter can rebind them without searching again.
 */
package com.tellenix.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellenix.R;

class ChannelViewHolder extends RecyclerView.ViewHolder {
    final NewsFgtTopLayout layout;
    RelativeLayout container;
    ImageView image;
    TextView title;

    public ChannelViewHolder(NewsFgtTopLayout layout, View itemView) {
        super(itemView);
        this.layout = layout;
        // The casts expect the item layout to use these ids with these view types; any other type
        // throws ClassCastException here.
        container = (RelativeLayout) itemView.findViewById(R.id.container);
        image = (ImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
    }
}
