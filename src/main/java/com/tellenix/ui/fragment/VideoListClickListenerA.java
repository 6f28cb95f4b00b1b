package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class drops clicks that come too soon after an earlier one. Each click it
 * accepts goes to VideoListFragment.onClick with the clicked view.
 */
class VideoListClickListenerA extends DebouncingOnClickListener {
  final VideoListFragment$$ViewBinder binder;

  final VideoListFragment fragment;

  VideoListClickListenerA(VideoListFragment$$ViewBinder binder, VideoListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
