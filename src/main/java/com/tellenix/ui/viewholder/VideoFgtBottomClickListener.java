/*
 * Forwards a debounced click to VideoFgtBottomViewHolder.onClick(view), passing the clicked view
 * so the holder can branch on which bound view was pressed.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoFgtBottomClickListener extends DebouncingOnClickListener {
  final VideoFgtBottomViewHolder$$ViewBinder viewBinder;
  final VideoFgtBottomViewHolder viewHolder;

  VideoFgtBottomClickListener(VideoFgtBottomViewHolder$$ViewBinder viewBinder,
      VideoFgtBottomViewHolder viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override public void doClick(View view) {
    viewHolder.onClick(view);
  }
}
