/*
 * Holds the news header row for NewsFgtAdapter; the given view is cast to NewsFgtTopLayout, so any
 * other view type fails at construction.
 */
package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellenix.ui.widget.NewsFgtTopLayout;

public class NewsTopViewHolder extends RecyclerView.ViewHolder {
    final NewsFgtAdapter owner;

	NewsFgtTopLayout topLayout;
	public NewsTopViewHolder(NewsFgtAdapter newsFgtAdapter,View view) {
		//view是Topview
		super(view);
		this.owner = newsFgtAdapter;
		topLayout=(NewsFgtTopLayout) view;
	}

}
