/*
 * Forwards a debounced click to VideoDetailViewHolder.onClick(view), passing the clicked view so
 * the holder can tell which bound view was pressed.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDetailClickListener extends DebouncingOnClickListener {
  final VideoDetailViewHolder$$ViewBinder viewBinder;
  final VideoDetailViewHolder viewHolder;

  VideoDetailClickListener(VideoDetailViewHolder$$ViewBinder viewBinder,
      VideoDetailViewHolder viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override public void doClick(View view) {
    viewHolder.onClick(view);
  }
}
