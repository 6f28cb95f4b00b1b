/*
 * Recycler row for a question comment, its name view bound by ButterKnife in the constructor; a
 * click toggles the item view's selected state.
 */
package com.tellenix.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;

/**
 * One comment on a question: the writer's name. A tap on the row marks it as chosen (selected
 * state), which the row's background shows.
 */
public class TopicCommentViewHolder extends BaseRecyclerViewHolder {

    @Bind(R.id.tv_name)
    public TextView name;

    public TopicCommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.ll_topic_cmt)
    public void onClick() {
        // Toggles, so a second tap unselects; the state is held by the view alone, not by any data
        // object.
        itemView.setSelected(!itemView.isSelected());
    }

    @Override
    public void updateView() {
    }
}
