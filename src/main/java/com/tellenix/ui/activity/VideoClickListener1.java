/*
 * Debounced click listener that forwards clicks to VideoActivity.onClick; ButterKnife's base class
 * drops clicks that repeat in quick succession.
 */
package com.tellenix.ui.activity;

class VideoClickListener1 extends butterknife.internal.DebouncingOnClickListener {
  final VideoActivity$$ViewBinder binder;
  final com.tellenix.ui.activity.VideoActivity activity;

  VideoClickListener1(VideoActivity$$ViewBinder binder, com.tellenix.ui.activity.VideoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
