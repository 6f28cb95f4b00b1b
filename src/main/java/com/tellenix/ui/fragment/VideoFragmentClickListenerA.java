package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class ignores clicks that come too soon after an earlier one. The rest go
 * through doClick to VideoFragment.onClick with the clicked view.
 */
class VideoFragmentClickListenerA extends DebouncingOnClickListener {
  final VideoFragment$$ViewBinder binder;

  final VideoFragment fragment;

  VideoFragmentClickListenerA(VideoFragment$$ViewBinder binder, VideoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
