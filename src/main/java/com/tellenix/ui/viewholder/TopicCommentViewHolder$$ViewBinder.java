/*
 * ButterKnife binder for TopicCommentViewHolder: bind finds the name TextView and attaches a
 * TopicCommentClickListener to the row container, and unbind clears only the field, leaving the
 * listener on the view.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

/**
 * Binds a question comment row: the name field, and the row's click to onClick.
 */
public class TopicCommentViewHolder$$ViewBinder<T extends TopicCommentViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    // The container is looked up only for its click and is stored in no field.
    view = finder.findRequiredView(source, R.id.ll_topic_cmt, "method 'onClick'");
    view.setOnClickListener(new TopicCommentClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
