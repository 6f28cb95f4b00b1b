/*
 * Lists news in a RecyclerView with one header row ahead of the items: position 0 is a
 * NewsFgtTopLayout fed the whole bean, and every later position shows one list entry through a
 * bottom view holder.
 */
package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.R;
import com.tellenix.bean.NewsFgtBean;
import com.tellenix.bean.NewsFgtBean.NewsItemBean;
import com.tellenix.ui.viewholder.NewsFgtBottomViewHolder;
import com.tellenix.ui.widget.NewsFgtTopLayout;

public class NewsFgtAdapter extends BaseRecyclerAdapter {
	private NewsFgtBean newsBean;
	public static final int TYPE_TOP = 0;
	public static final int TYPE_ITEM = 1;
	private View headerView;

	public NewsFgtAdapter(NewsFgtBean newsBean) {
		this.newsBean = newsBean;
	}

	@Override
	public int getItemCount() {
		// One extra slot holds the header, so a list of 3 items gives 4 rows.
		return newsBean.getList().size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The position is compared with TYPE_TOP, which is 0, so only the first row is the header.
		return position == TYPE_TOP ? TYPE_TOP : TYPE_ITEM;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof NewsTopViewHolder) {
			NewsTopViewHolder topViewHolder = (NewsTopViewHolder) holder;
			topViewHolder.topLayout.setData(newsBean, newsBean.getBasepath());
		} else {
			NewsFgtBottomViewHolder viewHolder = (NewsFgtBottomViewHolder) holder;
			// Shifts back by one to skip the header, so row 2 shows list item 1.
			NewsItemBean item = newsBean.getList().get(position - 1);
			viewHolder.setData(item, newsBean.getBasepath());
			viewHolder.updateView();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		if (viewType == TYPE_TOP) {
			NewsFgtTopLayout view = new NewsFgtTopLayout(parent.getContext());
			NewsTopViewHolder vh = new NewsTopViewHolder(this, view);
			holder = vh;
		} else {
			// Item rows use the same child layout as NewsListAdapter.
			View view = View.inflate(parent.getContext(), R.layout.item_fgt_news_top_child, null);
			NewsFgtBottomViewHolder fvh = new NewsFgtBottomViewHolder(view);
			holder = fvh;
		}
		return holder;
	}

}
