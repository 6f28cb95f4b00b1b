/*
 * Forwards debounced clicks to VideoDetailActivity.onClick, which tells them apart by view; the
 * ButterKnife base class filters out rapid repeats.
 */
package com.tellenix.ui.activity;

class VideoDetailClickListener2 extends butterknife.internal.DebouncingOnClickListener {
  final VideoDetailActivity$$ViewBinder binder;
  final com.tellenix.ui.activity.VideoDetailActivity activity;

  VideoDetailClickListener2(VideoDetailActivity$$ViewBinder binder, com.tellenix.ui.activity.VideoDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
