/*
 * Shows a list of topic comments in a RecyclerView using the item_topic_cmt layout and
 * TopicCommentViewHolder rows.
 */
package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.R;
import com.tellenix.bean.TopicComment.ListBean;
import com.tellenix.ui.viewholder.TopicCommentViewHolder;

import java.util.List;

public class TopicCommentAdapter extends BaseRecyclerAdapter {

	private List<ListBean> comments;

	public TopicCommentAdapter(List<ListBean> comments) {
		this.comments = comments;
	}

	@Override
	public int getItemCount() {
		return comments.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TopicCommentViewHolder h = (TopicCommentViewHolder) holder;
		ListBean bean = comments.get(position);
		// Only the commenter's username is written to the row, directly into the holder's name
		// view rather than through a setData call.
		h.name.setText(bean.getUsername());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(parent.getContext(), R.layout.item_topic_cmt, null);
		TopicCommentViewHolder h = new TopicCommentViewHolder(view);
		return h;
	}

}
