/*
 * Forwards taps to the holder's onClick. DebouncingOnClickListener drops rapid repeat taps before
 * doClick runs.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsFgtBottomClickListener extends DebouncingOnClickListener {
  final NewsFgtBottomViewHolder$$ViewBinder binder; final NewsFgtBottomViewHolder holder;

  NewsFgtBottomClickListener(NewsFgtBottomViewHolder$$ViewBinder binder, NewsFgtBottomViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onClick(view);
  }
}
