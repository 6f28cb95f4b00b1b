/*
 * Forwards a debounced tap on a TopicPayActivity view to the activity's single onClick handler.
 */
package com.tellenix.ui.activity;

class TopicPayTopicRankClickListener extends butterknife.internal.DebouncingOnClickListener {
  final TopicPayActivity$$ViewBinder binder;
  final com.tellenix.ui.activity.TopicPayActivity activity;

  TopicPayTopicRankClickListener(TopicPayActivity$$ViewBinder binder, com.tellenix.ui.activity.TopicPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The tapped view identifies which control the handler is reacting to.
   */
  @Override public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
