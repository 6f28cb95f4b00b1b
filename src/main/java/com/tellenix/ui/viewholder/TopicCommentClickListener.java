/*
 * Forwards a debounced click on any bound view to TopicCommentViewHolder.onClick(), which takes no
 * view, so all bound views share one action.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicCommentClickListener extends DebouncingOnClickListener {
  final TopicCommentViewHolder$$ViewBinder viewBinder;
  final TopicCommentViewHolder viewHolder;

  TopicCommentClickListener(TopicCommentViewHolder$$ViewBinder viewBinder,
      TopicCommentViewHolder viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override public void doClick(View view) {
    viewHolder.onClick();
  }
}
