/*
 * Forwards a debounced click to VideoListFgtChildrenViewHolder.onClick(view), passing the clicked
 * view so the holder can branch on which bound view was pressed.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoListFgtChildrenClickListener extends DebouncingOnClickListener {
  final VideoListFgtChildrenViewHolder$$ViewBinder viewBinder;
  final VideoListFgtChildrenViewHolder viewHolder;

  VideoListFgtChildrenClickListener(VideoListFgtChildrenViewHolder$$ViewBinder viewBinder,
      VideoListFgtChildrenViewHolder viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override public void doClick(View view) {
    viewHolder.onClick(view);
  }
}
